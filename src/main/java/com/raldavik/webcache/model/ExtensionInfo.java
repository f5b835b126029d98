/*
 * Plain bean that pairs an extension string with a long validity period; it stores and returns
 * both values as given, with no checks.
 */
package com.raldavik.webcache.model;

public class ExtensionInfo {
    private String  extension;
    
    private long    validPeriod;
    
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
