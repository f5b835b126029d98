/*
 * Holds the result of a fresh-deli product search as a three-level object tree. The top level
 * carries an error flag and a message beside a Data payload. DataBean pairs a Total count with a
 * list of RowsBean product records, and each record in turn holds a list of titled DataBeanX
 * entries. Apart from accessors, the only behaviour is two things: some getters turn a null field
 * into an empty string, and the row-level setData appends to its list instead of replacing it.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * IsError, Message and Data are set independently and nothing here ties them together, so a
 * response can carry an error flag together with data, or neither.
 */
public class SearchFreshDeliProductBean {

    /**
     * As a primitive boolean this defaults to false, so a response whose flag was never set reads
     * as not being an error.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData is called; getData then returns null, so callers must check it before
     * calling getRows.
     */
    private DataBean Data;

    /**
     * The accessor name comes from putting "is" in front of the field name IsError; any code that
     * finds properties by accessor name depends on this exact spelling.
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
     * Total is stored exactly as given and is never derived from Rows, so it can differ from
     * Rows.size(), for example a Total of 120 next to a list of 20 rows.
     */
    public static class DataBean {

        private int Total;
        /**
         * Unlike the Data list inside each row, this list has no initializer and stays null until
         * setRows is called.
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

        /**
         * Stores the caller's list reference, not a copy, so later changes made through that list
         * show up through getRows.
         */
        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Each field is either typed (int, float, double, String, Integer) or declared as Object.
         * An Object field holds whatever value was assigned, so callers must check its runtime
         * type before casting. Numeric primitives read as 0 when never set, which cannot be told
         * apart from a real zero.
         */
        public static class RowsBean {

            /**
             * Created with each instance, so for a row made through its constructor getData
             * returns an empty list rather than null before the first setData call.
             */
            private List<DataBeanX> Data = new ArrayList<>();

            /**
             * These identifier and code fields have no defaulting in their getters, so the String
             * ones return null when unset.
             */
            private int ROWID;
            private String CompanyCode;
            private String ShopCode;
            private int StoreGID;
            private int GDGID;
            private int ID;
            private int GID;
            private String ProductCode;
            private String ProductClassID;
            private String ProductName;
            /**
             * Declared as Object, so these getters return whatever was stored, including null,
             * with no conversion to a code type.
             */
            private Object SevenCode;
            private Object EightCode;
            private String Barcode;
            private String ServiceMode;
            private String ProductSpecifications;
            private int PickingUnits;
            private String MUnit;
            private String BrandCode;
            private String SalesSpecification;
            /**
             * Prices are float, which cannot store most decimal amounts exactly; 0.1f, for
             * example, is held as about 0.100000001, so compare or format these values with
             * rounding.
             */
            private float RecommendPrice;
            private float NowGrantPrice;
            private Object OriginalGrantPrice;
            private Object PromotionalPrice;
            private int ValidPeriod;
            private int Promotions;
            private Object Heatmap;
            /**
             * Inventory is a double while MaxDaily is an int, so fractional stock survives here
             * but the daily maximum is whole numbers only.
             */
            private double Inventory;
            private int MaxDaily;
            private String ThumbnailAddress;
            private String ProductDescription;
            private String FailureRemarks;
            private Object ReturnWay;
            /**
             * IsReturn is text, not a boolean, so it has to be compared as a string value.
             */
            private String IsReturn;
            /**
             * These four flags are Object, and their getters return the raw value, null included,
             * unlike the sales and limit getters further down.
             */
            private Object IsULH;
            private Object IsLLL;
            private Object IsBS;
            private Object IsZS;
            private Object EnlargeAddress;
            private Object NewProducts;
            private Object PromotionsDetail;
            private Object SellWell;
            private Object RecommendCeiling;
            /**
             * RecommendLimit is a primitive float that defaults to 0.0, while the neighbouring
             * RecommendCeiling is an Object that stays null until set.
             */
            private float RecommendLimit;
            private Object SingleStoreSales;
            private Object StoreMonthSales;
            /**
             * Stored as given, null included; only its getter swaps null for an empty string.
             */
            private String MonthlySales;
            //价格
            private Object MaxPrice;
            //库存
            private Object stockNumber;
            /**
             * An Integer rather than an int, so it can be null; unboxing a null value into an int
             * variable throws NullPointerException.
             */
            private Integer BaoHuoNum;
            /**
             * A primitive float, so an unset shop price reads as 0.0 rather than as absent.
             */
            private float shopSalePrice;
            /**
             * An int, not a boolean; any meaning given to its values is up to callers.
             */
            private int isoperate;
            //收藏
            private int isCollection;
            //首页推荐生鲜标签
            private int sptjType;
            //陈列码
            private Object PicLab;

