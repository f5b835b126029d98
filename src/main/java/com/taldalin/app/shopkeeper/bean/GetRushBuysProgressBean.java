/*
 * Holds an error flag, a message and a list of DataBean rows keyed by CODE with two ints,
 * GroupNeedProgress and GroupNeedQty; it has the same shape as the group-buy progress bean.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetRushBuysProgressBean {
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
        private String CODE;
        /**
         * Both counts default to 0; no ratio is computed here.
         */
        private int GroupNeedProgress;
        private int GroupNeedQty;

        public String getCODE() {
            return CODE;
        }

        public int getGroupNeedProgress() {
            return GroupNeedProgress;
        }

        public int getGroupNeedQty() {
            return GroupNeedQty;
        }
    }
}
