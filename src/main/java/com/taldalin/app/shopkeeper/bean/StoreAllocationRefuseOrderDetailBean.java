/*
 * Holds a list of order lines: an error flag and a message around a payload of a total and rows.
 * Each row gives a product code, name and spec, two prices, a quantity, an amount and a reason. No
 * method computes or checks any value, so, for instance, the amount is never derived here from the
 * price and the quantity.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationRefuseOrderDetailBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until set; check it before reading Total or Rows.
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
         * Independent of Rows, so it may differ from Rows.size().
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

            private String ProductCode;
            private String NAME;
            private String SPEC;
            /**
             * Price and TradePrice are doubles that default to 0.0, so an unset price reads as
             * zero.
             */
            private double Price;
            /**
             * AlcQty is a double while Amount is an int, so a fractional quantity fits but a
             * fractional Amount does not.
             */
            private double AlcQty;
            private int Amount;
            private double TradePrice;
            /**
             * Free text, null until set.
             */
            private String Reason;

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getAlcQty() {
                return AlcQty;
            }

            public void setAlcQty(double AlcQty) {
                this.AlcQty = AlcQty;
            }

            public int getAmount() {
                return Amount;
            }

            public void setAmount(int Amount) {
                this.Amount = Amount;
            }

            public double getTradePrice() {
                return TradePrice;
            }

            public void setTradePrice(double TradePrice) {
                this.TradePrice = TradePrice;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }
        }
    }
}
