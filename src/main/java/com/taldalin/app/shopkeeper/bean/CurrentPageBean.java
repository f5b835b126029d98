package com.taldalin.app.shopkeeper.bean;

public class CurrentPageBean {
    private int CurrentPage;

    public int getCurrentPage() {
        return CurrentPage;
    }
}
