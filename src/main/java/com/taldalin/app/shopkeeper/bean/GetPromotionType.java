package com.taldalin.app.shopkeeper.bean;

public class GetPromotionType {
    private Object resultClass;
    private Object resultSort;
    private String echoCode;
    private String echoMessage;

    public Object getResultClass() {
        return resultClass;
    }

    public Object getResultSort() {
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

        public String getName() {
            return Name;
        }
    }

    public static class ResultSortBaohuoBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
