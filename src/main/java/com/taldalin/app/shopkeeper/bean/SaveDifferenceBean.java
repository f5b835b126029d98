/*
 * Holds a reply with an error flag, a message and a list of DataBean entries, each with a single
 * string named Column1.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SaveDifferenceBean {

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

        /**
         * Column1 is the only field, so each entry carries one string and nothing else. It reads
         * null until set.
         */
        private String Column1;

        public String getColumn1() {
            return Column1;
        }

        public void setColumn1(String Column1) {
            this.Column1 = Column1;
        }
    }
}
