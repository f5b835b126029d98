package com.taldalin.base;

import android.support.v4.app.Fragment;

/**
 * Base of the takeout fragments that load lazily: isVisible follows the pager's visibility hint,
 * and each time the fragment becomes visible lazyLoad runs, which loads once the views exist.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();

    protected abstract void initInfo();

    protected abstract void initView();

    protected abstract void initListener();
}
