/*
 * Holds one navigation entry: id, sort order, name, URL and two icon strings. The icons are kept
 * as Base64 text and turned into a Bitmap on every getter call. Each call decodes the text again
 * and returns a new object.
 */
package com.quavitia.frame.dept.myj;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 底部导航的一项（GetNavInfoApi 的返回）：名称、地址、排序，以及选中 / 未选中图标（Base64 图片）。
 */
public class NavBean {

    private int id;
    private int sort;
    private String navName;
    private String navUrl;
    private String img;
    private String disImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public String getNavUrl() {
        return navUrl;
    }

    public void setNavUrl(String navUrl) {
        this.navUrl = navUrl;
    }

    /**
     * 选中图标；没有或解不出时为 null。
     */
    public Bitmap getImg() {
        return decode(img);
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 未选中图标；没有或解不出时为 null。
     */
    public Bitmap getDisImg() {
        return decode(disImg);
    }

    public void setDisImg(String disImg) {
        this.disImg = disImg;
    }

    /**
     * Returns null for null or empty text, for text that is not valid Base64, and when the decoded
     * bytes are not an image BitmapFactory can read.
     */
    private static Bitmap decode(String base64) {
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
