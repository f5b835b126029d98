package com.obveria.network.action;

import com.obveria.network.entity.BaseJsonEntity;

/**
 * Callbacks of BaseHttpUtil, all on the main thread. A reply whose code is 0 goes to
 * onResponeseSucess, any other code to onResponeseFail(BaseJsonEntity), a transport or format
 * error to onResponeseFail(Throwable, String); onFinish (and through it onResponesefinish) runs
 * last either way.
 */
public abstract class HttpResponseHandler {

    public abstract void onResponeseSucess(int statusCode, BaseJsonEntity baseJson);

    public void onResponeseFail(Throwable reason, String message) {
    }

    public void onResponeseFail(BaseJsonEntity baseJson) {
        onResponeseFail(new Exception(baseJson.getMessage()), baseJson.getMessage());
    }

    public void onResponesefinish() {
    }

    public void onFinish() {
        onResponesefinish();
    }
}
