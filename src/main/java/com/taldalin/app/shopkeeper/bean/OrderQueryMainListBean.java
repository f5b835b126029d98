/*
 * Models a main list result: an outer object with an error flag, a message of any type and a
 * DataBean, which holds a code, a text message and a ResultBean with a total count and a list of
 * RowsBean rows. Each row combines int status fields such as EvlationStat, STAT and IsDiff, int
 * counts fqtystr and fchests, organisation and store codes, and several time values, some typed
 * String and some Object. Rows are reached through getData(), getResult() and getRows(), and each
 * of these returns null until its setter has run.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderQueryMainListBean {

    private boolean IsError;
    /**
     * Declared as Object, so any value may be stored here; callers must check its type before
     * treating it as text.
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
             * Total is kept apart from Rows and nothing here checks one against the other; a Total
             * of 25 with 10 rows is stored as given.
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
             * Stores the list by reference, so later edits to that list show through getRows().
             */
            public void setRows(List<RowsBean> Rows) {
                this.Rows = Rows;
            }

            /**
             * Row of the main list; int fields start at 0 and reference fields at null, so an
             * unset status cannot be told apart from a status of 0.
             */
            public static class RowsBean {

                private int EvlationStat;
                private int ROWID;
                private String num;
                private String fstorecode;
                private String fsrcnum;
                /**
                 * fqtystr and fchests are ints, so they hold whole numbers only and read 0 when
                 * unset.
                 */
                private int fqtystr;
                private int fchests;
                private String fdatetime;
                private String fsendtime;
                private String fsrcorg;
                private String fdestorg;
                private int STAT;
                /**
                 * SHDATE, OPER and printDateTime are typed Object, so whatever value is set comes
                 * back unchanged and must be type-checked by callers.
                 */
                private Object SHDATE;
                private Object OPER;
                private String lastupdtime;
                private String CompanyCode;
                private Object printDateTime;
                private String WMSName;
                /**
                 * Typed Object here, while the row class in OrderQueryLogistics types the
                 * same-named field as String, so values moved between the two need a cast or
                 * conversion.
                 */
                private Object YuJiReceiveShopTime;

                /**
                 * From here on, field declarations are mixed in with accessors; LogisticsOutTime
                 * and IsDiff belong to the same row as the fields above.
                 */
                private String LogisticsOutTime;

                public String getLogisticsOutTime() {
                    return LogisticsOutTime;
                }

                public void setLogisticsOutTime(String logisticsOutTime) {
                    LogisticsOutTime = logisticsOutTime;
                }

                /**
                 * An int rather than a boolean, so any value is stored as given; nothing here
                 * limits it to 0 or 1.
                 */
                private int IsDiff;

                public int getIsDiff() {
                    return IsDiff;
                }

                public void setIsDiff(int isDiff) {
                    IsDiff = isDiff;
                }

                public int getEvlationStat() {
                    return EvlationStat;
                }

                /**
                 * The parameter name differs from the field in the case of its first letter, so
                 * the bare assignment writes the field.
                 */
                public void setEvlationStat(int evlationStat) {
                    EvlationStat = evlationStat;
                }

                public int getROWID() {
                    return ROWID;
                }

                public void setROWID(int ROWID) {
                    this.ROWID = ROWID;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getFstorecode() {
                    return fstorecode;
                }

                public void setFstorecode(String fstorecode) {
                    this.fstorecode = fstorecode;
                }

                public String getFsrcnum() {
                    return fsrcnum;
                }

                public void setFsrcnum(String fsrcnum) {
                    this.fsrcnum = fsrcnum;
                }

                public int getFqtystr() {
                    return fqtystr;
                }

                public void setFqtystr(int fqtystr) {
                    this.fqtystr = fqtystr;
                }

                public int getFchests() {
                    return fchests;
                }

                public void setFchests(int fchests) {
                    this.fchests = fchests;
                }

                public String getFdatetime() {
                    return fdatetime;
                }

                public void setFdatetime(String fdatetime) {
                    this.fdatetime = fdatetime;
                }

                public String getFsendtime() {
                    return fsendtime;
                }

                public void setFsendtime(String fsendtime) {
                    this.fsendtime = fsendtime;
                }

                public String getFsrcorg() {
                    return fsrcorg;
                }

                public void setFsrcorg(String fsrcorg) {
                    this.fsrcorg = fsrcorg;
                }

                public String getFdestorg() {
                    return fdestorg;
                }

                public void setFdestorg(String fdestorg) {
                    this.fdestorg = fdestorg;
                }

                public int getSTAT() {
                    return STAT;
                }

                /**
                 * Accepts any int; the setter does no range check.
                 */
                public void setSTAT(int STAT) {
                    this.STAT = STAT;
                }

                public Object getSHDATE() {
                    return SHDATE;
                }

                public void setSHDATE(Object SHDATE) {
                    this.SHDATE = SHDATE;
                }

                public Object getOPER() {
                    return OPER;
                }

                public void setOPER(Object OPER) {
                    this.OPER = OPER;
                }

                public String getLastupdtime() {
                    return lastupdtime;
                }

                public void setLastupdtime(String lastupdtime) {
                    this.lastupdtime = lastupdtime;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public Object getPrintDateTime() {
                    return printDateTime;
                }

                public void setPrintDateTime(Object printDateTime) {
                    this.printDateTime = printDateTime;
                }

                public String getWMSName() {
                    return WMSName;
                }

                public void setWMSName(String WMSName) {
                    this.WMSName = WMSName;
                }

                public Object getYuJiReceiveShopTime() {
                    return YuJiReceiveShopTime;
                }

                /**
                 * Accepts any object, including null, and getYuJiReceiveShopTime() returns it
                 * unchanged.
                 */
                public void setYuJiReceiveShopTime(Object yuJiReceiveShopTime) {
                    YuJiReceiveShopTime = yuJiReceiveShopTime;
                }
            }
        }
    }
}
