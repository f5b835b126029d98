/*
 * Holds three strings, uri, platformId and storeCode, set together by the three-argument
 * constructor or one at a time through setters.
 */
package com.taldalin.app.shopkeeper.bean;

public class StoreBean {

    private String uri;
    private String platformId;
    private String storeCode;

    public StoreBean(String uri, String platformId, String storeCode) {
        this.uri = uri;
        this.platformId = platformId;
        this.storeCode = storeCode;
    }
    /**
     * Leaves all three fields null until the setters are called.
     */
    public StoreBean() {
    }
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
