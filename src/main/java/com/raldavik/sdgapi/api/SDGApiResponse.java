/*
 * Holds the HTTP status and concatenated body text that the engine builds only for a 200 reply.
 */
package com.raldavik.sdgapi.api;

public class SDGApiResponse {

    private String data;
    private int httpStatusCode;
    private int responseCode = 0;


    public  SDGApiResponse(int statusCode, String responseStr) {
        this.data = responseStr;
        this.httpStatusCode = statusCode;
    }

    public int getHttpResponseCode() {
        return httpStatusCode;
    }

    public String getData() {
        return this.data;
    }
}
