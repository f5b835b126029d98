// Stand-in for the Baidu Location SDK (com.baidu.lbsyun, not served by any registry): how a LocationClient should locate.
package com.baidu.location;

public class LocationClientOption {

    String coorType = "gcj02";
    boolean isNeedAddress;
    boolean openGps;
    String prodName;
    /** Milliseconds between results; below 1000 means a single result per start(). */
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
