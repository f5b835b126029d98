/*
 * Int code, a message and a Result object holding a single int SurplusNum. When Result is null,
 * getResult().getSurplusNum() throws.
 */
package com.taldalin.app.shopkeeper.bean;

public class BoxsSurplusNumBean {
    private int Code;
    private String Msg;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private int SurplusNum;

        public int getSurplusNum() {
            return SurplusNum;
        }
    }
}
