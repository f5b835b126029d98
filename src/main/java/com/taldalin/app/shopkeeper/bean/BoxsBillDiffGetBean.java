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
        private int Id;
        private String ActualDate;
        private String FreeUseDate;
        private String ApplyBoxs;
        private String ActualBoxs;
        private String DiffBoxs;
        private String Remark;

        public String getType() {
            return Type;
        }

        public int getId() {
            return Id;
        }

        public String getActualDate() {
            return ActualDate;
        }

        public String getFreeUseDate() {
            return FreeUseDate;
        }

        public String getApplyBoxs() {
            return ApplyBoxs;
        }

        public String getActualBoxs() {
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
