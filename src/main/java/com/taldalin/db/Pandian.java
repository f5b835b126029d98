/*
 * Carries one row of the PANDIAN table between SqliteDAO and its callers. Every value except
 * ISPANDIAN is held as a String, just as read from the cursor, so nothing is parsed or checked
 * here. SqliteDAO.findPandianAll builds each instance with the full constructor and fills
 * ISPANDIAN from the ISCHANGE column.
 */
package com.taldalin.db;

public class Pandian {

    /**
     * 盘点单号
     */
    private String Orderno;
    /**
     * 盘点人员
     */
    private String ID;
    /**
     * 商品ProductID
     */
    private String ProductCode;
    /**
     * 条码
     */
    private String CODE2;
    /**
     * 商品名称
     */
    private String NAME;
    /**
     * 规格
     */
    private String SPEC;
    /**
     * 单价
     */
    private String WHSPRC;
    /**
     * 盘点数量
     */
    private String INV;
    /**
     * 审核状态
     */
    private String ISDISP;
    /**
     * 修改状态
     */
    private int ISPANDIAN;


    /**
     * Leaves every String field null and ISPANDIAN at 0; values then come only through the
     * setters.
     */
    public Pandian() {
    }

    public String getSPEC() {
        return SPEC;
    }

    public void setSPEC(String SPEC) {
        this.SPEC = SPEC;
    }

    /**
     * Parameter order differs from field order: the int ISPANDIAN comes ninth and the String
     * isDISP tenth, so positional callers such as findPandianAll must pass the status int before
     * the ISDISP text.
     */
    public Pandian(String orderno, String ID, String productCode, String CODE2, String NAME, String SPEC, String WHSPRC, String INV, int ISPANDIAN, String isDISP) {
        Orderno = orderno;
        this.ID = ID;
        ProductCode = productCode;
        this.CODE2 = CODE2;
        this.NAME = NAME;
        this.SPEC = SPEC;
        this.WHSPRC = WHSPRC;
        this.INV = INV;
        this.ISPANDIAN = ISPANDIAN;
        ISDISP = isDISP;
    }

    public String getISDISP() {
        return ISDISP;
    }

    public void setISDISP(String ISDISP) {
        this.ISDISP = ISDISP;
    }

    /**
     * Holds the value SqliteDAO stores in the ISCHANGE column; there is no ISPANDIAN column.
     */
    public int getISPANDIAN() {
        return ISPANDIAN;
    }

    public void setISPANDIAN(int ISPANDIAN) {
        this.ISPANDIAN = ISPANDIAN;
    }


    public String getOrderno() {
        return Orderno;
    }

    public void setOrderno(String orderno) {
        Orderno = orderno;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getCODE2() {
        return CODE2;
    }

    public void setCODE2(String CODE2) {
        this.CODE2 = CODE2;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getWHSPRC() {
        return WHSPRC;
    }

    public void setWHSPRC(String WHSPRC) {
        this.WHSPRC = WHSPRC;
    }

    public String getINV() {
        return INV;
    }

    public void setINV(String INV) {
        this.INV = INV;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        // Used by findPandianAll's logging; WHSPRC and ISPANDIAN print without quotes while the
        // other values are quoted, and null fields print as null.
        return "Pandian{" +
                "Orderno='" + Orderno + '\'' +
                ", ID='" + ID + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", CODE2='" + CODE2 + '\'' +
                ", NAME='" + NAME + '\'' +
                ", SPEC='" + SPEC + '\'' +
                ", WHSPRC=" + WHSPRC +
                ", INV='" + INV + '\'' +
                ", ISPANDIAN=" + ISPANDIAN +
                ", ISDISP='" + ISDISP + '\'' +
                '}';
    }
}
