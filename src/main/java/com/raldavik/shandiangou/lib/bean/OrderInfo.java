/*
 * Holds the detail of one order as a Serializable bean: plain fields filled through setters and
 * read back through getters. A few getters compute display values from the current fields instead
 * of returning a stored one. getType resolves a display type through calculateType, using the
 * refund, status, acceptance and logistics codes. getPayTypeString and getPayStatusString map
 * codes to Chinese labels, and getTimeSpendString turns timeSpend into whole minutes. Two helpers
 * format epoch milliseconds: the static one shares a single formatter and Date across every
 * instance, and the instance one builds new objects on each call. Setters must run before the
 * derived getters read their fields.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述: 订单信息</br>
 * remark：订单数据模型类，订单详情里面的数据
 */
public class OrderInfo implements Serializable {

    /** 自定义时间格式 */
    private static SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * One Date shared by every instance and caller. formatDate2String overwrites its time before
     * each format, so its starting value of 0 is never what gets printed. Being static, it is not
     * part of the serialized state.
     */
    private static Date mDate = new Date(0);
    private long sellerSpecialSubsidy;
    /**
     * 交易订单ID
     */
    private String outOrderId;
    /**
     * 买家昵称
     */
    private String buyerNick;
    /**
     * 原始总价格
     */
    private int originalPrice;
    /**
     * 商品总价格
     */
    private int totalPrice;
    private String mobile;
    /**
     * Order status code, and the main input to calculateType (branches on 2, on 3 and on 4 to 6).
     * getPayTypeString also reads it, but only to check for 4.
     */
    private int status;
    /**
     * calculateType reads this only when status is 3: 2 or 5 give type 3, 3 gives type 4.
     */
    private int logisticsStatus;
    /**
     * setType writes this field, but getType returns calculateType() and does not read it.
     */
    private int type;
    /**
     * calculateType reads this only when status is 2: 0 gives type 1, 1 gives type 2, and any
     * other value falls back to the status value 2.
     */
    private int isAccept;
    /**
     * 订单备注
     */
    private String comment;
    /**
     * 2->在线支付，3->货到付款
     */
    private int payType;
    /**
     * Boxed, so it is null when never set, whereas the int fields default to 0.
     */
    private Integer cityCode;
    /**
     * 买家 最新的收货地址
     */
    private String addressSnapshot;
    /**
     * 子订单列表
     */
    private List<Goods> subOrders;
    private int dailySequence;
    private int buyAmount;
    /**
     * 买家时间（创建订单时间）
     */
    private String orderCreateString;
    /**
     * 支付类型:1->未支付（货到付款时，对应的为此种类型） ，2-> 已支付（在线支付时，对应的为此种类型）
     */
    private int payStatus;
    /**
     * 订单类型：1->卖家自配送的外卖订单,2->卖家下单的非配送订单,3->卖家自配送的分享转卖订单,4->卖家自配送的包赔订单,6-> ISV外卖订单
     */
    private int orderType;
    /**
     * getPayTypeString reads this only when orderType is 6 and status is 4: 1, 2 and 3 select the
     * three POS labels, and anything else gives an empty string.
     */
    private int onlinePayType;
    /**
     * 卖家的电话
     */
    private String sellerMobile;
    /**
     * 店铺名字
     */
    private String shopName;
    private String deliveryerMobile, orderMobile;
    private int deliveryType;
    /**
     * Protected, so subclasses can read it directly. It starts at 0, which makes
     * getTimeSpendString return null until a positive value is set.
     */
    protected long timeSpend = 0;
    /**
     * setPayTypeString stores this, but getPayTypeString builds its label from orderType, status,
     * onlinePayType and payType and never reads this field.
     */
    private String payTypeString;
    private String deliveryerName;
    /**
     * 优惠券信息
     */
    private List<Fund> orderFunds;
    private String community;
    /**
     * Both this and shopAcceptOrderStrategy are boxed and stay null when absent, so callers that
     * unbox them must check for null first.
     */
    private Integer ispDaySeq;
    private Integer shopAcceptOrderStrategy;
    /**
     * 卖家取消订单的方式

     - 2 卖家直接取消   - 3 卖家邀请取消  - 5 卖家客服取消  - 6 卖家客服申请平台客服取消
     */
    private int cancelledBy;

