/*
 * Models a detail result: a code, a text message and a list of ResultBean lines, each holding one
 * product's code, name, unit, difference count, price, difference amount and receipt quantity,
 * plus record fields. A line can only be created through its eight-argument constructor, which
 * fills the product and quantity fields. The remaining fields, such as ROWID, ID, StoreNo and the
 * add and audit fields, keep their Java defaults until a setter runs. The outer object and its
 * lines share nothing beyond the list reference held in Result.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderQueryDifferenceDetailBean {

    private String Code;
    private String Msg;
    /**
     * The list is stored and returned by reference, so edits made through getResult() change this
     * object's contents; it is null until setResult runs.
     */
    private List<ResultBean> Result;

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
     * No no-argument constructor is declared, so new ResultBean() does not compile and callers
     * must supply all eight arguments.
     */
    public static class ResultBean {

        private int ROWID;
        private String ID;
        /**
         * StoreNo is a primitive int, so an unset store number reads as 0.
         */
        private int StoreNo;
        private String DistributionID;
        private String ProductCode;
        private String ProductName;
        private String Unit;
        private int DifferencesNum;
        private double Price;
        private double DifferencesMoney;
        private String Remark;
        /**
         * ProductionDate, Createtime and AuditWay are typed Object, so callers must check the type
         * before treating them as text or dates.
         */
        private Object ProductionDate;
        private Object Createtime;
        private String AddUser;
        private String AddTime;
        private String AddIp;
        private String company;
        /**
         * ReceiptQty and DifferencesNum are stored separately, and nothing here derives one from
         * the other.
         */
        private int ReceiptQty;
        private String LogisticsMode;
        private Object AuditWay;
        private String Barcode;
        private String SORT;

        /**
         * Parameter names differ from the fields only in the case of the first letter, and Java
         * names are case-sensitive, so the bare assignments below write the fields.
         * DifferencesMoney is taken as passed and is not computed: calling with differencesNum 2,
         * price 3.5 and differencesMoney 0 stores 0, not 7.0.
         */
        public ResultBean(String productCode, String productName, String unit, int differencesNum, double price, double differencesMoney, String remark, int receiptQty) {
            ProductCode = productCode;
            ProductName = productName;
            Unit = unit;
            DifferencesNum = differencesNum;
            Price = price;
            DifferencesMoney = differencesMoney;
            Remark = remark;
            ReceiptQty = receiptQty;
        }

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public String getLogisticsMode() {
            return LogisticsMode;
        }

        /**
         * LogisticsMode is the field and logisticsMode the parameter, so this bare assignment
         * writes the field without a this prefix.
         */
        public void setLogisticsMode(String logisticsMode) {
            LogisticsMode = logisticsMode;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(int StoreNo) {
            this.StoreNo = StoreNo;
        }

        public String getDistributionID() {
            return DistributionID;
        }

        public void setDistributionID(String DistributionID) {
            this.DistributionID = DistributionID;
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

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public int getDifferencesNum() {
            return DifferencesNum;
        }

        public void setDifferencesNum(int DifferencesNum) {
            this.DifferencesNum = DifferencesNum;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getDifferencesMoney() {
            return DifferencesMoney;
        }

        public void setDifferencesMoney(double DifferencesMoney) {
            this.DifferencesMoney = DifferencesMoney;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getProductionDate() {
            return ProductionDate;
        }

        public void setProductionDate(Object ProductionDate) {
            this.ProductionDate = ProductionDate;
        }

        public Object getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(Object Createtime) {
            this.Createtime = Createtime;
        }

        public String getAddUser() {
            return AddUser;
        }

        public void setAddUser(String AddUser) {
            this.AddUser = AddUser;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getAddIp() {
            return AddIp;
        }

        public void setAddIp(String AddIp) {
            this.AddIp = AddIp;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getReceiptQty() {
            return ReceiptQty;
        }

        public void setReceiptQty(int ReceiptQty) {
            this.ReceiptQty = ReceiptQty;
        }

        public Object getAuditWay() {
            return AuditWay;
        }

        /**
         * AuditWay is an Object here but a String in the row class of OrderQueryDifferenceBean, so
         * values moved between the two need a cast or conversion.
         */
        public void setAuditWay(Object auditWay) {
            AuditWay = auditWay;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String barcode) {
            Barcode = barcode;
        }

        public String getSORT() {
            return SORT;
        }

        public void setSORT(String SORT) {
            this.SORT = SORT;
        }
    }
}
