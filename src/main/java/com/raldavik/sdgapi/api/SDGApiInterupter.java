/*
 * Wraps a single message string, set at construction and returned by getMessage.
 */
package com.raldavik.sdgapi.api;

public class SDGApiInterupter {

    String message;

    public SDGApiInterupter(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
