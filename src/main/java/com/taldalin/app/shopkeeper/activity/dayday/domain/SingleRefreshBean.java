/*
 * Carries one int success value that is set at construction and can be changed through setSuccess;
 * unlike CombinateRefreshBean, it has no no-argument constructor.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

public class SingleRefreshBean {

    private int success;

    public SingleRefreshBean(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
