// Stand-in for the Weibo SDK 3.x API (only the incompatible 11.x is served): an error of a Weibo call.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
