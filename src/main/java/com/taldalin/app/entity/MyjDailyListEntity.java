/*
 * Describes one order row in a summary list. It has a numeric order id and a per-day sequence
 * number, plus the original price, commission, subsidy and status, with every money value kept as
 * a string. There is no validation or logic, only accessors.
 */
package com.taldalin.app.entity;

public class MyjDailyListEntity {

    /**
     * As primitives, order_id and today_order_no stay 0 if never set, which cannot be told apart
     * from a real zero.
     */
    private int order_id;
    private int today_order_no;
    private String original_price;
    private String commission_fee;
    private String subsidy_price;
    private String order_status;

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getToday_order_no() {
        return today_order_no;
    }

    public void setToday_order_no(int today_order_no) {
        this.today_order_no = today_order_no;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCommission_fee() {
        return commission_fee;
    }

    public void setCommission_fee(String commission_fee) {
        this.commission_fee = commission_fee;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
