/*
 * Holds the data for a dealer's home page. It nests today's order counts (TodayOrders) and today's
 * income breakdown (TodayMoneys) next to account totals kept as floats and a last-settlement date
 * kept as a string. The bean has no logic. The nested objects stay null until set, and the money
 * fields default to 0. Finance, TodayOrders and TodayMoneys all implement Serializable, so the
 * whole object graph can be serialized together.
 */
package com.taldalin.app.entity.finance;

import java.io.Serializable;

/**
 * @description 经销商主页实体
 */
public class Finance implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 8108834090143507137L;

    /**
     * This stays null unless set. The getter returns the same reference, so edits made through it
     * change this object's data.
     */
    private TodayOrders today_orders;
    private TodayMoneys today_moneys;
    /**
     * Money is held as float, which stores most decimal cent amounts only approximately; 0.1f, for
     * example, is not exact. Sums can therefore show small rounding drift.
     */
    private float balance;// 经销商账户余额
    private float total_income;// 总的收入金额
    private float total_drawed;// 已提现
    private float total_unsettled;// 未结算
    /**
     * Although they describe orders, these two fields are floats, not int counts like those in
     * TodayOrders.
     */
    private float unfinished_order;// 待售后
    private float finished_order;// 已完成
    /**
     * This is a free-form string with no format enforced, unlike the float money fields next to
     * it.
     */
    private String last_settle_date;// 上次结算日期
    private float last_settle_money;// 上次结算金额

    public TodayOrders getToday_orders() {
        return today_orders;
    }

    public void setToday_orders(TodayOrders today_orders) {
        this.today_orders = today_orders;
    }

    public TodayMoneys getToday_moneys() {
        return today_moneys;
    }

    public void setToday_moneys(TodayMoneys today_moneys) {
        this.today_moneys = today_moneys;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(float total_income) {
        this.total_income = total_income;
    }

    public float getTotal_drawed() {
        return total_drawed;
    }

    public void setTotal_drawed(float total_drawed) {
        this.total_drawed = total_drawed;
    }

    public float getTotal_unsettled() {
        return total_unsettled;
    }

    public void setTotal_unsettled(float total_unsettled) {
        this.total_unsettled = total_unsettled;
    }

    public float getUnfinished_order() {
        return unfinished_order;
    }

    public void setUnfinished_order(float unfinished_order) {
        this.unfinished_order = unfinished_order;
    }

    public float getFinished_order() {
        return finished_order;
    }

    public void setFinished_order(float finished_order) {
        this.finished_order = finished_order;
    }

    public String getLast_settle_date() {
        return last_settle_date;
    }

    public void setLast_settle_date(String last_settle_date) {
        this.last_settle_date = last_settle_date;
    }

    public float getLast_settle_money() {
        return last_settle_money;
    }

    public void setLast_settle_money(float last_settle_money) {
        this.last_settle_money = last_settle_money;
    }
}
