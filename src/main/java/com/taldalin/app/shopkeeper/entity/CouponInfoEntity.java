package com.taldalin.app.shopkeeper.entity;

import java.util.List;

/**
 * Read-only holder of a CouponGoodsEntity list plus coupon time and name strings; with no setters,
 * the fields stay null unless set reflectively.
 */
public class CouponInfoEntity {
    private List<CouponGoodsEntity> mlistCouponGoods;
    private String coupon_time;
    private String coupon_name;

    public List<CouponGoodsEntity> getMlistCouponGoods() {
        return mlistCouponGoods;
    }

    public String getCoupon_time() {
        return coupon_time;
    }

    public String getCoupon_name() {
        return coupon_name;
    }
}
