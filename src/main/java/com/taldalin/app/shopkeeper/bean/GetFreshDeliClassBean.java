/*
 * Holds an error flag, a message and a list of DataBean class entries, each with Name, ID and
 * ParentCode.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetFreshDeliClassBean {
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
     * Name and ID have setters but ParentCode does not, so this class offers no way to change
     * ParentCode.
     */
    public static class DataBean {
        private String Name;
        private String ID;
        private String ParentCode;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getParentCode() {
            return ParentCode;
        }
    }
}
