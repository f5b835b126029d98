package com.taldalin.app.shopkeeper.entity;

/**
 * Read-only pair of a menu name and a menu URL, both strings.
 */
public class H5SettingUrl {
    private String MenuName;
    private String MenuUrl;

    public String getMenuName() {
        return MenuName;
    }

    public String getMenuUrl() {
        return MenuUrl;
    }
}
