/*
 * Receives the Strategy that ConfigManager.init builds, once per call.
 */
package com.raldavik.shandiangou.apptrace.config;

public interface ConfigCallback {
    void setConfig(Strategy strategy);
}
