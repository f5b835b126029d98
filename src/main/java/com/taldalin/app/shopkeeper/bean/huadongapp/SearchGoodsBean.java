/*
 * Holds one goods-search response: an envelope with an error flag and a message, and Data as a
 * list of DataBean with one entry per goods item. Unlike the report responses in this package,
 * which wrap their rows inside a data object, Data here is the list itself, so callers iterate
 * getData() directly after checking isIsError(). DataBean stores many descriptive, price, sales
 * and flag fields behind plain accessors, plus one toString that prints every field. No accessor
 * converts, defaults or trims, so unset strings read as null and unset numbers as 0.
 */
package com.taldalin.app.shopkeeper.bean.huadongapp;

import java.util.List;

/**
 * A fresh instance has IsError false and both Message and Data null, so callers need to handle a
 * null list as well as an empty one.
 */
public class SearchGoodsBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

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

    /**
     * Returns the held list reference, so adding to or removing from it changes this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One goods item. Its fields are stored in three ways: ints and doubles that default to 0,
     * Strings that default to null, and two Object fields that accept any value.
     */
    public static class DataBean {

        /**
         * ROWID, StoreGID, ID and GID are ints, while GDGID is a String. The identifiers are
         * therefore not all one type: the ints compare with == and the string needs equals.
         */
        private int ROWID;
        private String CompanyCode;
        private String ShopCode;
        private int StoreGID;
        private String GDGID;
        private int ID;
        private int GID;
        /**
         * Its getter returns the stored text as it is, with no trim and no null replacement,
         * unlike the goods-record row.
         */
        private String ProductCode;
        private String ProductClassID;
        private String ProductName;
        private String SevenCode;
        private String EightCode;
        private String Barcode;
        private String ServiceMode;
        private String ProductSpecifications;
        /**
         * PickingUnits is an int that reads 0 when unset, while MUnit next to it is free text that
         * reads null when unset.
         */
        private int PickingUnits;
        private String MUnit;
        private String BrandCode;
        private String SalesSpecification;
        /**
         * Of the price fields, only NowGrantPrice is a double. RecommendPrice, OriginalGrantPrice,
         * PromotionalPrice and MaxPrice are strings, so arithmetic on them needs parsing first,
         * and Double.parseDouble throws on null, empty or non-numeric text.
         */
        private String RecommendPrice;
        private double NowGrantPrice;
        private String OriginalGrantPrice;
        private String PromotionalPrice;
        /**
         * ValidPeriod, Promotions, Heatmap, Inventory and MaxDaily are ints that read 0 when
         * unset, so an unset value cannot be told apart from a real zero.
         */
        private int ValidPeriod;
        private int Promotions;
        private int Heatmap;
        private int Inventory;
        private int MaxDaily;
        /**
         * EnlargeAddress and ThumbnailAddress are stored as plain strings. Nothing here checks
         * their format or whether they are empty.
         */
        private String EnlargeAddress;
        private String ThumbnailAddress;
        private String ProductDescription;
        private String FailureRemarks;
        private String ReturnWay;
        /**
         * IsReturn, NewProducts and SellWell are strings, not booleans, so any test on them is a
         * string comparison and must allow for null.
         */
        private String IsReturn;
        private String NewProducts;
        private String PromotionsDetail;
        private String SellWell;
        /**
         * RecommendCeiling, RecommendLimit, uplimit and downlimit are kept as strings, and no
         * ordering or relation between them is enforced.
         */
        private String RecommendCeiling;
        private String RecommendLimit;
        /**
         * SingleStoreSales and StoreMonthSales are doubles, while MonthlySales and the three
         * Surround fields are strings, so the sales figures come in two different forms.
         */
        private double SingleStoreSales;
        private double StoreMonthSales;
        private String MonthlySales;
        private String SurroundSalePrice;
        private String SurroundDailSales;
        private String SurroundMonthSales;
        private String uplimit;
        private String downlimit;
        private String MaxPrice;
        /**
         * shopSalePrice and isoperate are declared as Object, so any value can be stored, and
         * callers need an instanceof check before a cast. toString prints them through their own
         * toString.
         */
        private Object shopSalePrice;
        private Object isoperate;
        /**
         * IsULH, IsLLL, IsBS and IsZS are string fields despite the Is prefix, and they default to
         * null rather than false.
         */
        private String IsULH;
        private String IsLLL;
        private String IsBS;
        private String IsZS;
        /**
         * stockNumber and BaoHuoNum are strings, not numbers, so they must be parsed before any
         * count arithmetic.
         */
        private String stockNumber;
        private String BaoHuoNum;
        /**
         * isCollection and sptjType are ints with plain getIsCollection and getSptjType getters,
         * not boolean-style accessors, and they read 0 when unset.
         */
        private int isCollection;
        private int sptjType;
        private String COLDCHAINTYPE;

        @Override
        public String toString() {
            // Builds one line that lists all 59 fields in declaration order by reading the fields
            // directly, without calling the getters. String fields are wrapped in single quotes,
            // and numeric and Object fields are not. A null String prints as 'null' inside quotes,
            // because string concatenation turns null into that text, and an unset int prints as,
            // for example, ROWID=0.
            return "DataBean{" +
                    "ROWID=" + ROWID +
                    ", CompanyCode='" + CompanyCode + '\'' +
                    ", ShopCode='" + ShopCode + '\'' +
                    ", StoreGID=" + StoreGID +
                    ", GDGID='" + GDGID + '\'' +
                    ", ID=" + ID +
                    ", GID=" + GID +
                    ", ProductCode='" + ProductCode + '\'' +
                    ", ProductClassID='" + ProductClassID + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", SevenCode='" + SevenCode + '\'' +
                    ", EightCode='" + EightCode + '\'' +
                    ", Barcode='" + Barcode + '\'' +
                    ", ServiceMode='" + ServiceMode + '\'' +
                    ", ProductSpecifications='" + ProductSpecifications + '\'' +
                    ", PickingUnits=" + PickingUnits +
                    ", MUnit='" + MUnit + '\'' +
                    ", BrandCode='" + BrandCode + '\'' +
                    ", SalesSpecification='" + SalesSpecification + '\'' +
                    ", RecommendPrice='" + RecommendPrice + '\'' +
                    ", NowGrantPrice=" + NowGrantPrice +
                    ", OriginalGrantPrice='" + OriginalGrantPrice + '\'' +
                    ", PromotionalPrice='" + PromotionalPrice + '\'' +
                    ", ValidPeriod=" + ValidPeriod +
                    ", Promotions=" + Promotions +
                    ", Heatmap=" + Heatmap +
                    ", Inventory=" + Inventory +
                    ", MaxDaily=" + MaxDaily +
                    ", EnlargeAddress='" + EnlargeAddress + '\'' +
                    ", ThumbnailAddress='" + ThumbnailAddress + '\'' +
                    ", ProductDescription='" + ProductDescription + '\'' +
                    ", FailureRemarks='" + FailureRemarks + '\'' +
                    ", ReturnWay='" + ReturnWay + '\'' +
                    ", IsReturn='" + IsReturn + '\'' +
                    ", NewProducts='" + NewProducts + '\'' +
                    ", PromotionsDetail='" + PromotionsDetail + '\'' +
                    ", SellWell='" + SellWell + '\'' +
                    ", RecommendCeiling='" + RecommendCeiling + '\'' +
                    ", RecommendLimit='" + RecommendLimit + '\'' +
                    ", SingleStoreSales=" + SingleStoreSales +
                    ", StoreMonthSales=" + StoreMonthSales +
                    ", MonthlySales='" + MonthlySales + '\'' +
                    ", SurroundSalePrice='" + SurroundSalePrice + '\'' +
                    ", SurroundDailSales='" + SurroundDailSales + '\'' +
                    ", SurroundMonthSales='" + SurroundMonthSales + '\'' +
                    ", uplimit='" + uplimit + '\'' +
                    ", downlimit='" + downlimit + '\'' +
                    ", MaxPrice='" + MaxPrice + '\'' +
                    ", shopSalePrice=" + shopSalePrice +
                    ", isoperate=" + isoperate +
                    ", IsULH='" + IsULH + '\'' +
                    ", IsLLL='" + IsLLL + '\'' +
                    ", IsBS='" + IsBS + '\'' +
                    ", IsZS='" + IsZS + '\'' +
                    ", stockNumber='" + stockNumber + '\'' +
                    ", BaoHuoNum='" + BaoHuoNum + '\'' +
                    ", isCollection=" + isCollection +
                    ", sptjType=" + sptjType +
                    ", COLDCHAINTYPE='" + COLDCHAINTYPE + '\'' +
                    '}';
        }

        public int getROWID() {
            return ROWID;
        }

        /**
         * The setters store whatever they receive, including null and negative numbers, and none
         * of them validates its input.
         */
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

        /**
         * Returns a String, unlike the int-valued getStoreGID, getID and getGID next to it.
         */
        public String getGDGID() {
            return GDGID;
        }

        public void setGDGID(String GDGID) {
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

        public String getSevenCode() {
            return SevenCode;
        }

        public void setSevenCode(String SevenCode) {
            this.SevenCode = SevenCode;
        }

        public String getEightCode() {
            return EightCode;
        }

        public void setEightCode(String EightCode) {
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

        /**
         * Returns the text unchanged, so null or empty values reach the caller as they are.
         */
        public String getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(String RecommendPrice) {
            this.RecommendPrice = RecommendPrice;
        }

        /**
         * The only price getter that returns a number. An unset value gives 0.0.
         */
        public double getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(double NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getOriginalGrantPrice() {
            return OriginalGrantPrice;
        }

        public void setOriginalGrantPrice(String OriginalGrantPrice) {
            this.OriginalGrantPrice = OriginalGrantPrice;
        }

        public String getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(String PromotionalPrice) {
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

        public int getHeatmap() {
            return Heatmap;
        }

        public void setHeatmap(int Heatmap) {
            this.Heatmap = Heatmap;
        }

        public int getInventory() {
            return Inventory;
        }

        public void setInventory(int Inventory) {
            this.Inventory = Inventory;
        }

        public int getMaxDaily() {
            return MaxDaily;
        }

        public void setMaxDaily(int MaxDaily) {
            this.MaxDaily = MaxDaily;
        }

        public String getEnlargeAddress() {
            return EnlargeAddress;
        }

        public void setEnlargeAddress(String EnlargeAddress) {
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

        public String getReturnWay() {
            return ReturnWay;
        }

        public void setReturnWay(String ReturnWay) {
            this.ReturnWay = ReturnWay;
        }

        public String getIsReturn() {
            return IsReturn;
        }

        public void setIsReturn(String IsReturn) {
            this.IsReturn = IsReturn;
        }

        public String getNewProducts() {
            return NewProducts;
        }

        public void setNewProducts(String NewProducts) {
            this.NewProducts = NewProducts;
        }

        public String getPromotionsDetail() {
            return PromotionsDetail;
        }

        public void setPromotionsDetail(String PromotionsDetail) {
            this.PromotionsDetail = PromotionsDetail;
        }

        public String getSellWell() {
            return SellWell;
        }

        public void setSellWell(String SellWell) {
            this.SellWell = SellWell;
        }

        public String getRecommendCeiling() {
            return RecommendCeiling;
        }

        public void setRecommendCeiling(String RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public String getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(String RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public double getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(double SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public double getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(double StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public String getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(String MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public String getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(String SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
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

        public String getUplimit() {
            return uplimit;
        }

        public void setUplimit(String uplimit) {
            this.uplimit = uplimit;
        }

        public String getDownlimit() {
            return downlimit;
        }

        public void setDownlimit(String downlimit) {
            this.downlimit = downlimit;
        }

        public String getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(String MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        /**
         * Returns the Object as stored. A caller expecting a number must check its type first,
         * since a wrong cast throws ClassCastException.
         */
        public Object getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(Object shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        /**
         * Has the same Object typing as shopSalePrice, and no conversion happens on set or get.
         */
        public Object getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(Object isoperate) {
            this.isoperate = isoperate;
        }

        public String getIsULH() {
            return IsULH;
        }

        public void setIsULH(String IsULH) {
            this.IsULH = IsULH;
        }

        public String getIsLLL() {
            return IsLLL;
        }

        public void setIsLLL(String IsLLL) {
            this.IsLLL = IsLLL;
        }

        public String getIsBS() {
            return IsBS;
        }

        public void setIsBS(String IsBS) {
            this.IsBS = IsBS;
        }

        public String getIsZS() {
            return IsZS;
        }

        public void setIsZS(String IsZS) {
            this.IsZS = IsZS;
        }

        /**
         * Returns text. Converting it with Integer.parseInt throws NumberFormatException on null,
         * empty or non-numeric content.
         */
        public String getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(String stockNumber) {
            this.stockNumber = stockNumber;
        }

        public String getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(String BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        /**
         * A plain int getter despite the is in its name. It does not return a boolean.
         */
        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getSptjType() {
            return sptjType;
        }

        public void setSptjType(int sptjType) {
            this.sptjType = sptjType;
        }

        public String getCOLDCHAINTYPE() {
            return COLDCHAINTYPE;
        }

        /**
         * Stores the value as given. Like every other String field here, it prints in quotes in
         * toString.
         */
        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }
    }
}
