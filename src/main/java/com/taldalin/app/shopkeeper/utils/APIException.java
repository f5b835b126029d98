package com.taldalin.app.shopkeeper.utils;

/**
 * A failure with the server's code and message. Thrown from a SubscriberOnNextListener.onNext it
 * reaches the same listener's onError(code, msg) through ProgressSubscriber.
 */
public class APIException extends RuntimeException {

    private final String code;
    private final String msg;

    public APIException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
