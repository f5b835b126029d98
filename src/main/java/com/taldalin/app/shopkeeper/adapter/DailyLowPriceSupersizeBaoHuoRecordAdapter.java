/*
 * Turns a list of report records into list rows showing product, distribution unit, current
 * wholesale price, quantity, report time and operator, plus a status area chosen by the record's
 * OperateId. The activity passed to the constructor serves as the inflation context and also
 * receives the review-detail button clicks. Delete clicks go out as an EventBus event for
 * whichever subscriber handles them. The list arrives through setData. Rows are recycled: a
 * ViewHolder is created and stored as the row's tag on first inflation and reused afterwards, so
 * getView rewrites texts, colours, visibilities and listeners on each call.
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

import com.taldalin.app.shopkeeper.activity.DailyLowPriceSupersizeBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DailyLowPriceSupersizeBaoHuoRecordAdapter extends BaseAdapter {

    /**
     * Stays null until setData is called, and then holds the caller's list reference as passed.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mList;
    private DailyLowPriceSupersizeBaoHuoRecordActivity mActivity;

    public DailyLowPriceSupersizeBaoHuoRecordAdapter(DailyLowPriceSupersizeBaoHuoRecordActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list is set, so the list never asks getView to index a null
        // list.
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
        // Declared final so the click listeners below capture this row's record. The position must
        // be in the range 0 to getCount()-1.
        final SelShopIssueCart_byCode_APP.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        // A new row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder stored in the tag is reused, and its bound widgets are overwritten
        // below.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_daily_low_price_supersize_baohuo_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Code and name are joined with the code in brackets, so code A01 and name Milk display as
        // [A01]Milk.
        holder.mTvProductNameS.setText("[" + bean.getProductCode() + "]" + bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("现批价: " + bean.getNowGrantPrice());
        holder.mTvOldNumber.setText("报货数量: " + bean.getOldNumber());
        // The creation time is what fills the ship-time view. A null or empty value shows as
        // blank; otherwise every capital T becomes a space, so a date and a time joined by T
        // display with a space between them.
        String ShipTime = bean.getCarateTime();
        if (ShipTime==null || "".equals(ShipTime)) {
            ShipTime = "";
        } else {
            ShipTime = ShipTime.replaceAll("T", " ");
        }
        holder.mTvShipTime.setText("报货时间: " + ShipTime);
        holder.mTvOperator.setText("操作人: " + bean.getUserID());
        // Status 0 gets red text, hides the operate date, shows the LinearLayout section and hides
        // the RelativeLayout section; every other status does the reverse. Both branches set both
        // sections, so a recycled row never shows both.
        int OperateId = bean.getOperateId();
        if (OperateId == 0) {
            //未处理
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setVisibility(View.GONE);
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
            // Visibility is set here, outside the status-text cases, so any nonzero status shows
            // the operate date, the bill number and the RelativeLayout section.
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mRelativeLayout.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            // The same null, empty and T-to-space handling as the creation time above.
            String OperateDate = bean.getOperateDate();
            if (OperateDate==null || "".equals(OperateDate)) {
                OperateDate = "";
            } else {
                OperateDate = OperateDate.replaceAll("T", " ");
            }
            holder.mTvOperateDate.setText("处理时间: " + OperateDate);
            holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());
        }
        // Listeners are reassigned on every getView call so a recycled row's buttons act on the
        // current record. Delete sends an EventBusGetRecord carrying a tag string, the product
        // name, the record ID, an empty string and 0; the tag lets a subscriber tell this request
        // apart from other events of the same type.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusGetRecord("DelAdjustPriceRecord", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });
        holder.mBtnReviewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the operator, number and operate date to the activity's dialog as stored,
                // without the T replacement applied to the row text.
                mActivity.showReviewDetailDialog(bean.getOperator(), bean.getNumber(), bean.getOperateDate());
            }
        });
        // The detail button in the processed section opens the same dialog with the same arguments
        // as the review-detail button.
        holder.mBtnDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showReviewDetailDialog(bean.getOperator(), bean.getNumber(), bean.getOperateDate());
            }
        });
        return convertView;
    }

    /**
     * Stores the reference as given and does not refresh the list.
     */
    public void setData(List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> Data) {
        mList = Data;
    }

    /**
     * The annotations map each field to a row-layout id. The constructor's ButterKnife.bind call
     * fills them through the matching binder class, so each id must exist in the inflated row.
     */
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
}
