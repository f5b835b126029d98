/*
 * Holds a shopping-cart query result as a three-level data tree: an error flag and message, a Data
 * block with a total count and a list of rows, and one row per cart line with product, price,
 * quantity, shop and operator details. The outer objects are plain getters and setters, and a
 * row's getters never call one another. A few row getters reshape what they return. The product
 * code is trimmed and a null operator becomes an empty string. The two time getters rewrite their
 * own stored field, so reading them changes what later reads see.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SmartStoreMPServiceSelShopCarBean {

    /**
     * The flag is a primitive that defaults to false, so a response that never sets it reads the
     * same as one reporting no error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null until set, so getData() returns null for a response without a Data block and
     * callers must check before reaching Total or Rows.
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
         * Defaults to 0 if never set; it is stored apart from Rows, and nothing here checks it
         * against the size of the list.
         */
        private int Total;
        /**
         * May be null or empty; the getter returns the stored list itself, so callers share it and
         * any change they make is seen by every other reader.
         */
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

        /**
         * One cart line; its numeric fields are primitives, so an unset id, price or quantity
         * reads as 0 rather than null.
         */
        public static class RowsBean {

            private int ROWID;
            private String ID;
            private String CartID;
            /**
             * Amounts are doubles, so sums carry binary floating-point rounding; for example, 0.1
             * + 0.2 yields 0.30000000000000004.
             */
            private double Price;
            private int Number;
            private int PickingUnits;
            private String MUnit;
            private String ProductCode;
            private String UserID;
            private String ShopCode;
            private int OperateId;
            private String Operator;
            private String OperateDate;
            private String OperateResult;
            /**
             * Declared as Object, so the value is kept untyped and callers must check its runtime
             * type before using it.
             */
            private Object EnlargeAddress;
            private String CarateTime;
            /**
             * Stored as given; no getter here computes it from Price and Number.
             */
            private double xiaoji;
            private String ProductSpecifications;
            private String ProductName;
            private double NowGrantPrice;
            private String ProductNameS;
            private String IP;
            private String SORT;
            private String BRAND;
            private String BaoHuoModule;
            private String WRH;
            private int SourceSystem;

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

            public String getCartID() {
                return CartID;
            }

            public void setCartID(String CartID) {
                this.CartID = CartID;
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

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public String getProductCode() {
                // Trims leading and trailing whitespace on each read, so " A01 " comes back as
                // "A01", while the stored field keeps its padding.
                return ProductCode.trim();
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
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

            public String getOperator() {
                // A null operator is returned as "" so callers can show or concatenate it without
                // a null check; a stored non-null value is returned unchanged.
                return Operator == null ? "" : Operator;
            }

            public void setOperator(String Operator) {
                this.Operator = Operator;
            }

            // Normalizes the stored date in place: "T" becomes a space and fractional seconds are cut off
            public String getOperateDate() {
                // Remains "" when no date was set, so a null field is reported as an empty string
                // rather than null.
                String replace = "";
                if (OperateDate != null) {
                    // Every "T" is replaced, not only the first, and the result is assigned back
                    // to the field instead of to a local copy.
                    OperateDate = OperateDate.replace("T", " ");
                    if (OperateDate.contains(".")) {
                        // Drops everything from the first "." onward, so "10:15:30.250" becomes
                        // "10:15:30". Because the cut is saved, a second call finds no dot and
                        // returns the same string.
                        OperateDate = OperateDate.substring(0, OperateDate.indexOf("."));
                    }
                    replace = OperateDate;
                }
                return replace;
            }

            public void setOperateDate(String OperateDate) {
                this.OperateDate = OperateDate;
            }

            public String getOperateResult() {
                return OperateResult;
            }

            public void setOperateResult(String OperateResult) {
                this.OperateResult = OperateResult;
            }

            public Object getEnlargeAddress() {
                return EnlargeAddress;
            }

            public void setEnlargeAddress(Object EnlargeAddress) {
                this.EnlargeAddress = EnlargeAddress;
            }

            // Normalizes the stored time in place: "T" becomes a space and fractional seconds are cut off
            public String getCarateTime() {
                String replace = "";
                if (CarateTime != null) {
                    // Writes the replaced text back into the field, so setCarateTime is the only
                    // way to put the raw value back once this getter has run.
                    CarateTime = CarateTime.replace("T", " ");
                    if (CarateTime.contains(".")) {
                        // Keeps only the text before the first ".", so "08:00:00.5" becomes
                        // "08:00:00"; a value without a dot skips this cut.
                        CarateTime = CarateTime.substring(0, CarateTime.indexOf("."));
                    }
                    replace = CarateTime;
                }
                return replace;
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

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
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

            public String getIP() {
                return IP;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getBRAND() {
                return BRAND;
            }

            public void setBRAND(String BRAND) {
                this.BRAND = BRAND;
            }

            public String getBaoHuoModule() {
                return BaoHuoModule;
            }

            public void setBaoHuoModule(String BaoHuoModule) {
                this.BaoHuoModule = BaoHuoModule;
            }

            public String getWRH() {
                return WRH;
            }

            public void setWRH(String WRH) {
                this.WRH = WRH;
            }

            public int getSourceSystem() {
                return SourceSystem;
            }

            public void setSourceSystem(int SourceSystem) {
                this.SourceSystem = SourceSystem;
            }
        }
    }
}
