/*
 * Holds a platform id, name and a select string; the empty constructor leaves the id 0 and both
 * strings null.
 */
package com.taldalin.app.shopkeeper.bean;

public class PlatformBean {

    private int platformId;
    private String platformName;

    private String select;

    public PlatformBean() {

    }

    public PlatformBean(int platformId, String platformName, String s) {
        this.platformId = platformId;
        this.platformName = platformName;
        this.select = s;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }



    /**
     * Builds text from all three fields; for example new PlatformBean(3, "A", "1") prints
     * PlatformBean{platformId=3, platformName='A', select='1'}, and a null name prints as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PlatformBean{" +
                "platformId=" + platformId +
                ", platformName='" + platformName + '\'' +
                ", select='" + select + '\'' +
                '}';
    }
}
