/*
 * Plain data holder for a response made of an IsError flag, a Message and a Data block, where Data
 * carries a Total count and a list of RowsBean entries, each describing one item through codes,
 * names, prices, sales figures, stock counts, limits and a thumbnail address. Values go in only
 * through the setters and come out through the getters; nothing here fetches, validates or
 * converts data. The one getter that alters what it returns is getProductNameS, which trims the
 * name and turns null into an empty string.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDailyDealsProductBean {

    /**
     * Defaults to false until set, so an object whose flag was never set reads the same as one
     * explicitly marked as not in error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs, so a chained read such as getData().getRows() throws
     * NullPointerException on an object that was never given Data.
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

    /**
     * Pairs Total with the Rows list; nothing here keeps Total equal to Rows.size(), so the two
     * can differ and callers must choose which one to rely on.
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
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this DataBean; it is null until setRows is called.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One entry of Rows; its numeric fields default to 0 when never set, so a 0 price, stock
         * or sales value cannot be told apart from a missing one.
         */
        public static class RowsBean {

            private int ROWID;
            private String Issue;
            private int GID;
            private String ProductCode;
            private String ProductNameS;
            private String Barcode;
            private int PickingUnits;
            private String MUnit;
            /**
             * WHSPRC and NowGrantPrice are float while the sales and price fields below are
             * double; mixing them in arithmetic promotes the float, which can expose its rounding,
             * e.g. 0.1f widens to 0.10000000149011612.
             */
            private float WHSPRC;
            private float NowGrantPrice;
            private double StoreMonthSales;
            private double MonthlySales;
            private double SurroundMonthSales;
            private double SurroundSalePrice;
            private double shopSalePrice;
            private boolean isoperate;
            private String Discount;
            private double OfferAmount;
            private String Number;
            private int CurrentStock;
            private String Remark;
            private String LableName;
            private int Stock;
            /**
             * PaiXu and SurplusStock are typed Object, so they hold whatever value was set and
             * callers must check the runtime type before casting to avoid a ClassCastException.
             */
            private Object PaiXu;
            private Object SurplusStock;
            private String ThumbnailAddress;
            private int MinNum;
            private int MaxNum;
            private String COLDCHAINTYPE;

            public int getCurrentStock() {
                return CurrentStock;
            }

            /**
             * No this. prefix is needed because the parameter currentStock and the field
             * CurrentStock differ in case; CurrentStock and Stock are separate fields and neither
             * setter updates the other.
             */
            public void setCurrentStock(int currentStock) {
                CurrentStock = currentStock;
            }

            public double getSurroundSalePrice() {
                return SurroundSalePrice;
            }

            public void setSurroundSalePrice(double surroundSalePrice) {
                SurroundSalePrice = surroundSalePrice;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String number) {
                Number = number;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getIssue() {
                return Issue;
            }

            public void setIssue(String Issue) {
                this.Issue = Issue;
            }

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            /**
             * Returns an empty string for a null name and otherwise the name with leading and
             * trailing whitespace removed, e.g. "  Apple Juice " gives "Apple Juice"; the field
             * itself keeps whatever spacing setProductNameS stored.
             */
            public String getProductNameS() {
                return ProductNameS == null ? "" : ProductNameS.trim();
            }

            public void setProductNameS(String ProductNameS) {
                this.ProductNameS = ProductNameS;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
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

            public float getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(float WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public float getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(float NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public double getStoreMonthSales() {
                return StoreMonthSales;
            }

            public void setStoreMonthSales(double StoreMonthSales) {
                this.StoreMonthSales = StoreMonthSales;
            }

            public double getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(double MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public double getSurroundMonthSales() {
                return SurroundMonthSales;
            }

            public void setSurroundMonthSales(double SurroundMonthSales) {
                this.SurroundMonthSales = SurroundMonthSales;
            }

            public double getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(double shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            /**
             * The field is lowercase isoperate, and with the isIsoperate/setIsoperate pair
             * JavaBeans naming calls the property isoperate.
             */
            public boolean isIsoperate() {
                return isoperate;
            }

            public void setIsoperate(boolean isoperate) {
                this.isoperate = isoperate;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            /**
             * Nothing here checks that MinNum is at most MaxNum; both start at 0 and are set
             * independently.
             */
            public int getMaxNum() {
                return MaxNum;
            }

            public void setMaxNum(int MaxNum) {
                this.MaxNum = MaxNum;
            }

            public int getMinNum() {
                return MinNum;
            }

            public void setMinNum(int MinNum) {
                this.MinNum = MinNum;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getLableName() {
                return LableName;
            }

            public void setLableName(String LableName) {
                this.LableName = LableName;
            }

            public Object getPaiXu() {
                return PaiXu;
            }

            public void setPaiXu(Object PaiXu) {
                this.PaiXu = PaiXu;
            }

            /**
             * Discount is held as text while OfferAmount is a double, so any arithmetic with
             * Discount needs parsing first, and no code here relates the two.
             */
            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String Discount) {
                this.Discount = Discount;
            }

            public double getOfferAmount() {
                return OfferAmount;
            }

            public void setOfferAmount(double OfferAmount) {
                this.OfferAmount = OfferAmount;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public int getStock() {
                return Stock;
            }

            public void setStock(int Stock) {
                this.Stock = Stock;
            }

            public Object getSurplusStock() {
                return SurplusStock;
            }

            public void setSurplusStock(Object SurplusStock) {
                this.SurplusStock = SurplusStock;
            }
        }
    }
}
