package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CheckUserShop {
    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
    }
}
