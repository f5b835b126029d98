/*
 * Models a reply with an int Code and an ErrorMsg, then a ResultBean wrapping a list of DataBean
 * records, each with a NewStoreCode, a double PayableAmount and an OrderCreateTime string.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreLostOrderRecords {
    private int Code;
    private String ErrorMsg;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private String NewStoreCode;
            /**
             * The only numeric field in a record; it reads 0.0 when absent, while the two string
             * fields read null.
             */
            private double PayableAmount;
            private String OrderCreateTime;

            public String getNewStoreCode() {
                return NewStoreCode;
            }

            public double getPayableAmount() {
                return PayableAmount;
            }

            public String getOrderCreateTime() {
                return OrderCreateTime;
            }
        }
    }
}
