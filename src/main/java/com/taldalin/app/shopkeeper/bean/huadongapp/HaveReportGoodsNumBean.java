package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

/**
 * Read-only result with an error flag and a data object holding a list of rows, each carrying one
 * int BaoHuoNum.
 */
public class HaveReportGoodsNumBean {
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
            /**
             * Because it is an int, it reads zero both when reported as zero and when never set.
             */
            private int BaoHuoNum;

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }
        }
    }
}
