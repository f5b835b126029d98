/*
 * Shows one row per stock-up record in a ListView. The caller passes the list through setData, and
 * getCount reports its size. getView inflates or reuses a row, fills it from the bean, and
 * switches between two layouts depending on whether the record's OperateId is 0. The row's delete
 * button does not delete anything locally. It posts an EventBusGetRecord carrying the record's
 * name and ID to the default EventBus, and the screen that subscribes handles it.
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

import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DailyLowPriceBaoHuoRecordAdapter extends BaseAdapter {

    /**
     * Used only as the Context for inflating rows.
     */
    private Activity mActivity;
    /**
     * Null until setData is called. getCount treats null as an empty list, so getView is not
     * reached before then.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mList;

    public DailyLowPriceBaoHuoRecordAdapter(Activity mActivity) {
        this.mActivity = mActivity;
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

        // Final so that the click listener below captures this row's record.
        final SelShopIssueCart_byCode_APP.ResultBaohuoBean bean = mList.get(position);

        ViewHolder holder = null;

        // A new row is inflated once, and its holder is stored as the tag. A recycled convertView
        // already carries its holder, so the findViewById work happens once per row view.
        if (convertView == null) {

            convertView = View.inflate(mActivity, R.layout.item_daily_low_price_baohuo_record, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText("[" + bean.getProductCode() + "]" + bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("现批价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());

        // Replaces every T in the timestamp with a space, so a value like 12T08 shows as 12 08.
        // Null or empty shows as an empty string after the label.
        String carateTime = bean.getCarateTime();
        if (carateTime != null && !"".equals(carateTime)) {
            carateTime = carateTime.replaceAll("T", " ");
        } else {
            carateTime = "";
        }
        holder.mTvCarateTime.setText("报货时间: " + carateTime);
        holder.mTvUserID.setText("操作人: " + bean.getUserID());



//        -1:已删除申请；0:未审批；1：已审批；2：不通过；3，已下发
        int OperateId = bean.getOperateId();
        // OperateId 0 gets the red status and LinearLayout_01 with the operate date hidden. Every
        // other value gets the blue status, LinearLayout_02 and the date. Both branches set all
        // three visibilities because a recycled row may hold the other state.
        if (OperateId == 0){
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLinearLayout01.setVisibility(View.VISIBLE);
            holder.mLinearLayout02.setVisibility(View.GONE);
            holder.mTvOperateStatus.setText("未处理");
        } else {
            if (OperateId == -1){
                holder.mTvOperateStatus.setText("已删除");
            } else if (OperateId == 1){
                holder.mTvOperateStatus.setText("已处理");
            } else if (OperateId == 2){
                holder.mTvOperateStatus.setText("不通过");
            } else if (OperateId == 3){
                holder.mTvOperateStatus.setText("下发中");
            }
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLinearLayout01.setVisibility(View.GONE);
            holder.mLinearLayout02.setVisibility(View.VISIBLE);
            // Treated the same way as the creation time: T becomes a space, and null or empty
            // becomes blank.
            String operateDate = bean.getOperateDate();
            if (operateDate != null && !"".equals(operateDate)) {
                operateDate = operateDate.replaceAll("T", " ");
            } else {
                operateDate = "";
            }
            holder.mTvOperateDate.setText("处理时间: " + operateDate);
            holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());
            String ShipTime = bean.getShipTime();
            if (ShipTime != null && !"".equals(ShipTime)) {
                ShipTime = ShipTime.replaceAll("T", " ");
            } else {
                ShipTime = "";
            }
            holder.mTvShipTime.setText("时间: " + ShipTime);
        }

        // Set again on every bind rather than once at inflate, so a reused row posts the record it
        // currently shows instead of the one it was created for.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first argument tags the event for the subscriber, followed by the product
                // name and record ID. The last two arguments are passed as an empty string and 0.
                EventBus.getDefault().post(new EventBusGetRecord("SelShopIssueDel", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });

        return convertView;

    }

    /**
     * Keeps the caller's list reference without copying or notifying. The caller must call
     * notifyDataSetChanged for the ListView to redraw.
     */
    public void setData(List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> Data) {
        mList = Data;
    }

    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_ShipTime)
        TextView mTvShipTime;
        @Bind(R.id.tv_Operator)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        @Bind(R.id.LinearLayout_01)
        LinearLayout mLinearLayout01;
        @Bind(R.id.tv_BillNo)
        TextView mTvBillNo;
        @Bind(R.id.tv_CarateTime)
        TextView mTvCarateTime;
        @Bind(R.id.LinearLayout_02)
        LinearLayout mLinearLayout02;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
