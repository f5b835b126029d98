package com.taldalin.app.shopkeeper.bean;

public class CutRateProductSpaceBean {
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

    public static class ResultBaohuoBean {
        private String Code;
        private String Name;

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }
    }

    public static class ResultBean {
    }
}
