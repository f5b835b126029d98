/*
 * Holds a Code, a Msg, a record count and a list of ResultBaohuoBean product rows with
 * identifiers, names, price strings, stock and sales figures. Most values, prices included, are
 * strings passed through unchanged. Three getters normalise instead: the product name is trimmed
 * and null becomes an empty string, while picking units and monthly sales fall back to "0" when
 * null or empty. Those three can be shown without a null check, while every other String getter
 * can return null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class CutRateProductBean {

    private String Code;
    private String Msg;
    /**
     * Kept apart from Result; nothing here checks it against the list size, and it reads 0 when
     * unset.
     */
    private int RecordCount;
    private List<ResultBaohuoBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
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
     * Shares its simple name with the row classes of other beans but is a distinct type, so the
     * import or qualified name decides which one is meant.
     */
    public static class ResultBaohuoBean {

        private int GID;
        private String Barcode;
        private String ProductCode;
        private String ProductName;
        private String ProductSpecifications;
        /**
         * A String here, unlike the int in BaoHuoUpperLowerLimitBean's rows, so numeric use needs
         * parsing; the getter's "0" default covers null and empty, but Integer.parseInt still
         * throws NumberFormatException on non-numeric text.
         */
        private String PickingUnits;
        private String MUnit;
        private String ThumbnailAddress;
        /**
         * Prices are Strings, so no rounding or formatting happens in this class; any arithmetic
         * needs the caller to parse them first.
         */
        private String NowGrantPrice;
        private String OldGrantPrice;
        private String OfferAmount;
        private String PromotionWay;
        private String Remark;
        private String WRH;
        /**
         * The only int figure in the row, so it reads 0 when unset, while SurplusStock beside it
         * reads null.
         */
        private int StockNumber;
        private String SurplusStock;
        private String MonthlySales;
        private String SurroundSalePrice;
        private String SurroundMonthSales;
        private String shopSalePrice;
        private String BaoHuoNum;
        private String isoperate;
        private String Issue;

        public int getGID() {
            return GID;
        }

        public void setGID(int GID) {
            this.GID = GID;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductName() {
            // Trim strips leading and trailing whitespace, so "  Tea " reads back as "Tea" while
            // the field keeps the spaces; null reads back as the empty string, so this getter
            // never returns null.
            return ProductName != null ? ProductName.trim() : "";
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

        public String getPickingUnits() {
            // Null and the empty string both give "0", and "12" gives "12". A string of spaces is
            // not empty, so it is returned as is rather than replaced.
            return (PickingUnits == null || "".equals(PickingUnits)) ? "0" : PickingUnits;
        }

        public void setPickingUnits(String PickingUnits) {
            this.PickingUnits = PickingUnits;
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

        public String getNowGrantPrice() {
            return NowGrantPrice;
        }

        public void setNowGrantPrice(String NowGrantPrice) {
            this.NowGrantPrice = NowGrantPrice;
        }

        public String getOldGrantPrice() {
            return OldGrantPrice;
        }

        public void setOldGrantPrice(String OldGrantPrice) {
            this.OldGrantPrice = OldGrantPrice;
        }

        public String getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(String OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public String getPromotionWay() {
            return PromotionWay;
        }

        public void setPromotionWay(String PromotionWay) {
            this.PromotionWay = PromotionWay;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getWRH() {
            return WRH;
        }

        public void setWRH(String WRH) {
            this.WRH = WRH;
        }

        public int getStockNumber() {
            return StockNumber;
        }

        public void setStockNumber(int StockNumber) {
            this.StockNumber = StockNumber;
        }

        public String getSurplusStock() {
            return SurplusStock;
        }

        public void setSurplusStock(String SurplusStock) {
            this.SurplusStock = SurplusStock;
        }

        public String getMonthlySales() {
            // Same "0" fallback as getPickingUnits; SurroundMonthSales below has no fallback and
            // can return null.
            return (MonthlySales == null || "".equals(MonthlySales)) ? "0" : MonthlySales;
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

        public String getSurroundMonthSales() {
            return SurroundMonthSales;
        }

        public void setSurroundMonthSales(String SurroundMonthSales) {
            this.SurroundMonthSales = SurroundMonthSales;
        }

        public String getShopSalePrice() {
            return shopSalePrice;
        }

        public void setShopSalePrice(String shopSalePrice) {
            this.shopSalePrice = shopSalePrice;
        }

        public String getBaoHuoNum() {
            return BaoHuoNum;
        }

        public void setBaoHuoNum(String BaoHuoNum) {
            this.BaoHuoNum = BaoHuoNum;
        }

        public String getIsoperate() {
            return isoperate;
        }

        public void setIsoperate(String isoperate) {
            this.isoperate = isoperate;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }
    }
}
