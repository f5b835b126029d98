/*
 * Holds a reply that carries a status code and a message, two untyped result fields, and a list of
 * entries. Each entry holds a QiHao string and an Isforecast string. Every accessor stores or
 * returns its field unchanged, with no defaults.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetPromotionQiHao {

    private String echoCode;
    private String echoMessage;
    /**
     * The static type here is Object, so a caller has to check the runtime type before using this
     * value or resultClass.
     */
    private Object resultSort;
    private Object resultClass;
    private List<ResultQiHaoBaohuoBean> resultQiHao;

    public String getEchoCode() {
        return echoCode;
    }

    public void setEchoCode(String echoCode) {
        this.echoCode = echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }

    public void setEchoMessage(String echoMessage) {
        this.echoMessage = echoMessage;
    }

    public Object getResultSort() {
        return resultSort;
    }

    public void setResultSort(Object resultSort) {
        this.resultSort = resultSort;
    }

    public Object getResultClass() {
        return resultClass;
    }

    public void setResultClass(Object resultClass) {
        this.resultClass = resultClass;
    }

    public List<ResultQiHaoBaohuoBean> getResultQiHao() {
        return resultQiHao;
    }

    public void setResultQiHao(List<ResultQiHaoBaohuoBean> resultQiHao) {
        this.resultQiHao = resultQiHao;
    }

    /**
     * Both values are strings and are kept exactly as set, so either one is null until assigned.
     */
    public static class ResultQiHaoBaohuoBean {

        private String QiHao;
        private String Isforecast;

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String qiHao) {
            QiHao = qiHao;
        }

        public String getIsforecast() {
            return Isforecast;
        }

        public void setIsforecast(String isforecast) {
            Isforecast = isforecast;
        }
    }
}
