/*
 * Holds a delivery-fee change as three ints: a platform code and two amounts in fen. All are set
 * and read through plain accessors with no checks.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 配送费变更：平台、实际运费与实际费用（分）。
 */
public class FeeChange implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A code as received. No values for it are defined here, and it has the same int type as
     * PlatformFee.platformCode.
     */
    private int platformCode;
    private int realFreight;
    private int realFee;

    public int getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public int getRealFreight() {
        return realFreight;
    }

    public void setRealFreight(int realFreight) {
        this.realFreight = realFreight;
    }

    public int getRealFee() {
        return realFee;
    }

    public void setRealFee(int realFee) {
        this.realFee = realFee;
    }

}
