/*
 * Wraps an outer code and message around a Result object that carries its own echo code and echo
 * message, so one response holds two levels of status to check.
 */
package com.taldalin.app.shopkeeper.bean;

public class BaoHuoGoBackBean {
    private ResultBean Result;
    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBean {
        private String echoCode;
        private String echoMessage;

        public String getEchoCode() {
            return echoCode;
        }

        public String getEchoMessage() {
            return echoMessage;
        }
    }
}
