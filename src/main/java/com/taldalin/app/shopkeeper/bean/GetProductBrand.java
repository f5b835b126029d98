/*
 * Holds a Code and Msg pair with a list of ResultBean entries, each a Name and Code pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetProductBrand {
    private List<ResultBean> Result;
    private String Code;
    private String Msg;

    public List<ResultBean> getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBean {
        private String Name;
        private String Code;

        public ResultBean() {
        }

        /**
         * Takes Code first and Name second, opposite to the field order; both are strings, so a
         * swap still compiles.
         */
        public ResultBean(String Code, String Name) {
            this.Code = Code;
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }
    }
}
