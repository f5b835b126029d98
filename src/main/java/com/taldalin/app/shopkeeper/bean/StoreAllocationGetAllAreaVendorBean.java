/*
 * Holds a list result: an error flag and a message around a payload of a total and rows, where
 * each row is a GID, a CODE and a NAME, all Strings. Every member only stores or returns its
 * value.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationGetAllAreaVendorBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set; check it before reading Total or Rows.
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
         * Set separately from Rows; nothing keeps it equal to Rows.size().
         */
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            /**
             * GID is a String here, while the search beans' rows keep GID as an int, so comparing
             * across them needs a conversion.
             */
            private String GID;
            private String CODE;
            private String NAME;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
        }
    }
}
