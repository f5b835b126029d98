/*
 * Models an order with identifiers, status and source platform as strings, money amounts as
 * strings, the order time as a long, recipient details, a nested DeliverInfoEntity and a goods
 * list. Besides accessors, it derives display facts from two fields. order_status decides which
 * list screen the order belongs to and its status sort rank. order_form decides the platform
 * flags, the platform sort rank and the display name. Every derived method trims its field first,
 * so surrounding whitespace is ignored, but the field must be non-null or a NullPointerException
 * is thrown.
 */
package com.taldalin.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 *  订单实体类
 */

public class OrderEntity implements Serializable {
    /**
     * The order is Serializable with a fixed version id. Any non-null deliver_info and every
     * element of goods_list must also be serializable, or writing the order throws
     * NotSerializableException.
     */
    private static final long serialVersionUID = -3817437050460181660L;
    private int order_id;
    private String order_status;//订单状态
    private int pay_status;
    private String order_no;//订单号
    private String print_bills;
    private int pay_type;
    private int today_order_no;//今日订单号
    private String order_form;//订单来源
    private String order_third_no;//第三方订单号
    private String order_total;//订单总价
    private long order_time;//下单时间
    private String receiver_name;//收件人姓名
    private String order_address;//收货地址
    private String order_mobile;//收件人电话
    private String deliver_time_expect;//期望送达时间
    private DeliverInfoEntity deliver_info;//配送信息
    /**
     * This count is stored on its own and never recomputed from goods_list, so the two can differ
     * if only one of them is set.
     */
    private int all_goods_count;//订单中商品总数
    private List<GoodsEntity> goods_list;//商品列表
    private int stock_status;//库存是否充足
    private String order_note;//订单备注
    private int tempNum;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPrint_bills() {
        return print_bills;
    }

