package com.taldalin.app.shopkeeper.bean;

public class EventBusProductClassData {
    private int Id;
    private String Text;

    public int getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }
}
