package com.raldavik.shandiangou.apptrace.cache;

/**  
 * 类名称：StatusCode
 * 类描述：提供给回调函数 write/read 的枚举值
 *  */
public enum StatusCode {

    /**  缓存成功    */
    SUCCESS,
    /**   缓存失败    */
    FAILED
}
