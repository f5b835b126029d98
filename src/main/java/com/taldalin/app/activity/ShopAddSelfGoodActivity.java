/*
 * Lets the merchant pick a picture for a custom goods item. The screen loads its layout, sets the
 * header title, shows the back arrow and wires the click handlers. Tapping the goods image opens a
 * dialog offering the camera or the photo album. Both choices pass the same ImageView to the
 * BasePictureActivity helpers. The chosen file path comes back through resultPhotoPath, and
 * getCrop turns on cropping for every pick.
 */
package com.taldalin.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.entity.ShopEntity;
import com.taldalin.base.BasePictureActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

public class ShopAddSelfGoodActivity extends BasePictureActivity implements
		View.OnClickListener {
	private Context context;
	// 头部标题
	private TextView center_head_textview;
	// 返回键
	private ImageView left_head_image;

	ImageView shop_add_good_image;
	private O2oApplicationSPF o2oApplicationSPF = O2oApplication
			.getO2oApplicationSPF();
	private ShopEntity shop = o2oApplicationSPF.getShop();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_shop_add_self_goods);
		// initView must run first, because initInfo and initLis dereference the views it finds; in
		// any other order they would hit null fields.
		initView();
		initInfo();
		initLis();
	}

	public void initView() {
		center_head_textview = (TextView) findViewById(R.id.center_head_textview);
		left_head_image = (ImageView) findViewById(R.id.left_head_image);
		shop_add_good_image = (ImageView) findViewById(R.id.shop_add_good_image);
	}

	public void initInfo() {
		center_head_textview.setText("添加自定义商品");
		left_head_image.setVisibility(View.VISIBLE);
	}

	public void initLis() {
		left_head_image.setOnClickListener(this);
		shop_add_good_image.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_head_image) {
			finish();
		} else if (id == R.id.shop_add_good_image) {
			// 弹出照相或者相册
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.commodity)
					.setTitle("图片")
					.setItems(new String[] { "拍照", "相册" },
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// which is the index into the items array, so 0 is "拍照"
									// (camera) and 1 is "相册" (album); either way the dialog is
									// dismissed afterwards.
									if (which == 0) {
										startCamera(shop_add_good_image);
									} else if (which == 1) {
										startAlbum(shop_add_good_image);
									}
									dialog.dismiss();
								}
							}).setNegativeButton("取消", null).show();
		}
	}

	@Override
	protected Crop getCrop() {
		// Cropping is switched on for every picture chosen on this screen, whether it comes from
		// the camera or the album.
		return new Crop().setCrop(true);
	}

	@Override
	protected void resultPhotoPath(ImageView imageView, String photoPath) {
		// The file path is stored on the view itself as its tag, next to the decoded bitmap; if
		// decodeFile cannot read the file it returns null and the image is cleared.
		imageView.setTag(photoPath);
		imageView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
	}
}
