/*
 * Holds a list of price-adjustment records. The outer object has a string code, a message, a
 * record count and a list of ResultBaohuoBean entries. Each entry gives a product's code and name,
 * its wholesale price, its retail price before and after adjustment, and operator and status
 * fields. Everything is stored and returned as set, and no price difference or count is computed
 * here.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BaoHuoAdjustPriceBean {

    private String Code;
    private String Msg;
    /**
     * Not derived from Result, so RecordCount 50 can sit beside a list of 10 entries; callers must
     * not assume the two match.
     */
    private int RecordCount;
    private List<ResultBaohuoBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    /**
     * The parameter is lowercase, so it does not shadow the capitalized field and needs no this.,
     * unlike the other setters, where this. is required.
     */
    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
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

    /**
     * One adjustment record. Its ints read 0 and its Strings read null until set.
     */
    public static class ResultBaohuoBean {

        /**
         * ID is a String while OperateId is an int, so the two identifiers are compared
         * differently.
         */
        private String ID;
        private String ProductCode;
        private String ProductNameS;
        /**
         * WholesalePrice, RawRetailPrice and NowRetailPrice are never compared here. A change from
         * 12.0 to 10.5 gives -1.5 only if the caller subtracts RawRetailPrice from NowRetailPrice
         * itself.
         */
        private float WholesalePrice;
        private float RawRetailPrice;
        private float NowRetailPrice;
        /**
         * AdjustDate and OperateDate are plain Strings, so ordering them is textual.
         */
        private String AdjustDate;
        private String Creator;
        private String OperateDate;
        private int OperateId;
        /**
         * A free-text String, so any value is accepted.
         */
        private String OperateStatus;
        private int SourceSystem;
        private String OperateModel;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductNameS() {
            return ProductNameS;
        }

        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
        }

        public float getWholesalePrice() {
            return WholesalePrice;
        }

        public void setWholesalePrice(float WholesalePrice) {
            this.WholesalePrice = WholesalePrice;
        }

        public float getRawRetailPrice() {
            return RawRetailPrice;
        }

        public void setRawRetailPrice(float RawRetailPrice) {
            this.RawRetailPrice = RawRetailPrice;
        }

        public float getNowRetailPrice() {
            return NowRetailPrice;
        }

        public void setNowRetailPrice(float NowRetailPrice) {
            this.NowRetailPrice = NowRetailPrice;
        }

        public String getAdjustDate() {
            return AdjustDate;
        }

        public void setAdjustDate(String AdjustDate) {
            this.AdjustDate = AdjustDate;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(String OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public int getSourceSystem() {
            return SourceSystem;
        }

        public void setSourceSystem(int SourceSystem) {
            this.SourceSystem = SourceSystem;
        }

        public String getOperateModel() {
            return OperateModel;
        }

        public void setOperateModel(String OperateModel) {
            this.OperateModel = OperateModel;
        }
    }


}
