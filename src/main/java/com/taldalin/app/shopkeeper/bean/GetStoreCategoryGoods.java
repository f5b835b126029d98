package com.taldalin.app.shopkeeper.bean;

public class GetStoreCategoryGoods {
    private int Code;
    private String ErrorMsg;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
