/*
 * Shows one row per item in a list, lets the user step a quantity up or down in whole multiples of
 * the item's picking units, and hands that quantity plus the item to a listener when the row's
 * button is tapped. getView reuses row views through ViewHolder, fills text, thumbnail and flags
 * from the item at that position, then initListener reattaches every handler so they capture that
 * item. Tapping the row opens the detail activity. Tapping the thumbnail area loads the full image
 * with Picasso, writes it as a PNG into the cache directory on a worker thread and opens the image
 * preview.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YearGoodsBaoHuoAdapter extends BaseAdapter {

    /**
     * Used as the context for inflation, Picasso, drawables, toasts and starting activities.
     */
    private final YearGoodsBaoHuoActivity mActivity;
    /**
     * setData replaces this reference, so it may become null; getCount then reports 0 rows.
     */
    private List<PackageBaohuoBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * When null, taps on a row's button do nothing.
     */
    private OnClickListener mOnClickListener;
    private String mStoreCode;
    private String mCompanyCode;
    private String mUserId;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field because Picasso holds a Target only weakly, so a target held only locally
     * could be collected before the image arrives.
     */
    private Target mTarget;

    public YearGoodsBaoHuoAdapter(YearGoodsBaoHuoActivity activity, String mCompanyCode, String mStoreCode, String mUserId) {
        this.mActivity = activity;
        this.mStoreCode = mStoreCode;
        this.mCompanyCode = mCompanyCode;
        this.mUserId = mUserId;
    }

    /**
     * Stores the caller's list as given, without copying it or refreshing the view.
     */
    public void setData(List<PackageBaohuoBean.DataBean.RowsBean> list) {
        this.mList = list;
    }

    @Override

    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; rows are read from mList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_year_goods_baohuo_type1, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cleared on every bind so a reused row does not show the quantity typed for another item;
        // a quantity is therefore lost when its row scrolls off screen.
        viewHolder.mValueItemYearGoodsBaohuo.setText("");

        final PackageBaohuoBean.DataBean.RowsBean result = mList.get(position);

        viewHolder.mTvProductNameItemYearGoodsBaohuo.setText(result.getProductName()
                + result.getProductSpecifications());
        viewHolder.mTvPickingUnitsItemYearGoodsBaohuo.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvShopSalePriceItemYearGoodsBaohuo.setText(String.valueOf(result.getRTLPRC()));
        viewHolder.mTvInventoryItemYearGoodsBaohuo.setText(String.valueOf(result.getINV()));
        viewHolder.mTvNowGrantPriceItemYearGoodsBaohuo.setText(String.valueOf(result.getNowGrantPrice()));
        viewHolder.mTvFailureRemarksItemYearGoodsBaohuo.setText(String.valueOf(result.getFailureRemarks()));
        // An empty address is turned into null because Picasso rejects an empty path string but
        // accepts null, which clears the image.
        Picasso.with(mActivity)
                .load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress())
                .into(viewHolder.mIvItemYearGoodsBaohuo);
        // Only the value 1 shows this image; any other value hides it.
        if (result.getIsoperate() == 1) {
            viewHolder.mIvItemJingyingYearGoodsBaohuo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvItemJingyingYearGoodsBaohuo.setVisibility(View.GONE);
        }

        int baoHuoNum = result.getBaoHuoNum();

        if (baoHuoNum == 0) {
            // INVISIBLE rather than GONE keeps the row layout the same size when the count is 0.
            viewHolder.mLlBaoHuoNumItemYearGoodsBaohuo.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNumItemYearGoodsBaohuo.setVisibility(View.VISIBLE);
            viewHolder.mTvBaoHuoNumItemYearGoodsBaohuo.setText(String.valueOf(baoHuoNum));
        }

        // Both branches set the icon, text and background, so a reused row never keeps the
        // previous item's look. Context.getDrawable(int) requires API level 21.
        if (result.getLabel() != null && result.getLabel().equals("预购")) {
            viewHolder.mYuGou.setVisibility(View.VISIBLE);

            viewHolder.mBtnItemYearGoodsBaohuo.setText("预购");

            viewHolder.mBtnItemYearGoodsBaohuo.setBackground(mActivity.getDrawable(R.drawable.sousuo1));

        } else {
            viewHolder.mYuGou.setVisibility(View.GONE);

            viewHolder.mBtnItemYearGoodsBaohuo.setText("报货");

            viewHolder.mBtnItemYearGoodsBaohuo.setBackground(mActivity.getDrawable(R.drawable.sousuo));

        }

        // 初始化事件
        initListener(viewHolder, position, result);
        return convertView;
    }

    /**
     * 初始化事件
     */
    private void initListener(final ViewHolder viewHolder, final int position, final PackageBaohuoBean
            .DataBean.RowsBean result) {

        //加按钮 的点击事件
        viewHolder.mJiaItemYearGoodsBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //            跟随变化
                String val = viewHolder.mValueItemYearGoodsBaohuo.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }

                // Throws NumberFormatException if the field holds text that is not an int.
                int value = Integer.parseInt(val);

