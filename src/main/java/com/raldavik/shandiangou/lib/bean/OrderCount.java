/*
 * Six order counts, one per status tab, held in the fields count_1 to count_6, each with a getter
 * and a setter. Callers choose a count by tab number because there is no indexed access. Adding a
 * tab means adding a field and its accessors.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 各状态的订单数（count_n 为第 n 个状态页签的订单数）。
 */
public class OrderCount implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numbering starts at 1, so a tab at index i (counting from 0) maps to count_(i+1). Any count
     * that is never set stays 0.
     */
    private int count_1;
    private int count_2;
    private int count_3;
    private int count_4;
    private int count_5;
    private int count_6;

    public int getCount_1() {
        return count_1;
    }

    public void setCount_1(int count_1) {
        this.count_1 = count_1;
    }

    public int getCount_2() {
        return count_2;
    }

    public void setCount_2(int count_2) {
        this.count_2 = count_2;
    }

    public int getCount_3() {
        return count_3;
    }

    public void setCount_3(int count_3) {
        this.count_3 = count_3;
    }

    public int getCount_4() {
        return count_4;
    }

    public void setCount_4(int count_4) {
        this.count_4 = count_4;
    }

    public int getCount_5() {
        return count_5;
    }

    public void setCount_5(int count_5) {
        this.count_5 = count_5;
    }

    public int getCount_6() {
        return count_6;
    }

    public void setCount_6(int count_6) {
        this.count_6 = count_6;
    }
}