    /**
     * 订单里明细细金额列表
     */
    private List<OrderFund> buyerOrderFunds;

    /**
     * Kept as a separate list from buyerOrderFunds and receiptOrderFunds. This class neither
     * merges nor cross-checks the three.
     */
    private List<OrderFund> sellerOrderFunds;

    private List<OrderFund> receiptOrderFunds;

    /**
     * Boxed, so it can be null. calculateType checks for null before comparing with 1, because
     * unboxing null would throw NullPointerException. A value of 1 overrides every status and
     * yields type 6.
     */
    private Integer refundRequestStatus;

    /**
     * Refund details are held independently of refundRequestStatus; setting one does not change
     * the other.
     */
    private RefundInfo refundRequestInfo;
    //[start]物流信息
    private LogisticsInfo logisticInfo;
    //[end]物流信息
    private String sdxToSeller;

    /**
     * 新版的余额和流水
     */
    private boolean newBalance;

    private List<PlatformFee> availablePlatformFeeList;
    private String sourceLogo;
    private String sourceName;
    private String receiptTitle;
    //卖家应收delivery_charge
    private Integer sellerFreightCharge;
    private Integer platformCode;
    private String outWayId;
    private int jDDeliveryType;
    private LogisticsAttrMap extLogisticsAttrMap;
    private boolean sellerCanCancel;
    //[start]允许服务
    private List<Integer> enabledBitsIndexList;
    //[end]允许服务

    private long scheduledSendStartTime;
    /**
     * Paired with scheduledSendStartTime; nothing here checks that the end comes after the start.
     */
    private long scheduledSendEndTime;
    /**
     * 商家接单时间
     */
    private long acceptTime;
    /**
     * 停单按钮时间限制：过了这个时间才能点停单按钮
     */
    private long aceptOrderLimitSecond = 0;
    /**
     * 超过接单限制时间自动停单时长
     */
    private long receiveTimeSpend = 0;
    //[start]一大堆费用字段
    private long sellerBenefit;

    /**
     * These fee and subsidy amounts, like sellerSpecialSubsidy above, are only stored and returned
     * through accessors; no totals are computed from them in this class.
     */
    private long sellerCouponSubsidy;
    private long sellerFullReduceSubsidy;
    private long sellerPackageSubsidy;
    private long sellerPsfSubsidy;
    private long psf;
    private long deliveryDeduct;
    private long commissionFee;
    private long notCountSmallCharge;
    //[end]一大堆费用字段
    private List<Integer> supportOperationList;
    /**
     * Numeric order id, kept apart from the string outOrderId; neither is derived from the other
     * here.
     */
    private long bizOrderId;
    private long gmtCreate;
    /**
     * Only this timestamp of the group is formatted in this class, through
     * getOrderBuyer2usPayString, which hands it to Date.setTime, so it is read as epoch
     * milliseconds.
     */
    private long buyer2uspayTime;
    private long confirmDeliveryTime;
    private long sendTime;


