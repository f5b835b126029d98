/*
 * Turns a list of report records into daily-specials list rows showing product, distribution unit,
 * current wholesale price, quantity, report time and operator, plus a status area chosen by
 * OperateId. It accepts any Activity, used only as the inflation context. Delete is its only
 * button, and a click is posted as an EventBus event. The list arrives through setData. Rows are
 * recycled through a ViewHolder stored in the row's tag, so getView rewrites the row's state for
 * each record.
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

public class DailySpecialsBaoHuoRecordAdapter extends BaseAdapter {

    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mList;
    /**
     * Used only as the context for inflating rows.
     */
    private Activity mActivity;

    public DailySpecialsBaoHuoRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list, so getView is never asked to index a null list.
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
        // Final so the delete listener captures this row's record. The position must be below
        // getCount().
        final SelShopIssueCart_byCode_APP.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        // Inflates and tags a new row only when nothing is recycled; otherwise it reuses the
        // holder kept in the tag.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_daily_specials_baohuo_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, code A01 and name Milk display as [A01]Milk.
        holder.mTvProductNameS.setText("[" + bean.getProductCode() + "]" + bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("现批价: " + bean.getNowGrantPrice());
        // The quantity comes from getNumber, while the supersize adapter shows getOldNumber for
        // the same label.
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        // A null or empty creation time shows blank; otherwise every capital T becomes a space
        // before display in its own view.
        String CarateTime = bean.getCarateTime();
        if (CarateTime==null || "".equals(CarateTime)) {
            CarateTime = "";
        } else {
            CarateTime = CarateTime.replaceAll("T", " ");
        }
        holder.mTvCarateTime.setText("报货时间: " + CarateTime);
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        int OperateId = bean.getOperateId();
        // Status 0 gets red text, hides the operate date, shows LinearLayout_01 and hides
        // LinearLayout_02; every nonzero status swaps both sections, so exactly one is visible.
        if (OperateId == 0) {
            //未处理
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLinearLayout01.setVisibility(View.VISIBLE);
            holder.mLinearLayout02.setVisibility(View.GONE);
            holder.mTvOperateStatus.setText("未处理");
        } else {
            //处理状态 -1、已删除  0、未处理  1、已处理  2、不通过  3、下发中
            if (OperateId == -1) {
                holder.mTvOperateStatus.setText("已删除");
            } else if (OperateId == 1) {
                holder.mTvOperateStatus.setText("已处理");
            } else if (OperateId == 2) {
                holder.mTvOperateStatus.setText("不通过");
            } else if (OperateId == 3) {
                holder.mTvOperateStatus.setText("下发中");
            }
            //其他状态  蓝色
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            // Applied for any nonzero status, including values that match none of the text cases
            // above.
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLinearLayout01.setVisibility(View.GONE);
            holder.mLinearLayout02.setVisibility(View.VISIBLE);
            String OperateDate = bean.getOperateDate();
            if (OperateDate==null || "".equals(OperateDate)) {
                OperateDate = "";
            } else {
                OperateDate = OperateDate.replaceAll("T", " ");
            }
            holder.mTvOperateDate.setText("处理时间: " + OperateDate);
            holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());
            // The ship time is read and shown only on this processed branch, with the same null,
            // empty and T-to-space handling as the other times.
            String ShipTime = bean.getShipTime();
            if (ShipTime==null || "".equals(ShipTime)) {
                ShipTime = "";
            } else {
                ShipTime = ShipTime.replaceAll("T", " ");
            }
            holder.mTvShipTime.setText("时间: " + ShipTime);
        }
        // Set on every call so a recycled button deletes the current record. The event carries the
        // tag SelShopIssueDel, the product name, the record ID, an empty string and 0, and a
        // subscriber uses the tag to pick out this request.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusGetRecord("SelShopIssueDel", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list reference and does not refresh the view.
     */
    public void setData(List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> Data) {
        mList = Data;
    }

    /**
     * Each annotated field takes the widget with that id. ButterKnife.bind in the constructor
     * fills them through the matching binder class, so every id must be present in the row layout.
     */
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
