/*
 * Holds a response that wraps a single product record: an error flag and a message sit beside a
 * DataBean, which carries one ProEntityBean and a ReturnMsg text. ProEntityBean gathers one
 * product's codes, name, category, unit, prices, stock quantity, period and warehouse fields.
 * Every accessor stores or returns its field unchanged, with no defaults, parsing or checks.
 * Prices and QPC are strings while ALCQTY is a double, so callers convert before doing arithmetic.
 */
package com.taldalin.app.shopkeeper.bean;

/**
 * As in the other responses, the boolean getter is isIsError, with the is prefix put before the
 * field name IsError.
 */
public class HDAddVipShoppingCart {

    /**
     * IsError : false
     * Message : null
     * Data : {"ProEntity":{"GID":91225,"CODE":"X9802022767","NAME":"兆诺衣物除菌液400ml","SPEC":"","SORT":"日化品","RTLPRC":"9.9","WHSPRC":"7","MUNIT":"瓶","QPC":"1","VALIDPERIOD":8,"CODE2":"X9802022767","ALCQTY":2364,"BRAND":"","ISLTD":0,"ISPKG":"瓶","BCKSTORE":"主","BOOK":"","company":"D8004","F2":null,"COLDCHAINTYPE":"","WMS_IsOtherCompany":0,"WMS_CompanyCode":"F80040","WMS_WRH":"","WMS_BckWRH":""},"ReturnMsg":""}
     */

    private boolean IsError;
    private String Message;
    /**
     * Data is null until set, and getData passes that null on, so a caller checks it before
     * reaching ProEntity.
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

    /**
     * Carries one product rather than a list, so each response here describes a single item.
     */
    public static class DataBean {
        /**
         * ProEntity : {"GID":91225,"CODE":"X9802022767","NAME":"兆诺衣物除菌液400ml","SPEC":"","SORT":"日化品","RTLPRC":"9.9","WHSPRC":"7","MUNIT":"瓶","QPC":"1","VALIDPERIOD":8,"CODE2":"X9802022767","ALCQTY":2364,"BRAND":"","ISLTD":0,"ISPKG":"瓶","BCKSTORE":"主","BOOK":"","company":"D8004","F2":null,"COLDCHAINTYPE":"","WMS_IsOtherCompany":0,"WMS_CompanyCode":"F80040","WMS_WRH":"","WMS_BckWRH":""}
         * ReturnMsg :
         */

        private ProEntityBean ProEntity;
        /**
         * ReturnMsg is an empty string in the sample, not null, but nothing here turns a null into
         * "", so either can appear.
         */
        private String ReturnMsg;

        public ProEntityBean getProEntity() {
            return ProEntity;
        }

        public void setProEntity(ProEntityBean ProEntity) {
            this.ProEntity = ProEntity;
        }

        public String getReturnMsg() {
            return ReturnMsg;
        }

        public void setReturnMsg(String ReturnMsg) {
            this.ReturnMsg = ReturnMsg;
        }

        public static class ProEntityBean {
            /**
             * GID : 91225
             * CODE : X9802022767
             * NAME : 兆诺衣物除菌液400ml
             * SPEC :
             * SORT : 日化品
             * RTLPRC : 9.9
             * WHSPRC : 7
             * MUNIT : 瓶
             * QPC : 1
             * VALIDPERIOD : 8
             * CODE2 : X9802022767
             * ALCQTY : 2364
             * BRAND :
             * ISLTD : 0
             * ISPKG : 瓶
             * BCKSTORE : 主
             * BOOK :
             * company : D8004
             * F2 : null
             * COLDCHAINTYPE :
             * WMS_IsOtherCompany : 0
             * WMS_CompanyCode : F80040
             * WMS_WRH :
             * WMS_BckWRH :
             */

