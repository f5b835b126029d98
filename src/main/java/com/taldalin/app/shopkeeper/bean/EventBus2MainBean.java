/*
 * Wraps a single int, set through the constructor or the setter. The no-argument constructor
 * leaves it at 0.
 */
package com.taldalin.app.shopkeeper.bean;

public class EventBus2MainBean {
    private int mainBean;

    public EventBus2MainBean() {
    }

    public EventBus2MainBean(int mainBean) {
        this.mainBean = mainBean;
    }

    public int getMainBean() {
        return mainBean;
    }

    public void setMainBean(int mainBean) {
        this.mainBean = mainBean;
    }
}
