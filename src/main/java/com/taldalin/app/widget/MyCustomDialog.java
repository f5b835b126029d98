/*
 * Editor for the shop notice: the shop is read from the application's stored settings when the
 * dialog object is built, and onCreate prefills the text box with its notice and keeps a character
 * counter in step with edits. Save passes the current text to OnCustomDialogListener.back and
 * dismisses; cancel only dismisses.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.app.entity.ShopEntity;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

public class MyCustomDialog extends Dialog {

	private EditText etNotice;

	private Context context;
	private String name;
	private OnCustomDialogListener customDialogListener;
	private int theme;

	TextView late_text_num;
	TextView sum_text_num;

	/**
	 * These field initialisers run before the constructor body, so the shop is fetched once per
	 * instance, at construction.
	 */
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
	private ShopEntity shop = o2oApplicationSPF.getShop();

	public MyCustomDialog(Context context,
			OnCustomDialogListener customDialogListener) {
		super(context, R.style.agree_dialog);
		this.context = context;
		this.theme = theme;
		this.customDialogListener = customDialogListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_notice_dialog);
		etNotice = (EditText) findViewById(R.id.edit);

		late_text_num = (TextView) findViewById(R.id.late_text_num);

		if (shop.getShop_notice() != null) {
			etNotice.setText(shop.getShop_notice());
		}

		// The counter shows the prefilled notice's length at once, and onTextChanged refreshes it
		// on each edit.
		late_text_num.setText(etNotice.getText().length() + "");

		etNotice.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				late_text_num.setText(etNotice.getText().length() + "");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// This length check runs once, against the prefilled text, when the dialog is created.
		if (etNotice.getText().length() >= 139) {
			Toast.makeText(context, "你已超过最大长度", Toast.LENGTH_SHORT).show();
		}
		Button saveBtn = (Button) findViewById(R.id.save_btn);
		Button cancel_btn = (Button) findViewById(R.id.cancel_btn);
		saveBtn.setOnClickListener(clickListener);
		cancel_btn.setOnClickListener(cancelListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Appending an empty string turns the Editable into a String for the callback.
			customDialogListener.back(etNotice.getText() + "");
			dismiss();
		}
	};

	private View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	public interface OnCustomDialogListener {
		public void back(String name);
	}
}
