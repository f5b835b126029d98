/*
 * Holds a record count, a code, a message and a list of ResultBean rows that combine fee fields
 * with product, quantity and amount fields. Each field has a plain getter and setter, except Price
 * and JinE, whose getters turn the stored double into a two-decimal string. Fee, GoodsTotal and
 * PriceTotal are returned as raw doubles, so one row mixes numeric and preformatted values.
 */
package com.taldalin.app.shopkeeper.bean;

import java.text.DecimalFormat;
import java.util.List;

public class GetMakeupDetailBillBean {

    /**
     * RecordCount is a separate value from Result, and no code here checks it against the list
     * size; until set, it reads 0 and the list reads null.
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

    /**
     * Every field defaults to null, 0 or 0.0 until its setter runs, and the getters put nothing in
     * place of missing values.
     */
    public static class ResultBean {
        private int ROWID;
        private String FeeName;
        private String FeeTypeCode;
        private String FeeTypeName;
        private String RefundTime;
        /**
         * Unlike the Fee in GetMakeupBillBean, this Fee is a double returned unformatted, so any
         * display rounding is up to the caller.
         */
        private double Fee;
        private String RefundStatus;
        private String DianHao;
        private String DanHao;
        private String BeiZhu;
        private String TianDanRiQi;
        private String CompanyCode;
        private String SystemCode;
        /**
         * ShuLiang is a string, not a number, so it passes through unchanged and no arithmetic
         * with Price is done here.
         */
        private String ShuLiang;
        private double Price;
        private String ProductCode;
        private String ProductName;
        private double JinE;
        private double GoodsTotal;
        private double PriceTotal;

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

        public String getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(String RefundTime) {
            this.RefundTime = RefundTime;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double Fee) {
            this.Fee = Fee;
        }

        public String getRefundStatus() {
            return RefundStatus;
        }

        public void setRefundStatus(String RefundStatus) {
            this.RefundStatus = RefundStatus;
        }

        public String getDianHao() {
            return DianHao;
        }

        public void setDianHao(String DianHao) {
            this.DianHao = DianHao;
        }

        public String getDanHao() {
            return DanHao;
        }

        public void setDanHao(String DanHao) {
            this.DanHao = DanHao;
        }

        public String getBeiZhu() {
            return BeiZhu;
        }

        public void setBeiZhu(String BeiZhu) {
            this.BeiZhu = BeiZhu;
        }

        public String getTianDanRiQi() {
            return TianDanRiQi;
        }

        public void setTianDanRiQi(String TianDanRiQi) {
            this.TianDanRiQi = TianDanRiQi;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getSystemCode() {
            return SystemCode;
        }

        public void setSystemCode(String SystemCode) {
            this.SystemCode = SystemCode;
        }

        public String getShuLiang() {
            return ShuLiang;
        }

        public void setShuLiang(String ShuLiang) {
            this.ShuLiang = ShuLiang;
        }

        /**
         * Returns Price through the "0.00" pattern, with two decimals, half-even rounding, no
         * grouping and a separator from the default locale. So 12.5 gives "12.50", 7.999 gives
         * "8.00" and an unset price gives "0.00".
         */
        public String getPrice() {
            return new DecimalFormat("0.00").format(Price);
        }

        public void setPrice(double Price) {
            this.Price = Price;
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
         * JinE is formatted the same way, so 1999.996 gives "2000.00" and -3.2 gives "-3.20"; no
         * getter exposes the raw number.
         */
        public String getJinE() {
            return new DecimalFormat("0.00").format(JinE);
        }

        public void setJinE(double JinE) {
            this.JinE = JinE;
        }

        /**
         * GoodsTotal and PriceTotal come back as raw doubles with no rounding, unlike Price and
         * JinE above.
         */
        public double getGoodsTotal() {
            return GoodsTotal;
        }

        public void setGoodsTotal(double GoodsTotal) {
            this.GoodsTotal = GoodsTotal;
        }

        public double getPriceTotal() {
            return PriceTotal;
        }

        public void setPriceTotal(double PriceTotal) {
            this.PriceTotal = PriceTotal;
        }
    }
}
