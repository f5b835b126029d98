/*
 * Holds a record count, a Code string, a Msg string and a list of ResultBaohuoBean rows. Each row
 * carries a product's code, name and picking units, two pairs of lower and upper limits, and
 * several operation fields. Every accessor stores or returns its field unchanged, with no checks
 * or defaults, so unset strings read null and unset numbers read 0. The outer object and its rows
 * share nothing except the list reference the outer object keeps.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BaoHuoUpperLowerLimitBean {

    /**
     * RecordCount is a separate int and is never compared with the size of Result here; left unset
     * it stays 0 even when Result holds rows.
     */
    private int RecordCount;

    private String Code;
    private String Msg;
    /**
     * Stored by reference: getResult returns the same list passed to setResult, so changes through
     * either side show on the other, and it is null until set.
     */
    private List<ResultBaohuoBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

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
     * Static nested, so rows can be created without an outer instance; each row is independent of
     * the others in the list.
     */
    public static class ResultBaohuoBean {

        private String ProductCode;
        private String ProductNameS;
        private int PickingUnits;
        /**
         * The Raw and Now limits are kept side by side as separate floats; nothing here enforces
         * lower not above upper, or ties the Now values to the Raw ones.
         */
        private float RawLowerLimit;
        private float RawUpperLimit;
        private float NowLowerLimit;
        private float NowUpperLimit;
        /**
         * The date strings are stored exactly as given, with no parsing or format check in this
         * class.
         */
        private String AdjustDate;
        private String Creator;
        private String OperateDate;
        private int OperateId;
        private String ID;
        private String OperateStatus;
        /**
         * An int, so an unset value reads 0 rather than null and cannot be told apart from an
         * explicit 0.
         */
        private int SourceSystem;
        private String OperateModel;

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getID() {
            return ID;
        }

        public void setID(String iD) {
            ID = iD;
        }

        public String getProductNameS() {
            return ProductNameS;
        }

        public void setProductNameS(String ProductNameS) {
            this.ProductNameS = ProductNameS;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public float getRawLowerLimit() {
            return RawLowerLimit;
        }

        public void setRawLowerLimit(float RawLowerLimit) {
            this.RawLowerLimit = RawLowerLimit;
        }

        public float getRawUpperLimit() {
            return RawUpperLimit;
        }

        public void setRawUpperLimit(float RawUpperLimit) {
            this.RawUpperLimit = RawUpperLimit;
        }

        public float getNowLowerLimit() {
            return NowLowerLimit;
        }

        public void setNowLowerLimit(float NowLowerLimit) {
            this.NowLowerLimit = NowLowerLimit;
        }

        public float getNowUpperLimit() {
            return NowUpperLimit;
        }

        public void setNowUpperLimit(float NowUpperLimit) {
            this.NowUpperLimit = NowUpperLimit;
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
