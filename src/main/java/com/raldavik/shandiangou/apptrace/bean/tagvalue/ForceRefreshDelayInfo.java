package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**
 * 强刷耗时。
 */
public class ForceRefreshDelayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String delay;
    private String flag;

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
