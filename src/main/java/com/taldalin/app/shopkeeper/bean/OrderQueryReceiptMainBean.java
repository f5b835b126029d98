/*
 * Models a response envelope for an order query. The outer object carries an error flag, a loosely
 * typed message and a DataBean. The DataBean carries a code, a text message and one ResultBean,
 * and the ResultBean is a flat record of header fields. Reaching the record takes
 * getData().getResult(), and either step yields null if it was never set. Every method is a plain
 * getter or setter with no parsing, validation or defaulting, so numeric-looking values kept as
 * String stay text, and int or boolean fields read as 0 or false when never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * 订货查询
 */

public class OrderQueryReceiptMainBean {

    /**
     * Defaults to false, so an envelope that was never filled also reads as no error. A false
     * value alone does not show that Data is present.
     */
    private boolean IsError;
    /**
     * Typed as Object, so it may hold a String, some other value or null, and callers must test
     * its type before casting.
     */
    private Object Message;
    /**
     * Null until setData is called; the whole nested result hangs off this one reference.
     */
    private DataBean Data;

    /**
     * Named isIsError because the boolean field is itself named IsError. Under JavaBeans naming,
     * both this getter and setIsError map to a property called isError.
     */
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
     * Second level of the envelope. Its Code and Msg are separate from the outer IsError and
     * Message, and nothing here keeps the two levels in agreement, so a reader must choose which
     * to check.
     */
    public static class DataBean {

        /**
         * Holds a single record, not a list, and is null until set.
         */
        private ResultBean Result;
        /**
         * Kept as a String, so it must be compared with equals against the expected text, not with
         * ==.
         */
        private String Code;
        private String Msg;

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
         * Flat record of one query's header data. Fields with a leading underscore have accessors
         * that keep the underscore and the exact case, such as get_ID and get_fcreatetime; the
         * last four fields use ordinary accessor names. Unset int fields read 0, so a stored 0 and
         * a missing value look the same.
         */
        public static class ResultBean {

            /**
             * The identifiers and codes from here on are Strings, and none is parsed or checked in
             * this class.
             */
            private String _ID;
            private String _FJOBCLS;
            private String _FJOBID;
            private String _NUM;
            private String _FPLANNUM;
            /**
             * This and the other time fields, _FLSTUPDTIME, _flstupdtimes and _AddTime, are plain
             * Strings with no date parsing. Sorting them compares text, which matches time order
             * only when every value uses one fixed-width format.
             */
            private String _fcreatetime;
            private String _FLSTUPDTIME;
            private String _StoreCode;
            private String _fcentertag;
            private String _fmoflag1;
            private String _FLINEARCH;
            private String _StoreName;
            private String _FQPCCNT;
            private String _FCHESTCNT;
            private String _FOTHERCNT;
            private String _FVEH;
            private String _FLICENSE;
            /**
             * Cost values are text, so arithmetic needs parsing first; for example,
             * Double.parseDouble("12.50") gives 12.5. A non-numeric value throws
             * NumberFormatException at that step.
             */
            private String _FBUYCOST;
            private String _FBUYCOST1;
            private String _FCOLLECTBIN;
            /**
             * The first int field in the record; like the int fields that follow, it defaults to
             * 0.
             */
            private int _LINE;
            private String _fstkcode;
            private String _fsrcnum;
            private String _fshipphone;
            private String _FRETCHEST;
            /**
             * The counts from here through _ykCount are ints and read 0 when unset, so an absent
             * count cannot be told apart from a real zero.
             */
            private int _orderCount;
            private int _lotterys;
            private int _cards;
            private int _labels;
            private int _fstoreemplabelpages;
            private int _frranscnt;
            private int _frranschest;
            private int _yeCount;
            private int _diffCount;
            private int _rtnCount;
            private int _jrtnCount;
            private int _ykCount;
            private String _driverId;
            private String _loadingId;
            private String _FNOTE;
            /**
             * Totals such as _FTOTAL, _storeTotal, _storeWLTotal, _ykTotal and _yhTotal are
             * Strings, unlike the int counts around them, so summing them means parsing each one
             * first.
             */
            private String _FTOTAL;
            /**
             * An int, so it reads 0 until set, unlike the String-typed _loadingId just above.
             */
            private int _LoadingNumber;
            private String _storeTotal;
            private String _storeWLTotal;
            private String _flstupdtimes;
            private String _ykTotal;
            private int _varietyCount;
            private int _wlVarietyCount;
            private String _yhTotal;
            private String _CompanyCode;
            private String _AddTime;
            private int _QBOX;
            /**
             * Object-typed, so its runtime type depends on what was stored, and it is null by
             * default.
             */
            private Object aliasName;
            private String entityEame;
            /**
             * A primitive boolean, so it reads false until set.
             */
            private boolean isAttached;
            /**
             * Has a wildcard element type, so elements come out as Object, and only null can be
             * added through this reference.
             */
            private List<?> changedFields;

