package com.quavitia.frame.dept.network.volley.toolbox;

import android.content.Context;

import com.quavitia.frame.dept.network.volley.RequestQueue;

/**
 * Makes the project's request queue over a started com.android.volley queue.
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(com.android.volley.toolbox.Volley.newRequestQueue(context));
    }
}
