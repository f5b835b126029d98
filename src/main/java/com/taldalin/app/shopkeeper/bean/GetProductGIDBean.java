/*
 * Holds a response made of a Code, a Msg and a Result list of ResultBaohuoBean entries, each
 * pairing an int gid with a productcode string; every member only stores and returns values.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetProductGIDBean {

    private String Code;
    private String Msg;
    private List<ResultBaohuoBean> Result;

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

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    public static class ResultBaohuoBean {

        /**
         * gid defaults to 0 and productcode to null until their setters run, and neither is
         * checked.
         */
        private int gid;
        private String productcode;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }
    }
}
