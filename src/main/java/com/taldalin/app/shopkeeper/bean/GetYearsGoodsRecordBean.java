/*
 * Holds one response of goods records as plain fields: a status code, a message and a record count
 * sit beside a list of ResultBean rows. Each row has a product's names, codes, image path, unit,
 * quantities, prices and flags. Every accessor stores or returns its field unchanged, with no
 * checks, defaults or conversions, so an unset object field reads as null and an unset number as
 * zero. RecordCount is its own field, and nothing ties it to the size of Result. Field names keep
 * the key spelling, capitals included, of the sample in the class comment.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * Getters hand back the stored references themselves, so a list taken from getResult and then
 * changed is the bean's own list.
 */
public class GetYearsGoodsRecordBean {

    /**
     * Result : [{"EnlargeAddress":"/UploadFiles/YouZan/20200212/61517201115W.jpg","CarateTime":"2020-02-12 11:29:55","xiaoji":1200,"ProductSpecifications":"2槽/盒/1DH0","ProductName":"店主压筐专用赏鱼摆件 1","NowGrantPrice":600,"ProductNameS":"店主压筐专用赏鱼摆件","CompanyCode":"F80040","IP":"","ID":"20200212112954005124","UserID":"","ShopCode":"D8005","StoreName":"","OperateId":"","OperateName":"","WRH":"","BRAND":"","ProductCode":"61517201115W","Number":0,"MUnit":"盒","PickingUnits":1,"Price":600,"SmallClass":"","IsPreOrder":0,"IsMaxDaily":0}]
     * Code : 100000
     * Msg : 请求成功
     * RecordCount : 1
     */

    private int RecordCount;
    /**
     * Code is text, not a number, so a test against the sample's success value compares the string
     * "100000", and an unset Code is null rather than zero.
     */
    private String Code;
    private String Msg;
    /**
     * Result stays null until set, and getResult passes that null on, so a caller checks it before
     * iterating.
     */
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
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

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through getResult.
     */
    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Being static nested, a row can be built without an outer GetYearsGoodsRecordBean, and each
     * row stands alone.
     */
    public static class ResultBean {
        /**
         * EnlargeAddress : /UploadFiles/YouZan/20200212/61517201115W.jpg
         * CarateTime : 2020-02-12 11:29:55
         * xiaoji : 1200.0
         * ProductSpecifications : 2槽/盒/1DH0
         * ProductName : 店主压筐专用赏鱼摆件 1
         * NowGrantPrice : 600.0
         * ProductNameS : 店主压筐专用赏鱼摆件
         * CompanyCode : F80040
         * IP :
         * ID : 20200212112954005124
         * UserID :
         * ShopCode : D8005
         * StoreName :
         * OperateId :
         * OperateName :
         * WRH :
         * BRAND :
         * ProductCode : 61517201115W
         * Number : 0
         * MUnit : 盒
         * PickingUnits : 1
         * Price : 600.0
         * SmallClass :
         * IsPreOrder : 0
         * IsMaxDaily : 0
         */

        private String EnlargeAddress;
        private String CarateTime;
        /**
         * xiaoji, NowGrantPrice and Price are doubles, so the whole value 1200 in the sample is
         * held as 1200.0, and sums of fractional values can pick up binary rounding, as 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double xiaoji;
        private String ProductSpecifications;
        private String ProductName;
        private double NowGrantPrice;
        private String ProductNameS;
        private String CompanyCode;
        private String IP;
        private String ID;
        private String UserID;
        private String ShopCode;
        private String StoreName;
        private String OperateId;
        private String OperateName;
        private String WRH;
        private String BRAND;
        private String ProductCode;
        /**
         * Number and PickingUnits are ints; an unset one reads 0, the same as the sample's Number,
         * so 0 does not show whether the value was given.
         */
        private int Number;
        private String MUnit;
        private int PickingUnits;
        private double Price;
        private String SmallClass;
        /**
         * IsPreOrder and IsMaxDaily are int flags, 0 in the sample; nothing here limits them to 0
         * or 1, so any other integer is kept as it came.
         */
        private int IsPreOrder;
        private int IsMaxDaily;
        /**
         * OperateDate, Operator and OperateResult have no key in the sample; Operator and
         * OperateResult are typed Object, so a reader casts to whatever type was stored.
         */
        private String OperateDate;
        private Object Operator;
        private Object OperateResult;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment reaches the
         * field; a parameter spelled Price would shadow it and need this., as in setID.
         */
        public void setPrice(double price) {
            Price = price;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int pickingUnits) {
            PickingUnits = pickingUnits;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String shopCode) {
            ShopCode = shopCode;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String operateId) {
            OperateId = operateId;
        }

        public Object getOperator() {
            return Operator;
        }

        public void setOperator(Object operator) {
            Operator = operator;
        }

        public String getOperateName() {
            return OperateName;
        }

        public void setOperateName(String operateName) {
            OperateName = operateName;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String operateDate) {
            OperateDate = operateDate;
        }

        public Object getOperateResult() {
            return OperateResult;
        }

        public void setOperateResult(Object operateResult) {
            OperateResult = operateResult;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
            this.EnlargeAddress = EnlargeAddress;
        }

        /**
         * CarateTime is kept as the text given, such as the sample's "2020-02-12 11:29:55", with
         * no parsing, so a malformed time is only noticed by whoever reads it.
         */
        public String getCarateTime() {
            return CarateTime;
        }

        public void setCarateTime(String CarateTime) {
            this.CarateTime = CarateTime;
        }

        public double getXiaoji() {
            return xiaoji;
        }

        public void setXiaoji(double xiaoji) {
            this.xiaoji = xiaoji;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getProductNameS() {
            return ProductNameS;
        }

        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }


        public String getWRH() {
            return WRH;
        }

        public void setWRH(String WRH) {
            this.WRH = WRH;
        }

        public String getBRAND() {
            return BRAND;
        }

        public void setBRAND(String BRAND) {
            this.BRAND = BRAND;
        }


        public String getSmallClass() {
            return SmallClass;
        }

        public void setSmallClass(String SmallClass) {
            this.SmallClass = SmallClass;
        }

        public int getIsPreOrder() {
            return IsPreOrder;
        }

        public void setIsPreOrder(int IsPreOrder) {
            this.IsPreOrder = IsPreOrder;
        }

        public int getIsMaxDaily() {
            return IsMaxDaily;
        }

        public void setIsMaxDaily(int IsMaxDaily) {
            this.IsMaxDaily = IsMaxDaily;
        }
    }
}
