/*
 * Holds a reply made of an error flag, a message and a Data block with a Total and a list of
 * product rows. Most members are plain getters and setters. Only getLabel and getFailureRemarks
 * add logic: they return an empty string in place of null. Reaching the rows takes getData
 * followed by getRows, and either call can return null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PackageBaohuoBean {

    private String Message;
    private DataBean Data;
    /**
     * A primitive boolean that defaults to false, so a bean whose flag was never set reads as not
     * an error.
     */
    private boolean IsError;

    /**
     * Named isIsError because the field itself is IsError. It simply returns the flag.
     */
    public boolean isIsError() {
        return IsError;
    }

    /**
     * The parameter differs from the field only in letter case, so the assignment works without
     * this. Renaming the parameter to IsError would make the line assign the parameter to itself
     * and leave the field unchanged. The same holds for the other setters here that skip this.
     */
    public void setIsError(boolean isError) {
        IsError = isError;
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
         * Total is set separately from Rows and is never compared with its size. It can therefore
         * differ from the number of rows actually held.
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

        /**
         * One product row. It is a static nested class inside the static DataBean, so it can be
         * created on its own.
         */
        public static class RowsBean {

            private String ProductName;
            private String MUnit;
            private String Barcode;
            private int WRH;
            private String FailureRemarks;
            private int SortOrder;
            /**
             * Spelled Stauts, with accessors isStauts and setStauts. Code reading or writing the
             * flag must use that spelling. It defaults to false.
             */
            private boolean Stauts;
            /**
             * A double, while SurplusStock and INV below are ints. The three are stored
             * independently and none is derived from another.
             */
            private double StockNumber;
            private int BaoHuoNum;
            private int GID;
            private int ROWID;
            private String OrderID;
            private String ProductCode;
            private String ProductSpecifications;
            private String ThumbnailAddress;
            /**
             * A double here, unlike the int field of the same name in the other package beans.
             * Values copied between them may need conversion.
             */
            private double PickingUnits;
            /**
             * These three are typed Object, so each can hold a number, a string or null. Check the
             * runtime type before casting.
             */
            private Object MonthlySales;
            private Object SurroundMonthSales;
            private Object SurroundSalePrice;
            private String SORT;
            private String BRAND;
            private String Label;
            private int INV;
            private int SurplusStock;
            private double NowGrantPrice;
            private double RTLPRC;
            /**
             * Lower-case name, with accessors getIsoperate and setIsoperate. It is an int that
             * defaults to 0.
             */
            private int isoperate;
            private String HolidayName;

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
            }

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double nowGrantPrice) {
                NowGrantPrice = nowGrantPrice;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String productSpecifications) {
                ProductSpecifications = productSpecifications;
            }

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String thumbnailAddress) {
                ThumbnailAddress = thumbnailAddress;
            }

            public double getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(double pickingUnits) {
                PickingUnits = pickingUnits;
            }

            public Object getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(Object monthlySales) {
                MonthlySales = monthlySales;
            }

            public Object getSurroundMonthSales() {
                return SurroundMonthSales;
            }

            public void setSurroundMonthSales(Object surroundMonthSales) {
                SurroundMonthSales = surroundMonthSales;
            }

            public Object getSurroundSalePrice() {
                return SurroundSalePrice;
            }

            public void setSurroundSalePrice(Object surroundSalePrice) {
                SurroundSalePrice = surroundSalePrice;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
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

            /**
             * Maps a null Label to "" so callers can show or compare it without a null check. A
             * non-null value is returned unchanged, so a never-set label reads as "".
             */
            public String getLabel() {
                return Label == null ? "" : Label;
            }

            public void setLabel(String label) {
                Label = label;
            }

            /**
             * Same null-to-empty rule as getLabel. An unset FailureRemarks and an explicit "" both
             * read as "", so the two cannot be told apart through this getter.
             */
            public String getFailureRemarks() {
                return FailureRemarks == null ? "" : FailureRemarks;
            }

            public void setFailureRemarks(String failureRemarks) {
                FailureRemarks = failureRemarks;
            }

            public boolean isStauts() {
                return Stauts;
            }

            public void setStauts(boolean stauts) {
                Stauts = stauts;
            }

            public double getStockNumber() {
                return StockNumber;
            }

            public void setStockNumber(double stockNumber) {
                StockNumber = stockNumber;
            }

            public int getWRH() {
                return WRH;
            }

            public void setWRH(int WRH) {
                this.WRH = WRH;
            }

            public int getSurplusStock() {
                return SurplusStock;
            }

            public void setSurplusStock(int surplusStock) {
                SurplusStock = surplusStock;
            }

            public int getINV() {
                return INV;
            }

            public void setINV(int INV) {
                this.INV = INV;
            }

            public double getRTLPRC() {
                return RTLPRC;
            }

            public void setRTLPRC(double RTLPRC) {
                this.RTLPRC = RTLPRC;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            /**
             * Unlike getLabel and getFailureRemarks, this returns null when the field was never
             * set.
             */
            public String getHolidayName() {
                return HolidayName;
            }

            public void setHolidayName(String holidayName) {
                HolidayName = holidayName;
            }
        }
    }
}
