/*
 * Holds a response with an outer error flag, a message and a Data block; the Data block has its
 * own Code and Msg strings and a single Result record rather than a list. Result mixes fields
 * named with a leading underscore with number, sumPrice and remark, and its constructor sets a few
 * of each kind together. No method calculates anything: apart from that constructor, every member
 * is a getter or setter, and fields never set keep the Java defaults.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchDifferenceProductBean {//搜索小差异商品bean
    
    /**
     * IsError and Message at this level are separate from Data's Code and Msg, and nothing here
     * relates them, so IsError can be false while Code holds any string.
     */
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
    
    /**
     * Code here is a String, unlike the int Code in the result beans beside it, so compare it with
     * equals rather than ==.
     */
    public static class DataBean {
        
        private String Code;
        private String Msg;
        /**
         * Result is one object, not a list, so this bean can carry at most one product record per
         * response; it stays null until setResult runs.
         */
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
        
        /**
         * One product record. Its only constructor takes nine values, and every other field starts
         * at 0, null or false until its setter is called.
         */
        public static class ResultBean {
            
            private String _CODE;
            private String _NAME;
            private String _WHSPRC;
            /**
             * _ALCQTY and number are int, so a fractional quantity cannot be stored. _WHSPRC and
             * _RTLPRC are Strings, so any arithmetic with them needs parsing first.
             */
            private int _ALCQTY;
            private String _company;
            private int number;
            /**
             * sumPrice is stored, not derived: nothing here multiplies number by _WHSPRC. After
             * setNumber(3), a sumPrice of 12.0 stays 12.0 until setSumPrice is called.
             */
            private double sumPrice;
            private String remark;
            private int _GID;
            private String _SPEC;
            private String _SORT;
            private String _RTLPRC;
            private String _MUNIT;
            private String _QPC;
            private int _VALIDPERIOD;
            private String _CODE2;
            private String _BRAND;
            private int _ISLTD;
            private String _ISPKG;
            private String _BCKSTORE;
            private String _BOOK;
            /**
             * _F2 and aliasName are typed Object, so their runtime type is whatever was stored;
             * check with instanceof before casting.
             */
            private Object _F2;
            private String _COLDCHAINTYPE;
            private int _WMS_IsOtherCompany;
            private String _WMS_CompanyCode;
            private String _WMS_WRH;
            private String _WMS_BckWRH;
            private Object aliasName;
            private String entityEame;
            private boolean isAttached;
            /**
             * Declared as List<?>, so code holding it through this type can read elements only as
             * Object and can add nothing but null.
             */
            private List<?> changedFields;
            
            /**
             * Argument order matters: _WHSPRC comes third, _company fifth, remark eighth and
             * _MUNIT last. Since several of these are Strings, swapping two of them still compiles
             * and silently stores values in the wrong fields. number and sumPrice are taken as
             * given, with no check between them.
             */
            public ResultBean(String _CODE, String _NAME, String _WHSPRC, int _ALCQTY, String _company, int number, double sumPrice, String remark, String _MUNIT) {
                this._CODE = _CODE;
                this._NAME = _NAME;
                this._WHSPRC = _WHSPRC;
                this._ALCQTY = _ALCQTY;
                this._company = _company;
                this.number = number;
                this.sumPrice = sumPrice;
                this.remark = remark;
                this._MUNIT = _MUNIT;
            }
    
            /**
             * remark has no default text; it holds whatever the constructor or setRemark last
             * received, null included.
             */
            public String getRemark() {
                return remark;
            }
    
            public void setRemark(String remark) {
                this.remark = remark;
            }
    
            public double getSumPrice() {
                return sumPrice;
            }
    
            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }
    
            public int getNumber() {
                return number;
            }
    
            public void setNumber(int number) {
                this.number = number;
            }
    
            /**
             * _GID is not a constructor parameter, so it reads 0 until set_GID runs, which cannot
             * be told apart from a real id of 0.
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
            
            /**
             * _VALIDPERIOD is an int that defaults to 0 when it is never set, and no range is
             * enforced, so negative values are stored as given.
             */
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
            
            public int get_ALCQTY() {
                return _ALCQTY;
            }
            
            public void set_ALCQTY(int _ALCQTY) {
                this._ALCQTY = _ALCQTY;
            }
            
            public String get_BRAND() {
                return _BRAND;
            }
            
            public void set_BRAND(String _BRAND) {
                this._BRAND = _BRAND;
            }
            
            /**
             * _ISLTD is an int while _ISPKG is a String, so the two flag-like fields must be
             * tested in different ways.
             */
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
            
            /**
             * _WMS_IsOtherCompany is an int, not a boolean, so any int can be stored here, not
             * only 0 and 1.
             */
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
            
            /**
             * isAttached defaults to false when it is not set; the getter adds an is prefix to the
             * field name, which gives isIsAttached.
             */
            public boolean isIsAttached() {
                return isAttached;
            }
            
            public void setIsAttached(boolean isAttached) {
                this.isAttached = isAttached;
            }
            
            /**
             * Returns the stored list itself, not a copy, so removals or a clear() made through
             * the returned reference show up in later calls.
             */
            public List<?> getChangedFields() {
                return changedFields;
            }
            
            public void setChangedFields(List<?> changedFields) {
                this.changedFields = changedFields;
            }
        }
    }
}
