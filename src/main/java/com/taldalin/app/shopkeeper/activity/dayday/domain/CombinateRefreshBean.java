package com.taldalin.app.shopkeeper.activity.dayday.domain;

public class CombinateRefreshBean {
    private int success;

    public int getSuccess() {
        return success;
    }
}
