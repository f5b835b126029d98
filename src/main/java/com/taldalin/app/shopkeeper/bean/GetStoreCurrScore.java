package com.taldalin.app.shopkeeper.bean;

public class GetStoreCurrScore {
    private String Code;
    private ResultBean Result;

    public String getCode() {
        return Code;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
    }
}
