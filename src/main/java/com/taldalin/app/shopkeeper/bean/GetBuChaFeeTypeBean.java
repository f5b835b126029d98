package com.taldalin.app.shopkeeper.bean;

public class GetBuChaFeeTypeBean {
    private ResultBean Result;
    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBean {
        private String Name;
        private int Code;

        public String getName() {
            return Name;
        }

        public int getCode() {
            return Code;
        }
    }
}
