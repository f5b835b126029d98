/*
 * Popup showing a user name, a user phone and a shop phone, all filled in by the
 * OnItemClickListener given to the constructor; onCreate passes the three text views to it and
 * wires one view to dismiss.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class JDNoAcceptOrderDialog extends Dialog {

	private TextView jd_user_name_label, jd_user_numberphone_label, jd_baseshop_numberphone_label, no_accept_order_label;
	private OnItemClickListener onItemClickListener;
	private Context context;

	/**
	 * The listener must not be null because onCreate calls it directly; touching outside cancels
	 * the dialog.
	 */
	public JDNoAcceptOrderDialog(Context context, OnItemClickListener onItemClickListener) {
		super(context, R.style.agree_dialog);
		this.onItemClickListener = onItemClickListener;
		this.context = context;
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_no_accept_order_dialog_layout);
		jd_user_name_label = (TextView) findViewById(R.id.jd_user_name_label);
		jd_user_numberphone_label = (TextView) findViewById(R.id.jd_user_numberphone_label);
		jd_baseshop_numberphone_label = (TextView) findViewById(R.id.jd_baseshop_numberphone_label);
		onItemClickListener.setUserNameInfo(jd_user_name_label);
		onItemClickListener.setUserPhoneInfo(jd_user_numberphone_label);
		onItemClickListener.setJDPhoneInfo(jd_baseshop_numberphone_label);
		// This view only closes the dialog; no listener method is told about it.
		findViewById(R.id.no_accept_order_label).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public interface OnItemClickListener {
		public void setUserNameInfo(TextView tv);

		public void setUserPhoneInfo(TextView tv);

		public void setJDPhoneInfo(TextView tv);
	}
}
