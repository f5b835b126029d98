/*
 * Holds the delivery details of an order: the delivering platform, the courier's name and phone,
 * and the pickup and delivery times, all as strings. It is Serializable so it can be stored inside
 * a serialized OrderEntity, and getDeliverFromName turns the raw platform field into a display
 * label.
 */
package com.taldalin.app.entity;

import java.io.Serializable;

/**
 *  配送信息实体类
 */

public class DeliverInfoEntity implements Serializable {

    /**
     * A fixed serial version lets stored instances deserialize after a rebuild, but only while the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 6410680080949564622L;
    private String deliver_form;//配送平台
    private String courier_name;//配送员姓名
    private String courier_mobile;//配送员电话
    private String take_time;//取货时间
    private String deliver_time;//送达时间

    public String getDeliver_form() {
        return deliver_form;
    }

    public void setDeliver_form(String deliver_form) {
        this.deliver_form = deliver_form;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }

    public String getCourier_mobile() {
        return courier_mobile;
    }

    public void setCourier_mobile(String courier_mobile) {
        this.courier_mobile = courier_mobile;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    /**
     * Compares the trimmed platform field against four known platform names and, on a match,
     * returns that name. Any other value, including an empty string, gives the fallback label.
     * deliver_form must be set first, because trim() is called on it directly and a null throws
     * NullPointerException.
     */
    public String getDeliverFromName() {
        String name = "无";
        if (deliver_form.trim().equals("美团"))
            name = "美团";
        else if (deliver_form.trim().equals("饿了么"))
            name = "饿了么";
        else if (deliver_form.trim().equals("京东"))
            name = "京东";
        else if (deliver_form.trim().equals("百度"))
            name = "百度";
        return name;
    }

    @Override
    public String toString() {
        return "DeliverInfoEntity{" +
                "deliver_form='" + deliver_form + '\'' +
                ", courier_name='" + courier_name + '\'' +
                ", courier_mobile='" + courier_mobile + '\'' +
                ", take_time=" + take_time +
                ", deliver_time=" + deliver_time +
                '}';
    }
}
