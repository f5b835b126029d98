/*
 * Bottom-anchored filter sheet that collects a phone number, a goods name, a time range and a
 * platform and status choice, then hands them to an OnFilterDialogListener. The constructor sizes
 * the window, onCreate inflates the layout and wires the views, and two WheelDialog pickers write
 * the chosen dates back into the from and to labels. On confirm, onClick reads every input, turns
 * both picker dates into longs through TimeUtil and passes everything in one callback. Neither
 * button dismisses the dialog, so the listener decides when it closes.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;

public class FilterDialog extends Dialog implements View.OnClickListener {

	private WheelDialog fromTimeWheelDialog;
	private WheelDialog toTimeWheelDialog;
	private TextView fromTimeTextView;
	private TextView toTimeTextView;
	private EditText user_phone_num_edit;
	private EditText goods_name_edit;
	private RadioGroup filterPlatformRadioGroup;
	private RadioGroup filterStatusRadioGroup;
	private Button cancelButton;
	private Button confirmBotton;

	private OnFilterDialogListener onFilterDialogListener;

	private Context context;

	/**
	 * Window setup happens here, before onCreate: BOTTOM gravity with zero decor padding and
	 * MATCH_PARENT width spans the sheet across the screen's bottom edge, while WRAP_CONTENT lets
	 * the layout set the height.
	 */
	public FilterDialog(Context context) {
		super(context, R.style.FilterDialogStyle);
		this.context = context;
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(wmlp);
		getWindow().setWindowAnimations(R.style.FilterDialogAnim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_dialog_layout);
		initView();
		initLis();
	}

	private void initView() {
		fromTimeWheelDialog = new WheelDialog(context);
		toTimeWheelDialog = new WheelDialog(context);
		fromTimeTextView = (TextView) findViewById(R.id.from_time_text_view);
		toTimeTextView = (TextView) findViewById(R.id.to_time_text_view);
		user_phone_num_edit=(EditText)findViewById(R.id.user_phone_num_edit);
		goods_name_edit=(EditText)findViewById(R.id.goods_name_edit);
		filterPlatformRadioGroup=(RadioGroup)findViewById(R.id.filter_platform_radio_group);
		filterStatusRadioGroup=(RadioGroup)findViewById(R.id.filter_status_radio_group);
		cancelButton = (Button) findViewById(R.id.filter_cancel_button);
		confirmBotton = (Button) findViewById(R.id.filter_confirm_button);

		// Both labels start with each new picker's formatted date, so a range shows before the
		// user opens either picker.
		fromTimeTextView.setText(fromTimeWheelDialog.getFormatDate());
		toTimeTextView.setText(toTimeWheelDialog.getFormatDate());
	}

	private void initLis() {
		fromTimeTextView.setOnClickListener(this);
		toTimeTextView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmBotton.setOnClickListener(this);
		// Each picker writes only to its own label; the labels are display only, since onClick
		// reads the dates from the pickers, not from these text views.
		fromTimeWheelDialog
				.setWheelDialogListener(new WheelDialog.WheelDialogListener() {

					@Override
					public void onConfirm(String date) {
						fromTimeTextView.setText(date);
					}
				});
		toTimeWheelDialog
				.setWheelDialogListener(new WheelDialog.WheelDialogListener() {

					@Override
					public void onConfirm(String date) {
						toTimeTextView.setText(date);
					}
				});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.from_time_text_view) {
			fromTimeWheelDialog.show();
		} else if (id == R.id.to_time_text_view) {
			toTimeWheelDialog.show();
		} else if (id == R.id.filter_cancel_button) {
			if (onFilterDialogListener != null) {
				onFilterDialogListener.onCancelBottonClick();
			}
		} else if (id == R.id.filter_confirm_button) {
			// Both times start at 0; the from time is parsed only when a listener is set, the to
			// time always.
			long fromTime = 0;
			long toTime = 0;
			if (onFilterDialogListener != null) {
				fromTime = TimeUtil.parseTimeStirng(fromTimeWheelDialog
						.getNormalizeDate(true));
			}
			toTime = TimeUtil.parseTimeStirng(toTimeWheelDialog
					.getNormalizeDate(false));
			if (onFilterDialogListener != null) {
				// The text fields are trimmed, so a field of spaces arrives as an empty string;
				// the date strings come from getFormatDate while the longs come from
				// getNormalizeDate.
				onFilterDialogListener.onConfirmBottonClick(
						user_phone_num_edit.getText().toString().trim(),
						goods_name_edit.getText().toString().trim(), fromTimeWheelDialog.getFormatDate(),
						toTimeWheelDialog.getFormatDate(), fromTime, toTime,getTpCode(),getOrderStatus());
			}
		}
	}

	public void setonFilterDialogListener(OnFilterDialogListener listener) {
		this.onFilterDialogListener = listener;
	}

	public interface OnFilterDialogListener {

		public void onConfirmBottonClick(String user_phone_num,
				String goods_name, String fromTimeStr, String toTimeStr,
				long fromTimeLong, long toTimeLong, String tp_code,
				String order_status);

		public void onCancelBottonClick();
	}
	/**
	 * Maps the checked platform button to a fixed label; button 1 and no selection, where
	 * getCheckedRadioButtonId returns -1, both give an empty string. The ifs are independent, but
	 * the ids differ, so at most one assigns.
	 */
	public String getTpCode() {
		String tpCode="";
		int radioButtonId=filterPlatformRadioGroup.getCheckedRadioButtonId();
		if(radioButtonId==R.id.filter_platform_radio_2)
			tpCode="美团";
		if(radioButtonId==R.id.filter_platform_radio_3)
			tpCode="饿了么";
		if(radioButtonId==R.id.filter_platform_radio_4)
			tpCode="京东";
		if(radioButtonId==R.id.filter_platform_radio_5)
			tpCode="百度";
		if(radioButtonId==R.id.filter_platform_radio_1)
			tpCode="";
		return tpCode;
	}
	
	/**
	 * Works like getTpCode for the status group: buttons 2 to 4 give fixed status texts, and
	 * button 1 or no selection gives an empty string.
	 */
	public String getOrderStatus() {
		String orderStatus="";
		int radioButtonId=filterStatusRadioGroup.getCheckedRadioButtonId();
		if(radioButtonId==R.id.filter_order_status_radio_2)
			orderStatus="已送达";
		if(radioButtonId==R.id.filter_order_status_radio_3)
			orderStatus="已取消";
		if(radioButtonId==R.id.filter_order_status_radio_4)
			orderStatus="已完成";
		if(radioButtonId==R.id.filter_order_status_radio_1)
			orderStatus="";
		return orderStatus;
	}
}
