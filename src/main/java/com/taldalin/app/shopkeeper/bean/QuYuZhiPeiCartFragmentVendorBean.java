/*
 * Holds one vendor's cart totals with plain accessors: SumMoney is a double while DeliveryMoney is
 * a String, so adding the two needs DeliveryMoney parsed by the caller, and a null DeliveryMoney
 * is returned as null.
 */
package com.taldalin.app.shopkeeper.bean;

public class QuYuZhiPeiCartFragmentVendorBean {

    private double SumMoney;
    private String DeliveryMoney;
    /**
     * VendorGID is an int and VendorCode a String; neither is derived from the other.
     */
    private int VendorGID;
    private String VendorCode;
    private String VendorName;

    public double getSumMoney() {
        return SumMoney;
    }

    public void setSumMoney(double sumMoney) {
        SumMoney = sumMoney;
    }

    public String getDeliveryMoney() {
        return DeliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        DeliveryMoney = deliveryMoney;
    }

    public int getVendorGID() {
        return VendorGID;
    }

    public void setVendorGID(int vendorGID) {
        VendorGID = vendorGID;
    }

    public String getVendorCode() {
        return VendorCode;
    }

    public void setVendorCode(String vendorCode) {
        VendorCode = vendorCode;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }
}
