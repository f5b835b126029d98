/*
 * A list adapter shows RowsBean products as rows with a thumbnail, prices, stock, an optional
 * label and a quantity stepper, plus one shared AlertDialog that shows a single product's full
 * details with its own stepper and running money sums. setData supplies the rows; setJobName
 * supplies the userId sent with each report, and until it is called that field is null. Both row
 * and dialog submit through SendBaoHuo, which posts JSON to the service named by
 * INTERFACE_MODIFICATION; on code "0" it stores the quantity on the bean, posts a
 * SingleRefreshBean on EventBus and redraws. The dialog's views are fields of the adapter itself,
 * bound once in the constructor and refilled by setDetailData for each product.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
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
import com.taldalin.app.shopkeeper.activity.dayday.domain.SingleRefreshBean;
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

public class FragmentDailyLowPriceBaoHuoAdapter extends BaseAdapter {
    /**
     * Service name passed to retrofitUtil.getHttpBean together with the JSON body built in
     * SendBaoHuo.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.SelCheapGift_BySave_APPV2";

    /**
     * The fields from here through mValue belong to the detail dialog layout, not to the list
     * rows; they are bound once in initDetailDialog and shared by every product the dialog shows.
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
    @Bind(R.id.btn)
    Button mBtn;
    //商品已报的数量
    @Bind(R.id.tv_Number)
    TextView mTvNumber;
    //商品已报的布局
    @Bind(R.id.ll_BaoHuoNum)
    LinearLayout mLlBaoHuoNum;
    @Bind(R.id.jia)
    TextView mJia;
    @Bind(R.id.jian)
    TextView mJian;
    @Bind(R.id.value)
    EditText mValue;

    // 主页面显示的product集合
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
    //商品详情的dialog
    private AlertDialog mProductDetailDialog;

    //用户职位
    private String mUserId;
    //门店号
    private String mStoreCode;

    /**
     * Context used for inflation, Picasso, toasts, the cache directory and the request subscriber.
     */
    private Activity mActivity;

    /**
     * This adapter only dismisses this dialog, when an image preview load ends or fails.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Keeps the Picasso Target for the pending preview in a field, because Picasso holds targets
     * weakly and an unreferenced one could be collected before the image arrives; one field serves
     * all rows, so a later tap replaces it.
     */
    private Target mTarget;

    /**
     * The text watcher currently attached to the detail dialog's input, replaced on every open.
     */
    private TextWatcher mDetailWatcher;


    public FragmentDailyLowPriceBaoHuoAdapter(Activity activity, String storeCode, ProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mStoreCode = storeCode;
        this.mProgressDialog = progressDialog;
        // Runs in the constructor so the dialog fields are bound before any row's detail button
        // can reach setDetailData.
        initDetailDialog();
    }

    @Override
    public int getCount() {
        // Zero rows until setData is given a non-null list.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A recycled row keeps its ViewHolder in the view's tag, so the views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_daily_low_price_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so mData is non-null here.
        final GetDailyDealsProductBean.DataBean.RowsBean result = mData.get(position);
        final String baoHuoNum = result.getNumber();
        // null and "0" both mean nothing has been reported yet; INVISIBLE keeps the space the
        // layout takes up, and both branches set visibility because a recycled row may still show
        // the previous product's state.
        if (baoHuoNum == null || "0".equals(baoHuoNum)) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvOldNumber.setText(baoHuoNum);
        }

        //判断是否活动商品，显示对应的标签
        final boolean isoperate = result.isIsoperate();
        if (isoperate) {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        }

        //商品名称、特价价格、现售原价、现售特价、内装件数
        viewHolder.mTvProductNameS.setText(result.getProductNameS());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvNowGrantPrice.setText("￥" + result.getNowGrantPrice());
        viewHolder.mTvCurrentStock.setText(String.valueOf(result.getCurrentStock()));
        viewHolder.mTvWHSPRC.setText("￥" + result.getWHSPRC());

        //推荐标签
        String lableName = result.getLableName();
        if (lableName == null || lableName.isEmpty()) {
            viewHolder.mTvLableName.setVisibility(View.GONE);
        } else {
            viewHolder.mTvLableName.setVisibility(View.VISIBLE);
            viewHolder.mTvLableName.setText("推荐标签 " + lableName);
        }

        // An empty address is turned into null, because Picasso rejects an empty path but accepts
        // null and then shows no image, which also clears what a recycled row had loaded.
        Picasso.with(mActivity)
                .load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress())
                .into(viewHolder.mIv);

        //初始化的时候,确保不会因为复用而显示已经输入的值
        viewHolder.mValue.setText("");
        // Rebinding the listeners on every call makes them close over this position's bean instead
        // of the one a recycled row was last shown with.
        initListener(viewHolder, position, result);

        // Posts an EventBusDTUploadImg event, loads the full image into mTarget, then on a worker
        // thread writes it to the cache directory as a PNG and opens ImagePreviewActivity with
        // that single file.
        viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String url = result.getThumbnailAddress();
                if ((url != null) && !"".equals(url)) {

                    EventBus.getDefault().post(new EventBusDTUploadImg("showDialog_DailySpecialsBaoHuo", "", 0, 0));
                    mTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // The current time in milliseconds names the file, so each
                                        // preview writes a new file.
                                        String imageName = String.valueOf(System.currentTimeMillis()) + ".png";

                                        File dcimFile = new File(mActivity.getCacheDir(), imageName);
                                        FileOutputStream ostream = new FileOutputStream(dcimFile);
                                        // PNG is lossless, so the quality value 100 has no effect.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                                        ostream.close();

                                        ArrayList<Image> images = new ArrayList<Image>();
                                        images.add(new Image(dcimFile.getPath(), 0L));
                                        ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);

                                        // 关闭当前的进度条
                                        mProgressDialog.dismiss();
                                        // Clearing the field drops the reference once the load has
                                        // been used.
                                        mTarget = null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mProgressDialog.dismiss();
                                        ToastUtil.showToast(mActivity, "图片打开失败");
                                    }
                                }
                            }).start();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            mProgressDialog.dismiss();
                            mTarget = null;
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

    /**
     * Installs the row's stepper, submit, text and detail listeners, all bound to result. The plus
     * handler moves to the next multiple of pickingUnits, and the minus handler to the previous
     * one, or to 0. Example with pickingUnits 6: plus on 8 gives 8/6=1, then (1+1)*6=12; minus on
     * 12 gives 2, then (2-1)*6=6; minus on 3 gives 0 because 3 < 6.
     */
    private void initListener(final ViewHolder viewHolder, int position, final GetDailyDealsProductBean.DataBean.RowsBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = viewHolder.mValue.getText().toString();
                // An empty field counts as 0, so the first plus gives exactly pickingUnits.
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
            public void onClick(View view) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });

        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = viewHolder.mValue.getText().toString();
                // An empty field and 0 are both rejected before any request is made.
                if ("".equals(value) || Integer.parseInt(value) == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                    return;
                }
                SendBaoHuo(result, value);
            }
        });

        // TextWatchers add up on an EditText, so without removing the one left from this holder's
        // previous use, every recycle would stack another watcher.
        if (viewHolder.mWatcher != null) {
            viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
        }
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after the steppers replace the text.
                viewHolder.mValue.setSelection(s.length());
            }
        });
        viewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refills the shared dialog with this row's bean before showing it, so the dialog
                // always shows the product that was tapped last.
                if (mProductDetailDialog != null) {
                    setDetailData(result);
                    mProductDetailDialog.show();
                }
            }
        });

    }


    public void setData(List<GetDailyDealsProductBean.DataBean.RowsBean> result) {
        // Keeps the caller's list itself; SendBaoHuo later writes the reported quantity onto its
        // elements with setNumber.
        mData = result;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; mWatcher remembers the watcher this holder added, so the next
     * initListener can remove it before adding its own.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_daily_specials_baohuo)
        ImageView mIv;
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
        @Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
        TextView mTvOldNumber;
        @Bind(R.id.detail_item_daily_specials_baohuo)
        Button mDetail;

        @Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jia_item_daily_specials_baohuo)
        TextView mJia;
        @Bind(R.id.jian_item_daily_specials_baohuo)
        TextView mJian;
        @Bind(R.id.value_item_daily_specials_baohuo)
        EditText mValue;
        @Bind(R.id.btn_item_daily_specials_baohuo)
        Button mBtn;
        @Bind(R.id.tv_LableName)
        TextView mTvLableName;
        @Bind(R.id.iv_isoperate_item_daily_specials_baohuo)
        ImageView mIvIsoperate;
        TextWatcher mWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initDetailDialog() {
        // Inflates the dialog layout once, binds its views to this adapter's fields and wraps it
        // in an AlertDialog that stays reused for every product.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.daily_specials_dialog, null);
        ButterKnife.bind(this, view);
        mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
        mProductDetailDialog.setView(view);
    }

    /**
     * Writes two float products rounded to two places: the saving (wHSPRC - nowGrantPrice) *
     * count, and the report amount count * nowGrantPrice. Example: wHSPRC 10.5, nowGrantPrice 8.0,
     * value "12" gives 30.00 and 96.00; value "0" gives 0.00 for both.
     */
    private void sumMoney(float wHSPRC, float nowGrantPrice, String value) {
        int bhMumber = Integer.parseInt(value);
        DecimalFormat df = new DecimalFormat("0.00");   //格式化小数
        String savedAmount = df.format((wHSPRC - nowGrantPrice) * bhMumber);          //返回的是String类型的
        mTextViewJinmoenySum.setText(savedAmount);
        String reportAmount = df.format(bhMumber * nowGrantPrice);
        mTextViewBHmoenySum.setText(reportAmount);
    }

    private void setDetailData(final GetDailyDealsProductBean.DataBean.RowsBean result) {
        // All listeners are set again on every open, so they capture this product's bean rather
        // than the one shown before.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // A maxNum of 0 is shown as blank.
        mTextViewMaxNum.setText(maxNum == 0 ? "" : String.valueOf(maxNum));
        mTvRemark.setText(result.getRemark());

        // The sums start from the quantity already reported, or 0 when there is none, and stay on
        // screen until the entry field changes.
        sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), result.getNumber() == null ? "0" : result.getNumber());
        setView(result.getNumber());

        // The old watcher is removed before the field is cleared, so setText("") below does not
        // recompute the sums with 0; the new watcher is added only at the end of this method.
        if (mDetailWatcher != null) {
            mValue.removeTextChangedListener(mDetailWatcher);
        }
        mValue.setText("");

        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                value = value / pickingUnits;
                value = pickingUnits * (value + 1);
                mValue.setText(String.valueOf(value));
                sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), String.valueOf(value));
            }
        });

        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                // setText also fires mDetailWatcher, which recomputes the sums from the new text,
                // so this branch updates the amounts too, and the explicit sumMoney calls in both
                // handlers repeat that work.
                if (value < pickingUnits) {
                    mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    value = pickingUnits * (value - 1);
                    mValue.setText(String.valueOf(value));
                    sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), String.valueOf(value));
                }

            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mValue.getText().toString();
                if ("".equals(value) || Integer.parseInt(value) == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                    return;
                }
                SendBaoHuo(result, value);
            }
        });

        // Recomputes the sums on every edit, typed or from the steppers, with an empty field
        // counted as 0, and keeps the cursor at the end.
        mValue.addTextChangedListener(mDetailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mValue.setSelection(s.length());
                String value = s.toString();
                if ("".equals(value)) {
                    value = "0";
                }
                sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), String.valueOf(value));
            }
        });
    }

    /**
     * Uses the same rule as the row: null or "0" hides the dialog's reported-quantity layout;
     * anything else shows it with that number.
     */
    private void setView(String number) {
        if (number == null || "0".equals(number)) {
            mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            mLlBaoHuoNum.setVisibility(View.VISIBLE);
            mTvNumber.setText(number);
        }
    }

    /**
     * Builds the request body by string concatenation: issue, shopCode, productCode and userId are
     * quoted, while productNum is inserted unquoted, so value goes in as a JSON number. onNext
     * turns a null result into an APIException and handles the response code.
     */
    private void SendBaoHuo(final GetDailyDealsProductBean.DataBean.RowsBean res, final String value) {

        SubscriberOnNextListener<SelCheapGift_BySave_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_BySave_APP>() {
            @Override
            public void onNext(SelCheapGift_BySave_APP result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getCode();
                // Only code "0" counts as success: it shows the custom toast built from a
                // seven-string array, posts SingleRefreshBean(200), and updates the dialog's
                // reported-quantity views through setView, whether the report came from the dialog
                // or from a row.
                if ("0".equals(code)) {
                    String[] arr = new String[]{"报货成功!", res.getProductNameS(), "数量: " + value, "", "", "", ""};
                    //修改fragment布局
                    EventBus.getDefault().post(new SingleRefreshBean(200));
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
                    setView(value);
                    if ((value != null) && (!"".equals(value))) {
                        // listView上修改显示内容
                        res.setNumber(value);
                        notifyDataSetChanged();
                    }
                } else {
                    // Any other code is shown to the user together with the server's message.
                    ToastUtil.showToast(mActivity, result.getCode() + ",  " + result.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, code + "  " + msg);
            }
        };
        String tbBiz = "{" +
                "\"issue\":\"" + res.getIssue() + "\"," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"productCode\":\"" + res.getProductCode() + "\"," +
                "\"productNum\":" + value + "," +
                "\"userId\":\"" + mUserId + "\"" +
                "}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true), INTERFACE_MODIFICATION, tbBiz, SelCheapGift_BySave_APP.class);
    }

    public void setJobName(String jobName) {
        // The value stored here is sent as userId in every later report.
        mUserId = jobName;
    }

}
