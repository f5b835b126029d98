/*
 * Uses a two-layer shape: IsError and Message outside, then Code, Msg and Result inside, where
 * Result is a list of coordinate pairs. Each ResultBean holds MapLatitude and MapLongitude as
 * strings, and every level has getters and setters.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderDriveLineBean {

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

        private String Code;
        private String Msg;
        /**
         * The list keeps the order it was stored in; getResult returns that same list, so edits by
         * a caller change this bean.
         */
        private List<ResultBean> Result;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            /**
             * Stored as text: Double.parseDouble("31.2") gives 31.2, and null throws
             * NullPointerException, so check the value before parsing.
             */
            private String MapLatitude;
            private String MapLongitude;

            public String getMapLatitude() {
                return MapLatitude;
            }

            public void setMapLatitude(String MapLatitude) {
                this.MapLatitude = MapLatitude;
            }

            public String getMapLongitude() {
                return MapLongitude;
            }

            public void setMapLongitude(String MapLongitude) {
                this.MapLongitude = MapLongitude;
            }
        }
    }
}
