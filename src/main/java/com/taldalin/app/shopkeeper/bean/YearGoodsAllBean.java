/*
 * Wraps an error flag, a message and a data block whose only content is a list of sort entries,
 * each an ID and a name string. Reading a name takes getData().getSort().get(i).getName(), and
 * Data or Sort may be null if never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class YearGoodsAllBean {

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

        private List<SortBean> Sort;

        public List<SortBean> getSort() {
            return Sort;
        }

        public void setSort(List<SortBean> Sort) {
            this.Sort = Sort;
        }

        public static class SortBean {

            /**
             * ID is held as a string, not a number, so comparisons need equals rather than ==.
             */
            private String ID;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
