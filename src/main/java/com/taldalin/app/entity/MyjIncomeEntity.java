/*
 * Holds one income record: a date, a total income and a draw date, all three kept as plain strings
 * with no parsing or format checks.
 */
package com.taldalin.app.entity;

public class MyjIncomeEntity {
    private String date;
    private String sum_income;
    private String draw_date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSum_income() {
        return sum_income;
    }

    public void setSum_income(String sum_income) {
        this.sum_income = sum_income;
    }

    public String getDraw_date() {
        return draw_date;
    }

    public void setDraw_date(String draw_date) {
        this.draw_date = draw_date;
    }
}
