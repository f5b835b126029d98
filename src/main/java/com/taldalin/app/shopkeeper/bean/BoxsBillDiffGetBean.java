package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BoxsBillDiffGetBean {
    private int Code;
    private List<ResultBean> Result;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBean {
    }
}
