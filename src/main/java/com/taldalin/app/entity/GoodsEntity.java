package com.taldalin.app.entity;

import java.io.Serializable;

public class GoodsEntity implements Serializable {
    private String goods_count;
    private String upc_code;
    private String goods_price;
    private String goods_name;
    private String erp_code;
    private String goods_unit;
    private String goods_spec;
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
}
