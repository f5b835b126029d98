/*
 * Describes a list result: an error flag and a message at the top, then a data object with an int
 * total and rows of four strings, Code2, Name, SPEC and GDCODE. Code that reads a row goes through
 * getData().getRows(), and either link is null until set. Total is kept apart from Rows, so a
 * caller cannot assume it equals the list size.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

public class SuggestReportListBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            /**
             * All four row values are strings held exactly as set; the bean does no trimming or
             * validation.
             */
            private String Code2;
            private String Name;
            private String SPEC;
            /**
             * GDCODE and Code2 are separate fields, and no link between them is enforced.
             */
            private String GDCODE;

            public String getCode2() {
                return Code2;
            }

            public void setCode2(String Code2) {
                this.Code2 = Code2;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getGDCODE() {
                return GDCODE;
            }

            public void setGDCODE(String GDCODE) {
                this.GDCODE = GDCODE;
            }
        }
    }
}
