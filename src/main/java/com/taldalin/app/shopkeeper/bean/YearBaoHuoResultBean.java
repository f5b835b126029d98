/*
 * Holds a reply carrying one product record: an IsError flag, a Message and a DataBean wrapping a
 * single ProEntityBean. ProEntityBean mirrors the record's keys one for one, underscore prefixes
 * included, with types matching the sample: ints for whole numbers, Strings for codes and for
 * values sent as empty text, a double for a quantity, Object where the sample shows null, and
 * List<?> for an empty array. Reads chain getData, getProEntity and then a field, and each link is
 * null when never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 年度单品
 */

public class YearBaoHuoResultBean {

    /**
     * Data : {"ProEntity":{"_GID":25042178,"_CODE":"999501291","_NAME":"四季春茶","_SPEC":"1*24*395MLx3*8","_SORT":"360","_RTLPRC":"","_WHSPRC":"","_MUNIT":"箱","_QPC":"","_VALIDPERIOD":90,"_CODE2":"4970231468644","_ALCQTY":0,"_BRAND":"伊藤园","_ISLTD":0,"_ISPKG":"0","_BCKSTORE":"","_BOOK":"GUEST","_company":"A001","_F2":null,"_COLDCHAINTYPE":"10","_WMS_IsOtherCompany":1,"_WMS_CompanyCode":"A001","_WMS_WRH":"140719","_WMS_BckWRH":"140729","aliasName":null,"entityEame":"Item","isAttached":false,"changedFields":[]}}
     * IsError : false
     * Message : null
     */

    private DataBean Data;
    /**
     * IsError reads the opposite way from IsSuccess in the other replies: false means no error.
     * Because an absent key also leaves it false, a reply without the flag looks successful.
     */
    private boolean IsError;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    /**
     * Message is declared below its accessors, which has no effect in Java; the sample sends null,
     * which leaves it null.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    private String Message;

    /**
     * Returns null until set, so getData().getProEntity() throws NullPointerException when Data is
     * missing; check each level.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Wrapper around the single ProEntity field with no logic of its own; an absent ProEntity key
     * leaves getProEntity() returning null.
     */
    public static class DataBean {
        /**
         * ProEntity : {"_GID":25042178,"_CODE":"999501291","_NAME":"四季春茶","_SPEC":"1*24*395MLx3*8","_SORT":"360","_RTLPRC":"","_WHSPRC":"","_MUNIT":"箱","_QPC":"","_VALIDPERIOD":90,"_CODE2":"4970231468644","_ALCQTY":0,"_BRAND":"伊藤园","_ISLTD":0,"_ISPKG":"0","_BCKSTORE":"","_BOOK":"GUEST","_company":"A001","_F2":null,"_COLDCHAINTYPE":"10","_WMS_IsOtherCompany":1,"_WMS_CompanyCode":"A001","_WMS_WRH":"140719","_WMS_BckWRH":"140729","aliasName":null,"entityEame":"Item","isAttached":false,"changedFields":[]}
         */

        private ProEntityBean ProEntity;

        public ProEntityBean getProEntity() {
            return ProEntity;
        }

        public void setProEntity(ProEntityBean ProEntity) {
            this.ProEntity = ProEntity;
        }

        /**
         * Flat record of one product; every accessor returns or stores the value as is, with no
         * checks, copies or conversions.
         */
        public static class ProEntityBean {
            /**
             * _GID : 25042178
             * _CODE : 999501291
             * _NAME : 四季春茶
             * _SPEC : 1*24*395MLx3*8
             * _SORT : 360
             * _RTLPRC :
             * _WHSPRC :
             * _MUNIT : 箱
             * _QPC :
             * _VALIDPERIOD : 90
             * _CODE2 : 4970231468644
             * _ALCQTY : 0.0
             * _BRAND : 伊藤园
             * _ISLTD : 0
             * _ISPKG : 0
             * _BCKSTORE :
             * _BOOK : GUEST
             * _company : A001
             * _F2 : null
             * _COLDCHAINTYPE : 10
             * _WMS_IsOtherCompany : 1
             * _WMS_CompanyCode : A001
             * _WMS_WRH : 140719
             * _WMS_BckWRH : 140729
             * aliasName : null
             * entityEame : Item
             * isAttached : false
             * changedFields : []
             */

            private int _GID;
            private String _CODE;
            private String _NAME;
            private String _SPEC;
            private String _SORT;
            /**
             * _RTLPRC and _WHSPRC are Strings, and the sample sends them as empty text; check for
             * empty before Double.parseDouble, which throws NumberFormatException on "".
             */
            private String _RTLPRC;
            private String _WHSPRC;
            private String _MUNIT;
            private String _QPC;
            private int _VALIDPERIOD;
            private String _CODE2;
            /**
             * _ALCQTY is a double, so the sample 0 is read as 0.0, which is how the note above
             * lists it.
             */
            private double _ALCQTY;
            private String _BRAND;
            /**
             * _ISLTD is an int while _ISPKG is a String, though both are 0 in the sample; compare
             * _ISLTD with == 0 and _ISPKG with "0".equals(...).
             */
            private int _ISLTD;
            private String _ISPKG;
            private String _BCKSTORE;
            private String _BOOK;
            private String _company;
            /**
             * _F2 and aliasName are Object, and the sample carries null for both; check any later
             * value's type before a cast.
             */
            private Object _F2;
            private String _COLDCHAINTYPE;
            private int _WMS_IsOtherCompany;
            private String _WMS_CompanyCode;
            private String _WMS_WRH;
            private String _WMS_BckWRH;
            private Object aliasName;
            /**
             * Keep the spelling as it stands; its accessors getEntityEame and setEntityEame follow
             * it.
             */
            private String entityEame;
            /**
             * Its getter is isIsAttached, because the is prefix is added to the full field name.
             */
            private boolean isAttached;
            /**
             * List<?> matches the sample's empty array, which gives no element type. Elements read
             * out are Object and must be cast, and the wildcard lets nothing but null be added
             * through getChangedFields().
             */
            private List<?> changedFields;

