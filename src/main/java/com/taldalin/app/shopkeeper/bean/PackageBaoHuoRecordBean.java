/*
 * Holds a paged reply: a record count, a status code and message, and a list of per-package rows
 * in the nested ResultBean. Every member is a plain field with a getter and setter, with no
 * validation, copying or derived values. Each getter returns exactly what the last setter stored,
 * or the Java default when nothing was set. Callers read the outer code and message first and then
 * walk getResult row by row. No method links RecordCount to the size of that list.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PackageBaoHuoRecordBean {

    /**
     * An int, so an unset count reads as 0. It is set on its own and is never checked against the
     * number of entries in Result, so the two can differ.
     */
    private int RecordCount;
    /**
     * Kept as a String, so comparisons against expected codes must use equals rather than ==.
     */
    private String Code;
    private String Msg;
    /**
     * Null until setResult is called, so callers that iterate it should check for null first.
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

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * contents.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getResult.
     */
    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One row per package entry. It is a static nested class, so rows can be created without an
     * outer PackageBaoHuoRecordBean.
     */
    public static class ResultBean {

        /**
         * ID is a String while OperateId below is an int. They are separate fields and neither is
         * derived from the other.
         */
        private String ID;
        private int OperateId;
        private String ShopCode;
        private String ShopName;
        private String DaQu;
        private String SYSPATH;
        private String QiHao;
        private String PackageRemark;
        private String PackageNo;
        private String PackageName;
        /**
         * These int counters default to 0 when never set, so a zero cannot be told apart from a
         * value that was never supplied.
         */
        private int Number;
        private int PickingUnits;
        private int RequiredCount;
        private int SelectedCount;
        private int ProductCount;
        private int PackageNumber;
        /**
         * Amounts are held as double, so sums of them can carry binary rounding error. Round
         * before display or comparison.
         */
        private double PackageAmount;
        private double OfferAmount;
        /**
         * Dates are kept as raw Strings and never parsed here, so their format is whatever the
         * setter received. Comparing two of them as strings orders them correctly only if that
         * format sorts lexically.
         */
        private String CreateDate;
        private String OperateDate;
        private String UserID;
        private String CreatorIP;
        private String CompanyCode;
        private double SingleAmount;
        private double PickingAmount;
        private String ProductCode;
        private String ProductName;
        // refund fields, named after the server's Chinese JSON keys
        private Object 返款单号;
        private Object 返款时间;
        private Object 商品名称;
        private Object 返款状态;
        /**
         * These String fields are stored apart from the Object fields above. No method copies one
         * set into the other, so setting one leaves the other unchanged.
         */
        private String ReturnNo;
        private String ReturnTime;
        private String ReturnProductName;
        private String ReturnStatus;
        /**
         * An int defaulting to 0, so a row whose stock was never set reads as having none left.
         */
        private int SurplusStock;
        private String EndDate;
        private String ArrivalDate;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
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

        public String getDaQu() {
            return DaQu;
        }

        public void setDaQu(String DaQu) {
            this.DaQu = DaQu;
        }

        public String getSYSPATH() {
            return SYSPATH;
        }

        public void setSYSPATH(String SYSPATH) {
            this.SYSPATH = SYSPATH;
        }

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getPackageRemark() {
            return PackageRemark;
        }

        public void setPackageRemark(String PackageRemark) {
            this.PackageRemark = PackageRemark;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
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

        public int getRequiredCount() {
            return RequiredCount;
        }

        public void setRequiredCount(int RequiredCount) {
            this.RequiredCount = RequiredCount;
        }

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int SelectedCount) {
            this.SelectedCount = SelectedCount;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public int getPackageNumber() {
            return PackageNumber;
        }

        public void setPackageNumber(int PackageNumber) {
            this.PackageNumber = PackageNumber;
        }

        public double getPackageAmount() {
            return PackageAmount;
        }

        public void setPackageAmount(double PackageAmount) {
            this.PackageAmount = PackageAmount;
        }

        public double getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(double OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getCreatorIP() {
            return CreatorIP;
        }

        public void setCreatorIP(String CreatorIP) {
            this.CreatorIP = CreatorIP;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public double getSingleAmount() {
            return SingleAmount;
        }

        public void setSingleAmount(double SingleAmount) {
            this.SingleAmount = SingleAmount;
        }

        public double getPickingAmount() {
            return PickingAmount;
        }

        public void setPickingAmount(double PickingAmount) {
            this.PickingAmount = PickingAmount;
        }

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

        /**
         * Returns the stored Object unchanged. A cast to String throws ClassCastException if a
         * non-String value was set.
         */
        public Object get返款单号() {
            return 返款单号;
        }

        public void set返款单号(Object 返款单号) {
            this.返款单号 = 返款单号;
        }

        public Object get返款时间() {
            return 返款时间;
        }

        public void set返款时间(Object 返款时间) {
            this.返款时间 = 返款时间;
        }

        public Object get商品名称() {
            return 商品名称;
        }

        public void set商品名称(Object 商品名称) {
            this.商品名称 = 商品名称;
        }

        public Object get返款状态() {
            return 返款状态;
        }

        public void set返款状态(Object 返款状态) {
            this.返款状态 = 返款状态;
        }

        /**
         * Independent of get返款单号: reading one never falls back to the other when it is null.
         */
        public String getReturnNo() {
            return ReturnNo;
        }

        public void setReturnNo(String ReturnNo) {
            this.ReturnNo = ReturnNo;
        }

        public String getReturnTime() {
            return ReturnTime;
        }

        public void setReturnTime(String ReturnTime) {
            this.ReturnTime = ReturnTime;
        }

        public String getReturnProductName() {
            return ReturnProductName;
        }

        public void setReturnProductName(String ReturnProductName) {
            this.ReturnProductName = ReturnProductName;
        }

        /**
         * Returns the String field as set, or null if never set. It does not consult get返款状态.
         */
        public String getReturnStatus() {
            return ReturnStatus;
        }

        public void setReturnStatus(String ReturnStatus) {
            this.ReturnStatus = ReturnStatus;
        }

        public int getSurplusStock() {
            return SurplusStock;
        }

        public void setSurplusStock(int SurplusStock) {
            this.SurplusStock = SurplusStock;
        }

        /**
         * Returns the raw text with no parsing or check that it falls after CreateDate.
         */
        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        /**
         * Like the other date setters, it stores the text without validation, so an empty or
         * malformed value is kept as given.
         */
        public void setArrivalDate(String ArrivalDate) {
            this.ArrivalDate = ArrivalDate;
        }
    }
}
