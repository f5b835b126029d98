/*
 * Serializable pair of an extension string and a long validPeriod; ConfigSPProvider stores lists
 * of these by Java serialization, so changing its fields or serialVersionUID can stop stored lists
 * reading back.
 */
package com.raldavik.config.model;

import java.io.Serializable;

/**
 * 扩展信息
 */
public class ExtensionJsonInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String extension;

    private long validPeriod;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(long validPeriod) {
        this.validPeriod = validPeriod;
    }
}
