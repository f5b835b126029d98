/*
 * Holds a reply with an IsError flag, a Message, and a list of time slot entries. Each entry
 * stores a sort order, a begin day and hour, a status string, the remaining hours, minutes and
 * seconds as three separate strings, and an int IsCurr flag. Every accessor passes its value
 * through unchanged, and the list is returned by reference.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetRushBuysTimeBoxBean {

    private boolean IsError;
    private String Message;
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

        private int SortOrder;
        /**
         * The field and its accessors both use the spelling BuysBgeinDay. Renaming either one
         * changes the bean property name.
         */
        private String BuysBgeinDay;
        private String BuysBeginHour;
        private String BuysStatus;
        /**
         * The remaining time arrives as three strings, and no arithmetic happens here. A caller
         * must parse them, for example "01", "05" and "30" as 1 h 5 min 30 s, before running any
         * countdown.
         */
        private String SurplusHour;
        private String SurplusMinute;
        private String SurplusSecond;
        /**
         * This is an int and reads 0 until it is set.
         */
        private int IsCurr;

        public int getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(int SortOrder) {
            this.SortOrder = SortOrder;
        }

        public String getBuysBgeinDay() {
            return BuysBgeinDay;
        }

        public void setBuysBgeinDay(String BuysBgeinDay) {
            this.BuysBgeinDay = BuysBgeinDay;
        }

        public String getBuysBeginHour() {
            return BuysBeginHour;
        }

        public void setBuysBeginHour(String BuysBeginHour) {
            this.BuysBeginHour = BuysBeginHour;
        }

        public String getBuysStatus() {
            return BuysStatus;
        }

        public void setBuysStatus(String BuysStatus) {
            this.BuysStatus = BuysStatus;
        }

        public String getSurplusHour() {
            return SurplusHour;
        }

        public void setSurplusHour(String SurplusHour) {
            this.SurplusHour = SurplusHour;
        }

        public String getSurplusMinute() {
            return SurplusMinute;
        }

        public void setSurplusMinute(String SurplusMinute) {
            this.SurplusMinute = SurplusMinute;
        }

        public String getSurplusSecond() {
            return SurplusSecond;
        }

        public void setSurplusSecond(String SurplusSecond) {
            this.SurplusSecond = SurplusSecond;
        }

        public int getIsCurr() {
            return IsCurr;
        }

        public void setIsCurr(int IsCurr) {
            this.IsCurr = IsCurr;
        }
    }
}
