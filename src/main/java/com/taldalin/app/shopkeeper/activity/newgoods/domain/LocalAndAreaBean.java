/*
 * Holds a parsed service answer in three nested levels: an outer error flag and message, a data
 * block with a code and message, and a result with a total count and a list of goods rows. Every
 * field has a plain getter and setter with no logic, so unset fields read as null, false or 0.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

import java.util.List;

public class LocalAndAreaBean {

    /**
     * Read through isIsError; it is false when unset.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null when never set; callers must check before going into it.
     */
    private DataBean Data;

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

    public static class DataBean {

        /**
         * Held as a String, so it compares as text, not as a number.
         */
        private String Code;
        private String Msg;
        /**
         * May be null; getResult does not create one.
         */
        private ResultBean Result;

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

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            /**
             * A separate count that nothing here ties to the size of Main.
             */
            private int Total;
            /**
             * Null, not empty, when unset.
             */
            private List<MainBean> Main;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            public static class MainBean {

                /**
                 * The upper-case names are kept as they are, and the getters follow the same case,
                 * as in getCODE.
                 */
                private String CODE;
                private String NAME;
                private String SPEC;
                /**
                 * Primitive doubles read 0.0 when unset, so a missing value looks like a real
                 * zero.
                 */
                private double WHSPRC;
                private double ALCQTY;
                private double DaySales;
                /**
                 * Held as text, unlike the numeric DaySales before it.
                 */
                private String SurroundDailSales;
                /**
                 * Primitive ints read 0 when unset, like the doubles above.
                 */
                private int UpDay;
                private int BaoHuoNum;
                /**
                 * A plain string; nothing here checks its form.
                 */
                private String ThumbnailAddress;

                public String getCODE() {
                    return CODE;
                }

                public void setCODE(String CODE) {
                    this.CODE = CODE;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public String getSPEC() {
                    return SPEC;
                }

                public void setSPEC(String SPEC) {
                    this.SPEC = SPEC;
                }

                public double getWHSPRC() {
                    return WHSPRC;
                }

                public void setWHSPRC(double WHSPRC) {
                    this.WHSPRC = WHSPRC;
                }

                public double getALCQTY() {
                    return ALCQTY;
                }

                public void setALCQTY(double ALCQTY) {
                    this.ALCQTY = ALCQTY;
                }

                public double getDaySales() {
                    return DaySales;
                }

                public void setDaySales(double DaySales) {
                    this.DaySales = DaySales;
                }

                public String getSurroundDailSales() {
                    return SurroundDailSales;
                }

                public void setSurroundDailSales(String SurroundDailSales) {
                    this.SurroundDailSales = SurroundDailSales;
                }

                public int getUpDay() {
                    return UpDay;
                }

                public void setUpDay(int UpDay) {
                    this.UpDay = UpDay;
                }

                public int getBaoHuoNum() {
                    return BaoHuoNum;
                }

                public void setBaoHuoNum(int BaoHuoNum) {
                    this.BaoHuoNum = BaoHuoNum;
                }

                public String getThumbnailAddress() {
                    return ThumbnailAddress;
                }

                public void setThumbnailAddress(String ThumbnailAddress) {
                    this.ThumbnailAddress = ThumbnailAddress;
                }
            }
        }
    }
}
