/*
 * Declares setup hooks for info, views and listeners. No call order is set here.
 */
package com.taldalin.app.manager;

public interface BaseFuntion {

    public void initInfo();

    public void initView();

    public void initLister();

}
