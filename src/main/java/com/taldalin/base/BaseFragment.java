package com.taldalin.base;

import com.taldalin.app.shopkeeper.fragment.TakeoutBaseFragment;

/**
 * Base of the takeout fragments that load lazily: isVisible follows the pager's visibility hint,
 * and each time the fragment becomes visible lazyLoad runs, which loads once the views exist
 * (as in TakeoutBaseFragment); these fragments also set up their data, views and listeners.
 */
public abstract class BaseFragment extends TakeoutBaseFragment {

    protected abstract void initInfo();

    protected abstract void initView();

    protected abstract void initListener();
}
