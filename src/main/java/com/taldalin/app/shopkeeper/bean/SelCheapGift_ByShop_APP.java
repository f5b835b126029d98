/*
 * Holds a response listing gift entries for a shop: a record count, a code and message string, and
 * a list of result rows. Each row pairs a product and its number with a premium product and its
 * count, plus bill, company, user and IP details. Only getProductCode shapes its output, trimming
 * the code and turning null into an empty string; every other accessor passes values through.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SelCheapGift_ByShop_APP {

    /**
     * Stored separately from Result, and nothing here keeps it equal to Result.size().
     */
    private int RecordCount;
    /**
     * Status is a String here, not the boolean IsError flag the other envelopes use, so any
     * success check has to compare this text rather than test a flag.
     */
    private String Code;
    private String Msg;
    private List<ResultBaohuoBean> Result;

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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    public static class ResultBaohuoBean {

        private String ShopCode;
        private String ProductCode;
        private String ProductNames;
        /**
         * Primitive int, like PremiumsCount, so it reads 0 until set.
         */
        private int Number;
        private String CarateTime;
        private String PremiumsProductCode;
        private String PremiumsProductNamer;
        private int PremiumsCount;
        private String BillNo;
        private String BillDate;
        private String CompanyCode;
        private String UserID;
        private String IP;

        public String getShopCode() {
            return ShopCode;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment still targets
         * the field.
         */
        public void setShopCode(String shopCode) {
            ShopCode = shopCode;
        }

        /**
         * Trims on each read without changing the field. A stored ' A01 ' returns 'A01', and null
         * returns an empty string, so the result can go straight into string comparisons.
         */
        public String getProductCode() {
            return ProductCode == null ? "" : ProductCode.trim();
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductNames() {
            return ProductNames;
        }

        public void setProductNames(String ProductNames) {
            this.ProductNames = ProductNames;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public String getCarateTime() {
            return CarateTime;
        }

        public void setCarateTime(String CarateTime) {
            this.CarateTime = CarateTime;
        }

        public String getPremiumsProductCode() {
            return PremiumsProductCode;
        }

        public void setPremiumsProductCode(String PremiumsProductCode) {
            this.PremiumsProductCode = PremiumsProductCode;
        }

        public String getPremiumsProductNamer() {
            return PremiumsProductNamer;
        }

        public void setPremiumsProductNamer(String PremiumsProductNamer) {
            this.PremiumsProductNamer = PremiumsProductNamer;
        }

        public int getPremiumsCount() {
            return PremiumsCount;
        }

        public void setPremiumsCount(int PremiumsCount) {
            this.PremiumsCount = PremiumsCount;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public String getBillDate() {
            return BillDate;
        }

        public void setBillDate(String BillDate) {
            this.BillDate = BillDate;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }
    }
}
