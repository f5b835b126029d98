/*
 * Hands out one shared Gson, built when getInstance first loads the Nest holder class, so callers
 * reuse a single default parser.
 */
package com.taldalin.app.shopkeeper.manager;

import com.google.gson.Gson;

public class JsonManager {
    private Gson gson = new Gson();

    public static JsonManager getInstance() {
        return Nest.instance;
    }

    public Gson getJson() {
        return gson;
    }

    private static class Nest {
        static JsonManager instance = new JsonManager();
    }
}
