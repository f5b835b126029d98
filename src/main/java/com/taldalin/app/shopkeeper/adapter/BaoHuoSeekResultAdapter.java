/*
 * Fills a list of goods search results in BaoHuoSeekResultActivity, one row per RowsBean. setData
 * supplies the list (getCount reports 0 until then) and setOnClickListener supplies the callback.
 * getView reuses or inflates a row, fills its holder from the bean and wires that row's listeners
 * for the current position. Each row has a quantity field that two buttons step in multiples of
 * the bean's picking units. Two submit buttons check that quantity before passing it to SendBaoHuo
 * or SendIntegralBaoHuo. Tapping the row opens a detail screen, and tapping the image area saves
 * the thumbnail as a PNG and opens a preview.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.taldalin.app.shopkeeper.activity.BaoHuoSeekResultActivity;
import com.taldalin.app.shopkeeper.bean.SearchGoodsStructureBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BaoHuoSeekResultAdapter extends BaseAdapter {
    /**
     * Serves as the context for inflating rows, Picasso and toasts, and as the activity that
     * starts the detail screen for a result.
     */
    private final BaoHuoSeekResultActivity mActivity;
    private List<SearchGoodsStructureBean.DataBean.RowsBean> mData;
    private OnClickListener mOnClickListener;
    private String mStoreCode;
    private String mUserId;
    /**
     * Replaced on every showImage call. Both Picasso callbacks dismiss whichever dialog this field
     * holds at that moment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; a local would let
     * the callback be collected before the bitmap arrives.
     */
    private Target mTarget ;
    private boolean mIsJyBhlExchange;
    /**
     * Matched exactly against "XS" and "xs" in getView; other spellings such as "Xs" take the
     * hidden branch.
     */
    private String mCompanyCode;

    public BaoHuoSeekResultAdapter(BaoHuoSeekResultActivity activity, String store, String user, boolean isJyBhlExchange, String companyCode) {
        mActivity = activity;
        mStoreCode = store;
        mUserId = user;
        mIsJyBhlExchange = isJyBhlExchange;
        mCompanyCode = companyCode;
    }

    /**
     * Returns 0 before setData has been called or after it receives null, so the list shows no
     * rows instead of reading a missing list.
     */
    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * getView reads each bean straight from mData by position, not through this method.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The holder travels in the row view's tag, so a recycled row skips inflating and binding and
     * goes straight to refilling its views.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_seek_result, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every block below sets both states, visible and hidden, and resets texts, because a
        // recycled row still shows the previous position's state.
        SearchGoodsStructureBean.DataBean.RowsBean result = mData.get(position);
        int baoHuoNum = result.getBaoHuoNum();
        if (baoHuoNum == 0) {
            // INVISIBLE keeps the block's space in the layout, unlike the GONE used for the other
            // optional blocks.
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));
        }
        //根据是否为vip显示积分报货模块按钮

        int isVip = result.getIsVip();
        // Any non-zero isVip value shows the block with the second submit button.
        if(isVip==0){
            viewHolder.mLinearLayoutIntegral.setVisibility(View.GONE);
        } else {
            viewHolder.mLinearLayoutIntegral.setVisibility(View.VISIBLE);
        }
        //商品查询的时候加标签
        if(result.getIsoperate()==1){
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        }
        if (mIsJyBhlExchange) {
            viewHolder.mLlJyNum.setVisibility(View.VISIBLE);
            viewHolder.mTvJyNum.setText(result.getJybhl() == null ? "" : result.getJybhl());
        } else {
            viewHolder.mLlJyNum.setVisibility(View.GONE);
        }

        if (mCompanyCode.equals("XS")||mCompanyCode.equals("xs")) {
            viewHolder.mPromoteType.setVisibility(View.VISIBLE);
            viewHolder.mTvpromoteType.setText(result.getPromotionsMode());
        } else {
            viewHolder.mPromoteType.setVisibility(View.GONE);
            // The text is cleared too, so that a recycled row does not carry an earlier promotion
            // label.
            viewHolder.mTvpromoteType.setText("");
        }

        viewHolder.mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        viewHolder.mTvInventory.setText(result.getInventory());
        viewHolder.mTvSingleStoreSales.setText(String.valueOf(result.getSingleStoreSales()));
        viewHolder.mTvMonthlySales.setText(String.valueOf(result.getMonthlySales()));
        String thumbnailAddress = result.getThumbnailAddress();
        // An empty address is turned into null because Picasso rejects an empty path but accepts
        // null as "no image". A new request into the same ImageView also replaces one still
        // pending from the row's earlier position.
        Picasso.with(mActivity)
                .load(thumbnailAddress == null || thumbnailAddress.isEmpty() ? null : thumbnailAddress)
                .into(viewHolder.mIv);
        //设置标签
        String picLab = result.getPicLab();
        if (picLab == null || picLab.isEmpty()) {
            viewHolder.imagePicLab.setVisibility(View.GONE);
            // The drawable is cleared as well as hidden, so a recycled row does not keep an
            // earlier label image.
            viewHolder.imagePicLab.setImageDrawable(null);
        } else {
            viewHolder.imagePicLab.setVisibility(View.VISIBLE);
            Picasso.with(mActivity).load(picLab).into(viewHolder.imagePicLab);
        }
        // Clears the typed quantity on every bind, so a quantity entered for one product never
        // shows up on another product after recycling.
        viewHolder.mValue.setText("");//把前面设置的重置

        initListener(viewHolder, position, result);

        List<String> label = result.getLabel();
        // The cast holds because the holder's constructor installs a BaoHuoSeekResultLabelAdapter
        // on mRvLabel.
        BaoHuoSeekResultLabelAdapter adapter = (BaoHuoSeekResultLabelAdapter) viewHolder.mRvLabel.getAdapter();
        adapter.setList(label);
        return convertView;

    }

    /**
     * Called on every bind. Each setOnClickListener replaces the listener left by the row's
     * earlier position, and each listener reads the bean and holder captured for this position.
     */
    private void initListener(final ViewHolder viewHolder, final int position, final SearchGoodsStructureBean.DataBean.RowsBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                // Rounds down to a multiple of the picking units, then adds one unit. With
                // pickingUnits 6, a value of 8 gives 8/6=1 and then 12. An empty field counts as 0
                // and gives 6.
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                value = value / pickingUnits;
                viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));//+后依旧是配货倍数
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
                // With pickingUnits 6, a value of 3 becomes 0. A value of 8 gives 8/6=1 and then
                // 0, and 12 gives 2 and then 6. Any non-negative start stays at 0 or above.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));//-后依旧是配货倍数
                }
            }
        });

        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = viewHolder.mValue.getText().toString();
                    // An empty field does nothing, with no toast. Zero is refused. With
                    // pickingUnits 6, a value of 8 fails because 8%6 is 2, while 12 goes to the
                    // callback if one is set. Text that does not parse as an int lands in the
                    // catch.
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        if (parseInt == 0) {
                            ToastUtil.showToast(mActivity, "报货数量不能为0");
                            return;
                        }
                        if (parseInt % result.getPickingUnits() != 0) {
                            ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                        } else {
                            if (mOnClickListener != null) {
                                mOnClickListener.SendBaoHuo(result, parseInt);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }
            }
        });
          //积分报货
        viewHolder.mIntegralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = viewHolder.mValue.getText().toString();
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        if (parseInt == 0) {
                            ToastUtil.showToast(mActivity, "报货数量不能为0");
                            return;
                        }
                        if (parseInt % result.getPickingUnits() != 0) {
                            ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                        } else {
                            if (mOnClickListener != null) {
                               mOnClickListener.SendIntegralBaoHuo(result,parseInt);
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "积分报货数量有误");
                    e.printStackTrace();
                }
            }
        });


        // addTextChangedListener adds to a list instead of replacing. Without removing the watcher
        // stored on the holder, every rebind would stack one more watcher on the same EditText.
        viewHolder.mValue.removeTextChangedListener(viewHolder.mTextWatcher);
        viewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor after the last character on each change, including the text
                // written by the step buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        };
        viewHolder.mValue.addTextChangedListener(viewHolder.mTextWatcher);

        viewHolder.mLlBaoHuoSeekResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", result.getProductCode());
                // The detail screen is started for a result with request code 200, which the
                // activity's onActivityResult must match.
                mActivity.startActivityForResult(intent, 200);
            }
        });
        //设置放大图片
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                // Returns before any dialog is shown when there is no address, since there is
                // nothing to load.
                if (thumbnailAddress == null || thumbnailAddress.isEmpty()) {
                    return;
                }
                showImage(thumbnailAddress);

            }
        });
    }

    /**
     * Shows a progress dialog, then loads the full bitmap through mTarget. On success a background
     * thread writes the bitmap to the cache directory and starts the preview with that single
     * file. Both the success and failure paths dismiss the dialog.
     */
    private void showImage(String thumbnailAddress) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing to PNG and writing the file happen off the main thread, because
                // Picasso delivers onBitmapLoaded on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The name comes from the current time in milliseconds, so each
                            // opening writes a new file.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0L));
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            // Cleared only after the preview has been started. If an exception
                            // occurs first, the field keeps the target until the next showImage
                            // call.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        // Reached on both success and failure of the save, so the dialog never
                        // outlives the attempt.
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
        Picasso.with(mActivity).load(thumbnailAddress).into(mTarget);
    }


    /**
     * Only stores the reference and does not copy the list. The rows change on screen once
     * notifyDataSetChanged is called, which this method does not do.
     */
    public void setData(List<SearchGoodsStructureBean.DataBean.RowsBean> result) {
        mData = result;
    }

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Both methods receive the bean and a quantity that the row has already checked to be a
     * non-zero multiple of its picking units.
     */
    public interface OnClickListener {
        void SendBaoHuo(SearchGoodsStructureBean.DataBean.RowsBean result, int quantity);
        void SendIntegralBaoHuo(SearchGoodsStructureBean.DataBean.RowsBean result, int quantity);
    }

    /**
     * Views are attached through ButterKnife in the constructor. One holder lives for the lifetime
     * of each inflated row and is reused for every position shown in it.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductName_item_baohuo_seek_result)
        TextView mTvProductName;
        @Bind(R.id.tv_PickingUnits_item_baohuo_seek_result)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_shopSalePrice_item_baohuo_seek_result)
        TextView mTvShopSalePrice;
        @Bind(R.id.tv_Inventory_item_baohuo_seek_result)
        TextView mTvInventory;
        @Bind(R.id.tv_BaoHuoNum_item_baohuo_seek_result)
        TextView mTvBaoHuoNum;
        @Bind(R.id.tv_SingleStoreSales_item_baohuo_seek_result)
        TextView mTvSingleStoreSales;
        @Bind(R.id.tv_MonthlySales_item_baohuo_seek_result)
        TextView mTvMonthlySales;
        @Bind(R.id.iv_isoperate_item_baohuo_seek_result)
        ImageView mIvIsoperate;
        @Bind(R.id.jian_item_baohuo_seek_result)
        TextView mJian;
        @Bind(R.id.value_item_baohuo_seek_result)
        EditText mValue;
        @Bind(R.id.jia_item_baohuo_seek_result)
        TextView mJia;
        @Bind(R.id.btn_item_baohuo_seek_result)
        Button mBtn;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.iv_item_baohuo_seek_result)
        ImageView mIv;
        @Bind(R.id.ll_baohuo_seek_result)
        LinearLayout mLlBaoHuoSeekResult;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.LinearLayout_integral)
        LinearLayout mLinearLayoutIntegral;
        @Bind(R.id.btn_item_integral_baohuo_seek_result)
        Button mIntegralBtn;
        @Bind(R.id.ll_JyNum)
        LinearLayout mLlJyNum;
        @Bind(R.id.tv_ll_JyNum)
        TextView mTvJyNum;
        @Bind(R.id.img_PicLab)
        ImageView imagePicLab;
        @Bind(R.id.ll_promoteType)
        LinearLayout mPromoteType;
        @Bind(R.id.tv_ll_promoteType)
        TextView mTvpromoteType;
        @Bind(R.id.rv_label)
        RecyclerView mRvLabel;
        /**
         * The watcher currently attached to mValue, kept so that the next bind can remove it
         * before adding a new one.
         */
        TextWatcher mTextWatcher;


        /**
         * The binding must come first, because mRvLabel is null until ButterKnife.bind has run.
         * The label list is laid out horizontally and gets its adapter once here. getView then
         * only swaps the list it shows.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvLabel.setLayoutManager(llm);
            mRvLabel.setAdapter(new BaoHuoSeekResultLabelAdapter(view.getContext()));
        }
    }
}
