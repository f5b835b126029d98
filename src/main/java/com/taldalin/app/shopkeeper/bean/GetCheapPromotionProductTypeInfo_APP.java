/*
 * Holds a Code and Msg pair with a list of ResultBaohuoBean entries, each an ID and Name pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetCheapPromotionProductTypeInfo_APP {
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
        private String ID;
        private String Name;

        public ResultBaohuoBean() {
        }

        /**
         * Takes ID then Name, matching the field order; the no-argument constructor leaves both
         * fields null.
         */
        public ResultBaohuoBean(String ID, String Name) {
            this.ID = ID;
            this.Name = Name;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
