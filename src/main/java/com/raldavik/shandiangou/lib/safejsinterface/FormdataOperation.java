/*
 * Holds string values in one shared static map, where get consumes an entry: a second get for the
 * same key returns null until it is set again.
 */
package com.raldavik.shandiangou.lib.safejsinterface;

import java.util.HashMap;
import java.util.Map;

public class FormdataOperation {

    public static Map<String, String> formData = new HashMap<String, String>();

    public static void set(String key, String value) {
        formData.put(key, value);
    }

    public static String get(String key) {
        String value = formData.get(key);
        formData.remove(key);
        return value;
    }
}
