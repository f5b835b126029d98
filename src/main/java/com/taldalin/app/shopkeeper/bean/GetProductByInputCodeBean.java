/*
 * Holds an error flag, a message and a list of DataBean entries whose one field is productcode.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetProductByInputCodeBean {
    private boolean IsError;
    private List<DataBean> Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        /**
         * Lower-case, unlike the fields of neighbouring beans; its getter is getProductcode.
         */
        private String productcode;

        public String getProductcode() {
            return productcode;
        }
    }
}
