package com.raldavik.shandiangou.apptrace.check;

import java.io.Serializable;
import java.util.List;

/**
 * 检查列表中一个 spm 的点击统计；type 0 为带 scheme 的页面地址，1 为普通 spm。
 */
public class ItemsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String spm;
    private String referrer;
    private String actType;
    private String desc;
    private int type;
    private int count;
    private List<Id> ids;

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Id> getIds() {
        return ids;
    }

    public void setIds(List<Id> ids) {
        this.ids = ids;
    }

    /**
     * 一个点击 id 及其次数。
     */
    public static class Id implements Serializable {

        private static final long serialVersionUID = 1L;

        private long id;
        private int num;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

}
