package com.taldalin.app.shopkeeper.widget;

/**
 * 滑动布局的开关操作
 *
 */
public interface SwipeLayoutInterface {

    //打开
    public void open();

    //关闭
    public void close();

    //获取 当前状态
    public SwipeLayout.Status getCurrentStatus();

}
