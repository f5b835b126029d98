// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun, not served by any registry): the geocoder; nothing is looked up.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void destroy() {
    }
}
