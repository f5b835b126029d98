/*
 * Popup that shows one goods item's picture with its name, price, size and two codes, loading the
 * picture through Universal Image Loader. The constructor inflates the layout and finds every view
 * at once, so loadUrl can be called right after construction, before show. loadUrl fills the
 * labels and starts the image load, toggling a progress bar from the loader callbacks; tapping the
 * image or the close icon dismisses.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ImageLoaderUtil;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class GoodsDishDetailDialog extends Dialog {

	private ImageView dish_detail_webview, dish_detail_close_img;
	private TextView goods_name, goods_price, goods_size, upc_code, erp_code;
	private Context context;
	private ProgressBar dish_detail_progress;
	private ImageLoader loader = null;
	private DisplayImageOptions options = null;

	public GoodsDishDetailDialog(Context context) {
		super(context, R.style.agree_dialog);
		setCanceledOnTouchOutside(true);
		this.context = context;
		loader = ImageLoader.getInstance();
		options = ImageLoaderUtil.getOptions();
		setContentView(R.layout.image_dialog_dish_detail);
		// Replaces the calling thread's StrictMode policy with one that permits everything; the
		// change covers that whole thread, not just this dialog, and stays after it closes.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);

		}
		initView();
		InitLis();
	}

	private void initView() {
		dish_detail_webview = (ImageView) findViewById(R.id.dish_detail_webview);
		dish_detail_close_img = (ImageView) findViewById(R.id.dish_detail_close_img);
		dish_detail_progress = (ProgressBar) findViewById(R.id.dish_detail_progress);
		goods_name = (TextView) findViewById(R.id.goods_name);
		goods_price = (TextView) findViewById(R.id.goods_price);
		goods_size = (TextView) findViewById(R.id.goods_size);
		upc_code = (TextView) findViewById(R.id.upc_code);
		erp_code = (TextView) findViewById(R.id.erp_code);
	}

	public void loadUrl(String url, String erp_code, String goods_name,
			String goods_price, String goods_size, String upc_code) {
		// Each label is a fixed prefix plus the argument as given, so a null argument shows up as
		// the text null.
		this.goods_name.setText("商品名：" + goods_name);
		this.goods_price.setText("¥" + goods_price);
		this.goods_size.setText("规格：" + goods_size);
		this.upc_code.setText("国际码：" + upc_code);
		this.erp_code.setText("八位码：" + erp_code);
		// The progress bar appears when loading starts and is hidden on completion, failure and
		// cancellation alike, so it never stays visible after the load ends.
		loader.displayImage(url, dish_detail_webview, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				dish_detail_progress.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				dish_detail_progress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				dish_detail_progress.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				dish_detail_progress.setVisibility(View.GONE);
			}
		});
	}

	private void InitLis() {
		dish_detail_close_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		dish_detail_webview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
