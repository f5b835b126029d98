/*
 * Holds a code, a message and one ResultBean, which holds two lists: DaySaleBean rows keyed by a
 * SaleDay string and MonthSaleBean rows keyed by a SaleMonth string. All fields are plain
 * getter/setter pairs with no checks or conversion. Reaching a day row therefore takes
 * getResult().getDaySale().get(i), and each step can be null if its setter never ran.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetMemberSaleData {
    /**
     * Result is a single object rather than a list. Until setResult runs it is null, and a caller
     * that goes straight to getDaySale will throw a NullPointerException.
     */
    private ResultBean  Result;

    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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

    /**
     * The two lists are independent: nothing here keeps day and month rows in step or in order,
     * and either may be null while the other is set.
     */
    public static class ResultBean {
        private List<DaySaleBean> DaySale;
        private List<MonthSaleBean> MonthSale;

        public List<DaySaleBean> getDaySale() {
            return DaySale;
        }

        public void setDaySale(List<DaySaleBean> DaySale) {
            this.DaySale = DaySale;
        }

        public List<MonthSaleBean> getMonthSale() {
            return MonthSale;
        }

        public void setMonthSale(List<MonthSaleBean> MonthSale) {
            this.MonthSale = MonthSale;
        }

        /**
         * Day rows carry ratio fields that month rows lack, and month rows carry MemberNum and
         * Member_rjcs that day rows lack. The shared names MemberSaleMoney, MemberCome and
         * BaoHuoScore are separate fields in each class.
         */
        public static class DaySaleBean {

            /**
             * SaleDay is a string that is never parsed here, so any ordering by date depends on
             * its text form.
             */
            private String SaleDay;
            private double MemberSaleMoney;
            private double MemberSaleRatio;
            private double MemberCome;
            private double MemberComeRatio;
            private double BaoHuoScore;

            public String getSaleDay() {
                return SaleDay;
            }

            public void setSaleDay(String SaleDay) {
                this.SaleDay = SaleDay;
            }

            public double getMemberSaleMoney() {
                return MemberSaleMoney;
            }

            public void setMemberSaleMoney(double MemberSaleMoney) {
                this.MemberSaleMoney = MemberSaleMoney;
            }

            public double getMemberSaleRatio() {
                return MemberSaleRatio;
            }

            public void setMemberSaleRatio(double MemberSaleRatio) {
                this.MemberSaleRatio = MemberSaleRatio;
            }

            public double getMemberCome() {
                return MemberCome;
            }

            public void setMemberCome(double MemberCome) {
                this.MemberCome = MemberCome;
            }

            public double getMemberComeRatio() {
                return MemberComeRatio;
            }

            public void setMemberComeRatio(double MemberComeRatio) {
                this.MemberComeRatio = MemberComeRatio;
            }

            public double getBaoHuoScore() {
                return BaoHuoScore;
            }

            public void setBaoHuoScore(double BaoHuoScore) {
                this.BaoHuoScore = BaoHuoScore;
            }
        }

        public static class MonthSaleBean {

            private String SaleMonth;
            private double MemberSaleMoney;
            private double MemberCome;
            private double BaoHuoScore;
            /**
             * MemberNum is a double rather than an int, so a whole count still arrives as, for
             * example, 12.0.
             */
            private double MemberNum;
            private double Member_rjcs;

            public String getSaleMonth() {
                return SaleMonth;
            }

            public void setSaleMonth(String SaleMonth) {
                this.SaleMonth = SaleMonth;
            }

            public double getMemberSaleMoney() {
                return MemberSaleMoney;
            }

            public void setMemberSaleMoney(double MemberSaleMoney) {
                this.MemberSaleMoney = MemberSaleMoney;
            }

            public double getMemberCome() {
                return MemberCome;
            }

            public void setMemberCome(double MemberCome) {
                this.MemberCome = MemberCome;
            }

            public double getBaoHuoScore() {
                return BaoHuoScore;
            }

            public void setBaoHuoScore(double BaoHuoScore) {
                this.BaoHuoScore = BaoHuoScore;
            }

            public double getMemberNum() {
                return MemberNum;
            }

            public void setMemberNum(double MemberNum) {
                this.MemberNum = MemberNum;
            }

            public double getMember_rjcs() {
                return Member_rjcs;
            }

            public void setMember_rjcs(double Member_rjcs) {
                this.Member_rjcs = Member_rjcs;
            }
        }
    }
}
