/*
 * Holds an error flag, a message and a list of DataBean rows, each with a ProductCode, an int
 * BaoHuoNum and a double BaoHuoPrice.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetGroupBuysRecordsBean {
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ProductCode;
        private int BaoHuoNum;
        /**
         * Kept as a double; no total is formed here from this price and BaoHuoNum.
         */
        private double BaoHuoPrice;

        public String getProductCode() {
            return ProductCode;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public double getBaoHuoPrice() {
            return BaoHuoPrice;
        }
    }
}
