/*
 * Plain data holder for one goods item: name, unit, spec, price, count, two codes and two picture
 * URLs, each kept as text with a getter and setter. Because it is Serializable, it can be passed
 * between screens as an Intent or Bundle extra.
 */
package com.taldalin.app.entity;

import java.io.Serializable;

public class GoodsEntity implements Serializable {
    /**
     * Count and price are strings, so callers parse them and must handle null or non-numeric text
     * themselves.
     */
    private String goods_count;
    private String upc_code;
    private String goods_price;
    private String goods_name;
    private String erp_code;
    private String goods_unit;
    private String goods_spec;
    /**
     * A thumbnail address and a picture address are stored separately; either is null until it is
     * set.
     */
    private String goods_thumb_url;
    private String goods_pic_url;

    public String getGoods_count() {
        return goods_count;
    }

    public String getUpc_code() {
        return upc_code;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getErp_code() {
        return erp_code;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public String getGoods_thumb_url() {
        return goods_thumb_url;
    }

    public String getGoods_pic_url() {
        return goods_pic_url;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public void setUpc_code(String upc_code) {
        this.upc_code = upc_code;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setErp_code(String erp_code) {
        this.erp_code = erp_code;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public void setGoods_thumb_url(String goods_thumb_url) {
        this.goods_thumb_url = goods_thumb_url;
    }

    public void setGoods_pic_url(String goods_pic_url) {
        this.goods_pic_url = goods_pic_url;
    }
}
