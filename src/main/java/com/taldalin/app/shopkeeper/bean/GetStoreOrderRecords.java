/*
 * Models an order-list reply: an int Code and an ErrorMsg, then a ResultBean wrapping a list of
 * DataBean orders. Each order has its status both as an int Status and as StatusDesc text, plus an
 * order number, a serial number, an int DeliveryType, a goods image and name, a create time and a
 * PaymentAmount. Reaching an order takes getResult and then getData, and either may return null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreOrderRecords {
    private int Code;
    private String ErrorMsg;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private String StatusDesc;
            private String OrderNo;
            private int DeliveryType;
            private String GoodsImg;
            private String SerialNo;
            private String CreateTime;
            /**
             * Kept as a string, unlike the double amounts in the other order beans, so sums need
             * parsing first.
             */
            private String PaymentAmount;
            private String GoodsName;
            /**
             * Status and StatusDesc are stored independently; nothing here keeps them in step.
             */
            private int Status;

            public String getStatusDesc() {
                return StatusDesc;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public int getDeliveryType() {
                return DeliveryType;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public String getSerialNo() {
                return SerialNo;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getPaymentAmount() {
                return PaymentAmount;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public int getStatus() {
                return Status;
            }
        }
    }
}
