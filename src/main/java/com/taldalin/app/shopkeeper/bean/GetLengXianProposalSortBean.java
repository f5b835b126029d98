/*
 * Holds an error flag, a message and a list of DataBean rows, each row a flat record of an int ID,
 * several strings and two int counts. Every field is set and read only through its own getter and
 * setter, with no checks or conversions, so a getter returns exactly what the last setter stored.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetLengXianProposalSortBean {

    /**
     * Until set, IsError reads false and Message and Data read null, so an object whose setters
     * never ran looks like a non-error with no list at all rather than an empty one.
     */
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private String Rq;
        private String SortName;
        private int ProposalNum;
        private int BaoHuoNumber;
        /**
         * BaoHuoPrice is kept as a string while the two counts beside it are ints, so any
         * arithmetic on it needs parsing by the caller.
         */
        private String BaoHuoPrice;
        private String InShopDate;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getRq() {
            return Rq;
        }

        public void setRq(String Rq) {
            this.Rq = Rq;
        }

        public String getSortName() {
            return SortName;
        }

        public void setSortName(String SortName) {
            this.SortName = SortName;
        }

        public int getProposalNum() {
            return ProposalNum;
        }

        public void setProposalNum(int ProposalNum) {
            this.ProposalNum = ProposalNum;
        }

        public int getBaoHuoNumber() {
            return BaoHuoNumber;
        }

        public void setBaoHuoNumber(int BaoHuoNumber) {
            this.BaoHuoNumber = BaoHuoNumber;
        }

        public String getBaoHuoPrice() {
            return BaoHuoPrice;
        }

        public void setBaoHuoPrice(String BaoHuoPrice) {
            this.BaoHuoPrice = BaoHuoPrice;
        }

        public String getInShopDate() {
            return InShopDate;
        }

        public void setInShopDate(String InShopDate) {
            this.InShopDate = InShopDate;
        }
    }
}
