/*
 * Asks for a starting price in one text field and returns it through OnItemClickListener; cancel
 * only dismisses, save passes the text and dismisses.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylanix.takeout.merchant.R;

public class SetStartPriceDialog extends Dialog {

	private EditText get_shop_phone_edit;
	private Button  cancel_change_btn, saved_change_btn;
	private OnItemClickListener onItemClickListener;
	private Context context;

	/**
	 * The listener is required because the save handler calls it without a null check; touches
	 * outside are ignored.
	 */
	public SetStartPriceDialog(Context context, OnItemClickListener onItemClickListener) {
		super(context, R.style.set_takeout_phone_dialog);
		this.onItemClickListener = onItemClickListener;
		this.context = context;
		setCanceledOnTouchOutside(false);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_start_price_dialog);
		cancel_change_btn = (Button) findViewById(R.id.cancel_change_btn);
		saved_change_btn = (Button) findViewById(R.id.saved_change_btn);
		get_shop_phone_edit = (EditText) findViewById(R.id.get_shop_phone_edit);
		cancel_change_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		saved_change_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is trimmed but not parsed or checked, so an empty or non-numeric entry
				// reaches the listener as is; the listener runs before dismiss.
				onItemClickListener.onSaveStartPriceClick(get_shop_phone_edit.getText().toString().trim());
				dismiss();
			}
		});
	}

	public interface OnItemClickListener {
		public void onSaveStartPriceClick(String priceText);
	}
}
