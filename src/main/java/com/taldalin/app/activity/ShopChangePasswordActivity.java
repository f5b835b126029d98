/*
 * Lets the merchant change the shop's password. The screen checks the old, new and repeated
 * password fields locally, then sends the shop id, old password and new password through
 * setShopPassword behind a non-cancelable progress dialog. On success the login flag is cleared, a
 * toast asks the user to log in again, LoginActivity is started and this screen finishes. On
 * failure the server message is shown and the dialog is dismissed, leaving the fields as typed for
 * another try. initView must run before initInfo and initLis, which use the views it finds.
 */
package com.taldalin.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;

import com.taldalin.app.action.AppAction;
import com.taldalin.base.BasePictureActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

/**
 * @function 修改密码
 */
public class ShopChangePasswordActivity extends
		BasePictureActivity implements View.OnClickListener {
	/**
	 * Created once in initView and reused on each submit; made non-cancelable while a request is
	 * pending, so only the response callbacks close it.
	 */
	private ProgressDialog progressDialog;
	private Context context;
	// 头部标题
	private TextView center_head_textview;
	// 输入旧密码框
	private EditText login_begin_password;
	// 输入新密码框
	private EditText login_new_password;
	// 再次输入密码框
	private EditText login_new_password_sure;
	// 修改密码
	private Button sure_change_passwod_btn;
	// 返回键
	private ImageView left_head_image;
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication
			.getO2oApplicationSPF();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_password);
		initView();
		initInfo();
		initLis();
	}

	@SuppressWarnings("unchecked")
	private void initView() {
		// 初始化dialog
		progressDialog = new ProgressDialog(ShopChangePasswordActivity.this);
		// 控制状态栏显示颜色
		mTintManager.setStatusBarTintEnabled(true);
		// 设置颜色
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		// 重设状态栏布局参数
		reSetBarLayoutParameter();
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		login_begin_password = (EditText) findViewById(R.id.login_begin_password);
		login_new_password = (EditText) findViewById(R.id.login_new_password);
		login_new_password_sure = (EditText) findViewById(R.id.login_new_password_sure);
		sure_change_passwod_btn = (Button) findViewById(R.id.sure_change_passwod_btn);
	}

	private void initInfo() {
		center_head_textview.setText("修改密码");
		left_head_image.setVisibility(View.VISIBLE);
	}

	private void initLis() {
		left_head_image.setOnClickListener(this);
		sure_change_passwod_btn.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_head_image) {
			finish();
		} else if (id == R.id.sure_change_passwod_btn) {// 修改密码
			// 获取输入的新密码
			final String pass = login_new_password.getText().toString().trim();
			// 获取再次输入的确认密码
			String passAgain = login_new_password_sure.getText().toString()
					.trim();
			// 获取输入的旧密码
			String oldPass = login_begin_password.getText().toString().trim();
			// Checks run in this order: old password empty, new empty, repeat empty, then
			// mismatch; the first one that fails shows a toast and nothing is sent. All values are
			// trimmed, so "  " counts as empty and " abc" matches "abc".
			if ("".equals(oldPass)) {
				Toast.makeText(ShopChangePasswordActivity.this, "旧密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(pass)) {
				Toast.makeText(ShopChangePasswordActivity.this, "新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(passAgain)) {
				Toast.makeText(ShopChangePasswordActivity.this, "重复新密码不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (!pass.equals(passAgain)) {
				Toast.makeText(ShopChangePasswordActivity.this, "两次输入的密码不同",
						Toast.LENGTH_SHORT).show();
			} else {
				// Reached only when all four checks pass.
				progressDialog.setMessage("正在修改中……");
				progressDialog.setCancelable(false);
				progressDialog.show();
				AppAction.getInstance().setShopPassword(ShopChangePasswordActivity.this,
						o2oApplicationSPF.readShopId(), oldPass, pass,
						new HttpResponseHandler() {
							@SuppressWarnings("unchecked")
							@Override
							public void onResponeseSucess(int code,
									BaseJsonEntity baseJson) {
								// 取消dialog
								progressDialog.dismiss();
								// 退出登录
								o2oApplicationSPF.saveIsLogin(false);
								// 提示修改成功
								ToastOnly.show(ShopChangePasswordActivity.this,
										"密码修改成功，请重新登录", Toast.LENGTH_SHORT);
								// 设置意图
								Intent intent = new Intent(
										ShopChangePasswordActivity.this,
										LoginActivity.class);
								// 启动
								startActivity(intent);
								// The login flag is set to false first, so LoginActivity starts
								// logged out; finish removes this screen from the back stack.
								finish();
							}

							@Override
							public void onResponeseFail(Throwable reason,
									String e) {
								// 提示错误信息
								ToastOnly.show(ShopChangePasswordActivity.this,
										e, Toast.LENGTH_SHORT);
								// The typed fields are left untouched, so the user can correct
								// them and submit again.
								progressDialog.dismiss();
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
