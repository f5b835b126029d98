/*
 * Lets the merchant switch delivery fees on or off and set the delivery fee and the minimum order
 * amount for the saved shop. Every change is sent to the server through AppAction with
 * o2oApplicationSPF.readShopId(). Amounts are typed into SetStartPriceDialog or
 * SetdeliverfeeDialog; their save callbacks reject empty text and parse the rest with
 * Double.valueOf. The two amount editors update the ShopEntity in shop and the text on screen only
 * after the server reports success.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;

import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.widget.SetStartPriceDialog;
import com.taldalin.app.widget.SetdeliverfeeDialog;
import com.taldalin.base.BasePictureActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

public class ShopSettingMoneyActivity extends BasePictureActivity implements View.OnClickListener {
    private TextView text_name;
    private ImageView left_head_image;
	private TextView center_head_textview,shop_sendstart_money, shop_tosend_money;
	private RelativeLayout shop_sendstart_money_relayout, shop_tosend_money_relayout;
	private LinearLayout set_price_delive_lay,set_deliver_fee_lay;
	private SwitchButton shop_set_money_switchbtn;
	private Context context;
	private EditText set_deliver_fee;
	private Button set_cancel_btn,set_save_btn;
	private PopupWindow pop;
	private int select; 
	/**
	 * These hold the most recently parsed amount; the success callbacks read these fields when
	 * they run, not the value that was sent.
	 */
	double deliver_fee = 0.00;
	double lowest_price_deliver = 0.00;
	private View view;
	private boolean isupdate=false;
	// O2oApplication
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
	/**
	 * Read once at construction; the amount success callbacks write back into it only when it is
	 * not null.
	 */
	private ShopEntity shop = o2oApplicationSPF.getShop();
	/**
	 * Holds 1 when the switch was checked at its last click and 0 otherwise; it stays 0 until the
	 * switch is first clicked.
	 */
	int deliver_fee_status;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.to_shop_setting_money);
		initView();
		initInfo();
		initLis();
	}
	private void initView(){
		center_head_textview=(TextView) findViewById(R.id.center_head_textview);
		shop_set_money_switchbtn=(SwitchButton) findViewById(R.id.shop_set_money_switchbtn);
		left_head_image=(ImageView) findViewById(R.id.left_head_image);
		shop_sendstart_money_relayout=(RelativeLayout) findViewById(R.id.shop_sendstart_money_relayout);
		shop_tosend_money_relayout=(RelativeLayout) findViewById(R.id.shop_tosend_money_relayout);
		shop_sendstart_money=(TextView) findViewById(R.id.shop_sendstart_money);
		shop_tosend_money=(TextView) findViewById(R.id.shop_tosend_money);
		
}
	private void initInfo(){
		center_head_textview.setText("设置配运费");
		left_head_image.setVisibility(View.VISIBLE);
		
}
	private void initLis(){
		left_head_image.setOnClickListener(this);
		shop_set_money_switchbtn.setOnClickListener(this);
		shop_sendstart_money_relayout.setOnClickListener(this);
		shop_tosend_money_relayout.setOnClickListener(this);
		
		
}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_head_image) {
			
			finish();

		} else if (id == R.id.shop_set_money_switchbtn) {
			   // With shop id 0 the click makes no request and leaves the rows unchanged.
			   if (o2oApplicationSPF.readShopId() != 0) {
				   // When checked, both amount rows are shown and filled from shop:
				   // shop_sendstart_money gets the delivery fee and shop_tosend_money the minimum
				   // amount, so a fee of 3 is shown as "3.0".
				   if (shop_set_money_switchbtn.isChecked()) {
					   deliver_fee_status = 1;
					   shop_sendstart_money_relayout.setVisibility(View.VISIBLE);
					   shop_tosend_money_relayout.setVisibility(View.VISIBLE);
					   shop_sendstart_money.setText(shop.getDeliver_fee()+"");
					   shop_tosend_money.setText(shop.getLowest_price_deliver()+"");
				} else {
					deliver_fee_status = 0;
					shop_sendstart_money_relayout.setVisibility(View.GONE);
					shop_tosend_money_relayout.setVisibility(View.GONE);
				}
				// The status is sent for both states; the reply changes nothing on screen and only
				// shows a toast on success or the error text on failure.
				AppAction.getInstance().setShopDeliverStatus(context,
						o2oApplicationSPF.readShopId(), deliver_fee_status,
						new HttpResponseHandler() {

							@Override
							public void onResponeseSucess(int code,
									BaseJsonEntity baseJson) {
								ToastOnly.show(ShopSettingMoneyActivity.this, "进入商店运费设置状态",Toast.LENGTH_SHORT);
							}

							@Override
							public void onResponeseFail(Throwable reason,String e) {
								ToastOnly.show(ShopSettingMoneyActivity.this, e,Toast.LENGTH_SHORT);
							}

							@Override
							public void onResponesefinish() {
								Log.i("result---------", "end");
							}
						});
				}
		} 
			else if (id == R.id.shop_sendstart_money_relayout) {
				
				// This row edits the minimum amount, but its result is written to
				// shop_tosend_money, the view the switch fills with getLowest_price_deliver; each
				// text view is paired with the other row.
				SetStartPriceDialog mSetStartPriceDialog=new SetStartPriceDialog(this, new SetStartPriceDialog.OnItemClickListener() {
					
					@Override
					public void onSaveStartPriceClick(String startPriceText) {
						if (startPriceText.equals("")) {
							Toast.makeText(ShopSettingMoneyActivity.this, "请设置起送金额", Toast.LENGTH_SHORT).show();
						}else{
						try {
							// Parsing example: "12.5" becomes 12.5 and "5" is shown as "5.0". Text
							// that is not a number throws NumberFormatException, which the catch
							// turns into an invalid-input toast. Any exception thrown while the
							// request is being started also reaches that catch.
							lowest_price_deliver=Double.valueOf(startPriceText);
							AppAction.getInstance().setShopPriceDeliver(
									context, o2oApplicationSPF.readShopId(),
									lowest_price_deliver, new HttpResponseHandler() {

										@Override
										public void onResponeseSucess(int code,
												BaseJsonEntity baseJson) {
											ToastOnly.show(ShopSettingMoneyActivity.this,
													"起送金额设置完成",Toast.LENGTH_SHORT);
											if (shop != null) {
												shop.setLowest_price_deliver(lowest_price_deliver);
											}
											shop_tosend_money.setText(lowest_price_deliver+"");
										}

										@Override
										public void onResponeseFail(Throwable reason,String e) {
											ToastOnly.show(ShopSettingMoneyActivity.this, e,Toast.LENGTH_SHORT);
											ToastOnly.show(ShopSettingMoneyActivity.this,
													"设置失败!",Toast.LENGTH_SHORT);
										}

										@Override
										public void onResponesefinish() {
										}
									});
				
								} catch (Exception e) {
									Toast.makeText(ShopSettingMoneyActivity.this, "非法输入！", Toast.LENGTH_SHORT).show();
								}
							
								}
					}});
					
				mSetStartPriceDialog.show();
				
			}else if (id == R.id.shop_tosend_money_relayout) {
				// Mirrors the minimum-amount branch: it sets deliver_fee and, on success, the
				// shop's delivery fee and the text of shop_sendstart_money.
				SetdeliverfeeDialog mSetdeliverfeeDialog = new SetdeliverfeeDialog(this, new SetdeliverfeeDialog.OnItemClickListener() {

					@Override
					public void onSaveDeliverfeeClick(String deliverFeeText) {
						if (deliverFeeText.equals("")) {
							Toast.makeText(ShopSettingMoneyActivity.this, "请设置配运费", Toast.LENGTH_SHORT).show();
						} else {
							try {
								deliver_fee = Double.valueOf(deliverFeeText);
								AppAction.getInstance().setShopDeliverFee(
										context, o2oApplicationSPF.readShopId(),
										deliver_fee, new HttpResponseHandler() {

											@Override
											public void onResponeseSucess(int code,
													BaseJsonEntity baseJson) {
												ToastOnly.show(ShopSettingMoneyActivity.this, "配运费设置完成",Toast.LENGTH_SHORT);
												if (shop != null) {
													shop.setDeliver_fee(deliver_fee);
												}
												shop_sendstart_money.setText(deliver_fee+"");
											}

											@Override
											public void onResponeseFail(Throwable reason, String e) {
												ToastOnly.show(ShopSettingMoneyActivity.this, e,Toast.LENGTH_SHORT);
												ToastOnly.show(ShopSettingMoneyActivity.this,
														"设置失败!",Toast.LENGTH_SHORT);
											}

											@Override
											public void onResponesefinish() {
											}
										});

							} catch (Exception e) {
								Toast.makeText(ShopSettingMoneyActivity.this, "非法输入！", Toast.LENGTH_SHORT).show();
							}

					}
					}
				});

				mSetdeliverfeeDialog.show();

			}
	}
		/**
		 * Runs after a delay of delayMillis milliseconds. toggleSoftInput shows the keyboard if it is hidden
		 * and hides it if it is shown.
		 */
		private void openKeyboard(Handler mHandler, final int delayMillis){

            // The runnable runs on mHandler's looper thread and fetches the input method service
            // only when it runs. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED
            // from being hidden.
            mHandler.postDelayed(new Runnable() {

                @Override

                public void run() {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }

            }, delayMillis);

        }
	
	}
