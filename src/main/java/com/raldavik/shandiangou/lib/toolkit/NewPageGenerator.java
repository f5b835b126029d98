/*
 * Launches app screens from URLs. Most methods resolve a relative URL to a full one and open it in
 * the web-page activity, optionally with a referrer and optionally for a result. One method
 * instead maps two fixed scheme URLs from script calls to native activities. The html flag decides
 * whether the new page clears the existing task.
 */
package com.raldavik.shandiangou.lib.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.ShopRangeActivity;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.provider.UrlProvider;

import java.util.Map;

/**
 * Jump to WindVaneActivity page
 */

public class NewPageGenerator {
	
	/**
	 * Expects params to hold "url", plus "callback" for the map screen; a missing callback becomes
	 * the text "null" through String.valueOf. The context is cast to Activity for the transition,
	 * which is applied even when the url matches neither case.
	 */
	public static void startNativePageByJs(Context context, Map<String, Object> params, int requestCode){
		if(params != null && params.containsKey("url")){
			String url = String.valueOf(params.get("url"));
			String callback = String.valueOf(params.get("callback"));
			if(url.equals("shandianbang://go/index")){
				Intent intent = new Intent();
				// Clearing the task leaves the workspace as the only screen, so back does not
				// return to earlier pages.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
						Intent.FLAG_ACTIVITY_NEW_TASK);
		        intent.setClass(context, WorkspaceActivity.class);
		        context.startActivity(intent);
			}else if(url.equals("waimaitong://go/map")){
				Intent intent = new Intent();
		        intent.setClass(context, ShopRangeActivity.class);
		        intent.putExtra("callback", callback);
		        ((Activity)context).startActivityForResult(intent, requestCode);
			}
			((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

    public static void startNewPage(Context context, String url, boolean mIsFromHtml) {
        String mUrl = UrlProvider.getFullUrl(url);

        Intent intent = new Intent();
        intent.setClass(context, WindVaneActivity.class);
        if (mIsFromHtml) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The resolved full URL, not the raw argument, is passed under the entry_url key.
        intent.putExtra("entry_url", mUrl);

        context.startActivity(intent);
    }

    public static void startNewPage(Context context, String url, boolean mIsFromHtml, String referrer) {
        String mUrl = UrlProvider.getFullUrl(url);

        Intent intent = new Intent();
        intent.setClass(context, WindVaneActivity.class);
        if (mIsFromHtml) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("entry_url", mUrl);
        intent.putExtra("referrer", referrer);

        context.startActivity(intent);
    }

    /**
     * Needs an Activity context. No NEW_TASK flag is added here, so the page stays in the caller's
     * task and the result comes back to the caller.
     */
    public static void startNewPageForResult(Context context, String url, boolean mIsFromHtml, int requestId) {
        String mUrl = UrlProvider.getFullUrl(url);

        Intent intent = new Intent();
        intent.setClass(context, WindVaneActivity.class);
        if (mIsFromHtml) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("entry_url", mUrl);

        ((Activity) context).startActivityForResult(intent, requestId);
    }

    public static void startNewPageForResult(Context context, String url, boolean mIsFromHtml, String referrer, int requestId) {
        String mUrl = UrlProvider.getFullUrl(url);

        Intent intent = new Intent();
        intent.setClass(context, WindVaneActivity.class);
        if (mIsFromHtml) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("entry_url", mUrl);
        intent.putExtra("referrer", referrer);

        ((Activity) context).startActivityForResult(intent, requestId);
    }

    public static void goToDetailActivity(Context context, long orderId){
        // For orderId 42 this opens the relative page myj/order/detail/index.html?id=42, which
        // startNewPage resolves to a full URL.
        String url = "myj/order/detail/index.html?id=" + orderId;

        startNewPage(context, url, false);
    }
}
