/*
 * Wraps one int flag with no checks. The no-argument constructor leaves it at 0, and the meaning
 * of each value is decided by the code that reads it.
 */
package com.taldalin.app.shopkeeper.bean;

public  class RefreshBean {
    private int refreshFlag;
    
    public RefreshBean(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }
    
    public RefreshBean() {
    }
    
    public int getRefreshFlag() {
        return refreshFlag;
    }
    
    public void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }
}
