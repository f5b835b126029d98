/*
 * Holds a code, a message and a Result list of code-and-name pairs. The entry type can also be
 * built in code with its two-argument constructor, while the empty constructor leaves both strings
 * null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CutRateProductSpaceBean {
    private List<ResultBaohuoBean> Result;
    private String Code;
    private String Msg;

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBaohuoBean {
        private String Code;
        private String Name;

        public ResultBaohuoBean() {
        }

        public ResultBaohuoBean(String Code, String Name) {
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
