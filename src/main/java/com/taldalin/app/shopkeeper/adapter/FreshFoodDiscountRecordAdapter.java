/*
 * Shows discount sign-up records as list rows, one per RowsBean passed to setData. getView reuses
 * a row through the ViewHolder kept in its tag, writes the record's text, and picks colors and
 * visibility from the operate name. Unprocessed records get a delete button, and a click on it is
 * reported to the owner's OnClickListener as the row position.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.SearchPromosOrderBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class FreshFoodDiscountRecordAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Null until setData runs, and getCount then reports zero rows.
     */
    private List<SearchPromosOrderBean.DataBean.RowsBean> mList;

    public FreshFoodDiscountRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchPromosOrderBean.DataBean.RowsBean bean = mList.get(position);
        ViewHolder holder;
        // A new row is inflated and bound once. A recycled row returns the holder stored in its
        // tag, so every field below is rewritten on each call.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_fresh_food_discount_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvQiHao.setText(bean.getQiHao());
        holder.mTvPromosName.setText(bean.getPromosName());
        holder.mTvCreateDate.setText("报名时间: " + bean.getCreateDate());
        holder.mTvOperator.setText("操作人: " + bean.getCreator());
        String operateName = bean.getOperateName();
        holder.mTvOperateId.setText(operateName);
        // The literal "未处理" hides the date line and offers deletion. Any other name, null
        // included, takes the else branch. Both branches set all three views because a recycled
        // row keeps the previous record's state.
        if ("未处理".equals(operateName)) {
            //red
            holder.mTvOperateId.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mBtnDelete.setVisibility(View.VISIBLE);
        } else {
            //green
            holder.mTvOperateId.setTextColor(Color.parseColor("#378B38"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间: " + bean.getOperateDate());
            holder.mBtnDelete.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so the captured position matches the record shown.
        // The callback is read at click time, so a listener set later still gets clicks, and a
        // null one ignores them.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.delete(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Only stores the reference. The owner must notify the adapter afterwards for rows to redraw.
     */
    public void setData(List<SearchPromosOrderBean.DataBean.RowsBean> Data) {
        this.mList = Data;
    }

    static
    class ViewHolder {
        @Bind(R.id.tv_QiHao)
        TextView mTvQiHao;
        @Bind(R.id.tv_PromosName)
        TextView mTvPromosName;
        @Bind(R.id.tv_CreateDate)
        TextView mTvCreateDate;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.tv_Operator)
        TextView mTvOperator;
        @Bind(R.id.tv_OperateId)
        TextView mTvOperateId;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void delete(int position);
    }
}
