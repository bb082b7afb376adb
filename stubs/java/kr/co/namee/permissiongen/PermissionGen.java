// Stand-in for PermissionGen (kr.co.namee.permissiongen), which no registry serves. needPermission
// calls the activity's @PermissionSuccess(requestCode) method at once when every permission is held;
// otherwise it asks the system through a hidden fragment, whose answer calls the method when every
// permission was granted. The activity need not forward onRequestPermissionsResult.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {

    private static final String TAG = "kr.co.namee.permissiongen";

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callSuccess(activity, requestCode);
        } else if (activity instanceof FragmentActivity) {
            Asker asker = new Asker();
            Bundle args = new Bundle();
            args.putInt("requestCode", requestCode);
            args.putStringArray("permissions", permissions);
            asker.setArguments(args);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(asker, TAG).commitNowAllowingStateLoss();
        } else {
            // No fragment host: the request is made, but the answer only reaches the activity.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private static void callSuccess(Object target, int requestCode) {
        for (Method method : target.getClass().getMethods()) {
            PermissionSuccess annotation = method.getAnnotation(PermissionSuccess.class);
            if (annotation != null && annotation.requestCode() == requestCode) {
                try {
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    /** Asks for the permissions when it is added, and removes itself when the answer comes. */
    public static class Asker extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray("permissions"),
                        requireArguments().getInt("requestCode"));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Activity activity = getActivity();
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && activity != null) {
                callSuccess(activity, requestCode);
            }
        }
    }
}
