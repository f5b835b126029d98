// Stand-in for the Weibo SDK 3.x API (only the incompatible 11.x is served): the answer to a Weibo API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
