package com.taldalin.app.shopkeeper.entity;

/**
 * Read-only product record with name, barcode, product code and picture URL strings plus an int
 * quantity; with no setters, unset strings are null and Qty is zero.
 */
public class KeepGoodEntity {
    private String ProductName;
    private int Qty;
    private String BarCode;
    private String ProductCode;
    private String SmallPicUrl;

    public String getProductName() {
        return ProductName;
    }

    public int getQty() {
        return Qty;
    }

    public String getBarCode() {
        return BarCode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getSmallPicUrl() {
        return SmallPicUrl;
    }
}
