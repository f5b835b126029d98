// Stand-in for Aliyun Mobile Push (Aliyun repository only, not on Maven Central): the result of a push call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
