/*
 * Plain holder for one user's shop profile: the user and shop ids, shop and job names, two point
 * totals, level, message count, avatar, linked id and an int shop id. It has a no-arg constructor,
 * a constructor that sets every field, getters and setters, and a toString for logging.
 */
package com.quavitia.frame.dept.myj;

public class ShopInfo {

    private String UserId;//----另起的用户id
    private String ShopId;//---门店Id
    private String ShopName;//---门店名字
    private String JobName;//---职务名字
    private int TotalCount;//---总积分
    private int Total;//---累计积分
    private String UserName;//---用户名字
    private int Level;//---用户级别
    private int MsgCount;
    private String UserTop;//---用户头像
    private String WeiXinId;//---与微信id连接
    private int ShopGid;

    /**
     * Leaves every String null and every int 0; the getters return these values unchanged until a
     * setter or the full constructor sets them.
     */
    public ShopInfo() {
    }

    /**
     * shopGid is the third argument even though the field is declared last. Callers passing values
     * by position must follow this order: userId, shopId, shopGid, shopName, jobName, totalCount,
     * total, userName, level, msgCount, userTop, weiXinId.
     */
    public ShopInfo(String userId,
                    String shopId,
                    int shopGid,
                    String shopName,
                    String jobName,
                    int totalCount,
                    int total,
                    String userName,
                    int level,
                    int msgCount,
                    String userTop,
                    String weiXinId) {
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
        ShopGid = shopGid;

    }

    /**
     * ShopGid is an int, unlike the String ShopId.
     */
    public int getShopGid() {
        return ShopGid;
    }

    public void setShopGid(int shopGid) {
        ShopGid = shopGid;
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

    @Override
    public String toString() {
        // Prints the int fields bare and the String fields in single quotes; null strings appear
        // as null.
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
                '}';
    }
}
