/*
 * Holds the data for one coupon redemption: a list of CouponInfoEntity items, name, phone, address
 * and time Strings for the receiver and the downloader, and int codes for status, list label,
 * coupon id and confirmation. Besides the getters and setters, two checks read coupon_status and
 * report whether it equals 1 or 2.
 */
package com.taldalin.app.shopkeeper.entity;

import java.util.List;

public class WriteOffCouponEntity {


    /**
     * Holds whatever list reference the setter receives, and starts as null because no constructor
     * sets it.
     */
    private List<CouponInfoEntity> mlistCouponInfoEntity;
    private int	coupon_status;  //优惠券的类型⒈自带人信息⒉挂失认领人信息
    private String getuserName;  //接收人名字
    private String getuserPhone;  //接收人电话
    private String getuseraddress;  //接收人地址
    private String downuserName;  //下载人名字
    private String downuserPhone;  //下载人电话
    private String downTime;  //下载时间

    private int	coupon_num_label;  //优惠券列表的标识
    private int	coupon_id;  //核销券的coupon_id
    private int	sure_goods_keep;  //确认核销或者取消核销标识

    public int getCoupon_num_label() {
        return coupon_num_label;
    }

    public void setCoupon_num_label(int coupon_num_label) {
        this.coupon_num_label = coupon_num_label;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(int coupon_status) {
        this.coupon_status = coupon_status;
    }

    public String getGetuserName() {
        return getuserName;
    }

    public void setGetuserName(String getuserName) {
        this.getuserName = getuserName;
    }

    public String getGetuserPhone() {
        return getuserPhone;
    }

    public void setGetuserPhone(String getuserPhone) {
        this.getuserPhone = getuserPhone;
    }

    public String getGetuseraddress() {
        return getuseraddress;
    }

    public void setGetuseraddress(String getuseraddress) {
        this.getuseraddress = getuseraddress;
    }

    public List<CouponInfoEntity> getMlistCouponInfoEntity() {
        return mlistCouponInfoEntity;
    }

    public void setMlistCouponInfoEntity(List<CouponInfoEntity> mlistCouponInfoEntity) {
        this.mlistCouponInfoEntity = mlistCouponInfoEntity;
    }

    public int getSure_goods_keep() {
        return sure_goods_keep;
    }

    public void setSure_goods_keep(int sure_goods_keep) {
        this.sure_goods_keep = sure_goods_keep;
    }

    public String getDownuserName() {
        return downuserName;
    }

    public void setDownuserName(String downuserName) {
        this.downuserName = downuserName;
    }

    public String getDownuserPhone() {
        return downuserPhone;
    }

    public void setDownuserPhone(String downuserPhone) {
        this.downuserPhone = downuserPhone;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }


    /**
     * Reads the code through getCoupon_status and returns true only when it is 1. The default 0 of
     * a new instance, or any value other than 1 or 2, makes both this check and Is_persion_coupon
     * false.
     */
    public boolean Is_bring_coupon(){

        return 1 == getCoupon_status();
    }

    /**
     * Returns true only for code 2, so at most one of the two checks is true for any status value.
     */
    public boolean Is_persion_coupon(){
        return 2 == getCoupon_status();
    }
}
