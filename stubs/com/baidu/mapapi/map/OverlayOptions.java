// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): what to add to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
