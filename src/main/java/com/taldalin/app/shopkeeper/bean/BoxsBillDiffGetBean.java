/*
 * Holds an int code, a message and a Result list of records. Each record has a type, an id, two
 * date strings, applied and actual box counts, a difference and a remark.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BoxsBillDiffGetBean {
    private int Code;
    private List<ResultBean> Result;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public String getMsg() {
        return Msg;
    }

    public static class ResultBean {
        private String Type;
        private String Id;
        private String ActualDate;
        private String FreeUseDate;
        /**
         * ApplyBoxs and ActualBoxs are Integer, not int, so they read null when unset, and
         * unboxing a null into an int throws NullPointerException.
         */
        private Integer ApplyBoxs;
        private Integer ActualBoxs;
        /**
         * DiffBoxs is held as a String and is not derived from the two counts anywhere in this
         * class.
         */
        private String DiffBoxs;
        private String Remark;

        public String getType() {
            return Type;
        }

        public String getId() {
            return Id;
        }

        public String getActualDate() {
            return ActualDate;
        }

        public String getFreeUseDate() {
            return FreeUseDate;
        }

        public Integer getApplyBoxs() {
            return ApplyBoxs;
        }

        public Integer getActualBoxs() {
            return ActualBoxs;
        }

        public String getDiffBoxs() {
            return DiffBoxs;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
