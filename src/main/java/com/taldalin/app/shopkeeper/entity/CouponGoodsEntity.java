/*
 * Empty class that serves as the element type of the goods list in CouponInfoEntity.
 */
package com.taldalin.app.shopkeeper.entity;

public class CouponGoodsEntity {
}
