/*
 * Only nests DataBean, ResultBean and MainBean; MainBean alone carries fields: a shop code, a user
 * name and a creation date, all read-only strings.
 */
package com.taldalin.app.shopkeeper.bean;

public class HistoryListBean {

    public static class DataBean {

        public static class ResultBean {

            /**
             * Static nested, so new HistoryListBean.DataBean.ResultBean.MainBean() needs no outer
             * instance.
             */
            public static class MainBean {
                private String ShopCode;
                private String UserName;
                private String CreateDate;

                public String getShopCode() {
                    return ShopCode;
                }

                public String getUserName() {
                    return UserName;
                }

                public String getCreateDate() {
                    return CreateDate;
                }
            }
        }
    }
}
