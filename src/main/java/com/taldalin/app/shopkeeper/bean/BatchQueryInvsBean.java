/*
 * Holds an error flag, a message and a Data object whose Rows list pairs a Gdgid string with a
 * quantity. Qty is a double, so it can hold fractional amounts, and it reads 0.0 for a row where
 * it was never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BatchQueryInvsBean {
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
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
            private double Qty;

            public String getGdgid() {
                return Gdgid;
            }

            public double getQty() {
                return Qty;
            }
        }
    }
}
