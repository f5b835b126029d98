/*
 * Holds the method-name strings the app sends to its backend, grouped by module: order trade
 * actions, the shop external id, and message box operations. Callers set one of them on a request,
 * as SDGUtils does with ORDER_COUNT through MYJRequest.setMethod.
 */
package com.raldavik.shandiangou.lib.utils;

public class RequestMethod {

    //订单模块
    public static final String AVAILABLE_PLATFORM_LIST = "app.trade.availablePlatform.list";
    public static final String ORDER_COUNT = "app.trade.order.count";
    public static final String ORDER_LIST = "app.trade.order.list";
    public static final String ORDER_ACCEPT = "app.trade.order.accept";
    public static final String ORDER_SEND = "app.trade.order.send";
    public static final String ORDER_CONFIRM_DELIVERY = "app.trade.order.confirmDelivery";
    public static final String ORDER_REFUSE_REFUND = "app.trade.order.refuseRefund";
    public static final String ORDER_AGREE_REFUND = "app.trade.order.agreeRefund";
    public static final String ORDER_CANCEL = "app.trade.order.cancel";
    public static final String ORDER_REJECT = "app.trade.order.reject";
    public static final String ORDER_NOTE_PRINT = "app.trade.order.print";
    public static final String ORDER_CONFIRM_GOODSRETURN = "app.trade.order.confirmGoodsReturn";
    public static final String ORDER_CONVERT_LOGISTICS = "app.trade.order.convertLogistics";
    public static final String ORDER_ADD_LOGISTICS_TIPS = "app.trade.order.addLogisticsTips";
    /**
     * This value spells getlogisticsOldFee with a lowercase l, unlike the camel case of the other
     * names. Editing it changes the name sent.
     */
    public static final String ORDER_GET_LOGISTICS_OLDFEE = "app.trade.order.getlogisticsOldFee";
    public static final String ORDER_TRANSFORM = "app.trade.order.transform";
    //用户模块
    public static final String GET_EXTERNAL_ID = "app.shop.external.get";
    //消息模块
    public static final String MSG_CLEAR_POINT = "app.msgBox.clearPoint";
    public static final String MSG_HOME_POINT = "app.msgBox.homePoint";
    /**
     * Listed with the messages, but its value is in the app.shop namespace.
     */
    public static final String MSG_SHOP_OUTAREA = "app.shop.queryShopOutAreaById";

}
