/*
 * Carries public result, code and message fields and classifies the code against fixed strings.
 */
package com.taldalin.app.shopkeeper.bean;


public class HttpResult {
    public String Result;
    public String Code;
    public String Msg;

    /**
     * isSuccess and isSaveSuccess call equals on Code, so a null Code throws NullPointerException,
     * while isEmpty and isNoMore compare from the literal and return false.
     */
    public boolean isSuccess() {
        return Code.equals("0") ? true : false;
    }

    public boolean isSaveSuccess() {
        return Code.equals("1") ? true : false;
    }

    public boolean isEmpty() {
        return "30012".equals(Code) ? true : false;
    }

    public boolean isNoMore() {
        return "402".equals(Code) ? true : false;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "Result='" + Result + '\'' +
                ", Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                '}';
    }
}
