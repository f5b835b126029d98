/*
 * Lists product rows (code, name with spec, price, AlcQty, amount, trade price, reason) in a
 * RecyclerView and, while the data status is 0, lets the user edit them in place. setData hands in
 * the list of row beans, setDataStatus picks editable (0) or read-only (any other value), and
 * onBindViewHolder fills each recycled row from its bean. In editable mode the plus and minus
 * controls snap the amount to multiples of the bean's AlcQty and recompute the trade price, and a
 * text watcher copies the typed reason back, so the caller's own bean objects carry the edits. The
 * delete button only reports the row position to an OnItemClickListener.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiApplyRefundDetailActivity;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.StoreAllocationRefuseOrderDetailBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域直配==>申请退货单
 */
public class QuYuZhiPeiApplyRefundDetailAdapter extends RecyclerView.Adapter<QuYuZhiPeiApplyRefundDetailAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: the row listeners edit these beans in place, so the caller
     * sees amounts, trade prices and reasons change as the user edits.
     */
    private List<StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean> mData;
    private QuYuZhiPeiApplyRefundDetailActivity mActivity;
    /**
     * 0 selects the editable row layout in onBindViewHolder and every other value selects
     * read-only; an int field, so it starts at 0.
     */
    private int mDataStatus;

    private ArrayList<Image> images = new ArrayList<>();
    private ProgressDialog mProgressDialog;

    public QuYuZhiPeiApplyRefundDetailAdapter(QuYuZhiPeiApplyRefundDetailActivity activity, ProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mProgressDialog = progressDialog;
    }

    public QuYuZhiPeiApplyRefundDetailAdapter(QuYuZhiPeiApplyRefundDetailActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Does not refresh anything itself, so call it before setData, or notify afterwards, for rows
     * already on screen to switch mode.
     */
    public void setDataStatus(int dataStatus) {
        mDataStatus = dataStatus;
    }

    @Override
    public QuYuZhiPeiApplyRefundDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent but attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView itself does the adding.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_qu_yu_zhi_pei_apply_refund_detail, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void setData(List<StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean> data) {
        this.mData = data;
        // Rebinds every visible row; passing null leaves the list showing zero items.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final QuYuZhiPeiApplyRefundDetailAdapter.ViewHolder viewHolder, int position) {
        final StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean rowsBean = mData.get(position);
        viewHolder.mTvProductCode.setText(rowsBean.getProductCode());
        viewHolder.mTvName.setText(rowsBean.getNAME() + "  " + rowsBean.getSPEC());
        viewHolder.mTvPrice.setText(String.valueOf(rowsBean.getPrice()));
        viewHolder.mTvAlcQty.setText(String.valueOf(rowsBean.getAlcQty()));
        viewHolder.mTvTradePrice.setText(String.valueOf(rowsBean.getTradePrice()));

        // Visibility of each switchable view is set in both branches because a recycled holder may
        // come from a row shown in the other mode.
        if (mDataStatus == 0) {
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            initListener(viewHolder, rowsBean);
            viewHolder.mTvAmount.setVisibility(View.GONE);
            viewHolder.mValue.setText(String.valueOf(rowsBean.getAmount()));

            viewHolder.mEdtReason.setVisibility(View.VISIBLE);
            viewHolder.mTvReason.setVisibility(View.GONE);
            // A recycled holder still carries the watcher bound to its previous row
            if (viewHolder.mReasonWatcher != null) {
                viewHolder.mEdtReason.removeTextChangedListener(viewHolder.mReasonWatcher);
            }
            // Runs after the old watcher is removed and before the new one is added, so loading
            // this row's reason is written into neither bean.
            viewHolder.mEdtReason.setText(rowsBean.getReason());
            viewHolder.mReasonWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text, so a reason typed as " broken " is kept as "broken"
                    // while the field still shows the spaces.
                    rowsBean.setReason(s.toString().trim());
                }
            };
            viewHolder.mEdtReason.addTextChangedListener(viewHolder.mReasonWatcher);
            viewHolder.mBtnDelete.setVisibility(View.VISIBLE);
            viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is read at click time so it follows inserts and removals
                        // since the bind; it can be RecyclerView.NO_POSITION (-1) while a change
                        // is pending and is passed on as is.
                        onItemClickListener.onClickDelete(viewHolder.getAdapterPosition());
                    }
                }
            });
        } else {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
            viewHolder.mTvAmount.setVisibility(View.VISIBLE);
            // Read-only mode shows the amount as plain text in place of the plus/minus block.
            viewHolder.mTvAmount.setText(String.valueOf(rowsBean.getAmount()));

            viewHolder.mEdtReason.setVisibility(View.GONE);
            viewHolder.mTvReason.setVisibility(View.VISIBLE);
            viewHolder.mTvReason.setText(rowsBean.getReason());

            viewHolder.mBtnDelete.setVisibility(View.GONE);
        }

    }


    /**
     * Called on every editable bind; setOnClickListener replaces the earlier listener, so each
     * control acts only on the bean of the row currently bound. The starting count is read back
     * from mValue, not from the bean.
     */
    private void initListener(final ViewHolder viewHolder, final StoreAllocationRefuseOrderDetailBean.DataBean.RowsBean result) {

        /**
         * 加法
         */
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String pickingUnitStr = viewHolder.mValue.getText().toString();

                // An empty field counts as 0; any other text that is not an integer makes
                // Integer.parseInt throw.
                if ("".equals(pickingUnitStr)) {
                    pickingUnitStr = "0";
                }

                int pickingUnit = Integer.parseInt(pickingUnitStr);

                // AlcQty is truncated to an int (2.5 becomes 2), and 0 leaves the row unchanged
                // since it would divide by zero below.
                int alcQty = (int) result.getAlcQty();
                if (alcQty == 0) {
                    return;
                }

                // Moves to the next multiple of AlcQty strictly above the current value: with
                // AlcQty 6, 8 gives 8/6=1, then 2, then 12; 12 gives 2, then 3, then 18.
                int quantity = pickingUnit / alcQty;
                quantity++;
                pickingUnit = alcQty * quantity;

                viewHolder.mValue.setText(String.valueOf(pickingUnit));

                // Amount and trade price are written to the bean and the views together so they
                // stay in step; the trade price is the new amount times the bean's price via
                // TlsArith.mul.
                result.setAmount(pickingUnit);

                double tradePrice = TlsArith.mul(pickingUnit, result.getPrice());

                result.setTradePrice(tradePrice);
                viewHolder.mTvTradePrice.setText(String.valueOf(tradePrice));
            }
        });
        /**
         * 减法
         */
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String pickingUnitStr = viewHolder.mValue.getText().toString();

                if ("".equals(pickingUnitStr)) {
                    pickingUnitStr = "0";
                }

                int pickingUnit = Integer.parseInt(pickingUnitStr);

                int alcQty = (int) result.getAlcQty();
                if (alcQty == 0) {
                    return;
                }

                // Below one AlcQty the row drops straight to 0 with trade price 0, so the count
                // never goes negative: with AlcQty 6, a value of 4 gives 0.
                if (pickingUnit < alcQty) {
                    viewHolder.mValue.setText(String.valueOf(0));

                    result.setAmount(0);
                    result.setTradePrice(0.0);
                    viewHolder.mTvTradePrice.setText(String.valueOf(0));
                } else {

                    // Otherwise steps to the multiple below the floor multiple: AlcQty 6 and 14
                    // gives 14/6=2, then 1, then 6; an exact 12 also gives 6.
                    int quantity = pickingUnit / alcQty;
                    quantity--;
                    pickingUnit = alcQty * quantity;

                    viewHolder.mValue.setText(String.valueOf(pickingUnit));

                    result.setAmount(pickingUnit);
                    double tradePrice = TlsArith.mul(pickingUnit, result.getPrice());
                    result.setTradePrice(tradePrice);
                    viewHolder.mTvTradePrice.setText(String.valueOf(tradePrice));

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 until setData supplies a list, which keeps onBindViewHolder from reading a
        // null mData.
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_Name)
        TextView mTvName;
        @Bind(R.id.tv_Price)
        TextView mTvPrice;
        @Bind(R.id.tv_AlcQty)
        TextView mTvAlcQty;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        TextView mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.tv_Amount)
        TextView mTvAmount;
        @Bind(R.id.tv_TradePrice)
        TextView mTvTradePrice;
        @Bind(R.id.tv_Reason)
        TextView mTvReason;
        @Bind(R.id.edt_Reason)
        EditText mEdtReason;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;

        /**
         * The watcher currently attached to mEdtReason, kept so the next bind can detach it; null
         * until the holder's first editable bind.
         */
        TextWatcher mReasonWatcher;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row before onCreateViewHolder returns the
            // holder.
            ButterKnife.bind(this, view);

        }
    }

    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        if (null == positionPics || 0 == positionPics.size()) {
            if (null != mProgressDialog) {
                mProgressDialog.dismiss();
            }
            return;
        } else if (index == positionPics.size()) {
            if (null != mProgressDialog) {
                mProgressDialog.dismiss();
            }
            if (0 == images.size()) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }
        } else {
            final String url = positionPics.get(index).getCustomPic();
            if (null == url || url.isEmpty()) {
                downloadImage(index + 1, positionPics);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FutureTarget<File> future = Glide.with(mActivity).load(url).downloadOnly(1000, 1000);
                            File cachedFile = future.get();
                            if (null != cachedFile) {
                                images.add(new Image(cachedFile.getPath(), 0L));
                                downloadImage(index + 1, positionPics);
                            } else {
                                if (null != mProgressDialog) {
                                    mProgressDialog.dismiss();
                                }
                                ToastUtil.showToast(mActivity, "图片打开失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != mProgressDialog) {
                                mProgressDialog.dismiss();
                            }
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null makes the delete button do
     * nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * onClickDelete gets the adapter position only; removing the row from the list and refreshing
     * the adapter is up to the implementer.
     */
    public interface OnItemClickListener {
        void onClickDelete(int position);
    }
}
