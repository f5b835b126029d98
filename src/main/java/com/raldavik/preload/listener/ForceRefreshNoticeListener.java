/*
 * PreloadController.preload hands this to the manager, which reports a boolean on it.
 */
package com.raldavik.preload.listener;

/**
 * 通知是否需要强制刷新
 */
public interface ForceRefreshNoticeListener {
	public void needForceRefresh(boolean needForceRefresh);
}
