/*
 * Holds an int code, an error message, a success flag and a list of ResultBean rows. Each row
 * pairs an Original side with a new side of one order line: id, code, barcode, name, price, store
 * price, quantity, amount, picture, spec and unit. It also holds the order number, a row id and a
 * creation time. All fields are plain getter/setter pairs with no checks, so nothing here keeps
 * the two sides consistent.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetOrderExchangeGoodsListBean {

    /**
     * Code is an int here, unlike the string codes in the neighbouring beans, and reads 0 until
     * set. IsSuccess reads false until set, so an object whose setters never ran looks like a
     * failure with a null ErrorMsg.
     */
    private int Code;
    private String ErrorMsg;
    private boolean IsSuccess;

    private List<ResultBean> Result;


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

    /**
     * The boolean is read through isIsSuccess, which keeps the field's own Is prefix after the
     * getter's is.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }


    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Several names on the new side drop the New prefix: Barcode pairs with OriginalBarcode,
     * GoodsName with OriginalGoodsName, Price with OriginalPrice, Qty with OriginalQty and Amount
     * with OriginalAmount. NewGoodsId, NewCode, NewStorePrice, NewPic, NewSpec and NewUnit keep
     * the prefix.
     */
    public static class ResultBean {
        private String CreateTime;
        private String OrderNo;
        private int RowId;
        private int OriginalGoodsId;
        private String OriginalCode;
        private String OriginalBarcode;
        private String OriginalGoodsName;
        private double OriginalPrice;
        private double OriginalStorePrice;
        private double OriginalQty;
        private double OriginalAmount;
        /**
         * NewGoodsId and OriginalGoodsId are ints, while the codes and barcodes beside them are
         * strings, so codes keep any leading zeros.
         */
        private int NewGoodsId;
        private String NewCode;
        private String Barcode;
        private String GoodsName;
        private double Price;
        private double NewStorePrice;
        /**
         * Qty is an int while OriginalQty is a double. A fractional original quantity such as 1.5
         * therefore has no exact counterpart on the new side, and any cast to int would truncate
         * it to 1.
         */
        private int Qty;
        /**
         * Amount is stored as given; nothing here computes it as Price times Qty, so with Price
         * 2.5 and Qty 4 it holds whatever was set, not necessarily 10.0.
         */
        private double Amount;
        /**
         * OriginalPic and NewPic are plain strings passed through unchanged; no loading or
         * checking happens here.
         */
        private String OriginalPic;
        private String OriginalSpec;
        private String NewPic;
        private String NewSpec;
        /**
         * NewUnit is declared before OriginalUnit, the reverse of the other pairs, and this order
         * does not change how the getters and setters behave.
         */
        private String NewUnit;
        private String OriginalUnit;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getRowId() {
            return RowId;
        }

        public void setRowId(int RowId) {
            this.RowId = RowId;
        }

        public int getOriginalGoodsId() {
            return OriginalGoodsId;
        }

        public void setOriginalGoodsId(int OriginalGoodsId) {
            this.OriginalGoodsId = OriginalGoodsId;
        }

        public String getOriginalCode() {
            return OriginalCode;
        }

        public void setOriginalCode(String OriginalCode) {
            this.OriginalCode = OriginalCode;
        }

        public String getOriginalBarcode() {
            return OriginalBarcode;
        }

        public void setOriginalBarcode(String OriginalBarcode) {
            this.OriginalBarcode = OriginalBarcode;
        }

        public String getOriginalGoodsName() {
            return OriginalGoodsName;
        }

        public void setOriginalGoodsName(String OriginalGoodsName) {
            this.OriginalGoodsName = OriginalGoodsName;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getOriginalStorePrice() {
            return OriginalStorePrice;
        }

        public void setOriginalStorePrice(double OriginalStorePrice) {
            this.OriginalStorePrice = OriginalStorePrice;
        }

        public double getOriginalQty() {
            return OriginalQty;
        }

        public void setOriginalQty(double OriginalQty) {
            this.OriginalQty = OriginalQty;
        }

        public double getOriginalAmount() {
            return OriginalAmount;
        }

        public void setOriginalAmount(double OriginalAmount) {
            this.OriginalAmount = OriginalAmount;
        }

        public int getNewGoodsId() {
            return NewGoodsId;
        }

        public void setNewGoodsId(int NewGoodsId) {
            this.NewGoodsId = NewGoodsId;
        }

        public String getNewCode() {
            return NewCode;
        }

        public void setNewCode(String NewCode) {
            this.NewCode = NewCode;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getNewStorePrice() {
            return NewStorePrice;
        }

        public void setNewStorePrice(double NewStorePrice) {
            this.NewStorePrice = NewStorePrice;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getOriginalPic() {
            return OriginalPic;
        }

        public void setOriginalPic(String OriginalPic) {
            this.OriginalPic = OriginalPic;
        }

        public String getOriginalSpec() {
            return OriginalSpec;
        }

        public void setOriginalSpec(String OriginalSpec) {
            this.OriginalSpec = OriginalSpec;
        }

        public String getNewPic() {
            return NewPic;
        }

        public void setNewPic(String NewPic) {
            this.NewPic = NewPic;
        }

        public String getNewSpec() {
            return NewSpec;
        }

        public void setNewSpec(String NewSpec) {
            this.NewSpec = NewSpec;
        }

        public String getNewUnit() {
            return NewUnit;
        }

        public void setNewUnit(String NewUnit) {
            this.NewUnit = NewUnit;
        }

        public String getOriginalUnit() {
            return OriginalUnit;
        }

        public void setOriginalUnit(String OriginalUnit) {
            this.OriginalUnit = OriginalUnit;
        }
    }
}
