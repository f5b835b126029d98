/*
 * Holds eight strings arranged as four value and sort pairs: Good, Fans, TicketSales and
 * SalesAmount, each with a matching Sort field. All are text, so numeric ordering or arithmetic
 * needs parsing first; as strings, "10" sorts before "9". Each field has a getter and setter, and
 * toString prints all eight.
 */
package com.taldalin.app.shopkeeper.entity;

public class Ranking {

    /**
     * Each value field sits directly above its Sort partner, and toString keeps the same order.
     */
    private String Good;
    private String GoodSort;
    private String Fans;
    private String FansSort;
    private String TicketSales;
    private String TicketSalesSort;
    private String SalesAmount;
    /**
     * SalesAmount is a string like the rest, so amounts keep whatever formatting they were given.
     */
    private String SalesAmountSort;

    public String getGood() {
        return Good;
    }

    public void setGood(String Good) {
        this.Good = Good;
    }

    public String getGoodSort() {
        return GoodSort;
    }

    public void setGoodSort(String GoodSort) {
        this.GoodSort = GoodSort;
    }

    public String getFans() {
        return Fans;
    }

    public void setFans(String Fans) {
        this.Fans = Fans;
    }

    public String getFansSort() {
        return FansSort;
    }

    public void setFansSort(String FansSort) {
        this.FansSort = FansSort;
    }

    public String getTicketSales() {
        return TicketSales;
    }

    public void setTicketSales(String TicketSales) {
        this.TicketSales = TicketSales;
    }

    public String getTicketSalesSort() {
        return TicketSalesSort;
    }

    public void setTicketSalesSort(String TicketSalesSort) {
        this.TicketSalesSort = TicketSalesSort;
    }

    public String getSalesAmount() {
        return SalesAmount;
    }

    public void setSalesAmount(String SalesAmount) {
        this.SalesAmount = SalesAmount;
    }

    public String getSalesAmountSort() {
        return SalesAmountSort;
    }

    public void setSalesAmountSort(String SalesAmountSort) {
        this.SalesAmountSort = SalesAmountSort;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes; an unset field shows as 'null', for example
        // Fans='null'.
        return "Ranking{" +
                "Good='" + Good + '\'' +
                ", GoodSort='" + GoodSort + '\'' +
                ", Fans='" + Fans + '\'' +
                ", FansSort='" + FansSort + '\'' +
                ", TicketSales='" + TicketSales + '\'' +
                ", TicketSalesSort='" + TicketSalesSort + '\'' +
                ", SalesAmount='" + SalesAmount + '\'' +
                ", SalesAmountSort='" + SalesAmountSort + '\'' +
                '}';
    }
}
