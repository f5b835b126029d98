/*
 * Flat record of seven echo-prefixed values, six String and one Object, with a getter and setter
 * per field and a toString that renders all seven.
 */
package com.taldalin.app.shopkeeper.bean;


public class LabelApplyBean {

    private String echoCode;
    private String echoMessage;
    private String echoOrder;
    /**
     * echoCODE is a separate field from echoCode despite the similar name; Java names are
     * case-sensitive, so getEchoCode and getEchoCODE return different values.
     */
    private String echoCODE;
    private String echoCODE2;
    private String echoNAME;
    private Object echoSPEC;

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

    public String getEchoOrder() {
        return echoOrder;
    }

    public void setEchoOrder(String echoOrder) {
        this.echoOrder = echoOrder;
    }

    public String getEchoCODE() {
        return echoCODE;
    }

    public void setEchoCODE(String echoCODE) {
        this.echoCODE = echoCODE;
    }

    public String getEchoCODE2() {
        return echoCODE2;
    }

    public void setEchoCODE2(String echoCODE2) {
        this.echoCODE2 = echoCODE2;
    }

    public String getEchoNAME() {
        return echoNAME;
    }

    public void setEchoNAME(String echoNAME) {
        this.echoNAME = echoNAME;
    }

    public Object getEchoSPEC() {
        return echoSPEC;
    }

    public void setEchoSPEC(Object echoSPEC) {
        this.echoSPEC = echoSPEC;
    }

    /**
     * Wraps each String value in single quotes but prints echoSPEC bare through its own toString;
     * a null field shows as null, e.g. an unset echoSPEC gives echoSPEC=null.
     */
    @Override
    public String toString() {
        return "LabelApplyBean{" +
                "echoCode='" + echoCode + '\'' +
                ", echoMessage='" + echoMessage + '\'' +
                ", echoOrder='" + echoOrder + '\'' +
                ", echoCODE='" + echoCODE + '\'' +
                ", echoCODE2='" + echoCODE2 + '\'' +
                ", echoNAME='" + echoNAME + '\'' +
                ", echoSPEC=" + echoSPEC +
                '}';
    }
}
