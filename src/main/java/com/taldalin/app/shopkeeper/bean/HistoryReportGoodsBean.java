/*
 * Holds an error flag, a message and Data, whose Result carries a Main list. Each MainBean gives a
 * DealCnt count, a BaoHuoMoney amount and a list of DetailsBean rows with a product name, a code
 * and BaoHuoNum. Every level is read-only, and the list getters return the stored references.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class HistoryReportGoodsBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public static class ResultBean {
            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public static class MainBean {
                private int DealCnt;
                /**
                 * A double, so sums of amounts can show binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004. Format the value before display.
                 */
                private double BaoHuoMoney;
                private List<DetailsBean> Details;

                public int getDealCnt() {
                    return DealCnt;
                }

                public double getBaoHuoMoney() {
                    return BaoHuoMoney;
                }

                public List<DetailsBean> getDetails() {
                    return Details;
                }

                public static class DetailsBean {
                    /**
                     * Defaults to 0, so a row read without this value looks the same as a row
                     * holding zero.
                     */
                    private int BaoHuoNum;
                    private String ProductName;
                    private String ProductCode;

                    public int getBaoHuoNum() {
                        return BaoHuoNum;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public String getProductCode() {
                        return ProductCode;
                    }
                }
            }
        }
    }
}
