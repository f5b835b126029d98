/*
 * Holds one ticket record with its name, phone and address fields, its order and ticket numbers,
 * date Strings for creation, verification and the use window, and the list of Products it covers.
 * It is a plain mutable holder: the nineteen-argument constructor or the setters fill it, the
 * getters return the stored values unchanged, and toString prints every field, including the
 * nested product list.
 */
package com.taldalin.app.shopkeeper.entity;

import java.util.List;

public class Ticket {

    private int AccountId;
    private int ActivityId;
    /**
     * CreateDate, VerifyDate, UseBeginDate and UseEndDate are raw Strings with no parsing or order
     * check, so a use window whose end comes before its start is stored exactly as given.
     */
    private String CreateDate;
    private String Mobile;
    private String NickName;
    private String OrderNo;
    private int ProductCnt;//=0则代表是店铺券
    /**
     * TicketCnt and ProductCnt are separate ints, and nothing here ties ProductCnt to the size of
     * the Products list, so the two can disagree.
     */
    private int TicketCnt;
    private String TicketNo;
    private int TicketType;
    private String Title;
    private String Address;
    private String VerifyDate;
    private String Name;
    private String Telephone;
    private  int PrepareStatus;//是否处于待冻结状态
    private  String UseBeginDate;
    private  String UseEndDate;
    /**
     * The field has the same simple name as its element type Products. Elsewhere in the class the
     * type is written with its full package name, which refers to the same class.
     */
    private List<Products> Products;

    /**
     * Leaves the ints 0 and both the Strings and the Products list null, so callers must check for
     * null before iterating the list.
     */
    public Ticket() {
    }

    /**
     * The arguments follow the field declaration order one-to-one. Neighbours often share a type,
     * such as accountId and activityId (int) or mobile and nickName (String), so a swapped pair
     * still compiles.
     */
    public Ticket(int accountId, int activityId, String createDate, String mobile, String nickName,
                  String orderNo, int productCnt, int ticketCnt,String ticketNo, int ticketType,
                  String title, String address, String verifyDate, String name,
                  String telephone, int prepareStatus, String useBeginDate, String useEndDate,
                  List<com.taldalin.app.shopkeeper.entity.Products> products) {
        AccountId = accountId;
        ActivityId = activityId;
        CreateDate = createDate;
        Mobile = mobile;
        NickName = nickName;
        OrderNo = orderNo;
        ProductCnt = productCnt;
        TicketCnt = ticketCnt;
        TicketNo = ticketNo;
        TicketType = ticketType;
        Title = title;
        Address = address;
        VerifyDate = verifyDate;
        Name = name;
        Telephone = telephone;
        PrepareStatus = prepareStatus;
        UseBeginDate = useBeginDate;
        UseEndDate = useEndDate;
        // The list reference is stored as passed, not copied, so later changes made through the
        // caller's list also appear in this ticket.
        Products = products;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getProductCnt() {
        return ProductCnt;
    }

    public void setProductCnt(int productCnt) {
        ProductCnt = productCnt;
    }

    public int getTicketCnt() {
        return TicketCnt;
    }

    public void setTicketCnt(int ticketCnt) {
        TicketCnt = ticketCnt;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int ticketType) {
        TicketType = ticketType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getVerifyDate() {
        return VerifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        VerifyDate = verifyDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public int getPrepareStatus() {
        return PrepareStatus;
    }

    public void setPrepareStatus(int prepareStatus) {
        PrepareStatus = prepareStatus;
    }

    public String getUseBeginDate() {
        return UseBeginDate;
    }

    public void setUseBeginDate(String useBeginDate) {
        UseBeginDate = useBeginDate;
    }

    public String getUseEndDate() {
        return UseEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        UseEndDate = useEndDate;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this ticket's products.
     */
    public List<com.taldalin.app.shopkeeper.entity.Products> getProducts() {
        return Products;
    }

    /**
     * Replaces the stored reference; passing null makes getProducts return null.
     */
    public void setProducts(List<com.taldalin.app.shopkeeper.entity.Products> products) {
        Products = products;
    }

    /**
     * Products is printed through the list's own toString, which prints each element's toString,
     * so the output grows with the number of products.
     */
    @Override
    public String toString() {
        return "Ticket{" +
                "AccountId=" + AccountId +
                ", ActivityId=" + ActivityId +
                ", CreateDate='" + CreateDate + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", NickName='" + NickName + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductCnt=" + ProductCnt +
                ", TicketCnt=" + TicketCnt +
                ", TicketNo='" + TicketNo + '\'' +
                ", TicketType=" + TicketType +
                ", Title='" + Title + '\'' +
                ", Address='" + Address + '\'' +
                ", VerifyDate='" + VerifyDate + '\'' +
                ", Name='" + Name + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", PrepareStatus=" + PrepareStatus +
                ", UseBeginDate='" + UseBeginDate + '\'' +
                ", UseEndDate='" + UseEndDate + '\'' +
                ", Products=" + Products +
                '}';
    }
}
