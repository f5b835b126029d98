/*
 * A Fragment base that hands view creation to the abstract createView. It gives onBackWithData,
 * onBack, onEnter and onLeave empty bodies, so subclasses override only the callbacks they need.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.mints.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavik.shandiangou.lib.pulltorefresh.cube.app.ICubeFragment;

/**
 * Base fragment of the web pages: subclasses build their view in createView.
 */
public abstract class TitleBaseFragment extends Fragment implements ICubeFragment {

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onBackWithData(Object data) {
    }

    @Override
    public void onBack() {
    }

    @Override
    public boolean processBackPressed() {
        // Returning false reports the back press as not consumed here, so it is left to the
        // caller.
        return false;
    }

    @Override
    public void onEnter(Object data) {
    }

    @Override
    public void onLeave() {
    }
}
