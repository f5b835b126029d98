/*
 * Echo code and echo message strings, the same pair AddMooncakeShopCart holds.
 */
package com.taldalin.app.shopkeeper.bean;

public class DelMooncakeShopCart {
    private String echoCode;
    private String echoMessage;

    public String getEchoCode() {
        return echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }
}
