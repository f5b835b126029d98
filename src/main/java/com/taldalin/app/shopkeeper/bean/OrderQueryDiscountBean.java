/*
 * Wraps a query response in two layers: IsError and Message outside, then Code, Msg and Result
 * inside. Result holds a Rows list of RowsBean, each pairing an int _ordertype with a string
 * _TypeNum. Every level has getters and setters, and list getters return the stored reference.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderQueryDiscountBean {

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

            private List<RowsBean> Rows;

            public List<RowsBean> getRows() {
                return Rows;
            }

            public void setRows(List<RowsBean> Rows) {
                this.Rows = Rows;
            }

            /**
             * Rows stay in the list's order; nothing here sorts or groups them by _ordertype.
             */
            public static class RowsBean {

                /**
                 * An unset value reads 0, which can't be told apart from a type of 0.
                 */
                private int _ordertype;
                /**
                 * A string even though it sits beside the int _ordertype; parse it before numeric
                 * use, as Integer.parseInt("5") gives 5.
                 */
                private String _TypeNum;

                public int get_ordertype() {
                    return _ordertype;
                }

                public void set_ordertype(int _ordertype) {
                    this._ordertype = _ordertype;
                }

                public String get_TypeNum() {
                    return _TypeNum;
                }

                public void set_TypeNum(String _TypeNum) {
                    this._TypeNum = _TypeNum;
                }
            }
        }
    }
}
