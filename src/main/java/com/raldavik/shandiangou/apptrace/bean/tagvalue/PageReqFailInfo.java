/*
 * Serializable holder for a failed page request: pTag, delay and errCode, all stored as strings
 * with plain accessors and no validation.
 */
package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**  
 * 类名称：PageReqFailInfo
 * 类描述：页面请求失败信息
 *  */
public class PageReqFailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pTag;
    private String delay;

    /**
     * Kept as a string, so both numeric and textual codes fit; null until set.
     */
    private String errCode;

    public String getpTag() {
        return pTag;
    }

    public void setpTag(String pTag) {
        this.pTag = pTag;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
