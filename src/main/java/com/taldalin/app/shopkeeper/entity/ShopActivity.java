/*
 * Holds an int ID, a title, a title-page URL string and a share flag. An instance is built empty
 * or with all four at once, then read or changed through accessors.
 */
package com.taldalin.app.shopkeeper.entity;

public class ShopActivity {

    private int ID;
    private String ArtTitle;
    private String TitlePageUrl;
    private boolean IsShare;

    public ShopActivity() {
    }

    public ShopActivity(int id, String artTitle, String titlePageUrl, boolean isShare) {
        ID = id;
        ArtTitle = artTitle;
        TitlePageUrl = titlePageUrl;
        IsShare = isShare;
    }

    /**
     * The accessors are named getId and setId although the field is ID; the boolean pair is
     * isShare and setShare for IsShare.
     */
    public int getId() {
        return ID;
    }

    public void setId(int id) {
        ID = id;
    }

    public String getArtTitle() {
        return ArtTitle;
    }

    public void setArtTitle(String artTitle) {
        ArtTitle = artTitle;
    }

    public String getTitlePageUrl() {
        return TitlePageUrl;
    }

    public void setTitlePageUrl(String titlePageUrl) {
        TitlePageUrl = titlePageUrl;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    @Override
    public String toString() {
        // ID and IsShare print unquoted, while the two strings are quoted.
        return "ShopActivity{" +
                "ID=" + ID +
                ", ArtTitle='" + ArtTitle + '\'' +
                ", TitlePageUrl='" + TitlePageUrl + '\'' +
                ", IsShare=" + IsShare +
                '}';
    }
}
