/*
 * Holds one lat and lng pair as doubles, readable only through the two getters.
 */
package com.taldalin.app.shopkeeper.bean;

public class DeliveryScopePoints {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
