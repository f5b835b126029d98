/*
 * Models a list reply: an int Code and a Msg plus a list of DataBean orders. Each order holds
 * time, status, flow, device type, ids and a double Amount, all kept as given with no parsing.
 * orderTime stays a string, so any date handling happens outside this class.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class FutureShopOrderBean {
    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String orderTime;
        private String OrderStatus;
        private String FlowId;
        private String DeviceType;
        /**
         * The only numeric field in an order; it reads 0.0 when absent, whereas every other field
         * reads null.
         */
        private double Amount;
        private String orderId;
        private String UserId;
        private String FsOrderId;

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public String getFlowId() {
            return FlowId;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public double getAmount() {
            return Amount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUserId() {
            return UserId;
        }

        public String getFsOrderId() {
            return FsOrderId;
        }
    }
}
