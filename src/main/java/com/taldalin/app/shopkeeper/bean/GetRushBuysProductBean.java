/*
 * Holds a reply made of an IsError flag, a Message, and a Data object. Data in turn holds a Total
 * count and a list of rows. Each row carries identifiers, product code and name, quantity limits
 * and stock as ints, prices as doubles, and a few display strings. Every accessor reads or writes
 * its field unchanged. Strings that were never set stay null, numbers stay 0, and Data stays null
 * until it is assigned.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetRushBuysProductBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * The getter is named isIsError because bean boolean getters take an "is" prefix and the field
     * is itself called IsError.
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
         * Total is stored separately from Rows. Nothing here keeps it equal to Rows.size(), so the
         * two can differ when only one page of rows is present.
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
         * One product row. Unlike the GetPromotionProduct entry, no getter here trims text, puts a
         * default in place of null, or drops decimals.
         */
        public static class RowsBean {

            private int ROWID;
            private String DetailID;
            private String OrderID;
            private String CompanyCode;
            private String AreaCode;
            private String QiHao;
            private String CLS;
            private String CODE;
            private String NAME;
            private String MUNIT;
            private int ALCQTY;
            /**
             * WHSPRC and NOWPRC are binary doubles, so a decimal price such as 0.1 is not held
             * exactly. A caller that shows the price has to format it.
             */
            private double WHSPRC;
            private double NOWPRC;
            /**
             * Nothing in this class checks that MinQty is at most MaxQty or that either is
             * positive.
             */
            private int MinQty;
            private int MaxQty;
            private int GroupNeedQty;
            private int SurplusStock;
            private String AllowWrh;
            private String BuysBeginDate;
            private int SortOrder;
            private String NOTE;
            private String ThumbnailAddress;
            /**
             * SurplusDate is typed as Object and returned as is, so a caller has to check its
             * runtime type.
             */
            private Object SurplusDate;
            private int StockNumber;
            private int GroupNeedProgress;
            /**
             * Returned raw, so null stays null. This differs from the GetPromotionProduct getter,
             * which turns null into "0" and strips decimals.
             */
            private String MonthlySales;
            private int IsKBH;
            private int BaoHuoNum;
            /**
             * Like the other prices, this is a double, and it is 0.0 until set.
             */
            private double BaoHuoPrice;

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            public double getBaoHuoPrice() {
                return BaoHuoPrice;
            }

            public void setBaoHuoPrice(double baoHuoPrice) {
                BaoHuoPrice = baoHuoPrice;
            }

            public int getGroupNeedProgress() {
                return GroupNeedProgress;
            }

            public void setGroupNeedProgress(int groupNeedProgress) {
                GroupNeedProgress = groupNeedProgress;
            }

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getDetailID() {
                return DetailID;
            }

            public void setDetailID(String DetailID) {
                this.DetailID = DetailID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public String getCLS() {
                return CLS;
            }

            public void setCLS(String CLS) {
                this.CLS = CLS;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getMUNIT() {
                return MUNIT;
            }

            public void setMUNIT(String MUNIT) {
                this.MUNIT = MUNIT;
            }

            public int getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(int ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public double getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(double WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public double getNOWPRC() {
                return NOWPRC;
            }

            public void setNOWPRC(double NOWPRC) {
                this.NOWPRC = NOWPRC;
            }

            public int getMinQty() {
                return MinQty;
            }

            public void setMinQty(int MinQty) {
                this.MinQty = MinQty;
            }

            public int getMaxQty() {
                return MaxQty;
            }

            public void setMaxQty(int MaxQty) {
                this.MaxQty = MaxQty;
            }

            public int getGroupNeedQty() {
                return GroupNeedQty;
            }

            public void setGroupNeedQty(int GroupNeedQty) {
                this.GroupNeedQty = GroupNeedQty;
            }

            public int getSurplusStock() {
                return SurplusStock;
            }

            public void setSurplusStock(int SurplusStock) {
                this.SurplusStock = SurplusStock;
            }

            public String getAllowWrh() {
                return AllowWrh;
            }

            public void setAllowWrh(String AllowWrh) {
                this.AllowWrh = AllowWrh;
            }

            public String getBuysBeginDate() {
                return BuysBeginDate;
            }

            public void setBuysBeginDate(String BuysBeginDate) {
                this.BuysBeginDate = BuysBeginDate;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public String getNOTE() {
                return NOTE;
            }

            public void setNOTE(String NOTE) {
                this.NOTE = NOTE;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public Object getSurplusDate() {
                return SurplusDate;
            }

            public void setSurplusDate(Object SurplusDate) {
                this.SurplusDate = SurplusDate;
            }

            public int getStockNumber() {
                return StockNumber;
            }

            /**
             * The parameter name differs from the field only in letter case, so the plain
             * assignment reaches the field without this.
             */
            public void setStockNumber(int stockNumber) {
                StockNumber = stockNumber;
            }

            public String getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(String monthlySales) {
                MonthlySales = monthlySales;
            }

            public int getIsKBH() {
                return IsKBH;
            }

            public void setIsKBH(int isKBH) {
                IsKBH = isKBH;
            }
        }
    }

}
