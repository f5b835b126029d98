/*
 * Carries a store's business hours, statuses, employee count, code, name and avatar link as plain
 * mutable fields with matching getters and setters. Hours and statuses are kept as raw Strings
 * with no parsing or checking, so any format rule or comparison is left to the caller.
 */
package com.taldalin.app.shopkeeper.entity;

public class ShopInfo2 {

    /**
     * The begin and end times are independent Strings, and nothing here checks that the end
     * follows the begin or that either one is set.
     */
    private String BusinessBeginTime;
    private String BusinessEndTime;
    private String BusinessStatus;
    private String DistributeStatus;
    /**
     * EmployeeCnt is the only numeric field, and it stays 0 when the no-argument constructor is
     * used.
     */
    private int EmployeeCnt;
    private String StoreCode;
    private String StoreName;
    private String AvatarUrl;

    /**
     * Leaves all Strings null, so each getter returns null until its matching setter runs.
     */
    public ShopInfo2() {
    }

    /**
     * The arguments map one-to-one onto the fields in declaration order, from BusinessBeginTime to
     * AvatarUrl.
     */
    public ShopInfo2(String businessBeginTime, String businessEndTime, String businessStatus, String distributeStatus, int employeeCnt, String storeCode, String storeName, String avatarUrl) {
        BusinessBeginTime = businessBeginTime;
        BusinessEndTime = businessEndTime;
        BusinessStatus = businessStatus;
        DistributeStatus = distributeStatus;
        EmployeeCnt = employeeCnt;
        StoreCode = storeCode;
        StoreName = storeName;
        AvatarUrl = avatarUrl;
    }

    public String getBusinessBeginTime() {
        return BusinessBeginTime;
    }

    public void setBusinessBeginTime(String businessBeginTime) {
        BusinessBeginTime = businessBeginTime;
    }

    public String getBusinessEndTime() {
        return BusinessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        BusinessEndTime = businessEndTime;
    }

    public String getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        BusinessStatus = businessStatus;
    }

    public String getDistributeStatus() {
        return DistributeStatus;
    }

    public void setDistributeStatus(String distributeStatus) {
        DistributeStatus = distributeStatus;
    }

    public int getEmployeeCnt() {
        return EmployeeCnt;
    }

    public void setEmployeeCnt(int employeeCnt) {
        EmployeeCnt = employeeCnt;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    /**
     * Lists all eight fields in declaration order, with the Strings in quotes and EmployeeCnt
     * unquoted.
     */
    @Override
    public String toString() {
        return "ShopInfo2{" +
                "BusinessBeginTime='" + BusinessBeginTime + '\'' +
                ", BusinessEndTime='" + BusinessEndTime + '\'' +
                ", BusinessStatus='" + BusinessStatus + '\'' +
                ", DistributeStatus='" + DistributeStatus + '\'' +
                ", EmployeeCnt=" + EmployeeCnt +
                ", StoreCode='" + StoreCode + '\'' +
                ", StoreName='" + StoreName + '\'' +
                ", AvatarUrl='" + AvatarUrl + '\'' +
                '}';
    }
}
