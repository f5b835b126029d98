/*
 * Unchecked exception that only passes a detail message to RuntimeException.
 */
package com.raldavik.shandiangou.apptrace.config;

public class ConfigNull extends RuntimeException {

    public ConfigNull(String detailMessage) {
        super(detailMessage);
    }
}
