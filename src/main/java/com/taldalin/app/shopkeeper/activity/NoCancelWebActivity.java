/*
 * Shows a web page whose address comes from the launching Intent's "url" extra, after replacing
 * marker substrings in it with the current shop's ID, name, phone and hash tokens. onCreate
 * inflates the layout, initView binds the toolbar and WebView, then initWebView rewrites the URL,
 * sets up the WebView and loads it. The back key steps back through page history before closing,
 * while the toolbar back button closes at once. mShopName, mPhone, bridge and
 * enableRemoteDebugging are inherited from BaseWebViewActivity.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.obveria.network.utils.MD5Utils;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoCancelWebActivity extends BaseWebViewActivity {


	public  FrameLayout mBack;
	public  WebView mWebView;

	protected String mUrl;

	private TextView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_cancel_web);

		// initView must run first, because initWebView uses mWebView and mTitle, which are only
		// bound here.
		initView();
		initWebView();
	}

	private void initView() {
		mTitle= (TextView) findViewById(R.id.toolbar_title);
		mBack = (FrameLayout) findViewById(R.id.comeback_img);
		mWebView = (WebView) findViewById(R.id.webView);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Compatibility mode lets an HTTPS page load some plain-HTTP subresources; the setting
		// exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initWebView() {
		mUrl = getIntent().getStringExtra("url");
		// getShopId is called on this result below without a null check, so a current shop must
		// already be set.
		ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        Date date =new Date(System.currentTimeMillis());
        // The 24-hour "yyyyMMddHH" pattern uses the device time zone, so the token built from it
        // changes every hour.
        SimpleDateFormat hourFormat=new SimpleDateFormat("yyyyMMddHH");
        String hour=hourFormat.format(date);
		// 按小时和门店号加盐生成验证 token
		String saltedKey="KEY_PREFIX_PLACEHOLDER"+hour+shopInfo.getShopId()+"KEY_SUFFIX_PLACEHOLDER";
		String get32MD5Str = Utils.get32MD5Str(saltedKey);
		String groupPlayerId = "";
		if (mUrl!=null) {
			// Order matters: this branch puts the shop ID into "WeiXinId" and "userId" first, so
			// the later checks for those markers find nothing left to replace.
			if (mUrl.contains("便民验证tken")) {
				mUrl = mUrl.replace("便民验证tken", get32MD5Str);
				mUrl = mUrl.replace("WeiXinId", shopInfo.getShopId());
				mUrl = mUrl.replace("userId", shopInfo.getShopId());
			}
			if (mUrl.contains("WeiXinId")) {

				try {
					mUrl = mUrl.replace("WeiXinId", groupPlayerId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// replace swaps every occurrence and is case-sensitive, so "UserId" and "userId" are
			// separate markers.
			if (mUrl.contains("ShopId")) {
				mUrl = mUrl.replace("ShopId", shopInfo.getShopId());
			}
			if (mUrl.contains("UserId")) {
				mUrl = mUrl.replace("UserId", "" + groupPlayerId);
			}
			if (mUrl.contains("userId")) {
				mUrl = mUrl.replace("userId", "" + groupPlayerId);
			}
			if (mUrl.contains("StoreName")) {
				mUrl = mUrl.replace("StoreName", mShopName);
			}
			if (mUrl.contains("usermobile")) {
				mUrl = mUrl.replace("usermobile", mPhone);
			}

			if (mUrl.contains("kewy")) {
				// For a date string yyyyMMdd and phone P, the hash input is "yyyyMMddP", so this
				// token changes daily.
				String stringDate = DateUtil.stringDateUtil("yyyy-MM-dd").replaceAll("-", "");
				stringDate = stringDate + mPhone;
				mUrl = mUrl.replace("kewy", MD5Utils.getMd5(stringDate));

			}
		}

		String mUrl2 = mUrl;
		boolean javaScriptEnabled = mWebView.getSettings().getJavaScriptEnabled();
		// The chrome client copies each page title into the toolbar; the null check covers a
		// layout without a title view.
		mWebView.setWebChromeClient(new InjectedChromeClient(this, bridge) {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (mTitle!=null){
					mTitle.setText(title);
				}

			}
		});
		WebViewClient client = new WebViewClient();
		mWebView.setWebViewClient( client );
		WebSettings settings = mWebView.getSettings();
		// JavaScript is switched on here whatever the earlier read of the setting returned.
		settings.setJavaScriptEnabled(true);  //设置使用够执行JS脚本  

		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(false);
		settings.setUseWideViewPort(false);

		settings.setAllowFileAccess(true);
		//运用H5本地存储数据，
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);

		settings.setDomStorageEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);

		// Pages skip the HTTP cache, while app cache and database storage still use the app's
		// cache directory, set below.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);

		String appCaceDir = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();
		settings.setAppCachePath(appCaceDir);
		settings.setGeolocationDatabasePath(appCaceDir);

		// With no "url" extra, nothing is loaded and the WebView stays blank.
		if (mUrl!=null) {
			mWebView.loadUrl(mUrl);
		}
		// The remote debugging setting exists only from KitKat onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			enableRemoteDebugging();
		}
		
	}

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
