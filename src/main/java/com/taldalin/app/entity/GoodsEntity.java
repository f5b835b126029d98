package com.taldalin.app.entity;

public class GoodsEntity {
    private String Goods_pic_url;
    private String Goods_thumb_url;
    private String Goods_spec;
    private String Goods_unit;
    private String Erp_code;
    private String Goods_name;
    private String Goods_price;
    private String Upc_code;
    private String Goods_count;

    public String getGoods_pic_url() {
        return Goods_pic_url;
    }

    public String getGoods_thumb_url() {
        return Goods_thumb_url;
    }

    public String getGoods_spec() {
        return Goods_spec;
    }

    public String getGoods_unit() {
        return Goods_unit;
    }

    public String getErp_code() {
        return Erp_code;
    }

    public String getGoods_name() {
        return Goods_name;
    }

    public String getGoods_price() {
        return Goods_price;
    }

    public String getUpc_code() {
        return Upc_code;
    }

    public String getGoods_count() {
        return Goods_count;
    }
}
