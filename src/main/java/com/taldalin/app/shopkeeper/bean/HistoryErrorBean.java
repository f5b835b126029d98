/*
 * Nests four layers: an error flag and a message sit beside Data, whose single Result holds a Main
 * list. Each MainBean pairs an AbnomalType string with a list of DetailsBean rows. Every class is
 * read-only, so callers walk isIsError, then getData().getResult().getMain(), then getDetails().
 * Each step needs a null check, because nothing is set by default.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class HistoryErrorBean {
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
                private List<DetailsBean> Details;
                /**
                 * A plain string with no checks; it labels the group of DetailsBean rows held in
                 * Details beside it.
                 */
                private String AbnomalType;

                public List<DetailsBean> getDetails() {
                    return Details;
                }

                public String getAbnomalType() {
                    return AbnomalType;
                }

                /**
                 * One product row: a name and a code, then OLD and NEW pairs for SRC, DTC and INV,
                 * plus RTLPRICE against NEWRTLPRICE, all held as strings.
                 */
                public static class DetailsBean {
                    private String ProductName;
                    private String ProductCode;
                    /**
                     * Comparing an OLD and NEW pair as numbers needs parsing first;
                     * Double.parseDouble throws NullPointerException on null and
                     * NumberFormatException on non-numeric text.
                     */
                    private String OLDSRC;
                    private String NEWSRC;
                    private String OLDDTC;
                    private String NEWDTC;
                    private String OLDINV;
                    private String NEWINV;
                    private String RTLPRICE;
                    private String NEWRTLPRICE;

                    public String getProductName() {
                        return ProductName;
                    }

                    public String getProductCode() {
                        return ProductCode;
                    }

                    public String getOLDSRC() {
                        return OLDSRC;
                    }

                    public String getNEWSRC() {
                        return NEWSRC;
                    }

                    public String getOLDDTC() {
                        return OLDDTC;
                    }

                    public String getNEWDTC() {
                        return NEWDTC;
                    }

                    public String getOLDINV() {
                        return OLDINV;
                    }

                    public String getNEWINV() {
                        return NEWINV;
                    }

                    public String getRTLPRICE() {
                        return RTLPRICE;
                    }

                    public String getNEWRTLPRICE() {
                        return NEWRTLPRICE;
                    }
                }
            }
        }
    }
}
