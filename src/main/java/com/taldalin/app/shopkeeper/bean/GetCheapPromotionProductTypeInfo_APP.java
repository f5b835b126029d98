package com.taldalin.app.shopkeeper.bean;

public class GetCheapPromotionProductTypeInfo_APP {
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
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }

    public static class ResultBean {
    }
}
