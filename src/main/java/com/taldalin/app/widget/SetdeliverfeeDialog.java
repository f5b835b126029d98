/*
 * Shows a dialog with one text field for a delivery fee and passes the entered text to the
 * caller's OnItemClickListener when the save button is pressed. Unlike the phone dialog it has no
 * prefilled value, and both buttons close it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylanix.takeout.merchant.R;

/**
 * 配送费dialog
 *
 */
public class SetdeliverfeeDialog extends Dialog{
	private OnItemClickListener onItemClickListener;
	private Context context;

	private Button cancel_change_btn;
	private Button saved_change_btn;
	private EditText get_shop_phone_edit;
	 
	public SetdeliverfeeDialog(Context context,OnItemClickListener onItemClickListener) {
		super(context, R.style.set_takeout_phone_dialog);
		this.onItemClickListener=onItemClickListener;
		this.context=context;
		// Touches outside the window do not close it, so an accidental tap cannot throw away a
		// typed fee.
		setCanceledOnTouchOutside(false);
	}
	
	public interface OnItemClickListener{
		/**
		 * 设置配送费
		 * @param feeText
		 */
		void onSaveDeliverfeeClick(String feeText);
		
	}
	
	@Override				
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_deliver_fee_dialog);
		cancel_change_btn=(Button) findViewById(R.id.cancel_change_btn);
		saved_change_btn=(Button) findViewById(R.id.saved_change_btn);
		get_shop_phone_edit=(EditText) findViewById(R.id.get_shop_phone_edit);
		cancel_change_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		saved_change_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text is passed as is, so any parsing or range check of the fee is
				// left to the listener. The dialog closes right after the callback returns.
				onItemClickListener.onSaveDeliverfeeClick(get_shop_phone_edit.getText().toString().trim());
				dismiss();
			}
		});
		
	}
 

}
