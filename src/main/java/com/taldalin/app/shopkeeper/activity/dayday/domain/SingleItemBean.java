/*
 * Wraps one int that is posted on the EventBus; the activity posts it with 99 when the filter
 * button is tapped on the first page.
 */
package com.taldalin.app.shopkeeper.activity.dayday.domain;

public class SingleItemBean {

    private int single;

    public SingleItemBean() {
    }

    public SingleItemBean(int single) {
        this.single = single;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }
}
