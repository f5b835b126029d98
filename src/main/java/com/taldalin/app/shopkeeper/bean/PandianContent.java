/*
 * Holds a reply of a record count, a Code and Msg pair and a list of ResultBean rows, where each
 * row carries product text fields plus two flags with their own initial values: an int isPandian
 * and a boolean isRequest. Rows can be built only through the ten-argument constructor, which
 * fills ten fields and leaves the rest null until their setters run. Every numeric-looking value
 * except ProductGID and isPandian is a String, so any arithmetic needs parsing by the caller.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 盘点内容
 */

public class PandianContent {

    /**
     * Defaults to 0 and is set apart from Result, so it need not equal the list size.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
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

    public static class ResultBean {
         // 是否盘点过
         private int isPandian=0;
        private String ID;
        private String Orderno;
        private String Sort;
        private String SortName;
        private String ProductCode;
        private String Name;
        private int ProductGID;
        private String Code2;
        private String SPEC;
        private String WHSPRC;
        private String OldInv;
        private String OldPrice;
        private String Inv;
        private String Price;
        private String BepInv;
        private String BepPrice;
        private String OperateId;
        private String Cls;
        private String RtlPrc;

        /**
         * isRequest is declared below these accessors and starts false; its initializer runs
         * before the constructor body, which never touches it, so every new row starts with
         * isRequest false.
         */
        public boolean isRequest() {
            return isRequest;
        }

        public void setRequest(boolean request) {
            isRequest = request;
        }

        private boolean isRequest = false;
        private String ISDISP;

        /**
         * The parameter order (orderno first, then ID) differs from the field order, so swapping
         * the first two arguments compiles silently and mixes up the two values. Fields not listed
         * here, such as Sort, Price, OldInv and Cls, stay null, and ProductGID stays 0. The
         * isPandian argument replaces the field's initial 0. Declaring this constructor removes
         * Java's implicit no-argument one, so rows can only be created with all ten arguments.
         */
        public ResultBean(String orderno, String ID, String productCode, String name, String code2, String SPEC, String WHSPRC, String inv,int isPandian,String isDISP) {
            this.ID = ID;
            this.Orderno=orderno;
            this.ProductCode=productCode;
            this.Name=name;
            this.Code2=code2;
            this.SPEC=SPEC;
            this.WHSPRC=WHSPRC;
            this.Inv=inv;
            this.isPandian=isPandian;
            this.ISDISP=isDISP;
        }

        /**
         * isPandian is an int, not a boolean, so values other than 0 and 1 are stored as given;
         * nothing here limits its range.
         */
        public int getIsPandian() {
            return isPandian;
        }

        public void setIsPandian(int isPandian) {
            this.isPandian = isPandian;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderno() {
            return Orderno;
        }

        public void setOrderno(String orderno) {
            Orderno = orderno;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String sort) {
            Sort = sort;
        }

        public String getSortName() {
            return SortName;
        }

        public void setSortName(String sortName) {
            SortName = sortName;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getProductGID() {
            return ProductGID;
        }

        public void setProductGID(int productGID) {
            ProductGID = productGID;
        }

        public String getCode2() {
            return Code2;
        }

        public void setCode2(String code2) {
            Code2 = code2;
        }

        public String getSPEC() {
            return SPEC;
        }

        public void setSPEC(String SPEC) {
            this.SPEC = SPEC;
        }

        public String getWHSPRC() {
            return WHSPRC;
        }

        public void setWHSPRC(String WHSPRC) {
            this.WHSPRC = WHSPRC;
        }

        public String getOldInv() {
            return OldInv;
        }

        public void setOldInv(String oldInv) {
            OldInv = oldInv;
        }

        public String getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(String oldPrice) {
            OldPrice = oldPrice;
        }

        public String getInv() {
            return Inv;
        }

        public void setInv(String inv) {
            Inv = inv;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getBepInv() {
            return BepInv;
        }

        public void setBepInv(String bepInv) {
            BepInv = bepInv;
        }

        public String getBepPrice() {
            return BepPrice;
        }

        public void setBepPrice(String bepPrice) {
            BepPrice = bepPrice;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String operateId) {
            OperateId = operateId;
        }

        public String getCls() {
            return Cls;
        }

        public void setCls(String cls) {
            Cls = cls;
        }

        public String getRtlPrc() {
            return RtlPrc;
        }

        public void setRtlPrc(String rtlPrc) {
            RtlPrc = rtlPrc;
        }

        /**
         * Maps null to an empty string so callers can use equals or length on the result without a
         * null check; for example a row built with isDISP null returns "", while "1" comes back
         * unchanged. No other getter in this class does this substitution.
         */
        public String getISDISP() {
            return ISDISP==null?"":ISDISP;
        }

        public void setISDISP(String ISDISP) {
            this.ISDISP = ISDISP;
        }
    }
}
