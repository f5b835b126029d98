package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**
 * 支付失败。
 */
public class PayFailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String status;
    private String type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
