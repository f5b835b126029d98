/*
 * Code and message as strings, with getters only and no way to set them in this class.
 */
package com.taldalin.app.shopkeeper.bean;

public class BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean {
    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
