/*
 * Callback for when a list asks to load more of its items.
 */
package com.taldalin.app.shopkeeper.listener;

public interface OnLoadMoreListener {
	/**
	 * 加载更多
	 */
	void onLoadMore();
}
