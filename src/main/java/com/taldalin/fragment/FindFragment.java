/*
 * Fragment kept as one shared instance that inflates its layout once for each view and runs its
 * setup lazily. initInfo and initListener run only after the view exists and the fragment is
 * visible, and only once for the instance. initView, initInfo and initListener are empty here, so
 * the lazy step only sets the loaded flag.
 */
package com.taldalin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;

public class FindFragment extends BaseFragment {
	private static FindFragment findFragment = null;
	private boolean isPrepared;
	private boolean mHasLoadedOnce;
	private View container;

	public static FindFragment getInstance() {
		if (findFragment == null) {
			synchronized (FindFragment.class) {
				if (findFragment == null) {
					findFragment = new FindFragment();
				}
			}
		}
		return findFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.container = inflater.inflate(R.layout.activity_forget_pwd,
				container, false);
		isPrepared = true;
		initView();
		lazyLoad();
		// Detaches the view from any parent before returning it, so the returned view has no
		// parent when the framework attaches it.
		ViewGroup parent = (ViewGroup) this.container.getParent();
		if (parent != null) {
			parent.removeView(this.container);
		}
		return this.container;
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		initInfo();
		initListener();
		mHasLoadedOnce = true;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initInfo() {

	}

	@Override
	protected void initListener() {

	}
}
