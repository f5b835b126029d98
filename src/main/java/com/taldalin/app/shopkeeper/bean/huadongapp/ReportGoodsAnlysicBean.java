/*
 * Holds a response with an error flag, an Object message and a DataBean that lists AnalyseTb rows
 * alongside TotalData totals. Each row has an id, a date string, two classifying strings, three
 * int counts, a double price and an Object price. The totals type mirrors those counts and prices
 * under Tal-prefixed names. Values pass through the accessors unchanged, and no code here derives
 * the totals from the rows.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.io.Serializable;
import java.util.List;

public class ReportGoodsAnlysicBean {

    /**
     * Defaults to false, so an unfilled response reads as having no error.
     */
    private boolean IsError;
    /**
     * Typed Object, so check the runtime type before casting it to a String or anything else.
     */
    private Object Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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
         * Stored and returned as the same list object without copying. Both lists are null until
         * set.
         */
        private List<TotalDataBean> TotalData;

        public List<AnalyseTbBean> getAnalyseTb() {
            return AnalyseTb;
        }

        /**
         * The assignment reaches the field only because the parameter's lower-case name differs
         * from the field AnalyseTb.
         */
        public void setAnalyseTb(List<AnalyseTbBean> analyseTb) {
            AnalyseTb = analyseTb;
        }

        public List<TotalDataBean> getTotalData() {
            return TotalData;
        }

        public void setTotalData(List<TotalDataBean> TotalData) {
            this.TotalData = TotalData;
        }


        private List<AnalyseTbBean> AnalyseTb;

        /**
         * Implementing Serializable lets a single row go through Java serialization on its own.
         * The outer bean, DataBean and TotalDataBean do not implement it, so serializing any of
         * them throws NotSerializableException. A row serializes only while SuggestBHTotalPrice
         * holds null or a Serializable value.
         */
        public static class AnalyseTbBean implements Serializable{

            private int ID;
            /**
             * Held as a String, with no date format parsed or checked.
             */
            private String CalcDate;
            private String ProductSort;
            private String ProductType;
            /**
             * The counts are ints that default to 0 when unset, the same as a real zero count.
             */
            private int BaoHuoCount;
            private int SuggestBaoHuoCount;
            private int T6SaleCount;
            /**
             * BaoHuoTotalPrice is a double while SuggestBHTotalPrice is an Object. The two cannot
             * be compared or summed until the Object value is checked and converted.
             */
            private double BaoHuoTotalPrice;
            private Object SuggestBHTotalPrice;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCalcDate() {
                return CalcDate;
            }

            public void setCalcDate(String CalcDate) {
                this.CalcDate = CalcDate;
            }

            public String getProductSort() {
                return ProductSort;
            }

            public void setProductSort(String ProductSort) {
                this.ProductSort = ProductSort;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public int getBaoHuoCount() {
                return BaoHuoCount;
            }

            public void setBaoHuoCount(int BaoHuoCount) {
                this.BaoHuoCount = BaoHuoCount;
            }

            public int getSuggestBaoHuoCount() {
                return SuggestBaoHuoCount;
            }

            public void setSuggestBaoHuoCount(int SuggestBaoHuoCount) {
                this.SuggestBaoHuoCount = SuggestBaoHuoCount;
            }

            public int getT6SaleCount() {
                return T6SaleCount;
            }

            public void setT6SaleCount(int T6SaleCount) {
                this.T6SaleCount = T6SaleCount;
            }

            public double getBaoHuoTotalPrice() {
                return BaoHuoTotalPrice;
            }

            public void setBaoHuoTotalPrice(double BaoHuoTotalPrice) {
                this.BaoHuoTotalPrice = BaoHuoTotalPrice;
            }

            public Object getSuggestBHTotalPrice() {
                return SuggestBHTotalPrice;
            }

            public void setSuggestBHTotalPrice(Object SuggestBHTotalPrice) {
                this.SuggestBHTotalPrice = SuggestBHTotalPrice;
            }
        }

        /**
         * Not Serializable, unlike AnalyseTbBean, so a totals record cannot go through Java
         * serialization.
         */
        public static class TotalDataBean {

            private int TalBaoHuo;
            private int TalSuggestBaoHuo;
            private int TalT6SaleCount;
            private double TalBaoHuoTotalPrice;
            /**
             * Object-typed like the row's SuggestBHTotalPrice. Null here can mean either never set
             * or set to null, and the bean cannot tell which.
             */
            private Object TalSuggestBHTotalPrice;

            public int getTalBaoHuo() {
                return TalBaoHuo;
            }

            public void setTalBaoHuo(int TalBaoHuo) {
                this.TalBaoHuo = TalBaoHuo;
            }

            public int getTalSuggestBaoHuo() {
                return TalSuggestBaoHuo;
            }

            public void setTalSuggestBaoHuo(int TalSuggestBaoHuo) {
                this.TalSuggestBaoHuo = TalSuggestBaoHuo;
            }

            public int getTalT6SaleCount() {
                return TalT6SaleCount;
            }

            public void setTalT6SaleCount(int TalT6SaleCount) {
                this.TalT6SaleCount = TalT6SaleCount;
            }

            public double getTalBaoHuoTotalPrice() {
                return TalBaoHuoTotalPrice;
            }

            public void setTalBaoHuoTotalPrice(double TalBaoHuoTotalPrice) {
                this.TalBaoHuoTotalPrice = TalBaoHuoTotalPrice;
            }

            public Object getTalSuggestBHTotalPrice() {
                return TalSuggestBHTotalPrice;
            }

            public void setTalSuggestBHTotalPrice(Object TalSuggestBHTotalPrice) {
                this.TalSuggestBHTotalPrice = TalSuggestBHTotalPrice;
            }
        }
    }
}
