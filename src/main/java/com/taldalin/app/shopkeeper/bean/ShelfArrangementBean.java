/*
 * Holds a list of goods found out of place: an int code and a message wrap a payload whose
 * misplacedGoods list gives, for each item, its rack, shelf and location, its name and code, and a
 * count. Nothing here checks or orders the entries.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class ShelfArrangementBean {

    /**
     * An int here, unlike the String Code or boolean IsError that other beans in this package use;
     * it is 0 until set.
     */
    private int code;
    private String msg;
    /**
     * Null until set; check it before calling getMisplacedGoods, which may itself return null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MisplacedGoodsBean> misplacedGoods;

        public List<MisplacedGoodsBean> getMisplacedGoods() {
            return misplacedGoods;
        }

        public void setMisplacedGoods(List<MisplacedGoodsBean> misplacedGoods) {
            this.misplacedGoods = misplacedGoods;
        }

        public static class MisplacedGoodsBean {

            /**
             * The location parts are three separate Strings, and nothing joins or validates them.
             */
            private String rackId;
            private String shelfNo;
            private String locationNo;
            private String goodsName;
            private String goodsCode;
            /**
             * The count is a String, so callers must parse it before any arithmetic.
             */
            private String num;

            public String getRackId() {
                return rackId;
            }

            public void setRackId(String rackId) {
                this.rackId = rackId;
            }

            public String getShelfNo() {
                return shelfNo;
            }

            public void setShelfNo(String shelfNo) {
                this.shelfNo = shelfNo;
            }

            public String getLocationNo() {
                return locationNo;
            }

            public void setLocationNo(String locationNo) {
                this.locationNo = locationNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
