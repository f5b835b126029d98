/*
 * Backs a list of daily-special products. Each row shows prices, stock, any previously reported
 * quantity and a quantity stepper that submits a report to the server. The constructor inflates
 * one detail dialog and binds it onto this adapter's own fields. That dialog is reused for every
 * product: setDetailData refills it and rewires its buttons for the chosen row. Row and dialog
 * both step the quantity in multiples of the product's picking units. Submitting goes through
 * SendBaoHuo, which, on success code "0", writes the number back into the row's bean and refreshes
 * the list.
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
import com.taldalin.app.shopkeeper.activity.DailySpecialsBaoHuoActivity;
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

public class DailySpecialsBaoHuoAdapter extends BaseAdapter {
    /**
     * Null until setData is called. The list is kept by reference, and SendBaoHuo changes its
     * beans in place with setNumber.
     */
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
    private DailySpecialsBaoHuoActivity mActivity;
    private String mUserId;
    /**
     * Service name passed to retrofitUtil.getHttpBean with every submission.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.SelCheapGift_BySave_APPV2";

    private String mStoreCode;
    /**
     * One dialog shared by all rows. Each time the detail button is pressed, setDetailData rebinds
     * its contents to that row's product.
     */
    private AlertDialog mProductDetailDialog;

    /**
     * initDetailDialog runs last because it inflates with mActivity. The progress dialog is only
     * dismissed here, by the thumbnail preview callbacks.
     */
    public DailySpecialsBaoHuoAdapter(DailySpecialsBaoHuoActivity activity, String storeCode, ProgressDialog progressDialog) {
        mActivity = activity;
        mStoreCode = storeCode;
        mProgressDialog = progressDialog;
        initDetailDialog();
    }

    @Override
    public int getCount() {
        // Returns 0 while mData is null, so getView is never asked for a row before setData.
        return mData!=null ? mData.size() : 0;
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_daily_specials_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetDailyDealsProductBean.DataBean.RowsBean result = mData.get(position);

        // 报货数据点过一次之后显示
        String baoHuoNum = result.getNumber();
        // A saved number such as "12" shows the reported-quantity row. Null or "0" hides it.
        if(baoHuoNum!=null && !"0".equals(baoHuoNum)){
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvOldNumber.setText(baoHuoNum);
        }else{
            // INVISIBLE keeps the row's space in the layout, unlike GONE used for the operate icon
            // below.
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        }
        // 是否是操作
        boolean isoperate = result.isIsoperate();
        if (isoperate) { viewHolder.mIvIsoperate.setVisibility(View.VISIBLE); }
        else{ viewHolder.mIvIsoperate.setVisibility(View.GONE); }

        // 数据加载
        viewHolder.mTvProductNameS.setText(result.getProductNameS());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        // Both prices get a leading currency sign and are otherwise shown exactly as
        // String.valueOf gives them.
        viewHolder.mTvNowGrantPrice.setText("￥"+String.valueOf(result.getNowGrantPrice()));
        viewHolder.mTvCurrentStock.setText(String.valueOf(result.getCurrentStock()));
        viewHolder.mTvWHSPRC.setText("￥"+String.valueOf(result.getWHSPRC()));
        // Picasso rejects an empty path string but accepts null, which just leaves the ImageView
        // without a loaded image, so an empty address is turned into null.
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(viewHolder.mIv);
        // Typed quantities are not stored per product. Each bind starts the entry empty, so a
        // recycled row never shows the previous row's input.
        viewHolder.mValue.setText("");


        // Listeners are rewired on every bind because the holder may now show a different product
        // and position.
        initListener(viewHolder, position, result);

        viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = result.getThumbnailAddress();
                // With no thumbnail address the click does nothing, and no progress event is
                // posted.
                if(url!=null && !"".equals(url)){
                    // Posted before the image load starts; mProgressDialog is dismissed once the
                    // preview has been launched or the image fails to open.
                    EventBus.getDefault().post(new EventBusDTUploadImg("showDialog_DailySpecialsBaoHuo", "", 0, 0));

                    // Stored in a field so the Target stays strongly referenced while Picasso
                    // loads; Picasso itself keeps only a weak reference to Targets.
                    mTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                               // The PNG encode and file write run on a new thread instead of in
                               // the callback.
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       try {
                                           // The current time in milliseconds makes each cached
                                           // file name distinct between clicks.
                                           String imageName = System.currentTimeMillis() + ".png";
                                           File dcimFile = new File(mActivity.getCacheDir(), imageName);
                                           FileOutputStream ostream = new FileOutputStream(dcimFile);
                                           bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                                           ostream.close();
                                           ArrayList<Image> images = new ArrayList<Image>();
                                           images.add(new Image(dcimFile.getPath(), 0));
                                           ImagePreviewActivity.startPreview(true,mActivity, images, images, 1, 0);

                                           mProgressDialog.dismiss();

                                           // Releases the Target once the preview has been
                                           // launched.
                                           mTarget = null;
                                       }
                                       catch (Exception e){
                                           e.printStackTrace();
                                           mProgressDialog.dismiss();
                                           ToastUtil.showToast(mActivity, "图片打开失败");
                                       }
                                   }
                               }).start();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // On load failure the dialog is dismissed without a toast, and the
                            // Target is released.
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
     * Holds one row's views and is stored as that row's tag, so recycled rows skip the lookups.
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
         * The watcher currently attached to mValue, kept so the next bind can detach it before
         * adding a new one.
         */
        TextWatcher mWatcher;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Sets up the plus, minus, submit and detail buttons and the text watcher for one bound row.
     * Every handler closes over this call's result, so it acts on the product shown at bind time.
     */
    private void initListener(final ViewHolder viewHolder, final int position, final GetDailyDealsProductBean.DataBean.RowsBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits(); // 装箱数量
                // Rounds down to a whole number of units, then adds one unit. With 6 units and 7
                // typed: 7/6*6 = 6, and 6 + 6 = 12 is shown.
                value = value / pickingUnits * pickingUnits;
                viewHolder.mValue.setText( String.valueOf(value+pickingUnits)  );
            }
        });
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits(); // 装箱数量
                // Below one unit, the field goes straight to 0. Otherwise it rounds down and
                // removes one unit: 13 with 6 units becomes 12 - 6 = 6, and 7 becomes 0.
                if(value<pickingUnits){
                    viewHolder.mValue.setText( String.valueOf(0)  );
                }
                else{
                    value = value / pickingUnits * pickingUnits;
                    viewHolder.mValue.setText( String.valueOf(value-pickingUnits)  );
                }
            }
        });
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = viewHolder.mValue.getText().toString();
                // Empty text or a parsed 0 shows a toast and sends nothing. Any other number goes
                // to SendBaoHuo as the raw text.
                if( "".equals(value)||Integer.parseInt(value)==0 ){
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                }else{
                    SendBaoHuo(result, value);
                }
            }
        });
        // Without this, each rebind of a recycled row would stack another watcher on the same
        // EditText.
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
                // Keeps the cursor at the end after every change, including text set by the plus
                // and minus buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        viewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is refilled for this row's product before it is shown.
                if(mProductDetailDialog != null){
                    setDetailData(result);
                    mProductDetailDialog.show();
                }
            }
        });
    }

    /**
     * Replaces the whole list and asks the ListView to rebind its visible rows.
     */
    public void setData(List<GetDailyDealsProductBean.DataBean.RowsBean> result) {

        mData = result;
        notifyDataSetChanged();
    }




    /**
     * Fields below belong to the detail dialog, not to list rows. initDetailDialog fills them by
     * binding this adapter against the dialog view.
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
    @Bind(R.id.textView_MUnit)
    TextView mTextViewMUnit;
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
    @Bind(R.id.textView_Barcode)
    TextView mTextViewBarcode;
    @Bind(R.id.textView_PickingUnits)
    TextView mTextViewPickingUnits;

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
     * Dismissed by the thumbnail preview callbacks once the image opens or fails.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Strong reference to the pending thumbnail Target; it is cleared when a load finishes.
     */
    private Target mTarget;
    /**
     * The watcher currently attached to the dialog's mValue, kept so setDetailData can remove it
     * before reuse.
     */
    private TextWatcher mDetailWatcher;

    /**
     * Inflates the dialog layout once and binds its views onto this adapter's fields. The dialog
     * carries only that view; it is shown by the row detail buttons.
     */
    private void initDetailDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.daily_specials_dialog, null);
        ButterKnife.bind(this, dialogView);


        mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
        mProductDetailDialog.setView(dialogView);
    }

    // 计算金额
    private void sumMoney(float piFaJiaF, float tePiJiaF, String baoHuoNumber) {
        // A null quantity counts as 0. Callers pass "0" for an empty field, so parseInt always
        // gets a number string from them.
        int baoHuoNumberI = baoHuoNumber == null ? 0 : Integer.parseInt(baoHuoNumber);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        mTextViewJinmoenySum.setText(df.format( (piFaJiaF-tePiJiaF)*baoHuoNumberI)); //返回的是String类型的
        mTextViewBHmoenySum.setText(df.format( baoHuoNumberI*tePiJiaF ));
    }

    // 初始化详情框
    private void setDetailData(final GetDailyDealsProductBean.DataBean.RowsBean result) {
        // All dialog listeners are replaced on each call, so they act on the most recently opened
        // product.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductDetailDialog.dismiss();
            }
        });

        // 顶部数值
        mTextViewProductNameS.setText(result.getProductNameS());
        mTextViewWHSPRC.setText(String.valueOf(result.getWHSPRC()));
        mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));

        // 底部信息
        mTextViewProductCode.setText(result.getProductCode());
        mTextViewBarcode.setText(result.getBarcode());
        mTextViewMUnit.setText(result.getMUnit());
        mTextViewPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        mTextViewMonthlySales.setText(String.valueOf(result.getMonthlySales()));
        mTextViewStoreMonthSales.setText(String.valueOf(result.getStoreMonthSales()));
        mTextViewDiscount.setText(result.getDiscount() + "%");
        mTextViewCurrentStock.setText(String.valueOf(result.getCurrentStock()));
        int maxNum = result.getMaxNum();
        // A max of 0 is shown as blank rather than "0".
        mTextViewMaxNum.setText(maxNum == 0 ? "" : String.valueOf(maxNum));
        mTvRemark.setText(result.getRemark());

        // 价格
        sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), result.getNumber());

        // 报货数量
        setView(result.getNumber());

        // 操作数值
        if (mDetailWatcher != null) mValue.removeTextChangedListener(mDetailWatcher);
        mValue.setText("");

        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits(); // 装箱数量
                value = value / pickingUnits * pickingUnits;
                // Same rounding as the row stepper. For example, 7 with 6 units becomes 12, and
                // the totals are recomputed for 12.
                value += pickingUnits;
                mValue.setText( String.valueOf(value));
                sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), String.valueOf(value));
            }
        });
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits(); // 装箱数量
                // This branch calls sumMoney only indirectly: setting "0" fires mDetailWatcher,
                // which recomputes the totals.
                if(value<pickingUnits){
                    mValue.setText( String.valueOf(0)  );
                }
                else{
                    value = value / pickingUnits * pickingUnits;
                    value -= pickingUnits;
                    mValue.setText( String.valueOf(value));
                    sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), String.valueOf(value));
                }
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mValue.getText().toString();
                if( "".equals(value)||Integer.parseInt(value)==0 ){
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                }else{
                    SendBaoHuo(result, value);
                }
            }
        });
        // Recomputes the totals on every edit, whether typed or set by the plus and minus buttons.
        // It is attached only after the field has been cleared.
        mDetailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mValue.setSelection(s.length());
                String input = s.toString();
                // An emptied field counts as 0, so the totals show 0.00 instead of parsing an
                // empty string.
                if( "".equals(input) ) input = "0";
                sumMoney(result.getWHSPRC(), result.getNowGrantPrice(), input  );
            }
        };
        mValue.addTextChangedListener(mDetailWatcher);
    }

    // 是否显示报货
    private void setView(String number) {
        if(number !=null && !"0".equals(number) ){
            mLlBaoHuoNum.setVisibility(View.VISIBLE);
            mTvNumber.setText(number);
        }else {
            mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the entered quantity for one product, then reports the outcome through toasts. On
     * success, it updates both the dialog and the list.
     */
    private void SendBaoHuo(final GetDailyDealsProductBean.DataBean.RowsBean res, final String value) {
        SubscriberOnNextListener<SelCheapGift_BySave_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_BySave_APP>() {
            @Override
            public void onNext(SelCheapGift_BySave_APP result) {
                // A null response is turned into an APIException instead of being read.
                if(result==null){
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getCode();
                // Only code "0" counts as success; any other code is shown together with the
                // server message.
                if("0".equals(code)){
                    String[] arr = {"报货成功!", res.getProductNameS(), "数量: "+value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
                    // 让显示数量的控件可见,并且设置新的数量
                    setView(value);
                    if(value !=null && !"".equals(value) ){
                        // Writing the number into the bean makes the row show it as its reported
                        // quantity on the refresh that follows.
                        res.setNumber(value);
                        notifyDataSetChanged();
                    }
                }else{
                    ToastUtil.showToast(mActivity, result.getCode()+",  "+ result.getMsg());
                }
            }
            @Override
            public void onError(String code, String message) {
                // Transport or API errors reach here as a code and message, and are only shown as
                // a toast.
                ToastUtil.showToast(mActivity, code+"  "+message);
            }
        };

        String issue = res.getIssue();
        String productCode = res.getProductCode();
        // The JSON body is assembled by concatenation. Every field is quoted except productNum,
        // which is inserted as the raw entered text. For example, value "12" gives
        // "productNum":12.
        String tbBiz = "{\"issue\":\""+issue+"\",\"shopCode\":\""+mStoreCode+"\",\"productCode\":\""+productCode+"\",\"productNum\":"+value+",\"userId\":\""+mUserId+"\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, mActivity, true), INTERFACE_MODIFICATION, tbBiz, SelCheapGift_BySave_APP.class);
    }

    /**
     * The only place mUserId is set; SendBaoHuo sends it as the request's userId.
     */
    public void setJobName(String jobName) {
        this.mUserId = jobName;
    }

}
