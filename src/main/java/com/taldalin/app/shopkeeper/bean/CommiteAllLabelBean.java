/*
 * Echo code and echo message, both strings, with no setter or constructor to assign them.
 */
package com.taldalin.app.shopkeeper.bean;

public class CommiteAllLabelBean {
    private String echoCode;
    private String echoMessage;

    public String getEchoCode() {
        return echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }
}
