/*
 * Carries a result envelope whose Result is a single ResultBaohuoBean rather than a list. That
 * object holds a RecommendName and a DataList of DataListBaohuoBean items, each with a product
 * code, a name, three prices, a picture, packing, a specification and a description. All three
 * classes only store and return values; none checks, converts or defaults anything.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All three levels implement Serializable, so the whole tree can be serialized from the top. This
 * succeeds only if the list object given to setDataList is itself serializable, because List does
 * not extend Serializable; otherwise writing throws NotSerializableException. Each class uses the
 * default serial version, so changing any class's fields breaks reading data written before the
 * change.
 */
public class BaoHuoTuiJianBean implements Serializable {

    private String Code;
    private String Msg;
    /**
     * Result is one object, not a list, and there is no RecordCount, so code written for the
     * sibling envelopes cannot read this one the same way.
     */
    private ResultBaohuoBean Result;

    public ResultBaohuoBean getResult() {
        return Result;
    }

    public void setResult(ResultBaohuoBean Result) {
        this.Result = Result;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class ResultBaohuoBean implements Serializable {

        private String RecommendName;
        /**
         * Stored and returned by reference and null until set, so code that iterates it must check
         * for null first.
         */
        private List<DataListBaohuoBean> DataList;

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String RecommendName) {
            this.RecommendName = RecommendName;
        }

        public List<DataListBaohuoBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBaohuoBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBaohuoBean implements Serializable {

            /**
             * The three float prices NowGrantPrice, ProductPrice and RecommendPrice sit side by
             * side with no rule tying them together, and an unset one reads as 0.0.
             */
            private float NowGrantPrice;//活动限价
            private String ProductCode;//商品编号
            private String ProductName;//商品名称
            private float ProductPrice;//当前售价
            private float RecommendPrice;//基准售价
            private String ThumbnailAddress;//商品图片
            /**
             * An int, so an unset value reads as 0, the same as a real zero.
             */
            private int PickingUnits;//包装
            private String ProductSpecifications; //规格
            private String ProductDescription;//描述

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(float ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public float getRecommendPrice() {
                return RecommendPrice;
            }

            public void setRecommendPrice(float RecommendPrice) {
                this.RecommendPrice = RecommendPrice;
            }

            public float getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(float NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String productSpecifications) {
                ProductSpecifications = productSpecifications;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public void setProductDescription(String productDescription) {
                ProductDescription = productDescription;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int pickingUnits) {
                PickingUnits = pickingUnits;
            }
        }
    }
}
