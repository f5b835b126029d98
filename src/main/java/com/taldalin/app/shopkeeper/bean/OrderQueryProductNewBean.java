/*
 * Models an order-query result as a three-level tree. The outer object holds a list of ResultBean
 * entries. Each ResultBean pairs an order number with a list of RowsBean line records, and each
 * RowsBean carries one line's text, count and price fields. Nothing here computes, validates or
 * converts anything: each getter returns the stored field as it is and each setter overwrites it,
 * so the data is only as consistent as whatever fills it. Lists are held by reference, so changes
 * made through a returned list show up in the bean that owns it.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 订货查询
 */

public class OrderQueryProductNewBean {

    /**
     * Starts as null, not as an empty list, until setResultBeen is called, so code that loops over
     * getResultBeen needs a null check first.
     */
    private List<ResultBean> resultBeen;

    public List<ResultBean> getResultBeen() {
        return resultBeen;
    }

    public void setResultBeen(List<ResultBean> resultBeen) {
        this.resultBeen = resultBeen;
    }

    /**
     * Declares no no-arg constructor, so every instance must be built with an order number. The
     * two constructors differ only in whether the row list is set at creation.
     */
    public static class ResultBean {

        private String orderNo;
        /**
         * The field name begins with a capital letter while the parameters are named rows, so the
         * constructor and setter assign it without a this qualifier and still reach the field.
         */
        private List<RowsBean> Rows;


        /**
         * Stores the passed list itself, not a copy, so later edits the caller makes to that list
         * also change this entry's rows.
         */
        public ResultBean(String orderNo, List<RowsBean> rows) {
            this.orderNo = orderNo;
            Rows = rows;
        }

        /**
         * Leaves Rows null, so a caller must call setRows before reading rows or guard getRows
         * against null.
         */
        public ResultBean(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        /**
         * Holds one order line. Any field that neither the chosen constructor nor a setter has set
         * keeps its Java default: null for String and Object fields, 0 for int fields and 0.0 for
         * double fields.
         */
        public static class RowsBean {

            private int ROWID;
            private String num;
            private int line;
            private int farticle;
            private String fmunit;
            private int fqpc;
            private String fqtystr;
            private int fqty;
            /**
             * Declared as Object, so its runtime type is whatever was stored, and readers must
             * check that type before casting.
             */
            private Object frealqty;
            private String fchestnum;
            private String fstorecode;
            private String fsendtime;
            private String fsrcorg;
            private String fdestorg;
            private String demo;

            private String CompanyCode;
            private int alcqty;
            private String productname;
            private String productcode;
            private String barcode;
            private String ImgUrl;

            private String frcnum;
            private String ZZX;
            private double PeiHuoPrice;
            /**
             * Stored apart from PeiHuoPrice and fqty, and no method here recomputes or checks it.
             * A price of 2.5 with fqty 4 can therefore sit beside any amount, not only 10.0.
             */
            private double PeiHuoMoney;


            /**
             * Creates a line whose every field has its default value, ready to be filled through
             * the setters.
             */
            public RowsBean() {
            }

            /**
             * Sets only these eleven of the twenty-five fields; the other fourteen, from ROWID to
             * ImgUrl, stay at their defaults. The parameter order does not follow the field order:
             * Fmunit and Fqpc come last. Swapping two arguments of the same type, such as
             * productname and productcode, compiles without error and stores each under the wrong
             * field.
             */
            public RowsBean(String frcnum, int fqty, String demo, String productname, String productcode, String barcode, String ZZX, double peiHuoPrice, double peiHuoMoney, String Fmunit, int Fqpc) {
                this.frcnum = frcnum;
                this.fqty = fqty;
                this.demo = demo;
                this.productname = productname;
                this.productcode = productcode;
                this.barcode = barcode;
                this.ZZX = ZZX;
                PeiHuoPrice = peiHuoPrice;
                PeiHuoMoney = peiHuoMoney;
                fmunit = Fmunit;
                fqpc = Fqpc;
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

            public Object getFrealqty() {
                return frealqty;
            }

            public void setFrealqty(Object frealqty) {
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

            public String getDemo() {
                return demo;
            }

            public void setDemo(String demo) {
                this.demo = demo;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            /**
             * The field is capitalised and the parameter is not, so the assignment reaches the
             * field without a this qualifier.
             */
            public void setCompanyCode(String companyCode) {
                CompanyCode = companyCode;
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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getFrcnum() {
                return frcnum;
            }

            public void setFrcnum(String frcnum) {
                this.frcnum = frcnum;
            }

            public String getZZX() {
                return ZZX;
            }

            public void setZZX(String ZZX) {
                this.ZZX = ZZX;
            }

            public double getPeiHuoPrice() {
                return PeiHuoPrice;
            }

            public void setPeiHuoPrice(double peiHuoPrice) {
                PeiHuoPrice = peiHuoPrice;
            }

            public double getPeiHuoMoney() {
                return PeiHuoMoney;
            }

            /**
             * Overwrites only the amount; PeiHuoPrice and fqty are left untouched, so keeping the
             * three in step is up to the caller.
             */
            public void setPeiHuoMoney(double peiHuoMoney) {
                PeiHuoMoney = peiHuoMoney;
            }
        }

    }
}
