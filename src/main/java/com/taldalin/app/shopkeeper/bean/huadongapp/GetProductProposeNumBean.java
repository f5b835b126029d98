package com.taldalin.app.shopkeeper.bean.huadongapp;

/**
 * Gives read-only access to a ProposeNum string inside a data object; using it as a number needs
 * parsing.
 */
public class GetProductProposeNumBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ProposeNum;

        public String getProposeNum() {
            return ProposeNum;
        }
    }
}
