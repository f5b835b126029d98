/*
 * Callbacks that receive title bar items: one item each for the left and middle slots, and a list
 * for the right slot.
 */
package com.raldavik.shandiangou.lib.webview;

import com.raldavik.shandiangou.lib.bean.UserEntryV2;

import java.util.List;

public interface BridgeListener {
    void setLeftTitleBar(UserEntryV2.TitleRightBean bar);

    void setMiddleTitleBar(UserEntryV2.TitleRightBean bar);

    void setRightTitleBar(List<UserEntryV2.TitleRightBean> bar);
}
