/*
 * Edits the shop's takeout phone number. The field is prefilled from the caller's "mobile" extra,
 * the trimmed input is checked by its first digit, and the number is sent through setShopMobile
 * behind a non-cancelable progress dialog. On success the cached ShopEntity is updated in place,
 * and the new number is returned to the caller as "setmobile" with result code 101 before the
 * screen finishes. The back arrow and the cancel button both finish without setting a result.
 */
package com.taldalin.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.util.ValidateUtil;
import com.taldalin.base.BasePictureActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

/**
 * 修改外卖电话
 */
public class ShopChangePhoneActivity extends
		BasePictureActivity implements View.OnClickListener {
	private ProgressDialog progressDialog;
	private Context context;
	// 头部标题
	private TextView center_head_textview;
	private EditText get_shop_phone_edit;
	// 取消
	private Button get_shop_cancel_btn;
	// 保存
	private Button get_shop_saved_btn;
	// 返回键
	private ImageView left_head_image;
	private int BACKACTIVITY = 101;
	/**
	 * The result code the caller receives when a change succeeds; back and cancel leave the
	 * default result.
	 */
	final int RESULT_CODE = 101;
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication
			.getO2oApplicationSPF();
	/**
	 * Read once when the activity is created; a successful save changes this same object, and only
	 * when it is not null.
	 */
	private ShopEntity shop = o2oApplicationSPF.getShop();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the setShopMobile call made from the save handler.
		context = this;
		// Has to come before setContentView; Android throws if a window feature is requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.to_shop_change_phone);
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		// 初始化dialog
		progressDialog = new ProgressDialog(ShopChangePhoneActivity.this);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		get_shop_phone_edit = (EditText) findViewById(R.id.get_shop_phone_edit);
		get_shop_cancel_btn = (Button) findViewById(R.id.get_shop_cancel_btn);
		get_shop_saved_btn = (Button) findViewById(R.id.get_shop_saved_btn);
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
	}

	private void initInfo() {
		center_head_textview.setText("修改外卖电话");
		left_head_image.setVisibility(View.VISIBLE);
		// 从Intent中获取存储值
		Bundle extras = getIntent().getExtras();
		// The caller must pass extras holding "mobile"; with no extras, extras is null and this line
		// throws.
		String mobile = extras.getString("mobile");
		get_shop_phone_edit.setText(mobile);
	}

	private void initLis() {
		left_head_image.setOnClickListener(this);
		get_shop_cancel_btn.setOnClickListener(this);
		get_shop_saved_btn.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_head_image) {
			finish();
		} else if (id == R.id.get_shop_cancel_btn) {
			finish();
		} else if (id == R.id.get_shop_saved_btn) {
			// 取得输入
			final String phone = get_shop_phone_edit.getText().toString()
					.trim();
			// 判断有没有输入
			if ("".equals(phone)) {
				// A trimmed empty input stops here, which also keeps the substring(0, 1) calls
				// below from running on an empty string.
				Toast.makeText(ShopChangePhoneActivity.this, "号码不能为空",
						Toast.LENGTH_SHORT).show();
			}
			// 如果以1打头 且不等于11位
			else if ("1".equals(phone.substring(0, 1)) && phone.length() != 11
					&& !ValidateUtil.isPhone(phone)) {
				// 判断不是手机号
				if (!ValidateUtil.isPhone(phone)) {
					// A number starting with "1" is rejected only when its length is not 11 and
					// ValidateUtil.isPhone also fails; e.g. "1380013" is rejected if isPhone is
					// false, while any 11-digit number starting with "1" goes on to be saved.
					Toast.makeText(ShopChangePhoneActivity.this, "手机号码格式不对",
							Toast.LENGTH_SHORT).show();
				}
			}
			// 如果以0打头
			else if ("0".equals(phone.substring(0, 1))
					&& !ValidateUtil.isMobileNum(phone)) {
				// 判断不是电话号
				if (!ValidateUtil.isMobileNum(phone)) {
					// A number starting with "0" is rejected when ValidateUtil.isMobileNum fails;
					// numbers starting with any other character skip both checks and are sent.
					Toast.makeText(ShopChangePhoneActivity.this, "电话号码格式不对",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// Reached for every non-empty number that neither of the two prefix checks above
				// rejects.
				progressDialog.setMessage("正在修改中……");
				progressDialog.setCancelable(false);
				progressDialog.show();
				AppAction.getInstance().setShopMobile(context,
						o2oApplicationSPF.readShopId(), phone,
						new HttpResponseHandler() {
							@SuppressWarnings("unchecked")
							@Override
							public void onResponeseSucess(int code,
									BaseJsonEntity baseJson) {
								progressDialog.dismiss();
								Toast.makeText(ShopChangePhoneActivity.this,
										"修改成功", Toast.LENGTH_SHORT).show();
								// 更改本地的商家
								if (shop != null) {
									// The shop object is left alone when no shop was cached; only
									// the in-memory object held here is changed.
									shop.setShop_mobile(phone);
								}
								Intent intent = new Intent();
								intent.putExtra("setmobile", phone);
								// Hands the saved number back to the calling screen under
								// "setmobile", together with RESULT_CODE.
								setResult(RESULT_CODE, intent);
								finish();
							}

							@SuppressWarnings("unchecked")
							@Override
							public void onResponeseFail(Throwable reason,
									String e) {
								// The server's message is shown as a long toast, followed by the
								// generic failure toast.
								ToastOnly.show(ShopChangePhoneActivity.this,
										e, Toast.LENGTH_LONG);
								progressDialog.dismiss();
								Toast.makeText(ShopChangePhoneActivity.this,
										"修改失败", Toast.LENGTH_SHORT).show();
							}

							// Nothing extra happens when the request ends; both outcomes are
							// handled in the callbacks above.
							@Override
							public void onResponesefinish() {
							}
						});
			}
		}

	}

}
