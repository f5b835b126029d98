/*
 * Holds a holiday order search response: an error flag, a message, and a Data page with a Total
 * and a list of rows. Each row carries a holiday name, price and number, picking units, product
 * and shop codes with numeric ids, and operator and user details. It also holds a stored subtotal,
 * a grant price, bill fields typed Object and a source system number. getOperateDate and
 * getCarateTime replace T with a space on each read but, unlike the other order beans, neither cut
 * at a dot nor write the result back to the field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SelHolidayOrder_ByCodeBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Reads as the boolean property isError by JavaBeans naming; false until set.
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

    public static class DataBean {

        /**
         * Not tied to Rows.size(); Rows is null until setRows is called.
         */
        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            private int ROWID;
            private String QiHao;
            private String HolidayName;
            /**
             * Binary double, as are xiaoji and NowGrantPrice, so decimal amounts are not stored
             * exactly.
             */
            private double Price;
            private int Number;
            private int PickingUnits;
            private String ProductCode;
            private int ProductGID;
            private String UserID;
            private String ShopCode;
            /**
             * Primitive int, so it reads 0 until set.
             */
            private int OperateId;
            private String OperateDate;
            private String IP;
            private String ID;
            private String CarateTime;
            /**
             * Lower-case field with accessors getXiaoji and setXiaoji; nothing here computes it
             * from Price and Number.
             */
            private double xiaoji;
            private String ProductName;
            /**
             * Kept apart from Price; nothing here relates the two.
             */
            private double NowGrantPrice;
            private String ProductNameS;
            private String CompanyCode;
            /**
             * Declared Object, as is BillDate, so the getters return whatever was set, or null,
             * and callers must check the type before casting.
             */
            private Object BillNo;
            private Object BillDate;
            /**
             * Primitive int, so it reads 0 until set.
             */
            private int SourceSystem;


            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public String getHolidayName() {
                return HolidayName;
            }

            public void setHolidayName(String HolidayName) {
                this.HolidayName = HolidayName;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public int getProductGID() {
                return ProductGID;
            }

            public void setProductGID(int ProductGID) {
                this.ProductGID = ProductGID;
            }

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getShopCode() {
                return ShopCode;
            }

            public void setShopCode(String ShopCode) {
                this.ShopCode = ShopCode;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }

            /**
             * Returns a new string with every T replaced by a space and leaves the field
             * untouched. YYYY-MM-DDThh:mm:ss.fff gives YYYY-MM-DD hh:mm:ss.fff, keeping the
             * fraction; null gives an empty string.
             */
            public String getOperateDate() {
                return OperateDate == null ? "" : OperateDate.replace("T", " ");
            }

            public void setOperateDate(String OperateDate) {
                this.OperateDate = OperateDate;
            }

            public String getIP() {
                return IP;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Same conversion as getOperateDate: null gives an empty string, otherwise each T
             * becomes a space, no text is cut and the stored value does not change.
             */
            public String getCarateTime() {
                return CarateTime == null ? "" : CarateTime.replace("T", " ");
            }

            public void setCarateTime(String CarateTime) {
                this.CarateTime = CarateTime;
            }

            public double getXiaoji() {
                return xiaoji;
            }

            public void setXiaoji(double xiaoji) {
                this.xiaoji = xiaoji;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public String getProductNameS() {
                return ProductNameS;
            }

            public void setProductNameS(String ProductNameS) {
                this.ProductNameS = ProductNameS;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public Object getBillNo() {
                return BillNo;
            }

            public void setBillNo(Object BillNo) {
                this.BillNo = BillNo;
            }

            public Object getBillDate() {
                return BillDate;
            }

            public void setBillDate(Object BillDate) {
                this.BillDate = BillDate;
            }

            public int getSourceSystem() {
                return SourceSystem;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment writes the
             * field.
             */
            public void setSourceSystem(int sourceSystem) {
                SourceSystem = sourceSystem;
            }
        }
    }
}
