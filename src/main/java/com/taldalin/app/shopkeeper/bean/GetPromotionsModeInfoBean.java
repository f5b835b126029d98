/*
 * Holds an error flag and a list of DataBean entries, each an int GDGID with a PromotionsMode
 * string; there is no message field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionsModeInfoBean {
    private boolean IsError;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when unset.
         */
        private int GDGID;
        private String PromotionsMode;

        public int getGDGID() {
            return GDGID;
        }

        public String getPromotionsMode() {
            return PromotionsMode;
        }
    }
}
