/*
 * Shows the goods search screen's header: a title, a back icon that closes the screen, and a
 * second right icon that opens ShopAddSelfGoodActivity. onCreate inflates the layout before
 * initView, initInfo and initLis, which all depend on its views.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;

public class ShopSearchActivity extends BaseFragmentActivity implements View.OnClickListener{
	private TextView center_head_textview;
	private ImageView left_head_image,right_head_image,right_head_image_two;
	private Context context;
    public ShopSearchActivity() {
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_search);
		initView();
		initInfo();
		initLis();
	}
	public void initView() {
		center_head_textview=(TextView)findViewById(R.id.center_head_textview);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		right_head_image=(ImageView) findViewById(R.id.right_head_image);
		right_head_image_two=(ImageView)findViewById(R.id.right_head_image_two);
		
	}

	public void initInfo() {
		center_head_textview.setText("查找商品");
		}
	public void initLis() {
		// Only the back icon and the second right icon are made visible here; right_head_image
		// keeps the visibility the layout gives it, and its branch in onClick does nothing.
		left_head_image.setVisibility(View.VISIBLE);
		right_head_image_two.setVisibility(View.VISIBLE);
		left_head_image.setOnClickListener(this);
		right_head_image.setOnClickListener(this);
		right_head_image_two.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.left_head_image) {
			finish();
		} else if (i == R.id.right_head_image) {

		} else if (i == R.id.right_head_image_two) {

			startActivity(new Intent(this, ShopAddSelfGoodActivity.class));
		
		}
		
	}
}
