/*
 * Confirmation popup for accepting an order, whose texts come from the caller: onCreate hands the
 * two message views and the accept button view to the OnItemClickListener to fill, then wires the
 * buttons. Accepting notifies the listener and then dismisses; the other button only dismisses.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class JDAcceptOrderDialog extends Dialog {

	private TextView text_info_1, text_info_2, accept_order;
	private OnItemClickListener onItemClickListener;
	private Context context;

	/**
	 * The listener is required, since onCreate calls it without a null check; touching outside
	 * cancels the dialog without any callback.
	 */
	public JDAcceptOrderDialog(Context context, OnItemClickListener onItemClickListener) {
		super(context, R.style.agree_dialog);
		this.onItemClickListener = onItemClickListener;
		this.context = context;
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_accept_order_dialog_layout);
		text_info_1 = (TextView) findViewById(R.id.text_info_1);
		text_info_2 = (TextView) findViewById(R.id.text_info_2);
		accept_order = (TextView) findViewById(R.id.accept_order);
		onItemClickListener.setMessageInfo_1(text_info_1);
		onItemClickListener.setMessageInfo_2(text_info_2);
		onItemClickListener.setBtnInfo(accept_order);
		findViewById(R.id.no_accept_order).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.accept_order).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClickListener.onAcceptOrderClick();
				dismiss();
			}
		});
	}

	public interface OnItemClickListener {
		public void setMessageInfo_1(TextView tv);

		public void setMessageInfo_2(TextView tv);

		public void setBtnInfo(TextView tv);

		public void onAcceptOrderClick();
	}
}
