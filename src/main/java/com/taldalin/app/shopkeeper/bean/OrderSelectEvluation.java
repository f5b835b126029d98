/*
 * Carries a reply with an error flag, a message and a nested DataBean that has its own Code and
 * Msg strings. Callers reach the inner pair only through getData, which returns null until setData
 * is called.
 */
package com.taldalin.app.shopkeeper.bean;

public class OrderSelectEvluation {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the boolean property itself is called IsError.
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

    public static class DataBean {

        private String Code;
        private String Msg;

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
    }
}
