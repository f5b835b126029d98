/*
 * Holds a result as plain mutable data: an error flag and a message wrap a payload that pairs a
 * total count with a list of product rows. Values go in only through setters and come out only
 * through getters. No method checks, converts or derives anything, so the meaning of each value
 * and every null check is left to the code that fills and reads these objects. The nesting runs
 * from the outer class to DataBean to DataBean.RowsBean.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchGoodsStructureBean {

    /**
     * This is a primitive boolean, so an object whose flag was never set reads as false, the same
     * as an explicit success, and callers cannot tell the two apart.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null until setData is called, so callers must check it before calling getTotal or
     * getRows.
     */
    private DataBean Data;

    /**
     * The getter is named isIsError because the boolean getter adds the is prefix to the field
     * name IsError as it stands.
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

    /**
     * Total and Rows are set separately and nothing ties them together: a Total of 120 beside a
     * list of 20 rows is a state this class accepts, so use Rows.size() for the number of rows
     * actually held.
     */
    public static class DataBean {

        private int Total;
        /**
         * Null until set; an empty list and a null list are different states, and only the empty
         * list is safe to iterate.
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

        public static class RowsBean {

            /**
             * A primitive int, so a row that was never given one reports 0.
             */
            private int GID;
            private String ProductCode;
            private String ProductName;
            private String ProductSpecifications;
            private int PickingUnits;
            private double shopSalePrice;
            /**
             * The sales figures here are Strings, so the caller must parse them before any sum or
             * comparison, and a non-numeric value passes through unchecked.
             */
            private String SingleStoreSales;
            private String MonthlySales;
            private String ThumbnailAddress;
            private String PicLab;
            /**
             * Integer flags such as this one and IsVip default to 0, and the code attaches no
             * meaning to their values.
             */
            private int isoperate;
            private int BaoHuoNum;
            private int IsVip;
            private String Jybhl;
            /**
             * Inventory is a String in this row type, unlike the double used by
             * SearchLengXianProductBean's rows.
             */
            private String Inventory;
            private String PromotionsMode;
            /**
             * Null until set, so a row with no labels may return null rather than an empty list.
             */
            private List<String> Label;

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

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public double getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(double shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            public String getSingleStoreSales() {
                return SingleStoreSales;
            }

            public void setSingleStoreSales(String SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            public String getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public String getPicLab() {
                return PicLab;
            }

            public void setPicLab(String PicLab) {
                this.PicLab = PicLab;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }

            public int getIsVip() {
                return IsVip;
            }

            public void setIsVip(int IsVip) {
                this.IsVip = IsVip;
            }

            public String getJybhl() {
                return Jybhl;
            }

            public void setJybhl(String Jybhl) {
                this.Jybhl = Jybhl;
            }

            public String getInventory() {
                return Inventory;
            }

            public void setInventory(String Inventory) {
                this.Inventory = Inventory;
            }

            public String getPromotionsMode() {
                return PromotionsMode;
            }

            public void setPromotionsMode(String PromotionsMode) {
                this.PromotionsMode = PromotionsMode;
            }

            public List<String> getLabel() {
                return Label;
            }

            public void setLabel(List<String> Label) {
                this.Label = Label;
            }
        }
    }
}
