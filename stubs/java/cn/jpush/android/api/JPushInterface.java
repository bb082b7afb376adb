// Stand-in for the JPush client SDK (cn.jpush.android.api), which no registry serves. A plain
// stand-in of the push service: nothing is sent or received, and setting the alias and tags is
// reported as done (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** No push service runs here, so there is nothing to start. */
    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }
}
