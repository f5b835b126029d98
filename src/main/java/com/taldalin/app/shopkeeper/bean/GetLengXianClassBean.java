/*
 * Holds an error flag, a message and a list of DataBean entries, each an ID and Name pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetLengXianClassBean {
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Both fields have setters, so entries can be changed in place after they are filled.
     */
    public static class DataBean {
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
