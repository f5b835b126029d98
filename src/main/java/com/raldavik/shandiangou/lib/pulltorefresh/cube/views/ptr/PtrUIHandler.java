package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.indicator.PtrIndicator;

/**
 * UI callbacks for the stages of a pull-to-refresh cycle.
 */
public interface PtrUIHandler {
    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param frame
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * prepare for loading
     *
     * @param frame
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * perform refreshing UI
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * Called when a refresh finishes. Per onUIReset, the reset follows once the content is back at
     * the top.
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * Called on each change of the pull offset. ptrIndicator supplies the current position.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
