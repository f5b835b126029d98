/*
 * Holds a store's platform list: a status wrapper with an int Code, error text and a success flag
 * around a list of per-platform rows covering business hours, status, pricing and delivery-area
 * settings. Only the row class implements Serializable, so single rows can go through Java
 * serialization but the wrapper cannot. Every accessor stores or returns values unchanged. The
 * list is null until set, and getResult returns the stored reference, so edits through it change
 * the bean.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

public class GetStorePlatforms {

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
     * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
     * removing or retyping a field changes that value, and rows serialized earlier then fail to
     * deserialize with InvalidClassException.
     */
    public static class ResultBean implements Serializable{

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
         * The coordinates are doubles here, unlike the float coordinates in
         * GetStoreOrderSummary.PlatformsBean, so copying into that type narrows them.
         */
        private double CenterLng;
        private double CenterLat;
        /**
         * Radius is an int, so a float radius taken from GetStoreOrderSummary.PlatformsBean loses
         * its fraction when cast; 2.9f becomes 2.
         */
        private int Radius;
        /**
         * This is a raw string stored as set. Nothing here parses it or checks it against
         * DeliveryScopeMode.
         */
        private String DeliveryScopePoints;
        private String OpenedTime;
        /**
         * Serializing a row also writes these Object fields, so each must hold a Serializable
         * value or null; otherwise writeObject throws NotSerializableException.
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

        public double getCenterLng() {
            return CenterLng;
        }

        public void setCenterLng(double CenterLng) {
            this.CenterLng = CenterLng;
        }

        public double getCenterLat() {
            return CenterLat;
        }

        public void setCenterLat(double CenterLat) {
            this.CenterLat = CenterLat;
        }

        public int getRadius() {
            return Radius;
        }

        public void setRadius(int Radius) {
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
