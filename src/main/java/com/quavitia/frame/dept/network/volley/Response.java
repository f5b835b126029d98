package com.quavitia.frame.dept.network.volley;

/**
 * Holds the error listener type of the project's Volley requests.
 */
public class Response<T> {

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
