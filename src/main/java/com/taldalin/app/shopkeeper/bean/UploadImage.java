/*
 * Holds three strings, a code, a message and a result, all optional and null until set.
 */
package com.taldalin.app.shopkeeper.bean;

public class UploadImage {

    private String Code;
    private String Msg;
    private String Result;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        // Builds a debug text with each value in single quotes; a null field prints as the word
        // null, for example Code='null'.
        return "UploadImage{" +
                "Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                ", Result='" + Result + '\'' +
                '}';
    }
}
