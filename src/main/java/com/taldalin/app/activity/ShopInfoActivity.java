/*
 * Shows the current shop's icon, name, phone, address, notice and opened services, and lets the
 * merchant change the icon, phone and notice. onCreate inflates the layout, then initView finds
 * the views, initInfo fills them from the ShopEntity taken from o2oApplicationSPF, and initLis
 * sends their clicks to onClick. Each edit is sent to the server through AppAction for the saved
 * shop id. Only the success callback changes the shop object, the text on screen and the saved
 * update flag, so a failed request leaves the old value showing.
 */
package com.taldalin.app.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastOnly;
import cn.zcx.android.widget.util.ToastUtil;

import com.ImageLoaderUtil;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.util.ValidateUtil;
import com.taldalin.app.widget.MyCustomDialog;
import com.taldalin.app.widget.SetTakeoutPhoneDialog;
import com.taldalin.base.BasePictureActivity;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

/**
 * 店铺的信息
 * 头像、店名、联系电话、地址、店公告、开启功能
 */
public class ShopInfoActivity extends BasePictureActivity implements
		View.OnClickListener {
	private TextView center_head_textview;
	private ImageView shop_image;
	private ImageView  left_head_image;
	private TextView shop_name;
	private Context context;
	private long nil_t=0;
	private int nil_c=0;
	private TextView shop_about_message_text;
    private RelativeLayout shop_notice_lay,shop_takout_phone_lay,select_shop_icon_lay;
	private MarqueeTextView shop_opens_message_text;
	private int NEXTACTIVITY = 101;
	private int BACKACTIVITY = 102;
	final int RESULT_CODE = 101, REQUEST_CODE = 1;
	private TextView shop_address;
	private TextView shop_takout_phone;
	/**
	 * Used only by the phone update: it is shown before the request and dismissed in both the
	 * success and the failure callback.
	 */
	private ProgressDialog progressDialog;
	private View shopInfoOpenedLayout;
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
	/**
	 * Read once when the activity is constructed; the phone and notice success callbacks write
	 * their new values back into it when it is not null.
	 */
	private ShopEntity shop=o2oApplicationSPF.getShop();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The layout must be inflated before initView, because findViewById looks the views up in
		// it; initInfo and initLis then use the fields that initView fills.
		setContentView(R.layout.to_shop_info);
		initView();
		initInfo();
		initLis();

	}

	private void initView() {
		progressDialog=new ProgressDialog(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
		reSetBarLayoutParameter();
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
		shop_address = (TextView) findViewById(R.id.shop_address);
		shop_name = (TextView) findViewById(R.id.shop_name);
		shop_takout_phone = (TextView) findViewById(R.id.shop_takout_phone);
		shop_about_message_text = (TextView) findViewById(R.id.shop_about_message_text);
		shop_opens_message_text = (MarqueeTextView) findViewById(R.id.shop_opens_message_text);
		shop_image = (ImageView) findViewById(R.id.shop_select_image);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		//整个布局
		shop_notice_lay = (RelativeLayout) findViewById(R.id.shop_notice_lay);
	    
	    //整个布局
		shop_takout_phone_lay = (RelativeLayout) findViewById(R.id.shop_takout_phone_lay);
		//整个布局
		select_shop_icon_lay = (RelativeLayout) findViewById(R.id.select_shop_icon_lay);
		shopInfoOpenedLayout=(View) findViewById(R.id.shop_info_opened_layout);	   
	}

	private void initInfo() {
		center_head_textview.setText("店铺信息");
		left_head_image.setVisibility(View.VISIBLE);
		//图片设置------
		String url = shop.getShop_icon_url();
		// The icon is loaded only for a non-null, non-empty URL; otherwise shop_image keeps what
		// the layout gives it.
		if (url != null && !url.equals("")) {
			ImageLoader.getInstance().displayImage(
					shop.getShop_icon_url(), shop_image,
					ImageLoaderUtil.getHeadIconOptions());
		}
		
		shop_takout_phone.setText(shop.getShop_mobile());
		shop_name.setText(shop.getShop_name());
		shop_address.setText(shop.getShop_address());
		shop_about_message_text.setText(shop.getShop_notice());
		// Joins the opened services with the 、 separator and none after the last, so {"A","B","C"}
		// becomes "A、B、C"; an empty array leaves the text empty.
		String service_opened_str = "";
		String[] services_opened = shop.getServices_opened();
		for (int i = 0; i < services_opened.length; i++) {
			service_opened_str += services_opened[i];
			if (i < services_opened.length - 1) {
				service_opened_str += "、";
			}
		}
		shop_opens_message_text.setText(service_opened_str);
		
	}

	private void initLis() {
	

		// Every tappable view uses this activity as its listener, so onClick tells them apart by
		// view id.
		left_head_image.setOnClickListener(this);
		shop_notice_lay.setOnClickListener(this);
		shop_takout_phone_lay.setOnClickListener(this);
		shop_takout_phone.setOnClickListener(this);
		shop_image.setOnClickListener(this);
		select_shop_icon_lay.setOnClickListener(this);
		shopInfoOpenedLayout.setOnClickListener(this);
	

	}
/**
 * Sends a non-empty notice to the server; an empty string makes no request and shows no message.
 * The label and the shop object change only after the server reports success.
 */
private 	void to_notice(final String notice){
	if(notice.length()>0){
	AppAction.getInstance().setShopNotice(
			context, o2oApplicationSPF.readShopId(), 
			notice,
			new HttpResponseHandler() {

		@Override
		public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
			ToastOnly.show(ShopInfoActivity.this, "店铺公告更新成功！",Toast.LENGTH_SHORT);
			if (shop != null) {
				shop.setShop_notice(notice);
			}
			shop_about_message_text.setText(notice);
			o2oApplicationSPF.saveIsUpdate(true);		
		
		}

		@Override
		public void onResponeseFail(Throwable reason, String e) {
			ToastOnly.show(ShopInfoActivity.this, e,Toast.LENGTH_SHORT);
			
			
		}
	});}
}

	@Override
	public void onClick(View v) {
		//选择商家照片
		if(v.getId() == R.id.shop_select_image|| v.getId() == R.id.select_shop_icon_lay){
			// The picture source is chosen from a two-item list: index 0 starts the camera and
			// index 1 the album, and both pass shop_image.
			new AlertDialog.Builder(this).setIcon(R.drawable.commodity)  
            .setTitle("图片").setItems(new String[] { "拍照", "相册" },  
                    new DialogInterface.OnClickListener() {  
                        @Override
                        public void onClick(DialogInterface dialog, int which) {  
                            if (which == 0) {
                            	startCamera(shop_image);
							}else if (which == 1) {
								startAlbum(shop_image);
							}
                    		dialog.dismiss();
                        }  
                    }).setNegativeButton("取消", null).show(); 
		}
		//修改联系电话
				if (v.getId() == R.id.shop_takout_phone_lay||v.getId() == R.id.shop_takout_phone) {
					// The image check and the phone check are separate if statements rather than
					// part of the later if/else chain, but each id belongs to only one branch, so
					// a click still triggers at most one action.
					SetTakeoutPhoneDialog mSetTakeoutPhoneDialog=new SetTakeoutPhoneDialog(this, new SetTakeoutPhoneDialog.OnItemClickListener() {
						
						@Override
						public void onSavePhoneClick(final String getEditPhone) {
							// Validation is chosen by the first character. An empty number is
							// rejected. A number starting with 1 is checked with
							// ValidateUtil.isPhone only when its length is not 11, so an
							// 11-character number starting with 1 goes to the upload unchecked. A
							// number starting with 0 must pass ValidateUtil.isMobileNum, and any
							// other start is uploaded as typed. Emptiness is tested first because
							// substring(0, 1) throws on an empty string.
							if (getEditPhone.equals("")) {
								Toast.makeText(ShopInfoActivity.this, "号码不能为空", Toast.LENGTH_SHORT).show();
								return;
							}else if("1".equals(getEditPhone.substring(0, 1))&&getEditPhone.length()!=11){
								if (!ValidateUtil.isPhone(getEditPhone)) {
									Toast.makeText(ShopInfoActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
									return;
								}

							}else if("0".equals(getEditPhone.substring(0, 1))){
								if (!ValidateUtil.isMobileNum(getEditPhone)) {
									Toast.makeText(ShopInfoActivity.this, "电话号码格式不对", Toast.LENGTH_SHORT).show();
									return;
								} 
							
							}
							{
								// The dialog cannot be cancelled, so the user waits until the
								// success or failure callback dismisses it.
								progressDialog.setMessage("正在修改中……");
								progressDialog.setCancelable(false);;
								progressDialog.show();
								  AppAction.getInstance().setShopMobile(
											context, o2oApplicationSPF.readShopId(), getEditPhone,
											new HttpResponseHandler() {

												@Override
												public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
													progressDialog.dismiss();	
													Toast.makeText(ShopInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();													
													if (shop != null) {
														shop.setShop_mobile(getEditPhone);
													}
													shop_takout_phone.setText(getEditPhone);
													o2oApplicationSPF.saveIsUpdate(true);
												}

												@Override
												public void onResponeseFail(Throwable reason,String e) {
													// On failure the server's message is shown, then a
													// generic failure toast; the previous number stays
													// on screen.
													ToastOnly.show(ShopInfoActivity.this, e,Toast.LENGTH_SHORT);				
													progressDialog.dismiss();								
													Toast.makeText(ShopInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
												}


												@Override
												public void onResponesefinish() {
												
												}
												
											});
							
								}  
																		
						}
					});
					
					mSetTakeoutPhoneDialog.show();
				}
		
		// 返回Button
		int id = v.getId();
		if (id == R.id.left_head_image) {
			
			finish();

		} else if (id == R.id.shop_notice_lay) {
			MyCustomDialog dialog = new MyCustomDialog(this,
					new MyCustomDialog.OnCustomDialogListener() {
				
						@Override
						public void back(String name) {
							// The text entered in the notice dialog goes to to_notice, which does
							// nothing for an empty string.
							to_notice(name);
							
						}
					});
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	/**
	 * 选取图片后上传为店铺头像
	 */
	@Override
	protected void resultPhotoPath(final ImageView icon,final String photoPath) {
		// Uploads the file at photoPath for the saved shop id. On success the local path, not a
		// server URL, is saved as the head picture and set as the view's tag, and the view shows
		// the decoded local file.
		AppAction.getInstance().setShopHeadImage(context, o2oApplicationSPF.readShopId(), photoPath, new HttpResponseHandler() {

			@Override
			public void onResponeseFail(Throwable reason, String e) {
				ToastUtil.Show(ShopInfoActivity.this, e);
				
			}

			@Override
			public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
				FastJsonUtils.getStr(baseJson.getObj().trim(), "shop_icon");
				o2oApplicationSPF.saveHeadPic(photoPath);
				o2oApplicationSPF.saveIsUpdate(true);
				icon.setTag(photoPath);
				icon.setImageBitmap(BitmapFactory.decodeFile(photoPath));
				ToastUtil.Show(ShopInfoActivity.this, baseJson.getMessage());
			}

			@Override
			public void onResponesefinish() {
				// The base class's progress dialog is dismissed from this finish callback, not
				// from the success or failure callback.
				dismissProgressDialog();
			}
			
		});
				
	}
	@Override
	//选取图片后进行裁剪
	protected Crop getCrop() {
		return new Crop().setCrop(true);
	}
}
