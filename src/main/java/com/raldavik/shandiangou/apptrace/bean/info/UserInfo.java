package com.raldavik.shandiangou.apptrace.bean.info;

import java.io.Serializable;

/**
 * 用户信息：手机号。
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
