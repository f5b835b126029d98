/*
 * Holds an order-details response: an int Code, an ErrorMsg string, an IsSuccess flag and a list
 * of ResultBean line items. Each line item can carry its own list of PackageDetailsBean entries.
 * All members are plain fields with pass-through getters and setters, so no total, price or
 * package content is computed or validated here. Code is an int in this class, unlike the String
 * Code used by the other response holders in this package.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 订单详情，返回的bean对象
 */

public class OrderDetails {

    private int Code;

    private String ErrorMsg;

    /**
     * IsSuccess and Code are stored separately, and nothing ties any particular Code value to the
     * flag.
     */
    private boolean IsSuccess;

    /**
     * Result is null until it is set, and getResult returns the live list rather than a copy.
     */
    private List<ResultBean> Result;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private int Id;

        private int GoodsId;

        private String GoodsName;

        private String MidPic;

        /**
         * The money fields in line items are double, wider than the float used by the product
         * beans in this package.
         */
        private double StorePrice;

        private int Qty;

        /**
         * Amount is stored, not computed: with StorePrice 2.5 and Qty 4, Amount stays at whatever
         * value was set rather than becoming 10.0.
         */
        private double Amount;

        private String Unit;

        private String Spec;

        private String GoodsCode;

        private String GoodsBarcode;

        private String BigPic;

        private String OrderNo;

        /**
         * The accessors for isChanged are isChanged() and setChanged(boolean), and the field is
         * assigned without the this qualifier because the parameter name differs.
         */
        private boolean isChanged;
        //是否为换购商品
        private boolean isChangedGoods;

        /**
         * ExchangeCnt is a plain int with no link to isChangedGoods, so a count can be set while
         * the flag is false.
         */
        private int ExchangeCnt;

        private double PromotionPrice;

        //套餐属性

        private boolean IsPackage;

        /**
         * PackageType is an int with no range check, and any value is stored as given.
         */
        private int PackageType;

        /**
         * PackageDetails is independent of IsPackage and PackageType, so it may be null or filled
         * whatever the flag says, and readers should check it for null before iterating.
         */
        private List<PackageDetailsBean> PackageDetails;

        public boolean isChanged() {
            return isChanged;
        }

        public void setChanged(boolean changed) {
            isChanged = changed;
        }

        public int getExchangeCnt() {
            return ExchangeCnt;
        }

        public void setExchangeCnt(int exchangeCnt) {
            ExchangeCnt = exchangeCnt;
        }

        public boolean isChangedGoods() {
            return isChangedGoods;
        }

        public void setChangedGoods(boolean changedGoods) {
            isChangedGoods = changedGoods;
        }

        public double getPromotionPrice() {
            return PromotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            PromotionPrice = promotionPrice;
        }

        public boolean isIsPackage() {
            return IsPackage;
        }

        public void setIsPackage(boolean IsPackage) {
            this.IsPackage = IsPackage;
        }

        public int getPackageType() {
            return PackageType;
        }

        public void setPackageType(int PackageType) {
            this.PackageType = PackageType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getMidPic() {
            return MidPic;
        }

        public void setMidPic(String MidPic) {
            this.MidPic = MidPic;
        }

        public double getStorePrice() {
            return StorePrice;
        }

        public void setStorePrice(double StorePrice) {
            this.StorePrice = StorePrice;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getGoodsBarcode() {
            return GoodsBarcode;
        }

        public void setGoodsBarcode(String GoodsBarcode) {
            this.GoodsBarcode = GoodsBarcode;
        }

        public String getBigPic() {
            return BigPic;
        }

        public void setBigPic(String BigPic) {
            this.BigPic = BigPic;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        /**
         * Returns the live list reference, so changes made through it alter this line item.
         */
        public List<PackageDetailsBean> getPackageDetails() {
            return PackageDetails;
        }

        public void setPackageDetails(List<PackageDetailsBean> PackageDetails) {
            this.PackageDetails = PackageDetails;
        }

        /**
         * This class is nested and static inside ResultBean, so it is referenced as
         * OrderDetails.ResultBean.PackageDetailsBean. It repeats the item fields without any price
         * or amount, so package entries carry no money values of their own.
         */
        public static class PackageDetailsBean {
            private int Id;
            private String GoodsName;
            private String MidPic;
            /**
             * Qty is a plain int with no check against the parent item's Qty.
             */
            private int Qty;
            private String Spec;
            private String GoodsCode;
            private String GoodsBarcode;
            private String OrderNo;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getMidPic() {
                return MidPic;
            }

            public void setMidPic(String MidPic) {
                this.MidPic = MidPic;
            }

            public int getQty() {
                return Qty;
            }

            public void setQty(int Qty) {
                this.Qty = Qty;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getGoodsCode() {
                return GoodsCode;
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public String getGoodsBarcode() {
                return GoodsBarcode;
            }

            public void setGoodsBarcode(String GoodsBarcode) {
                this.GoodsBarcode = GoodsBarcode;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }
        }
    }
}
