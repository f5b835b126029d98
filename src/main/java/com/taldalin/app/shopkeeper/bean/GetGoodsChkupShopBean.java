/*
 * Holds a result made of an int code, a message, a count and a list of rows, each row carrying an
 * id and six numbered count and name pairs. Every member is a plain field with a getter and a
 * setter and no logic, and the rows live in the nested static DataBean class.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetGoodsChkupShopBean {

    /**
     * A primitive int, so an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Kept as a String while code is an int, so using it as a number needs parsing, and it is not
     * derived from the size of data.
     */
    private String count;
    /**
     * Null until setData is called; getData returns this same list, so adding to or clearing the
     * returned list changes the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Six fixed slots instead of a list: slot n is read through getCount_n and getName_n, so a
     * seventh value has no place, and unused slots keep 0 and null.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when unset.
         */
        private int id;
        private int count_1;
        private String name_1;
        private int count_2;
        private String name_2;
        private int count_3;
        private String name_3;
        private int count_4;
        private String name_4;
        private int count_5;
        private String name_5;
        private int count_6;
        private String name_6;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount_1() {
            return count_1;
        }

        public void setCount_1(int count_1) {
            this.count_1 = count_1;
        }

        public String getName_1() {
            return name_1;
        }

        public void setName_1(String name_1) {
            this.name_1 = name_1;
        }

        public int getCount_2() {
            return count_2;
        }

        public void setCount_2(int count_2) {
            this.count_2 = count_2;
        }

        public String getName_2() {
            return name_2;
        }

        public void setName_2(String name_2) {
            this.name_2 = name_2;
        }

        public int getCount_3() {
            return count_3;
        }

        public void setCount_3(int count_3) {
            this.count_3 = count_3;
        }

        public String getName_3() {
            return name_3;
        }

        public void setName_3(String name_3) {
            this.name_3 = name_3;
        }

        public int getCount_4() {
            return count_4;
        }

        public void setCount_4(int count_4) {
            this.count_4 = count_4;
        }

        public String getName_4() {
            return name_4;
        }

        public void setName_4(String name_4) {
            this.name_4 = name_4;
        }

        public int getCount_5() {
            return count_5;
        }

        public void setCount_5(int count_5) {
            this.count_5 = count_5;
        }

        public String getName_5() {
            return name_5;
        }

        public void setName_5(String name_5) {
            this.name_5 = name_5;
        }

        public int getCount_6() {
            return count_6;
        }

        public void setCount_6(int count_6) {
            this.count_6 = count_6;
        }

        public String getName_6() {
            return name_6;
        }

        public void setName_6(String name_6) {
            this.name_6 = name_6;
        }
    }
}
