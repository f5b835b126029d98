package com.taldalin.app.shopkeeper.bean;

public class GetArticleTypeListBean {
    private String Data;

    public String getData() {
        return Data;
    }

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
