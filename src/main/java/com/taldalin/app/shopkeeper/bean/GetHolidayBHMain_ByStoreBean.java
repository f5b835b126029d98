/*
 * Holds an error flag, a message and a DataBean wrapping a list of RowsBean entries, each with
 * HolidayTitle, SurplusDay and QiHao strings.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetHolidayBHMain_ByStoreBean {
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
         * Two levels can be null: Data itself, and then Rows.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {
            private String HolidayTitle;
            /**
             * SurplusDay is a string rather than a number, so any arithmetic on it needs parsing
             * first.
             */
            private String SurplusDay;
            private String QiHao;

            public String getHolidayTitle() {
                return HolidayTitle;
            }

            public String getSurplusDay() {
                return SurplusDay;
            }

            public String getQiHao() {
                return QiHao;
            }
        }
    }
}
