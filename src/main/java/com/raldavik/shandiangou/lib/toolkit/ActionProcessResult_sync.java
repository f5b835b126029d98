package com.raldavik.shandiangou.lib.toolkit;

/**
 * Result of a synchronous bridge action: whether it was handled and the value returned to JS.
 */
public class ActionProcessResult_sync {

    private boolean success;
    private String result;

    public ActionProcessResult_sync(boolean isSuccess, String result) {
        this.success = isSuccess;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
