/*
 * Holds an error flag and a Data object whose Rows list pairs a product code with a count. The
 * count, BaoHuoNum, is a String here, while BatchQuery_ShopCartNumberBean holds the same field as
 * an int, so any numeric use of it needs parsing first.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class AllDayQuery_ShopCartNumberBean {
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
            private String ProductCode;
            private String BaoHuoNum;

            public String getProductCode() {
                return ProductCode;
            }

            public String getBaoHuoNum() {
                return BaoHuoNum;
            }
        }
    }
}
