// Stand-in for the JPush client SDK (cn.jpush.android.api), which no registry serves: hears the
// result of setting the alias and tags; responseCode 0 means done.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
