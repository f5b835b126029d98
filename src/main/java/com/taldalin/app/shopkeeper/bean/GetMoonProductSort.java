/*
 * Holds a Code and Msg pair with a list of ResultBean entries, each a Code and Name pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetMoonProductSort {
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
        private String Code;
        private String Name;

        public ResultBean() {
        }

        /**
         * Takes Code then Name in field order; the empty constructor leaves both fields null.
         */
        public ResultBean(String Code, String Name) {
            this.Code = Code;
            this.Name = Name;
        }

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }
    }
}
