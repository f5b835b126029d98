/*
 * Feeds a RecyclerView with ReportGoodsRecordBean.DataBean.RowsBean records, one
 * item_max_report_record row each. setData replaces the list and calls notifyDataSetChanged, and
 * getItemCount returns 0 until a list is set. onBindViewHolder fills each row with a status label
 * and color chosen by operateId, product and quantity lines, and trimmed timestamps. It also fills
 * a collapsible block whose open flag lives on the record itself, so the flag survives recycling.
 * Only records with operateId 0 show the delete button, which hands the record to the listener set
 * through setOnClickListener; the toggle flips the record's flag and redraws through
 * initTextViewImage.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MaxReportRecordAdapter extends RecyclerView.Adapter<MaxReportRecordAdapter.ViewHolder> {
    private final BaseActivity mActivity;

    public MaxReportRecordAdapter(BaseActivity aty) {

        mActivity = aty;
    }

    private List<ReportGoodsRecordBean.DataBean.RowsBean> mData;

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.item_max_report_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final ReportGoodsRecordBean.DataBean.RowsBean result = mData.get(position);

        // The top row hides mView and every later row shows it. Both branches are needed because a
        // recycled holder may carry the other state.
        if (position == 0) {
            viewHolder.mView.setVisibility(View.GONE);
        } else {
            viewHolder.mView.setVisibility(View.VISIBLE);
        }
        int operateId = result.getOperateId();
        // Resets visibilities to defaults before the status branches, so a holder recycled from a
        // status-0 row does not keep its delete button shown and its toggle hidden.
        // initTextViewImage then overrides mLinearLayout from the record's own open flag.
        viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        viewHolder.mBtnDelete.setVisibility(View.GONE);
        viewHolder.mTvOperateRecord.setVisibility(View.VISIBLE);
        initTextViewImage(result.isOpen(), viewHolder);
        // Statuses -1, 0, 1 and 2 each set their own label and color. For any other value, the
        // label and color stay as the holder last showed them.
        if (operateId == -1) {

            viewHolder.mTvOperateId.setText("已删除");
            viewHolder.mTvOperateId.setTextColor(Color.parseColor("#5E5E5E"));
        } else if (operateId == 0) {
            viewHolder.mTvOperateId.setTextColor(Color.parseColor("#FF0033"));
            viewHolder.mTvOperateId.setText("未审核");
            viewHolder.mBtnDelete.setVisibility(View.VISIBLE);
            viewHolder.mTvOperateRecord.setVisibility(View.GONE);
            // mOnClickListener is read at click time, not bind time, so a listener set after
            // binding still gets the click; with none set, the click does nothing. result is this
            // row's record, captured as final.
            viewHolder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.delete(result);
                    }


                }
            });
        } else if (operateId == 1) {
            viewHolder.mTvOperateId.setTextColor(Color.parseColor("#0B00C3"));
            viewHolder.mTvOperateId.setText("已审核");

        } else if (operateId == 2) {
            viewHolder.mTvOperateId.setTextColor(Color.parseColor("#000000"));
            viewHolder.mTvOperateId.setText("不通过");

        }

        viewHolder.mTvProductCode.setText("商品代码:" + result.getProductCode());
        viewHolder.mTvProductName.setText(result.getProductName() + "  " + result.getProductSpecifications());

        viewHolder.mTvPickingUnits.setText("配货单位:" + result.getPickingUnits());

        viewHolder.mTvBaoHuoTypeName.setText("报货类型:" + result.getBaoHuoTypeName());

        viewHolder.mTvNumber.setText("报货数量:" + result.getNumber());
        viewHolder.mTvNowGrantPrice.setText("批发价:" + result.getNowGrantPrice());
        // Every T becomes a space, and everything from the first period on is dropped, so a time
        // part such as 10:15:30.5 shows as 10:15:30. A value with no period is shown whole.
        String createTime = result.getCarateTime().trim().replace("T", " ");
        viewHolder.mTvCarateTime.setText("报货时间:" + (createTime.contains(".") ? (createTime.substring(0, createTime.indexOf("."))) : createTime));
        // The toggle flips isOpen on the record rather than on the holder, so the expanded state
        // follows the data when rows are recycled and rebound.
        viewHolder.mTvOperateRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open = !result.isOpen();
                result.setOpen(open);

                initTextViewImage(open, viewHolder);
            }

        });
        // The review date is trimmed the same way as the create time, cutting at the first period.
        String operateDate = result.getOperateDate().trim().replace("T", " ");
        viewHolder.mTvUserID.setText("操作人:" + result.getUserID());
        viewHolder.mTvOperateDate.setText("审核时间:" + (operateDate.contains(".") ? (operateDate.substring(0, operateDate.indexOf("."))) : operateDate));
        viewHolder.mTvOperateResult.setText("审核结果:" + result.getOperateResult());
    }

    /**
     * Chooses one of two drawables by isOpen and shows or hides the details block to match.
     * setBounds is required because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * uses the drawable's bounds as given. Both sides take the x20dp dimension, truncated to int.
     */
    private void initTextViewImage(boolean isOpen, ViewHolder viewHolder) {
        Drawable drawable = null;
        if (isOpen) {
            drawable = mActivity.getResources().getDrawable(R.drawable.zhengshanjiao_1);
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            drawable = mActivity.getResources().getDrawable(R.drawable.daoshanjiao_1);
            viewHolder.mLinearLayout.setVisibility(View.GONE);
        }
        int dimenStatus = (int) mActivity.getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimenStatus, dimenStatus);
        viewHolder.mTvOperateRecord.setCompoundDrawables(null, null, drawable, null);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.View)
        View mView;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_BaoHuoTypeName)
        TextView mTvBaoHuoTypeName;
        @Bind(R.id.tv_PickingUnits)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_UserID)
        TextView mTvUserID;
        @Bind(R.id.tv_CarateTime)
        TextView mTvCarateTime;
        @Bind(R.id.tv_OperateId)
        TextView mTvOperateId;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        @Bind(R.id.tv_OperateRecord)
        TextView mTvOperateRecord;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.tv_OperateResult)
        TextView mTvOperateResult;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null turns
     * delete clicks into no-ops.
     */
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * Receives the clicked row's RowsBean, typed as Object, so implementers must cast it back.
         */
        void delete(Object data);
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Later changes to that list
     * appear only after another notify call.
     */
    public void setData(List<ReportGoodsRecordBean.DataBean.RowsBean> result) {
        mData = result;
        notifyDataSetChanged();
    }


}
