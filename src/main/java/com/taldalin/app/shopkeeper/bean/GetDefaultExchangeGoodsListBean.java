/*
 * Plain data holder for a response with a numeric Code, an ErrorMsg, an IsSuccess flag and a
 * Result that holds one ExchangeGoodsBean next to a list of GoodsListBean entries. Both nested
 * types carry goods IDs, codes, barcodes, names, units, specs, pictures and prices, and
 * GoodsListBean adds store, category, stock, sort and selection fields. Values enter only through
 * setters and leave through getters with no checks or conversions, so every getter returns exactly
 * what was set or the Java default.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDefaultExchangeGoodsListBean {

    /**
     * Code, ErrorMsg and IsSuccess are set independently and nothing here makes them agree, so
     * code deciding whether a response succeeded must choose which field to test.
     */
    private int Code;
    private String ErrorMsg;
    private boolean IsSuccess;
    /**
     * Null until setResult is called, so a chained read such as getResult().getGoodsList() throws
     * NullPointerException on an object that never received a Result.
     */
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Holds a single ExchangeGoods beside a GoodsList; nothing here links that single item to any
     * entry of the list, and either part may be null if its setter was never called.
     */
    public static class ResultBean {

        private ExchangeGoodsBean ExchangeGoods;
        private List<GoodsListBean> GoodsList;

        public ExchangeGoodsBean getExchangeGoods() {
            return ExchangeGoods;
        }

        public void setExchangeGoods(ExchangeGoodsBean ExchangeGoods) {
            this.ExchangeGoods = ExchangeGoods;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it, such as
         * toggling an entry's selection, are seen by every holder of this ResultBean.
         */
        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * Its price fields mix types: StorePrice and PromotionPrice are double while Amount and
         * OriginalPrice are float, so arithmetic across them promotes the float, e.g. 0.1f widens
         * to 0.10000000149011612.
         */
        public static class ExchangeGoodsBean {

            private int Id;
            private int GoodsId;
            private String GoodsName;
            private String MidPic;
            private double StorePrice;
            /**
             * Defaults to 0 until set, so a zero quantity cannot be told apart from one that was
             * never filled in.
             */
            private int Qty;
            private float Amount;
            private String Unit;
            private String Spec;
            private String GoodsCode;
            private String GoodsBarcode;
            private String BigPic;
            private String OrderNo;
            private float OriginalPrice;
            /**
             * Typed Object rather than boolean, so it is null until set and callers must test its
             * runtime type before casting or comparing it.
             */
            private Object IsDiscount;
            private double PromotionPrice;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getMidPic() {
                return MidPic;
            }

            public void setMidPic(String MidPic) {
                this.MidPic = MidPic;
            }

            public double getStorePrice() {
                return StorePrice;
            }

            public void setStorePrice(double StorePrice) {
                this.StorePrice = StorePrice;
            }

            public int getQty() {
                return Qty;
            }

            public void setQty(int Qty) {
                this.Qty = Qty;
            }

            public float getAmount() {
                return Amount;
            }

            public void setAmount(float Amount) {
                this.Amount = Amount;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getGoodsCode() {
                return GoodsCode;
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public String getGoodsBarcode() {
                return GoodsBarcode;
            }

            public void setGoodsBarcode(String GoodsBarcode) {
                this.GoodsBarcode = GoodsBarcode;
            }

            public String getBigPic() {
                return BigPic;
            }

            public void setBigPic(String BigPic) {
                this.BigPic = BigPic;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public float getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(float OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public Object getIsDiscount() {
                return IsDiscount;
            }

            public void setIsDiscount(Object IsDiscount) {
                this.IsDiscount = IsDiscount;
            }

            public double getPromotionPrice() {
                return PromotionPrice;
            }

            public void setPromotionPrice(double PromotionPrice) {
                this.PromotionPrice = PromotionPrice;
            }
        }

        /**
         * Unlike ExchangeGoodsBean, Amount here is a String and Number is an int, so code copying
         * values between the two types must convert Amount, e.g. parse "3.50" into a number first.
         */
        public static class GoodsListBean {

            private String Amount;
            private int Number;
            /**
             * Starts false; because the accessors are isSelect and setSelect, JavaBeans naming
             * exposes this field as the property select rather than IsSelect.
             */
            private boolean IsSelect;
            private int StoreId;
            private int CategoryId;
            private int CategoryGroupId;
            /**
             * Sort is a float, so ordering by it compares fractional values, and entries with
             * equal Sort get no tie-break from this class.
             */
            private float Sort;
            private int GoodsId;
            private String Code;
            private String Barcode;
            private String Name;
            private int ExchangeCnt;
            /**
             * StoreStocks is a float while ChangeStocks below is an int; nothing here keeps them
             * in step or checks one against the other.
             */
            private float StoreStocks;
            private double PromotionPrice;
            private String Unit;
            private double StorePrice;
            private String Spec;
            private String StoreMidPic;
            /**
             * StoreSmallPic and StoreDescription are typed Object while StoreMidPic is a String,
             * so only StoreMidPic can be used as text without a type check.
             */
            private Object StoreSmallPic;
            private Object StoreDescription;
            private int ChangeStocks;
            /**
             * Separate from GoodsId; both are ints that default to 0 and nothing here relates one
             * to the other.
             */
            private int OutGoodsId;

            public String getAmount() {
                return Amount;
            }

            /**
             * No this. prefix is needed because the parameter amount and the field Amount differ
             * in case; the text is stored as given, with no parsing or trimming.
             */
            public void setAmount(String amount) {
                Amount = amount;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int number) {
                Number = number;
            }

            public boolean isSelect() {
                return IsSelect;
            }

            public void setSelect(boolean select) {
                IsSelect = select;
            }

            public int getStoreId() {
                return StoreId;
            }

            public void setStoreId(int StoreId) {
                this.StoreId = StoreId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public int getCategoryGroupId() {
                return CategoryGroupId;
            }

            public void setCategoryGroupId(int CategoryGroupId) {
                this.CategoryGroupId = CategoryGroupId;
            }

            public float getSort() {
                return Sort;
            }

            public void setSort(float Sort) {
                this.Sort = Sort;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getBarcode() {
                return Barcode;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getExchangeCnt() {
                return ExchangeCnt;
            }

            public void setExchangeCnt(int ExchangeCnt) {
                this.ExchangeCnt = ExchangeCnt;
            }

            public float getStoreStocks() {
                return StoreStocks;
            }

            public void setStoreStocks(float StoreStocks) {
                this.StoreStocks = StoreStocks;
            }

            public double getPromotionPrice() {
                return PromotionPrice;
            }

            public void setPromotionPrice(double PromotionPrice) {
                this.PromotionPrice = PromotionPrice;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public double getStorePrice() {
                return StorePrice;
            }

            public void setStorePrice(double StorePrice) {
                this.StorePrice = StorePrice;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getStoreMidPic() {
                return StoreMidPic;
            }

            public void setStoreMidPic(String StoreMidPic) {
                this.StoreMidPic = StoreMidPic;
            }

            public Object getStoreSmallPic() {
                return StoreSmallPic;
            }

            public void setStoreSmallPic(Object StoreSmallPic) {
                this.StoreSmallPic = StoreSmallPic;
            }

            public Object getStoreDescription() {
                return StoreDescription;
            }

            public void setStoreDescription(Object StoreDescription) {
                this.StoreDescription = StoreDescription;
            }

            public int getChangeStocks() {
                return ChangeStocks;
            }

            public void setChangeStocks(int ChangeStocks) {
                this.ChangeStocks = ChangeStocks;
            }

            public int getOutGoodsId() {
                return OutGoodsId;
            }

            public void setOutGoodsId(int OutGoodsId) {
                this.OutGoodsId = OutGoodsId;
            }
        }
    }
}
