/*
 * Holds today's income split into per-platform deduction amounts, express and line charges, and a
 * daily total, all as floats that default to 0. tim_total is set only through its setter. Nothing
 * here derives it from the other fields, so keeping it consistent with them is up to whoever fills
 * the object.
 */
package com.taldalin.app.entity.finance;

import java.io.Serializable;

/**
 * @description 今日入账情况
 */
public class TodayMoneys implements Serializable {

    private static final long serialVersionUID = -7009671864935731276L;
    /**
     * The three platform deduction fields are independent floats, and each reads 0 until it is
     * set.
     */
    private float tim_tk_mt;// 美团扣点
    private float tim_tk_elm;// 饿百扣点
    private float tim_tk_jd;// 京东到家扣点
    private float tim_ex;// 快递
    private float tim_gx;// 赶线
    private float tim_total;// 日收入总计

    public float getTim_total() {
        return tim_total;
    }

    public void setTim_total(float tim_total) {
        this.tim_total = tim_total;
    }

    public float getTim_tk_mt() {
        return tim_tk_mt;
    }

    public void setTim_tk_mt(float tim_tk_mt) {
        this.tim_tk_mt = tim_tk_mt;
    }

    public float getTim_tk_elm() {
        return tim_tk_elm;
    }

    public void setTim_tk_elm(float tim_tk_elm) {
        this.tim_tk_elm = tim_tk_elm;
    }

    public float getTim_tk_jd() {
        return tim_tk_jd;
    }

    public void setTim_tk_jd(float tim_tk_jd) {
        this.tim_tk_jd = tim_tk_jd;
    }

    public float getTim_ex() {
        return tim_ex;
    }

    public void setTim_ex(float tim_ex) {
        this.tim_ex = tim_ex;
    }

    public float getTim_gx() {
        return tim_gx;
    }

    public void setTim_gx(float tim_gx) {
        this.tim_gx = tim_gx;
    }
}
