/*
 * Holds a parsed list response: the outer object has an error flag, a message and a Data block,
 * and the Data block has a total count and a list of row records. Field names copy the keys in the
 * sample JSON below exactly, case included, so the object can be filled by matching each key to
 * the field of the same name. Nothing here reads, checks or computes anything. Every member is a
 * plain getter or setter, and a value never set stays at the Java default of false, 0 or null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * Data stays null until setData runs, so calling getData().getRows() on an object whose Data was
 * never filled throws a NullPointerException; check getData for null first.
 */
public class ReceiptGoodsGetListBean {

    /**
     * IsError : true
     * Message : string
     * Data : {"total":0,"Rows":[{"ROWID":0,"num":"","fstorecode":"","fsrcnum":"","fqtystr":0,"fchests":0,"fdatetime":"",
     * "fsendtime":"","fsrcorg":"","fdestorg":"","STAT":0,"SHDATE":"","OPER":"","lastupdtime":"","CompanyCode":"",
     * "TRANSTAT":"","printDateTime":"","isAutoComfirm":null,"isConfirmDetail":true,"isConfirmHead":true,"isCallInv":true
     * ,"insertTime":"","src":null,"detailUpdateTime":null,"isZHH":null}]}
     */

    private boolean IsError;
    /**
     * Message is stored as given with no link to IsError, so a true flag can arrive with a null or
     * empty message and a false flag with some text.
     */
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the field is already called IsError and the boolean getter adds its
     * own is prefix to that name.
     */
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

    /**
     * total and Rows are set independently and nothing ties them together, so total need not equal
     * getRows().size(); for example, a total of 40 beside a list of 20 rows is a valid state here.
     */
    public static class DataBean {
        /**
         * total : 0
         * Rows : [{"ROWID":0,"num":"","fstorecode":"","fsrcnum":"","fqtystr":0,"fchests":0,"fdatetime":"","fsendtime":
         * "","fsrcorg":"","fdestorg":"","STAT":0,"SHDATE":"","OPER":"","lastupdtime":"","CompanyCode":"","TRANSTAT":""
         * ,"printDateTime":"","isAutoComfirm":null,"isConfirmDetail":true,"isConfirmHead":true,"isCallInv":true,
         * "insertTime":"","src":null,"detailUpdateTime":null,"isZHH":null}]
         */

        private int total;
        /**
         * Rows stays null, not empty, until setRows is called, so callers must check it before
         * iterating.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One row record. Date and time values are kept as raw strings without parsing, so their
         * format is whatever the source supplied, and string comparison orders them correctly only
         * if that format is fixed-width.
         */
        public static class RowsBean {
            /**
             * ROWID : 0
             * num :
             * fstorecode :
             * fsrcnum :
             * fqtystr : 0
             * fchests : 0
             * fdatetime :
             * fsendtime :
             * fsrcorg :
             * fdestorg :
             * STAT : 0
             * SHDATE :
             * OPER :
             * lastupdtime :
             * CompanyCode :
             * TRANSTAT :
             * printDateTime :
             * isAutoComfirm : null
             * isConfirmDetail : true
             * isConfirmHead : true
             * isCallInv : true
             * insertTime :
             * src : null
             * detailUpdateTime : null
             * isZHH : null
             */

            private int ROWID;
            private String num;
            private String fstorecode;
            private String fsrcnum;
            /**
             * fqtystr and fchests are double even though the sample shows 0, so fractional values
             * such as 2.5 are kept as they are; a caller that needs a whole count has to round.
             */
            private double fqtystr;
            private double fchests;
            private String fdatetime;
            private String fsendtime;
            private String fsrcorg;
            private String fdestorg;
            /**
             * STAT is an int while TRANSTAT is a String, so the two cannot be compared or switched
             * on in the same way.
             */
            private int STAT;
            private String SHDATE;
            private String OPER;
            private String lastupdtime;
            private String CompanyCode;
            private String TRANSTAT;
            private String printDateTime;
            /**
             * These four fields are typed Object because the sample shows only null for them;
             * whatever type the filler supplies is stored unchanged, so check with instanceof
             * before casting.
             */
            private Object isAutoComfirm;
            /**
             * The three boolean fields default to false when they are not set, even though the
             * sample shows true for each of them.
             */
            private boolean isConfirmDetail;
            private boolean isConfirmHead;
            private boolean isCallInv;
            private String insertTime;
            private Object src;
            private Object detailUpdateTime;
            private Object isZHH;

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

            public double getFqtystr() {
                return fqtystr;
            }

            public void setFqtystr(double fqtystr) {
                this.fqtystr = fqtystr;
            }

            public double getFchests() {
                return fchests;
            }

            public void setFchests(double fchests) {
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

            public void setSTAT(int STAT) {
                this.STAT = STAT;
            }

            public String getSHDATE() {
                return SHDATE;
            }

            public void setSHDATE(String SHDATE) {
                this.SHDATE = SHDATE;
            }

            public String getOPER() {
                return OPER;
            }

            public void setOPER(String OPER) {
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

            public String getTRANSTAT() {
                return TRANSTAT;
            }

            public void setTRANSTAT(String TRANSTAT) {
                this.TRANSTAT = TRANSTAT;
            }

            public String getPrintDateTime() {
                return printDateTime;
            }

            public void setPrintDateTime(String printDateTime) {
                this.printDateTime = printDateTime;
            }

            public Object getIsAutoComfirm() {
                return isAutoComfirm;
            }

            public void setIsAutoComfirm(Object isAutoComfirm) {
                this.isAutoComfirm = isAutoComfirm;
            }

            /**
             * Unlike the neighbouring booleans, this getter uses a get prefix, so code that looks
             * up accessors by name must ask for getIsConfirmDetail here.
             */
            public boolean getIsConfirmDetail() {
                return isConfirmDetail;
            }

            public void setIsConfirmDetail(boolean isConfirmDetail) {
                this.isConfirmDetail = isConfirmDetail;
            }

            public boolean isIsConfirmHead() {
                return isConfirmHead;
            }

            public void setIsConfirmHead(boolean isConfirmHead) {
                this.isConfirmHead = isConfirmHead;
            }

            public boolean isIsCallInv() {
                return isCallInv;
            }

            public void setIsCallInv(boolean isCallInv) {
                this.isCallInv = isCallInv;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public Object getSrc() {
                return src;
            }

            public void setSrc(Object src) {
                this.src = src;
            }

            public Object getDetailUpdateTime() {
                return detailUpdateTime;
            }

            public void setDetailUpdateTime(Object detailUpdateTime) {
                this.detailUpdateTime = detailUpdateTime;
            }

            public Object getIsZHH() {
                return isZHH;
            }

            public void setIsZHH(Object isZHH) {
                this.isZHH = isZHH;
            }
        }
    }
}
