/*
 * Shows a list of records with name, picking units, price, quantity, report time, operator, a
 * colour-coded status and an optional processing date. setData supplies the list, and getView
 * binds one record per row, reusing row views through a ViewHolder kept in the view tag. Only
 * records with operate id 0 show a delete button. Its click posts a "delete" event through the
 * default EventBus for a subscriber elsewhere to handle.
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
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceSelShopCarBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YearGoodsRecrordAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, but setData may replace it with null, which getCount reports as
     * zero rows.
     */
    private List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> mList = new ArrayList<>();
    private Activity mActivity;

    public YearGoodsRecrordAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean bean = mList.get(i);
        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_yeargoodsreport_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String status = "";
        holder.mName.setText(bean.getProductName());//货品名
        holder.mUnit.setText("配货单位: " + bean.getPickingUnits());//配货单位
        holder.mInput.setText("批发价: " + bean.getPrice());//批发价
        holder.mValue.setText("报货数量: " + bean.getNumber());//报货数量
        holder.mReporttime.setText("报货时间: " + bean.getCarateTime());//报货时间
        holder.mOpreater.setText("操作人: " + bean.getOperator());//操作人
        // Status 0 shows the delete button, while 1, 2, 3 and 5 hide it with INVISIBLE so the row
        // keeps its layout space. Any other value, such as 4, matches no branch: the label is
        // blanked, but colour, button visibility and any earlier listener stay as the recycled
        // view last had them.
        int operateId = bean.getOperateId();
        if (operateId == 0) {//未审核
            holder.mStatus.setTextColor(Color.parseColor("#FF0000"));//红色
            holder.mBtnDelete.setVisibility(View.VISIBLE);//显示删除按钮
            // The listener is set only in this branch. A recycled view that later shows another
            // status keeps the listener, but the button is invisible there.
            holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//删除点击事件
                    EventBusGetRecord record = new EventBusGetRecord();
                    // Type "delete" lets the subscriber tell this event apart from the "delete_cg"
                    // event posted by YearGoodsBaoHuoRecordAdapter.
                    record.setType("delete");//类型-删除操作
                    record.setProductNameS(bean.getProductNameS());//商品名称
                    record.setID(bean.getID());//商品ID
                    record.setSourceSystem(bean.getSourceSystem());//来源系统
                    record.setProductCode(bean.getProductCode());//商品编码
                    EventBus.getDefault().post(record);
                }
            });
            status = "未审核";
        } else if (operateId == 1) {//已通过
            holder.mStatus.setTextColor(Color.parseColor("#0000FF"));//蓝色
            holder.mBtnDelete.setVisibility(View.INVISIBLE);//隐藏删除按钮
            status = "已通过";
        } else if (operateId == 2) {//未通过
            holder.mStatus.setTextColor(Color.parseColor("#666666"));//灰色
            holder.mBtnDelete.setVisibility(View.INVISIBLE);//隐藏删除按钮
            status = "未通过";
        } else if (operateId == 3) {//已作废
            holder.mStatus.setTextColor(Color.parseColor("#666666"));//灰色
            holder.mBtnDelete.setVisibility(View.INVISIBLE);//隐藏删除按钮
            status = "已作废";
        } else if (operateId == 5) {//已处理
            holder.mStatus.setTextColor(Color.parseColor("#FF0000"));//红色
            holder.mBtnDelete.setVisibility(View.INVISIBLE);//隐藏删除按钮
            status = "已处理";
        }
        holder.mStatus.setText(status);

        String operateDate = bean.getOperateDate();
        // A null or empty date hides the line entirely instead of showing a bare label; the check
        // runs on every bind, so recycled rows follow their current record.
        if (operateDate == null || operateDate.isEmpty()) {
            holder.mTvOperateDate.setVisibility(View.GONE);
        } else {
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + operateDate);
        }
        return view;
    }

    public void setData(List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> data) {
        // Stores the reference as given, without notifying; call notifyDataSetChanged afterwards
        // to refresh the list.
        this.mList = data;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.unit)
        TextView mUnit;
        @Bind(R.id.input)
        TextView mInput;
        @Bind(R.id.value)
        TextView mValue;
        @Bind(R.id.reporttime)
        TextView mReporttime;
        @Bind(R.id.opreater)
        TextView mOpreater;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.status)
        TextView mStatus;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;
        @Bind(R.id.ll_record)
        LinearLayout mLinearLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
