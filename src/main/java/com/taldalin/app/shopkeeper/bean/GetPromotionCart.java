/*
 * Holds a response enveloped as echoCode, echoMessage and an echoresult list of
 * EchoresultBaohuoBean records. Every record field is a String, including those named for prices,
 * quantities and dates, so callers parse them as needed. Accessors store and return values
 * unchanged, except getProductName, which trims and never returns null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionCart {

    /**
     * A String, so compare it with equals; == on Strings tests reference identity, not text.
     */
    private String echoCode;
    private String echoMessage;
    /**
     * Null until setEchoresult runs; the getter returns the stored list itself, so edits through
     * it change this object.
     */
    private List<EchoresultBaohuoBean> echoresult;

    public String getEchoCode() {
        return echoCode;
    }

    public void setEchoCode(String echoCode) {
        this.echoCode = echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }

    public void setEchoMessage(String echoMessage) {
        this.echoMessage = echoMessage;
    }

    public List<EchoresultBaohuoBean> getEchoresult() {
        return echoresult;
    }

    public void setEchoresult(List<EchoresultBaohuoBean> echoresult) {
        this.echoresult = echoresult;
    }

    /**
     * No constructor is declared, so Java's no-arg one leaves all twenty-seven fields null until
     * set.
     */
    public static class EchoresultBaohuoBean {

        private String PickingUnits;
        private String MUNIT;
        private String ProductName;
        private String ProductSpecifications;
        private String UpdateResult;
        private String ProductCode;
        /**
         * NowGrantPrice, Number, Price and OldGrantPrice are text; e.g.
         * Double.parseDouble("12.50") gives 12.5, while null or non-numeric text makes the parse
         * throw.
         */
        private String NowGrantPrice;
        private String Number;
        private String Price;
        private String XiaoJi;
        private String OldGrantPrice;
        private String ID;
        private String OperateId;
        private String Operator;
        /**
         * OperateDate and CarateTime are plain strings in whatever format was set; nothing here
         * parses or validates them.
         */
        private String OperateDate;
        private String OperateResult;
        private String EnlargeAddress;
        private String WRH;
        private String OldNumber;
        private String UserID;
        private String ShopCode;
        private String QiHao;
        private String CarateTime;
        private String ShopName;
        private String IP;
        private String IsMaxDaily;
        private String BillNo;

        /**
         * The accessors are declared in a different order from the fields, which has no effect on
         * behavior.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getOldNumber() {
            return OldNumber;
        }

        public void setOldNumber(String OldNumber) {
            this.OldNumber = OldNumber;
        }

        public String getUpdateResult() {
            return UpdateResult;
        }

        public void setUpdateResult(String UpdateResult) {
            this.UpdateResult = UpdateResult;
        }

        public String getXiaoJi() {
            return XiaoJi;
        }

        public void setXiaoJi(String XiaoJi) {
            this.XiaoJi = XiaoJi;
        }

        public String getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(String PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getMUNIT() {
            return MUNIT;
        }

        public void setMUNIT(String MUNIT) {
            this.MUNIT = MUNIT;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        /**
         * Trims leading and trailing whitespace and maps null to "", e.g. a stored "  Tea  "
         * returns "Tea"; the field keeps the untrimmed text, so a value set and read back can
         * differ.
         */
        public String getProductName() {
            return ProductName != null ? ProductName.trim() : "";
        }

        /**
         * Stores the raw value, spaces and null included; trimming is applied only by the getter.
         */
        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getOldGrantPrice() {
            return OldGrantPrice;
        }

        public void setOldGrantPrice(String OldGrantPrice) {
            this.OldGrantPrice = OldGrantPrice;
        }

        public String getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(String NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public String getOperateResult() {
            return OperateResult;
        }

        public void setOperateResult(String OperateResult) {
            this.OperateResult = OperateResult;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
            this.EnlargeAddress = EnlargeAddress;
        }

        public String getWRH() {
            return WRH;
        }

        public void setWRH(String WRH) {
            this.WRH = WRH;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCarateTime() {
            return CarateTime;
        }

        public void setCarateTime(String CarateTime) {
            this.CarateTime = CarateTime;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        /**
         * IsMaxDaily is a String, not a boolean, so callers must compare its text instead of
         * testing it directly.
         */
        public String getIsMaxDaily() {
            return IsMaxDaily;
        }

        public void setIsMaxDaily(String IsMaxDaily) {
            this.IsMaxDaily = IsMaxDaily;
        }

        public String getBillNo() {
            return BillNo;
        }

        /**
         * Overwrites any earlier BillNo with the argument, null included, with no check.
         */
        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }
    }
}
