/*
 * Wraps a single record in an error-flag and message envelope. The record is one Data object, not
 * a list, and holds codes, a name, a numeric id, two limit fields, creation and update times and a
 * few bookkeeping fields. Every member is a plain getter or setter that returns the stored value
 * as is, with no trimming, defaulting or reformatting. Null or padded values therefore reach
 * callers unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationGetAreaVendorBean {

    /**
     * Reads false when unset, the same as a response that reports no error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Holds a single DataBean rather than a list, so a response describes at most one record;
     * getData() returns null if none was set.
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

        private String _ID;
        private String _CompanyCode; // 公司编码
        private String _CODE; // 企业编码
        private String _NAME;
        /**
         * A primitive int, so a missing value reads as 0.
         */
        private int _GID;
        /**
         * Kept as text, and nothing here parses these limits, so callers must convert them and
         * handle null or non-numeric values themselves.
         */
        private String _DirOrderLmt;
        private String _DirOrderQtyLmt;
        /**
         * Returned raw, unlike the time getters of the other row beans in this package that turn
         * "T" into a space, so any formatting is left to the caller.
         */
        private String _CreateAt;
        private String _UpdateAt;
        /**
         * Typed Object, so its runtime type depends on whatever filled it.
         */
        private Object aliasName;
        private String entityEame;
        private boolean isAttached;
        /**
         * A wildcard list: its elements can be read only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> changedFields;

        public String get_ID() {
            return _ID;
        }

        public void set_ID(String _ID) {
            this._ID = _ID;
        }

        public String get_CompanyCode() {
            return _CompanyCode;
        }

        public void set_CompanyCode(String _CompanyCode) {
            this._CompanyCode = _CompanyCode;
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

        public int get_GID() {
            return _GID;
        }

        public void set_GID(int _GID) {
            this._GID = _GID;
        }

        public String get_DirOrderLmt() {
            return _DirOrderLmt;
        }

        public void set_DirOrderLmt(String _DirOrderLmt) {
            this._DirOrderLmt = _DirOrderLmt;
        }

        public String get_DirOrderQtyLmt() {
            return _DirOrderQtyLmt;
        }

        public void set_DirOrderQtyLmt(String _DirOrderQtyLmt) {
            this._DirOrderQtyLmt = _DirOrderQtyLmt;
        }

        public String get_CreateAt() {
            return _CreateAt;
        }

        public void set_CreateAt(String _CreateAt) {
            this._CreateAt = _CreateAt;
        }

        public String get_UpdateAt() {
            return _UpdateAt;
        }

        public void set_UpdateAt(String _UpdateAt) {
            this._UpdateAt = _UpdateAt;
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
