/*
 * Models a response carrying an error flag, a message and a data section that pairs an integer
 * total with a list of row records. Each row holds product, pricing, quantity and operator fields
 * for one entry. Values go in through the setters and come out through the getters. Only
 * getCarateTime changes what it hands back: it trims the stored time text and writes the trimmed
 * form back into the row. Nothing links Total to the size of Rows, and no field is checked or
 * defaulted except through that time getter.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SelLengXianCart_byCodeBean {

    /**
     * Primitive, so it reads false until setIsError is called; the getter keeps the is-prefix plus
     * the field name, giving isIsError.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs, and getData returns it without any default, so callers must check
     * for null before reading Total or Rows.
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
         * Set independently of Rows; no code here keeps it equal to Rows.size(), and it stays 0
         * when never set.
         */
        private int Total;
        /**
         * getRows hands back this same list reference, so changes made through it show up in the
         * bean; it is null until setRows is called.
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
         * One row of the data section. Its numeric fields are primitives that read 0 or 0.0 when
         * never set, while String and Object fields read null; only getCarateTime substitutes a
         * value.
         */
        public static class RowsBean {

            private int ROWID;
            private double Price;
            private int Number;
            private int PickingUnits;
            /**
             * Typed as Object, as is OperateDate below, so the getters return whatever value was
             * set and callers must check its runtime type before casting.
             */
            private Object ProductDescription;
            private String ProductCode;
            private String UserID;
            private String ShopCode;
            private int OperateId;
            private Object OperateDate;
            private String IP;
            private String EnlargeAddress;
            private String ID;
            private String CarateTime;
            private double xiaoji;
            private String ProductSpecifications;
            private String ProductName;
            private double NowGrantPrice;
            private String BaoHuoModule;
            private String BaoHuoType;
            private String BaoHuoTypeName;
            private String SORTNAME;
            private int SPBTL;
            private double YHJE;
            private String ProductNameS;
            private String CompanyCode;
            private int SourceSystem;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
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

            public Object getProductDescription() {
                return ProductDescription;
            }

            public void setProductDescription(Object ProductDescription) {
                this.ProductDescription = ProductDescription;
            }

            public String getProductCode() {
                return ProductCode;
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

            public Object getOperateDate() {
                return OperateDate;
            }

            public void setOperateDate(Object OperateDate) {
                this.OperateDate = OperateDate;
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

            public void setEnlargeAddress(String EnlargeAddress) {
                this.EnlargeAddress = EnlargeAddress;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Cuts the stored text at its first '.', so "12:30:45.123" becomes "12:30:45", and
             * text with no '.' passes through unchanged. Any text with an earlier '.', such as
             * "a.b.c", is cut at that first one to "a".
             */
            public String getCarateTime() {
                // Strip the fractional seconds part
                if (CarateTime != null) {
                    // The contains check guards indexOf: without it indexOf would return -1 for
                    // text with no '.', and substring(0, -1) would throw.
                    if (CarateTime.contains(".")) {
                        // Assigning to the field rather than to a local makes the cut stick, so
                        // the field itself changes on the first read and later reads find no '.'
                        // left and return the same text.
                        CarateTime = CarateTime.substring(0, CarateTime.indexOf("."));
                    }
                }

                // Null maps to "" only in the returned value; the field itself is left null.
                return CarateTime == null ? "" : CarateTime;
            }

            /**
             * Stores the text as given; the cut happens on the first getCarateTime call, so the
             * field may still hold fractional seconds until then.
             */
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

            public String getBaoHuoModule() {
                return BaoHuoModule;
            }

            public void setBaoHuoModule(String BaoHuoModule) {
                this.BaoHuoModule = BaoHuoModule;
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

            public String getSORTNAME() {
                return SORTNAME;
            }

            public void setSORTNAME(String SORTNAME) {
                this.SORTNAME = SORTNAME;
            }

            public int getSPBTL() {
                return SPBTL;
            }

            public void setSPBTL(int SPBTL) {
                this.SPBTL = SPBTL;
            }

            public double getYHJE() {
                return YHJE;
            }

            public void setYHJE(double YHJE) {
                this.YHJE = YHJE;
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

            public int getSourceSystem() {
                return SourceSystem;
            }

            public void setSourceSystem(int SourceSystem) {
                this.SourceSystem = SourceSystem;
            }
        }
    }
}
