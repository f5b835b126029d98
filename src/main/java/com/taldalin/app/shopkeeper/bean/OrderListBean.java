/*
 * Holds an int code, a msg and a list of DataBean orders. Each order has an id, a user image URL,
 * a status, an amount and an order time, all strings. Unlike the other responses here, it uses
 * lower-case keys and has no error flag.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderListBean {

    /**
     * An int, so an unset code reads 0 and can't be told apart from a real code of 0.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String userImgUrl;
        private String status;
        /**
         * The amount is a string. Parse it with java.math.BigDecimal to keep the decimal digits
         * exact, since a double may round values such as 0.1.
         */
        private String amount;
        private String orderTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }
}
