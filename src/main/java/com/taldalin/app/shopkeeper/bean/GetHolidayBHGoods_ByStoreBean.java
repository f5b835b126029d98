/*
 * Holds a store's result as an error flag, a message and one DataBean, which groups a total with
 * three lists: header rows, goods rows and named sort counts. Apart from getInv, every member only
 * stores or returns its field, and getters return the same list references the setters received.
 * getInv is the one derived value: it strips the decimal part from the stored Inv text, so getInv
 * and setInv do not round-trip. Nothing links the lists to each other or to Total, and each list
 * is null until its setter runs.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetHolidayBHGoods_ByStoreBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs, and nothing here ties it to IsError.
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
         * Stored separately from the lists and not updated when Rows changes, so it need not equal
         * Rows.size().
         */
        private int Total;
        /**
         * The three lists are independent: setting one leaves the others null or unchanged, and
         * each getter returns the stored list itself, not a copy.
         */
        private List<MainRowsBean> MainRows;
        private List<RowsBean> Rows;
        /**
         * Null until setSortNameList is called; each entry carries its own mutable selection flag.
         */
        private List<SortNameListBean> SortNameList;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<MainRowsBean> getMainRows() {
            return MainRows;
        }

        public void setMainRows(List<MainRowsBean> MainRows) {
            this.MainRows = MainRows;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public List<SortNameListBean> getSortNameList() {
            return SortNameList;
        }

        public void setSortNameList(List<SortNameListBean> SortNameList) {
            this.SortNameList = SortNameList;
        }

        /**
         * The header record of the result; it has its own Total and PageIndex, separate from
         * DataBean.getTotal.
         */
        public static class MainRowsBean {

            private int RowId;
            private String QiHao;
            private int HolidayFlag;
            private String HolidayName;
            private String HolidayTitle;
            private String Description;
            /**
             * Both SurplusDay values are Strings, so any numeric use needs parsing by the caller.
             */
            private String SurplusDay;
            private String SurplusDay2;
            private int PageIndex;
            /**
             * Separate from DataBean's Total; the two are set independently and may differ.
             */
            private int Total;

            public int getRowId() {
                return RowId;
            }

            public void setRowId(int RowId) {
                this.RowId = RowId;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public int getHolidayFlag() {
                return HolidayFlag;
            }

            public void setHolidayFlag(int HolidayFlag) {
                this.HolidayFlag = HolidayFlag;
            }

            public String getHolidayName() {
                return HolidayName;
            }

            public void setHolidayName(String HolidayName) {
                this.HolidayName = HolidayName;
            }

            public String getHolidayTitle() {
                return HolidayTitle;
            }

            public void setHolidayTitle(String HolidayTitle) {
                this.HolidayTitle = HolidayTitle;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getSurplusDay() {
                return SurplusDay;
            }

            public void setSurplusDay(String SurplusDay) {
                this.SurplusDay = SurplusDay;
            }

            public String getSurplusDay2() {
                return SurplusDay2;
            }

            public void setSurplusDay2(String SurplusDay2) {
                this.SurplusDay2 = SurplusDay2;
            }

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }
        }

        /**
         * One goods row of ints, doubles and Strings; Inv is the only field whose getter changes
         * the value it returns.
         */
        public static class RowsBean {

            private int ROWID;
            private String QiHao;
            /**
             * GDGID and GID are two separate int fields that both default to 0; nothing here
             * requires them to match.
             */
            private int GDGID;
            private String Reason;
            private int SortOrder;
            /**
             * A double while most quantities in this row are ints, so code that mixes this value
             * with those counts has to convert between the two types.
             */
            private double LastYearSales;
            private int JianYiNumber;
            private int GID;
            private String ProductCode;
            private String ProductName;
            private String ProductSpecifications;
            /**
             * The prices in this row are doubles, unlike the String prices in
             * GetGOODSByCodeANDCompanyBean, so sums of them carry binary rounding error.
             */
            private double NowGrantPrice;
            private double ProductPrice;
            private String MUnit;
            private int PickingUnits;
            private int TotalNumber;
            private int YiBaoLiang;
            private int BaoHuoNumber;
            private double BaoHuoPrice;
            private String ThumbnailAddress;
            /**
             * Holds the raw text passed to setInv; only getInv trims it.
             */
            private String Inv;
            private int ZaiTuLiang;
            private int NewSortOrder;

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

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
                this.GDGID = GDGID;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public double getLastYearSales() {
                return LastYearSales;
            }

            public void setLastYearSales(double LastYearSales) {
                this.LastYearSales = LastYearSales;
            }

            public int getJianYiNumber() {
                return JianYiNumber;
            }

            public void setJianYiNumber(int JianYiNumber) {
                this.JianYiNumber = JianYiNumber;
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

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public double getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(double ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public int getTotalNumber() {
                return TotalNumber;
            }

            public void setTotalNumber(int TotalNumber) {
                this.TotalNumber = TotalNumber;
            }

            public int getYiBaoLiang() {
                return YiBaoLiang;
            }

            public void setYiBaoLiang(int YiBaoLiang) {
                this.YiBaoLiang = YiBaoLiang;
            }

            public int getBaoHuoNumber() {
                return BaoHuoNumber;
            }

            public void setBaoHuoNumber(int BaoHuoNumber) {
                this.BaoHuoNumber = BaoHuoNumber;
            }

            public double getBaoHuoPrice() {
                return BaoHuoPrice;
            }

            public void setBaoHuoPrice(double BaoHuoPrice) {
                this.BaoHuoPrice = BaoHuoPrice;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            /**
             * Returns the inventory without its decimal part, or an empty string if unset.
             */
            public String getInv() {
                // A null Inv yields an empty string instead of null, so callers can display the
                // result without a null check.
                if (Inv != null) {
                    // Finds only the first dot; everything after it, including any further dots,
                    // is dropped.
                    int i = Inv.indexOf(".");
                    // For "12.50" the dot is at index 2 and substring(0, 2) gives "12"; for "3.99"
                    // it gives "3", a cut rather than rounding; for "7" there is no dot and the
                    // text comes back unchanged.
                    return i != -1 ? Inv.substring(0, i) : Inv;
                } else {
                    return "";
                }
            }

            /**
             * Stores the value untouched, so after setInv("5.0") the field holds "5.0" while
             * getInv returns "5".
             */
            public void setInv(String Inv) {
                this.Inv = Inv;
            }

            public int getZaiTuLiang() {
                return ZaiTuLiang;
            }

            public void setZaiTuLiang(int ZaiTuLiang) {
                this.ZaiTuLiang = ZaiTuLiang;
            }

            public int getNewSortOrder() {
                return NewSortOrder;
            }

            public void setNewSortOrder(int NewSortOrder) {
                this.NewSortOrder = NewSortOrder;
            }
        }

        /**
         * Pairs a name with a count, plus a selection flag that defaults to false.
         */
        public static class SortNameListBean {

            private String SName;
            private int SCount;
            /**
             * The field is named isSelect, so its accessors are isSelect and setSelect rather than
             * isIsSelect; it starts false and changes only through setSelect.
             */
            private boolean isSelect;

            /**
             * Returns the flag as stored, which is false if setSelect was never called.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * The parameter is named select, unlike the field, so the plain assignment needs no
             * this prefix.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getSName() {
                return SName;
            }

            public void setSName(String SName) {
                this.SName = SName;
            }

            public int getSCount() {
                return SCount;
            }

            public void setSCount(int SCount) {
                this.SCount = SCount;
            }
        }
    }
}
