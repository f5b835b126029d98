/*
 * Holds one goods-record query response as a three-level tree: an envelope with an error flag and
 * a message, a DataBean with a total count and a row list, and one RowsBean per record. The
 * classes have no logic beyond accessors, so callers check isIsError and getMessage first and then
 * walk getData().getRows(). Some RowsBean string getters return an empty string in place of null,
 * and some of those also trim. The other getters return the stored value unchanged, including
 * null.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

/**
 * A fresh envelope has IsError false and Message and Data null until they are set, so getData()
 * can return null when no data was stored.
 */
public class ReportGoodsRecordBean {

    /**
     * The getter for this boolean is isIsError rather than isError, so callers must use that exact
     * name.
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
     * Total is an int kept apart from Rows, so nothing here makes it equal Rows.size(). A fresh
     * instance has Total 0 and Rows null.
     */
    public static class DataBean {

        private int Total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list reference itself, so changes made to it through this getter show
         * in this object.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One record row. Unset numeric fields read 0 or 0.0 and unset strings read null. The
         * getters for OperateName, OperateDate, OperateResult and CarateTime turn null into an
         * empty string, and the getters for ProductCode, ProductName and ProductSpecifications
         * also trim.
         */
        public static class RowsBean {

            private int ROWID;
            private String CartID;
            private int OperateId;
            private String ShopCode;
            private String CompanyCode;
            /**
             * Raw creation-time text. Its getter shortens this field in place the first time the
             * text contains a dot.
             */
            private String CarateTime;
            private String ID;
            private String ThemeName;
            private String OperateResult;
            private String OperateName;
            private String ProductCode;
            private String ProductNameS;
            private String ProductName;
            private String ProductSpecifications;
            private int SourceSystem;


            private String UserID;
            private String Operator;
            private String OperateDate;

            private String IP;
            private int Number;
            private String EnlargeAddress;

            private String ProductDescription;
            /**
             * Price and NowGrantPrice are doubles, and PickingUnits and Number are ints. None of
             * their setters check sign or range, so any value passed in is stored as it is.
             */
            private double Price;
            private int PickingUnits;

            /**
             * Only setXiaoji writes this value. It is not derived from Price, Number or any other
             * field of the row.
             */
            private double  xiaoji;

            /**
             * Returns an empty string instead of null, so the value can be shown or concatenated
             * directly. A stored empty string comes back unchanged, and no trimming is done.
             */
            public String getOperateName() {
                return OperateName==null ? "":OperateName;
            }

            public void setOperateName(String operateName) {
                OperateName = operateName;
            }

            /**
             * Its accessors are isOpen and setOpen, not names built from the field, and the flag
             * starts as false.
             */
            private boolean IsOpen;

            public boolean isOpen() {
                return IsOpen;
            }

            public void setOpen(boolean open) {
                IsOpen = open;
            }

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double nowGrantPrice) {
                NowGrantPrice = nowGrantPrice;
            }

            /**
             * Declared after its accessors, which Java allows. Like Price, it is a double that
             * starts at 0.0.
             */
            private double NowGrantPrice;

            private String BaoHuoTypeName;
            private String BaoHuoType;//报货类型
            private String BaoHuoModuleName;
            private String BaoHuoModule;//主题类型

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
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

            public void setPrice(double price) {
                Price = price;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int number) {
                Number = number;
            }



            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int pickingUnits) {
                PickingUnits = pickingUnits;
            }

            /**
             * Unlike the nearby product getters, this one neither trims nor replaces null, so
             * callers may receive null.
             */
            public String getProductDescription() {

                return ProductDescription;
            }

            public void setProductDescription(String productDescription) {
                ProductDescription = productDescription;
            }

            public String getProductCode() {
                // Null becomes an empty string and any other value is trimmed, so a stored "  A1 "
                // is returned as "A1". The field itself keeps the untrimmed text.
                return ProductCode==null ? "":ProductCode.trim();
            }

