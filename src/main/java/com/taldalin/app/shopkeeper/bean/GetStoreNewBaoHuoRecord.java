/*
 * Holds a list of records together with a code, a message and a record count. Each record carries
 * identity and operator fields, product details, quantities, prices and a creation time. Every
 * member stores and returns plain values except getCarateTime, which reformats its timestamp on
 * the way out. RecordCount and the Result list are set separately and nothing ties one to the
 * other, so a count of 50 next to a list of 10 rows is kept as is.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreNewBaoHuoRecord {

    /**
     * Code is a String here, unlike the int codes in the other beans, so compare it with equals
     * rather than ==.
     */
    private String Code;
    private String Msg;
    private int RecordCount;
    /**
     * The list is null until set. getResult returns the stored reference itself, so callers that
     * iterate it should guard for null, and edits through it change this bean.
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

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Each field holds exactly what was set. Only the creation time getter changes its value on
     * the way out.
     */
    public static class ResultBean {

        private String ID;
        private String CompanyCode;
        private String UserID;
        private String ShopCode;
        private int OperateId;
        private String OperateDate;
        private String IP;
        /**
         * BaoHuoType, BaoHuoTypeName and ProductDescription are untyped Object fields, so any
         * value set is kept as is and must be type-checked before use.
         */
        private Object BaoHuoType;
        private Object BaoHuoTypeName;
        private String BaoHuoModule;
        private String BaoHuoModuleName;
        private String EnlargeAddress;
        private int Number;
        private String ProductCode;
        private String ProductNameS;
        private int PickingUnits;
        /**
         * xiaoji is stored as given. Nothing here computes it from Number, PickingUnits or
         * NowGrantPrice, so changing one of those does not update it.
         */
        private double xiaoji;
        private String ProductSpecifications;
        private String ProductName;
        private double NowGrantPrice;
        private Object ProductDescription;
        private String CarateTime;
        private int ROWID;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public Object getProductDescription() {
            return ProductDescription;
        }

        public void setProductDescription(Object ProductDescription) {
            this.ProductDescription = ProductDescription;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
            this.EnlargeAddress = EnlargeAddress;
        }

        // Shows the timestamp with a space in place of the "T" separator
        public String getCarateTime() {
            // A missing time yields an empty string instead of null, so callers can show the
            // result without a null check.
            if (CarateTime == null) {
                return "";
            }
            // String.replace swaps every "T", not only the first, so text shaped
            // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss. The setter stores raw text, so
            // reading the value and setting it back writes the reformatted form.
            return CarateTime.replace("T", " ");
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

        public Object getBaoHuoType() {
            return BaoHuoType;
        }

        public void setBaoHuoType(Object BaoHuoType) {
            this.BaoHuoType = BaoHuoType;
        }

        public Object getBaoHuoTypeName() {
            return BaoHuoTypeName;
        }

        public void setBaoHuoTypeName(Object BaoHuoTypeName) {
            this.BaoHuoTypeName = BaoHuoTypeName;
        }

        public String getBaoHuoModule() {
            return BaoHuoModule;
        }

        public void setBaoHuoModule(String BaoHuoModule) {
            this.BaoHuoModule = BaoHuoModule;
        }

        public String getBaoHuoModuleName() {
            return BaoHuoModuleName;
        }

        public void setBaoHuoModuleName(String BaoHuoModuleName) {
            this.BaoHuoModuleName = BaoHuoModuleName;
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
    }
}
