package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import android.view.View;

/**
 * Decides whether a pull may start a refresh and is told when one begins.
 */
public interface PtrHandler {
    /**
     * Used to check whether can trigger the refresh process.
     *
     * @param frame
     * @param content  the content view
     * @param header
     * @return {@code true} if the refresh process can be triggered
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * When refresh begin, it will call back here.
     *
     * @param frame
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
