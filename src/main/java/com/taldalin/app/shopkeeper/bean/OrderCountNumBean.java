/*
 * Wraps a response in two layers: an error flag and a message outside, and a DataBean with its own
 * Code, Msg and Result inside. That ResultBean carries DshCount and DpjCount. Every field has a
 * getter and a setter, so an instance can be built by hand.
 */
package com.taldalin.app.shopkeeper.bean;

public class OrderCountNumBean {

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

        /**
         * Code is a string, so compare it with equals; == on strings checks identity, not content.
         */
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
             * The counts are strings: Integer.parseInt("12") gives 12, but null or "abc" throws
             * NumberFormatException.
             */
            private String DshCount;
            private String DpjCount;

            public String getDshCount() {
                return DshCount;
            }

            public void setDshCount(String DshCount) {
                this.DshCount = DshCount;
            }

            public String getDpjCount() {
                return DpjCount;
            }

            public void setDpjCount(String DpjCount) {
                this.DpjCount = DpjCount;
            }
        }
    }
}
