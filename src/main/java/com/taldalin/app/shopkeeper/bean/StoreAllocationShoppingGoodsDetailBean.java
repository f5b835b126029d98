/*
 * Carries one goods-detail reply: an error flag, a message and one nested DataBean whose fields
 * describe a single goods item, its vendor, and its stock and sales figures. Nothing is computed
 * here. Each getter returns exactly what its setter last stored. A new instance reads false, null,
 * 0 or 0.0 until the setters run. Counts such as MonthlySales and CurrentStock are int or double,
 * while RtlPrc and WhsPrc are strings, so callers parse prices themselves.
 */
package com.taldalin.app.shopkeeper.bean;

public class StoreAllocationShoppingGoodsDetailBean {

    /**
     * Defaults to false, so an instance whose flag was never set reads as no error even while Data
     * is still null.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the JavaBeans rule for a boolean property puts "is" in front of the
     * property name IsError.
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
     * Holds one goods item. Every getter returns its field as stored, with no trimming and no null
     * default, so any String getter here can return null.
     */
    public static class DataBean {

        private String BigSortName;
        private String BigSortCode;
        private String GoodsCode;
        private String MUnit;
        private int VendorGID;
        /**
         * AlcQty and RecommendGoods are double, so fractions survive. The int counts lose any
         * fraction when filled from a double by a cast, e.g. (int) 12.9 stores 12.
         */
        private double AlcQty;
        private int GoodsGID;
        /**
         * RtlPrc and WhsPrc are text. Turning them into numbers must handle bad input:
         * Double.parseDouble(null) throws NullPointerException and Double.parseDouble("") throws
         * NumberFormatException.
         */
        private String RtlPrc;
        private String WhsPrc;
        private String GoodsName;
        private String VendorName;
        private int MonthlySales;
        private int CurrentStock;
        private double RecommendGoods;
        private String Qpc;
        private String BakStore;//备货仓库ID字符
        private int VendorCode;//供应商编码
        /**
         * Stored as int, so a fractional value cannot be held. Setting (int) 3.5 stores 3.
         */
        private int SurroundSalePrice;//周边门店日均
        private int SurroundMonthSales;//周边门店月均
        private String Spec;//规格
        private int ValidPeriod;//有效期
        /**
         * BckData, NumOnWay, ExpressType and Code2 are kept as raw strings with no parsing, and
         * they stay null until set.
         */
        private String BckData;
        private String NumOnWay;
        private String ExpressType;
        private String Code2;

        public int getValidPeriod() {
            return ValidPeriod;
        }

        /**
         * In these setters the parameter name differs in case from the field, so the bare
         * assignment reaches the field without this.
         */
        public void setValidPeriod(int validPeriod) {
            ValidPeriod = validPeriod;
        }

        public double getAlcQty() {
            return AlcQty;
        }

        public void setAlcQty(double alcQty) {
            AlcQty = alcQty;
        }

        public String getQpc() {
            return Qpc;
        }

        public void setQpc(String qpc) {
            Qpc = qpc;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }

        public int getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(int surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }

        public int getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(int surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        public String getCode2() {
            return Code2;
        }

        public void setCode2(String code2) {
            Code2 = code2;
        }

        public String getExpressType() {
            return ExpressType;
        }

        public void setExpressType(String expressType) {
            ExpressType = expressType;
        }

        public String getNumOnWay() {
            return NumOnWay;
        }

        public void setNumOnWay(String numOnWay) {
            NumOnWay = numOnWay;
        }

        public String getBckData() {
            return BckData;
        }

        public void setBckData(String bckData) {
            BckData = bckData;
        }

        public int getGoodsGID() {
            return GoodsGID;
        }

        public void setGoodsGID(int goodsGID) {
            GoodsGID = goodsGID;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getMUnit() {
            return MUnit;
        }

        /**
         * Here the parameter has the same name as the field, so this. is required. A bare MUnit =
         * MUnit would assign the parameter to itself and leave the field null.
         */
        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getRtlPrc() {
            return RtlPrc;
        }

        public void setRtlPrc(String rtlPrc) {
            RtlPrc = rtlPrc;
        }

        public int getCurrentStock() {
            return CurrentStock;
        }

        public void setCurrentStock(int currentStock) {
            CurrentStock = currentStock;
        }

        public String getWhsPrc() {
            return WhsPrc;
        }

        public void setWhsPrc(String whsPrc) {
            WhsPrc = whsPrc;
        }

        public int getMonthlySales() {
            return MonthlySales;
        }

        public void setMonthlySales(int monthlySales) {
            MonthlySales = monthlySales;
        }

        public double getRecommendGoods() {
            return RecommendGoods;
        }

        public void setRecommendGoods(double recommendGoods) {
            RecommendGoods = recommendGoods;
        }

        public String getBakStore() {
            return BakStore;
        }

        public void setBakStore(String bakStore) {
            BakStore = bakStore;
        }

        public String getBigSortCode() {
            return BigSortCode;
        }

        public void setBigSortCode(String bigSortCode) {
            BigSortCode = bigSortCode;
        }

        public String getBigSortName() {
            return BigSortName;
        }

        public void setBigSortName(String bigSortName) {
            BigSortName = bigSortName;
        }

        public int getVendorGID() {
            return VendorGID;
        }

        public void setVendorGID(int vendorGID) {
            VendorGID = vendorGID;
        }

        public int getVendorCode() {
            return VendorCode;
        }

        public void setVendorCode(int vendorCode) {
            VendorCode = vendorCode;
        }

        public String getVendorName() {
            return VendorName;
        }

        public void setVendorName(String vendorName) {
            VendorName = vendorName;
        }
    }
}
