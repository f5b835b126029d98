/*
 * Holds a string code, a message and a Result list of entries. Each entry pairs a numeric ShopGid
 * with a user id, shop id, shop name and job name. ShopGid is an int and reads 0 when unset; the
 * other four are strings and read null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CheckUserShop {
    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private int ShopGid;
        private String UserId;
        private String ShopId;
        private String ShopName;
        private String JobName;

        public int getShopGid() {
            return ShopGid;
        }

        public String getUserId() {
            return UserId;
        }

        public String getShopId() {
            return ShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getJobName() {
            return JobName;
        }
    }
}
