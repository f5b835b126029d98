/*
 * Holds a layout reply with an int code, a msg and a list of shelves. Each shelf holds
 * ShelfGoodsListBean entries with colors, a default goods id, and a list of located goods with
 * names, counts and picture strings. Data nests top-down, so reaching a goods entry means walking
 * getData(), then getShelfGoodsList(), then getLocationGoodsList(), and any of these lists may be
 * null. The three innermost classes are Serializable while the outer two are not. A
 * ShelfGoodsListBean and what it holds can therefore go through Java serialization, but a
 * RackProductBean or DataBean cannot.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

public class RackProductBean {

    /**
     * code is an int here, unlike the String Code in many sibling beans, so success checks compare
     * numbers.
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

        /**
         * Holds its own shelfNo. Each ShelfGoodsListBean keeps a separate shelfNo, and nothing
         * keeps the two equal.
         */
        private int shelfNo;
        private List<ShelfGoodsListBean> shelfGoodsList;

        public int getShelfNo() {
            return shelfNo;
        }

        public void setShelfNo(int shelfNo) {
            this.shelfNo = shelfNo;
        }

        public List<ShelfGoodsListBean> getShelfGoodsList() {
            return shelfGoodsList;
        }

        public void setShelfGoodsList(List<ShelfGoodsListBean> shelfGoodsList) {
            this.shelfGoodsList = shelfGoodsList;
        }

        /**
         * Serializing an instance also writes colors, defaultGoods and locationGoodsList, so the
         * list objects actually stored must themselves be serializable.
         */
        public static class ShelfGoodsListBean implements Serializable {

            private int shelfNo;
            /**
             * colors holds boxed Integer values, so an element can be null, and unboxing a null
             * element to int would throw.
             */
            private List<Integer> colors;
            private DefaultGoodsBean defaultGoods;
            private List<LocationGoodsListBean> locationGoodsList;

            public int getShelfNo() {
                return shelfNo;
            }

            public void setShelfNo(int shelfNo) {
                this.shelfNo = shelfNo;
            }

            public List<Integer> getColors() {
                return colors;
            }

            public void setColors(List<Integer> colors) {
                this.colors = colors;
            }

            public DefaultGoodsBean getDefaultGoods() {
                return defaultGoods;
            }

            public void setDefaultGoods(DefaultGoodsBean defaultGoods) {
                this.defaultGoods = defaultGoods;
            }

            public List<LocationGoodsListBean> getLocationGoodsList() {
                return locationGoodsList;
            }

            public void setLocationGoodsList(List<LocationGoodsListBean> locationGoodsList) {
                this.locationGoodsList = locationGoodsList;
            }

            public static class DefaultGoodsBean implements Serializable {

                private String goodsId;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }
            }

            public static class LocationGoodsListBean implements Serializable {

                private String goodsId;
                private String goodsName;
                /**
                 * goodsNum is a string, not a number, so any arithmetic on it needs parsing first.
                 */
                private String goodsNum;
                private String picUrl;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
