/*
 * Holds two lists, resultClass and resultSort, plus echoCode and echoMessage strings. The two
 * nested types share the same ID and Name fields and the same constructors, but they remain
 * separate types.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionType {
    private List<ResultClassBaohuoBean> resultClass;
    private List<ResultSortBaohuoBean> resultSort;
    private String echoCode;
    private String echoMessage;

    public List<ResultClassBaohuoBean> getResultClass() {
        return resultClass;
    }

    public List<ResultSortBaohuoBean> getResultSort() {
        return resultSort;
    }

    public String getEchoCode() {
        return echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }

    public static class ResultClassBaohuoBean {
        private String Name;
        /**
         * ID is set by the constructor but has no getter, so only Name can be read back.
         */
        private String ID;

        public ResultClassBaohuoBean() {
        }

        public ResultClassBaohuoBean(String ID, String Name) {
            this.ID = ID;
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }
    }

    public static class ResultSortBaohuoBean {
        private String Name;
        /**
         * As in the class above, ID is stored here but no getter exposes it.
         */
        private String ID;

        public ResultSortBaohuoBean() {
        }

        public ResultSortBaohuoBean(String ID, String Name) {
            this.ID = ID;
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }
    }
}
