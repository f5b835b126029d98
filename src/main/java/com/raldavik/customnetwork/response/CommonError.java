/*
 * Error carrying a rejected response object; status, message and response code are read by casting
 * that object to CommonResponse on each call, while getResponse returns it uncast.
 */
package com.raldavik.customnetwork.response;

import com.raldavik.network.response.RaldavikNetworkError;

/**
 * 自定义CommonError
 */

public class CommonError extends RaldavikNetworkError {
    Object response;

    public CommonError(Object response) {
        this.response = response;
    }

    public boolean getStatus() {
        return ((CommonResponse) response).isStatus();
    }

    @Override
    public String getMessage() {
        // The error's message is the one carried in the response.
        return ((CommonResponse) response).getMessage();
    }

    public String getResponseCode() {
        return ((CommonResponse) response).getResponseCode();
    }

    public Object getResponse() {
        return response;
    }
}
