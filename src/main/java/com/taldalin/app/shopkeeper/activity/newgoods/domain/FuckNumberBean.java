/*
 * Pairs a quantity with a product code, both as strings; the constructors and setters store values
 * as given with no parsing, so the quantity stays text even though the row classes in this package
 * hold BaoHuoNum as an int.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

public class FuckNumberBean {

    /**
     * 保货数量
     */
    private String baoHuoNumber;
    private String productCode;//产品编码

    public FuckNumberBean(){}

    public FuckNumberBean(String baoHuoNumber, String productCode) {
        this.baoHuoNumber = baoHuoNumber;
        this.productCode = productCode;
    }

    public String getBaoHuoNumber() {
        return baoHuoNumber;
    }

    public void setBaoHuoNumber(String baoHuoNumber) {
        this.baoHuoNumber = baoHuoNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
