/*
 * Shows store allocation order records in a RecyclerView: setData swaps in a list and refreshes,
 * and onBindViewHolder formats one row per record. A row shows a product label, quantity and price
 * text, timestamps cut at the first dot, and a status whose text, color and date visibility depend
 * on operateId. A private helper downloads a list of pictures one after another through Glide on
 * worker threads, collects the files in images, then opens the preview or shows a toast,
 * dismissing the optional progress dialog.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.StoreAllocationOrderListBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuZhiPeiRecordFragmentAdapter extends RecyclerView.Adapter<QuYuZhiPeiRecordFragmentAdapter.ViewHolder> {
    /**
     * Serves as the inflater context, the Glide context, the toast context and the activity that
     * starts the preview.
     */
    private QuYuZhiPeiActivity mActivity;

    private List<StoreAllocationOrderListBean.DataBean.RowsBean> mData;

    private OnItemClickListener onItemClickListener;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the local paths of downloaded pictures in download order; downloadImage passes it to
     * the preview.
     */
    private ArrayList<Image> images = new ArrayList<>();


    public QuYuZhiPeiRecordFragmentAdapter(QuYuZhiPeiActivity activity, ProgressDialog progressDialog) {
        mActivity = activity;
        mProgressDialog = progressDialog;

    }
    /**
     * Leaves mProgressDialog null, which is why every dismiss call first checks for null.
     */
    public QuYuZhiPeiRecordFragmentAdapter(QuYuZhiPeiActivity activity ) {
        mActivity = activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_qu_yu_zhi_pei_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the caller's list by reference; null is accepted and gives zero items.
     */
    public void setData(List<StoreAllocationOrderListBean.DataBean.RowsBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        StoreAllocationOrderListBean.DataBean.RowsBean rowsBean = mData.get(position);
        // Example: name "Tea", code "A1", spec "500g" shows as "Tea(A1) 500g".
        viewHolder.mTvNAME.setText(rowsBean.getNAME() + "(" + rowsBean.getProductCode() + ") " + rowsBean.getSPEC());
        viewHolder.mTvAlcQty.setText(rowsBean.getALCQTY());
        viewHolder.mTvWhsPrc.setText(rowsBean.getWHSPRC());
        viewHolder.mTvNumber.setText(rowsBean.getNumber());
        String carateTime = rowsBean.getCarateTime();
        // Keeps only the text before the first dot, so "10:15:30.0" becomes "10:15:30"; text with
        // no dot is shown unchanged.
        if (carateTime.contains(".")) {
            carateTime = carateTime.substring(0, carateTime.indexOf("."));
        }
        viewHolder.mTvCarateTime.setText(carateTime);//制定时间

        viewHolder.mTvVendorName.setText(rowsBean.getVendorName());
        String operate = "";
        // Cancelled (-1), rejected (2) and any other id keep this default color; only 0 and 1 get
        // their own colors.
        int color = Color.parseColor("#666666");
        int operateId = rowsBean.getOperateId();
        // Reset on every bind because holders are recycled; without it, a row once bound to status
        // 0 would keep its date block hidden.
        viewHolder.mLinearLayoutDate.setVisibility(View.VISIBLE);
        // Status -1 adds the refuse reason in parentheses; ids outside -1 to 2 leave the status
        // text empty.
        if (operateId == -1) {
            operate = "取消配送" + "(" + rowsBean.getRefuseReason() + ")";
        } else if (operateId == 0) {
            operate = "未处理";
            color = Color.parseColor("#FF0033");
            // Unprocessed records have no operation to date, so the whole date block is hidden.
            viewHolder.mLinearLayoutDate.setVisibility(View.GONE);
        } else if (operateId == 1) {
            operate = "已处理";
            color = Color.parseColor("#0099FF");
        } else if (operateId == 2) {
            operate = "不通过";
        }
        viewHolder.mTvOperateId.setText(operate);//操作
        viewHolder.mTvOperateId.setTextColor(color);
        String operateDate = rowsBean.getOperateDate();
        if (operateDate.contains(".")) {
            operateDate = operateDate.substring(0, operateDate.indexOf("."));
        }
        viewHolder.mTvOperateDate.setText(operateDate);//操作时间
        viewHolder.mTvOperator.setText(rowsBean.getOperator());//操作人
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData gives a non-null list.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_VendorName)
        TextView mTvVendorName;
        @Bind(R.id.tv_OperateId)
        TextView mTvOperateId;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.LinearLayout_date)
        LinearLayout mLinearLayoutDate;


        @Bind(R.id.tv_CarateTime)
        TextView mTvCarateTime;
        @Bind(R.id.tv_Operator)
        TextView mTvOperator;


        @Bind(R.id.tv_NAME)
        TextView mTvNAME;
        @Bind(R.id.tv_AlcQty)
        TextView mTvAlcQty;
        @Bind(R.id.tv_WhsPrc)
        TextView mTvWhsPrc;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * index is the next picture to fetch, starting at 0. Pictures load one at a time: each
     * successful download starts the next step from its worker thread, so images keeps the order
     * of pics.
     */
    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> pics) {
        //返回值为空
        if (pics == null || pics.size() == 0) {
            //图片浏览の弹框提示
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            return;
        }
        //图片全部缓存完毕
        if (index == pics.size()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            //开启图片浏览页面
            if (images.size() == 0) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }
            return;
        }
        final String url = pics.get(index).getCustomPic();
        // Pictures with no address are skipped on the current thread without starting a worker.
        if (url == null || url.isEmpty()) {
            //该张图片地址为空 继续缓存下一个
            downloadImage(index + 1, pics);
            return;
        }
        //新开线程缓存图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                //缓存URL图片
                try {
                    // downloadOnly fetches the source into Glide's disk cache and get() returns
                    // the cached file.
                    File file = Glide.with(mActivity)
                            .load(url)
                            .downloadOnly(1000, 1000).get();

                    //缓存成功
                    if (file != null) {
                        images.add(new Image(file.getPath(), 0L));
                        //继续缓存下一个
                        downloadImage(index + 1, pics);
                        //缓存失败
                    } else {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.showToast(mActivity, "图片打开失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    ToastUtil.showToast(mActivity, "图片打开失败");
                }
            }
        }).start();
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickRemind(int position);

        void showDialog();
    }

}