            /**
             * _GID is an int; the sample 25042178 lies well inside the int range, which tops out
             * at 2147483647. Getters keep the underscore, so this one is get_GID rather than
             * getGID, and each accessor name follows its field exactly.
             */
            public int get_GID() {
                return _GID;
            }

            public void set_GID(int _GID) {
                this._GID = _GID;
            }

            public String get_CODE() {
                return _CODE;
            }

            public void set_CODE(String _CODE) {
                this._CODE = _CODE;
            }

            public String get_NAME() {
                return _NAME;
            }

            public void set_NAME(String _NAME) {
                this._NAME = _NAME;
            }

            public String get_SPEC() {
                return _SPEC;
            }

            public void set_SPEC(String _SPEC) {
                this._SPEC = _SPEC;
            }

            public String get_SORT() {
                return _SORT;
            }

            public void set_SORT(String _SORT) {
                this._SORT = _SORT;
            }

            public String get_RTLPRC() {
                return _RTLPRC;
            }

            public void set_RTLPRC(String _RTLPRC) {
                this._RTLPRC = _RTLPRC;
            }

            public String get_WHSPRC() {
                return _WHSPRC;
            }

            public void set_WHSPRC(String _WHSPRC) {
                this._WHSPRC = _WHSPRC;
            }

            public String get_MUNIT() {
                return _MUNIT;
            }

            public void set_MUNIT(String _MUNIT) {
                this._MUNIT = _MUNIT;
            }

            public String get_QPC() {
                return _QPC;
            }

            public void set_QPC(String _QPC) {
                this._QPC = _QPC;
            }

            public int get_VALIDPERIOD() {
                return _VALIDPERIOD;
            }

            public void set_VALIDPERIOD(int _VALIDPERIOD) {
                this._VALIDPERIOD = _VALIDPERIOD;
            }

            public String get_CODE2() {
                return _CODE2;
            }

            public void set_CODE2(String _CODE2) {
                this._CODE2 = _CODE2;
            }

            public double get_ALCQTY() {
                return _ALCQTY;
            }

            public void set_ALCQTY(double _ALCQTY) {
                this._ALCQTY = _ALCQTY;
            }

            public String get_BRAND() {
                return _BRAND;
            }

            public void set_BRAND(String _BRAND) {
                this._BRAND = _BRAND;
            }

            public int get_ISLTD() {
                return _ISLTD;
            }

            public void set_ISLTD(int _ISLTD) {
                this._ISLTD = _ISLTD;
            }

            public String get_ISPKG() {
                return _ISPKG;
            }

            public void set_ISPKG(String _ISPKG) {
                this._ISPKG = _ISPKG;
            }

            public String get_BCKSTORE() {
                return _BCKSTORE;
            }

            public void set_BCKSTORE(String _BCKSTORE) {
                this._BCKSTORE = _BCKSTORE;
            }

            public String get_BOOK() {
                return _BOOK;
            }

            public void set_BOOK(String _BOOK) {
                this._BOOK = _BOOK;
            }

            public String get_company() {
                return _company;
            }

            public void set_company(String _company) {
                this._company = _company;
            }

            public Object get_F2() {
                return _F2;
            }

            public void set_F2(Object _F2) {
                this._F2 = _F2;
            }

            public String get_COLDCHAINTYPE() {
                return _COLDCHAINTYPE;
            }

            public void set_COLDCHAINTYPE(String _COLDCHAINTYPE) {
                this._COLDCHAINTYPE = _COLDCHAINTYPE;
            }

            public int get_WMS_IsOtherCompany() {
                return _WMS_IsOtherCompany;
            }

            public void set_WMS_IsOtherCompany(int _WMS_IsOtherCompany) {
                this._WMS_IsOtherCompany = _WMS_IsOtherCompany;
            }

            public String get_WMS_CompanyCode() {
                return _WMS_CompanyCode;
            }

            public void set_WMS_CompanyCode(String _WMS_CompanyCode) {
                this._WMS_CompanyCode = _WMS_CompanyCode;
            }

            public String get_WMS_WRH() {
                return _WMS_WRH;
            }

            public void set_WMS_WRH(String _WMS_WRH) {
                this._WMS_WRH = _WMS_WRH;
            }

            public String get_WMS_BckWRH() {
                return _WMS_BckWRH;
            }

            public void set_WMS_BckWRH(String _WMS_BckWRH) {
                this._WMS_BckWRH = _WMS_BckWRH;
            }

            public Object getAliasName() {
                return aliasName;
            }

            public void setAliasName(Object aliasName) {
                this.aliasName = aliasName;
            }

            public String getEntityEame() {
                return entityEame;
            }

            public void setEntityEame(String entityEame) {
                this.entityEame = entityEame;
            }

            public boolean isIsAttached() {
                return isAttached;
            }

            public void setIsAttached(boolean isAttached) {
                this.isAttached = isAttached;
            }

            public List<?> getChangedFields() {
                return changedFields;
            }

            public void setChangedFields(List<?> changedFields) {
                this.changedFields = changedFields;
            }
        }
    }
}