//              进货最小单位
                int pickingUnits = (int) result.getPickingUnits();

                // Rounds down to whole units, then adds one unit. Example: units 6, value 14 gives
                // 14 / 6 = 2 and then (2 + 1) * 6 = 18; an empty field gives 6.
                value = value / pickingUnits;

                viewHolder.mValueItemYearGoodsBaohuo.setText(String.valueOf((value + 1) * pickingUnits));
            }
        });

        //减按钮 的点击事件
        viewHolder.mJianItemYearGoodsBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//            跟随变化
                String val = viewHolder.mValueItemYearGoodsBaohuo.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
//              进货最小单位
                int pickingUnits = (int) result.getPickingUnits();
                // Below one unit the field drops to 0. Otherwise it rounds down and takes one unit
                // off: with units 6, 14 gives (2 - 1) * 6 = 6, 12 also gives 6, and 6 gives 0.
                if (value < pickingUnits) {
                    viewHolder.mValueItemYearGoodsBaohuo.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    viewHolder.mValueItemYearGoodsBaohuo.setText(String.valueOf((value - 1) * pickingUnits));
                }


            }
        });

        //报货
        viewHolder.mBtnItemYearGoodsBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Rebuilt on each tap with the current text, which may be empty, and the row's
                    // item; the listener reads it back through the button's getTag().
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("value", viewHolder.mValueItemYearGoodsBaohuo.getText().toString());
                    map.put("result", result);
                    viewHolder.mBtnItemYearGoodsBaohuo.setTag(map);
                    mOnClickListener.onClick(v);
                }

            }
        });

        //光标定位到最后
        viewHolder.mValueItemYearGoodsBaohuo.removeTextChangedListener(viewHolder.mTextWatcher);
        viewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including those from the plus and minus buttons, so the
                // cursor stays at the end of the number.
                viewHolder.mValueItemYearGoodsBaohuo.setSelection(s.length());

            }
        };
        viewHolder.mValueItemYearGoodsBaohuo.addTextChangedListener(viewHolder.mTextWatcher);

        viewHolder.mLlItemYearGoodsBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, YearGoodsBaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", result.getProductCode().trim());
                intent.putExtra("WRH", String.valueOf(result.getWRH()));
                intent.putExtra("SurplusStock", result.getSurplusStock());
                intent.putExtra("Label", result.getLabel());
                intent.putExtra("HolidayName", result.getHolidayName());
                intent.putExtra("OrderID", result.getOrderID());
                // Marks the detail screen as opened from this list.
                intent.putExtra("ComeIn", "outside");//表示 从 外面 进入 详情页面的

                mActivity.startActivity(intent);
            }
        });

        //            图片放大监听
        viewHolder.mRelativeLayout.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = result.getThumbnailAddress();
                // Rows with no thumbnail address do not open the preview.
                if (url != null && !url.isEmpty()) {
                    showImage(url);
                }
            }
        }));

    }

    /**
     * 设置 发送报货 任务的监听
     */
    public void setSendBaoHuoOnClickListener(OnClickListener l) {
        // Set before rows are tapped; a later call replaces the listener for every row.
        mOnClickListener = l;
    }


    /**
     * 放大显示图片;
     */
    private void showImage(final String url) {

        // The dialog stays up until the bitmap has been saved, or saving or loading has failed.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {


                // 子线程 处理
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The name comes from the current time in milliseconds, so each open
                            // writes a new file to the cache directory.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality value 100 is ignored.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();

                            ArrayList<Image> images = new ArrayList<>();

                            images.add(new Image(dcimFile.getPath(), 0));

                            // Opens the preview with a one-item list holding the saved file's
                            // path.
                            ImagePreviewActivity.startPreview(true, mActivity, images,
                                    images, 1, 0);

                            // Released only after a successful save; on failure the field keeps
                            // the target until the next call replaces it.
                            mTarget = null;
                        } catch (Exception e) {
                            // Any failure to create, write or close the file, or to start the
                            // preview, prints the stack trace and shows the failure toast.
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();


            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // Called on the main thread when Picasso cannot load the URL; it closes the dialog
                // and shows the failure toast.
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        Picasso.with(mActivity)
                .load(url)
                .into(mTarget);


    }


    /**
     * Receives the tapped button, whose tag holds the map with the keys "value" and "result".
     */
    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Held in each row view's tag so getView can reuse the found views instead of looking them up
     * again.
     */
    static class ViewHolder {
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.iv_item_year_goods_baohuo)
        ImageView mIvItemYearGoodsBaohuo;
        @Bind(R.id.iv_item_jingying_year_goods_baohuo)
        ImageView mIvItemJingyingYearGoodsBaohuo;
        @Bind(R.id.tv_ProductName_item_year_goods_baohuo)
        TextView mTvProductNameItemYearGoodsBaohuo;
        @Bind(R.id.tv_PickingUnits_item_year_goods_baohuo)
        TextView mTvPickingUnitsItemYearGoodsBaohuo;
        @Bind(R.id.tv_shopSalePrice_item_year_goods_baohuo)
        TextView mTvShopSalePriceItemYearGoodsBaohuo;
        @Bind(R.id.tv_Inventory_item_year_goods_baohuo)
        TextView mTvInventoryItemYearGoodsBaohuo;
        @Bind(R.id.tv_NowGrantPrice_item_year_goods_baohuo)
        TextView mTvNowGrantPriceItemYearGoodsBaohuo;
        @Bind(R.id.ll_item_year_goods_baohuo)
        LinearLayout mLlItemYearGoodsBaohuo;
        @Bind(R.id.tv_FailureRemarks_item_year_goods_baohuo)
        TextView mTvFailureRemarksItemYearGoodsBaohuo;
        @Bind(R.id.tv_BaoHuoNum_item_year_goods_baohuo)
        TextView mTvBaoHuoNumItemYearGoodsBaohuo;
        @Bind(R.id.ll_BaoHuoNum_item_year_goods_baohuo)
        LinearLayout mLlBaoHuoNumItemYearGoodsBaohuo;
        @Bind(R.id.jian_item_year_goods_baohuo)
        TextView mJianItemYearGoodsBaohuo;
        @Bind(R.id.value_item_year_goods_baohuo)
        EditText mValueItemYearGoodsBaohuo;
        @Bind(R.id.jia_item_year_goods_baohuo)
        TextView mJiaItemYearGoodsBaohuo;
        @Bind(R.id.btn_item_year_goods_baohuo)
        Button mBtnItemYearGoodsBaohuo;
        @Bind(R.id.tv_SurplusStock)
        TextView mTvSurplusStock;
        @Bind(R.id.yugou)
        ImageView mYuGou;
        /**
         * Kept so initListener can remove the watcher from the previous bind before adding a new
         * one.
         */
        TextWatcher mTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
