/*
 * Shared constants: platform display labels and matching short codes, order-status and
 * reject-reason labels, coupon-type labels with their numeric codes, and prefixes used for barcode
 * printing.
 */
package com.taldalin.app.util;

public class CommonConst {

    /**
     * Display labels for the platforms; each pairs by suffix with a *_NUM code below, e.g.
     * TP_CODE_MT with TP_CODE_MT_NUM, and TP_CODE_ALLs is a second, longer label beside
     * TP_CODE_ALL.
     */
    public final static String TP_CODE_ALL = "所有";
    public final static String TP_CODE_ALLs = "所有平台";
    public final static String TP_CODE_JD = "京东";
    public final static String TP_CODE_BD = "百度";
    public final static String TP_CODE_ELM = "饿了么";
    public final static String TP_CODE_MT = "美团";

    public final static String TP_CODE_ALL_NUM = "ALL";
    public final static String TP_CODE_JD_NUM = "jingdong";
    public final static String TP_CODE_BD_NUM = "baidu";
    public final static String TP_CODE_ELM_NUM = "eleme";
    public final static String TP_CODE_MT_NUM = "meituan";


    /**
     * Order-status labels; every value is distinct, so a status string matches exactly one
     * constant.
     */
    public final static String ORDER_STATUS_NEWORDER = "新订单";
    public final static String ORDER_STATUS_LOCK = "订单已锁定";
    public final static String ORDER_STATUS_ACCEPTED = "待配送";
    public final static String ORDER_STATUS_SHIPPING = "配送中";
    public final static String ORDER_STATUS_SHIPPED = "已送达";
    public final static String ORDER_STATUS_COMPLETED = "已完成";
    public final static String ORDER_STATUS_CANCELED = "已取消";
    public final static String ORDER_STATUS_REFUND = "退款待确认";// 退款
    public final static String ORDER_STATUS_CANCELREFUND = "退款已取消";// 退款


    public final static String ORDER_REJECT_REASON_LOW_STOCK = "库存不足";
    public final static String ORDER_REJECT_REASON_OTHER = "其它理由";

    public final static String reject_reason_low_stock_label_1 = "配送员没来取货";
    public final static String reject_reason_low_stock_label_2 = "库存不够";
    public final static String reject_reason_low_stock_label_3 = "顾客不要了";
    public final static String reject_reason_low_stock_label_4 = "其他原因";


    public final static String all_coupon_str = "所有";//所有优惠券
    public final static String bring_coupon_str = "送货上门";//送货上门
    public final static String persion_coupon_str = "到店自取";//到店自取


    /**
     * Same order as the string labels above: a coupon label's position, 0 to 2, is its numeric
     * code.
     */
    public static final int all_coupon = 0;//所有优惠券
    public static final int bring_coupon = 1;//送货上门
    public static final int persion_coupon = 2;//到店自取


    // 条码打印所需的常量
    public static final String twoBarCodeFlag = "printBarCode_222/";
    public static final String pictureFlag = "printBarCode_333/";
    /**
     * twoBarCodeFlag and pictureFlag do not start with this one, since here the slash follows
     * printBarCode directly.
     */
    public static final String barCodeFlag = "printBarCode/";


}
