/*
 * Carries one promotional entry as public fields: a target link, a share link, a picture link, a
 * title and a share flag. The same fields can also be read and written through getters and
 * setters, and the whole object supports Java serialization.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field makes earlier serialized copies fail to deserialize.
 */
public class SpecialActivity implements Serializable{
    public String ad_link ;           // 点击进入的地址
    public String ad_share_url ;      // 活动的分享地址
    public String ad_pic_url ;       // 图片链接
    public String ad_title ;          // 分享标题
    public boolean ad_isShare ;      // 是否含有分享功能

    /**
     * Leaves every string null and the flag false, for code that fills the fields one by one.
     */
    public SpecialActivity() {
    }

    public SpecialActivity(String ad_link, String ad_share_url, String ad_pic_url, String ad_title, boolean ad_isShare) {
        this.ad_link = ad_link;
        this.ad_share_url = ad_share_url;
        this.ad_pic_url = ad_pic_url;
        this.ad_title = ad_title;
        this.ad_isShare = ad_isShare;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getAd_share_url() {
        return ad_share_url;
    }

    public void setAd_share_url(String ad_share_url) {
        this.ad_share_url = ad_share_url;
    }

    public String getAd_pic_url() {
        return ad_pic_url;
    }

    public void setAd_pic_url(String ad_pic_url) {
        this.ad_pic_url = ad_pic_url;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public boolean isAd_isShare() {
        return ad_isShare;
    }

    public void setAd_isShare(boolean ad_isShare) {
        this.ad_isShare = ad_isShare;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so a null field prints as 'null' and an empty one as
        // '', letting the two be told apart.
        return "SpecialActivity{" +
                "ad_link='" + ad_link + '\'' +
                ", ad_share_url='" + ad_share_url + '\'' +
                ", ad_pic_url='" + ad_pic_url + '\'' +
                ", ad_title='" + ad_title + '\'' +
                ", ad_isShare=" + ad_isShare +
                '}';
    }
}
