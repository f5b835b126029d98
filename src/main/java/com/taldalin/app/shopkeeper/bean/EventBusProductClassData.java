package com.taldalin.app.shopkeeper.bean;

public class EventBusProductClassData {
    private String Id;
    private String Text;

    public String getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }
}
