/*
 * Holds a reply with an error flag, a message and a list of DataBean rows. Each row is keyed by a
 * DyNumber string and carries three monthly double figures. Nothing here totals or checks the
 * rows, and getData returns the stored list, which is null until setData is called.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PlanProductDTBean {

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

        /**
         * DyNumber is a string, so leading zeros or letters are kept as given.
         */
        private String DyNumber;
        /**
         * MonthImportGood, MonthExportGood and MonthTarGet are independent doubles, each 0.0 until
         * set. No figure is computed from the others.
         */
        private double MonthImportGood;
        private double MonthExportGood;
        private double MonthTarGet;

        public String getDyNumber() {
            return DyNumber;
        }

        public void setDyNumber(String DyNumber) {
            this.DyNumber = DyNumber;
        }

        public double getMonthImportGood() {
            return MonthImportGood;
        }

        public void setMonthImportGood(double MonthImportGood) {
            this.MonthImportGood = MonthImportGood;
        }

        public double getMonthExportGood() {
            return MonthExportGood;
        }

        public void setMonthExportGood(double MonthExportGood) {
            this.MonthExportGood = MonthExportGood;
        }

        public double getMonthTarGet() {
            return MonthTarGet;
        }

        public void setMonthTarGet(double MonthTarGet) {
            this.MonthTarGet = MonthTarGet;
        }
    }
}
