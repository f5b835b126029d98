/*
 * Models an answer with an error flag, a message and one DataBean, whose Table list holds
 * TableBean rows. Unlike SuggestPackageBean, the rows sit one level deeper: first Data, then
 * Table.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

import java.util.List;

public class SuggestSingleBean {

    private boolean IsError;
    private String Message;
    /**
     * A single object, not a list. A row is read as getData().getTable().get(i), and both Data and
     * Table stay null until set.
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

        private List<TableBean> Table;

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        /**
         * Each row carries four totals: BaoHuoNumSum and AdviceProductSum as int, and BHmoenySum
         * and NewMoenySum as double. All are zero until set.
         */
        public static class TableBean {

            private int BaoHuoNumSum;
            private int AdviceProductSum;
            private double BHmoenySum;
            private double NewMoenySum;

            public int getBaoHuoNumSum() {
                return BaoHuoNumSum;
            }

            public void setBaoHuoNumSum(int BaoHuoNumSum) {
                this.BaoHuoNumSum = BaoHuoNumSum;
            }

            public int getAdviceProductSum() {
                return AdviceProductSum;
            }

            public void setAdviceProductSum(int AdviceProductSum) {
                this.AdviceProductSum = AdviceProductSum;
            }

            public double getBHmoenySum() {
                return BHmoenySum;
            }

            public void setBHmoenySum(double BHmoenySum) {
                this.BHmoenySum = BHmoenySum;
            }

            public double getNewMoenySum() {
                return NewMoenySum;
            }

            public void setNewMoenySum(double NewMoenySum) {
                this.NewMoenySum = NewMoenySum;
            }
        }
    }
}
