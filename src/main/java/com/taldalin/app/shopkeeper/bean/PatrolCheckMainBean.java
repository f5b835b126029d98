/*
 * Carries a reply in three levels. The top has an error flag and a message, DataBean has a Total
 * and a list of rows, and each RowsBean has an id, a creator, a date range and several evaluation
 * strings. Callers reach a row through getData().getRows().get(i), so a null Data or Rows must be
 * checked at each level first. All values are kept as given, with no parsing of dates or
 * evaluation text.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PatrolCheckMainBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the boolean property is itself called IsError. It reads false until
     * set.
     */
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
         * Total is a separate int, not derived from Rows, so Total and Rows.size() can differ.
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

            private String ID;
            private String Creator;
            /**
             * BeginDate, EndDate and EvaluateAt are plain strings, so ordering or comparing them
             * as dates needs parsing elsewhere.
             */
            private String BeginDate;
            private String EndDate;
            private String EvaluateAt;
            private String EvaluateBy;
            /**
             * ShopEvaluate and EvaluateContext are both free strings, and no allowed values are
             * enforced here.
             */
            private String ShopEvaluate;
            private String EvaluateContext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String BeginDate) {
                this.BeginDate = BeginDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getEvaluateAt() {
                return EvaluateAt;
            }

            public void setEvaluateAt(String EvaluateAt) {
                this.EvaluateAt = EvaluateAt;
            }

            public String getEvaluateBy() {
                return EvaluateBy;
            }

            public void setEvaluateBy(String EvaluateBy) {
                this.EvaluateBy = EvaluateBy;
            }

            public String getShopEvaluate() {
                return ShopEvaluate;
            }

            public void setShopEvaluate(String ShopEvaluate) {
                this.ShopEvaluate = ShopEvaluate;
            }

            public String getEvaluateContext() {
                return EvaluateContext;
            }

            public void setEvaluateContext(String EvaluateContext) {
                this.EvaluateContext = EvaluateContext;
            }
        }
    }
}
