/*
 * Shows a list of promotion products, one row per product, and turns taps on a row into quantity
 * submissions or other screens. setData supplies the product list and a period object. getCount
 * reports zero until then, and getView reuses rows through a ViewHolder kept in the row's tag,
 * rebinding every widget and listener on each call. Quantity is typed into an EditText or stepped
 * by whole picking units, and the two submit buttons check it before handing the product and
 * amount to the OnClickListener set by the hosting activity. Other taps open an instructions
 * dialog, a detail activity, or an image preview that first saves the downloaded picture to the
 * cache directory.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.PromotionBaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.GetPromotionProduct;
import com.taldalin.app.shopkeeper.bean.GetPromotionQiHao;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PromotionBaoHuoAdapter extends BaseAdapter {
    private final PromotionBaoHuoActivity mActivity;
    private final String mStoreCode;
    private final String mUserId;
    /**
     * Stays null until setData is called; getCount checks for this, so getView is never asked for
     * a row before data arrives.
     */
    private List<GetPromotionProduct.EchoresultBaohuoBean> mData;
    private GetPromotionQiHao.ResultQiHaoBaohuoBean mQiHaoBean;
    private OnClickListener mOnClickListener;
    private String Isforecast;
    private ProgressDialog mProgressDialog;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the current one until
     * its load succeeds or fails.
     */
    private Target mTarget;
    private int mType;

    public PromotionBaoHuoAdapter(PromotionBaoHuoActivity activity, String storeCode, String JobName) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = JobName;
    }


    @Override
    public int getCount() {
        // A null list counts as empty. The item count comes from the list itself.
        return null != mData ? mData.size() : 0;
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
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle. Its holder binds the
        // widgets once and is stored in the tag, so later calls just read it back.
        if (null == convertView) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_promotion_baohuo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is final so every listener created below captures this row's product, not
        // whatever product the recycled view showed before.
        final GetPromotionProduct.EchoresultBaohuoBean result = mData.get(position);
        Picasso.with(mActivity)
                .load(result.getThumbnailAddress())
                .into(holder.mIvImageView);

        // Both branches are needed because a recycled row may still carry the visibility set for
        // an earlier product.
        if ("0".equals(result.getIsoperate())){
            holder.mIvIsoperate.setVisibility(View.GONE);
        }else {
            holder.mIvIsoperate.setVisibility(View.VISIBLE);
        }

        // Both markers are hidden first and at most one is shown again, so a recommend value other
        // than "爆款" or "大件" leaves both hidden.
        holder.mIvHot.setVisibility(View.GONE);
        holder.mTvBig.setVisibility(View.GONE);
        if ("爆款".equals(result.getRecommend())) {
            holder.mIvHot.setVisibility(View.VISIBLE);
        } else if ("大件".equals(result.getRecommend())) {
            holder.mTvBig.setVisibility(View.VISIBLE);
        }
        holder.mTvProductName.setText(result.getProductName()+" "+result.getProductSpecifications());
        holder.mTvPickingUnits.setText("配货单位 " + result.getPickingUnits());
        holder.mTvShopSalePrice.setText("￥" + result.getShopSalePrice());
        holder.mTvPromotionsMode.setText(result.getPromotionsMode());
        holder.mTvInventory.setText("当前库存 " + result.getInventory());
        holder.mTvMakeup.setText("补差单价 " + result.getMakeup());
        holder.mTvNowGrantPrice.setText("批发价 ￥" + result.getNowGrantPrice());
        holder.mTvStoreMonthSales.setText("本店销量 " + result.getMonthlySales());
        holder.mTvMonthlySales.setText("单店销量 " + result.getStoreMonthSales());
        holder.mTvMaxNum.setText("最大限补数 " + result.getMaxNum());
        holder.mTvBaoHuoNum.setText("已报 " + result.getBaoHuoNum());
        holder.mTvEndTime.setText(result.getEndTime());

        // The listeners capture this holder so they act on the row they were attached to.
        final ViewHolder finalHolder = holder;
        // Step the quantity by whole picking units
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = finalHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                // Worked example with picking units 3: typed 7 gives 7 / 3 = 2 by integer
                // division, then (2 + 1) * 3 = 9. An empty field counts as 0 and becomes 3.
                int value = Integer.parseInt(val);
                int pickingUnits = Integer.parseInt(result.getPickingUnits());
                value = value / pickingUnits;
                finalHolder.mValue.setText(String.valueOf((value+1)*pickingUnits));
            }
        });
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = finalHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = Integer.parseInt(result.getPickingUnits());
                // Anything below one unit drops straight to 0. For example, 2 with units of 3
                // becomes 0, so the value never goes negative.
                if (value<pickingUnits){
                    finalHolder.mValue.setText(String.valueOf(0));
                    return;
                }
                // Worked example with units 3: 7 gives 2, then (2 - 1) * 3 = 3. 9 gives 3, then 6.
                // The result is always a whole multiple of the unit.
                value = value / pickingUnits;
                finalHolder.mValue.setText(String.valueOf((value-1)*pickingUnits));
            }
        });
        // Clears any quantity left from the product this recycled row showed before.
        holder.mValue.setText("");
        // The old watcher is removed before a new one is added, so a recycled EditText never
        // collects several watchers.
        holder.mValue.removeTextChangedListener(holder.mWatcher);
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after every change, including values set by the plus
                // and minus steps.
                finalHolder.mValue.setSelection(s.length());
            }
        };
        holder.mValue.addTextChangedListener(holder.mWatcher);

        holder.mBtnBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected with a toast. A parsed value above 0 is passed on,
                // and 0 or less gets a different toast. Nothing is sent when no listener is set.
                String value = finalHolder.mValue.getText().toString();
                if(value.isEmpty()){
                    ToastUtil.showToast(mActivity, "报货数量不能为空！");
                    return;
                }
                int parseInt  = Integer.parseInt(value);
                if (parseInt > 0){
                    if (mOnClickListener != null) {
                        mOnClickListener.SendBaoHuo(result, parseInt);
                    }
                }else {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                }

            }
        });

        holder.mTvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog(result.getOperatingInstructions());
            }
        });
        holder.mLlBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for this product's code. The module extra is always the
                // same fixed string for this adapter.
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", result.getProductCode());
                intent.putExtra("BaoHuoModule", "半月档报货");
                mActivity.startActivity(intent);
            }
        });

        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                // Only a non-empty address opens the preview, so rows without a picture ignore the
                // tap.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });

        // The second submit button appears only when the flag is exactly 1. It uses the same
        // quantity checks as the first button but calls SendVipBaoHuo.
        if (result.getIsVipBaoHuo() == 1){
            holder.mBtnIntegralBaohuo.setVisibility(View.VISIBLE);
        }else {
            holder.mBtnIntegralBaohuo.setVisibility(View.GONE);
        }
        holder.mBtnIntegralBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = finalHolder.mValue.getText().toString();
                if(value.isEmpty()){
                    ToastUtil.showToast(mActivity, "报货数量不能为空！");
                    return;
                }
                int parseInt  = Integer.parseInt(value);
                if (parseInt > 0){
                    if (mOnClickListener != null) {
                        mOnClickListener.SendVipBaoHuo(result, parseInt);
                    }
                }else {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                }
            }
        });

        return convertView;
    }

    /**
     * Shows a progress dialog, loads the full image through Picasso into mTarget, and, once the
     * bitmap arrives, writes it as a PNG to the cache directory and opens the preview on that
     * file. The dialog is dismissed on both the success and the failure path.
     */
    private void showImage(String url) {
        // 提示对话框
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        // A new target replaces the field on each call, so only the most recent preview request is
        // held.
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                new Thread(new Runnable() { // 开启线程, 将图片写入到本地
                    @Override
                    public void run() {
                        try {
                            // 创建文件
                            String imageName = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);

                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream); //写入文件
                            ostream.close();

                            ArrayList<Image> list = new ArrayList<Image>();
                            // The list holds exactly one image, and the same list is passed as
                            // both arguments of startPreview.
                            list.add(new Image(dcimFile.getPath(), 0)); //添加图片

                            // 预览图片
                            ImagePreviewActivity.startPreview(true, mActivity, list, list, 1, 0);
                            // The field is cleared only after the preview has started. If writing
                            // the file throws, the catch block shows a toast instead.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }

                        // Runs after both the try and the catch, so the progress dialog closes
                        // whether or not saving worked.
                        mProgressDialog.dismiss(); // 进度条消失
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On failure nothing is written; the target is released, the dialog closed and a
                // toast shown.
                mTarget = null;
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(mActivity).load(url).into(mTarget); //添加图片到picasso容器中
    }

    /**
     * Shows the product's instructions text in a titled dialog whose single button just closes it.
     */
    protected void dialog(String OperatingInstructions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(OperatingInstructions);

        builder.setTitle("操作指引:");

        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Replaces the list and period object but does not refresh the list view, so the caller must
     * do that. QiHaoBean and its getIsforecast value must be non-null.
     */
    public void setData(List<GetPromotionProduct.EchoresultBaohuoBean> data, GetPromotionQiHao.ResultQiHaoBaohuoBean QiHaoBean) {
        mQiHaoBean = QiHaoBean;
        mData = data;
        // Reduces the period's forecast text to a flag: empty gives "0", and any other text gives
        // "1".
        Isforecast = QiHaoBean.getIsforecast().isEmpty() ? "0" : "1";
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Set by the hosting activity. Both methods receive the row's product and a quantity already
     * checked to be greater than 0.
     */
    public interface OnClickListener {
        void SendBaoHuo(GetPromotionProduct.EchoresultBaohuoBean product, int num);

        void SendVipBaoHuo(GetPromotionProduct.EchoresultBaohuoBean result, int parseInt);
    }

    static class ViewHolder {
        @Bind(R.id.iv_imageView_promotion)
        ImageView mIvImageView;
        @Bind(R.id.iv_Isoperate_promotion)
        ImageView mIvIsoperate;
        @Bind(R.id.iv_hot_promotion)
        ImageView mIvHot;
        @Bind(R.id.tv_big_promotion)
        TextView mTvBig;
        @Bind(R.id.tv_ProductName_promotion)
        TextView mTvProductName;
        @Bind(R.id.tv_PickingUnits_promotion)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_shopSalePrice_promotion)
        TextView mTvShopSalePrice;
        @Bind(R.id.tv_PromotionsMode_promotion)
        TextView mTvPromotionsMode;
        @Bind(R.id.tv_Inventory_promotion)
        TextView mTvInventory;
        @Bind(R.id.tv_Makeup_promotion)
        TextView mTvMakeup;
        @Bind(R.id.tv_NowGrantPrice_promotion)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_StoreMonthSales_promotion)
        TextView mTvStoreMonthSales;
        @Bind(R.id.tv_BaoHuoNum_promotion)
        TextView mTvBaoHuoNum;
        @Bind(R.id.tv_MonthlySales_promotion)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_hint_promotion)
        TextView mTvHint;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuo;
        @Bind(R.id.tv_jian_promotion)
        TextView mJian;
        @Bind(R.id.edt_value_promotion)
        EditText mValue;
        /**
         * Not bound to a view. getView stores the row's current watcher here so it can be removed
         * when the row is reused.
         */
        TextWatcher mWatcher;
        @Bind(R.id.tv_jia_promotion)
        TextView mJia;
        @Bind(R.id.btn_baohuo_promotion)
        Button mBtnBaohuo;
        @Bind(R.id.tv_MaxNum_promotion)
        TextView mTvMaxNum;
        @Bind(R.id.tv_endTime_promotion)
        TextView mTvEndTime;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.btn_integral_baohuo)
        Button mBtnIntegralBaohuo;

        /**
         * Binds every annotated field to its view in the inflated row. It runs once per inflated
         * row, never on reuse.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
