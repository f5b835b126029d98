/*
 * Carries an error flag, a message and a data block holding an int total and rows that each pair a
 * product code string with an int BaoHuoNum. Every level has setters, so an instance can be built
 * by hand as well as read. getData() and getRows() return null until set.
 */
package com.taldalin.app.shopkeeper.bean.member;

import java.util.List;

public class MemberBaoHuoNumBean {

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
             * ProductCode is the only string key on a row, and nothing here keeps codes unique, so
             * two rows may share one.
             */
            private String ProductCode;
            private int BaoHuoNum;

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }
        }
    }
}