            public String get_ID() {
                return _ID;
            }

            public void set_ID(String _ID) {
                this._ID = _ID;
            }

            public String get_FJOBCLS() {
                return _FJOBCLS;
            }

            public void set_FJOBCLS(String _FJOBCLS) {
                this._FJOBCLS = _FJOBCLS;
            }

            public String get_FJOBID() {
                return _FJOBID;
            }

            public void set_FJOBID(String _FJOBID) {
                this._FJOBID = _FJOBID;
            }

            public String get_NUM() {
                return _NUM;
            }

            public void set_NUM(String _NUM) {
                this._NUM = _NUM;
            }

            public String get_FPLANNUM() {
                return _FPLANNUM;
            }

            public void set_FPLANNUM(String _FPLANNUM) {
                this._FPLANNUM = _FPLANNUM;
            }

            public String get_FLSTUPDTIME() {
                return _FLSTUPDTIME;
            }

            public void set_FLSTUPDTIME(String _FLSTUPDTIME) {
                this._FLSTUPDTIME = _FLSTUPDTIME;
            }

            public String get_StoreCode() {
                return _StoreCode;
            }

            public void set_StoreCode(String _StoreCode) {
                this._StoreCode = _StoreCode;
            }

            public String get_fcentertag() {
                return _fcentertag;
            }

            public void set_fcentertag(String _fcentertag) {
                this._fcentertag = _fcentertag;
            }

            public String get_fmoflag1() {
                return _fmoflag1;
            }

            public void set_fmoflag1(String _fmoflag1) {
                this._fmoflag1 = _fmoflag1;
            }

            public String get_FLINEARCH() {
                return _FLINEARCH;
            }

            public void set_FLINEARCH(String _FLINEARCH) {
                this._FLINEARCH = _FLINEARCH;
            }

            public String get_StoreName() {
                return _StoreName;
            }

            public void set_StoreName(String _StoreName) {
                this._StoreName = _StoreName;
            }

            public String get_FQPCCNT() {
                return _FQPCCNT;
            }

            public void set_FQPCCNT(String _FQPCCNT) {
                this._FQPCCNT = _FQPCCNT;
            }

            public String get_FCHESTCNT() {
                return _FCHESTCNT;
            }

            public void set_FCHESTCNT(String _FCHESTCNT) {
                this._FCHESTCNT = _FCHESTCNT;
            }

            public String get_FOTHERCNT() {
                return _FOTHERCNT;
            }

            public void set_FOTHERCNT(String _FOTHERCNT) {
                this._FOTHERCNT = _FOTHERCNT;
            }

            public String get_FVEH() {
                return _FVEH;
            }

            public void set_FVEH(String _FVEH) {
                this._FVEH = _FVEH;
            }

            public String get_FLICENSE() {
                return _FLICENSE;
            }

            public void set_FLICENSE(String _FLICENSE) {
                this._FLICENSE = _FLICENSE;
            }

            public String get_FBUYCOST() {
                return _FBUYCOST;
            }

            public void set_FBUYCOST(String _FBUYCOST) {
                this._FBUYCOST = _FBUYCOST;
            }

            public String get_FBUYCOST1() {
                return _FBUYCOST1;
            }

            public void set_FBUYCOST1(String _FBUYCOST1) {
                this._FBUYCOST1 = _FBUYCOST1;
            }

            public String get_FCOLLECTBIN() {
                return _FCOLLECTBIN;
            }

            public void set_FCOLLECTBIN(String _FCOLLECTBIN) {
                this._FCOLLECTBIN = _FCOLLECTBIN;
            }

            public int get_LINE() {
                return _LINE;
            }

            public void set_LINE(int _LINE) {
                this._LINE = _LINE;
            }

            public String get_fstkcode() {
                return _fstkcode;
            }

            public void set_fstkcode(String _fstkcode) {
                this._fstkcode = _fstkcode;
            }

            public String get_fsrcnum() {
                return _fsrcnum;
            }

            public void set_fsrcnum(String _fsrcnum) {
                this._fsrcnum = _fsrcnum;
            }

            public String get_fshipphone() {
                return _fshipphone;
            }

            public void set_fshipphone(String _fshipphone) {
                this._fshipphone = _fshipphone;
            }

            public String get_FRETCHEST() {
                return _FRETCHEST;
            }

            public void set_FRETCHEST(String _FRETCHEST) {
                this._FRETCHEST = _FRETCHEST;
            }

            public int get_orderCount() {
                return _orderCount;
            }

            public void set_orderCount(int _orderCount) {
                this._orderCount = _orderCount;
            }

            public int get_lotterys() {
                return _lotterys;
            }

            public void set_lotterys(int _lotterys) {
                this._lotterys = _lotterys;
            }

            public int get_cards() {
                return _cards;
            }

            public void set_cards(int _cards) {
                this._cards = _cards;
            }

            public int get_labels() {
                return _labels;
            }

            public void set_labels(int _labels) {
                this._labels = _labels;
            }

