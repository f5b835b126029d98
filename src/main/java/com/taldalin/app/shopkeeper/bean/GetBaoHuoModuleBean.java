/*
 * Carries an error flag, a message and a list of DataBean entries, each a Name and Code pair.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetBaoHuoModuleBean {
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

    public static class DataBean {
        private String Name;
        private String Code;

        public DataBean() {
        }

        /**
         * Takes Code first and Name second, the reverse of the field order; both are strings, so
         * swapped arguments compile and store the wrong values.
         */
        public DataBean(String Code, String Name) {
            this.Code = Code;
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }
    }
}
