/*
 * Holds an error flag and a DataBean wrapping a list of RowsBean entries, each a Gdgid and jybhl
 * string pair; there is no message field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetJybhlRecordsBean {
    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {
            private String Gdgid;
            /**
             * Stored as a string, so any numeric use needs parsing first.
             */
            private String jybhl;

            public String getGdgid() {
                return Gdgid;
            }

            public String getJybhl() {
                return jybhl;
            }
        }
    }
}