            public void setProductCode(String productCode) {
                ProductCode = productCode;
            }



            public String getUserID() {
                return UserID;
            }

            public void setUserID(String userID) {
                UserID = userID;
            }



            public String getShopCode() {
                return ShopCode;
            }

            public void setShopCode(String shopCode) {
                ShopCode = shopCode;
            }


            public String getOperator() {
                return Operator;
            }

            public void setOperator(String operator) {
                Operator = operator;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int operateId) {
                OperateId = operateId;
            }

            public String getOperateDate() {
                // Null maps to an empty string. No trimming or cutting is applied here, unlike in
                // getCarateTime.
                return OperateDate==null?"":OperateDate;
            }

            public void setOperateDate(String operateDate) {
                OperateDate = operateDate;
            }

            public String getOperateResult() {
                return OperateResult==null ? "":OperateResult;
            }

            public void setOperateResult(String operateResult) {
                OperateResult = operateResult;
            }

            public String getIP() {
                return IP;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public String getEnlargeAddress() {
                return EnlargeAddress;
            }

            public void setEnlargeAddress(String enlargeAddress) {
                EnlargeAddress = enlargeAddress;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCarateTime() {
                // If the text contains a dot, everything from the first dot on is cut, and the
                // shorter string is written back to the field, so this getter changes state. For
                // example, "12:30:45.500" has its first dot at index 8, substring(0, 8) gives
                // "12:30:45", and later calls find no dot and return that value.
                if (CarateTime != null && CarateTime.contains(".")) {

                    CarateTime = CarateTime.substring(0, CarateTime.indexOf("."));
                }
                // A null field, whether never set or set to null, is returned as an empty string
                // while the field itself stays null.
                return CarateTime == null ? "" : CarateTime;
            }

            public void setCarateTime(String carateTime) {
                CarateTime = carateTime;
            }

            public double getXiaoji() {
                return xiaoji;
            }

            public void setXiaoji(double xiaoji) {
                this.xiaoji = xiaoji;
            }

            public String getProductSpecifications() {
                // Follows the same null-to-empty and trim rule as getProductCode, and the stored
                // text keeps its original spacing.
                return ProductSpecifications==null ? "":ProductSpecifications.trim();
            }

            public void setProductSpecifications(String productSpecifications) {
                ProductSpecifications = productSpecifications;
            }

            public String getProductName() {
                // Trims like getProductCode does. getProductNameS, by contrast, returns its field
                // untouched and may return null.
                return ProductName==null ? "":ProductName.trim();
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getBaoHuoType() {
                return BaoHuoType;
            }

            public void setBaoHuoType(String BaoHuoType) {
                this.BaoHuoType = BaoHuoType;
            }

            public String getBaoHuoTypeName() {
                return BaoHuoTypeName;
            }

            public void setBaoHuoTypeName(String BaoHuoTypeName) {
                this.BaoHuoTypeName = BaoHuoTypeName;
            }

            public String getThemeName() {
                return ThemeName;
            }

            public void setThemeName(String themeName) {
                ThemeName = themeName;
            }

            public String getBaoHuoModule() {
                return BaoHuoModule;
            }

            public void setBaoHuoModule(String BaoHuoModule) {
                this.BaoHuoModule = BaoHuoModule;
            }

            public String getBaoHuoModuleName() {
                return BaoHuoModuleName;
            }

            public void setBaoHuoModuleName(String BaoHuoModuleName) {
                this.BaoHuoModuleName = BaoHuoModuleName;
            }

            public String getProductNameS() {
                return ProductNameS;
            }

            public void setProductNameS(String productNameS) {
                ProductNameS = productNameS;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String companyCode) {
                CompanyCode = companyCode;
            }

            /**
             * SourceSystem is a plain int with no check on its value, so a row that was never set
             * reports 0.
             */
            public int getSourceSystem() {
                return SourceSystem;
            }

            public void setSourceSystem(int SourceSystem) {
                this.SourceSystem = SourceSystem;
            }
        }
    }
}
