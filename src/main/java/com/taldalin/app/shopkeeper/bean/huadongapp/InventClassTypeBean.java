package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

/**
 * Here Data is itself a list, and each element is a read-only ID and name pair of strings; no
 * setters are defined.
 */
public class InventClassTypeBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
