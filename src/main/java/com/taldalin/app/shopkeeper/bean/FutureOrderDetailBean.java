/*
 * Models an order-detail reply in three levels: an int Code and a Msg on top, a DataBean with user
 * info, status and total, and a list of GoodsBean lines. Each line has an image, a name, a price
 * and a quantity. The class never computes the total from the lines.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class FutureOrderDetailBean {
    private int Code;
    private DataBean Data;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public static class DataBean {
        private String userImgUrl;
        private List<GoodsBean> Goods;
        private String UserId;
        private String Status;
        /**
         * Stored as float, so it keeps fewer significant digits than the double line prices below.
         */
        private float TotalAmount;

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public List<GoodsBean> getGoods() {
            return Goods;
        }

        public String getUserId() {
            return UserId;
        }

        public String getStatus() {
            return Status;
        }

        public float getTotalAmount() {
            return TotalAmount;
        }

        /**
         * One line item; nothing here multiplies Price by Quantity, so any line total is formed
         * elsewhere.
         */
        public static class GoodsBean {
            private String ImgUrl;
            private String GoodsName;
            private double Price;
            private int Quantity;

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public double getPrice() {
                return Price;
            }

            public int getQuantity() {
                return Quantity;
            }
        }
    }
}
