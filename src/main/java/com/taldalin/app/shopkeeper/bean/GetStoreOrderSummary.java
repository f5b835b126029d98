/*
 * Holds an order summary result: a status wrapper (int Code, error text, success flag) around a
 * Result that pairs one OrderSummary of totals with a list of per-platform settings. Callers reach
 * the totals through getResult().getOrderSummary() and the platforms through
 * getResult().getPlatforms(). Each step can be null if that part was never set. No member computes
 * or checks anything, so every value comes back exactly as stored.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreOrderSummary {

    private int Code;
    private ResultBean Result;
    private String ErrorMsg;
    /**
     * This is a primitive, so it reads false until set. An unfilled instance and a failed one
     * therefore both report false.
     */
    private boolean IsSuccess;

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

    public static class ResultBean {

        /**
         * This is null until set, so check it before reading any total.
         */
        private OrderSummaryBean OrderSummary;
        private List<PlatformsBean> Platforms;

        public OrderSummaryBean getOrderSummary() {
            return OrderSummary;
        }

        public void setOrderSummary(OrderSummaryBean OrderSummary) {
            this.OrderSummary = OrderSummary;
        }

        public List<PlatformsBean> getPlatforms() {
            return Platforms;
        }

        public void setPlatforms(List<PlatformsBean> Platforms) {
            this.Platforms = Platforms;
        }

        /**
         * The totals are kept as stored. PerCustomerTran is not derived here from TotalAmount and
         * OrderQty, and LostOrderQty is held apart from OrderQty.
         */
        public static class OrderSummaryBean {

            private int OrderQty;
            /**
             * A float keeps about seven significant digits, so an amount of 123456.78 is held as
             * 123456.78125. Adding many such values compounds the rounding.
             */
            private float TotalAmount;
            private float PerCustomerTran;
            private int LostOrderQty;

            public int getOrderQty() {
                return OrderQty;
            }

            public void setOrderQty(int OrderQty) {
                this.OrderQty = OrderQty;
            }

            public float getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(float TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public float getPerCustomerTran() {
                return PerCustomerTran;
            }

            public void setPerCustomerTran(float PerCustomerTran) {
                this.PerCustomerTran = PerCustomerTran;
            }

            public int getLostOrderQty() {
                return LostOrderQty;
            }

            public void setLostOrderQty(int LostOrderQty) {
                this.LostOrderQty = LostOrderQty;
            }
        }

        /**
         * Uses the same field names as GetStorePlatforms.ResultBean, but with float coordinates
         * and radius instead of double and int. The two types are therefore not interchangeable,
         * and moving values from that bean into this one narrows the coordinates.
         */
        public static class PlatformsBean {

            private int StoreId;
            private int PlatformId;
            private String PlatformName;
            private String BusinessBegin;
            private String BusinessEnd;
            private int BusinessStatus;
            private float MinAmount;
            private float DeliveryPrice;
            private int DeliveryScopeMode;
            /**
             * A float keeps about seven significant digits, so a longitude of 116.397128 is held
             * as roughly 116.39713, which is a shift of under a metre. CenterLat behaves the same
             * way.
             */
            private float CenterLng;
            private float CenterLat;
            private float Radius;
            /**
             * This is kept as one raw string. Nothing here parses it or relates it to
             * DeliveryScopeMode, CenterLng, CenterLat or Radius.
             */
            private String DeliveryScopePoints;
            private String OpenedTime;
            /**
             * CreateUser, UpdateTime and UpdateUser are untyped Object fields that keep whatever
             * was set, so callers must check the type before casting.
             */
            private Object CreateUser;
            private Object UpdateTime;
            private Object UpdateUser;

            public int getStoreId() {
                return StoreId;
            }

            public void setStoreId(int StoreId) {
                this.StoreId = StoreId;
            }

            public int getPlatformId() {
                return PlatformId;
            }

            public void setPlatformId(int PlatformId) {
                this.PlatformId = PlatformId;
            }

            public String getPlatformName() {
                return PlatformName;
            }

            public void setPlatformName(String PlatformName) {
                this.PlatformName = PlatformName;
            }

            public String getBusinessBegin() {
                return BusinessBegin;
            }

            public void setBusinessBegin(String BusinessBegin) {
                this.BusinessBegin = BusinessBegin;
            }

            public String getBusinessEnd() {
                return BusinessEnd;
            }

            public void setBusinessEnd(String BusinessEnd) {
                this.BusinessEnd = BusinessEnd;
            }

            public int getBusinessStatus() {
                return BusinessStatus;
            }

            public void setBusinessStatus(int BusinessStatus) {
                this.BusinessStatus = BusinessStatus;
            }

            public float getMinAmount() {
                return MinAmount;
            }

            public void setMinAmount(float MinAmount) {
                this.MinAmount = MinAmount;
            }

            public float getDeliveryPrice() {
                return DeliveryPrice;
            }

            public void setDeliveryPrice(float DeliveryPrice) {
                this.DeliveryPrice = DeliveryPrice;
            }

            public int getDeliveryScopeMode() {
                return DeliveryScopeMode;
            }

            public void setDeliveryScopeMode(int DeliveryScopeMode) {
                this.DeliveryScopeMode = DeliveryScopeMode;
            }

            public float getCenterLng() {
                return CenterLng;
            }

            public void setCenterLng(float CenterLng) {
                this.CenterLng = CenterLng;
            }

            public float getCenterLat() {
                return CenterLat;
            }

            public void setCenterLat(float CenterLat) {
                this.CenterLat = CenterLat;
            }

            public float getRadius() {
                return Radius;
            }

            public void setRadius(float Radius) {
                this.Radius = Radius;
            }

            public String getDeliveryScopePoints() {
                return DeliveryScopePoints;
            }

            public void setDeliveryScopePoints(String DeliveryScopePoints) {
                this.DeliveryScopePoints = DeliveryScopePoints;
            }

            public String getOpenedTime() {
                return OpenedTime;
            }

            public void setOpenedTime(String OpenedTime) {
                this.OpenedTime = OpenedTime;
            }

            public Object getCreateUser() {
                return CreateUser;
            }

            public void setCreateUser(Object CreateUser) {
                this.CreateUser = CreateUser;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getUpdateUser() {
                return UpdateUser;
            }

            public void setUpdateUser(Object UpdateUser) {
                this.UpdateUser = UpdateUser;
            }
        }
    }
}
