package com.taldalin.app.shopkeeper.bean;

public class HistoryListBean {

    public static class DataBean {

        public static class ResultBean {

            public static class MainBean {
            }
        }
    }
}
