/*
 * Bundles product and request details into one object whose filled fields depend on which
 * constructor builds it. The overloads read the third and fourth String arguments differently:
 * some store them as ID and BaoHuoModule, others as Number and ProductCode. Fields a constructor
 * skips stay null or 0. WRH and Label are filled only through their setters.
 */
package com.taldalin.app.shopkeeper.bean;

public class EventBusGetRecord {
    private String type;
    private String Number;
    private String ProductNameS;
    private String ProductCode;

    private String BaoHuoModule;
    private String ID;

    private String BaoHuoType;
    private int SourceSystem;

    public int getSourceSystem() {
        return SourceSystem;
    }

    public void setSourceSystem(int sourceSystem) {
        SourceSystem = sourceSystem;
    }

    public String getWRH() {
        return WRH;
    }

    public void setWRH(String WRH) {
        this.WRH = WRH;
    }

    private String WRH;
    private String Label;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getBaoHuoType() {

        return BaoHuoType;
    }

    public void setBaoHuoType(String baoHuoType) {
        BaoHuoType = baoHuoType;
    }

    public String getID() {

        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBaoHuoModule() {
        return BaoHuoModule;
    }

    public void setBaoHuoModule(String baoHuoModule) {
        BaoHuoModule = baoHuoModule;
    }

    public String getProductNameS() {
        return ProductNameS;
    }

    public void setProductNameS(String productNameS) {
        ProductNameS = productNameS;
    }

    /**
     * Stores the third argument as ID and the fourth as BaoHuoModule. Number, ProductCode and
     * BaoHuoType stay null and SourceSystem stays 0.
     */
    public EventBusGetRecord(String type, String productNameS, String ID, String BaoHuoModule, int i) {
        this.type = type;
        this.ID = ID;
        ProductNameS = productNameS;
        this.BaoHuoModule = BaoHuoModule;
    }

    /**
     * Uses the same field mapping as the five-argument form above, adding SourceSystem.
     */
    public EventBusGetRecord(String type, String productNameS, String ID, String BaoHuoModule,int sourceSystem, int i) {
        this.type = type;
        this.ID = ID;
        ProductNameS = productNameS;
        this.BaoHuoModule = BaoHuoModule;
        this.SourceSystem=sourceSystem;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * Here the third argument lands in Number and the fourth in ProductCode, the opposite reading
     * of the ID-based overloads. For example, new EventBusGetRecord(t, n, "7", "001") sets Number
     * to "7" while ID stays null.
     */
    public EventBusGetRecord(String type, String productNameS, String number, String productCode) {
        this.type = type;

        Number = number;
        ProductNameS = productNameS;
        ProductCode = productCode;
    }

    /**
     * Extends the four-argument form with BaoHuoModule. The next overload adds BaoHuoType as well.
     */
    public EventBusGetRecord(String type, String productNameS, String number, String productCode, String baoHuoModule) {
        this.type = type;

        Number = number;
        ProductNameS = productNameS;
        ProductCode = productCode;
        BaoHuoModule = baoHuoModule;
    }

    public EventBusGetRecord(String type, String productNameS, String number, String productCode, String baoHuoModule, String baoHuoType) {
        this.type = type;

        Number = number;
        ProductNameS = productNameS;
        ProductCode = productCode;
        BaoHuoModule = baoHuoModule;
        BaoHuoType = baoHuoType;

    }

    /**
     * Leaves every field null or 0, for filling through setters.
     */
    public EventBusGetRecord() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }


}
