/*
 * Response that adds one String entry, the QR code address, to the fields from CommonResponse.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;
import java.io.Serializable;

/**
 * 二维码地址的返回。
 */
public class QrCodeRes extends CommonResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. It is kept as a plain string, with no URL check.
     */
    private String entry;

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

}
