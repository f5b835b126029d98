/*
 * Gives the app one entry point that forwards preload, pre-packaging and URL-list requests to two
 * cache manager singletons. It fetches each singleton again on every call, using the stored
 * application context.
 */
package com.raldavik.preload;

import android.content.Context;

import com.raldavik.preload.listener.ForceRefreshNoticeListener;
import com.raldavik.preload.toolbox.PreLoadWebResourceCacheManager;
import com.raldavik.preload.toolbox.PrePackagedWebResourceCacheManager;

import java.util.List;

public class PreloadController {
	private static PreloadController mInstance;
	private Context ctx;

	/**
	 * Synchronized so that concurrent first calls create only one instance. Later calls ignore the
	 * context they pass and return the first instance.
	 */
	public synchronized static PreloadController getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new PreloadController(ctx.getApplicationContext());
		}
		return mInstance;
	}

	private PreloadController(Context ctx) {
		this.ctx = ctx;
	}

	public void preload(ForceRefreshNoticeListener noticeListener) {
		PreLoadWebResourceCacheManager.getInstance(this.ctx).forceRefreshAndPreload(noticeListener);
	}

	/**
	 * Sets the md5 and the config on the manager before calling prePackaged, in that order, so
	 * that the call comes after both values are stored.
	 */
	public void prePackaged(String configMd5, String config) {
		PrePackagedWebResourceCacheManager.getInstance(this.ctx).setConfigMd5(configMd5);
		PrePackagedWebResourceCacheManager.getInstance(this.ctx).setConfig(config);
		PrePackagedWebResourceCacheManager.getInstance(this.ctx).prePackaged();
	}

	public List<String> getUrlListFromConfig() {
		return PreLoadWebResourceCacheManager.getInstance(this.ctx).getUrlListFromConfig();
	}

	public List<String> getNeedLoadFromNetworkUrlList() {
		PreLoadWebResourceCacheManager webResourceCacheManager = PreLoadWebResourceCacheManager.getInstance(ctx);
		return webResourceCacheManager.getNeedLoadFromNetworkUrlList();
	}

}
