/*
 * Holds a promotion product reply: a status code, a message and a list of product entries, each
 * entry kept in the nested class. Setters store values exactly as given. Several getters rewrite
 * the value on the way out: they trim it, put a default in place of null or empty, drop decimals,
 * or shorten four-decimal prices. A value read back can therefore differ from the one that was
 * set. Apart from the flag with the expand note, every field is reached only through its own
 * getter and setter pair, and none depends on another or on call order.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionProduct {

    private String echoCode;
    private String echoMessage;
    /**
     * The getter hands back this same list reference, not a copy, and it is null until a setter
     * has run.
     */
    private List<EchoresultBaohuoBean> echoresult;

    public String getEchoCode() {
        return echoCode;
    }

    public void setEchoCode(String echoCode) {
        this.echoCode = echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }

    public void setEchoMessage(String echoMessage) {
        this.echoMessage = echoMessage;
    }

    public List<EchoresultBaohuoBean> getEchoresult() {
        return echoresult;
    }

    public void setEchoresult(List<EchoresultBaohuoBean> echoresult) {
        this.echoresult = echoresult;
    }

    /**
     * One product entry in the reply. Identity, price, sales and limit values are kept as strings,
     * and IsVipBaoHuo, BaoHuoNum and Inventory are ints that read 0 until set.
     */
    public static class EchoresultBaohuoBean {

        private int IsVipBaoHuo;
        private int BaoHuoNum;
        private String SurroundSalePrice;
        private String SurroundMonthSales;
        private String Barcode;
        private String GID;
        private String MonthlySales;
        private String MUnit;
        private String ThumbnailAddress;
        private String ProductCode;
        private String NowGrantPrice;
        private String PickingUnits;
        private String ProductSpecifications;
        private String ProductName;
        private String MaxNum;
        private String QiHao;
        private String beginTime;
        private String endTime;
        private String shopSalePrice;
        private String downlimit;//是否已经小于1

        private String uplimit;

        private String isoperate;
        /**
         * The accessors are named getIsOpen and setIsOpen, not isOpen. The flag reads false until
         * it is set.
         */
        private boolean isOpen;//1.商品下面展开 2.判断是否是普通商品还是预约包货的数据

        private String FailureRemarks;

        private String PromotionsMode;

        private String PromotionsType;

        private String OperatingInstructions;

        private String SortOrder;

        private String Recommend;

        private String Makeup;

        private String StoreMonthSales;

        private int Inventory;

        public int getIsVipBaoHuo() {
            return IsVipBaoHuo;
        }

        public void setIsVipBaoHuo(int isVipBaoHuo) {
            IsVipBaoHuo = isVipBaoHuo;
        }

        public boolean getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean open) {
            isOpen = open;
        }

        /**
         * Never returns null. A null code gives "", and any other value is trimmed, so " A1 "
         * gives "A1".
         */
        public String getProductCode() {
            return null == ProductCode ? "" : ProductCode.trim();
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        /**
         * Works the same way as getProductCode: null gives "" and other values come back trimmed.
         * The fields read by the next few getters have no such handling, so those getters can
         * return null.
         */
        public String getProductName() {
            return null != ProductName ? ProductName.trim() : "";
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

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        // A price with four decimals is cut down to two
        public String getNowGrantPrice() {
            // Only the first point is checked, and only when exactly four characters follow it.
            // "12.3456" has the point at index 2 and length 7, so 7 - 5 = 2 matches and the result
            // is "12.34". "1.9999" gives "1.99", which cuts the digits rather than rounding them.
            // "12.345" and "12.30" come back unchanged.
            return null == NowGrantPrice ? "" : NowGrantPrice.contains(".") && NowGrantPrice.indexOf(".") == NowGrantPrice.length() - 5 ? NowGrantPrice.substring(0, NowGrantPrice.length() - 2) : NowGrantPrice;
        }

        public void setNowGrantPrice(String NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getMUnit() {
            return MUnit;
        }

        public void setMUnit(String MUnit) {
            this.MUnit = MUnit;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public String getPickingUnits() {
            // Null or empty gives "0". Otherwise everything from the first point onward is
            // dropped, so "12.00" gives "12". A value that starts with the point, such as ".5",
            // gives "".
            return null == PickingUnits || PickingUnits.length() == 0 ? "0" : PickingUnits.contains(".") ? PickingUnits.substring(0, PickingUnits.indexOf(".")) : PickingUnits;
        }

        public void setPickingUnits(String PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public String getFailureRemarks() {
            return FailureRemarks;
        }

        public void setFailureRemarks(String failureRemarks) {
            FailureRemarks = failureRemarks;
        }

        public String getMonthlySales() {
            // Uses the same rule as getPickingUnits. Null or "" gives "0", "356.0" gives "356",
            // and a value with no point is returned as is.
            return null == MonthlySales || MonthlySales.length() == 0 ? "0" : MonthlySales.contains(".") ? MonthlySales.substring(0, MonthlySales.indexOf(".")) : MonthlySales;
        }

        public void setMonthlySales(String MonthlySales) {
            this.MonthlySales = MonthlySales;
        }

        public String getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(String surroundMonthSales) {
            SurroundMonthSales = surroundMonthSales;
        }

        public String getSurroundSalePrice() {
            return SurroundSalePrice;
        }

        public void setSurroundSalePrice(String surroundSalePrice) {
            SurroundSalePrice = surroundSalePrice;
        }

        // A price with four decimals is cut down to two
        public String getShopSalePrice() {
            // Uses the same four-decimal check as getNowGrantPrice. "8.5000" gives "8.50", and
            // null gives "".
            return null == shopSalePrice ? "" : shopSalePrice.contains(".") && shopSalePrice.indexOf(".") == shopSalePrice.length() - 5 ? shopSalePrice.substring(0, shopSalePrice.length() - 2) : shopSalePrice;
        }

        public void setShopSalePrice(String shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public String getDownlimit() {
            return downlimit;
        }

        public void setDownlimit(String downlimit) {
            this.downlimit = downlimit;
        }

        public String getUplimit() {
            return uplimit;
        }

        public void setUplimit(String uplimit) {
            this.uplimit = uplimit;
        }

        public String getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(String isoperate) {
            this.isoperate = isoperate;
        }

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String qiHao) {
            QiHao = qiHao;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMaxNum() {
            // Null or "" gives "0", so callers can parse the result without a null check. The
            // value is not trimmed, so " " comes back as it is.
            return null != MaxNum && !"".equals(MaxNum) ? MaxNum : "0";
        }

        public void setMaxNum(String MaxNum) {
            this.MaxNum = MaxNum;
        }

        public String getOperatingInstructions() {
            return OperatingInstructions;
        }

        public void setOperatingInstructions(String operatingInstructions) {
            OperatingInstructions = operatingInstructions;
        }

        public String getPromotionsType() {
            return PromotionsType;
        }

        public void setPromotionsType(String promotionsType) {
            PromotionsType = promotionsType;
        }

        public String getPromotionsMode() {
            return PromotionsMode;
        }

        public void setPromotionsMode(String promotionsMode) {
            PromotionsMode = promotionsMode;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String recommend) {
            Recommend = recommend;
        }

        public String getMakeup() {
            return Makeup;
        }

        public void setMakeup(String makeup) {
            Makeup = makeup;
        }

        public String getSortOrder() {
            return SortOrder;
        }

        public void setSortOrder(String sortOrder) {
            SortOrder = sortOrder;
        }

        public String getStoreMonthSales() {
            return StoreMonthSales;
        }

        public void setStoreMonthSales(String storeMonthSales) {
            StoreMonthSales = storeMonthSales;
        }

        public int getInventory() {
            return Inventory;
        }

        public void setInventory(int inventory) {
            Inventory = inventory;
        }

        public int getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(int baoHuoNum) {
            BaoHuoNum = baoHuoNum;
        }
    }
}
