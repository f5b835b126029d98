/*
 * Holds a product search result whose rows also carry a list of report lines keyed by title. The
 * outer object and DataBeanX hold the same error flag, message, total and row list as
 * SearchGoodsStructureBean, and RowsBean adds prices, limits, sales figures and a nested DataBean
 * list. Only one method does more than store a value: setData(DataBean) replaces the first line
 * whose title matches, or appends the line, so repeated calls with the same title keep one line
 * per title instead of piling up duplicates. Each row's line list starts empty rather than null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchLengXianProductBean {

    private boolean IsError;
    private String Message;
    /**
     * Null until setData is called; check it before calling getTotal or getRows.
     */
    private DataBeanX Data;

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

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * The payload type of the outer object; it is a different class from RowsBean.DataBean, which
     * is the report-line type used inside each row.
     */
    public static class DataBeanX {

        /**
         * Set independently of Rows; nothing keeps it equal to Rows.size().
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

        public static class RowsBean {

            private int GID;
            private String ProductCode;
            private String ProductName;
            private String ProductSpecifications;
            private String Barcode;
            private String MUnit;
            private String SalesSpecification;
            private int PickingUnits;
            private double shopSalePrice;
            /**
             * Prices are doubles that default to 0.0, so an unset price and a price of zero look
             * the same.
             */
            private double NowGrantPrice;
            private double SurroundSalePrice;
            /**
             * A double here, while SearchGoodsStructureBean keeps Inventory as a String.
             */
            private double Inventory;
            private int ValidPeriod;
            /**
             * Both limits are plain ints that default to 0, and no code here checks that downlimit
             * stays at or below uplimit.
             */
            private int uplimit;
            private int downlimit;
            /**
             * A boxed Integer, unlike the int fields around it, so null can mean no value;
             * unboxing a null into an int, as in int n = getRecommendLimit(), throws
             * NullPointerException.
             */
            private Integer RecommendLimit;
            /**
             * Also a nullable Integer, so the same unboxing rule applies.
             */
            private Integer BaoHuoNum;
            private int isoperate;
            private String ServiceMode;
            private String ThumbnailAddress;
            /**
             * The sales figures are Strings, so callers must parse them before doing arithmetic.
             */
            private String MonthlySales;
            private String SingleStoreSales;
            private String SurroundDailSales;
            private String SurroundMonthSales;
            private String SellWell;
            private String COLDCHAINTYPE;
            private String FailureRemarks;
            private String ReturnWay;
            /**
             * Starts as an empty ArrayList, so a fresh row can be iterated or given lines through
             * setData(DataBean) at once; it becomes null only if setData(List) is passed null.
             */
            private List<DataBean> Data = new ArrayList<>();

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

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
            }

            public String getMUnit() {
                return MUnit;
            }

            public void setMUnit(String MUnit) {
                this.MUnit = MUnit;
            }

            public String getSalesSpecification() {
                return SalesSpecification;
            }

            public void setSalesSpecification(String SalesSpecification) {
                this.SalesSpecification = SalesSpecification;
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

            public double getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public double getSurroundSalePrice() {
                return SurroundSalePrice;
            }

            public void setSurroundSalePrice(double SurroundSalePrice) {
                this.SurroundSalePrice = SurroundSalePrice;
            }

            public double getInventory() {
                return Inventory;
            }

            public void setInventory(double Inventory) {
                this.Inventory = Inventory;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(int ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public int getUplimit() {
                return uplimit;
            }

            public void setUplimit(int uplimit) {
                this.uplimit = uplimit;
            }

            public int getDownlimit() {
                return downlimit;
            }

            public void setDownlimit(int downlimit) {
                this.downlimit = downlimit;
            }

            public Integer getRecommendLimit() {
                return RecommendLimit;
            }

            public void setRecommendLimit(Integer RecommendLimit) {
                this.RecommendLimit = RecommendLimit;
            }

            public Integer getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(Integer BaoHuoNum) {
                this.BaoHuoNum = BaoHuoNum;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            public String getServiceMode() {
                return ServiceMode;
            }

            public void setServiceMode(String ServiceMode) {
                this.ServiceMode = ServiceMode;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public String getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            public String getSingleStoreSales() {
                return SingleStoreSales;
            }

            public void setSingleStoreSales(String SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            public String getSurroundDailSales() {
                return SurroundDailSales;
            }

            public void setSurroundDailSales(String SurroundDailSales) {
                this.SurroundDailSales = SurroundDailSales;
            }

            public String getSurroundMonthSales() {
                return SurroundMonthSales;
            }

            public void setSurroundMonthSales(String SurroundMonthSales) {
                this.SurroundMonthSales = SurroundMonthSales;
            }

            public String getSellWell() {
                return SellWell;
            }

            public void setSellWell(String SellWell) {
                this.SellWell = SellWell;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            public String getFailureRemarks() {
                return FailureRemarks;
            }

            public void setFailureRemarks(String FailureRemarks) {
                this.FailureRemarks = FailureRemarks;
            }

            public String getReturnWay() {
                return ReturnWay;
            }

            public void setReturnWay(String ReturnWay) {
                this.ReturnWay = ReturnWay;
            }

            public List<DataBean> getData() {
                return Data;
            }

            /**
             * Stores the given list itself, not a copy, so later changes to the caller's list show
             * up here and the reverse; passing null is allowed, and the next setData(DataBean)
             * repairs it.
             */
            public void setData(List<DataBean> Data) {
                this.Data = Data;
            }

            /**
             * Puts one report line on the row, in place of an earlier line with the same title.
             */
            public void setData(DataBean bean) {
                // Rebuilds the list when setData(List) left it null, so adding a line does not
                // fail on a missing list.
                if (Data == null) {
                    Data = new ArrayList<>();
                }
                // Scans from index 0 and stops at the first title match, so if the list already
                // holds two lines with one title (possible through setData(List) or setTitle),
                // only the earlier line is replaced.
                for (int i = 0; i < Data.size(); i++) {
                    String title = Data.get(i).getTitle();
                    // A null-safe equality: two null titles count as a match, and a null title
                    // never matches a non-null one. The argument must be non-null once the list
                    // has entries, because bean.getTitle() is evaluated on both branches; on an
                    // empty list a null bean is appended without error.
                    if (title == null ? bean.getTitle() == null : title.equals(bean.getTitle())) {
                        // Replacing in place keeps the line's position: with lines titled A, B and
                        // C, a new B lands at index 1 and the size stays 3.
                        Data.set(i, bean);
                        // Returning here stops the append below from also adding the bean.
                        return;
                    }
                }
                // No title matched, so the line goes at the end: lines A and B plus a new D give
                // A, B, D.
                Data.add(bean);
            }

            /**
             * One report line of a row, made of a title, an int id and seven loosely typed values;
             * Title is the key that setData(DataBean) matches on.
             */
            public static class DataBean {

                /**
                 * Changing Title on a line that is already in a row's list changes which later
                 * setData(DataBean) call replaces it, and can leave two lines sharing one title.
                 */
                private String Title;
                private int GDGID;
                private String Value1;
                /**
                 * Value2 and Value5 are boxed Integers and may be null; the other values are
                 * Strings, apart from GDGID, an int that defaults to 0.
                 */
                private Integer Value2;
                private String Value3;
                private String Value4;
                private Integer Value5;
                private String Value6;
                private String Value7;

                /**
                 * Declaring this constructor removes the implicit no-argument one, so every
                 * DataBean is built with all nine values at once, and any of the reference values
                 * may be null.
                 */
                public DataBean(String Title, int GDGID, String Value1, Integer Value2, String Value3, String Value4, Integer Value5, String Value6, String Value7) {
                    this.Title = Title;
                    this.GDGID = GDGID;
                    this.Value1 = Value1;
                    this.Value2 = Value2;
                    this.Value3 = Value3;
                    this.Value4 = Value4;
                    this.Value5 = Value5;
                    this.Value6 = Value6;
                    this.Value7 = Value7;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public int getGDGID() {
                    return GDGID;
                }

                public void setGDGID(int GDGID) {
                    this.GDGID = GDGID;
                }

                public String getValue1() {
                    return Value1;
                }

                public void setValue1(String Value1) {
                    this.Value1 = Value1;
                }

                public Integer getValue2() {
                    return Value2;
                }

                public void setValue2(Integer Value2) {
                    this.Value2 = Value2;
                }

                public String getValue3() {
                    return Value3;
                }

                public void setValue3(String Value3) {
                    this.Value3 = Value3;
                }

                public String getValue4() {
                    return Value4;
                }

                public void setValue4(String Value4) {
                    this.Value4 = Value4;
                }

                public Integer getValue5() {
                    return Value5;
                }

                public void setValue5(Integer Value5) {
                    this.Value5 = Value5;
                }

                public String getValue6() {
                    return Value6;
                }

                public void setValue6(String Value6) {
                    this.Value6 = Value6;
                }

                public String getValue7() {
                    return Value7;
                }

                public void setValue7(String Value7) {
                    this.Value7 = Value7;
                }
            }
        }
    }
}
