/*
 * Models a list of online orders: a record count, code and message strings, and a list of results.
 * Each result pairs one order header (number, mobile and creation date) with a list of detail
 * lines holding a product name and a small picture URL. Callers go through
 * getResult().get(i).getOrder() for the header and getOrderDetail() for its lines. Every level has
 * setters, and all references start null.
 */
package com.taldalin.app.shopkeeper.entity;

import java.util.List;

public class OnlineOrderEntity {

    /**
     * RecordCount is an int held apart from Result, and nothing ties it to the list size; for
     * example, a count of 50 can come with a list of 10.
     */
    private int RecordCount;
    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private OrderBean Order;
        /**
         * Each result owns its own detail list, so the lines belong to the order beside them.
         */
        private List<OrderDetailBean> OrderDetail;

        public OrderBean getOrder() {
            return Order;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        public List<OrderDetailBean> getOrderDetail() {
            return OrderDetail;
        }

        public void setOrderDetail(List<OrderDetailBean> OrderDetail) {
            this.OrderDetail = OrderDetail;
        }

        public static class OrderBean {

            private String OrderNo;
            private String Mobile;
            /**
             * CreateDate is a plain string, stored and returned unparsed.
             */
            private String CreateDate;

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }
        }

        public static class OrderDetailBean {

            private String ProductName;
            private String SmallPicUrl;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getSmallPicUrl() {
                return SmallPicUrl;
            }

            public void setSmallPicUrl(String SmallPicUrl) {
                this.SmallPicUrl = SmallPicUrl;
            }
        }
    }
}
