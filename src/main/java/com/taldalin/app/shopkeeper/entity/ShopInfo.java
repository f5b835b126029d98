/*
 * Holds one shop-and-user record as plain mutable fields with a getter and setter for each, with
 * no validation or derived values. Callers fill it either through the twelve-argument constructor
 * or field by field through the setters, and toString prints every field except CompanyId.
 */
package com.taldalin.app.shopkeeper.entity;

public class ShopInfo {
    private String UserId;      //上柜用户id
    private String ShopId;
    private String ShopName;           //店铺名称
    private String JobName;         //岗位名称
    private int TotalCount;           //总任务数
    private int Total;            //任务总金币数
    private String UserName;
    private int Level;
    private int MsgCount;//=1说明相框一直亮着
    private String UserTop;
    private String WeiXinId;
    private int ShopGid;
    /**
     * CompanyId is not one of the constructor's arguments, so after the twelve-argument
     * constructor it stays null until setCompanyId is called.
     */
    private String CompanyId;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public int getShopGid() {
        return ShopGid;
    }

    public void setShopGid(int shopGid) {
        ShopGid = shopGid;
    }

    /**
     * Leaves every String field null and every int field 0, so a caller filling the object through
     * setters must set each field it later reads.
     */
    public ShopInfo() {
    }


    /**
     * The arguments do not follow the field layout: ShopGid comes first, then the rest in
     * declaration order from UserId to WeiXinId, so positional calls must follow this list.
     */
    public ShopInfo(int ShopGid, String userId, String shopId, String shopName, String jobName, int totalCount, int total, String userName, int level, int msgCount, String userTop, String weiXinId) {
        // The parameter ShopGid has the same name as the field and shadows it, which is why this
        // is needed here; the other parameters start lowercase and can assign directly.
        this.ShopGid = ShopGid;
        UserId = userId;
        ShopId = shopId;
        ShopName = shopName;
        JobName = jobName;
        TotalCount = totalCount;
        Total = total;
        UserName = userName;
        Level = level;
        MsgCount = msgCount;
        UserTop = userTop;
        WeiXinId = weiXinId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(int msgCount) {
        MsgCount = msgCount;
    }

    public String getUserTop() {
        return UserTop;
    }

    public void setUserTop(String userTop) {
        UserTop = userTop;
    }

    public String getWeiXinId() {
        return WeiXinId;
    }

    public void setWeiXinId(String weiXinId) {
        WeiXinId = weiXinId;
    }

    /**
     * Fields print in declaration order with ShopGid last, and CompanyId is not printed; String
     * values are wrapped in single quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ShopInfo{" +
                "UserId='" + UserId + '\'' +
                ", ShopId='" + ShopId + '\'' +
                ", ShopName='" + ShopName + '\'' +
                ", JobName='" + JobName + '\'' +
                ", TotalCount=" + TotalCount +
                ", Total=" + Total +
                ", UserName='" + UserName + '\'' +
                ", Level=" + Level +
                ", MsgCount=" + MsgCount +
                ", UserTop='" + UserTop + '\'' +
                ", WeiXinId='" + WeiXinId + '\'' +
                ", ShopGid=" + ShopGid +
                '}';
    }
}
