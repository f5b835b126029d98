/*
 * Supplies one shared instance of a fragment that inflates to_waitorderfragment_layout and runs
 * its setup hooks a single time, once the view is built and the base class reports it visible.
 * Destroying the view clears it and the prepared flag, but not the loaded-once flag.
 */
package com.taldalin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;

/**
 * 商店下架
 */
public class ShopSellStopCommodity extends BaseFragment {
	private boolean isPrepared; // 是否已经初始化好
	private boolean mHasLoadedOnce; // 一个Fragment中只能被加载一次完成这些数据的加载工作
	private View container;

	/**
	 * Double-checked locking on the static field below; the field is never reset here, so all
	 * callers share one fragment.
	 */
	public static ShopSellStopCommodity getInstance() {
		if (shopsellstopcommodity == null) {
			synchronized (ShopSellStopCommodity.class) {
				if (shopsellstopcommodity == null) {
					shopsellstopcommodity = new ShopSellStopCommodity();
				}
			}
		}
		return shopsellstopcommodity;
	}

	private static ShopSellStopCommodity shopsellstopcommodity = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.container = inflater.inflate(R.layout.to_waitorderfragment_layout,
				container, false);
		isPrepared = true;
		initView();
		// Runs setup now only if the fragment is already visible; otherwise a later lazyLoad call
		// has to trigger it.
		lazyLoad();
		ViewGroup parent = (ViewGroup) this.container.getParent();
		if (parent != null) {
			parent.removeView(this.container);
		}
		return this.container;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing isPrepared and dropping the view keep lazyLoad idle until onCreateView runs
		// again, and stop the shared instance from holding the old Activity's views.
		isPrepared = false;
		this.container = null;
	}

	@Override
	protected void lazyLoad() {
		// Because mHasLoadedOnce is never reset, setup runs at most once per instance, even across
		// recreated views.
		if (isPrepared && isVisible && !mHasLoadedOnce) {
			initInfo();
			initListener();
			mHasLoadedOnce = true;
		}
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
