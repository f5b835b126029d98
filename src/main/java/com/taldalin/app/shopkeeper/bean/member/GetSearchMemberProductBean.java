package com.taldalin.app.shopkeeper.bean.member;

public class GetSearchMemberProductBean {
    private DataBean Data;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {

        public static class ResultBean {

            public static class RowsBean {
            }
        }
    }
}
