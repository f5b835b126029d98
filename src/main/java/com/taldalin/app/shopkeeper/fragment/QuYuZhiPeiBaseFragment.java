package com.taldalin.app.shopkeeper.fragment;

import android.support.v4.app.Fragment;

import com.taldalin.app.shopkeeper.internet.APIFactory;

/**
 * Base of the tab pages of the regional delivery screen. The pager reports which page the user sees; a page loads its
 * data in lazyLoad, which it calls itself once its views are made and which runs again each time
 * the page becomes visible. The page checks isVisible there and loads only once.
 */
public abstract class QuYuZhiPeiBaseFragment extends Fragment {

    public static final APIFactory retrofitUtil = APIFactory.getInstance();

    /** Whether the pager currently shows this page. */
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
}
