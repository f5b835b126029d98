package com.taldalin.app.shopkeeper.bean;

public class FutureOrderDetailBean {
    private int Code;
    private DataBean Data;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public static class DataBean {

        public static class GoodsBean {
        }
    }
}
