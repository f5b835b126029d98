package com.obveria.network.entity;

/**
 * Reply of the legacy takeout service: {"code":0,"message":"...","obj":...}; obj is kept as JSON
 * text for FastJsonUtils.
 */
public class BaseJsonEntity {

    private int code;
    private String message;
    private String obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
