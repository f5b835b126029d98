/*
 * Holds an app update description: a version string, a download location and update notes, all as
 * strings behind plain accessors.
 */
package com.taldalin.app.entity;

public class UpdateAppEntity {
    /**
     * The version is a plain string, so comparing it with the installed version is left to the
     * caller.
     */
    private String android_ver;//app版本
    private String android_download;//app下载地址
    private String android_note;//更新说明

    public String getAndroid_download() {
        return android_download;
    }

    public void setAndroid_download(String android_download) {
        this.android_download = android_download;
    }

    public String getAndroid_note() {
        return android_note;
    }

    public String getAndroid_ver() {
        return android_ver;
    }

    public void setAndroid_ver(String android_ver) {
        this.android_ver = android_ver;
    }
}
