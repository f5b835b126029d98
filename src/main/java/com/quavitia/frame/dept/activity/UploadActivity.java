/*
 * Lets the user pick images and posts them with a fixed save_name field to an upload URL, then
 * shows the server's reply or the failure message in a text view. onCreate opens the picker at
 * once, onActivityResult stores the chosen paths, and upload sends them only once paths exist. A
 * progress dialog that can't be cancelled covers the request until onFinish dismisses it.
 */
package com.quavitia.frame.dept.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.is.activity.ImageSelectorActivity;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.network.HttpCallback;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.Params;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class UploadActivity extends BaseActivity {

	private TextView textView;
	/**
	 * Null until the picker returns RESULT_OK; upload does nothing while it is null.
	 */
	private ArrayList<String> imagePaths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		textView = (TextView) findViewById(R.id.content_text);

		selectFile(null);
	}

	public void selectFile(View view) {

		// Allows up to two images in multiple mode; the three flags are passed as they are.
		ImageSelectorActivity.start(UploadActivity.this,
				2, // 可以选择 2 张图片
				ImageSelectorActivity.MODE_MULTIPLE,
				true,
				true,
				true
		);
	}

	public void upload(View view) throws FileNotFoundException {
		Params params = new Params();
		params.put("save_name", "test");
		// The early return comes before the dialog is shown, so no dialog is left open when
		// nothing was picked.
		if (imagePaths == null) {
			return;
		}
		for (String path : imagePaths) {
			// Every selected path goes into params under the same key, "file".
			params.put("file", new File(path));
		}


		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("上传中");
		// Because back can't cancel it, only onFinish closes it.
		dialog.setCancelable(false);
		dialog.show();

		String url = com.obveria.network.action.BaseAction.serverUrl("http://192.168.1.226/upload/test.do");
		OkHttpUtil.getInstance().post(url, params, new HttpCallback() {
			@Override
			public void onFailure(String msg) {
				textView.setText(msg);
			}

			@Override
			public void onResponse(String response) {
				textView.setText(response);
			}

			@Override
			public void onFinish() {
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Paths are read only when both the result code and the request code match, so data is
		// never read when the picker was cancelled.
		if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
			// 图片路径 可以是多张
			imagePaths = data.getStringArrayListExtra("outputList");
		}
	}
}
