// Stand-in for the Baidu Location SDK (com.baidu.lbsyun, not served by any registry): a location result. Without the SDK's service no fix is ever made, so a result carries only its type,
// its time and the SDK's "no coordinate" value Double.MIN_VALUE.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String time;

    BDLocation(int locType) {
        this.locType = locType;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public double getAltitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }
}
