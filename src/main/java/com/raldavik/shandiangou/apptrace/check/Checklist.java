package com.raldavik.shandiangou.apptrace.check;

import java.io.Serializable;
import java.util.List;

/**
 * 点击检查列表：统计时间窗、设备信息与各 spm 的点击项。
 */
public class Checklist implements Serializable {

    private static final long serialVersionUID = 1L;

    private long sTime;
    private long eTime;
    private String os;
    private String ver;
    private String udid;
    private List<ItemsBean> items;

    public long getsTime() {
        return sTime;
    }

    public void setsTime(long sTime) {
        this.sTime = sTime;
    }

    public long geteTime() {
        return eTime;
    }

    public void seteTime(long eTime) {
        this.eTime = eTime;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

}
