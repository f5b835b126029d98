/*
 * Carries a reply with an int Code, an ErrorMsg, an IsSuccess flag, and a ResultBean that wraps a
 * Total and a list of DataBean goods entries. Each entry has an int Id, a name, a picture string,
 * an int Status, stock and price doubles, and an IsAutoSyncPrice flag. The success state sits in
 * IsSuccess, apart from Code, and nothing here keeps the two consistent.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchGoods {

    private int Code;
    private String ErrorMsg;
    /**
     * IsSuccess reads false until set, so an object built without it looks like a failure.
     */
    private boolean IsSuccess;
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * Total is stored apart from Data and is not computed from it, so it can differ from
         * Data.size().
         */
        private int Total;
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            /**
             * Id is an int here, while the ID fields of the other beans shown here are strings.
             */
            private int Id;
            private String Name;
            private String SmallPic;
            private int Status;
            /**
             * Stocks and ChangeStocks are separate doubles, and nothing here applies one to the
             * other. For example, Stocks 5.0 and ChangeStocks 2.0 stay 5.0 and 2.0.
             */
            private double Stocks;
            private double ChangeStocks;
            private double Price;
            /**
             * IsAutoSyncPrice only stores a flag, and no price is synced or changed by this class.
             */
            private boolean IsAutoSyncPrice;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSmallPic() {
                return SmallPic;
            }

            public void setSmallPic(String SmallPic) {
                this.SmallPic = SmallPic;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public double getStocks() {
                return Stocks;
            }

            public void setStocks(double Stocks) {
                this.Stocks = Stocks;
            }

            public double getChangeStocks() {
                return ChangeStocks;
            }

            public void setChangeStocks(double ChangeStocks) {
                this.ChangeStocks = ChangeStocks;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public boolean isIsAutoSyncPrice() {
                return IsAutoSyncPrice;
            }

            public void setIsAutoSyncPrice(boolean IsAutoSyncPrice) {
                this.IsAutoSyncPrice = IsAutoSyncPrice;
            }
        }
    }
}
