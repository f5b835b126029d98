/*
 * Holds a promotion search result: an error flag and a message around a payload of a total and a
 * list of rows. Each row describes one promotion with its period, a sign-up deadline, an image
 * address, an operate id and an apply flag. Every member only stores or returns a value, so date
 * handling, ordering and null checks belong to the callers.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchLengXianPromosBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set, so check it before reading Total or Rows.
     */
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
         * Independent of Rows; a nonzero Total with a null or shorter Rows list is accepted.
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

            private String OrderID;
            private String QiHao;
            private String PromosName;
            /**
             * The dates are kept as raw Strings: nothing here parses them or checks that the begin
             * date comes before the end date or the sign-up end date.
             */
            private String PromosBeginDate;
            private String PromosEndDate;
            private String SignUpEndDate;
            /**
             * The image address is an unchecked String and may be null.
             */
            private String ImgUrl;
            /**
             * A primitive int, 0 when never set.
             */
            private int OperateId;
            /**
             * Defaults to false, so a row whose apply flag was never set looks the same as one
             * explicitly set to false.
             */
            private boolean Apply;

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public String getPromosName() {
                return PromosName;
            }

            public void setPromosName(String PromosName) {
                this.PromosName = PromosName;
            }

            public String getPromosBeginDate() {
                return PromosBeginDate;
            }

            public void setPromosBeginDate(String PromosBeginDate) {
                this.PromosBeginDate = PromosBeginDate;
            }

            public String getPromosEndDate() {
                return PromosEndDate;
            }

            public void setPromosEndDate(String PromosEndDate) {
                this.PromosEndDate = PromosEndDate;
            }

            public String getSignUpEndDate() {
                return SignUpEndDate;
            }

            public void setSignUpEndDate(String SignUpEndDate) {
                this.SignUpEndDate = SignUpEndDate;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }

            public boolean isApply() {
                return Apply;
            }

            public void setApply(boolean Apply) {
                this.Apply = Apply;
            }
        }
    }
}
