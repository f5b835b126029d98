/*
 * Holds a nested result as a tree of mutable objects: an outer object with an error flag, a
 * message and a DataBean, which holds a code, a text message and a ResultBean, which in turn holds
 * a total count and a list of RowsBean records. Code reaches a row by calling getData(),
 * getResult() and getRows() in that order. Any link that was never set returns null, so each step
 * needs a null check before the next. The types share no state beyond these references and need no
 * call order; a setter may run at any time and simply replaces the stored value.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * A new instance reports isIsError() as false and returns null from getMessage() and getData()
 * until the setters run, because those are the Java field defaults.
 */
public class OrderQueryDifferenceBean {

    private boolean IsError;
    /**
     * Typed as Object, so it accepts a string or any other value; callers must check or cast the
     * type before using it as text.
     */
    private Object Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be built without an instance of the outer class; it sits
     * between the error wrapper and the result payload.
     */
    public static class DataBean {

        private String Code;
        private String Msg;
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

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

        public static class ResultBean {

            /**
             * Total is stored apart from Rows and nothing here compares them, so Total may differ
             * from getRows().size(); for example, a Total of 40 with a list of 10 rows is kept as
             * given.
             */
            private int Total;
            private List<RowsBean> Rows;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<RowsBean> getRows() {
                return Rows;
            }

            /**
             * Keeps the caller's list reference without copying it, so later changes to that list,
             * or to the list returned by getRows(), show through this object; passing null makes
             * getRows() return null.
             */
            public void setRows(List<RowsBean> Rows) {
                this.Rows = Rows;
            }

            /**
             * One record in the result list; int fields start at 0, the double at 0.0 and
             * reference fields at null until set.
             */
            public static class RowsBean {

                private int ROWID;
                private String ID;
                /**
                 * ProductCode and FrcNum are typed Object rather than String, so values read from
                 * them need a type check or cast.
                 */
                private Object ProductCode;
                private String OrderNo;
                private String STATE;
                private String DistributionNo;
                /**
                 * UpDateTime, AddTime and PrintTime are kept as plain strings; nothing here parses
                 * them or checks their format.
                 */
                private String UpDateTime;
                private String AddTime;
                private String PrintTime;
                private String LogisticsMode;
                private String AddUser;
                /**
                 * Primitive int, so an unset value reads back as 0 and cannot be told apart from
                 * an explicit 0.
                 */
                private int printStatus;
                private String AuditWay;
                private Object FrcNum;
                private int DiffSumNum;
                /**
                 * Stored as a double, so fractional amounts are subject to binary floating-point
                 * rounding; nothing ties it to DiffSumNum, so a count of 3 with an amount of 12.5
                 * is kept exactly as set.
                 */
                private double DiffSumMoney;

                public int getROWID() {
                    return ROWID;
                }

                public void setROWID(int ROWID) {
                    this.ROWID = ROWID;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public Object getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(Object ProductCode) {
                    this.ProductCode = ProductCode;
                }

                public String getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(String OrderNo) {
                    this.OrderNo = OrderNo;
                }

                public String getSTATE() {
                    return STATE;
                }

                public void setSTATE(String STATE) {
                    this.STATE = STATE;
                }

                public String getDistributionNo() {
                    return DistributionNo;
                }

                public void setDistributionNo(String DistributionNo) {
                    this.DistributionNo = DistributionNo;
                }

                public String getUpDateTime() {
                    return UpDateTime;
                }

                public void setUpDateTime(String UpDateTime) {
                    this.UpDateTime = UpDateTime;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                public String getPrintTime() {
                    return PrintTime;
                }

                public void setPrintTime(String PrintTime) {
                    this.PrintTime = PrintTime;
                }

                public String getLogisticsMode() {
                    return LogisticsMode;
                }

                public void setLogisticsMode(String LogisticsMode) {
                    this.LogisticsMode = LogisticsMode;
                }

                public String getAddUser() {
                    return AddUser;
                }

                public void setAddUser(String AddUser) {
                    this.AddUser = AddUser;
                }

                public int getPrintStatus() {
                    return printStatus;
                }

                public void setPrintStatus(int printStatus) {
                    this.printStatus = printStatus;
                }

                public String getAuditWay() {
                    return AuditWay;
                }

                public void setAuditWay(String AuditWay) {
                    this.AuditWay = AuditWay;
                }

                public Object getFrcNum() {
                    return FrcNum;
                }

                public void setFrcNum(Object FrcNum) {
                    this.FrcNum = FrcNum;
                }

                public int getDiffSumNum() {
                    return DiffSumNum;
                }

                public void setDiffSumNum(int DiffSumNum) {
                    this.DiffSumNum = DiffSumNum;
                }

                public double getDiffSumMoney() {
                    return DiffSumMoney;
                }

                public void setDiffSumMoney(double DiffSumMoney) {
                    this.DiffSumMoney = DiffSumMoney;
                }
            }
        }
    }
}
