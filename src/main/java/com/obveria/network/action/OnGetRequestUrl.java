package com.obveria.network.action;

/**
 * Answer of BaseAction.getRequestUrl: onSuccess with the URL of the key, or onFail and then
 * onFinish when no URL can be given.
 */
public abstract class OnGetRequestUrl {

    public abstract void onSuccess(String url);

    public abstract void onFail(Throwable reason, String message);

    public abstract void onFinish();
}