            private int GID;
            private String CODE;
            private String NAME;
            private String SPEC;
            private String SORT;
            /**
             * RTLPRC and WHSPRC are text, "9.9" and "7" in the sample. Double.parseDouble turns
             * them into numbers but throws NumberFormatException on empty or non-numeric text, so
             * a caller guards the parse.
             */
            private String RTLPRC;
            private String WHSPRC;
            private String MUNIT;
            /**
             * QPC is text too, "1" in the sample, and needs the same parsing before use as a
             * number.
             */
            private String QPC;
            private int VALIDPERIOD;
            /**
             * CODE2 is its own field; the sample shows it equal to CODE, but nothing here keeps
             * the two in step.
             */
            private String CODE2;
            /**
             * ALCQTY is a double here, though the sample value 2364 is whole and
             * GroupBuysProductBean rows keep a key of the same name as an int, so one cannot be
             * assigned to the other without a cast.
             */
            private double ALCQTY;
            private String BRAND;
            /**
             * ISLTD is an int, 0 in the sample; ISPKG, despite its prefix, is a String that holds
             * the same unit word as MUNIT in the sample.
             */
            private int ISLTD;
            private String ISPKG;
            private String BCKSTORE;
            private String BOOK;
            /**
             * This is the only lower-case field, read and written through getCompany and
             * setCompany. Its sample value differs from WMS_CompanyCode, so the two are not
             * interchangeable.
             */
            private String company;
            private Object F2;
            private String COLDCHAINTYPE;
            /**
             * An int, 0 in the sample; nothing limits it to 0 or 1.
             */
            private int WMS_IsOtherCompany;
            private String WMS_CompanyCode;
            /**
             * WMS_WRH and WMS_BckWRH are empty text in the sample; as with every field here, ""
             * and null are kept apart and neither is replaced.
             */
            private String WMS_WRH;
            private String WMS_BckWRH;

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getRTLPRC() {
                return RTLPRC;
            }

            public void setRTLPRC(String RTLPRC) {
                this.RTLPRC = RTLPRC;
            }

            public String getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(String WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public String getMUNIT() {
                return MUNIT;
            }

            public void setMUNIT(String MUNIT) {
                this.MUNIT = MUNIT;
            }

            public String getQPC() {
                return QPC;
            }

            public void setQPC(String QPC) {
                this.QPC = QPC;
            }

            public int getVALIDPERIOD() {
                return VALIDPERIOD;
            }

            public void setVALIDPERIOD(int VALIDPERIOD) {
                this.VALIDPERIOD = VALIDPERIOD;
            }

            public String getCODE2() {
                return CODE2;
            }

            public void setCODE2(String CODE2) {
                this.CODE2 = CODE2;
            }

            public double getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(double ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public String getBRAND() {
                return BRAND;
            }

            public void setBRAND(String BRAND) {
                this.BRAND = BRAND;
            }

            public int getISLTD() {
                return ISLTD;
            }

            public void setISLTD(int ISLTD) {
                this.ISLTD = ISLTD;
            }

            public String getISPKG() {
                return ISPKG;
            }

            public void setISPKG(String ISPKG) {
                this.ISPKG = ISPKG;
            }

            public String getBCKSTORE() {
                return BCKSTORE;
            }

            public void setBCKSTORE(String BCKSTORE) {
                this.BCKSTORE = BCKSTORE;
            }

            public String getBOOK() {
                return BOOK;
            }

            public void setBOOK(String BOOK) {
                this.BOOK = BOOK;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public Object getF2() {
                return F2;
            }

            public void setF2(Object F2) {
                this.F2 = F2;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            public int getWMS_IsOtherCompany() {
                return WMS_IsOtherCompany;
            }

            public void setWMS_IsOtherCompany(int WMS_IsOtherCompany) {
                this.WMS_IsOtherCompany = WMS_IsOtherCompany;
            }

            public String getWMS_CompanyCode() {
                return WMS_CompanyCode;
            }

            public void setWMS_CompanyCode(String WMS_CompanyCode) {
                this.WMS_CompanyCode = WMS_CompanyCode;
            }

            public String getWMS_WRH() {
                return WMS_WRH;
            }

            public void setWMS_WRH(String WMS_WRH) {
                this.WMS_WRH = WMS_WRH;
            }

            public String getWMS_BckWRH() {
                return WMS_BckWRH;
            }

            public void setWMS_BckWRH(String WMS_BckWRH) {
                this.WMS_BckWRH = WMS_BckWRH;
            }
        }
    }
}
