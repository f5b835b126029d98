/*
 * Plain data holder for a response with a string Code, a Msg, a RecordCount and a list of
 * ResultBean entries describing items through names, codes, units, prices, recommended bounds,
 * stock and sales. Every String getter in ResultBean returns an empty string for null and
 * otherwise the trimmed value, so callers never see null or edge whitespace from them. Numeric
 * getters return the stored number, or 0 when it was never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouProduct {

    private String Code;
    private String Msg;
    /**
     * Set separately from Result, so it can differ from the size of the list and nothing here
     * reconciles the two.
     */
    private int RecordCount;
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
        private int ID;
        private String DTname;
        private String NAME;
        private String ProductCode;
        private String SPEC;
        private String MUNIT;
        private String ALCQTY;
        /**
         * WHSPRC is text here, unlike the float Wholesale and RTLPRC fields, so numeric use
         * requires parsing, e.g. a stored " 12.5 " comes back from getWHSPRC as "12.5", ready for
         * Float.parseFloat.
         */
        private String WHSPRC;
        private float Wholesale;
        private float RTLPRC;
        /**
         * RecommendCeiling and RecommendLimit are both ints that default to 0, and nothing here
         * checks their order against each other.
         */
        private int RecommendCeiling;
        private int RecommendLimit;
        private int StockNumber;
        /**
         * DistributionNum is held as text while StockNumber is an int, so comparing them requires
         * parsing the trimmed DistributionNum first.
         */
        private String DistributionNum;
        private float MonthlySales;
        private double SingleStoreSales;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getDTname() {
            // Null yields "", otherwise leading and trailing whitespace is removed, e.g. "  Shelf
            // A " becomes "Shelf A"; the field itself keeps the untrimmed value that setDTname
            // stored.
            return DTname!=null?DTname.trim():"";
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        public String getNAME() {
            return NAME!=null?NAME.trim():"";
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getProductCode() {
            return ProductCode!=null?ProductCode.trim():"";
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getSPEC() {
            return SPEC!=null?SPEC.trim():"";
        }

        public void setSPEC(String SPEC) {
            this.SPEC = SPEC;
        }

        public String getMUNIT() {
            return MUNIT!=null?MUNIT.trim():"";
        }

        public void setMUNIT(String MUNIT) {
            this.MUNIT = MUNIT;
        }

        public String getALCQTY() {
            return ALCQTY!=null?ALCQTY.trim():"";
        }

        public void setALCQTY(String ALCQTY) {
            this.ALCQTY = ALCQTY;
        }

        public String getWHSPRC() {
            return WHSPRC!=null?WHSPRC.trim():"";
        }

        public void setWHSPRC(String WHSPRC) {
            this.WHSPRC = WHSPRC;
        }

        public float getWholesale() {
            return Wholesale;
        }

        public void setWholesale(float Wholesale) {
            this.Wholesale = Wholesale;
        }

        public float getRTLPRC() {
            return RTLPRC;
        }

        public void setRTLPRC(float RTLPRC) {
            this.RTLPRC = RTLPRC;
        }

        public int getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(int RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public int getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(int RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public int getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(int StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getDistributionNum() {
            return DistributionNum!=null?DistributionNum.trim():"";
        }

        public void setDistributionNum(String DistributionNum) {
            this.DistributionNum = DistributionNum;
        }

        public float getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(float MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        /**
         * The field is a double but this setter takes a float, which Java widens on assignment; a
         * caller holding a double must cast it to float first, keeping only about seven
         * significant digits, so 1234.5678901 arrives as roughly 1234.5679.
         */
        public void setSingleStoreSales(float SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }
    }
}