            //冷冻（鲜）类型
            private String COLDCHAINTYPE;

            //周边价格
            private Object SurroundSalePrice;
            //周边日销
            private Object SurroundDailSales;
            //周边月销量
            private String SurroundMonthSales;

            //最高值
            private Object uplimit;
            //最低值
            private Object downlimit;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getShopCode() {
                return ShopCode;
            }

            public void setShopCode(String ShopCode) {
                this.ShopCode = ShopCode;
            }

            public int getStoreGID() {
                return StoreGID;
            }

            public void setStoreGID(int StoreGID) {
                this.StoreGID = StoreGID;
            }

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
                this.GDGID = GDGID;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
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

            /**
             * Returns the stored value unchanged; it may be null or any type that was assigned.
             */
            public Object getSevenCode() {
                return SevenCode;
            }

            public void setSevenCode(Object SevenCode) {
                this.SevenCode = SevenCode;
            }

            public Object getEightCode() {
                return EightCode;
            }

            public void setEightCode(Object EightCode) {
                this.EightCode = EightCode;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
            }

            public String getServiceMode() {
                return ServiceMode;
            }

            public void setServiceMode(String ServiceMode) {
                this.ServiceMode = ServiceMode;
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

            public String getBrandCode() {
                return BrandCode;
            }

            public void setBrandCode(String BrandCode) {
                this.BrandCode = BrandCode;
            }

            public String getSalesSpecification() {
                return SalesSpecification;
            }

            public void setSalesSpecification(String SalesSpecification) {
                this.SalesSpecification = SalesSpecification;
            }

            public float getRecommendPrice() {
                return RecommendPrice;
            }

            public void setRecommendPrice(float RecommendPrice) {
                this.RecommendPrice = RecommendPrice;
            }

            public float getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(float NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public Object getOriginalGrantPrice() {
                return OriginalGrantPrice;
            }

            public void setOriginalGrantPrice(Object OriginalGrantPrice) {
                this.OriginalGrantPrice = OriginalGrantPrice;
            }

            public Object getPromotionalPrice() {
                return PromotionalPrice;
            }

            public void setPromotionalPrice(Object PromotionalPrice) {
                this.PromotionalPrice = PromotionalPrice;
            }

            public int getValidPeriod() {
                return ValidPeriod;
            }

            public void setValidPeriod(int ValidPeriod) {
                this.ValidPeriod = ValidPeriod;
            }

            public int getPromotions() {
                return Promotions;
            }

            public void setPromotions(int Promotions) {
                this.Promotions = Promotions;
            }

            public Object getHeatmap() {
                return Heatmap;
            }

            public void setHeatmap(Object Heatmap) {
                this.Heatmap = Heatmap;
            }

            /**
             * Returns the double exactly as stored, defaulting to 0.0 when never set.
             */
            public double getInventory() {
                return Inventory;
            }

            public void setInventory(double Inventory) {
                this.Inventory = Inventory;
            }

            public int getMaxDaily() {
                return MaxDaily;
            }

            public void setMaxDaily(int MaxDaily) {
                this.MaxDaily = MaxDaily;
            }

            public Object getEnlargeAddress() {
                return EnlargeAddress;
            }

            public void setEnlargeAddress(Object EnlargeAddress) {
                this.EnlargeAddress = EnlargeAddress;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public void setProductDescription(String ProductDescription) {
                this.ProductDescription = ProductDescription;
            }

            public String getFailureRemarks() {
                return FailureRemarks;
            }

            public void setFailureRemarks(String FailureRemarks) {
                this.FailureRemarks = FailureRemarks;
            }

            public Object getReturnWay() {
                return ReturnWay;
            }

            public void setReturnWay(Object ReturnWay) {
                this.ReturnWay = ReturnWay;
            }

            public String getIsReturn() {
                return IsReturn;
            }

            public void setIsReturn(String IsReturn) {
                this.IsReturn = IsReturn;
            }

            public Object getNewProducts() {
                return NewProducts;
            }

            public void setNewProducts(Object NewProducts) {
                this.NewProducts = NewProducts;
            }

            public Object getPromotionsDetail() {
                return PromotionsDetail;
            }

            public void setPromotionsDetail(Object PromotionsDetail) {
                this.PromotionsDetail = PromotionsDetail;
            }

            public Object getSellWell() {
                return SellWell;
            }

            public void setSellWell(Object SellWell) {
                this.SellWell = SellWell;
            }

            public Object getRecommendCeiling() {
                return RecommendCeiling;
            }

            public void setRecommendCeiling(Object RecommendCeiling) {
                this.RecommendCeiling = RecommendCeiling;
            }

            public float getRecommendLimit() {
                return RecommendLimit;
            }

            public void setRecommendLimit(float RecommendLimit) {
                this.RecommendLimit = RecommendLimit;
            }

            public Object getSingleStoreSales() {
                return SingleStoreSales;
            }

            public void setSingleStoreSales(Object SingleStoreSales) {
                this.SingleStoreSales = SingleStoreSales;
            }

            /**
             * When the field is null this returns the String "" typed as Object, so a caller doing
             * String.valueOf gets "" rather than "null", and an instanceof Number check fails for
             * a missing value.
             */
            public Object getStoreMonthSales() {
                return StoreMonthSales == null ? "" : StoreMonthSales;
            }

            public void setStoreMonthSales(Object StoreMonthSales) {
                this.StoreMonthSales = StoreMonthSales;
            }

            /**
             * Only the getter defaults; the setter keeps null, so the field can be null while this
             * reports "".
             */
            public String getMonthlySales() {
                return MonthlySales == null ? "" : MonthlySales;
            }

            public void setMonthlySales(String MonthlySales) {
                this.MonthlySales = MonthlySales;
            }

            /**
             * Same null-to-empty rule as getStoreMonthSales: a null price comes back as the String
             * "" even though other assigned values may be numbers.
             */
            public Object getSurroundSalePrice() {
                return SurroundSalePrice == null ? "" : SurroundSalePrice;
            }

            public void setSurroundSalePrice(Object surroundSalePrice) {
                SurroundSalePrice = surroundSalePrice;
            }

            /**
             * A null value here also comes back as the String "", typed as Object.
             */
            public Object getSurroundDailSales() {
                return SurroundDailSales == null ? "" : SurroundDailSales;
            }

            public void setSurroundDailSales(Object surroundDailSales) {
                SurroundDailSales = surroundDailSales;
            }

            /**
             * Returns "" for null; for example, a row with no surrounding monthly sales set yields
             * an empty string that is safe to concatenate.
             */
            public String getSurroundMonthSales() {
                return SurroundMonthSales == null ? "" : SurroundMonthSales;
            }

            public void setSurroundMonthSales(String surroundMonthSales) {
                SurroundMonthSales = surroundMonthSales;
            }

            /**
             * A missing upper limit reads as "", so callers that parse a number must handle the
             * empty string before conversion.
             */
            public Object getUplimit() {
                return uplimit == null ? "" : uplimit;
            }

            public void setUplimit(Object uplimit) {
                this.uplimit = uplimit;
            }

            /**
             * A missing lower limit likewise reads as "", so the same empty-string check applies
             * before parsing.
             */
            public Object getDownlimit() {
                return downlimit == null ? "" : downlimit;
            }

            public void setDownlimit(Object downlimit) {
                this.downlimit = downlimit;
            }

            /**
             * Unlike the limit getters, this has no null defaulting and can return null.
             */
            public Object getMaxPrice() {
                return MaxPrice;
            }

            public void setMaxPrice(Object MaxPrice) {
                this.MaxPrice = MaxPrice;
            }

            /**
             * Reads 0.0 when never set, because the field is a primitive float.
             */
            public float getShopSalePrice() {
                return shopSalePrice;
            }

            public void setShopSalePrice(float shopSalePrice) {
                this.shopSalePrice = shopSalePrice;
            }

            public int getIsoperate() {
                return isoperate;
            }

            public void setIsoperate(int isoperate) {
                this.isoperate = isoperate;
            }

            public Object getIsULH() {
                return IsULH;
            }

            public void setIsULH(Object IsULH) {
                this.IsULH = IsULH;
            }

            public Object getIsLLL() {
                return IsLLL;
            }

            public void setIsLLL(Object IsLLL) {
                this.IsLLL = IsLLL;
            }

            public Object getIsBS() {
                return IsBS;
            }

            public void setIsBS(Object IsBS) {
                this.IsBS = IsBS;
            }

            public Object getIsZS() {
                return IsZS;
            }

            public void setIsZS(Object IsZS) {
                this.IsZS = IsZS;
            }

            /**
             * Returns the raw stock value with no defaulting, so it may be null.
             */
            public Object getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(Object stockNumber) {
                this.stockNumber = stockNumber;
            }

            /**
             * May return null; assign it to an Integer, or check it first, before using it as an
             * int.
             */
            public Integer getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(Integer baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            /**
             * An int flag that defaults to 0 when unset; the accessor pair works on whatever
             * number is stored.
             */
            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            /**
             * Stored and returned as a plain int, 0 when unset.
             */
            public int getSptjType() {
                return sptjType;
            }

            public void setSptjType(int sptjType) {
                this.sptjType = sptjType;
            }

            /**
             * Returns null when unset; there is no empty-string default here.
             */
            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            /**
             * Returns the display value as stored, null included.
             */
            public Object getPicLab() {
                return PicLab;
            }

            public void setPicLab(Object picLab) {
                PicLab = picLab;
            }

            /**
             * Returns the live list, so adding or removing through the returned reference changes
             * this row's entries.
             */
            public List<DataBeanX> getData() {
                return Data;
            }

            // Appends a single entry to the list instead of replacing it
            public void setData(DataBeanX dataBean) {
                // ArrayList.add accepts null and duplicates, so calling this twice with the same
                // entry stores it twice and the size grows by one per call; nothing here clears
                // the list.
                Data.add(dataBean);
            }

            /**
             * Holds a title, a GDGID and seven values. The five String values read as "" when
             * null, while the two Integer values Value2 and Value5 are returned as stored and may
             * be null.
             */
            public static class DataBeanX {

                private String Title;
                /**
                 * This GDGID is independent of the enclosing row's GDGID; nothing here copies or
                 * checks one against the other.
                 */
                private int GDGID;
                private String Value1;
                private Integer Value2;
                private String Value3;
                private String Value4;
                private Integer Value5;
                private String Value6;
                private String Value7;

                /**
                 * Leaves every reference null and GDGID at 0, so the String value getters return
                 * "" and getValue2 and getValue5 return null until set.
                 */
                public DataBeanX() {
                }

                /**
                 * Arguments map to fields strictly by position, title first and then GDGID and
                 * value1 through value7, so swapping two String arguments compiles but stores them
                 * in the wrong slots.
                 */
                public DataBeanX(String title, int GDGID, String value1, Integer value2, String value3, String value4, Integer value5, String value6, String value7) {
                    // Calls Object's constructor explicitly, which the compiler would otherwise
                    // insert; it has no further effect.
                    super();
                    Title = title;
                    this.GDGID = GDGID;
                    Value1 = value1;
                    Value2 = value2;
                    Value3 = value3;
                    Value4 = value4;
                    Value5 = value5;
                    Value6 = value6;
                    Value7 = value7;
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

                /**
                 * Swaps null for "", so an entry built without value1 shows an empty string rather
                 * than "null".
                 */
                public String getValue1() {
                    return Value1 == null ? "" : Value1;
                }

                public void setValue1(String Value1) {
                    this.Value1 = Value1;
                }

                /**
                 * No defaulting on this Integer; unboxing a null result into an int throws
                 * NullPointerException.
                 */
                public Integer getValue2() {
                    return Value2;
                }

                public void setValue2(Integer Value2) {
                    this.Value2 = Value2;
                }

                public String getValue3() {
                    return Value3 == null ? "" : Value3;
                }

                public void setValue3(String Value3) {
                    this.Value3 = Value3;
                }

                public String getValue4() {
                    return Value4 == null ? "" : Value4;
                }

                public void setValue4(String Value4) {
                    this.Value4 = Value4;
                }

                /**
                 * Same as Value2: it may be null, so check it before unboxing.
                 */
                public Integer getValue5() {
                    return Value5;
                }

                public void setValue5(Integer Value5) {
                    this.Value5 = Value5;
                }

                public String getValue6() {
                    return Value6 == null ? "" : Value6;
                }

                public void setValue6(String Value6) {
                    this.Value6 = Value6;
                }

                /**
                 * Like the other String values, null is returned as "".
                 */
                public String getValue7() {
                    return Value7 == null ? "" : Value7;
                }

                public void setValue7(String Value7) {
                    this.Value7 = Value7;
                }
            }
        }
    }
}
