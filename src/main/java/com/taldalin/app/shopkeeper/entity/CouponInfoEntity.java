package com.taldalin.app.shopkeeper.entity;

import java.util.List;

public class CouponInfoEntity {
    private String Coupon_name;
    private String Coupon_time;
    private List<CouponGoodsEntity> MlistCouponGoods;

    public String getCoupon_name() {
        return Coupon_name;
    }

    public String getCoupon_time() {
        return Coupon_time;
    }

    public List<CouponGoodsEntity> getMlistCouponGoods() {
        return MlistCouponGoods;
    }
}
