/*
 * Holds the record count at which an insert component reports its cache as exceeded.
 */
package com.raldavik.shandiangou.apptrace.insert;

public class InsertStrategyParam {
    private int criticalCount;

    public int getCriticalCount() {
        return criticalCount;
    }

    public void setCriticalCount(int criticalCount) {
        this.criticalCount = criticalCount;
    }
}
