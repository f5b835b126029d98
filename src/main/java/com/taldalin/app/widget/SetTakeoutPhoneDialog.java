/*
 * Shows a small dialog that lets the user edit the shop's contact number and hands the edited text
 * back to the caller. The field is prefilled from the shop record held in application storage. The
 * save button passes the trimmed text to the OnItemClickListener and then closes the dialog, which
 * stores nothing itself.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldalin.app.entity.ShopEntity;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

public class SetTakeoutPhoneDialog extends Dialog{
	private OnItemClickListener onItemClickListener;
	private Context context;
	
	private Button cancel_change_btn;
	private Button saved_change_btn;
	private EditText get_shop_phone_edit;
	private O2oApplicationSPF o2oApplicationSPF=O2oApplication.getO2oApplicationSPF();
	/**
	 * Read once when the dialog object is built, so a shop record changed afterwards shows up only
	 * in a newly created dialog.
	 */
	private ShopEntity shop=o2oApplicationSPF.getShop();
	 
	public SetTakeoutPhoneDialog(Context context,OnItemClickListener onItemClickListener) {
		super(context, R.style.set_takeout_phone_dialog);
		this.onItemClickListener=onItemClickListener;
		this.context=context;
		// Tapping outside closes the dialog without calling the listener.
		setCanceledOnTouchOutside(true);
	}
	
	public interface OnItemClickListener{	
		void onSavePhoneClick(String phoneText);
		
	}
	
	@Override				
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_phone_dialog);
		cancel_change_btn=(Button) findViewById(R.id.cancel_change_btn);
		saved_change_btn=(Button) findViewById(R.id.saved_change_btn);
		get_shop_phone_edit=(EditText) findViewById(R.id.get_shop_phone_edit);
		get_shop_phone_edit.setText(shop.getShop_mobile());
		cancel_change_btn.setOnClickListener(cancelListener);
		saved_change_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed but not checked, so an empty field reaches the listener as
				// an empty string.
				onItemClickListener.onSavePhoneClick(get_shop_phone_edit.getText().toString().trim());
				dismiss();
			}
		});
		
	}
	
	private View.OnClickListener cancelListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	

}
