/*
 * Holds a record count, a code, a message and a list of ResultBean rows, each row carrying ids,
 * names, times and two fee amounts. Every field has a plain getter and setter except the two fee
 * amounts. Their setters take numbers, but their getters return the values as text rounded to two
 * decimals, so callers see display strings rather than values they can add up.
 */
package com.taldalin.app.shopkeeper.bean;

import java.text.DecimalFormat;
import java.util.List;

public class GetMakeupBillBean {

    /**
     * RecordCount is stored apart from Result, and nothing here ties it to the list's size; until
     * set, it reads 0 and Result reads null.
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
        private int ROWID;
        private String FeeName;
        private String VerifyTime;
        private String RefundBillNO;
        private String FeeTypeCode;
        private String FeeTypeName;
        private String ProductCode;
        private String ProductName;
        private String DetailRemark;
        private float Fee;
        private double FeeTotal;
        private String RefundStatus;
        private String RefundTime;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public String getFeeName() {
            return FeeName;
        }

        public void setFeeName(String FeeName) {
            this.FeeName = FeeName;
        }

        public String getVerifyTime() {
            return VerifyTime;
        }

        public void setVerifyTime(String VerifyTime) {
            this.VerifyTime = VerifyTime;
        }

        public String getRefundBillNO() {
            return RefundBillNO;
        }

        public void setRefundBillNO(String RefundBillNO) {
            this.RefundBillNO = RefundBillNO;
        }

        public String getFeeTypeCode() {
            return FeeTypeCode;
        }

        public void setFeeTypeCode(String FeeTypeCode) {
            this.FeeTypeCode = FeeTypeCode;
        }

        public String getFeeTypeName() {
            return FeeTypeName;
        }

        public void setFeeTypeName(String FeeTypeName) {
            this.FeeTypeName = FeeTypeName;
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

        public String getDetailRemark() {
            return DetailRemark;
        }

        public void setDetailRemark(String DetailRemark) {
            this.DetailRemark = DetailRemark;
        }

        /**
         * Formats with the pattern "0.00": at least one integer digit, exactly two decimals, no
         * grouping and half-even rounding. So 3.456f gives "3.46", 0.5f gives "0.50" and 1234.5f
         * gives "1234.50". The float is widened to double first, yet 0.1f still prints "0.10". The
         * decimal separator follows the default locale, so it can be a comma.
         */
        public String getFee() {
            return new DecimalFormat("0.00").format(Fee);
        }

        public void setFee(float Fee) {
            this.Fee = Fee;
        }

        /**
         * Uses the same "0.00" formatting for the double total. With half-even rounding an exact
         * tie such as 2.125 gives "2.12", not "2.13", and an unset total gives "0.00".
         */
        public String getFeeTotal() {
            return new DecimalFormat("0.00").format(FeeTotal);
        }

        public void setFeeTotal(double FeeTotal) {
            this.FeeTotal = FeeTotal;
        }

        public String getRefundStatus() {
            return RefundStatus;
        }

        public void setRefundStatus(String RefundStatus) {
            this.RefundStatus = RefundStatus;
        }

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }
    }
}
