/*
 * Holds one day's bill: its date, its settlement status, and string counts and sums of orders
 * under suffix _0 (unconfirmed) and _1 (confirmed). Each display helper joins a count with its sum
 * as "count/sum". Before joining, a helper writes "0" into any null or empty field it reads, so
 * its matching getters return "0" afterwards. getFormatBillDate shortens bill_date to its first 10
 * characters.
 */
package com.taldalin.app.entity.finance;

import java.io.Serializable;

/**
 * @description 运营商每日账单实体
 */
public class DailyBill implements Serializable {

    private static final long serialVersionUID = -575752140778024377L;

    /**
     * BILL_STATUS_ALL (2) is not one of the two states that bill_status is documented to hold.
     */
    public static final int BILL_STATUS_DJS = 0;// 未结算
    public static final int BILL_STATUS_YJS = 1;// 已结算
    public static final int BILL_STATUS_ALL = 2;// 全部

    private String bill_date;
    private int bill_status;// 0未结算 1已结算

    /**
     * The _0 fields feed getUnConfirmedOrderNumOrAmount and the _1 fields feed
     * getConfirmedOrderNumOrAmount.
     */
    private String order_count_0;
    private String order_count_1;

    private String order_sum_0;
    private String order_sum_1;

    public String getBill_date() {
        return bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public int getBill_status() {
        return bill_status;
    }

    public void setBill_status(int bill_status) {
        this.bill_status = bill_status;
    }

    public String getOrder_count_0() {
        return order_count_0;
    }

    public void setOrder_count_0(String order_count_0) {
        this.order_count_0 = order_count_0;
    }

    public String getOrder_count_1() {
        return order_count_1;
    }

    public void setOrder_count_1(String order_count_1) {
        this.order_count_1 = order_count_1;
    }

    public String getOrder_sum_0() {
        return order_sum_0;
    }

    public void setOrder_sum_0(String order_sum_0) {
        this.order_sum_0 = order_sum_0;
    }

    public String getOrder_sum_1() {
        return order_sum_1;
    }

    public void setOrder_sum_1(String order_sum_1) {
        this.order_sum_1 = order_sum_1;
    }

    /**
     * Throws NullPointerException when bill_date is null. Values of 10 or fewer characters are
     * returned unchanged.
     */
    public String getFormatBillDate() {
        return bill_date.length() > 10 ? bill_date.substring(0, 10) : bill_date;
    }

    public String getConfirmedOrderNumOrAmount() {
        // This changes the object's own fields. For example, with order_count_1 null and
        // order_sum_1 "12.5", the count field becomes "0" and the method returns "0/12.5".
        if (order_count_1 == null || order_count_1.equals("")) {
            order_count_1 = "0";
        }

        if (order_sum_1 == null || order_sum_1.equals("")) {
            order_sum_1 = "0";
        }

        return order_count_1 + "/" + order_sum_1;
    }

    public String getUnConfirmedOrderNumOrAmount() {
        // This is the same defaulting as the confirmed helper but on the _0 fields. With both
        // null, both become "0" and the result is "0/0".
        if (order_count_0 == null || order_count_0.equals("")) {
            order_count_0 = "0";
        }

        if (order_sum_0 == null || order_sum_0.equals("")) {
            order_sum_0 = "0";
        }

        return order_count_0 + "/" + order_sum_0;
    }

}
