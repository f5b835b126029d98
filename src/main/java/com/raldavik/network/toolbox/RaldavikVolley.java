/*
 * The queue gets a disk cache in a raldavik_volley folder under the app's cache directory and an
 * MD5CheckNetwork over the given HTTP stack. It is started before it is returned.
 */
package com.raldavik.network.toolbox;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Builds and starts a RaldavikRequestQueue, as Volley.newRequestQueue does for a RequestQueue.
 */
public class RaldavikVolley {

    private static final String DEFAULT_CACHE_DIR = "raldavik_volley";

    public static RaldavikRequestQueue newRequestQueue(Context context, HttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
        // A null stack falls back to HurlStack. The one-argument overload always passes null.
        if (stack == null) {
            stack = new HurlStack();
        }
        RaldavikRequestQueue queue = new RaldavikRequestQueue(context, new DiskBasedCache(cacheDir),
                new MD5CheckNetwork(context, stack));
        // Started here, so requests the caller adds are dispatched without a further call.
        queue.start();
        return queue;
    }

    public static RaldavikRequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }
}
