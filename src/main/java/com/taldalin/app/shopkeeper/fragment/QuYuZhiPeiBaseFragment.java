package com.taldalin.app.shopkeeper.fragment;

import com.taldalin.app.shopkeeper.internet.APIFactory;

/**
 * Base of the tab pages of the regional delivery screen: the same lazy loading as the takeout pages, plus the
 * server client that the pages call.
 */
public abstract class QuYuZhiPeiBaseFragment extends TakeoutBaseFragment {

    public static final APIFactory retrofitUtil = APIFactory.getInstance();
}
