// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): where the map logo goes (spelled as in the SDK).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionCenterBottom
}
