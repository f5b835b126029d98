/*
 * Models a paged list of order headers: an error flag and message, then a Data block with a total
 * and rows. Each row holds identifiers, company, store, vendor, status, price and count totals, an
 * order number and a creation time. Only the row class is serializable, so a single row can go
 * through Java serialization while the envelope and Data block cannot. Every getter returns its
 * stored value unchanged except getCreateAt, which swaps "T" for a space and maps null to "".
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

public class StoreAllocationRefuseOrderBean {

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

    public static class DataBean {

        /**
         * Reads 0 when unset and is independent of the size of Rows.
         */
        private int total;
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
         * Implements Serializable without a serialVersionUID, so the id is computed from the class
         * shape, and changing the fields breaks reading rows serialized earlier.
         */
        public static class RowsBean implements Serializable{

            private int ROWID;
            private String ID;
            private String CompanyCode;
            private String StoreCode;
            private String OrderType;
            private int VendorGid;
            private String VendorCode;
            private String VendorName;
            /**
             * An int whose unset value is 0, so a status of 0 cannot be told apart from a missing
             * one.
             */
            private int DataStatus;
            /**
             * A double total subject to binary floating-point rounding; TotalNum and CategoryCount
             * are stored as given and are not computed here.
             */
            private double TotalPrice;
            private int TotalNum;
            /**
             * Typed Object, so callers must check the runtime type; the object must also be
             * serializable, or writing the row fails with NotSerializableException.
             */
            private Object DriverCode;
            private Object DriverName;
            private String OrderNo;
            private String CreateAt;
            private int CategoryCount;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public String getStoreCode() {
                return StoreCode;
            }

            public void setStoreCode(String StoreCode) {
                this.StoreCode = StoreCode;
            }

            public int getVendorGid() {
                return VendorGid;
            }

            public void setVendorGid(int VendorGid) {
                this.VendorGid = VendorGid;
            }

            public String getVendorCode() {
                return VendorCode;
            }

            public void setVendorCode(String VendorCode) {
                this.VendorCode = VendorCode;
            }

            public int getDataStatus() {
                return DataStatus;
            }

            public void setDataStatus(int DataStatus) {
                this.DataStatus = DataStatus;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public Object getDriverCode() {
                return DriverCode;
            }

            public void setDriverCode(Object DriverCode) {
                this.DriverCode = DriverCode;
            }

            public Object getDriverName() {
                return DriverName;
            }

            public void setDriverName(Object DriverName) {
                this.DriverName = DriverName;
            }

            public String getOrderType() {
                return OrderType;
            }

            public void setOrderType(String OrderType) {
                this.OrderType = OrderType;
            }

            public String getCreateAt() {
                // Works on a copy: every "T" becomes a space and any fraction after a dot is kept,
                // so "aTb.5" gives "a b.5"; the field itself stays as set.
                return CreateAt==null?"":CreateAt.replace("T"," ");
            }

            public void setCreateAt(String CreateAt) {
                this.CreateAt = CreateAt;
            }

            public int getCategoryCount() {
                return CategoryCount;
            }

            public void setCategoryCount(int CategoryCount) {
                this.CategoryCount = CategoryCount;
            }

            public String getVendorName() {
                return VendorName;
            }

            public void setVendorName(String VendorName) {
                this.VendorName = VendorName;
            }
        }
    }
}
