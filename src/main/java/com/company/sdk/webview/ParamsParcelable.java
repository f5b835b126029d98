/*
 * Carries three display switches for a web view screen and survives being passed through an Intent
 * or Bundle as a Parcelable. writeToParcel writes one byte per flag, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Without a parcel, the defaults are
 * no pull refresh, no navigation bar and a loading indicator shown.
 */
package com.company.sdk.webview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * HybridViewController的初始化参数
 */
public class ParamsParcelable implements Parcelable {

    /**
     * These defaults apply only to the no-argument constructor; the Parcel constructor overwrites
     * all three.
     */
    private boolean supportPullRefresh = false;
    private boolean navBarEnabled = false;
    private boolean showLoading = true;

    public ParamsParcelable() {
    }

    /**
     * Reads must follow the order of writeToParcel; if the two orders differ, the flags land in
     * the wrong fields without any error. Any non-zero byte reads as true.
     */
    protected ParamsParcelable(Parcel in) {
        supportPullRefresh = in.readByte() != 0;
        navBarEnabled = in.readByte() != 0;
        showLoading = in.readByte() != 0;
    }

    public boolean isSupportPullRefresh() {
        return supportPullRefresh;
    }

    public void setSupportPullRefresh(boolean supportPullRefresh) {
        this.supportPullRefresh = supportPullRefresh;
    }

    public boolean isNavBarEnabled() {
        return navBarEnabled;
    }

    public void setNavBarEnabled(boolean navBarEnabled) {
        this.navBarEnabled = navBarEnabled;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 1 or 0 per flag, so a parcel from this class is always three bytes of payload.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (supportPullRefresh ? 1 : 0));
        dest.writeByte((byte) (navBarEnabled ? 1 : 0));
        dest.writeByte((byte) (showLoading ? 1 : 0));
    }

    /**
     * Android needs this static field, with this exact name, to rebuild the object from a Parcel.
     */
    public static final Creator<ParamsParcelable> CREATOR = new Creator<ParamsParcelable>() {
        @Override
        public ParamsParcelable createFromParcel(Parcel in) {
            return new ParamsParcelable(in);
        }

        @Override
        public ParamsParcelable[] newArray(int size) {
            return new ParamsParcelable[size];
        }
    };
}
