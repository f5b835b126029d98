/*
 * A plain record with a getter and a setter for each field. The time, tagKey and tagValue
 * accessors implement DataPack, and the rest belong to this class alone.
 */
package com.raldavik.shandiangou.apptrace.bean;

/**
 * 类名称：DataPackImpl
 * 类描述：一条埋点数据，对应 apptrace 表的一行（见 DataPackDao）。dev、user、area 为 JSON 字符串。
 */
public class DataPackImpl implements DataPack {

    /**
     * Kept at 1 so that serialized records stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set, unlike the primitive fields, which start at zero.
     */
    private Long id;
    private long time;
    private String ver;
    private String dev;
    private String os;
    private String user;
    private String area;
    private String net;
    private String tagKey;
    private String tagValue;
    /**
     * Starts at 0 when never set, and nothing here limits its range.
     */
    private int priority;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    @Override
    public String getTagKey() {
        return tagKey;
    }

    @Override
    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    @Override
    public String getTagValue() {
        return tagValue;
    }

    @Override
    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
