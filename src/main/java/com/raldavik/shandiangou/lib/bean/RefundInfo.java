/*
 * Holds a buyer's refund request as a Serializable bean: its id, the two reason texts, the fee
 * string, the partial-refund flag and two millisecond timestamps. It only stores and returns these
 * values. Nothing here parses the fee or converts the timestamps, so that work falls to callers.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

public class RefundInfo implements Serializable {
    /**
     * 退单单号
     */
    private String refundIdStr;
    /**
     * 买家发起退单请求的时间（1970年以来的毫秒时间数值，显示时用DateUtil转换成[稳定的]可视化时间格式即可）
     */
    private long refundRequestOccurTimeMillis;
    /**
     * 买家发起退单申请时选填/默认的原因
     */
    private String refundReason;
    /**
     * 买家发起退单申请时详细填写的原因
     */
    private String refundRequestDetailedReason;
    /**
     * 退单费用（以"0.00"格式字符串形式存在）
     */
    private String refundFeeStr;
    /**
     * 是否"部分退单"？若为是，则退单项要展示出，否则不展示。
     */
    private boolean isPartialRefund;
    /**
     * 卖家还剩下的处理时间，1970年以来的毫秒时间数值
     */
    private long sellerLeftHandleTimeMillis;

    public String getRefundIdStr() {
        return refundIdStr;
    }

    public void setRefundIdStr(String refundIdStr) {
        this.refundIdStr = refundIdStr;
    }

    public long getRefundRequestOccurTimeMillis() {
        return refundRequestOccurTimeMillis;
    }

    public void setRefundRequestOccurTimeMillis(long refundRequestOccurTimeMillis) {
        this.refundRequestOccurTimeMillis = refundRequestOccurTimeMillis;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRequestDetailedReason() {
        return refundRequestDetailedReason;
    }

    public void setRefundRequestDetailedReason(String refundRequestDetailedReason) {
        this.refundRequestDetailedReason = refundRequestDetailedReason;
    }

    /**
     * Returned exactly as stored: a fee such as "12.50" stays text and is never parsed into a
     * number here.
     */
    public String getRefundFeeStr() {
        return refundFeeStr;
    }

    public void setRefundFeeStr(String refundFeeStr) {
        this.refundFeeStr = refundFeeStr;
    }

    public boolean isPartialRefund() {
        return isPartialRefund;
    }

    /**
     * This setter and isPartialRefund drop the "is" prefix, so JavaBeans introspection names the
     * property partialRefund while the field itself is isPartialRefund.
     */
    public void setPartialRefund(boolean partialRefund) {
        isPartialRefund = partialRefund;
    }

    public long getSellerLeftHandleTimeMillis() {
        return sellerLeftHandleTimeMillis;
    }

    public void setSellerLeftHandleTimeMillis(long sellerLeftHandleTimeMillis) {
        this.sellerLeftHandleTimeMillis = sellerLeftHandleTimeMillis;
    }
}
