/*
 * Shows a member's report-goods records as ListView rows and sends events when a pending record is
 * deleted. The list comes in through setData, and getCount and getView read it on each layout
 * pass. getView reuses a recycled row and its ViewHolder when it can, fills the text labels, then
 * chooses the status colour, the processed date and the delete area from the record's operate id.
 * The delete button posts two EventBus events straight away, with no confirmation. Tapping the row
 * opens BaoHuoDetailActivity for that product code.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckDeleteBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberBaoHuoRecordAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Stays null until setData is called, and getCount treats null as an empty list.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mList;

    public MemberBaoHuoRecordAdapter(Activity activity) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReportGoodsRecordBean.DataBean.RowsBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_baohuo_record_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvProductCode.setText("商品代码:" + bean.getProductCode());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        holder.mTvBaoHuoTypeName.setText("报货类型: " + bean.getBaoHuoTypeName());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        // The replace turns every "T" in the create time into a space, so a date and time joined
        // by T read with a space between them. A null create time would throw here.
        holder.mTvCarateTime.setText("报货时间: " + bean.getCarateTime().replace("T", " "));
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        String OperateStatusString = "";
        int OperateId = bean.getOperateId();
        // Recycled rows may still show the processed date or the delete area from an earlier
        // record, so both are hidden first and only the matching branch shows them again.
        holder.mTvOperateDate.setVisibility(View.GONE);
        holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        // Maps 0 to pending (red, delete area shown), -1 to deleted (grey), 1 to processed (blue,
        // with its time) and 2 to sending (black). Any other id leaves the status text empty and
        // keeps whatever text colour the reused row already had.
        if (OperateId == 0) {
            OperateStatusString = "待处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
            holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product-code event is posted first and the delete-record event second,
                    // so subscribers get them in that order. The record event carries the name,
                    // ID, module, source system and 1.
                    EventBus.getDefault().post(new FuckDeleteBean("deletefinish", bean.getProductCode()));
                    EventBus.getDefault().post(new EventBusGetRecord("delete", bean.getProductNameS(), bean.getID(), bean.getBaoHuoModule(), bean.getSourceSystem(), 1));
                }
            });
        } else if (OperateId == -1) {
            OperateStatusString = "已删除";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#5E5E5E"));
        } else if (OperateId == 1) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            OperateStatusString = "已处理";
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            String OperateDate = bean.getOperateDate();
            // The raw operate date is passed through SystemUtils.processTime before it is shown.
            OperateDate = SystemUtils.processTime(OperateDate);
            holder.mTvOperateDate.setText("处理时间: " + OperateDate);
        } else if (OperateId == 2) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#000000"));
            OperateStatusString = "发送中";
        }
        holder.mTvOperateStatus.setText(OperateStatusString);

        // A new listener is set on every call, so a recycled row opens the detail screen for the
        // record it currently shows, sending its product code and the member module label.
        holder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", bean.getProductCode());
                intent.putExtra("BaoHuoModule", "会员报货");
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Only the reference is stored, with no notifyDataSetChanged call, so the caller must refresh
     * the list itself after changing the data.
     */
    public void setData(List<ReportGoodsRecordBean.DataBean.RowsBean> Data) {
        this.mList = Data;
    }

    /**
     * Built once for each inflated row, and its constructor fills all 13 fields through the
     * matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_PickingUnits_item_baohuo_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_baohuo_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_baohuo_record)
        TextView mTvNumber;
        @Bind(R.id.tv_BaoHuoTypeName)
        TextView mTvBaoHuoTypeName;
        @Bind(R.id.tv_CarateTime_item_baohuo_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_baohuo_record)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.btn_shanchu_item_baohuo_record)
        Button mBtnShanchu;
        @Bind(R.id.ll_item_baohuo_record)
        LinearLayout mLlItemBaohuoRecord;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuoRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
