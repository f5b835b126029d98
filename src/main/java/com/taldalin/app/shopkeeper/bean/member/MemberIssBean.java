/*
 * Models a response with an error flag, a message and a data object whose result groups three
 * lists. QiHaos entries hold Issue and Isforecast strings, while WayType and ClassType entries
 * each hold a single name. Callers walk getData().getResult() and then pick one list. Each level
 * is null until set, and the three lists are independent, with no shared length or order. Every
 * field has a getter and setter.
 */
package com.taldalin.app.shopkeeper.bean.member;

import java.util.List;

public class MemberIssBean {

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
         * Result is one more level of nesting between Data and the three lists.
         */
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            /**
             * The setters store the list reference passed in, so each list is held as given.
             */
            private List<QiHaosBean> QiHaos;
            private List<WayTypeBean> WayType;
            private List<ClassTypeBean> ClassType;

            public List<QiHaosBean> getQiHaos() {
                return QiHaos;
            }

            public void setQiHaos(List<QiHaosBean> QiHaos) {
                this.QiHaos = QiHaos;
            }

            public List<WayTypeBean> getWayType() {
                return WayType;
            }

            public void setWayType(List<WayTypeBean> WayType) {
                this.WayType = WayType;
            }

            public List<ClassTypeBean> getClassType() {
                return ClassType;
            }

            public void setClassType(List<ClassTypeBean> ClassType) {
                this.ClassType = ClassType;
            }

            public static class QiHaosBean {

                private String Issue;
                /**
                 * Isforecast is stored as a string, not a boolean, so any check on it must compare
                 * text.
                 */
                private String Isforecast;

                public String getIssue() {
                    return Issue;
                }

                public void setIssue(String Issue) {
                    this.Issue = Issue;
                }

                public String getIsforecast() {
                    return Isforecast;
                }

                public void setIsforecast(String Isforecast) {
                    this.Isforecast = Isforecast;
                }
            }

            /**
             * WayTypeBean and ClassTypeBean have the same shape, a single Name string, but they
             * are distinct types and cannot be swapped between the lists.
             */
            public static class WayTypeBean {

                private String Name;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            public static class ClassTypeBean {

                private String Name;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }
    }
}
