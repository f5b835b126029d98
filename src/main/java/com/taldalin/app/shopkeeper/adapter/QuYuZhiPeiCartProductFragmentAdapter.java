/*
 * Shows the goods in a store-allocation cart as a RecyclerView list and lets the user step each
 * row's order quantity up or down in whole packs. setData supplies the row beans, and
 * onBindViewHolder fills a row from its bean and wires its buttons. The plus and minus handlers
 * write the new quantity and the row's running price back into that same bean. They then report
 * the signed price change through OnItemClickListener.onSumPrice, so the listener can keep a cart
 * total. Taps on detail and delete are forwarded as adapter positions.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsListBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuZhiPeiCartProductFragmentAdapter extends RecyclerView.Adapter<QuYuZhiPeiCartProductFragmentAdapter.ViewHolder> {

    /**
     * Optional. Every call site checks it for null, so taps made before setOnItemClickListener
     * still update the row itself but report nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied. The quantity buttons mutate these beans, so the caller's list
     * sees the YuBaoNumber and YuBaoPrice changes. It is null until setData.
     */
    private List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> mData;

    private ArrayList<Image> images = new ArrayList<>();
    private QuYuZhiPeiActivity mActivity;
    private ProgressDialog mProgressDialog;

    /**
     * The activity serves as the Context for inflating rows and for Glide loads.
     */
    public QuYuZhiPeiCartProductFragmentAdapter(QuYuZhiPeiActivity activity, ProgressDialog progressDialog) {
        mActivity = activity;
        mProgressDialog = progressDialog;
    }

    /**
     * Leaves mProgressDialog null; each use of it checks for null first.
     */
    public QuYuZhiPeiCartProductFragmentAdapter(QuYuZhiPeiActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so that the layout's params resolve against it.
        View itemView = LayoutInflater.from(mActivity).inflate(
                R.layout.item_fragment_qu_yu_zhi_pei_cart_product, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the whole list and redraws every row. Null is accepted and shows an empty list,
     * since getItemCount treats null as 0.
     */
    public void setData(List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Row content comes only from the bean, so a recycled holder shows the values saved by
        // earlier button taps.
        StoreAllocationShoppingGoodsListBean.DataBean.RowsBean result = mData.get(i);

        // Falls back to the baohuo drawable when the image cannot be loaded.
        Glide.with(mActivity).load(result.getImageUrl()).error(R.drawable.baohuo).into(viewHolder.mImageView);
        // Joins name, code and spec, for example "Milk (A01)  1L", with two spaces before the
        // spec.
        viewHolder.mTvGoodsName.setText(result.getGoodsName() + " (" + result.getGoodsCode() + ")  " + result.getSPEC());

        viewHolder.mTvMUnit.setText(String.valueOf(result.getALCQTY()));
        viewHolder.mTvRtlPrc.setText("￥" + result.getRtlPrc());
        viewHolder.mTvCurrentStock.setText(result.getCurrentStock());
        viewHolder.mTvWhsPrc.setText("￥" + result.getWhsPrc());
        viewHolder.mTvMonthlySales.setText(result.getMonthlySales());
        viewHolder.mTvRecommendGoods.setText(result.getRecommendGoods());
        viewHolder.mTvBakStore.setText(result.getBckStore());
        viewHolder.mTvVendorName.setText(result.getVendorName());
        // The plus and minus handlers later parse this text back, so it must stay an integer
        // string.
        viewHolder.mValue.setText(String.valueOf(result.getYuBaoNumber()));

        // Listeners are set again on every bind, replacing those left from the row this holder
        // showed before.
        viewHolder.mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    // The position is read at click time, not captured at bind, so it stays
                    // correct after rows move. RecyclerView reports NO_POSITION (-1) while a
                    // layout update is pending.
                    onItemClickListener.onClickProductDetail(viewHolder.getAdapterPosition());
                }

            }
        });
        viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onClickDelete(viewHolder.getAdapterPosition());
                }
            }
        });

        // 计算价格,设置监听
        initListener(viewHolder, result);

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    //+--------------------------------------------------------------------------------
    //|                                   ViewHolder
    //+--------------------------------------------------------------------------------

    @SuppressWarnings("WeakerAccess")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.iv_isoperate)
        ImageView mIvIsoperate;
        @Bind(R.id.tv_GoodsName)
        TextView mTvGoodsName;
        @Bind(R.id.tv_MUnit)
        TextView mTvMUnit;
        @Bind(R.id.tv_RtlPrc)
        TextView mTvRtlPrc;
        @Bind(R.id.tv_CurrentStock)
        TextView mTvCurrentStock;
        @Bind(R.id.tv_WhsPrc)
        TextView mTvWhsPrc;
        @Bind(R.id.tv_MonthlySales)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_RecommendGoods)
        TextView mTvRecommendGoods;
        @Bind(R.id.tv_BakStore)
        TextView mTvBakStore;
        @Bind(R.id.tv_VendorName)
        TextView mTvVendorName;
        @Bind(R.id.btn_detail)
        TextView mBtnDetail;
        @Bind(R.id.tv_YiBaoLiang)
        TextView mTvYiBaoLiang;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        TextView mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;

        @SuppressWarnings("WeakerAccess")
        ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so that every field is set before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    //+--------------------------------------------------------------------------------
    //|                                   method
    //+--------------------------------------------------------------------------------

    private void initListener(final ViewHolder viewHolder, final StoreAllocationShoppingGoodsListBean.DataBean.RowsBean result) {

        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from the view rather than from the bean. The two stay equal
                // because both are written together below.
                String valueStr = viewHolder.mValue.getText().toString();
                // An empty field counts as 0; any other text that is not an integer makes parseInt
                // throw NumberFormatException.
                if ("".equals(valueStr)) {
                    valueStr = "0";
                }

                int value = Integer.parseInt(valueStr);
                // The pack size is truncated to int. A value below 1 becomes 0, and the division
                // below then throws ArithmeticException.
                int pickingUnits = (int) result.getALCQTY();

                // Rounds up to the next whole multiple of the pack size. With a pack of 6, a count
                // of 8 becomes 6*(1+1)=12, and 12 becomes 18.
                int newValue = pickingUnits * (value / pickingUnits + 1);
                viewHolder.mValue.setText(String.valueOf(newValue));
                result.setYuBaoNumber(newValue);
                String price = result.getWhsPrc();
                // Price of one pack. For example, 6 units at a WhsPrc of "2.5" give 15.0. WhsPrc
                // must parse as a double.
                double mul = TlsArith.mul(pickingUnits, Double.parseDouble(price));
                double yuBaoPrice = result.getYuBaoPrice();
                // The row's running price grows by one pack, for example from 30.0 to 45.0.
                double add = TlsArith.add(mul, yuBaoPrice);
                result.setYuBaoPrice(add);

                // 添加减一个商品包的价格
                if (onItemClickListener != null) {
                    // Reports only the change, so the listener adds it to its own total rather
                    // than recomputing the total.
                    onItemClickListener.onSumPrice(mul);
                }

            }
        });
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valueStr = viewHolder.mValue.getText().toString();
                if ("".equals(valueStr)) {
                    valueStr = "0";
                }

                int value = Integer.parseInt(valueStr);
                int pickingUnits = (int) result.getALCQTY();

                // Below one pack the row is cleared: the count goes to 0 and the whole running
                // price is reported as a negative change. The total then drops by exactly what
                // this row had added.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                    result.setYuBaoNumber(0);
                    // Read before the reset so that the amount removed can still be reported.
                    double yuBaoPrice = result.getYuBaoPrice();
                    result.setYuBaoPrice(0);

                    // 添加减掉包含的价格
                    if (onItemClickListener != null) {
                        onItemClickListener.onSumPrice(-yuBaoPrice);
                    }
                } else {
                    // Drops to the multiple one pack below. With a pack of 6, a count of 12
                    // becomes 6, and 8 becomes 6*(1-1)=0.
                    int newValue = pickingUnits * (value / pickingUnits - 1);
                    viewHolder.mValue.setText(String.valueOf(newValue));
                    result.setYuBaoNumber(newValue);


                    String price = result.getWhsPrc();
                    double mul = TlsArith.mul(pickingUnits, Double.parseDouble(price));
                    double yuBaoPrice = result.getYuBaoPrice();
                    // Removes one pack's price from the row's running price; the negative of the
                    // same amount goes to the listener.
                    double sub = TlsArith.sub(yuBaoPrice, mul);
                    result.setYuBaoPrice(sub);

                    // 添加减掉包含的价格
                    if (onItemClickListener != null) {
                        onItemClickListener.onSumPrice(-mul);
                    }

                }


            }
        });
    }

    /**
     * 逐张下载图片，全部完成后预览
     *
     * @param index    图片下角标
     * @param positionPics 图片集合
     */
    private void downloadImage(final int index,
                               final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        if (positionPics == null || positionPics.size() == 0) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            return;
        }

        if (index == positionPics.size()) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            if (images.size() == 0) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }

        } else {

            final String url = positionPics.get(index).getCustomPic();
            if (url == null || url.isEmpty()) {
                downloadImage(index + 1, positionPics);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File file = Glide.with(mActivity)
                                    .load(url)
                                    .downloadOnly(1000, 1000)
                                    .get();
                            if (file != null) {
                                images.add(new Image(file.getPath(), 0));
                                downloadImage(index + 1, positionPics);
                            } else {
                                if (mProgressDialog != null)
                                    mProgressDialog.dismiss();
                                ToastUtil.showToast(mActivity, "图片打开失败");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                    }
                }).start();
            }

        }
    }

    //+--------------------------------------------------------------------------------
    //|                                   listener
    //+--------------------------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null stops all callbacks.
        this.onItemClickListener = listener;
    }

    /**
     * Callbacks to the screen that owns the adapter. Every position passed in is an adapter
     * position.
     */
    public interface OnItemClickListener {

        /**
         * 商品详情
         * @param position 位置
         */
        void onClickProductDetail(int position);

        /**
         * 刪除商品
         * @param position 位置
         */
        void onClickDelete(int position);

        /**
         * Receives a signed price change: one pack's price from plus, or a negative amount from
         * minus.
         */
        void onSumPrice(double mul);
    }
}
