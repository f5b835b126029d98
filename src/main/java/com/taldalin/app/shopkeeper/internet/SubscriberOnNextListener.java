package com.taldalin.app.shopkeeper.internet;

/**
 * What a caller does with the parsed answer of a call (onNext) or with its failure (onError with
 * the server's code and message).
 */
public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(String code, String message);
}
