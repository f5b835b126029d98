/*
 * One printer that was found or saved: a type code, a name, an address and a connected flag, all
 * held as plain fields.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 打印设备：type 1 为蓝牙，state 表示已连接。
 */
public class PrintDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Per the class doc, 1 means Bluetooth. No other values are defined here.
     */
    private int type;
    private String deviceName;
    /**
     * Stored as given, with no format check.
     */
    private String address;
    /**
     * True while the printer is connected. The getter is isState.
     */
    private boolean state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

}
