/*
 * Carries a result envelope of RecordCount, Code, Msg and a list of ResultBaohuoBean rows, each
 * holding product identity, stock, sales, price, limit and count fields. Unlike the sibling beans,
 * three getters here shape the value on the way out: COLDCHAINTYPE and ProductCode turn null into
 * an empty string, and ProductName does the same and also trims. Every other accessor returns its
 * field as stored. The row class is Serializable but the envelope is not, so rows can be
 * serialized on their own while the envelope cannot.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

/**保货搜索搜索结果返回数据bean
 */
public class BaoHuoSeekResultBean {

    private int RecordCount;
    private String Code;
    private String Msg;
    /**
     * Stored and returned by reference and null until setResult is called; RecordCount is not kept
     * equal to its size.
     */
    private List<ResultBaohuoBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBaohuoBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBaohuoBean> Result) {
        this.Result = Result;
    }

    /**
     * Uses the default serial version, which the runtime derives from the class's shape, so
     * adding, removing or retyping a field makes rows serialized before the change fail to
     * deserialize after it. Every field is a String or primitive, so serializing a row needs no
     * further Serializable types.
     */
    public static class ResultBaohuoBean implements Serializable {

        private String COLDCHAINTYPE;
        /**
         * Inventory is a String here but an int in BaoHuoDetailBean.ResultBean, so numeric use
         * needs parsing, and the stored text may not be a number.
         */
        private String Inventory;
        private String ProductCode;
        private String ProductName;
        private int RecommendCeiling;
        private int RecommendLimit;
        private String SalesSpecification;
        private float SingleStoreSales;
        private float SurroundDailSales;
        private float SurroundMonthSales;
        private String ThumbnailAddress;
        private String EightCode;
        private String SevenCode;
        private String Barcode;

        private String FailureRemarks;
        private int GID;
        private int PickingUnits;
        private String MUnit;
        private float RecommendPrice;
        private float NowGrantPrice;
        private float PromotionalPrice;
        private String ProductSpecifications;
        private float StoreMonthSales;
        private float MonthlySales;
        private float SurroundSalePrice;
        private int downlimit;
        /**
         * shopSalePrice is a double while every other price in this row is a float, so mixing them
         * in arithmetic widens the result to double.
         */
        private double shopSalePrice;
        private int uplimit;
        /**
         * An int, so an unset count reads as 0 and cannot be told apart from a count of zero; the
         * same holds for isoperate, IsVip, VipBaoHuoNum and ValidPeriod below.
         */
        private int BaoHuoNum;//建议保货数量
        private int isoperate;

        private int IsVip;
        private int VipBaoHuoNum;
        private int ValidPeriod;

        /**
         * jybhl is a String whereas BaoHuoNum above is an int; its getter returns it unchanged,
         * including null.
         */
        private String jybhl;// 建议补货量


        public String getJybhl() {
            return jybhl;
        }

        public void setJybhl(String jybhl) {
            this.jybhl = jybhl;
        }

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public void setValidPeriod(int ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public int getValidPeriod() {
            return ValidPeriod;
        }
        public String getCOLDCHAINTYPE() {
            // Null becomes "", so callers can compare or concatenate without a null check, but a
            // stored empty string and a never-set field both read as "".
            return COLDCHAINTYPE==null? "":COLDCHAINTYPE;
        }

        public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
            this.COLDCHAINTYPE = COLDCHAINTYPE;
        }

        public String getProductCode() {
            // Follows the same null-to-empty rule as getCOLDCHAINTYPE; the field itself still
            // holds null, so code that reads the field directly sees null.
            return ProductCode==null? "":ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductName() {
            // Trims leading and trailing whitespace on each read, so a stored "  Milk 1L " returns
            // "Milk 1L", and null returns ""; the field keeps the untrimmed text.
            return ProductName!=null? ProductName.trim() : "";
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSevenCode() {
            // Unlike the three getters above, this one and the remaining String getters pass null
            // through.
            return SevenCode;
        }

        public void setSevenCode(String sevenCode) {
            SevenCode = sevenCode;
        }

        public String getEightCode() {
            return EightCode;
        }

        public void setEightCode(String eightCode) {
            EightCode = eightCode;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String barcode) {
            Barcode = barcode;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String productSpecifications) {
            ProductSpecifications = productSpecifications;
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

        public String getSalesSpecification() {
            return SalesSpecification;
        }

        public void setSalesSpecification(String SalesSpecification) {
            this.SalesSpecification = SalesSpecification;
        }

        public float getRecommendPrice() {
            return RecommendPrice;
        }

        public void setRecommendPrice(float recommendPrice) {
            RecommendPrice = recommendPrice;
        }

        public float getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(float nowGrantPrice) {
            NowGrantPrice = nowGrantPrice;
        }

        public float getPromotionalPrice() {
            return PromotionalPrice;
        }

        public void setPromotionalPrice(float promotionalPrice) {
            PromotionalPrice = promotionalPrice;
        }

        public String getInventory() {
            return Inventory;
        }

        public void setInventory(String Inventory) {
            this.Inventory = Inventory;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String failureRemarks) {
            FailureRemarks = failureRemarks;
        }

        public Object getRecommendCeiling() {
            // Declared to return Object, so the int field is boxed: a stored 12 comes back as
            // Integer 12. A caller must cast or call toString to use it, and a cast to any type
            // other than Integer fails at run time with ClassCastException, while the setter still
            // takes an int.
            return RecommendCeiling;
        }

        public void setRecommendCeiling(int RecommendCeiling) {
            this.RecommendCeiling = RecommendCeiling;
        }

        public int getRecommendLimit() {
            return RecommendLimit;
        }

        public void setRecommendLimit(int RecommendLimit) {
            this.RecommendLimit = RecommendLimit;
        }

        public float getSingleStoreSales() {
            return SingleStoreSales;
        }

        public void setSingleStoreSales(float SingleStoreSales) {
            this.SingleStoreSales = SingleStoreSales;
        }

        public float getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(float StoreMonthSales) {
            this.StoreMonthSales = StoreMonthSales;
        }

        public float getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(float MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public float getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(float SurroundSalePrice) {
            this.SurroundSalePrice = SurroundSalePrice;
        }

        public float getSurroundDailSales() {
            return SurroundDailSales;
        }

        public void setSurroundDailSales(float SurroundDailSales) {
            this.SurroundDailSales = SurroundDailSales;
        }

        public float getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(float SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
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

        public double getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(double shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int baoHuoNum) {
            BaoHuoNum = baoHuoNum;
        }

        public int getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(int isoperate) {
            this.isoperate = isoperate;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

        public int getVipBaoHuoNum() {
            return VipBaoHuoNum;
        }

        public void setVipBaoHuoNum(int vipBaoHuoNum) {
            VipBaoHuoNum = vipBaoHuoNum;
        }
    }
}
