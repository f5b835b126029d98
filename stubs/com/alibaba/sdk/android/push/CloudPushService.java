// Stand-in for Aliyun Mobile Push (Aliyun repository only, not on Maven Central): the push channel. No channel is opened; each call answers its callback with onSuccess on the main
// thread.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
