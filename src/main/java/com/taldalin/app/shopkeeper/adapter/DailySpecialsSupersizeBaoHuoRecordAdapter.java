/*
 * Shows supersize report records in a list, one row per record, with the record's status deciding
 * which controls appear. setData stores the list, getCount reads its size, and getView fills a
 * recycled or freshly inflated row from one record. Status 0 shows the record as unprocessed in
 * red with the LinearLayout visible; any other status shows it in blue with the processing date,
 * bill number and the RelativeLayout. The delete button posts an event on the default EventBus,
 * and both detail buttons call the owning activity's showReviewDetailDialog, which is why the
 * adapter takes that activity type.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.DailySpecialsSupersizeBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 日常特价加量报货记录
 */
public class DailySpecialsSupersizeBaoHuoRecordAdapter extends BaseAdapter {

    /**
     * Typed as the concrete activity because the detail buttons call its showReviewDetailDialog;
     * it also serves as the Context for inflation.
     */
    private DailySpecialsSupersizeBaoHuoRecordActivity mActivity;
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mList;

    public DailySpecialsSupersizeBaoHuoRecordAdapter(DailySpecialsSupersizeBaoHuoRecordActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list, as before setData, counts as empty, so no rows are requested.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Records are not exposed through getItem or getItemId; getView reads them directly from
        // mList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelShopIssueCart_byCode_APP.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_daily_specials_supersize_baohuo_record, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the row's tag, so a recycled row reuses its bound views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Code in brackets, then the name: code 1001 and name Tea give "[1001]Tea".
        holder.mTvProductNameS.setText("["+bean.getProductCode()+"]"+bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("现批价: " + bean.getNowGrantPrice());
        holder.mTvOldNumber.setText("报货数量: " + bean.getOldNumber());
        // replaceAll treats "T" as a regex, so every capital T in the value becomes a space, e.g.
        // "A1T2" gives "A1 2"; null or empty shows nothing after the label.
        String shipTime = bean.getCarateTime();
        if (shipTime != null && !"".equals(shipTime)) {
            shipTime = shipTime.replaceAll("T", " ");
        } else {
            shipTime = "";
        }
        holder.mTvShipTime.setText("报货时间: " + shipTime);
        holder.mTvOperator.setText("操作人: " + bean.getUserID());
        // Both branches set the visibility of both layouts and of the date view because rows are
        // recycled; a row last used for another status would otherwise keep that status's
        // controls.
        int OperateId = bean.getOperateId();
        if (OperateId == 0) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setVisibility(View.GONE);
            holder.mTvOperateStatus.setText("未处理");
        } else {
            // -1, 1, 2 and 3 each map to their own label, and all non-zero values share the blue
            // color and layout set below.
            if (OperateId == -1) {
                holder.mTvOperateStatus.setText("已删除");
            } else if (OperateId == 1) {
                holder.mTvOperateStatus.setText("已处理");
            } else if (OperateId == 2) {
                holder.mTvOperateStatus.setText("不通过");
            } else if (OperateId == 3) {
                holder.mTvOperateStatus.setText("下发中");
            }
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            // The processing date gets the same T-to-space cleanup as the report time, shown blank
            // when null or empty.
            String operateDate = bean.getOperateDate();
            if (operateDate != null && !"".equals(operateDate)) {
                operateDate = operateDate.replaceAll("T", " ");
            } else {
                operateDate = "";
            }
            holder.mTvOperateDate.setText("处理时间: " + operateDate);
            holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());
        }

        // Listeners are reassigned on every getView call, so a recycled row's buttons act on the
        // record it now shows, captured through the final bean.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a DelAdjustPriceRecord event carrying the product name and record ID, with
                // an empty string and 0 as the remaining arguments; the adapter itself removes
                // nothing from its list.
                EventBus.getDefault().post(new EventBusGetRecord("DelAdjustPriceRecord", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });

        holder.mBtnReviewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both detail buttons open the same dialog with the operator, number and raw
                // operate date, which is passed without the T replacement applied above.
                mActivity.showReviewDetailDialog(bean.getOperator(), bean.getNumber(), bean.getOperateDate());
            }
        });

        holder.mBtnDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showReviewDetailDialog(bean.getOperator(), bean.getNumber(), bean.getOperateDate());
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_OldNumber)
        TextView mTvOldNumber;
        @Bind(R.id.tv_ShipTime)
        TextView mTvShipTime;
        @Bind(R.id.tv_Operator)
        TextView mTvOperator;
        @Bind(R.id.tv_OperateStatus)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.btn_review_detail)
        Button mBtnReviewDetail;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BillNo)
        TextView mTvBillNo;
        @Bind(R.id.btn_detail1)
        Button mBtnDetail1;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept by reference, so later changes to it appear on the next redraw.
     */
    public void setData(List<SelShopIssueCart_byCode_APP.ResultBaohuoBean>  Data) {
        this.mList = Data;
    }
}
