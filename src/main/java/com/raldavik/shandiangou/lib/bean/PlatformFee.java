/*
 * One delivery platform offered for selection: its code, display name, fee in fen and acceptance
 * rate, all stored as given.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 可选的配送平台及其运费（分）与接单率。
 */
public class PlatformFee implements Serializable {

    private static final long serialVersionUID = 1L;

    private int platformCode;
    private String platformName;
    /**
     * Fee in fen, the same unit as the FeeChange amounts. For example, 600 means 6.00.
     */
    private int fee;
    /**
     * Held as a String, so it is shown as received and not parsed or formatted here.
     */
    private String acceptRate;

    public int getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getAcceptRate() {
        return acceptRate;
    }

    public void setAcceptRate(String acceptRate) {
        this.acceptRate = acceptRate;
    }

}
