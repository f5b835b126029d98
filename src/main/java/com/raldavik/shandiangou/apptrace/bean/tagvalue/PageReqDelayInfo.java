/*
 * Serializable holder for one page request's delay record: a pTag string, a delay kept as a string
 * and an int flag, each with a plain accessor.
 */
package com.raldavik.shandiangou.apptrace.bean.tagvalue;

import java.io.Serializable;

/**  
 * 类名称：PageReqDelayInfo
 * 类描述：页面请求延时数据
 *  */
public class PageReqDelayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pTag;
    private String delay;

    /**
     * Defaults to 0 until set; this class gives the value no meaning.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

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
}