    /**
     * Formats epoch milliseconds as month-day hour:minute, with no year, in the formatter's
     * default time zone. Every call, from any instance, sets the one static mDate and formats it
     * with the one static formatter.
     */
    public static String formatDate2String(long timeStill) {
        mDate.setTime(timeStill);
        return time.format(mDate);
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getAddressSnapshot() {
        return addressSnapshot;
    }

    public void setAddressSnapshot(String addressSnapshot) {
        this.addressSnapshot = addressSnapshot;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    /**
     * 实当当天的日订单流水号
     *
     * @return
     */

    public int getDailySequence() {
        return dailySequence;
    }

    public void setDailySequence(int dailySequence) {
        this.dailySequence = dailySequence;
    }


    public long getBizOrderId() {
        return bizOrderId;
    }

    public void setBizOrderId(long bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }


    public long getBuyer2uspayTime() {
        return buyer2uspayTime;
    }

    public long getConfirmDeliveryTime() {
        return confirmDeliveryTime;
    }

    public void setConfirmDeliveryTime(long confirmDeliveryTime) {
        this.confirmDeliveryTime = confirmDeliveryTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    /**
     * 显示时间戳
     *
     * @return
     */
    public String getOrderBuyer2usPayString() {
        // Delegates to the static formatter, so a buyer2uspayTime of 0 still formats as a time,
        // the epoch start in the local zone, rather than as an empty string.
        return formatDate2String(buyer2uspayTime);

    }

    public void setBuyer2uspayTime(long buyer2uspayTime) {
        this.buyer2uspayTime = buyer2uspayTime;

    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the held list itself, not a copy, so edits made by a caller show up in this order.
     */
    public List<Goods> getSubOrders() {
        return subOrders;
    }

    /**
     * Keeps the caller's list reference as given, with no copy and no null check.
     */
    public void setSubOrders(List<Goods> subOrders) {
        this.subOrders = subOrders;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOnlinePayType() {
        return onlinePayType;
    }

    public void setOnlinePayType(int onlinePayType) {
        this.onlinePayType = onlinePayType;
    }

    /**
     * payStatus 1 and 2 map to the pending and paid labels. The default 0 and any other code give
     * an empty string, never null.
     */
    public String getPayStatusString() {
        if (payStatus == 1) {
            return "待支付";
        } else if (payStatus == 2) {
            return "已支付";
        }
        return "";
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    /**
     * 支付类型
     *
     * @return
     */

    public String getPayTypeString() {
        // The POS branch needs both conditions. For example, orderType 6 with status 3 and payType
        // 2 falls to the else branch and returns the online-payment label.
        if (orderType == 6 && status == 4) {
            //isv
            if (onlinePayType == 1) {
                return "POS付款--现金支付";
            } else if (onlinePayType == 2) {
                return "POS付款--支付宝支付";
            } else if (onlinePayType == 3) {
                return "POS付款--微信支付";
            } else {
                return "";
            }
        } else {
            // Only payType 2 and 3 have labels. Any other value, including the default 0, returns
            // an empty string.
            if (payType == 2) {
                return "在线支付";
            } else if (payType == 3) {
                return "货到付款";
            } else {
                return "";
            }
        }
    }

    public void setPayTypeString(String payTypeString) {
        this.payTypeString = payTypeString;
    }

    /**
     * Unlike formatDate2String, this builds a new formatter and Date on every call and includes
     * the year. It reads no instance fields even though it is an instance method.
     */
    public String formatDetailDate2String(long timeStill) {
        SimpleDateFormat detailTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(timeStill);
        return detailTime.format(date);

    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<Fund> getOrderFunds() {
        return orderFunds;
    }

    public void setOrderFunds(List<Fund> orderFunds) {
        this.orderFunds = orderFunds;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public int getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(int cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public int getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public int getType() {
        // Returns the derived display type, so the result changes whenever status, isAccept,
        // logisticsStatus or refundRequestStatus change.
        return calculateType();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    /**
     * 是否被订单配送
     *
     * @return
     */

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public long getTimeSpend() {
        return timeSpend;
    }

    public void setTimeSpend(long timeSpend) {
        this.timeSpend = timeSpend;
    }

    public long getReceiveTimeSpend() {
        return receiveTimeSpend;
    }

    public void setReceiveTimeSpend(long receiveTimeSpend) {
        this.receiveTimeSpend = receiveTimeSpend;
    }

    public long getSellerBenefit() {
        return sellerBenefit;
    }

    public void setSellerBenefit(long sellerBenefit) {
        this.sellerBenefit = sellerBenefit;
    }

    public long getSellerCouponSubsidy() {
        return sellerCouponSubsidy;
    }

    public void setSellerCouponSubsidy(long sellerCouponSubsidy) {
        this.sellerCouponSubsidy = sellerCouponSubsidy;
    }

    public long getSellerFullReduceSubsidy() {
        return sellerFullReduceSubsidy;
    }

    public void setSellerFullReduceSubsidy(long sellerFullReduceSubsidy) {
        this.sellerFullReduceSubsidy = sellerFullReduceSubsidy;
    }

    public long getSellerPackageSubsidy() {
        return sellerPackageSubsidy;
    }

    public void setSellerPackageSubsidy(long sellerPackageSubsidy) {
        this.sellerPackageSubsidy = sellerPackageSubsidy;
    }

    public long getSellerPsfSubsidy() {
        return sellerPsfSubsidy;
    }

    public void setSellerPsfSubsidy(long sellerPsfSubsidy) {
        this.sellerPsfSubsidy = sellerPsfSubsidy;
    }

    public long getSellerSpecialSubsidy() {
        return sellerSpecialSubsidy;
    }

    public void setSellerSpecialSubsidy(long sellerSpecialSubsidy) {
        this.sellerSpecialSubsidy = sellerSpecialSubsidy;
    }

    public long getPsf() {
        return psf;
    }

    public void setPsf(long psf) {
        this.psf = psf;
    }

    public long getDeliveryDeduct() {
        return deliveryDeduct;
    }

    public void setDeliveryDeduct(long deliveryDeduct) {
        this.deliveryDeduct = deliveryDeduct;
    }

    public long getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(long commissionFee) {
        this.commissionFee = commissionFee;
    }

    public long getNotCountSmallCharge() {
        return notCountSmallCharge;
    }

    public void setNotCountSmallCharge(long notCountSmallCharge) {
        this.notCountSmallCharge = notCountSmallCharge;
    }

    public List<OrderFund> getBuyerOrderFunds() {
        return buyerOrderFunds;
    }

    public void setBuyerOrderFunds(List<OrderFund> buyerOrderFunds) {
        this.buyerOrderFunds = buyerOrderFunds;
    }

    public List<OrderFund> getSellerOrderFunds() {
        return sellerOrderFunds;
    }

    public void setSellerOrderFunds(List<OrderFund> sellerOrderFunds) {
        this.sellerOrderFunds = sellerOrderFunds;
    }

    public List<OrderFund> getReceiptOrderFunds() {
        return receiptOrderFunds;
    }

    public void setReceiptOrderFunds(List<OrderFund> receiptOrderFunds) {
        this.receiptOrderFunds = receiptOrderFunds;
    }

    public Integer getRefundRequestStatus() {
        return refundRequestStatus;
    }

    public void setRefundRequestStatus(Integer refundRequestStatus) {
        this.refundRequestStatus = refundRequestStatus;
    }

    public RefundInfo getRefundRequestInfo() {
        return refundRequestInfo;
    }

    public void setRefundRequestInfo(RefundInfo refundRequestInfo) {
        this.refundRequestInfo = refundRequestInfo;
    }

    public LogisticsInfo getLogisticInfo() {
        return logisticInfo;
    }

    public void setLogisticInfo(LogisticsInfo logisticInfo) {
        this.logisticInfo = logisticInfo;
    }

    public String getSdxToSeller() {
        return sdxToSeller;
    }

    public void setSdxToSeller(String sdxToSeller) {
        this.sdxToSeller = sdxToSeller;
    }

    public boolean isNewBalance() {
        return newBalance;
    }

    public void setNewBalance(boolean newBalance) {
        this.newBalance = newBalance;
    }

    public Integer getShopAcceptOrderStrategy() {
        return shopAcceptOrderStrategy;
    }

    public void setShopAcceptOrderStrategy(Integer shopAcceptOrderStrategy) {
        this.shopAcceptOrderStrategy = shopAcceptOrderStrategy;
    }

    public Integer getSellerFreightCharge() {
        return sellerFreightCharge;
    }

    public void setSellerFreightCharge(Integer sellerFreightCharge) {
        this.sellerFreightCharge = sellerFreightCharge;
    }

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public List<PlatformFee> getAvailablePlatformFeeList() {
        return availablePlatformFeeList;
    }

    public void setAvailablePlatformFeeList(List<PlatformFee> availablePlatformFeeList) {
        this.availablePlatformFeeList = availablePlatformFeeList;
    }

    public String getSourceLogo() {
        return sourceLogo;
    }

    public void setSourceLogo(String sourceLogo) {
        this.sourceLogo = sourceLogo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }
    public LogisticsAttrMap getExtLogisticsAttrMap() {
        return extLogisticsAttrMap;
    }

    public void setExtLogisticsAttrMap(LogisticsAttrMap extLogisticsAttrMap) {
        this.extLogisticsAttrMap = extLogisticsAttrMap;
    }

    /**
     * The accessors are spelled getjDDeliveryType and setjDDeliveryType with a lowercase j, so
     * callers and any bean introspection must use that exact spelling.
     */
    public int getjDDeliveryType() {
        return jDDeliveryType;
    }

    public void setjDDeliveryType(int jDDeliveryType) {
        this.jDDeliveryType = jDDeliveryType;
    }

    public String getOutWayId() {
        return outWayId;
    }

    public void setOutWayId(String outWayId) {
        this.outWayId = outWayId;
    }


    public boolean isSellerCanCancel() {
        return sellerCanCancel;
    }

    public void setSellerCanCancel(boolean sellerCanCancel) {
        this.sellerCanCancel = sellerCanCancel;
    }

    public List<Integer> getEnabledBitsIndexList() {
        return enabledBitsIndexList;
    }

    public void setEnabledBitsIndexList(List<Integer> enabledBitsIndexList) {
        this.enabledBitsIndexList = enabledBitsIndexList;
    }

    public long getScheduledSendStartTime() {
        return scheduledSendStartTime;
    }

    public void setScheduledSendStartTime(long scheduledSendStartTime) {
        this.scheduledSendStartTime = scheduledSendStartTime;
    }

    public long getScheduledSendEndTime() {
        return scheduledSendEndTime;
    }

    public void setScheduledSendEndTime(long scheduledSendEndTime) {
        this.scheduledSendEndTime = scheduledSendEndTime;
    }


    public Integer getIspDaySeq() {
        return ispDaySeq;
    }

    public void setIspDaySeq(Integer ispDaySeq) {
        this.ispDaySeq = ispDaySeq;
    }

    public List<Integer> getSupportOperationList() {
        return supportOperationList;
    }

    public void setSupportOperationList(List<Integer> supportOperationList) {
        this.supportOperationList = supportOperationList;
    }

    /**
     * Returns 0 when never set, as does getReceiveTimeSpend, since both fields are initialised to
     * 0.
     */
    public long getAceptOrderLimitSecond() {
        return aceptOrderLimitSecond;
    }

    public void setAceptOrderLimitSecond(long aceptOrderLimitSecond) {
        this.aceptOrderLimitSecond = aceptOrderLimitSecond;
    }

    /**
     * Returns null, not an empty string, when timeSpend is 0 or negative.
     */
    public String getTimeSpendString() {
        String s = null;
        if (timeSpend > 0) {
            // The cast applies to timeSpend before the division, so the long is narrowed to int
            // first. Integer division then truncates: 150 gives "2", and 59 gives "0" because 59
            // is still positive.
            int min = (int) timeSpend / 60;
            s = min + "";
        }
        return s;
    }

    /**
     * Resolves the type in priority order: a pending refund first, then status together with its
     * sub-code, and otherwise the raw status value.
     */
    private int calculateType() {
        int type;
        //status 0->未配送，1->待配送，2->可接单 3->已接单 4 完成
        //退款处理逻辑
        if (refundRequestStatus != null && refundRequestStatus == 1) {
            // Wins over every status. For example, status 3 with logisticsStatus 3 would give 4,
            // but with refundRequestStatus 1 it returns 6.
            return 6;
        } else {
            if (status == 2) {
                // isAccept 0 gives 1 and 1 gives 2. Other values skip both returns and reach type
                // = status, which yields 2.
                if (isAccept == 0) {
                    return 1;
                } else if (isAccept == 1) {
                    return 2;
                }
            } else if (status == 3) {
                // Logistics codes 2 and 5 both give 3, and 3 gives 4. Any other code falls through
                // and returns 3 from status.
                if (logisticsStatus == 2 || logisticsStatus == 5) {
                    //可配送
                    return 3;
                } else if (logisticsStatus == 3) {
                    //配送中
                    return 4;
                }
            } else if (status >= 4 && status <= 6) {
                //完成
                return 5;
            }
            // Reached for unmatched sub-codes and for statuses outside 2 to 6. For example, status
            // 2 with isAccept 7 returns 2, status 0 returns 0 and status 7 returns 7.
            type = status;
        }
        return type;
    }
}
