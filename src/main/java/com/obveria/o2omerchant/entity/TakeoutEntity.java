/*
 * Bean with a result list of orders, each holding four text fields; values come in only through
 * the setters and the getters hand them back unchanged.
 */
package com.obveria.o2omerchant.entity;

import java.util.List;

public class TakeoutEntity {

    /**
     * Null until setResult is called, not an empty list, so readers check for null before
     * iterating.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String order_id;
        private String user_name;
        /**
         * Kept as text; nothing here parses it as a number, so any arithmetic happens in the
         * caller.
         */
        private String total_price;
        private String add_time;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
