/*
 * Wraps an order-detail header in two layers: IsError and Message outside, then Code, Msg and
 * Result inside. ResultBean holds num, YuJiReceiveShopTime, ProductSortCount, ProductSumCount,
 * fchests and fqtystr, all strings with getters and setters. Only ResultBean implements
 * Serializable, so only it can be written on its own with Java serialization; the outer layers
 * can't.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;

public class OrderQueryDetailHeadBean {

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
        private ResultBean Result;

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

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
         * renaming a field changes that value, and copies serialized earlier then fail to read
         * with InvalidClassException.
         */
        public static class ResultBean implements Serializable {

            /**
             * Every field is a String, which is itself Serializable, so writing an instance
             * doesn't fail on a field type. A new field of a non-serializable type would make
             * writing throw NotSerializableException.
             */
            private String num;
            private String YuJiReceiveShopTime;
            /**
             * The counts are strings, so parse them before arithmetic: "3" + "4" concatenates to
             * "34" rather than giving 7.
             */
            private String ProductSortCount;
            private String ProductSumCount;
            private String fchests;
            private String fqtystr;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getYuJiReceiveShopTime() {
                return YuJiReceiveShopTime;
            }

            public void setYuJiReceiveShopTime(String YuJiReceiveShopTime) {
                this.YuJiReceiveShopTime = YuJiReceiveShopTime;
            }

            public String getProductSortCount() {
                return ProductSortCount;
            }

            public void setProductSortCount(String ProductSortCount) {
                this.ProductSortCount = ProductSortCount;
            }

            public String getProductSumCount() {
                return ProductSumCount;
            }

            public void setProductSumCount(String ProductSumCount) {
                this.ProductSumCount = ProductSumCount;
            }

            public String getFchests() {
                return fchests;
            }

            public void setFchests(String fchests) {
                this.fchests = fchests;
            }

            public String getFqtystr() {
                return fqtystr;
            }

            public void setFqtystr(String fqtystr) {
                this.fqtystr = fqtystr;
            }
        }
    }
}