            public int get_fstoreemplabelpages() {
                return _fstoreemplabelpages;
            }

            public void set_fstoreemplabelpages(int _fstoreemplabelpages) {
                this._fstoreemplabelpages = _fstoreemplabelpages;
            }

            public int get_frranscnt() {
                return _frranscnt;
            }

            public void set_frranscnt(int _frranscnt) {
                this._frranscnt = _frranscnt;
            }

            public int get_frranschest() {
                return _frranschest;
            }

            public void set_frranschest(int _frranschest) {
                this._frranschest = _frranschest;
            }

            public int get_yeCount() {
                return _yeCount;
            }

            public void set_yeCount(int _yeCount) {
                this._yeCount = _yeCount;
            }

            public int get_diffCount() {
                return _diffCount;
            }

            public void set_diffCount(int _diffCount) {
                this._diffCount = _diffCount;
            }

            public int get_rtnCount() {
                return _rtnCount;
            }

            public void set_rtnCount(int _rtnCount) {
                this._rtnCount = _rtnCount;
            }

            public int get_jrtnCount() {
                return _jrtnCount;
            }

            public void set_jrtnCount(int _jrtnCount) {
                this._jrtnCount = _jrtnCount;
            }

            public int get_ykCount() {
                return _ykCount;
            }

            public void set_ykCount(int _ykCount) {
                this._ykCount = _ykCount;
            }

            public String get_driverId() {
                return _driverId;
            }

            public void set_driverId(String _driverId) {
                this._driverId = _driverId;
            }

            public String get_loadingId() {
                return _loadingId;
            }

            public void set_loadingId(String _loadingId) {
                this._loadingId = _loadingId;
            }

            public String get_FNOTE() {
                return _FNOTE;
            }

            public void set_FNOTE(String _FNOTE) {
                this._FNOTE = _FNOTE;
            }

            public String get_fcreatetime() {
                return _fcreatetime;
            }

            public void set_fcreatetime(String _fcreatetime) {
                this._fcreatetime = _fcreatetime;
            }

            public String get_FTOTAL() {
                return _FTOTAL;
            }

            public void set_FTOTAL(String _FTOTAL) {
                this._FTOTAL = _FTOTAL;
            }

            public int get_LoadingNumber() {
                return _LoadingNumber;
            }

            public void set_LoadingNumber(int _LoadingNumber) {
                this._LoadingNumber = _LoadingNumber;
            }

            public String get_storeTotal() {
                return _storeTotal;
            }

            public void set_storeTotal(String _storeTotal) {
                this._storeTotal = _storeTotal;
            }

            public String get_storeWLTotal() {
                return _storeWLTotal;
            }

            public void set_storeWLTotal(String _storeWLTotal) {
                this._storeWLTotal = _storeWLTotal;
            }

            public String get_flstupdtimes() {
                return _flstupdtimes;
            }

            public void set_flstupdtimes(String _flstupdtimes) {
                this._flstupdtimes = _flstupdtimes;
            }

            public String get_ykTotal() {
                return _ykTotal;
            }

            public void set_ykTotal(String _ykTotal) {
                this._ykTotal = _ykTotal;
            }

            public int get_varietyCount() {
                return _varietyCount;
            }

            public void set_varietyCount(int _varietyCount) {
                this._varietyCount = _varietyCount;
            }

            public int get_wlVarietyCount() {
                return _wlVarietyCount;
            }

            public void set_wlVarietyCount(int _wlVarietyCount) {
                this._wlVarietyCount = _wlVarietyCount;
            }

            public String get_yhTotal() {
                return _yhTotal;
            }

            public void set_yhTotal(String _yhTotal) {
                this._yhTotal = _yhTotal;
            }

            public String get_CompanyCode() {
                return _CompanyCode;
            }

            public void set_CompanyCode(String _CompanyCode) {
                this._CompanyCode = _CompanyCode;
            }

            public String get_AddTime() {
                return _AddTime;
            }

            public void set_AddTime(String _AddTime) {
                this._AddTime = _AddTime;
            }

            public int get_QBOX() {
                return _QBOX;
            }

            public void set_QBOX(int _QBOX) {
                this._QBOX = _QBOX;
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
             * Named isIsAttached while the field is isAttached. Under JavaBeans naming, this
             * getter and setIsAttached map to a property called isAttached.
             */
            public boolean isIsAttached() {
                return isAttached;
            }

            /**
             * The parameter is named attached, so the bare field name on the left refers to the
             * field without needing this.
             */
            public void setIsAttached(boolean attached) {
                isAttached = attached;
            }

            /**
             * Returns the stored list reference, so changes made to its contents through any other
             * reference are visible here.
             */
            public List<?> getChangedFields() {
                return changedFields;
            }

            /**
             * Stores the passed list reference itself, not a copy, and accepts null.
             */
            public void setChangedFields(List<?> changedFields) {
                this.changedFields = changedFields;
            }
        }
    }
}
