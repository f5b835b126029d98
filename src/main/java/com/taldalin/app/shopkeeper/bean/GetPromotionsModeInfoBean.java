package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionsModeInfoBean {
    private boolean IsError;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
    }
}
