/*
 * Shows one card per vendor in a cart: the vendor name, the minimum delivery amount, a running
 * total and a nested list of that vendor's goods. setData supplies the vendor list together with a
 * map from vendor GID to goods rows. onBindViewHolder reads that map without a null check, so the
 * map must be non-null whenever the vendor list has entries. Clicks and total changes from the
 * nested product adapter reach one OnItemClickListener, tagged with vendor positions. A separate
 * private helper downloads pictures one at a time on background threads and opens a preview once
 * every entry has been handled.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.QuYuZhiPeiCartFragmentVendorBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsListBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuZhiPeiCartFragmentAdapter extends RecyclerView.Adapter<QuYuZhiPeiCartFragmentAdapter.ViewHolder> {

    private QuYuZhiPeiActivity mActivity;
    /**
     * Starts empty, so getItemCount returns zero until setData runs; setData replaces the
     * reference rather than copying the list.
     */
    private List<QuYuZhiPeiCartFragmentVendorBean> mVendorBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Keyed by vendor GID, an int as SparseArray requires; each bound row takes its goods list
     * from here.
     */
    private SparseArray<List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean>> mGoodsListMap;
    /**
     * Only the two-argument constructor sets this, and every dismiss call checks it for null
     * first.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Collects downloaded picture files across downloadImage steps and is passed to the preview;
     * nothing in this class ever clears it.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public QuYuZhiPeiCartFragmentAdapter(QuYuZhiPeiActivity activity) {
        mActivity = activity;
    }


    public QuYuZhiPeiCartFragmentAdapter(QuYuZhiPeiActivity activity, ProgressDialog progressDialog) {
        mActivity = activity;
        this.mProgressDialog=progressDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_qu_yu_zhi_pei_cart, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The map needs an entry for each vendor's GID, or that row's nested adapter is given null.
     */
    public void setData(List<QuYuZhiPeiCartFragmentVendorBean> vendorBeans, SparseArray<List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean>> goodsListMap) {
        this.mVendorBeans = vendorBeans;
        this.mGoodsListMap = goodsListMap;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(position);
        holder.mTvVendorName.setText("供应商:" + vendorBean.getVendorName());
        final String deliveryMoney = vendorBean.getDeliveryMoney();
        holder.mTvDeliveryMoney.setText("最低配货金额:" + deliveryMoney);
        double sumMoney = vendorBean.getSumMoney();
        holder.mTvSumMoney.setText("合计金额:" + sumMoney);
        // Submit is shown when there is no minimum or the total reaches it; e.g. a minimum of
        // "200" with a total of 150.0 shows the unsubmit button instead. A non-numeric minimum
        // makes parseDouble throw.
        if (deliveryMoney != null && !deliveryMoney.isEmpty()) {
            double aDouble = Double.parseDouble(deliveryMoney);
            if (sumMoney < aDouble) {
                holder.mBtnSubmit.setVisibility(View.GONE);
                holder.mBtnUnSubmit.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnSubmit.setVisibility(View.VISIBLE);
                holder.mBtnUnSubmit.setVisibility(View.GONE);
            }
        } else {
            holder.mBtnSubmit.setVisibility(View.VISIBLE);
            holder.mBtnUnSubmit.setVisibility(View.GONE);
        }

        // The listeners read getAdapterPosition at click time rather than capturing position, so
        // the reported index stays correct after rows move.
        holder.mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickSubmit(holder.getAdapterPosition());
                }
            }
        });

        holder.mBtnUnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickUnSubmit(holder.getAdapterPosition());
                }
            }
        });

        // A new layout manager and product adapter are built on every bind, so a recycled holder
        // never keeps the previous vendor's goods.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.mRecyclerView.setLayoutManager(manager);
        final QuYuZhiPeiCartProductFragmentAdapter adapter = new QuYuZhiPeiCartProductFragmentAdapter(mActivity);
        holder.mRecyclerView.setAdapter(adapter);
        // Turning off change animations makes item updates in the nested list redraw in place; the
        // cast assumes the list's animator is a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) holder.mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        final List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rowsBeans = mGoodsListMap.get(vendorBean.getVendorGID());
        adapter.setData(rowsBeans);
        adapter.setOnItemClickListener(new QuYuZhiPeiCartProductFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickDelete(int position) {
                if (onItemClickListener != null) {
                    // Passes both the outer vendor position and the inner goods position, so the
                    // listener can find the exact row.
                    onItemClickListener.onClickDelete(holder.getAdapterPosition(), position);
                }
            }

            @Override
            public void onClickProductDetail(int position) {
                if (onItemClickListener != null) {
                    // Turns the inner position into a goods code, using the same list the nested
                    // adapter was given.
                    onItemClickListener.onClickProductDetail(rowsBeans.get(position).getGoodsCode());
                }
            }

            @Override
            public void onSumPrice(double pickingUnitsPrice) {

                // The change is added into the vendor bean itself, so the new total survives a
                // rebind. For example, a total of 150.0 plus a change of 60.0 stores 210.0, and
                // the same minimum check as in the initial bind then decides which button to show.
                double sumMoney = vendorBean.getSumMoney();
                double add = TlsArith.add(sumMoney, pickingUnitsPrice);
                vendorBean.setSumMoney(add);
                holder.mTvSumMoney.setText("合计金额:" + add);
                String deliveryMoney1 = vendorBean.getDeliveryMoney();
                if (deliveryMoney1 != null && !deliveryMoney1.isEmpty()) {
                    double aDouble = Double.parseDouble(deliveryMoney1);
                    if (add < aDouble) {
                        holder.mBtnSubmit.setVisibility(View.GONE);
                        holder.mBtnUnSubmit.setVisibility(View.VISIBLE);
                    } else {
                        holder.mBtnSubmit.setVisibility(View.VISIBLE);
                        holder.mBtnUnSubmit.setVisibility(View.GONE);
                    }
                } else {
                    holder.mBtnSubmit.setVisibility(View.VISIBLE);
                    holder.mBtnUnSubmit.setVisibility(View.GONE);
                }
                // Fires only after the bean and the labels are updated, so the listener sees the
                // new total.
                if (onItemClickListener != null) {
                    onItemClickListener.onSumPrice(holder.getAdapterPosition());
                }
            }


        });
    }

    @Override
    public int getItemCount() {
        // Covers the case where setData was given a null list.
        return mVendorBeans != null ? mVendorBeans.size() : 0;
    }

    /**
     * The fields are package-visible because the binder class assigns them directly;
     * ButterKnife.bind fills them from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_VendorName)
        TextView mTvVendorName;
        @Bind(R.id.RecyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.tv_DeliveryMoney)
        TextView mTvDeliveryMoney;
        @Bind(R.id.tv_SumMoney)
        TextView mTvSumMoney;
        @Bind(R.id.btn_submit)
        Button mBtnSubmit;
        @Bind(R.id.btn_unSubmit)
        Button mBtnUnSubmit;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Positions passed here are adapter positions of the vendor row and can be
     * RecyclerView.NO_POSITION if the row is being removed when the event arrives.
     */
    public interface OnItemClickListener {
        void onClickDelete(int vendorPosition, int goodsPosition);

        void onClickProductDetail(String goodsCode);

        void onSumPrice(int position);

        void onClickSubmit(int adapterPosition);

        void onClickUnSubmit(int adapterPosition);
    }

    /**
     * Walks the picture list recursively, starting at index j. An empty URL is skipped in the same
     * call, while a non-empty URL is fetched on a new thread that moves on to j + 1 only after it
     * stores the file. This makes the downloads run strictly one after another. When j reaches the
     * list size, the dialog is dismissed and the collected images are previewed; any failure ends
     * the chain after dismissing the dialog.
     */
    private void downloadImage(final int j, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> list) {
        // A null or empty list returns at once, but the dialog is still dismissed so it does not
        // stay open.
        if (list == null || list.size() == 0) {
            if (mProgressDialog!=null) {
                mProgressDialog.dismiss();
            }
            return;
        }
        if (j == list.size()) {//当执行j次，说明list中的数据都被处理了一次
            if (mProgressDialog!=null) {
                mProgressDialog.dismiss();
            }
            // Only successful downloads are counted; e.g. three entries with an empty middle URL
            // preview two images.
            if (images.size() == 0) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                //显示大图
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }

        } else {
            final String url = list.get(j).getCustomPic();
            if (url == null || url.isEmpty()) {
                downloadImage(j + 1, list);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // get() blocks the worker thread until Glide delivers the file, which
                            // is why the call runs on its own thread; 1000 by 1000 is the
                            // requested target size.
                            File file = Glide.with(mActivity).load(url).downloadOnly(1000, 1000).get();
                            if (file != null) {
                                images.add(new Image(file.getPath(), 0L));
                                downloadImage(j + 1, list);
                            } else {
                                if (mProgressDialog!=null) {
                                    mProgressDialog.dismiss();
                                }
                                ToastUtil.showToast(mActivity, "图片打开失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mProgressDialog!=null) {
                                mProgressDialog.dismiss();
                            }
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                    }
                }).start();
            }
        }
    }

}
