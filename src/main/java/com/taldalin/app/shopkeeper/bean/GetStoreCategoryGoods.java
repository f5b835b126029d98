/*
 * Models a goods-list reply: an int Code and an ErrorMsg, then a ResultBean wrapping a list of
 * DataBean goods. Each good carries a picture, an int Status, current and changed stock as
 * doubles, a name, a price, an auto-sync-price flag and an int Id. Reaching a good takes getResult
 * and then getData, and either step can return null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreCategoryGoods {
    private int Code;
    private String ErrorMsg;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private String SmallPic;
            private int Status;
            /**
             * Stored as its own double beside Stocks; the class never derives one from the other.
             */
            private double ChangeStocks;
            private String Name;
            private double Stocks;
            private double Price;
            /**
             * Read through isIsAutoSyncPrice, and false when unset.
             */
            private boolean IsAutoSyncPrice;
            private int Id;

            public String getSmallPic() {
                return SmallPic;
            }

            public int getStatus() {
                return Status;
            }

            public double getChangeStocks() {
                return ChangeStocks;
            }

            public String getName() {
                return Name;
            }

            public double getStocks() {
                return Stocks;
            }

            public double getPrice() {
                return Price;
            }

            public boolean isIsAutoSyncPrice() {
                return IsAutoSyncPrice;
            }

            public int getId() {
                return Id;
            }
        }
    }
}
