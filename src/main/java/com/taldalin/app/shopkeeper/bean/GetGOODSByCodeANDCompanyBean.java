/*
 * Holds one goods record together with an error flag and a message, as plain mutable state with a
 * getter and a setter per field and no logic beyond them. The outer object carries the status
 * fields and one nested DataBean, and the DataBean carries the goods fields. Setters store
 * whatever reference they are given and getters return it unchanged, so two holders of the same
 * bean see each other's changes. Nothing ties Data to the error flag, so Data can be null whether
 * IsError is set or not.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetGOODSByCodeANDCompanyBean {

    /**
     * Defaults to false until setIsError is called, so a bean that was never filled reads as not
     * being in error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private DataBean Data;

    /**
     * Named isIsError because the field is itself called IsError and the accessor puts the is
     * prefix in front of the whole field name.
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
     * A nested static class, so it can be created without an outer instance; it holds one goods
     * record of mixed int, String and Object fields with no validation.
     */
    public static class DataBean {

        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int GID;
        private String CODE;
        private String NAME;
        private String SPEC;
        private String SORT;
        /**
         * Both price fields are Strings here, so any arithmetic needs parsing by the caller, and
         * an unset price is null rather than 0.
         */
        private String RTLPRC;
        private String WHSPRC;
        private String MUNIT;
        private String QPC;
        private String VALIDPERIOD;
        private String CODE2;
        /**
         * Like GID and ISLTD this is a primitive int defaulting to 0, while ISPKG is a String, so
         * the two kinds need different checks.
         */
        private int ALCQTY;
        private String BRAND;
        private int ISLTD;
        private String ISPKG;
        private String BCKSTORE;
        private String BOOK;
        /**
         * The only lower-case field name in this class; its accessors are getCompany and
         * setCompany.
         */
        private String company;
        private Object F2;
        private String COLDCHAINTYPE;
        /**
         * An int defaulting to 0, while the three WMS fields after it are typed Object, so their
         * getters return whatever was set and callers must cast or call toString themselves.
         */
        private int WMS_IsOtherCompany;
        private Object WMS_CompanyCode;
        private Object WMS_WRH;
        private Object WMS_BckWRH;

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

        public String getVALIDPERIOD() {
            return VALIDPERIOD;
        }

        public void setVALIDPERIOD(String VALIDPERIOD) {
            this.VALIDPERIOD = VALIDPERIOD;
        }

        public String getCODE2() {
            return CODE2;
        }

        public void setCODE2(String CODE2) {
            this.CODE2 = CODE2;
        }

        public int getALCQTY() {
            return ALCQTY;
        }

        public void setALCQTY(int ALCQTY) {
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

        public Object getWMS_CompanyCode() {
            return WMS_CompanyCode;
        }

        public void setWMS_CompanyCode(Object WMS_CompanyCode) {
            this.WMS_CompanyCode = WMS_CompanyCode;
        }

        public Object getWMS_WRH() {
            return WMS_WRH;
        }

        public void setWMS_WRH(Object WMS_WRH) {
            this.WMS_WRH = WMS_WRH;
        }

        public Object getWMS_BckWRH() {
            return WMS_BckWRH;
        }

        public void setWMS_BckWRH(Object WMS_BckWRH) {
            this.WMS_BckWRH = WMS_BckWRH;
        }
    }
}
