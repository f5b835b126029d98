package com.taldalin.app.shopkeeper.bean;

public class HistoryReportGoodsBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {

        public static class ResultBean {

            public static class MainBean {

                public static class DetailsBean {
                }
            }
        }
    }
}
