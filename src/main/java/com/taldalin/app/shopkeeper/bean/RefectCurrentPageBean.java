/*
 * Wraps one int page value with no range check, so the no-argument constructor leaves it at 0. For
 * a value of 3, toString returns RefectCurrentPageBean{refectPage=3}.
 */
package com.taldalin.app.shopkeeper.bean;

public class RefectCurrentPageBean {
    private int refectPage;
    
    public RefectCurrentPageBean(){
    
    }
    
    public RefectCurrentPageBean(int refectPage) {
        this.refectPage = refectPage;
    }
    
    public int getRefectPage() {
        return refectPage;
    }
    
    public void setRefectPage(int refectPage) {
        this.refectPage = refectPage;
    }
    
    @Override
    public String toString() {
        return "RefectCurrentPageBean{" + "refectPage=" + refectPage + '}';
    }
}
