package com.taldalin.app.shopkeeper.entity;

/**
 * Stores a product name, a product code and a small picture URL, all strings with a getter and
 * setter each. The class has only the implicit constructor, so a new instance starts with all
 * three null.
 */
public class Products {

    private String ProductName;
    private String ProductCode;
    private String SmallPicUrl;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getSmallPicUrl() {
        return SmallPicUrl;
    }

    public void setSmallPicUrl(String SmallPicUrl) {
        this.SmallPicUrl = SmallPicUrl;
    }
}
