/*
 * A list of Data entries, each pairing a sort code string with an int count. Because SORTCNT is a
 * primitive, an unset count reads 0.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class AllGoodsTypeNumBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String SORTCODE;
        private int SORTCNT;

        public String getSORTCODE() {
            return SORTCODE;
        }

        public int getSORTCNT() {
            return SORTCNT;
        }
    }
}
