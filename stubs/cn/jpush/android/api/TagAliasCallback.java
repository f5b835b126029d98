// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): the result of an alias/tag call (0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
