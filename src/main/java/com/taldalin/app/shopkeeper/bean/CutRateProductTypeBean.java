/*
 * Holds a Code, a Msg and a list of ResultBaohuoBean entries, each a BigClass and Name string
 * pair, all passed through unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CutRateProductTypeBean {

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
        private String BigClass;
        private String Name;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every instance must
         * be built with both strings; either may be null.
         */
        public ResultBaohuoBean(String bigClass, String name) {
            BigClass = bigClass;
            Name = name;
        }

        public String getBigClass() {

            return BigClass;
        }

        public void setBigClass(String BigClass) {
            this.BigClass = BigClass;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
