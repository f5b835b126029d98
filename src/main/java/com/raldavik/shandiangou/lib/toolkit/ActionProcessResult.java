package com.raldavik.shandiangou.lib.toolkit;

/**
 * Holds two flags for a processing step: whether it succeeded, and whether later processors should
 * still run.
 */
public class ActionProcessResult {

    private boolean success = false;
    private boolean isContinue = true;
    public ActionProcessResult(boolean isSuccess, boolean isToContinue) {
        success = isSuccess;
        isContinue = isToContinue;
    }


    /**
     * **
     *
     * @return Whether the sub processing process should continue. False indicates that the task has been executed and does not call the next task processor, otherwise TRUE
     */
    public boolean isContinue() {
        return isContinue;
    }

    /**
     * Whether or not the task has been successfully implemented
     */
    public boolean isSuccess() {
        return success;
    }
}
