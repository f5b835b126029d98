/*
 * Holds a label lookup result in two layers: an outer error flag and message, then a payload with
 * its own code, message and list of entries. Each entry pairs one gdcode with a list of label
 * strings held in the field named lable. Callers may need to check both layers, and any of the
 * lists may be null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchSmartGoodsLabelsBean {

    private boolean IsError;
    private String Message;
    private DataBeanX Data;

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

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Its code is a String, while the outer layer reports errors through a boolean; the two are
     * set separately, and nothing keeps them consistent.
     */
    public static class DataBeanX {

        private String code;
        private String msg;
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String gdcode;
            private List<String> lable;

            public String getGdcode() {
                return gdcode;
            }

            public void setGdcode(String gdcode) {
                this.gdcode = gdcode;
            }

            public List<String> getLable() {
                return lable;
            }

            public void setLable(List<String> lable) {
                this.lable = lable;
            }
        }
    }
}
