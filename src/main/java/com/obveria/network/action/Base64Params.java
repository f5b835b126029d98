package com.obveria.network.action;

import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of the legacy takeout service. Text values are sent Base64 encoded (UTF-8,
 * no line breaks); files are sent as they are.
 */
public class Base64Params {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, Object value) {
        String text = value == null ? "" : String.valueOf(value);
        try {
            params.put(key, Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (java.io.UnsupportedEncodingException e) {
            params.put(key, text);
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
