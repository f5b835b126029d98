/*
 * Carries two strings and two int identifiers together as one value. The only constructor assigns
 * all four at once, and setters can replace each afterwards.
 */
package com.taldalin.app.shopkeeper.bean;

public class EventBusDTUploadImg {
    private String dTnumber;
    private String dTmonth;
    private int ID;

    /**
     * CheckPicId is declared below this constructor, yet assigning it here compiles because a Java
     * field is in scope throughout its class body.
     */
    public EventBusDTUploadImg(String dTnumber, String dTmonth, int ID, int checkPicId) {
        this.dTnumber = dTnumber;
        this.dTmonth = dTmonth;
        this.ID = ID;
        CheckPicId = checkPicId;
    }

    private int CheckPicId;

    public int getCheckPicId() {
        return CheckPicId;
    }

    public void setCheckPicId(int checkPicId) {
        CheckPicId = checkPicId;
    }

    public int getID() {

        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getdTnumber() {
        return dTnumber;
    }

    public void setdTnumber(String dTnumber) {
        this.dTnumber = dTnumber;
    }

    public String getdTmonth() {
        return dTmonth;
    }

    public void setdTmonth(String dTmonth) {
        this.dTmonth = dTmonth;
    }


}
