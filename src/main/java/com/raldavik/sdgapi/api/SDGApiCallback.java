package com.raldavik.sdgapi.api;

/**
 * Result of SDGApiEngine.startAsynchronous, delivered on the main thread.
 */
public interface SDGApiCallback {

    void onResponse(SDGApiRequest request, SDGApiResponse response);

    void onFail(SDGApiRequest request, SDGApiException exception);
}
