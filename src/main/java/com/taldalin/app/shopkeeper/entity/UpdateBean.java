/*
 * Describes an app update: the target version, download link and note text, an int upgrade code,
 * and an update range with lists of store and user identifiers. It only stores values; the
 * constants name the codes and range strings, but nothing in this class checks the fields against
 * them.
 */
package com.taldalin.app.shopkeeper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape and changing the fields breaks the reading of copies serialized earlier. The
 * List fields serialize only if the lists placed in them are serializable.
 */
public class UpdateBean implements Serializable {


    /**
     * Int codes 0 to 2 named for upgrade modes; no method in this class reads them.
     */
    public static final int UPGRADE_NO_TIP = 0;
    public static final int UPGRADE_TIP = 1;
    public static final int UPGRADE_MANDATORY = 2;

    public static final String RANGE_STORE = "store";

    public static final String RANGE_USER = "user";

    public static final String RANGE_ALL = "all";


    private String update_range;
    private String android_version;
    private String android_update_url;
    private String android_updatenote;
    private int mandatory_upgrade;
    private List<String> user_list;
    private List<String> store_list;

    public String getUpdate_range() {
        return update_range;
    }

    public void setUpdate_range(String update_range) {
        this.update_range = update_range;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_update_url() {
        return android_update_url;
    }

    public void setAndroid_update_url(String android_update_url) {
        this.android_update_url = android_update_url;
    }

    public String getAndroid_updatenote() {
        return android_updatenote;
    }

    public void setAndroid_updatenote(String android_updatenote) {
        this.android_updatenote = android_updatenote;
    }

    public int getMandatory_upgrade() {
        return mandatory_upgrade;
    }

    public void setMandatory_upgrade(int mandatory_upgrade) {
        this.mandatory_upgrade = mandatory_upgrade;
    }

    public List<String> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<String> user_list) {
        this.user_list = user_list;
    }

    public List<String> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<String> store_list) {
        this.store_list = store_list;
    }
}
