/*
 * Pairs an Id with a Text label; the two-argument constructor sets both fields, while the empty
 * constructor leaves both null.
 */
package com.taldalin.app.shopkeeper.bean;

public class EventBusProductClassData {
    private String Id;
    private String Text;

    public EventBusProductClassData() {
    }

    public EventBusProductClassData(String Id, String Text) {
        this.Id = Id;
        this.Text = Text;
    }

    public String getId() {
        return Id;
    }

    public String getText() {
        return Text;
    }
}
