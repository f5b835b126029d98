// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): map gesture settings.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean overlookingGesturesEnabled = true;

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
