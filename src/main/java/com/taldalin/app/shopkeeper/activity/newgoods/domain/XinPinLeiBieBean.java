/*
 * Holds a response envelope: an error flag, a message of any type, and a data block carrying a
 * total and a list of product rows. Each getter returns its field as stored and each setter
 * replaces it, with no checks, copying or conversion. A caller reading Data and then Rows must
 * allow for null at both steps if they were never set. Nested classes are static, so a RowsBean
 * can be built without an enclosing instance, and unset fields keep Java defaults of false, 0, 0.0
 * or null.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

import java.util.List;

public class XinPinLeiBieBean {

    /**
     * The getter is named isIsError because the JavaBean pattern adds "is" to a boolean field that
     * already starts with Is; a new instance reports false until it is set.
     */
    private boolean IsError;
    /**
     * Typed Object, so any value can be held; a caller must check its type before casting it.
     */
    private Object Message;
    /**
     * Null until setData runs; getData hands back this same reference, so edits made through it
     * change this bean.
     */
    private DataBean Data;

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
     * Static nested class, so it keeps no link to an outer XinPinLeiBieBean and can be created on
     * its own.
     */
    public static class DataBean {

        /**
         * Kept apart from Rows, and nothing here ties the two together, so Total can be 40 while
         * Rows holds only 10 entries.
         */
        private int Total;
        private List<RowsBean> Rows;


        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing rows through it
         * changes this bean; it is null if never set.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public static class RowsBean {

            /**
             * An int, so it reads 0 when unset; FuckNumberBean keeps its quantity as a String, so
             * moving a value between them needs Integer.parseInt or String.valueOf.
             */
            private int BaoHuoNum;

            private int ROWID;
            private int GID;
            private String ProductCode;
            private String ProductClassID;
            private String ProductName;
            private String Barcode;
            private String ProductSpecifications;
            private int PickingUnits;
            private String MUnit;
            /**
             * Held as a double, so sums of prices follow floating-point rounding; for example, 0.1
             * + 0.2 evaluates to 0.30000000000000004.
             */
            private double NowGrantPrice;
            private int ValidPeriod;
            private String ThumbnailAddress;
            /**
             * FailureRemarks through downlimit, and several later fields, are typed Object; they
             * keep whatever value is set, and readers must test the runtime type before casting.
             */
            private Object FailureRemarks;
            private Object SingleStoreSales;
            private Object MonthlySales;
            private Object uplimit;
            private Object downlimit;
            private double shopSalePrice;
            private int isoperate;
            private String COLDCHAINTYPE;
            private int JYBHL;
            private Object PromosMode;
            private Object PromosBC;
            /**
             * A String rather than a number, so any arithmetic on it needs parsing first.
             */
            private String GPRatio;
            private Object PicLab;
            private Object Num;
            private String SortName;

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            /**
             * The parameter differs from the field only in case, so this plain assignment reaches
             * the field without this; renaming the parameter to BaoHuoNum would make it assign to
             * itself and leave the field unchanged.
             */
            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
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

            public String getProductClassID() {
                return ProductClassID;
            }

            public void setProductClassID(String ProductClassID) {
                this.ProductClassID = ProductClassID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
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

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(int ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public Object getFailureRemarks() {
                return FailureRemarks;
            }

            public void setFailureRemarks(Object FailureRemarks) {
                this.FailureRemarks = FailureRemarks;
            }

            public Object getSingleStoreSales() {
                return SingleStoreSales;
            }

            public void setSingleStoreSales(Object SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            public Object getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(Object MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public Object getUplimit() {
                return uplimit;
            }

            public void setUplimit(Object uplimit) {
                this.uplimit = uplimit;
            }

            public Object getDownlimit() {
                return downlimit;
            }

            public void setDownlimit(Object downlimit) {
                this.downlimit = downlimit;
            }

            public double getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(double shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            public int getJYBHL() {
                return JYBHL;
            }

            public void setJYBHL(int JYBHL) {
                this.JYBHL = JYBHL;
            }

            public Object getPromosMode() {
                return PromosMode;
            }

            public void setPromosMode(Object PromosMode) {
                this.PromosMode = PromosMode;
            }

            public Object getPromosBC() {
                return PromosBC;
            }

            public void setPromosBC(Object PromosBC) {
                this.PromosBC = PromosBC;
            }

            public String getGPRatio() {
                return GPRatio;
            }

            public void setGPRatio(String GPRatio) {
                this.GPRatio = GPRatio;
            }

            public Object getPicLab() {
                return PicLab;
            }

            /**
             * Same case-only difference as setBaoHuoNum, with the lowercase picLab written into
             * PicLab. PicLab is Object here but String in XinPinTuiJIanBean's MainBean, so a value
             * copied across needs a cast or toString.
             */
            public void setPicLab(Object picLab) {
                PicLab = picLab;
            }

            public Object getNum() {
                return Num;
            }

            /**
             * Stores any object, including null, with no check that it is numeric.
             */
            public void setNum(Object num) {
                Num = num;
            }

            public String getSortName() {
                return SortName;
            }

            public void setSortName(String SortName) {
                this.SortName = SortName;
            }
        }
    }
}
