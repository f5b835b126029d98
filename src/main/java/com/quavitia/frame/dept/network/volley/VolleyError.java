package com.quavitia.frame.dept.network.volley;

/**
 * A failed request. The message is never null: Volley's own message (for a failed connection
 * the cause, e.g. "java.net.UnknownHostException: ..."), else the error's name and HTTP status.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }

    public static VolleyError from(com.android.volley.VolleyError error) {
        String message = error.getMessage();
        if (message == null) {
            message = error.getClass().getName();
            if (error.networkResponse != null) {
                message += " HTTP " + error.networkResponse.statusCode;
            }
        }
        return new VolleyError(message, error);
    }
}
