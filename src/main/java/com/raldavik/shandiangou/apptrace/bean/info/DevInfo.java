package com.raldavik.shandiangou.apptrace.bean.info;

import java.io.Serializable;

/**
 * 设备信息：型号、系统版本、UA 与 udid。
 */
public class DevInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String model;
    private String release;
    private String UA;
    private String udid;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getUA() {
        return UA;
    }

    public void setUA(String UA) {
        this.UA = UA;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

}
