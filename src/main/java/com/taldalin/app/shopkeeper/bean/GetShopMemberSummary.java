/*
 * Holds a member summary reply: a Code, a Msg and a Result. Result groups three parts: age group
 * ratios as floats, male and female ratios as doubles, and a list of hot-selling categories, each
 * with a ranking and a name. Only the category name getter changes its value, by trimming it.
 * Every other accessor stores or returns its field unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetShopMemberSummary {

    private String Code;
    private String Msg;
    private ResultBean Result;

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

    public static class ResultBean {

        /**
         * Age, Sex and HotSale are each null until set. Their getters return the stored references
         * directly.
         */
        private AgeBean Age;
        private SexBean Sex;
        private List<HotSaleBaohuoBean> HotSale;

        public SexBean getSex() {
            return Sex;
        }

        public void setSex(SexBean Sex) {
            this.Sex = Sex;
        }

        public AgeBean getAge() {
            return Age;
        }

        public void setAge(AgeBean Age) {
            this.Age = Age;
        }

        public List<HotSaleBaohuoBean> getHotSale() {
            return HotSale;
        }

        public void setHotSale(List<HotSaleBaohuoBean> HotSale) {
            this.HotSale = HotSale;
        }

        /**
         * Holds seven float ratios, one for each age group. Nothing here checks their range or
         * whether they add up to a total.
         */
        public static class AgeBean {

            private float After50Ratio;
            private float After60Ratio;
            private float After70Ratio;
            private float After80Ratio;
            private float After90Ratio;
            private float After00Ratio;
            private float After10Ratio;

            public float getAfter50Ratio() {
                return After50Ratio;
            }

            public void setAfter50Ratio(float After50Ratio) {
                this.After50Ratio = After50Ratio;
            }

            public float getAfter60Ratio() {
                return After60Ratio;
            }

            public void setAfter60Ratio(float After60Ratio) {
                this.After60Ratio = After60Ratio;
            }

            public float getAfter70Ratio() {
                return After70Ratio;
            }

            public void setAfter70Ratio(float After70Ratio) {
                this.After70Ratio = After70Ratio;
            }

            public float getAfter80Ratio() {
                return After80Ratio;
            }

            public void setAfter80Ratio(float After80Ratio) {
                this.After80Ratio = After80Ratio;
            }

            public float getAfter90Ratio() {
                return After90Ratio;
            }

            public void setAfter90Ratio(float After90Ratio) {
                this.After90Ratio = After90Ratio;
            }

            public float getAfter00Ratio() {
                return After00Ratio;
            }

            public void setAfter00Ratio(float After00Ratio) {
                this.After00Ratio = After00Ratio;
            }

            public float getAfter10Ratio() {
                return After10Ratio;
            }

            public void setAfter10Ratio(float After10Ratio) {
                this.After10Ratio = After10Ratio;
            }
        }

        public static class SexBean {

            /**
             * These ratios use double, while the AgeBean ratios use float, so values from the two
             * groups carry different precision.
             */
            private double FemaleRatio;
            private double MaleRatio;

            public double getMaleRatio() {
                return MaleRatio;
            }

            public void setMaleRatio(double MaleRatio) {
                this.MaleRatio = MaleRatio;
            }

            public double getFemaleRatio() {
                return FemaleRatio;
            }

            public void setFemaleRatio(double FemaleRatio) {
                this.FemaleRatio = FemaleRatio;
            }
        }

        /**
         * One hot-sale category. Ranking is an int that reads 0 until set.
         */
        public static class HotSaleBaohuoBean {

            private int Ranking;
            private String SortName;

            public int getRanking() {
                return Ranking;
            }

            public void setRanking(int Ranking) {
                this.Ranking = Ranking;
            }

            public String getSortName() {
                // The name is trimmed with no null check, so this getter throws
                // NullPointerException when SortName was never set or was set to null.
                return SortName.trim();
            }

            public void setSortName(String SortName) {
                this.SortName = SortName;
            }
        }
    }
}
