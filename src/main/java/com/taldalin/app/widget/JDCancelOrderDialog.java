/*
 * Popup showing a user name and phone that the caller fills in: the listener given to
 * setJdCancelOrderClickListener receives both text views in onCreate, and the return button
 * dismisses.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class JDCancelOrderDialog extends Dialog {
	
	private TextView jd_return_btn, jd_user_name, jd_user_numberphone;
	private JDcancel_OnItemClickListener listener;

	public JDCancelOrderDialog(Context context) {
		super(context, R.style.listview_dialog);
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_cancelorderdialog);

		// 用户名
		jd_user_name = (TextView) findViewById(R.id.jd_user_name);
		// 收货人电话
		jd_user_numberphone = (TextView) findViewById(R.id.jd_user_numberphone);
		// The listener must be set before the dialog is first shown, since these calls have no
		// null check; they run once here to fill the views, not on a click.
		listener.onJDUserNameClick(jd_user_name);
		listener.onJDUserPhoneClick(jd_user_numberphone);

		findViewById(R.id.jd_return_btn)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
	}

	/**
	 * 对话框动作
	 * 
	 * @param listener
	 */
	public void setJdCancelOrderClickListener(JDcancel_OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface JDcancel_OnItemClickListener {
		public void onJDUserNameClick(TextView tv);

		public void onJDUserPhoneClick(TextView tv);
	}
}
