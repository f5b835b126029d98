package com.taldalin.app.shopkeeper.bean;

public class EndTime {
    private ResultBean Result;
    private String Code;

    public ResultBean getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }
}
