/*
 * Supplies the rows of an android BaseAdapter list of cut-rate report records. setData hands in
 * the list and getCount sizes it from that list. getView fills one row per record, reusing
 * convertView and the ViewHolder kept as its tag. Each row shows the record's values behind fixed
 * labels and turns the 'T' in date strings into a space. Colours and visible parts change
 * depending on whether the status equals the literal 待处理. The delete button leaves the list
 * unchanged and instead posts an EventBusGetRecord on the default EventBus for any subscriber.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.CutRateRecordBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CutRateRecordAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Stays null until setData is called, and getCount then reports zero rows, so getView is not
     * asked for any position.
     */
    private List<CutRateRecordBean.ResultBaohuoBean> mList;

    public CutRateRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        // The bean is final so that the delete button's click listener can capture the record
        // belonging to this row.
        final CutRateRecordBean.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder = null;
        // Only a fresh row is inflated and given a new holder, which is kept as the row's tag. A
        // recycled row returns its holder from the tag, so the thirteen view lookups run once per
        // row view.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_cut_rate_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("现批价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        holder.mTvXiaoji.setText("报货金额: " + bean.getXiaoji());
        holder.mTvRemark.setText("备注: " + bean.getRemark());
        // For a value in the form dateTtime, the 'T' becomes a space. Because replaceAll replaces
        // every 'T', any other 'T' in the string is also replaced. A null or empty value leaves
        // the label with nothing after it.
        String adjustDate = bean.getCarateTime();
        if (adjustDate != null && !"".equals(adjustDate)) {
            adjustDate = adjustDate.replaceAll("T", " ");
        } else {
            adjustDate = "";
        }
        holder.mTvCarateTime.setText("报货时间: " + adjustDate);
        holder.mTvUserID.setText("操作人: " + bean.getUserID());

        String operateStatus = bean.getOperateStatus();
        // The literal comes first in equals, so a null status goes to the else branch. Both
        // branches set the visibility of the date and of mLl, which keeps a recycled row from
        // showing the previous record's state.
        if ("待处理".equals(operateStatus)) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLl.setVisibility(View.VISIBLE);
        } else {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLl.setVisibility(View.GONE);
            String operateDate = bean.getOperateDate();
            if (operateDate != null && !"".equals(operateDate)) {
                operateDate = operateDate.replaceAll("T", " ");
            } else {
                operateDate = "";
            }
            holder.mTvOperateDate.setText("处理时间: " + operateDate);
        }
        holder.mTvOperateStatus.setText(operateStatus);

        // A new listener is set on every call and replaces the one a recycled row had, so a click
        // always reports the record currently shown.
        holder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusGetRecord("CutRateRecord", bean.getProductNameS(), String.valueOf(bean.getID()), "", 0));
            }
        });

        return convertView;
    }

    /**
     * No notifyDataSetChanged happens here, so the caller must notify the list for new data to be
     * shown.
     */
    public void setData(List<CutRateRecordBean.ResultBaohuoBean> Data) {
        mList = Data;
    }

    /**
     * The fields are package-private so that CutRateRecordAdapter$ViewHolder$$ViewBinder can
     * assign them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_cut_rate_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits_item_cut_rate_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_cut_rate_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_cut_rate_record)
        TextView mTvNumber;
        @Bind(R.id.tv_xiaoji_item_cut_rate_record)
        TextView mTvXiaoji;
        @Bind(R.id.tv_Remark_item_cut_rate_record)
        TextView mTvRemark;
        @Bind(R.id.tv_CarateTime_item_cut_rate_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_cut_rate_record)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus_item_cut_rate_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_cut_rate_record)
        TextView mTvOperateDate;
        @Bind(R.id.btn_del_item_cut_rate_record)
        Button mBtnDel;
        @Bind(R.id.ll_item_cut_rate_record)
        LinearLayout mLl;
        @Bind(R.id.LinearLayout_item_cut_rate_record)
        LinearLayout mLinearLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
