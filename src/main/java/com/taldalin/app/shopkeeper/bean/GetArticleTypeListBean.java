/*
 * Holds a list of DataBean entries, each a Title and ID pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetArticleTypeListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Unlike most beans here, both fields have setters, so an entry can be edited after it is
     * filled.
     */
    public static class DataBean {
        private String Title;
        private String ID;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
