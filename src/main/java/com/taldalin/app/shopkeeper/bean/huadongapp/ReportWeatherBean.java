/*
 * Models a response of code and message strings plus a result with a list of rows, each carrying
 * an int IsDefault. Unlike the beans with an IsError flag, the outcome here is a string Code
 * rather than a boolean.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

public class ReportWeatherBean {

    private String Code;
    private String Msg;
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            /**
             * IsDefault is an int rather than a boolean, so any value can be stored, not just 0 or
             * 1.
             */
            private int IsDefault;

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
