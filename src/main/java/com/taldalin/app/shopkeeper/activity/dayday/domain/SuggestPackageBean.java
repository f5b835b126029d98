/*
 * Models an answer made of an error flag, a message and a list of DataBean rows, each holding an
 * int HadProductSum and a double HadMoneySum.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

import java.util.List;

public class SuggestPackageBean {

    /**
     * Fields keep their capitalised names, so the boolean getter reads isIsError.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null unless set, so getData can return null.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int HadProductSum;
        private double HadMoneySum;

        public int getHadProductSum() {
            return HadProductSum;
        }

        public void setHadProductSum(int HadProductSum) {
            this.HadProductSum = HadProductSum;
        }

        public double getHadMoneySum() {
            return HadMoneySum;
        }

        public void setHadMoneySum(double HadMoneySum) {
            this.HadMoneySum = HadMoneySum;
        }
    }
}
