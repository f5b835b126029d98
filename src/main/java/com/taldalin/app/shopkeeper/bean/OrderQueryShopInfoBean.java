/*
 * Wraps shop details in two layers: IsError and Message outside, then Code, Msg and Result inside.
 * ResultBean carries an address, a store name, Shopman, Manager, an instructor user name and three
 * phone fields, all strings with getters and setters. Callers reach a field through
 * getData().getResult(), and either step returns null on a fresh instance, so check both before
 * reading.
 */
package com.taldalin.app.shopkeeper.bean;

public class OrderQueryShopInfoBean {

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

        /**
         * Two status layers exist: the outer IsError and Message, and this inner Code and Msg.
         * Each is read on its own, and nothing here makes them agree.
         */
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

        public static class ResultBean {

            /**
             * Unlike its neighbours, this field name is all capitals, ADDRESS, and its accessors
             * are getADDRESS and setADDRESS.
             */
            private String ADDRESS;
            private String StoreName;
            private String Shopman;
            private String Manager;
            private String InstructorUserName;
            /**
             * Phone1 and Phone2 are separate strings, and nothing here chooses between them. A
             * caller wanting one number must pick, for example falling back to Phone2 when Phone1
             * is null.
             */
            private String Phone1;
            private String Phone2;
            /**
             * A third phone value kept apart from Phone1 and Phone2; nothing here checks or
             * formats any of them.
             */
            private String InstructorCellphoneNumber;

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getShopman() {
                return Shopman;
            }

            public void setShopman(String Shopman) {
                this.Shopman = Shopman;
            }

            public String getManager() {
                return Manager;
            }

            public void setManager(String Manager) {
                this.Manager = Manager;
            }

            public String getInstructorUserName() {
                return InstructorUserName;
            }

            public void setInstructorUserName(String InstructorUserName) {
                this.InstructorUserName = InstructorUserName;
            }

            public String getPhone1() {
                return Phone1;
            }

            public void setPhone1(String Phone1) {
                this.Phone1 = Phone1;
            }

            public String getPhone2() {
                return Phone2;
            }

            public void setPhone2(String Phone2) {
                this.Phone2 = Phone2;
            }

            public String getInstructorCellphoneNumber() {
                return InstructorCellphoneNumber;
            }

            public void setInstructorCellphoneNumber(String InstructorCellphoneNumber) {
                this.InstructorCellphoneNumber = InstructorCellphoneNumber;
            }
        }
    }
}
