/*
 * Holds today's order counts by kind plus a total, as ints that default to 0. toc_total is set on
 * its own. No code here adds up the other counters, so it can differ from their sum.
 */
package com.taldalin.app.entity.finance;

import java.io.Serializable;

/**
 * @description 今日订单库
 */
public class TodayOrders implements Serializable {

    private static final long serialVersionUID = -3960304667126298163L;
    private int toc_ganxi;// 干系订单
    private int toc_express;// 快递
    /**
     * This is a separate counter set through its own setter. It is not derived from toc_express.
     */
    private int toc_express_recv;// 快递待收货
    private int toc_takeout;// 外卖配送
    private int toc_total;// 总计接单

    public int getToc_total() {
        return toc_total;
    }

    public void setToc_total(int toc_total) {
        this.toc_total = toc_total;
    }

    public int getToc_takeout() {
        return toc_takeout;
    }

    public void setToc_takeout(int toc_takeout) {
        this.toc_takeout = toc_takeout;
    }

    public int getToc_express_recv() {
        return toc_express_recv;
    }

    public void setToc_express_recv(int toc_express_recv) {
        this.toc_express_recv = toc_express_recv;
    }

    public int getToc_express() {
        return toc_express;
    }

    public void setToc_express(int toc_express) {
        this.toc_express = toc_express;
    }

    public int getToc_ganxi() {
        return toc_ganxi;
    }

    public void setToc_ganxi(int toc_ganxi) {
        this.toc_ganxi = toc_ganxi;
    }
}
