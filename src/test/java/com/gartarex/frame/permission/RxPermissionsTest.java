/*
 * Drives RxPermissions.request against a Robolectric activity for a two-permission group and
 * records each boolean it emits in answers. When the application already holds both permissions,
 * the request emits true at once and no runtime request is made. Otherwise nothing is emitted
 * until answer() passes the system's results back through onRequestPermissionsResult, and a single
 * denial in the group yields false.
 */
package com.gartarex.frame.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission requests as the screens make them, answered by the system. */
@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {
    /**
     * The order matters: answer() checks that the recorded request holds exactly this list in this
     * order, and its results are matched to it position by position.
     */
    private static final String[] GROUP = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private FragmentActivity activity;
    /**
     * Holds every emission of the request; each test expects exactly one element in it.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The system answers the last request with these results. */
    private void answer(int... results) {
        // Robolectric records the request instead of showing a dialog, so its request code and
        // permission array can be passed back unchanged.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(GROUP), Arrays.asList(request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        shadowOf(activity.getApplication()).grantPermissions(GROUP);
        new RxPermissions(activity).request(GROUP).subscribe(answers::add);
        assertEquals(Arrays.asList(true), answers);
        // A null last request shows that no runtime request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void oneDeniedPermissionAnswersFalse() {
        new RxPermissions(activity).request(GROUP).subscribe(answers::add);
        // With nothing granted, the request stays pending until the system answers.
        assertEquals("waits for the user", 0, answers.size());
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList(false), answers);
    }

    @Test
    public void permissionsTheUserGrantsAnswerTrue() {
        new RxPermissions(activity).request(GROUP).subscribe(answers::add);
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList(true), answers);
    }
}
