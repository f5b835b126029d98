/*
 * Fills a list of cut-rate products with rows that let the user enter a report quantity and submit
 * it for one product. getView recycles rows through a ViewHolder, writes the product's texts and
 * thumbnail, clears the quantity box, then calls initListener. initListener wires the step-up,
 * step-down, submit and image-tap handlers to that row's product. Submit validates the quantity
 * against the product's picking units and hands it to SendBaoHuo, which posts a request through
 * BaseActivity.retrofitUtil. The image tap goes through showImage, which downloads the picture,
 * saves it to the cache directory and opens a preview. setData must be called before rows are
 * drawn, because getView reads mData without a null check.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.CutRateBaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.CutRateProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CutRateBaoHuoAdapter extends BaseAdapter {
    /**
     * Service name passed to retrofitUtil as the interface to call when a report is submitted.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.CutRateBaoHuo";
    private final CutRateBaoHuoActivity mActivity;
    /**
     * Null until setData is called; getCount then reports zero rows.
     */
    private List<CutRateProductBean.ResultBaohuoBean> mData;
    private String mStoreCode;
    private String mUserId;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field because Picasso holds targets only weakly, so a target with no other
     * reference could be collected before the bitmap arrives and the callback would never run.
     */
    private Target mTarget;

    /**
     * JobName is stored as mUserId and later sent as UserID in the request body.
     */
    public CutRateBaoHuoAdapter(CutRateBaoHuoActivity activity, String storeCode, String JobName) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = JobName;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0, so callers must read rows through
        // setData's list instead of these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag, so inflation and binding happen
        // only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_cut_rate_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Assumes setData has supplied a list covering this position.
        final CutRateProductBean.ResultBaohuoBean result = mData.get(position);
        String baoHuoNum = result.getBaoHuoNum();
        // A null or "0" count hides the block with INVISIBLE, which keeps its space so rows stay
        // aligned.
        if (baoHuoNum == null || "0".equals(baoHuoNum)) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvBaoHuoNum.setText(baoHuoNum);
        }
        String isoperate = result.getIsoperate();
        // Unlike the count block, this icon uses GONE and releases its space when the flag is null
        // or "0".
        if (isoperate == null || "0".equals(isoperate)) {
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        }

        viewHolder.mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        viewHolder.mTvProductCode.setText(result.getProductCode());
        viewHolder.mTvNowGrantPrice.setText("￥" + result.getNowGrantPrice());
        viewHolder.mTvPromotionWay.setText(result.getPromotionWay());
        viewHolder.mTvShopSalePrice.setText("￥" + result.getOldGrantPrice());
        viewHolder.mTvStockNumber.setText("本店库存 " + result.getStockNumber());
        viewHolder.mTvSurplusStock.setText("折价区库存 " + result.getSurplusStock());
        viewHolder.mTvMonthlySales.setText("本店销量 " + result.getMonthlySales());
        viewHolder.mTvPickingUnits.setText("配货单位 " + result.getPickingUnits());
        viewHolder.mTvRemark.setText("备注 " + result.getRemark());
        String thumbnail = result.getThumbnailAddress();
        // A blank or whitespace-only address becomes null rather than a request for an empty path.
        Picasso.with(mActivity).load(thumbnail == null || thumbnail.trim().isEmpty() ? null : thumbnail).into(viewHolder.mIv);
        // Clears the box because a recycled row would otherwise still show the quantity typed for
        // another product.
        viewHolder.mValue.setText("");
        // Listeners are rebound on every call because each handler captures this row's product;
        // reusing old ones would act on whatever product the row showed before.
        initListener(viewHolder, position, result);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_item_cut_rate_baohuo)
        ImageView mIv;
        @Bind(R.id.iv_isoperate_item_cut_rate_baohuo)
        ImageView mIvIsoperate;
        @Bind(R.id.tv_ProductName_item_cut_rate_baohuo)
        TextView mTvProductName;
        @Bind(R.id.tv_ProductCode_item_cut_rate_baohuo)
        TextView mTvProductCode;
        @Bind(R.id.tv_NowGrantPrice_item_cut_rate_baohuo)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_PromotionWay_item_cut_rate_baohuo)
        TextView mTvPromotionWay;
        @Bind(R.id.tv_shopSalePrice_item_cut_rate_baohuo)
        TextView mTvShopSalePrice;
        @Bind(R.id.tv_PickingUnits_item_cut_rate_baohuo)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_Remark_item_cut_rate_baohuo)
        TextView mTvRemark;
        @Bind(R.id.tv_StockNumber_item_cut_rate_baohuo)
        TextView mTvStockNumber;
        @Bind(R.id.tv_SurplusStock_item_cut_rate_baohuo)
        TextView mTvSurplusStock;
        @Bind(R.id.tv_MonthlySales_item_cut_rate_baohuo)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_BaoHuoNum_item_cut_rate_baohuo)
        TextView mTvBaoHuoNum;
        @Bind(R.id.ll_BaoHuoNum_item_cut_rate_baohuo)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.ll_item_cut_rate_baohuo)
        LinearLayout mLl;
        @Bind(R.id.jian_item_cut_rate_baohuo)
        TextView mJian;
        @Bind(R.id.value_item_cut_rate_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_cut_rate_baohuo)
        TextView mJia;
        @Bind(R.id.btn_item_cut_rate_baohuo)
        Button mBtn;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        /**
         * Remembered so initListener can detach the previous watcher before adding a new one to a
         * recycled row.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initListener(final ViewHolder viewHolder, int position, final CutRateProductBean.ResultBaohuoBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // Rounds down to a whole number of picking units and adds one unit: with 7 typed
                // and units of 5, 7 / 5 = 1, giving (1 + 1) * 5 = 10. An empty box counts as 0 and
                // becomes 5. Non-numeric text, or units of "0", throw and show the error toast.
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = Integer.parseInt(result.getPickingUnits());
                value = value / pickingUnits;
                viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }
            }
        });
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) val = "0";
                int value = Integer.parseInt(val);
                int pickingUnits = Integer.parseInt(result.getPickingUnits());
                // Below one unit the box resets to 0; otherwise it rounds down to whole units and
                // removes one: 12 with units of 5 gives 12 / 5 = 2, so (2 - 1) * 5 = 5, and 10
                // also gives 5.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }
            }
        });
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = viewHolder.mValue.getText().toString();
                    // An empty box is ignored without a message. Zero is rejected, and the value
                    // must be an exact multiple of picking units: 15 with units of 5 is sent,
                    // while 12 shows a toast.
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        if (parseInt == 0) {
                            ToastUtil.showToast(mActivity, "报货数量不能为0");
                        } else {
                            int pickingUnits = Integer.parseInt(result.getPickingUnits());
                            if (parseInt % pickingUnits == 0) {
                                SendBaoHuo(result, value);
                            } else {
                                ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }
            }
        });
        // Without this removal, each rebind of a recycled row would stack another watcher on the
        // same EditText.
        if (viewHolder.mWatcher != null) {
            viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
        }
        viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including text set by the step
                // buttons, so further typing appends.
                viewHolder.mValue.setSelection(s.length());
            }
        };
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher);
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                // The preview opens only for a non-empty address; unlike getView, a
                // whitespace-only address is not filtered out.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });
    }

    /**
     * Shows a progress dialog, then loads the image into mTarget. On success the bitmap is written
     * to a new PNG in the cache directory and that file is passed to the preview; on failure the
     * dialog is closed and an error toast is shown.
     */
    private void showImage(String url) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compression and the file write run on a separate thread, off the callback's
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The timestamp name gives each opened image its own cache file.
                            String imageName = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);//创建一个文件
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            } finally {
                                ostream.close();
                            }
                            ArrayList<Image> images = new ArrayList<Image>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            // Passes the same one-image list as both arguments, with the numeric
                            // arguments 1 and 0.
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        // Runs after both the success and the catch path, so the dialog closes
                        // either way.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(mActivity).load(url).into(mTarget);
    }


    public void setData(List<CutRateProductBean.ResultBaohuoBean> result) {
        // Replaces the list reference only; the caller must notify the adapter for the rows to
        // change.
        mData = result;
    }

    /**
     * Sends one report for product res with the validated quantity text value. The listener shows
     * a custom toast and posts "报货成功" on the default EventBus when the response code is "0"; any
     * other code, or an onError call, shows the code and message in a plain toast.
     */
    private void SendBaoHuo(final CutRateProductBean.ResultBaohuoBean res, final String value) {
        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> subscriberOnNextListener =
                new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
                    @Override
                    public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean result) {
                        if (result == null) {//判断获取到的参数是否为空，为空则抛出异常
                            // A null response is turned into an APIException carrying a timeout
                            // message rather than treated as success.
                            throw new APIException("", "连接超时，请重试");
                        }
                        String code = result.getCode();
                        if ("0".equals(code)) {
                            //报货成功！+商品名+数量
                            String[] arr = {"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
                            EventBus.getDefault().post("报货成功");
                        } else {
                            ToastUtil.showToast(mActivity, result.getCode() + ",  " + result.getMsg());
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(mActivity, code + "  " + message);
                    }
                };
        // Builds a body whose requestParams is a string holding an escaped inner object: an issue
        // value X becomes Issue:\"X\" inside it. The fields come from the product row, the
        // adapter's store code and user id, and the device IP; BaoHuoModule is always "07". Values
        // are concatenated as they are, without escaping.
        String tbBiz = "{requestParams:\"{Issue:\\\"" + res.getIssue() + "\\\",ShopCode:\\\"" + mStoreCode +
                "\\\",ProductCode:\\\"" + res.getProductCode() + "\\\",ProductGID:\\\"" + res.getGID() +
                "\\\",BaoHuoModule:\\\"" + "07" + "\\\",WRH:\\\"" + res.getWRH() +
                "\\\",newprice:\\\"" + res.getNowGrantPrice() + "\\\",Number:\\\"" + value +
                "\\\",UserID:\\\"" + mUserId + "\\\",UserIP:\\\"" + SystemUtils.getIPAddress(mActivity) + "\\\"}\"}";
        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        // The response is parsed as BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean and
        // delivered to the listener above through a ProgressSubscriber tied to the activity.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
                INTERFACE_MODIFICATION, tbBiz, BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class);
    }
}
