/*
 * Plain data holder for a response with an IsError flag, a Message of any type and a list of
 * DataBean entries, each carrying two names, a type ID, an ID, two string IDs and an IsCheckUp
 * flag; it only stores and returns what its setters were given.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDayCheckListBean {

    private boolean IsError;
    /**
     * Typed Object, so callers must check its runtime type before casting or treating it as text;
     * it is null until set.
     */
    private Object Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list reference itself, which is null until setData runs, so callers
     * should check it before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String CheckupName;
        private String DetailName;
        private int ChkupTypeID;
        private int ID;
        private String CheckupDateID;
        /**
         * Defaults to false, so an entry whose flag was never set looks the same as one explicitly
         * set to false.
         */
        private boolean IsCheckUp;
        private String ChkupMonthID;

        public boolean isIsCheckUp() {
            return IsCheckUp;
        }

        public void setIsCheckUp(boolean IsCheckUp) {
            this.IsCheckUp = IsCheckUp;
        }

        public String getCheckupName() {
            return CheckupName;
        }

        public void setCheckupName(String CheckupName) {
            this.CheckupName = CheckupName;
        }

        public String getDetailName() {
            return DetailName;
        }

        public void setDetailName(String DetailName) {
            this.DetailName = DetailName;
        }

        public int getChkupTypeID() {
            return ChkupTypeID;
        }

        public void setChkupTypeID(int ChkupTypeID) {
            this.ChkupTypeID = ChkupTypeID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCheckupDateID() {
            return CheckupDateID;
        }

        public void setCheckupDateID(String CheckupDateID) {
            this.CheckupDateID = CheckupDateID;
        }

        public String getChkupMonthID() {
            return ChkupMonthID;
        }

        public void setChkupMonthID(String ChkupMonthID) {
            this.ChkupMonthID = ChkupMonthID;
        }
    }
}
