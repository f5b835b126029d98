/*
 * Carries one int success value, fixed at construction; the no-argument constructor leaves it 0.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

public class CombinateRefreshBean {
    private int success;

    public CombinateRefreshBean() {
    }

    public CombinateRefreshBean(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }
}
