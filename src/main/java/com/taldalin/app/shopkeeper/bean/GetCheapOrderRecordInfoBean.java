/*
 * Holds a decoded response whose Data is a flat list of per-product records, with no wrapper count
 * between the response and the rows. Unlike the string-heavy day-sales rows, the figures here are
 * typed as int and double, so they come out ready for arithmetic. The bean itself computes
 * nothing.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetCheapOrderRecordInfoBean {
    /**
     * Message :
     * IsError : false
     * Data : [{"ProductCode":"014139","BaoHuoNum":20,"SingleStoreSales":0,"SurroundSalePrice":0,"SurroundDailSales":0,"SurroundMonthSales":171,"MonthlySales":744.8,"isoperate":1}]
     */

    private String Message;
    private boolean IsError;
    /**
     * Null until setData is called; the getter returns the stored list itself.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * ProductCode : 014139
         * BaoHuoNum : 20
         * SingleStoreSales : 0
         * SurroundSalePrice : 0
         * SurroundDailSales : 0
         * SurroundMonthSales : 171
         * MonthlySales : 744.8
         * isoperate : 1
         */

        private String ProductCode;
        /**
         * An int, so an absent value reads as 0, the same as a real zero.
         */
        private int BaoHuoNum;
        /**
         * The sales figures are doubles, and a value such as the sample's 744.8 has no exact
         * binary form. Sums of several can pick up tiny rounding errors, so display should format
         * to a fixed number of decimals.
         */
        private double SingleStoreSales;
        private double SurroundSalePrice;
        private double SurroundDailSales;
        private double SurroundMonthSales;
        private double MonthlySales;
        /**
         * An int flag, 1 in the sample. The bean accepts any int and gives no meaning to other
         * values.
         */
        private int isoperate;


        /**
         * ProductCode is text, so leading zeros survive. The sample's "014139" would become 14139
         * if parsed as an int and would then no longer match the code.
         */
        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public double getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(double SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public double getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(double SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        public double getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(double SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

        public double getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(double MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }
    }
}
