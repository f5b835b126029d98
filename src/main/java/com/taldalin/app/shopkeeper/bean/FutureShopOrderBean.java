package com.taldalin.app.shopkeeper.bean;

public class FutureShopOrderBean {

    public static class DataBean {
    }
}
