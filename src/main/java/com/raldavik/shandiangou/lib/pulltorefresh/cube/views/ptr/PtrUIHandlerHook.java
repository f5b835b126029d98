package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

/**
 * Lets a header hold back the end of a refresh: PtrFrameLayout calls takeOver with the action
 * that finishes the refresh; run does the header's own work and must end by calling resume,
 * which then performs that action.
 */
public abstract class PtrUIHandlerHook implements Runnable {

    private Runnable mResumeAction;

    public void takeOver(Runnable resumeAction) {
        mResumeAction = resumeAction;
        run();
    }

    public void resume() {
        Runnable action = mResumeAction;
        mResumeAction = null;
        if (action != null) {
            action.run();
        }
    }

    public void reset() {
        mResumeAction = null;
    }
}
