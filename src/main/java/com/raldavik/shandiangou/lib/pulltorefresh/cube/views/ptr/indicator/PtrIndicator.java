/*
 * Holds the pull state that PtrFrameLayout reads and updates: the current and previous content
 * offset, and the offset at press time. It also keeps the finger deltas of each move, with the
 * vertical one damped by the resistance, and the refresh threshold derived from header height and
 * ratio. Position changes only through setCurrentPos, which also keeps the previous value for
 * comparisons.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.indicator;

/**
 * Position of the pull: how far the content has moved down (in pixels), where the finger went
 * down and moved, and the header height that the refresh offset is derived from.
 */
public class PtrIndicator {

    public static final int POS_START = 0;

    private int mCurrentPos = POS_START;
    private int mLastPos = POS_START;
    private int mHeaderHeight;
    private int mPressedPos = POS_START;
    /**
     * The refresh offset is the header height times this ratio: a 100 px header gives 120.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Each vertical finger move is divided by this: 34 px of finger travel moves the content 20
     * px.
     */
    private float mResistance = 1.7f;
    private boolean mIsUnderTouch = false;
    private float mLastMoveX;
    private float mLastMoveY;
    private float mOffsetX;
    private float mOffsetY;

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public float getResistance() {
        return mResistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public float getRatioOfHeaderHeightToRefresh() {
        return mRatioOfHeaderHeightToRefresh;
    }

    public void onPressDown(float x, float y) {
        mIsUnderTouch = true;
        // Records where the content was at press time, so that release can tell whether this
        // gesture moved it.
        mPressedPos = mCurrentPos;
        mLastMoveX = x;
        mLastMoveY = y;
    }

    public void onMove(float x, float y) {
        mOffsetX = x - mLastMoveX;
        // Offsets are measured from the previous event, not from the press point; only the
        // vertical one is damped.
        mOffsetY = (y - mLastMoveY) / mResistance;
        mLastMoveX = x;
        mLastMoveY = y;
    }

    public void onRelease() {
        mIsUnderTouch = false;
    }

    public boolean isUnderTouch() {
        return mIsUnderTouch;
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public int getPressedPos() {
        return mPressedPos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        // The cast truncates: 101 px times 1.2 is 121.2, which gives 121.
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    public boolean isInStartPosition() {
        return mCurrentPos == POS_START;
    }

    public boolean hasLeftStartPosition() {
        return mCurrentPos > POS_START;
    }

    public boolean isOverOffsetToRefresh() {
        // Reaching the offset exactly already counts.
        return mCurrentPos >= getOffsetToRefresh();
    }

    public float getCurrentPercent() {
        // A header height of zero gives 0 instead of a division by zero; 150 px against a 100 px
        // header gives 1.5.
        return mHeaderHeight == 0 ? 0 : mCurrentPos * 1f / mHeaderHeight;
    }
}
