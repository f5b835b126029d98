/*
 * Holds a reply with an IsError flag, a Message string and a DataBean that groups two lists,
 * HeadBean rows and DetailBean rows. The head and detail lists are separate fields with no link
 * enforced here; nothing checks that a DetailBean's num matches a HeadBean's num. DetailBean alone
 * adds behaviour, a Comparable ordering on its isChecked int, so a detail list can be sorted with
 * Collections.sort without a separate comparator. All other members are plain getters and setters
 * that store and return values unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import android.support.annotation.NonNull;

import java.util.List;

public class ReceiptGoodsGetDetailBean {

    /**
     * IsError defaults to false, so an object whose flag was never set reads as not an error even
     * though Data may still be null.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs; callers reach the lists through getData().getHead() and
     * getData().getDetail(), each of which can also be null.
     */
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
         * Head is a list although there is one Data per reply; nothing here limits it to a single
         * entry, so code reading getHead().get(0) must first check that the list is non-empty.
         */
        private List<HeadBean> Head;
        private List<DetailBean> Detail;

        public List<HeadBean> getHead() {
            return Head;
        }

        /**
         * setHead and setDetail store the given list reference, so later changes to that list made
         * through other references show up here.
         */
        public void setHead(List<HeadBean> Head) {
            this.Head = Head;
        }

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail = Detail;
        }

        public static class HeadBean {

            private String num;
            private String fstorecode;
            private String fsrcnum;
            /**
             * In HeadBean fqtystr is an int, while DetailBean declares a field of the same name as
             * a String, so values copied between them need conversion.
             */
            private int fqtystr;
            private int fchests;
            private String fdatetime;
            private String fsendtime;
            private String fsrcorg;
            private String fdestorg;
            /**
             * STAT is an int while TRANSTAT is a String; both are stored as given with no range
             * check.
             */
            private int STAT;
            private String SHDATE;
            private String OPER;
            private String lastupdtime;
            private String CompanyCode;
            private String TRANSTAT;
            /**
             * printDateTime, isAutoComfirm, detailUpdateTime and isZHH are typed Object; whatever
             * was stored comes back uncast, so callers must check the runtime type before treating
             * one as a date, flag or string.
             */
            private Object printDateTime;
            private Object isAutoComfirm;
            /**
             * The three boolean flags default to false, so an unset flag cannot be told apart from
             * one set to false.
             */
            private boolean isConfirmDetail;
            private boolean isConfirmHead;
            private boolean isCallInv;
            private String insertTime;
            private String src;
            private Object detailUpdateTime;
            private Object isZHH;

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

            public Object getPrintDateTime() {
                return printDateTime;
            }

            public void setPrintDateTime(Object printDateTime) {
                this.printDateTime = printDateTime;
            }

            public Object getIsAutoComfirm() {
                return isAutoComfirm;
            }

            public void setIsAutoComfirm(Object isAutoComfirm) {
                this.isAutoComfirm = isAutoComfirm;
            }

            public boolean getIsConfirmDetail() {
                return isConfirmDetail;
            }

            public void setIsConfirmDetail(boolean isConfirmDetail) {
                this.isConfirmDetail = isConfirmDetail;
            }

            public boolean getIsConfirmHead() {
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

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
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

        /**
         * Rows compare by isChecked alone; fields such as line, num and ROWID play no part, so
         * rows with equal isChecked keep their relative order under a stable sort such as
         * Collections.sort.
         */
        public static class DetailBean implements Comparable<DetailBean> {

            private String num;
            /**
             * line is an int and num a String; nothing here makes the pair unique within a Detail
             * list.
             */
            private int line;
            private int farticle;
            private String fmunit;
            private int fqpc;
            private String fqtystr;
            private int fqty;
            /**
             * frealqty is the only boxed Integer here, so it can be null while fqty and alcqty,
             * being int, default to 0; assigning a null getFrealqty() to an int throws
             * NullPointerException.
             */
            private Integer frealqty;
            private String fchestnum;
            private String fstorecode;
            private String fsendtime;
            private String fsrcorg;
            private String fdestorg;
            private Object demo;
            private String CompanyCode;
            /**
             * alcqty and fqty are separate ints; nothing here derives one from the other or from
             * frealqty.
             */
            private int alcqty;
            private String productname;
            private String productcode;
            private String barcode;
            /**
             * ROWID is an int stored as set; nothing links it to line or to a row's position in
             * the list.
             */
            private int ROWID;
            /**
             * isChecked is an int, not a boolean, and its value drives compareTo; any int is
             * accepted, so the ordering also covers values other than 0 and 1.
             */
            private int isChecked;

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

            public int getLine() {
                return line;
            }

            public void setLine(int line) {
                this.line = line;
            }

            public int getFarticle() {
                return farticle;
            }

            public void setFarticle(int farticle) {
                this.farticle = farticle;
            }

            public String getFmunit() {
                return fmunit;
            }

            public void setFmunit(String fmunit) {
                this.fmunit = fmunit;
            }

            public int getFqpc() {
                return fqpc;
            }

            public void setFqpc(int fqpc) {
                this.fqpc = fqpc;
            }

            public String getFqtystr() {
                return fqtystr;
            }

            public void setFqtystr(String fqtystr) {
                this.fqtystr = fqtystr;
            }

            public int getFqty() {
                return fqty;
            }

            public void setFqty(int fqty) {
                this.fqty = fqty;
            }

            public Integer getFrealqty() {
                return frealqty;
            }

            public void setFrealqty(Integer frealqty) {
                this.frealqty = frealqty;
            }

            public String getFchestnum() {
                return fchestnum;
            }

            public void setFchestnum(String fchestnum) {
                this.fchestnum = fchestnum;
            }

            public String getFstorecode() {
                return fstorecode;
            }

            public void setFstorecode(String fstorecode) {
                this.fstorecode = fstorecode;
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

            public Object getDemo() {
                return demo;
            }

            public void setDemo(Object demo) {
                this.demo = demo;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public int getAlcqty() {
                return alcqty;
            }

            public void setAlcqty(int alcqty) {
                this.alcqty = alcqty;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getProductcode() {
                return productcode;
            }

            public void setProductcode(String productcode) {
                this.productcode = productcode;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            /**
             * The getter is getIsChecked while the setter is setChecked, so accessor-based tools
             * pair them under different property names, isChecked and checked.
             */
            public int getIsChecked() {
                return isChecked;
            }

            public void setChecked(int checked) {
                isChecked = checked;
            }

            // 按 isChecked 升序排序
            @Override
            public int compareTo(@NonNull DetailBean o) {
                // Uses two comparisons instead of subtracting, so it cannot overflow: with
                // isChecked = Integer.MIN_VALUE and the other row at 1, subtraction would wrap to
                // a positive number, while this returns -1. For example, 0 against 1 gives -1 and
                // 2 against 2 gives 0. Because equal isChecked yields 0, a TreeSet or TreeMap
                // using this ordering keeps only one row per isChecked value. Passing null throws
                // NullPointerException at o.getIsChecked().
                return isChecked > o.getIsChecked() ? 1 : isChecked < o.getIsChecked() ? -1 : 0;
            }
        }
    }
}
