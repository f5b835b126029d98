/*
 * Shows refund-application records as RecyclerView rows, one per entry of the list handed to
 * setData. Each row shows order number, status, counts, total price, creation time and vendor, and
 * routes its three buttons and the row body to a single OnItemClickListener. It passes the row's
 * adapter position at click time, not its position at bind time. A private chain downloads
 * pictures one at a time on worker threads, collecting local files in a shared list, then closes
 * the optional progress dialog and opens an image preview.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.StoreAllocationRefuseOrderBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuYuZhiPeiApplyRefundFragmentAdapter extends RecyclerView.Adapter<QuYuZhiPeiApplyRefundFragmentAdapter.ViewHolder> {

    private QuYuZhiPeiActivity mActivity;
    /**
     * Null until setData is called; getItemCount then reports zero rows, so no row is bound.
     */
    private List<StoreAllocationRefuseOrderBean.DataBean.RowsBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Set only by the two-argument constructor; every use in downloadImage checks for null first.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Filled by downloadImage and passed to the preview; it is never cleared here, so files from
     * earlier runs stay in it.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public QuYuZhiPeiApplyRefundFragmentAdapter(QuYuZhiPeiActivity activity, ProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mProgressDialog = progressDialog;
    }

    /**
     * With this constructor no progress dialog exists, and downloads finish or fail without one to
     * dismiss.
     */
    public QuYuZhiPeiApplyRefundFragmentAdapter(QuYuZhiPeiActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_qu_yu_zhi_pei_apply_refund, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setData(List<StoreAllocationRefuseOrderBean.DataBean.RowsBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        StoreAllocationRefuseOrderBean.DataBean.RowsBean rowsBean = mData.get(i);

        viewHolder.mTvOrderNo.setText(rowsBean.getOrderNo());

        // Only status 0 shows the delete button. Status -1 and 1 hide it. Any other value changes
        // neither the label nor the button, so a recycled row keeps what its previous record set.
        int dataStatus = rowsBean.getDataStatus();
        if (dataStatus == -1) {
            viewHolder.mTvDataStatus.setText("作废");
            viewHolder.mTvDataStatus.setTextColor(Color.parseColor("#666666"));
            viewHolder.mBtnDelete.setVisibility(View.GONE);
        } else if (dataStatus == 0) {
            viewHolder.mTvDataStatus.setText("未审核");
            viewHolder.mTvDataStatus.setTextColor(Color.parseColor("#FF0033"));
            viewHolder.mBtnDelete.setVisibility(View.VISIBLE);
        } else if (dataStatus == 1) {
            viewHolder.mTvDataStatus.setText("已审核");
            viewHolder.mTvDataStatus.setTextColor(Color.parseColor("#0099FF"));
            viewHolder.mBtnDelete.setVisibility(View.GONE);
        }

        viewHolder.mTvCategoryCount.setText(String.valueOf(rowsBean.getCategoryCount()));
        viewHolder.mTvTotalNum.setText(String.valueOf(rowsBean.getTotalNum()));
        viewHolder.mTvTotalPrice.setText(String.valueOf(rowsBean.getTotalPrice()));

        // createAt must not be null, since contains is called on it. Everything from the first dot
        // on is cut off: "12:30:45.123" becomes "12:30:45", and text with no dot is shown
        // unchanged.
        String createAt = rowsBean.getCreateAt();
        if (createAt.contains(".")) {
            createAt = createAt.substring(0, createAt.indexOf("."));
        }
        viewHolder.mTvCreateAt.setText(createAt);

        viewHolder.mTvVendorName.setText(rowsBean.getVendorName());

        // Each listener reads getAdapterPosition when clicked, so a row that has moved reports its
        // current index. A row being removed can report RecyclerView.NO_POSITION (-1). Clicks do
        // nothing while no listener is set.
        viewHolder.mBtnQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickQRCode(viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.mBtnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickInput(viewHolder.getAdapterPosition());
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

        viewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list keeps onBindViewHolder from ever calling mData.get before
        // setData.
        return mData != null ? mData.size() : 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_OrderNo)
        TextView mTvOrderNo;
        @Bind(R.id.tv_DataStatus)
        TextView mTvDataStatus;
        @Bind(R.id.tv_CategoryCount)
        TextView mTvCategoryCount;
        @Bind(R.id.tv_TotalNum)
        TextView mTvTotalNum;
        @Bind(R.id.tv_TotalPrice)
        TextView mTvTotalPrice;
        @Bind(R.id.tv_CreateAt)
        TextView mTvCreateAt;
        @Bind(R.id.tv_VendorName)
        TextView mTvVendorName;
        @Bind(R.id.btn_qrCode)
        Button mBtnQrCode;
        @Bind(R.id.btn_input)
        Button mBtnInput;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;

        /**
         * Binding here, once per inflated row, lets onBindViewHolder use all eleven fields
         * directly on recycled holders.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Downloads the pictures one after another, then opens the preview with all that were fetched
    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        // An empty or null list only dismisses the dialog; no toast and no preview follow.
        if (positionPics == null || positionPics.size() == 0) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            return;
        }
        // Reaching the end of the list is the one path that opens the preview. With three pictures
        // whose second URL is empty, indices 0 and 2 are downloaded, index 1 is skipped, and at
        // index 3 the preview opens with two images.
        if (index == positionPics.size()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (images.size() == 0) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }
            return;
        }
        final String url = positionPics.get(index).getCustomPic();
        // Entries without a URL are skipped by recursing on the current thread, so no new thread
        // starts for them.
        if (url == null || url.isEmpty()) {
            downloadImage(index + 1, positionPics);
            return;
        }
        // The Glide future's get blocks until the file is on disk, so each fetch runs on its own
        // thread. The next step is started from that thread, which means later steps, toasts and
        // the preview launch all run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.
                            with(mActivity).
                            load(url).
                            downloadOnly(1000, 1000).
                            get();
                    // A null file or any exception ends the chain: the dialog is dismissed, a
                    // failure toast is shown, and no preview opens, though files added before the
                    // failure stay in images.
                    if (file != null) {
                        images.add(new Image(file.getPath(), 0L));
                        downloadImage(index + 1, positionPics);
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
     * Only one listener is held; setting another replaces it, and passing null stops all row click
     * callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickQRCode(int position);

        void onClickInput(int position);

        void onClickDelete(int position);

        void onClickItem(int position);
    }

}
