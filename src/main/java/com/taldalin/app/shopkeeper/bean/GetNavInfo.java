package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetNavInfo {
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
    }
}
