package com.raldavik.shandiangou.lib.pulltorefresh.cube.app;

/**
 * Fragment参数
 *
 */
public class FragmentParam {
    // 切入页面类型
    public Class<?> cls;
    
    // 传递数据
    public Object data;
}
