/*
 * Holds one page number, which only the one-argument constructor sets; the no-argument constructor
 * leaves it 0.
 */
package com.taldalin.app.shopkeeper.bean;

public class CurrentPageBean {
    private int CurrentPage;

    public CurrentPageBean() {
    }

    public CurrentPageBean(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }
}