    public void setPrint_bills(String print_bills) {
        this.print_bills = print_bills;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getToday_order_no() {
        return today_order_no;
    }

    public void setToday_order_no(int today_order_no) {
        this.today_order_no = today_order_no;
    }

    public String getOrder_form() {
        return order_form;
    }

    public void setOrder_form(String order_form) {
        this.order_form = order_form;
    }

    public String getOrder_third_no() {
        return order_third_no;
    }

    public void setOrder_third_no(String order_third_no) {
        this.order_third_no = order_third_no;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public long getOrder_time() {
        return order_time;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getOrder_address() {
        return order_address;
    }

    public void setOrder_address(String order_address) {
        this.order_address = order_address;
    }

    public String getOrder_mobile() {
        return order_mobile;
    }

    public void setOrder_mobile(String order_mobile) {
        this.order_mobile = order_mobile;
    }

    public String getDeliver_time_expect() {
        return deliver_time_expect;
    }

    public void setDeliver_time_expect(String deliver_time_expect) {
        this.deliver_time_expect = deliver_time_expect;
    }

    public DeliverInfoEntity getDeliver_info() {
        return deliver_info;
    }

    public void setDeliver_info(DeliverInfoEntity deliver_info) {
        this.deliver_info = deliver_info;
    }

    public int getAll_goods_count() {
        return all_goods_count;
    }

    public void setAll_goods_count(int all_goods_count) {
        this.all_goods_count = all_goods_count;
    }

    public List<GoodsEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsEntity> goods_list) {
        this.goods_list = goods_list;
    }


    public int getStock_status() {
        return stock_status;
    }

    public void setStock_status(int stock_status) {
        this.stock_status = stock_status;
    }


    public String getOrder_note() {
        return order_note;
    }

    public void setOrder_note(String order_note) {
        this.order_note = order_note;
    }

    public int getTempNum() {
        return tempNum;
    }

    public void setTempNum(int tempNum) {
        this.tempNum = tempNum;
    }


    /**
     * 判断当前对象是否属于新订单的fragment
     *
     * @return true:属于
     */
    public boolean getBelongToNewOrderFragment() {

        // Three statuses map to the new-order screen: new, refund awaiting confirmation, and
        // locked. Matching is exact after trimming, so any other spelling or inner spacing matches
        // none of the screens.
        return "新订单".equals(order_status.trim()) || "退款待确认".equals(order_status.trim()) || "订单已锁定".equals(order_status.trim());
    }

    /**
     * 判断当前对象是否属于待配送的fragment
     *
     * @return true:属于
     */
    public boolean getBelongToOrderTransferFragment() {

        // The three screen checks test disjoint strings, so a status belongs to at most one
        // screen, and statuses such as delivered or completed match none.
        return "待配送".equals(order_status.trim());
    }

    /**
     * 判断当前对象是否属于配送中的fragment
     *
     * @return true:属于
     */
    public boolean getBelongToOrderDistributionFragment() {
        return "配送中".equals(order_status.trim());
    }

    /**
     * 当前对象是否是美团的订单
     */
    public boolean getBelongToOrderTransferPlatformMTFragment() {

        // Each of the four platform checks compares the trimmed order_form against one fixed name,
        // so at most one is true, and an unrecognised source makes all four false.
        return "美团".equals(order_form.trim());
    }

    /**
     * 当前对象是否是饿了么的订单
     */
    public boolean getBelongToOrderTransferPlatformELMFragment() {
        return "饿了么".equals(order_form.trim());
    }

    /**
     * 当前对象是否是京东的订单
     */
    public boolean getBelongToOrderTransferPlatformJDFragment() {
        return "京东".equals(order_form.trim());
    }

    /**
     * 当前对象是否是百度外卖的订单
     */
    public boolean getBelongToOrderTransferPlatformBDFragment() {
        return "百度".equals(order_form.trim());
    }

    /**
     * 获取当前订单的平台代表的int排序数
     */
    public int getPlatformSort() {

        // Returns 1 for the name tested by getBelongToOrderTransferPlatformMTFragment and 2 for
        // the name tested by getBelongToOrderTransferPlatformELMFragment. Everything else returns
        // 3, so the other two recognised platforms and unknown sources all share rank 3 and are
        // not ordered among themselves.
        return "美团".equals(order_form.trim()) ? 1 : ("饿了么".equals(order_form.trim()) ? 2 : 3);
    }

    /**
     * 当前订单状态排序数
     */
    public int getStutasSort() {
        // Ranks statuses 1 to 6 in this order: new, awaiting delivery, refund awaiting
        // confirmation, refund cancelled, delivered, completed. Any other status, including locked
        // and in delivery, falls through to 7. For example, " 已完成 " is trimmed before the
        // comparisons and yields 6.
        return "新订单".equals(order_status.trim()) ? 1 : ("待配送".equals(order_status.trim()) ? 2 : ("退款待确认".equals(order_status.trim()) ? 3 : ("退款已取消".equals(order_status.trim()) ? 4 : ("已送达".equals(order_status.trim()) ? 5 : ("已完成".equals(order_status.trim()) ? 6 : 7)))));
    }

    /**
     * 根据订单来源平台输出订单平台名称
     */
    public String getOrderFromName() {
        // Starts from a fallback label and replaces it only when the trimmed source equals one of
        // the four platform names, returning that name. An unknown or empty source therefore gives
        // the fallback text rather than a platform name.
        String name = "订单号";
        if (order_form.trim().equals("美团"))
            name = "美团";
        else if (order_form.trim().equals("饿了么"))
            name = "饿了么";
        else if (order_form.trim().equals("京东"))
            name = "京东";
        else if (order_form.trim().equals("百度"))
            name = "百度";

        return name;
    }

    public String getPayStatusString() {
        // Any non-zero pay_status, not only 1, is reported as paid, and pay_type plays no part.
        return pay_status == 0 ? "未支付" : "已支付";
    }


    @Override
    public String toString() {
        // The nested delivery info and goods list are printed through their own toString, so the
        // output grows with the number of goods; only the string fields are quoted.
        return "OrderEntity{" +
                "order_id=" + order_id +
                ", pay_type=" + pay_type +
                ", order_status='" + order_status + '\'' +
                ", pay_status=" + pay_status +
                ", order_no='" + order_no + '\'' +
                ", today_order_no=" + today_order_no +
                ", order_form='" + order_form + '\'' +
                ", order_third_no='" + order_third_no + '\'' +
                ", order_total='" + order_total + '\'' +
                ", order_time=" + order_time +
                ", receiver_name='" + receiver_name + '\'' +
                ", order_address='" + order_address + '\'' +
                ", order_mobile='" + order_mobile + '\'' +
                ", deliver_time_expect='" + deliver_time_expect + '\'' +
                ", deliver_info=" + deliver_info +
                ", all_goods_count=" + all_goods_count +
                ", goods_list=" + goods_list +
                ", stock_status=" + stock_status +
                ", order_note='" + order_note + '\'' +
                ", print_bills='" + print_bills + '\'' +
                ", tempNum=" + tempNum +
                '}';
    }
}
