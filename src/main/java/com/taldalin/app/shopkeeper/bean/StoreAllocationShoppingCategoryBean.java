/*
 * Models a result made of an error flag, a message and a nested data block. The data block holds
 * an int total and a list of rows, and each row has a code, a name, a count and an int color.
 * Callers reach a row through getData().getRows(), and each step can be null when nothing was set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationShoppingCategoryBean {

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

        /**
         * Total is a separate int from Rows, and the code does not tie it to the list size, so the
         * two can differ.
         */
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

            private String Code;
            private String Name;
            private int Count;
            /**
             * Color is a plain int with no conversion here, and it reads zero when unset.
             */
            private int Color;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getColor() {
                return Color;
            }

            public void setColor(int Color) {
                this.Color = Color;
            }
        }
    }
}
