/*
 * Holds one table-report response: an envelope with an error flag, a Message typed as Object, and
 * a DataBean with three scalar fields and a Rows list of report lines. There is no logic, and each
 * getter returns the stored value, so unset fields read as null, 0 or 0.0.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

public class ReportTableBean {

    private boolean IsError;
    /**
     * Typed as Object rather than String, so callers must check its runtime type before treating
     * it as text.
     */
    private Object Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * SelCol and OnWay are plain ints and FromTo is a string. Nothing here ties them to the
     * contents of Rows or checks their values.
     */
    public static class DataBean {

        private int SelCol;
        private String FromTo;
        private int OnWay;
        private List<RowsBean> Rows;

        public int getSelCol() {
            return SelCol;
        }

        public void setSelCol(int selCol) {
            SelCol = selCol;
        }

        public String getFromTo() {
            return FromTo;
        }

        public void setFromTo(String fromTo) {
            FromTo = fromTo;
        }

        public int getOnWay() {
            return OnWay;
        }

        public void setOnWay(int onWay) {
            OnWay = onWay;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        /**
         * rq and gdcode are strings. The three quantity fields are doubles, so they can hold
         * fractions, while t_day is an int.
         */
        public static class RowsBean {

            private String rq;
            private String gdcode;
            private double saleqty;
            private int t_day;
            private double lsqty;
            private double outqty;

            /**
             * The accessor names keep the underscore, as getT_day and setT_day.
             */
            public int getT_day() {
                return t_day;
            }

            public void setT_day(int t_day) {
                this.t_day = t_day;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getGdcode() {
                return gdcode;
            }

            public void setGdcode(String gdcode) {
                this.gdcode = gdcode;
            }

            public double getSaleqty() {
                return saleqty;
            }

            public void setSaleqty(double saleqty) {
                this.saleqty = saleqty;
            }

            public double getLsqty() {
                return lsqty;
            }

            public void setLsqty(double lsqty) {
                this.lsqty = lsqty;
            }

            public double getOutqty() {
                return outqty;
            }

            public void setOutqty(double outqty) {
                this.outqty = outqty;
            }
        }
    }
}
