/*
 * One message from a printer scan, carrying the device that was found and a flag that marks the
 * end of the scan.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

/**
 * 扫描打印设备时回传给页面的一条结果，done 为扫描结束。
 */
public class PrintInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private PrintDevice value;
    /**
     * Defaults to false, so a result built without calling setDone counts as mid-scan.
     */
    private boolean done;

    public PrintDevice getValue() {
        return value;
    }

    public void setValue(PrintDevice value) {
        this.value = value;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

}
