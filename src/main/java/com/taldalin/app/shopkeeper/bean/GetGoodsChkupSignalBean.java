/*
 * Models a reply with an error flag, a message and a DataBean wrapping a list of RowsBean records.
 * Each row describes one product: its produce date, its valid period in two forms, its remaining
 * period, an undercarriage flag and date, a user, and create and confirm times. IsUndercarriage is
 * the only field with a setter, so it is the one value in a row that can change after the row is
 * filled.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetGoodsChkupSignalBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        /**
         * Null when unset, and Data above it may be null too, so check both before iterating.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {
            private String ID;
            private boolean IsUndercarriage;
            private String ProductName;
            private String ProductCode;
            private String ProduceDate;
            /**
             * ValidPeriod is an int and ValidPeriod1 is a string; the class keeps both and never
             * converts one into the other.
             */
            private int ValidPeriod;
            /**
             * A separate string alongside ProduceDate; neither is derived from the other here.
             */
            private String ProduceDate1;
            private String SurplusValidPeriod1;
            private String UndercarriageDate;
            private String ValidPeriod1;
            private String UserID;
            private String CreateTime;
            private String ConfirmTime;

            public String getID() {
                return ID;
            }

            public boolean isIsUndercarriage() {
                return IsUndercarriage;
            }

            /**
             * The one mutator in this class; it changes what isIsUndercarriage returns for this
             * row only.
             */
            public void setIsUndercarriage(boolean IsUndercarriage) {
                this.IsUndercarriage = IsUndercarriage;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public String getProduceDate() {
                return ProduceDate;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public String getProduceDate1() {
                return ProduceDate1;
            }

            public String getSurplusValidPeriod1() {
                return SurplusValidPeriod1;
            }

            public String getUndercarriageDate() {
                return UndercarriageDate;
            }

            public String getValidPeriod1() {
                return ValidPeriod1;
            }

            public String getUserID() {
                return UserID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getConfirmTime() {
                return ConfirmTime;
            }
        }
    }
}
