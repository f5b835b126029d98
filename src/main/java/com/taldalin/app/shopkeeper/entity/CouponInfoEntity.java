package com.taldalin.app.shopkeeper.entity;

public class CouponInfoEntity {
    private String Coupon_name;
    private String Coupon_time;
    private String MlistCouponGoods;

    public String getCoupon_name() {
        return Coupon_name;
    }

    public String getCoupon_time() {
        return Coupon_time;
    }

    public String getMlistCouponGoods() {
        return MlistCouponGoods;
    }
}
