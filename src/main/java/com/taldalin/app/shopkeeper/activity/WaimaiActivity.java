/*
 * Runs a merchant's takeout settings screen with two controls: the shop's open or closed status,
 * and a toggle for the order notification tone. On creation it binds the views, restores the tone
 * switch from shared preferences, and fetches the saved shop's info to set the status switch and
 * label. Tapping the status switch opens a confirmation dialog. Confirming sends the new status to
 * the server, while cancelling or a failed request flips the switch back. The fields status and
 * un_status are shared by the server callbacks and the dialog prompt, so the prompt names the
 * opposite of the last known state.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;

import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.widget.Business_Status_Dialog;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;

public class WaimaiActivity extends BaseActivity implements View.OnClickListener {

	private SwitchButton businessStatusBtn;// 设置营业状态
	private RelativeLayout rlTakeoutSwitch;// 打烊获取营业来回切换
	private RelativeLayout rlTakeoutMusic;// 开始关闭声音

	private boolean isMusic = false;
	private ImageView back_image_btn;
	private TextView shopSellInfoText;// 显示
	private TextView shopSellInfoMusic;
	private SwitchButton businessMusic;// 提示音开关
	private ProgressDialog progressDialog;

	/**
	 * Value sent to the server: 1 for open, 0 for closed. The success callback reads it again to
	 * pick the label and toast.
	 */
	private int business_status;// 状态值
	/**
	 * status holds the current state's label and un_status the opposite one, which the dialog
	 * prompt uses. Both stay null until shop info or a status change arrives.
	 */
	private String status, un_status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waimai);
		initView();
		// initView must run first, because the shop-info callback writes into the views it looks
		// up.
		initInfo();
	}

	private void initInfo() {
		getData();
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void initView() {
		shopSellInfoText = (TextView) findViewById(R.id.shop_sell_info_text);
		businessStatusBtn = (SwitchButton) findViewById(R.id.business_status_btn);
		rlTakeoutSwitch = (RelativeLayout) findViewById(R.id.rl_takeout_switch);
		shopSellInfoMusic = (TextView) findViewById(R.id.shop_sell_info_music);
		businessMusic = (SwitchButton) findViewById(R.id.business_music);
		rlTakeoutMusic = (RelativeLayout) findViewById(R.id.rl_takeout_music);
		businessStatusBtn.setOnClickListener(this);
		businessMusic.setOnClickListener(this);

		// A stored true means the tone is muted, so the switch is shown unchecked. The default
		// false leaves the tone on.
		isMusic = mSharedPreferences.getBoolean("isMusic", false);

		if (isMusic) {
			businessMusic.setChecked(false);
			shopSellInfoMusic.setText("关");
		} else {
			businessMusic.setChecked(true);
			shopSellInfoMusic.setText("开");
		}

		back_image_btn = (ImageView) findViewById(R.id.back_image_btn);
		back_image_btn.setOnClickListener(this);
	}

	private void getData() {
		int shopId = O2oApplication.getO2oApplicationSPF().readShopId();
		// A shop id of 0 means no saved shop. No request is made, so the layout's default labels
		// remain and status and un_status stay null.
		if (shopId == 0) {
			return;
		}
		AppAction.getInstance().getShopInfo(this, shopId, new HttpResponseHandler() {

			@Override
			public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
				ShopEntity shop = FastJsonUtils.parseObject(baseJson.getObj(), ShopEntity.class);
				// The fetched shop is cached in the application preferences before the screen is
				// updated.
				O2oApplication.getO2oApplicationSPF().setShop(shop);
				initShopInfo(shop);
			}

			@Override
			public void onResponeseFail(Throwable reason, String e) {
				ToastOnly.show(WaimaiActivity.this.getApplication(), e, Toast.LENGTH_LONG);
			}
		});
	}

	private void initShopInfo(ShopEntity shop) {
		// Only 0 counts as closed; any other value is shown as open.
		if (shop.getBusiness_status() == 0) {
			status = "打烊";
			un_status = "营业中";
			shopSellInfoText.setText("打烊中");
			businessStatusBtn.setChecked(false);
		} else {
			status = "营业中";
			un_status = "打烊";
			shopSellInfoText.setText("营业中");
			businessStatusBtn.setChecked(true);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image_btn:
			finish();
			break;

		case R.id.business_status_btn:
			switchTakeOutStatus();
			break;

		case R.id.business_music:
			// isChecked already holds the position after the tap. Checked stores isMusic false and
			// broadcasts command 0; unchecked stores true and broadcasts command 2.
			if (businessMusic.isChecked()) {
				mEdit.putBoolean("isMusic", false);
				mEdit.commit();
				shopSellInfoMusic.setText("开");
				Toast.makeText(this, "打开提示音成功", Toast.LENGTH_SHORT).show();
				sendBroadcastOnCommand(0);
			} else {
				mEdit.putBoolean("isMusic", true);
				mEdit.commit();
				shopSellInfoMusic.setText("关");
				sendBroadcastOnCommand(2);
				Toast.makeText(this, "关闭提示音成功", Toast.LENGTH_SHORT).show();
			}
			break;

		}

	}

	private void sendBroadcastOnStatusChanged(int status) {
		Intent intent = new Intent("OrderService.ACTION_UPDATE");
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}

	/**
	 * Every command value is sent the same way, as an extra on a broadcast with the control
	 * action.
	 */
	private void sendBroadcastOnCommand(int command) {
		Intent intent = new Intent("OrderService.ACTION_CONTROL");
		intent.putExtra("command", command);
		switch (command) {
		default:
			sendBroadcast(intent);
			break;
		}
	}

	private void switchTakeOutStatus() {

		// The switch has already flipped when the dialog opens. Confirming reads that new
		// position, and cancelling restores the previous one.
		Business_Status_Dialog mBusiness_Status_Dialog = new Business_Status_Dialog(this, new Business_Status_Dialog.OnItemClickListener() {

			@Override
			public void oncancelBusinessStatusClick() {
				if (businessStatusBtn.isChecked()) {
					businessStatusBtn.setChecked(false);
				} else {
					businessStatusBtn.setChecked(true);
				}
			}

			@Override
			public void onBusinessStatusClick() {
				// For example, an open shop tapped to unchecked gives business_status 0, and the
				// request sets the shop closed.
				if (businessStatusBtn.isChecked()) {
					business_status = 1;
				} else {
					business_status = 0;
				}
				progressDialog.setMessage("正在修改中……");
				progressDialog.setCancelable(false);
				progressDialog.show();
				AppAction.getInstance().setShopStatus(WaimaiActivity.this.getApplication(),
						O2oApplication.getO2oApplicationSPF().readShopId(), business_status, new HttpResponseHandler() {

							@Override
							public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
								progressDialog.dismiss();
								if (business_status == 1) {
									shopSellInfoText.setText("营业中");
									status = "营业中";
									un_status = "打烊";
									ToastOnly.show(WaimaiActivity.this.getApplication(), "成功设置商店营业中!", Toast.LENGTH_LONG);
								} else {
									status = "打烊";
									un_status = "营业中";
									shopSellInfoText.setText("打烊中");
									ToastOnly.show(WaimaiActivity.this.getApplication(), "成功设置商店打烊!", Toast.LENGTH_LONG);
								}
								// The update flag in the application preferences is set only after
								// a successful change.
								O2oApplication.getO2oApplicationSPF().saveIsUpdate(true);
							}

							@Override
							public void onResponeseFail(Throwable reason, String e) {
								ToastOnly.show(WaimaiActivity.this.getApplication(), e, Toast.LENGTH_LONG);
								progressDialog.dismiss();
								// A failure puts the switch back to where it was before the tap.
								// The label and the status strings are left alone because only the
								// success path changes them.
								if (businessStatusBtn.isChecked()) {
									businessStatusBtn.setChecked(false);
								} else {
									businessStatusBtn.setChecked(true);
								}
							}
						});

			}

			@Override
			public void SetTextInfo(TextView text) {
				// The prompt names un_status, the state the shop is about to move to.
				text.setText("您的商店即将进入：" + un_status);
			}
		});
		mBusiness_Status_Dialog.show();
	}
}
