/*
 * Shows the settlement records screen with only its header title set; onCreate inflates
 * to_shop_income_record before initView looks up the title view, and initLis registers no
 * listeners.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;

/**
 *
 * 未完成的结算记录列表
 * 
 */
public class ShopUnCompleteIncomeActivity extends BaseFragmentActivity {
	private TextView center_head_textview;
	private Context context ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_income_record);
		initView();
		initInfo();
		initLis(); 
	}

	public void initView() {
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
	}

	public void initInfo() {
		center_head_textview.setText("结算记录");
		
	}

	public void initLis() {

		
}
}
