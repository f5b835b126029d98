package com.taldalin.app.shopkeeper.bean;

public class CurrentPageBean {
    private String CurrentPage;

    public String getCurrentPage() {
        return CurrentPage;
    }
}
