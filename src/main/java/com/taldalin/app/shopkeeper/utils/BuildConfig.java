package com.taldalin.app.shopkeeper.utils;

public class BuildConfig {
    public static Boolean DEBUG = true;//调试模式


}
