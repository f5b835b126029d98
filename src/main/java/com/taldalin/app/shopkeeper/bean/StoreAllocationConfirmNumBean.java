/*
 * Holds an error flag and a message around a payload with a single int, ConfirmNum.
 */
package com.taldalin.app.shopkeeper.bean;

public class StoreAllocationConfirmNumBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set, so getData().getConfirmNum() throws NullPointerException on an object that
     * was never given a payload.
     */
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A primitive int, 0 when never set, so a missing count and a count of zero look the same.
         */
        private int ConfirmNum;

        public int getConfirmNum() {
            return ConfirmNum;
        }

        public void setConfirmNum(int ConfirmNum) {
            this.ConfirmNum = ConfirmNum;
        }
    }
}
