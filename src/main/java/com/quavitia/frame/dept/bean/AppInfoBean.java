/*
 * Holds one set of account and store identifiers: shop, user type, user id, login phone, company,
 * role and store code, plus a long timestamp. It has a no-arg constructor, a constructor that sets
 * every field, getters and setters, and a toString for logging.
 */
package com.quavitia.frame.dept.bean;

public class AppInfoBean {

    private String ShopId;
    private String UserType;
    private String userId;
    private String LoginPhone;
    private String CompanyCode;
    private long Timestamp;
    private String Role;
    private String StoreCode;

    public AppInfoBean() {
    }

    /**
     * Arguments follow the field declaration order. userId is the one field not capitalized, so it
     * is the only assignment that needs this.
     */
    public AppInfoBean(String shopId, String userType, String userId, String loginPhone, String companyCode, long timestamp, String role, String storeCode) {
        ShopId = shopId;
        UserType = userType;
        this.userId = userId;
        LoginPhone = loginPhone;
        CompanyCode = companyCode;
        Timestamp = timestamp;
        Role = role;
        StoreCode = storeCode;
    }


    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }


    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginPhone() {
        return LoginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        LoginPhone = loginPhone;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    @Override
    public String toString() {
        // Timestamp is printed inside quotes like the String fields, even though it is a long.
        return "AppInfoBean{" +
                "ShopId='" + ShopId + '\'' +
                ", UserType='" + UserType + '\'' +
                ", userId='" + userId + '\'' +
                ", LoginPhone='" + LoginPhone + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Role='" + Role + '\'' +
                ", StoreCode='" + StoreCode + '\'' +
                '}';
    }
}
