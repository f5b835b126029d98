/*
 * Describes a paged list response: an error flag and message, then a Data block with a total and a
 * list of rows. Each row carries product, quantity, price, vendor, company, status text and time
 * fields. Unlike the cart rows, quantities and prices are kept as strings, and most string getters
 * return "" for null and trim surrounding whitespace. The two time getters only swap "T" for a
 * space and leave the stored field untouched. Operator and RefuseReason are returned raw, and
 * VendorName is null-guarded but not trimmed.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationOrderListBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A lowercase field, unlike Rows; it reads 0 when unset and is not checked against the
         * list size.
         */
        private int total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One row; its getters compute their result on every call and never write back to the
         * fields, so repeated reads always return the same value.
         */
        public static class RowsBean {

            private int ROWID;
            private String ShopCode;
            private int OperateId;
            private String Operator;
            private  String company;
            private String ProductCode;
            /**
             * PickingUnits, Number and Price are strings here, while the cart row keeps them as
             * numbers. Arithmetic therefore needs parsing, and it must allow for the "" the
             * getters return for null.
             */
            private String PickingUnits;
            private String Number;
            private String ALCQTY;
            private String BaoHuoModule;
            private String Price;
            private String OperateDate;
            private String RefuseReason;
            private String BaoHuoType;
            private int GID;
            private String CODE;
            private String NAME;
            private String SPEC;
            private String SORT;
            private String MUNIT;
            private String WHSPRC;
            private String RTLPRC;
            private String QPC;
            private String VendorName;
            private String CompanyCode;
            private String CarateTime;

            public String getRefuseReason() {
                return RefuseReason;
            }

            public void setRefuseReason(String refuseReason) {
                // The parameter name is lowercase, so the unqualified name on the left refers to
                // the field without needing this.
                RefuseReason = refuseReason;
            }

            public String getOperator() {
                // Returned without a null check, so it may be null, unlike most getters in this
                // row.
                return Operator;
            }

            public void setOperator(String operator) {
                Operator = operator;
            }

            public String getOperateDate() {
                // Works on a copy: every "T" becomes a space and any text after a dot is kept, so
                // "aTb.5" returns "a b.5". The field is not rewritten, and null becomes "".
                return  OperateDate==null?"":OperateDate.replace("T"," ");
            }

            public void setOperateDate(String operateDate) {
                OperateDate = operateDate;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }



            public String getProductCode() {
                // Null becomes "", and otherwise leading and trailing whitespace is removed, so "
                // 0012 " gives "0012"; the trimmed getters below follow the same pattern.
                return ProductCode==null?"":ProductCode.trim();
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getPickingUnits() {
                return PickingUnits==null?"":PickingUnits.trim();
            }

            public void setPickingUnits(String PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public String getNumber() {
                return Number==null?"":Number.trim();
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getBaoHuoModule() {
                return BaoHuoModule==null?"":BaoHuoModule.trim();
            }

            public void setBaoHuoModule(String BaoHuoModule) {
                this.BaoHuoModule = BaoHuoModule;
            }

            public String getBaoHuoType() {
                return BaoHuoType==null?"":BaoHuoType.trim();
            }

            public void setBaoHuoType(String BaoHuoType) {
                this.BaoHuoType = BaoHuoType;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }

            public String getPrice() {
                // Returns text, so " 3.50 " comes back as "3.50" and any number parsing is left to
                // the caller.
                return Price==null?"":Price.trim();
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getShopCode() {
                return ShopCode==null?"":ShopCode.trim();
            }

            public void setShopCode(String ShopCode) {
                this.ShopCode = ShopCode;
            }

            public String getCompanyCode() {
                return CompanyCode==null?"":CompanyCode.trim();
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getCarateTime() {
                // Applies the same conversion as getOperateDate, on a copy, so the stored time
                // keeps its original form.
                return CarateTime==null?"":CarateTime.replace("T"," ");
            }

            public void setCarateTime(String CarateTime) {
                this.CarateTime = CarateTime;
            }

            public String getVendorName() {
                // Null-guarded but not trimmed, so surrounding spaces in the stored value are
                // kept.
                return VendorName==null?"":VendorName;
            }

            public void setVendorName(String VendorName) {
                this.VendorName = VendorName;
            }

            public int getGID() {
                // A primitive int that reads 0 when unset, so it cannot return "" the way the
                // string getters do.
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getCODE() {
                return CODE==null?"":CODE.trim();
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME==null?"":NAME.trim();
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSPEC() {
                return SPEC==null?"":SPEC.trim();
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getSORT() {
                return SORT==null?"":SORT.trim();
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getMUNIT() {
                return MUNIT==null?"":MUNIT.trim();
            }

            public void setMUNIT(String MUNIT) {
                this.MUNIT = MUNIT;
            }

            public String getALCQTY() {
                return ALCQTY==null?"":ALCQTY.trim();
            }

            public void setALCQTY(String ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public String getWHSPRC() {
                return WHSPRC==null?"":WHSPRC.trim();
            }

            public void setWHSPRC(String WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public String getRTLPRC() {
                return RTLPRC ==null?"": RTLPRC.trim();
            }

            public void setRTLPRC(String RTLPRC) {
                this.RTLPRC = RTLPRC;
            }

            public String getQPC() {
                return QPC==null?"":QPC.trim();
            }

            public void setQPC(String QPC) {
                this.QPC = QPC;
            }

            public String getCompany() {
                // A field separate from CompanyCode; both getters return trimmed text, or "" for
                // null.
                return company==null?"":company.trim();
            }

            public void setCompany(String company) {
                this.company = company;
            }
        }
    }
}
