/*
 * Lists daily low-price products, where each row has a quantity stepper and a submit button, and
 * one detail dialog is shared by all rows. getView fills a recycled row from mData, and
 * initListener rebinds that row's handlers to its product. Tapping a thumbnail loads the image
 * with Picasso, writes it as a PNG to the cache directory and opens a preview. The dialog is
 * inflated once in the constructor, and setDetailData points its views at the chosen product each
 * time it opens. Row and dialog submissions both go through SendBaoHuo. On code "0" it stores the
 * quantity in the product bean and redraws the list.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDailyDealsProductBean;
import com.taldalin.app.shopkeeper.bean.SelCheapGift_BySave_APP;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DailyLowPriceBaoHuoAdapter extends BaseAdapter {
	/**
	 * Service method name passed to getHttpBean to select the remote call that records a submitted
	 * quantity.
	 */
	private static final String INTERFACE_MODIFICATION = "ShopApp.Service.SelCheapGift_BySave_APPV2";
	/**
	 * Progress dialog shared with the activity. The adapter only dismisses it, after the preview
	 * image loads or fails; showing it is requested by posting an event.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Held in a field so the Picasso target stays referenced while the image loads. A second
	 * thumbnail click replaces it.
	 */
	private Target mTarget;
	private DailyLowPriceBaoHuoActivity mActivity;
	/**
	 * Product rows for the list; null until setData is called. The list is held as passed, and
	 * submissions change its beans in place.
	 */
	private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
	private String mStoreCode;
	/**
	 * Sent as "userId" in each submission. It stays null until setJobName is called, and is then
	 * written out as the text null.
	 */
	private String mUserId;
	private AlertDialog mProductDetailDialog;
	/**
	 * The dialog input's current watcher. It is kept so setDetailData can remove the previous
	 * product's watcher before adding the next one. Without that, every earlier product's watcher
	 * would keep recomputing the totals.
	 */
	private TextWatcher mValueWatcher;

	/**
	 * Dialog views, filled by ButterKnife.bind in initDetailDialog and null before then.
	 */
	@Bind(R.id.imageView_close)
	ImageView mImageViewClose;
	@Bind(R.id.textView_ProductNameS)
	TextView mTextViewProductNameS;
	@Bind(R.id.textView_WHSPRC)
	TextView mTextViewWHSPRC;
	@Bind(R.id.tv_NowGrantPrice)
	TextView mTvNowGrantPrice;
	@Bind(R.id.textView_ProductCode)
	TextView mTextViewProductCode;
	@Bind(R.id.textView_Barcode)
	TextView mTextViewBarcode;
	@Bind(R.id.textView_MUnit)
	TextView mTextViewMUnit;
	@Bind(R.id.textView_PickingUnits)
	TextView mTextViewPickingUnits;
	@Bind(R.id.textView_MonthlySales)
	TextView mTextViewMonthlySales;
	@Bind(R.id.textView_StoreMonthSales)
	TextView mTextViewStoreMonthSales;
	@Bind(R.id.textView_Discount)
	TextView mTextViewDiscount;
	@Bind(R.id.textView_CurrentStock)
	TextView mTextViewCurrentStock;
	@Bind(R.id.textView_MaxNum)
	TextView mTextViewMaxNum;
	@Bind(R.id.tv_Remark)
	TextView mTvRemark;
	@Bind(R.id.textView_jinmoenySum)
	TextView mTextViewJinmoenySum;
	@Bind(R.id.textView_BHmoenySum)
	TextView mTextViewBHmoenySum;
	@Bind(R.id.tv_Number)
	TextView mTvNumber;
	@Bind(R.id.ll_BaoHuoNum)
	LinearLayout mLlBaoHuoNum;
	@Bind(R.id.jian)
	TextView mJian;
	@Bind(R.id.value)
	EditText mValue;
	@Bind(R.id.jia)
	TextView mJia;
	@Bind(R.id.btn)
	Button mBtn;

	/**
	 * Builds the detail dialog at once, so its fields are bound before any row can open it. The
	 * user id still has to be supplied later through setJobName.
	 */
	public DailyLowPriceBaoHuoAdapter(DailyLowPriceBaoHuoActivity activity, String storeCode,ProgressDialog progressDialog) {
		mActivity = activity;
		mStoreCode = storeCode;
		mProgressDialog = progressDialog;
		initDetailDialog();
	}
	
	@Override
	public int getCount() {
		// Reports zero rows until setData supplies a list, so getView never reads a null mData.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row inflates the layout and stores its holder in the view's tag. A recycled row
		// reuses that holder, so every field below must be reset for the current product.
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(
					R.layout.item_daily_low_price_baohuo, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final GetDailyDealsProductBean.DataBean.RowsBean result = mData.get(position);
		String baoHuoNum = result.getNumber();
		// A null or "0" quantity hides the previous-quantity box but keeps its space (INVISIBLE).
		// For example, "12" shows the box with 12.
		if (baoHuoNum == null || "0".equals(baoHuoNum)) {
			viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
			viewHolder.mTvOldNumber.setText(baoHuoNum);
		}
		boolean isoperate = result.isIsoperate();
		// The badge uses GONE, not INVISIBLE, so rows without it give up its space.
		if (isoperate) {
			viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
		}else {
			viewHolder.mIvIsoperate.setVisibility(View.GONE);
		}
		viewHolder.mTvProductNameS.setText(result.getProductNameS());
		viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
		viewHolder.mTvNowGrantPrice.setText("￥" + result.getNowGrantPrice());
		viewHolder.mTvCurrentStock.setText(String.valueOf(result.getCurrentStock()));
		viewHolder.mTvWHSPRC.setText("￥" + result.getWHSPRC());
		String thumbnail = result.getThumbnailAddress();
		// A missing or empty thumbnail is passed to Picasso as null, so no request is made for it.
		// This keeps a recycled row from reusing the previous path.
		Picasso.with(mActivity).load(thumbnail == null || thumbnail.isEmpty() ? null : thumbnail).into(viewHolder.mIv);
		// Clears the typed quantity so a recycled row does not show another product's count.
		viewHolder.mValue.setText("");
	
		// Handlers are rebound on every call because they capture this position's product. Reused
		// handlers would act on whatever product the row showed before.
		initListener(viewHolder, position, result);
		
		viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = result.getThumbnailAddress();
				// Rows without a thumbnail address ignore the tap, so no progress dialog appears.
				if (url != null && !"".equals(url)) {
					// 显示进度条
					EventBus.getDefault().post(
							new EventBusDTUploadImg("showDialog_DailySpecialsBaoHuo", "", 0, 0));

					// On load, the PNG write runs on a new thread, off the thread Picasso delivers
					// on. The dialog is dismissed either after the preview starts or in the catch
					// block.
					mTarget = new Target() {
						@Override
						public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// The name comes from the current time in milliseconds, so
										// each tap writes a new cache file.
										String imageName = System.currentTimeMillis() + ".png";
										File dcimFile = new File(mActivity.getCacheDir(), imageName);
										FileOutputStream ostream = new FileOutputStream(dcimFile);
										bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
										ostream.close();
										ArrayList<Image> images = new ArrayList<Image>();
										images.add(new Image(dcimFile.getPath(), 0));
										ImagePreviewActivity.startPreview(true, mActivity, images,
												images, 1, 0);
										mProgressDialog.dismiss();
										mTarget = null;
									} 
									catch (Exception e) {
										e.printStackTrace();
										mProgressDialog.dismiss();
										ToastUtil.showToast(mActivity, "图片打开失败");
									}
								}
							}).start();
						}

						@Override
						public void onBitmapFailed(Drawable errorDrawable) {
							// A failed load only closes the progress dialog; no message is shown.
							mProgressDialog.dismiss();
						}

						@Override
						public void onPrepareLoad(Drawable placeHolderDrawable) {

						}
					};
					Picasso.with(mActivity).load(url).into(mTarget);
				}
			}
		});
		return convertView;
	}
	
	 private void initListener(final ViewHolder viewHolder, int position,
				final GetDailyDealsProductBean.DataBean.RowsBean result) {
		 // 加号
		 viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Plus: an empty box counts as 0. The value is rounded down to a whole picking
					// unit and one unit is added. With a unit of 6, both 14 and 12 become 18.
					String val = viewHolder.mValue.getText().toString();
					if ("".equals(val)) {
						val = "0";
					}
					int value = Integer.parseInt(val);
					int pickingUnits = result.getPickingUnits();
					value = value / pickingUnits;
					viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
				}
			});
		 
	        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 String val = viewHolder.mValue.getText().toString();
					 if ("".equals(val)) {
						 val = "0";
					 }
					 int value = Integer.parseInt(val);
					 int pickingUnits = result.getPickingUnits();
					 // Minus: anything below one unit becomes 0. Otherwise the value is rounded
					 // down to whole units and one unit is removed, so with a unit of 6, 14
					 // becomes 6 and 12 becomes 6.
					 if (value < pickingUnits) {
						viewHolder.mValue.setText(String.valueOf(0));
					 }else {
					    value = value / pickingUnits;	
					    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
					 }
				}
			});
	 
			//报货按钮
			viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
	 		@Override
	 		public void onClick(View v) {
	 			String value = viewHolder.mValue.getText().toString();
	 			// The short-circuit check rejects an empty box before parseInt runs, so only a
	 			// non-zero number reaches SendBaoHuo.
	 			if ("".equals(value) || Integer.parseInt(value) == 0) {
	 				ToastUtil.showToast(mActivity, "报货数量不能为0");
	 			}else {
	 				SendBaoHuo(result, value);
	 			}
	 		}
				});
	        

	        // Removes the watcher this holder added on an earlier getView before adding a new one,
	        // so recycled rows do not pile up watchers.
	        viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
	        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
	        	
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// 光标跟随最后
					viewHolder.mValue.setSelection(s.length());
				}
			});
			//商品详情
			viewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog is shared, so it is refilled with this row's product before
						// each show.
						if (mProductDetailDialog != null) {
							setDetailData(result);
							mProductDetailDialog.show();
						}
					}
				});
	 }

	/**
	 * Replaces the list reference and redraws. Passing null empties the list through getCount.
	 */
	public void setData(List<GetDailyDealsProductBean.DataBean.RowsBean> result) {
		mData = result;
		notifyDataSetChanged();
	}
	
	private void initDetailDialog() {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.daily_specials_dialog, null);
		// Fills the adapter's @Bind fields from the dialog layout. One dialog instance is then
		// reused for every product.
		ButterKnife.bind(this, view);
		mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
		mProductDetailDialog.setView(view);
	}
	
	/**
	 * Savings = (wholesale − special) × qty, and order amount = qty × special, both to two
	 * decimals. For example, 10.5, 8.0 and "3" give 7.50 and 24.00. The quantity must be an
	 * integer string.
	 */
	private void sumMoney(float piFaJiaF, float tePiJiaF,String baoHuoNumber) {
		int baoHuoNumberI = Integer.parseInt(baoHuoNumber);
		DecimalFormat df = new DecimalFormat("0.00");
		mTextViewJinmoenySum.setText(df.format((piFaJiaF - tePiJiaF) * baoHuoNumberI)); // 节约金额
		mTextViewBHmoenySum.setText(df.format(baoHuoNumberI * tePiJiaF)); // 报货金额
	}
	
	private void setDetailData(final GetDailyDealsProductBean.DataBean.RowsBean result) {
		// The close handler is set again on each fill; it only hides the shared dialog.
		mImageViewClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mProductDetailDialog.dismiss();
			}
		});
		mTextViewProductNameS.setText(result.getProductNameS());
		mTextViewWHSPRC.setText(String.valueOf(result.getWHSPRC()));
		mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
		mTextViewProductCode.setText(result.getProductCode());
		mTextViewBarcode.setText(result.getBarcode());
		mTextViewMUnit.setText(result.getMUnit());
		mTextViewPickingUnits.setText(String.valueOf(result.getPickingUnits()));
		mTextViewMonthlySales.setText(String.valueOf(result.getMonthlySales()));
		mTextViewStoreMonthSales.setText(String.valueOf(result.getStoreMonthSales()));
		mTextViewDiscount.setText(result.getDiscount() + "%");
		mTextViewCurrentStock.setText(String.valueOf(result.getCurrentStock()));
		int maxNum = result.getMaxNum();
		// A max quantity of 0 is shown as a blank.
		mTextViewMaxNum.setText(maxNum == 0 ? "" : String.valueOf(maxNum));
		mTvRemark.setText(result.getRemark());
		
		// The first totals use the quantity already submitted (null counts as 0), while the input
		// box below starts empty.
		sumMoney(result.getWHSPRC(), result.getNowGrantPrice(),result.getNumber() == null ? "0" : result.getNumber());
		setView(result.getNumber());
		// The old watcher is removed before the text is cleared, so the clear does not recompute
		// totals with the previous product. The totals then stay at the submitted quantity until
		// the user edits.
		if (mValueWatcher != null) {
			mValue.removeTextChangedListener(mValueWatcher);
		}
		mValue.setText(""); // 初始化
		
		    //加号
			mJia.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String val = mValue.getText().toString();
					if ("".equals(val)) {
						val = "0";
					}
					int value = Integer.parseInt(val);
					int pickingUnits = result.getPickingUnits();
					// Same stepping as the row's plus button. The watcher added below also fires
					// on setText, so the totals are computed twice with the same value.
					int newValue = pickingUnits * ((value / pickingUnits) + 1);
					mValue.setText(String.valueOf(newValue));
					
					// 刷新两个钱
					sumMoney(result.getWHSPRC(), result.getNowGrantPrice(),String.valueOf(newValue));
				}
			});
			
			//减号
	        mJian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 String val = mValue.getText().toString();
					 if ("".equals(val)) {
						 val = "0";
					 }
					 int value = Integer.parseInt(val);
					 int pickingUnits = result.getPickingUnits();
					 // The explicit refresh is skipped here, but setText("0") still triggers the
					 // watcher, which recomputes the totals at 0.
					 if (value < pickingUnits) {
						 mValue.setText(String.valueOf(0));
					 }else {
					     int newValue = pickingUnits * ((value / pickingUnits) - 1);
					     mValue.setText(String.valueOf(newValue));
					    
					     // 刷新两个钱
					     sumMoney(result.getWHSPRC(), result.getNowGrantPrice(),String.valueOf(newValue));
					 }
				}
			});
	        
	       //报货按钮
	       mBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String value = mValue.getText().toString();
				if ("".equals(value) || Integer.parseInt(value) == 0) {
					ToastUtil.showToast(mActivity, "报货数量不能为0");
				}else {
					SendBaoHuo(result, value);
				}
				}
			});
	        
	        //输入框
	        mValue.addTextChangedListener(mValueWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// 光标跟随最后
					mValue.setSelection(s.length());
					
					String num = s.toString();
					if ("".equals(num)) {
						num = "0";
					}
					sumMoney(result.getWHSPRC(), result.getNowGrantPrice(),String.valueOf(num));
				}
			});
	}
	
	/**
	 * Shows the dialog's submitted-quantity box only for a non-null, non-"0" number.
	 */
	private void setView(String number) {
		if (number == null || "0".equals(number)) {
			mLlBaoHuoNum.setVisibility(View.INVISIBLE);
		}else {
			mLlBaoHuoNum.setVisibility(View.VISIBLE);
			mTvNumber.setText(number);
		}
	}

	/**
	 * Sends one product's quantity and handles the reply. Both row and dialog buttons reach here
	 * only with a value that parsed as a non-zero integer.
	 */
	private void SendBaoHuo(final GetDailyDealsProductBean.DataBean.RowsBean res, final String value) {
		SubscriberOnNextListener<SelCheapGift_BySave_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_BySave_APP>() {
			@Override
			public void onNext(SelCheapGift_BySave_APP result) {
				// A null reply is treated as a timeout by throwing an APIException.
				if (result == null) {
					throw new APIException("", "连接超时，请重试");
				}
				String code = result.getCode();
				if ("0".equals(code)) {  //报货成功
					String[] arr = {"报货成功!", res.getProductNameS(), "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
					// Updates the dialog's submitted-quantity box even when the submission came
					// from a row, because the dialog fields are bound from construction.
					setView(value);
					
					if (value != null && !"".equals(value)) {
						// Writing into the shared bean makes the next getView and setDetailData
						// show the new quantity.
						res.setNumber(value);  //更新这条数据的报货数量
						notifyDataSetChanged();
					}
					
				}else {
					// Any code other than "0" is shown to the user together with the server
					// message.
					ToastUtil.showToast(mActivity, result.getCode()+ ",  " + result.getMsg()); 
				}
			}

			@Override
			public void onError(String code, String message) {
				ToastUtil.showToast(mActivity, code + "  " + message);
			}
		};
		// productNum is written unquoted as a JSON number, which relies on the earlier parseInt
		// check. The other values are quoted strings, and mUserId appears as null if it was never
		// set.
		String tbBiz = "{"
				+ "\"issue\":\"" + res.getIssue() + "\"," 
				+ "\"shopCode\":\"" + mStoreCode + "\","
				+ "\"productCode\":\"" + res.getProductCode() + "\"," 
				+ "\"productNum\":" + value + ","
				+ "\"userId\":\"" + mUserId + "\"" 
				+ "}";
		BaseActivity.retrofitUtil.getHttpBean(
				new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
				INTERFACE_MODIFICATION, tbBiz, SelCheapGift_BySave_APP.class);
	}
	
	/**
	 * Stores the given name as the user id for later submissions.
	 */
	public void setJobName(String jobName){
		this.mUserId = jobName;
	}
	
	/**
	 * Caches one row's bound views in the row view's tag, so a recycled row skips the id lookups.
	 */
	static class ViewHolder {
		@Bind(R.id.iv_item_daily_specials_baohuo)
		ImageView mIv;
		@Bind(R.id.iv_isoperate_item_daily_specials_baohuo)
		ImageView mIvIsoperate;		

		@Bind(R.id.tv_ProductNameS_item_daily_specials_baohuo)
		TextView mTvProductNameS;
		@Bind(R.id.tv_PickingUnits_item_daily_specials_baohuo)
		TextView mTvPickingUnits;
		@Bind(R.id.tv_NowGrantPrice_item_daily_specials_baohuo)
		TextView mTvNowGrantPrice;
		@Bind(R.id.tv_CurrentStock_item_daily_specials_baohuo)
		TextView mTvCurrentStock;
		@Bind(R.id.tv_WHSPRC_item_daily_specials_baohuo)
		TextView mTvWHSPRC;
		@Bind(R.id.detail_item_daily_specials_baohuo)
		Button mDetail;

		@Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
		TextView mTvOldNumber;
		
		@Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
		LinearLayout mLlBaoHuoNum;

		@Bind(R.id.jian_item_daily_specials_baohuo)
		TextView mJian;
		@Bind(R.id.value_item_daily_specials_baohuo)
		EditText mValue;
		@Bind(R.id.jia_item_daily_specials_baohuo)
		TextView mJia;
		@Bind(R.id.btn_item_daily_specials_baohuo)
		Button mBtn;	
		/**
		 * The row's currently attached input watcher, kept so the next getView can remove it
		 * before adding its own.
		 */
		TextWatcher mWatcher;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
