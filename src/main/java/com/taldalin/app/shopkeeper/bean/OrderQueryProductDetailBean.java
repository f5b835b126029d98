/*
 * Wraps a product list in two layers: IsError and Message outside, then Code, Msg and Result
 * inside. Result pairs an int Total with a Rows list of RowsBean. Each row is a product line with
 * a name, code, barcode, quantities, unit, and PeiHuoPrice and PeiHuoMoney amounts. Every field
 * has a getter and a setter, and the getters return the stored objects, so a caller changing the
 * Rows list changes this bean.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderQueryProductDetailBean {

    private boolean IsError;
    private String Message;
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

        private String Code;
        private String Msg;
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
             * Stored apart from Rows, and setRows doesn't update it. Total can therefore differ
             * from getRows().size(), for example Total 40 while Rows holds 10 entries.
             */
            private int Total;
            private List<RowsBean> Rows;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<RowsBean> getRows() {
                return Rows;
            }

            public void setRows(List<RowsBean> Rows) {
                this.Rows = Rows;
            }

            public static class RowsBean {

                /**
                 * Kept as text, so leading zeros or non-digit characters survive as given.
                 */
                private String frcnum;
                /**
                 * An int count, as fqpc is too, while frcnum stays a string; frcnum must be parsed
                 * before it can be combined with either.
                 */
                private int fqty;
                private String demo;
                private String productname;
                private String productcode;
                /**
                 * A string, so any leading zeros in a code are kept, which an int would drop.
                 */
                private String barcode;
                private String ZZX;
                /**
                 * Nothing here recomputes PeiHuoMoney when fqty or PeiHuoPrice change; each holds
                 * whatever value was last set.
                 */
                private double PeiHuoPrice;
                /**
                 * A double, so summing many rows can drift: 0.1 + 0.2 gives 0.30000000000000004.
                 * Round or format the result before display.
                 */
                private double PeiHuoMoney;
                private String fmunit;
                /**
                 * Defaults to 0 when unset, as fqty and Total do.
                 */
                private int fqpc;

                public String getFrcnum() {
                    return frcnum;
                }

                public void setFrcnum(String frcnum) {
                    this.frcnum = frcnum;
                }

                public int getFqty() {
                    return fqty;
                }

                public void setFqty(int fqty) {
                    this.fqty = fqty;
                }

                public String getDemo() {
                    return demo;
                }

                public void setDemo(String demo) {
                    this.demo = demo;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public String getProductcode() {
                    return productcode;
                }

                public void setProductcode(String productcode) {
                    this.productcode = productcode;
                }

                public String getBarcode() {
                    return barcode;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public String getZZX() {
                    return ZZX;
                }

                public void setZZX(String ZZX) {
                    this.ZZX = ZZX;
                }

                public double getPeiHuoPrice() {
                    return PeiHuoPrice;
                }

                public void setPeiHuoPrice(double PeiHuoPrice) {
                    this.PeiHuoPrice = PeiHuoPrice;
                }

                public double getPeiHuoMoney() {
                    return PeiHuoMoney;
                }

                public void setPeiHuoMoney(double PeiHuoMoney) {
                    this.PeiHuoMoney = PeiHuoMoney;
                }

                public String getFmunit() {
                    return fmunit;
                }

                public void setFmunit(String fmunit) {
                    this.fmunit = fmunit;
                }

                public int getFqpc() {
                    return fqpc;
                }

                public void setFqpc(int fqpc) {
                    this.fqpc = fqpc;
                }
            }
        }
    }
}
