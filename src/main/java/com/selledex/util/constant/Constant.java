package com.selledex.util.constant;

/**
 * 通用常量
 */
public class Constant {

    /**
     * sp key
     */
    public static final String GESTURE_PASSWORD = "GesturePassword"; //手势密码
}
