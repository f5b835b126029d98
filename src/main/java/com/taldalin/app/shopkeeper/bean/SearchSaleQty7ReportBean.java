/*
 * Holds a sale report response: an error flag, a message and a list of rows, each with a title,
 * seven value slots of mixed types and an integer id. All accessors store and return values
 * unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchSaleQty7ReportBean {

    private boolean IsError;
    private String Message;
    /**
     * A list of rows, unlike the promotion and group-buy envelopes whose Data is a single page
     * object; it stays null until setData is called.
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

        private String Title;
        private String Value1;
        /**
         * Boxed Integer, as is Value5, so it can be null, and unboxing it into an int then throws
         * NullPointerException; the slots around it hold text instead.
         */
        private Integer Value2;
        private String Value3;
        private String Value4;
        private Integer Value5;
        private String Value6;
        private String Value7;
        /**
         * Primitive int, so it reads 0 until set, unlike the nullable Integer slots.
         */
        private int GDGID;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getGDGID() {
            return GDGID;
        }

        public void setGDGID(int GDGID) {
            this.GDGID = GDGID;
        }

        public String getValue1() {
            return Value1;
        }

        public void setValue1(String Value1) {
            this.Value1 = Value1;
        }

        public Integer getValue2() {
            return Value2;
        }

        public void setValue2(Integer Value2) {
            this.Value2 = Value2;
        }

        public String getValue3() {
            return Value3;
        }

        public void setValue3(String Value3) {
            this.Value3 = Value3;
        }

        public String getValue4() {
            return Value4;
        }

        public void setValue4(String Value4) {
            this.Value4 = Value4;
        }

        public Integer getValue5() {
            return Value5;
        }

        public void setValue5(Integer Value5) {
            this.Value5 = Value5;
        }

        public String getValue6() {
            return Value6;
        }

        public void setValue6(String Value6) {
            this.Value6 = Value6;
        }

        public String getValue7() {
            return Value7;
        }

        public void setValue7(String Value7) {
            this.Value7 = Value7;
        }
    }
}
