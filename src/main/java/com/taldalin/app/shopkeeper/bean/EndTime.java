/*
 * Wraps one ResultBean product record together with a Code string. Code and Result are independent
 * fields, and nothing here ties one to the other. Result reads null when unset, so check getResult
 * before reading its fields.
 */
package com.taldalin.app.shopkeeper.bean;

public class EndTime {
    private ResultBean Result;
    private String Code;

    public ResultBean getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Product record with name, specifications, bar and product codes, unit, Residue and ValidDays
     * as strings, and LimitDay as an int.
     */
    public static class ResultBean {
        private String ProductName;
        private String ProductSpecifications;
        private String BarCode;
        private String ProductCode;
        private String MUnit;
        private String Residue;
        private String ValidDays;
        /**
         * The only numeric field here; it reads 0 when unset, whereas the string fields read null.
         */
        private int LimitDay;

        public String getProductName() {
            return ProductName;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public String getBarCode() {
            return BarCode;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public String getMUnit() {
            return MUnit;
        }

        public String getResidue() {
            return Residue;
        }

        public String getValidDays() {
            return ValidDays;
        }

        public int getLimitDay() {
            return LimitDay;
        }
    }
}
