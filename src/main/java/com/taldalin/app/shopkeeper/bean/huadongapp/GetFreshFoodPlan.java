/*
 * Describes a response made of an error flag, a String message and a DataBean that carries two
 * lists: per-row analysis records in AnalyseTbBean and total records in TotalDataBean. The classes
 * only store and return values. Nothing computes totals from rows or checks that the two lists
 * agree. Rows here are built through a constructor that fills the date and every category column.
 * The rows in GetFreshFoodPlanBean have no such constructor, and that class types its message as
 * Object.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

public class GetFreshFoodPlan {

    /**
     * Defaults to false, so a response whose flag was never set reads as a success. Check Data for
     * null as well.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError so the boolean field IsError pairs with setIsError under the is-prefix
     * accessor convention.
     */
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

    /**
     * Lists are stored and returned by reference with no copy, so a caller that adds to the list
     * from getAnalyseTb changes this DataBean's contents. Both lists are null until set.
     */
    public static class DataBean {
        private List<TotalDataBean> TotalData;

        public List<AnalyseTbBean> getAnalyseTb() {
            return AnalyseTb;
        }

        /**
         * The parameter is lower-case analyseTb and the field is AnalyseTb. Java names are
         * case-sensitive, so the bare assignment reaches the field. Renaming the parameter to
         * AnalyseTb would make this line assign the parameter to itself and leave the field null.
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


        /**
         * Declared after the accessors that use it. Field position in the class does not affect
         * these methods.
         */
        private List<AnalyseTbBean> AnalyseTb;


        public static class AnalyseTbBean {

            /**
             * The constructor does not set ROWID, companycode or storecode. Rows built with it
             * have ROWID 0 and null codes until those setters are called.
             */
            private int ROWID;
            private String companycode;
            private String storecode;
            private String rq;
            /**
             * Every metric and category value is a String. Numeric work needs parsing by the
             * caller, which must also handle null and text that is not a number.
             */
            private String 销售额;
            private String 报废额;
            private String 来客数;
            private String 客单价;
            private String 盒饭;
            private String 饭团;
            private String 寿司;
            private String 三明治;
            private String 面;
            private String 粥;
            private String 微波炉类;
            private String 面包;
            private String 甜品;
            private String 现制饮品类;
            private String 关东煮;
            private String 蒸包;

            /**
             * The parameter order differs from the field order: 粥 follows 三明治, and 面 is the last
             * argument. Positional calls must follow this signature, so the 10th argument lands in
             * 粥 and the 17th in 面. Declaring this constructor removes the implicit no-argument
             * one, so new AnalyseTbBean() does not compile.
             */
            public AnalyseTbBean(String rq, String 销售额, String 报废额, String 来客数, String 客单价, String 盒饭, String 饭团, String 寿司, String 三明治, String 粥, String 微波炉类, String 面包, String 甜品, String 现制饮品类, String 关东煮, String 蒸包, String 面) {
                this.rq = rq;
                this.销售额 = 销售额;
                this.报废额 = 报废额;
                this.来客数 = 来客数;
                this.客单价 = 客单价;
                this.盒饭 = 盒饭;
                this.饭团 = 饭团;
                this.寿司 = 寿司;
                this.三明治 = 三明治;
                this.粥 = 粥;
                this.微波炉类 = 微波炉类;
                this.面包 = 面包;
                this.甜品 = 甜品;
                this.现制饮品类 = 现制饮品类;
                this.关东煮 = 关东煮;
                this.蒸包 = 蒸包;
                this.面 = 面;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getCompanycode() {
                return companycode;
            }

            public void setCompanycode(String companycode) {
                this.companycode = companycode;
            }

            public String getStorecode() {
                return storecode;
            }

            public void setStorecode(String storecode) {
                this.storecode = storecode;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String get销售额() {
                return 销售额;
            }

            public void set销售额(String 销售额) {
                this.销售额 = 销售额;
            }

            public String get报废额() {
                return 报废额;
            }

            public void set报废额(String 报废额) {
                this.报废额 = 报废额;
            }

            public String get来客数() {
                return 来客数;
            }

            public void set来客数(String 来客数) {
                this.来客数 = 来客数;
            }

            public String get客单价() {
                return 客单价;
            }

            public void set客单价(String 客单价) {
                this.客单价 = 客单价;
            }

            public String get盒饭() {
                return 盒饭;
            }

            public void set盒饭(String 盒饭) {
                this.盒饭 = 盒饭;
            }

            public String get饭团() {
                return 饭团;
            }

            public void set饭团(String 饭团) {
                this.饭团 = 饭团;
            }

            public String get寿司() {
                return 寿司;
            }

            public void set寿司(String 寿司) {
                this.寿司 = 寿司;
            }

            public String get三明治() {
                return 三明治;
            }

            public void set三明治(String 三明治) {
                this.三明治 = 三明治;
            }

            public String get粥() {
                return 粥;
            }

            public void set粥(String 粥) {
                this.粥 = 粥;
            }

            public String get微波炉类() {
                return 微波炉类;
            }

            public void set微波炉类(String 微波炉类) {
                this.微波炉类 = 微波炉类;
            }

            public String get面包() {
                return 面包;
            }

            public void set面包(String 面包) {
                this.面包 = 面包;
            }

            public String get甜品() {
                return 甜品;
            }

            public void set甜品(String 甜品) {
                this.甜品 = 甜品;
            }

            public String get现制饮品类() {
                return 现制饮品类;
            }

            public void set现制饮品类(String 现制饮品类) {
                this.现制饮品类 = 现制饮品类;
            }

            public String get关东煮() {
                return 关东煮;
            }

            public void set关东煮(String 关东煮) {
                this.关东煮 = 关东煮;
            }

            public String get蒸包() {
                return 蒸包;
            }

            public void set蒸包(String 蒸包) {
                this.蒸包 = 蒸包;
            }

            public String get面() {
                return 面;
            }

            public void set面(String 面) {
                this.面 = 面;
            }
        }

        /**
         * Holds two double totals that default to 0.0. Nothing here derives them from the
         * AnalyseTb rows.
         */
        public static class TotalDataBean {

            private double saleTotal;
            private double uselessTotal;

            public double getSaleTotal() {
                return saleTotal;
            }

            public void setSaleTotal(double saleTotal) {
                this.saleTotal = saleTotal;
            }

            public double getUselessTotal() {
                return uselessTotal;
            }

            public void setUselessTotal(double uselessTotal) {
                this.uselessTotal = uselessTotal;
            }
        }
    }
}
