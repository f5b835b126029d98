/*
 * Models a response with an error flag, a message and a data section of nine text figures covering
 * the current month and the previous day. Every getter in the data section turns a null field into
 * an empty string, so its values can be shown or concatenated without null checks, while the outer
 * getters return fields as stored.
 */
package com.taldalin.app.shopkeeper.bean;

public class ShopVipConfigAPPBean {

    private boolean IsError;
    private String Message;
    /**
     * getData substitutes no value, so it returns null until setData is called, and callers must
     * check it before using the data section's null-handling getters.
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

    /**
     * Figures are kept as Strings, not numbers, so they are returned exactly as set; for example
     * "12.50" keeps its trailing zero, and parsing them is up to the caller. An empty string from
     * a getter can mean either a null field or an explicit empty value.
     */
    public static class DataBean {

        private String CurrentMonthPrice;
        private String CurrentMonthRate;
        private String CurrentMonthNoSmokeDemo;
        private String CurrentMonthNoSmokeRate;
        private String CurrentMonthMaoli;
        private String CurrentMonthMaoliRate;
        private String YestordayPrice;
        private String YestordayRate;
        private String YestordayMaoli;

        public String getCurrentMonthPrice() {
            return CurrentMonthPrice == null ? "" : CurrentMonthPrice;
        }

        /**
         * Each setter stores null as given; the substitution happens on every read, so the field
         * itself stays null.
         */
        public void setCurrentMonthPrice(String CurrentMonthPrice) {
            this.CurrentMonthPrice = CurrentMonthPrice;
        }

        public String getCurrentMonthRate() {
            return CurrentMonthRate == null ? "" : CurrentMonthRate;
        }

        public void setCurrentMonthRate(String CurrentMonthRate) {
            this.CurrentMonthRate = CurrentMonthRate;
        }

        public String getCurrentMonthNoSmokeDemo() {
            return CurrentMonthNoSmokeDemo == null ? "" : CurrentMonthNoSmokeDemo;
        }

        public void setCurrentMonthNoSmokeDemo(String CurrentMonthNoSmokeDemo) {
            this.CurrentMonthNoSmokeDemo = CurrentMonthNoSmokeDemo;
        }

        public String getCurrentMonthNoSmokeRate() {
            return CurrentMonthNoSmokeRate == null ? "" : CurrentMonthNoSmokeRate;
        }

        public void setCurrentMonthNoSmokeRate(String CurrentMonthNoSmokeRate) {
            this.CurrentMonthNoSmokeRate = CurrentMonthNoSmokeRate;
        }

        public String getCurrentMonthMaoli() {
            return CurrentMonthMaoli == null ? "" : CurrentMonthMaoli;
        }

        public void setCurrentMonthMaoli(String CurrentMonthMaoli) {
            this.CurrentMonthMaoli = CurrentMonthMaoli;
        }

        public String getCurrentMonthMaoliRate() {
            return CurrentMonthMaoliRate == null ? "" : CurrentMonthMaoliRate;
        }

        public void setCurrentMonthMaoliRate(String CurrentMonthMaoliRate) {
            this.CurrentMonthMaoliRate = CurrentMonthMaoliRate;
        }

        public String getYestordayPrice() {
            return YestordayPrice == null ? "" : YestordayPrice;
        }

        public void setYestordayPrice(String YestordayPrice) {
            this.YestordayPrice = YestordayPrice;
        }

        public String getYestordayRate() {
            return YestordayRate == null ? "" : YestordayRate;
        }

        public void setYestordayRate(String YestordayRate) {
            this.YestordayRate = YestordayRate;
        }

        public String getYestordayMaoli() {
            return YestordayMaoli == null ? "" : YestordayMaoli;
        }

        public void setYestordayMaoli(String YestordayMaoli) {
            this.YestordayMaoli = YestordayMaoli;
        }
    }
}
