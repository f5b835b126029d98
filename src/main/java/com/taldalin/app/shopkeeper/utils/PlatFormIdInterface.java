package com.taldalin.app.shopkeeper.utils;

/**
 * Interface fields are implicitly public static final, so IOPAPI is a constant like the others.
 */
public interface PlatFormIdInterface {

    /**
     * 非定时更新请求key
     */
    public static final String WROKAPP = "YOUR_WROKAPP_KEY"; //线上


    /**
     * PDA 定时更新请求key
     */
    public static final String PADAPI = "YOUR_PADAPI_KEY"; //线上

    /**
     * WMS登录请求key
     */
    public static final String BASEURI = "YOUR_BASEURI_KEY";

    /**
     * IOP 登录请求key
     */
        String IOPAPI = "YOUR_IOPAPI_KEY"; //线上


}
