/*
 * Offers only getters down a chain of data, a row list and a double quantity; with no setters or
 * constructors, the fields keep their defaults unless set reflectively.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

public class CurrentStoreBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {
            private double Qty;

            public double getQty() {
                return Qty;
            }
        }
    }
}
