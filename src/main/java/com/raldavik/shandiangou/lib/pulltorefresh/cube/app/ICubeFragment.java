package com.raldavik.shandiangou.lib.pulltorefresh.cube.app;

/**
 * Fragment相关接口
 *
 */
public interface ICubeFragment {
    /**
     * 页面从其他页面退入
     * @param data
     */
    public void onBackWithData(Object data);
     
    /**
     * 页面从其他页面退出
     */
    public void onBack();
     
    /**
     * 页面处理返回键
     */
    public boolean processBackPressed();
     
    /**
     * 切入当前页面
     * @param data
     */
    public void onEnter(Object data);
     
    /**
     * 离开当前页面
     */
    public void onLeave();
}
