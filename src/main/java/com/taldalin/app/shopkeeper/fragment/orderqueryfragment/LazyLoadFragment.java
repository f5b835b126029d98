package com.taldalin.app.shopkeeper.fragment.orderqueryfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the order query tabs. The page's layout (setContentView) is inflated at once, but
 * lazyLoad runs only when the page is first shown to the user; when a loaded page is hidden
 * again, stopLoad runs and the next showing loads it anew.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean isInit = false;
    private boolean isLoad = false;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            if (isLoad) {
                return;
            }
            lazyLoad();
            isLoad = true;
        } else if (isLoad) {
            stopLoad();
            isLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLoad) {
            stopLoad();
        }
        isInit = false;
        isLoad = false;
    }

    protected View getContentView() {
        return view;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public abstract int setContentView();

    protected abstract void lazyLoad();

    protected void stopLoad() {
    }
}
