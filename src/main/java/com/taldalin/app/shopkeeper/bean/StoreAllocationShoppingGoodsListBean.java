/*
 * Carries one page of goods rows: an error flag and message, then a DataBean holding a total count
 * and a list of RowsBean entries. Every String getter in RowsBean except getMnuit and
 * get_DirOrderLmt turns null into "" and trims surrounding spaces on read. The setters store
 * values untouched, so a field and its getter can disagree. get_DirOrderLmt instead turns null
 * into "0.0", and getMnuit returns its value raw. Numeric fields read 0 or 0.0 when never set.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreAllocationShoppingGoodsListBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * The name isIsError comes from the JavaBeans boolean rule applied to the property IsError.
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
         * total and Rows are set separately, so total can differ from Rows.size(). Rows is null
         * until setRows runs.
         */
        private int total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this bean.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One goods row. MonthlySales, CurrentStock and RecommendGoods are Strings here but int or
         * double in StoreAllocationShoppingGoodsDetailBean.DataBean, so the same-named fields need
         * different handling in the two beans.
         */
        public static class RowsBean {

            private String CompanyCode;
            private int VendorGID;
            private int GoodsGID;
            private String GoodsCode;
            private String VendorCode;
            private String BckStore;
            private String GoodsName;
            private String Mnuit;
            private String RtlPrc;
            private String WhsPrc;
            private String SORT;
            private String BigSortCode;
            private String BigSortName;
            private String VendorName;
            /**
             * ALCQTY is a double, not a String, so it has no trim or null handling and reads 0.0
             * if never set.
             */
            private double ALCQTY;
            private String RecommendGoods;
            private String MonthlySales;
            private String CurrentStock;
            private String imageUrl;
            private int ROWID;
            private int Value;

            /**
             * Null becomes "0.0" rather than "", so Double.parseDouble on the result still works
             * for an unset value. A stored " 12 " comes back as "12".
             */
            public String get_DirOrderLmt() {
                return _DirOrderLmt == null ? "0.0" : _DirOrderLmt.trim();
            }

            public void set_DirOrderLmt(String _DirOrderLmt) {
                this._DirOrderLmt = _DirOrderLmt;
            }

            public int getValue() {
                return Value;
            }

            /**
             * The lowercase parameter differs from the field Value, so no this. is needed.
             */
            public void setValue(int value) {
                Value = value;
            }

            /**
             * Fields declared between methods are ordinary instance fields. Java accepts fields
             * and methods in any order within a class body.
             */
            private String _DirOrderLmt;

            private String _DirOrderQtyLmt;

            /**
             * YuBaoNumber is an int and reads 0 when never set, which cannot be told apart from an
             * explicit 0.
             */
            public int getYuBaoNumber() {
                return YuBaoNumber;
            }

            public void setYuBaoNumber(int yuBaoNumber) {
                YuBaoNumber = yuBaoNumber;
            }

            public double getYuBaoPrice() {
                return YuBaoPrice;
            }

            public void setYuBaoPrice(double yuBaoPrice) {
                YuBaoPrice = yuBaoPrice;
            }

            /**
             * Null yields "". String.trim strips only characters up to U+0020, so tabs and
             * newlines go, but a full-width space U+3000 stays.
             */
            public String getSPEC() {
                return SPEC==null? "":SPEC.trim();
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            private double YuBaoPrice;
            private String SPEC;
            private int YuBaoNumber;

            /**
             * Unlike get_DirOrderLmt, a null here gives "". Double.parseDouble on that result
             * throws NumberFormatException instead of returning a number.
             */
            public String get_DirOrderQtyLmt() {
                return _DirOrderQtyLmt==null? "":_DirOrderQtyLmt.trim();
            }

            public void set_DirOrderQtyLmt(String _DirOrderQtyLmt) {
                this._DirOrderQtyLmt = _DirOrderQtyLmt;
            }
            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }


            public String getCompanyCode() {
                return CompanyCode==null?"":CompanyCode.trim();
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public int getVendorGID() {
                return VendorGID;
            }

            public void setVendorGID(int VendorGID) {
                this.VendorGID = VendorGID;
            }

            public int getGoodsGID() {
                return GoodsGID;
            }

            public void setGoodsGID(int GoodsGID) {
                this.GoodsGID = GoodsGID;
            }

            public String getGoodsCode() {
                return GoodsCode==null?"":GoodsCode.trim();
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public String getVendorCode() {
                return VendorCode==null?"":VendorCode.trim();
            }

            public void setVendorCode(String VendorCode) {
                this.VendorCode = VendorCode;
            }

            public String getBckStore() {
                return BckStore==null?"":BckStore.trim();
            }

            public void setBckStore(String BckStore) {
                this.BckStore = BckStore;
            }

            public String getGoodsName() {
                return GoodsName==null?"":GoodsName.trim();
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            /**
             * Returns the field unchanged, with no trim and no null default, so callers may get
             * null or padded text here, unlike the neighbouring getters.
             */
            public String getMnuit() {
                return Mnuit;
            }

            public void setMnuit(String Mnuit) {
                this.Mnuit = Mnuit;
            }

            public String getRtlPrc() {
                return RtlPrc==null? "":RtlPrc.trim();
            }

            public void setRtlPrc(String RtlPrc) {
                this.RtlPrc = RtlPrc;
            }

            public String getWhsPrc() {
                return WhsPrc==null?"":WhsPrc.trim();
            }

            public void setWhsPrc(String WhsPrc) {
                this.WhsPrc = WhsPrc;
            }

            public String getSORT() {
                return SORT==null?"":SORT.trim();
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getBigSortCode() {
                return BigSortCode==null?"":BigSortCode.trim();
            }

            public void setBigSortCode(String BigSortCode) {
                this.BigSortCode = BigSortCode;
            }

            public String getBigSortName() {
                return BigSortName==null?"":BigSortName.trim();
            }

            public void setBigSortName(String BigSortName) {
                this.BigSortName = BigSortName;
            }

            public String getVendorName() {
                return VendorName==null?"":VendorName.trim();
            }

            public void setVendorName(String VendorName) {
                this.VendorName = VendorName;
            }

            public String getImageUrl() {
                return imageUrl==null?"":imageUrl.trim();
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public double getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(double ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            /**
             * Null yields "". Numeric use needs a check first, because Integer.parseInt("") throws
             * NumberFormatException; the same holds for getMonthlySales and getCurrentStock.
             */
            public String getRecommendGoods() {
                return RecommendGoods==null? "":RecommendGoods.trim();
            }

            public void setRecommendGoods(String RecommendGoods) {
                this.RecommendGoods = RecommendGoods;
            }

            public String getMonthlySales() {
                return MonthlySales==null?"":MonthlySales.trim();
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public String getCurrentStock() {
                return CurrentStock==null? "":CurrentStock.trim();
            }

            public void setCurrentStock(String CurrentStock) {
                this.CurrentStock = CurrentStock;
            }
        }
    }
}
