/*
 * Reject-reason picker: each of the two reason labels forwards a click to the OnItemClickListener
 * if one is set, and the return label dismisses. Picking a reason does not close the dialog, so
 * the listener must dismiss it if needed.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class RejectReasonDialog extends Dialog {

	private TextView cancel_message;
	private OnItemClickListener listener;

	public RejectReasonDialog(Context context) {
		super(context, R.style.listview_dialog);
		// Touching outside does not close it; the return label is the shown way out.
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reject_reason_dialog_layout);
		findViewById(R.id.reject_reason_low_stock_label).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onLowStockClick();
				}
			}
		});

		findViewById(R.id.reject_reason_other_label).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.onOtherReasonClick();
				}
			}
		});

		findViewById(R.id.return_label).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		public void onLowStockClick();

		public void onOtherReasonClick();
	}
}
