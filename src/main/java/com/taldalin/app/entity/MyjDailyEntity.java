/*
 * Groups four summary amounts (subsidy, money, fee and income), each held as a string, with a list
 * of per-order row entries. It has accessors only and no logic.
 */
package com.taldalin.app.entity;

import java.util.List;

public class MyjDailyEntity {

    /**
     * All four amounts are strings, so any arithmetic on them needs the caller to parse them
     * first.
     */
    private String sum_subsidy;
    private String sum_money;
    private String sum_fee;
    private String sum_income;
    /**
     * No default list is created, so this stays null until setList is called and callers must
     * check it before iterating.
     */
    private List<MyjDailyListEntity> list;

    public String getSum_subsidy() {
        return sum_subsidy;
    }

    public void setSum_subsidy(String sum_subsidy) {
        this.sum_subsidy = sum_subsidy;
    }

    public String getSum_money() {
        return sum_money;
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }

    public String getSum_fee() {
        return sum_fee;
    }

    public void setSum_fee(String sum_fee) {
        this.sum_fee = sum_fee;
    }

    public String getSum_income() {
        return sum_income;
    }

    public void setSum_income(String sum_income) {
        this.sum_income = sum_income;
    }

    public List<MyjDailyListEntity> getList() {
        return list;
    }

    public void setList(List<MyjDailyListEntity> list) {
        this.list = list;
    }

}
