/*
 * Shows product upper and lower limit records, one row for each entry in the list given to
 * setData. getView inflates a row only when no recycled view is offered, and keeps a ViewHolder in
 * the view's tag so recycled rows reuse the bound fields. A row whose status equals the processed
 * string shows a processing time and hides its action area; other rows do the reverse. The delete
 * button posts an event on the default EventBus instead of deleting anything itself, and tapping
 * the row opens BaoHuoDetailActivity with the product code.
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
import com.taldalin.app.shopkeeper.bean.BaoHuoUpperLowerLimitBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/*
 *上下限适配器
 */
public class BaoHuoUpperLowerLimitAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy. It stays null until setData is called, and
     * while it is null getCount reports zero rows.
     */
    private List<BaoHuoUpperLowerLimitBean.ResultBaohuoBean> mList;
    /**
     * Used both as the context for inflating rows and for starting the detail activity.
     */
    private Activity mActivity;

    public BaoHuoUpperLowerLimitAdapter(Activity activity) {
        this.mActivity = activity;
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

        // The list view asks only for positions below getCount, so position is always a valid
        // index into mList here.
        final BaoHuoUpperLowerLimitBean.ResultBaohuoBean bean = mList.get(position);

        ViewHolder holder;

        if (convertView == null) {

            convertView = View.inflate(mActivity, R.layout.item_baohuo_upper_lower_limit, null);
            holder = new ViewHolder(convertView);

            // Storing the holder in the tag lets a recycled view skip the lookups that
            // ButterKnife.bind performs.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvRawUpperLimit.setText("原上限: " + bean.getRawUpperLimit());
        holder.mTvRawLowerLimit.setText("原下限: " + bean.getRawLowerLimit());
        holder.mTvPickingUnits.setText("配货数量: " + bean.getPickingUnits());

        holder.mTvNowUpperLimit.setText("新上限: " + bean.getNowUpperLimit());
        holder.mTvNowLowerLimit.setText("新下限: " + bean.getNowLowerLimit());

        String AdjustDate = bean.getAdjustDate();
        // A null or empty adjustment time shows only the label. Otherwise every 'T' is replaced by
        // a space, so "aTb" shows as "a b".
        if (AdjustDate == null || "".equals(AdjustDate)) {
            AdjustDate = "";
        } else {
            AdjustDate = AdjustDate.replaceAll("T", " ");
        }
        holder.mTvAdjustDate.setText("调整时间: " + AdjustDate);
        holder.mTvCreator.setText("操作人: " + bean.getCreator());

        String OperateStatus = bean.getOperateStatus();

        // The comparison calls equals on the literal, so a null status does not throw; it takes
        // the else branch.
        if("已处理".equals(OperateStatus)){
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            // Visibility and colour are set in both branches because a recycled row keeps whatever
            // state the previous row left on it.
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoUpperLowerLimit.setVisibility(View.GONE);

            String operateDate = bean.getOperateDate();
            if (operateDate == null || "".equals(operateDate)) {
                operateDate = "";
            } else {
                operateDate = operateDate.replaceAll("T", " ");
            }
            holder.mTvOperateDate.setText("处理时间: " + operateDate);

        }else{
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoUpperLowerLimit.setVisibility(View.VISIBLE);
        }
        holder.mTvOperateStatus.setText(OperateStatus);

        // INVISIBLE keeps the button's space in the layout, so rows line up the same whether or
        // not the button is shown.
        if(bean.getSourceSystem() == 1){
            holder.mBtnShanchu.setVisibility(View.INVISIBLE);
        }else{
            holder.mBtnShanchu.setVisibility(View.VISIBLE);
        }

        // Each bind installs a new listener that captures the current bean, replacing the old one.
        // A recycled row therefore never posts the ID of an earlier record.
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries a type string, the product name and the record ID, plus an
                // empty string and 0. The actual deletion is left to whatever subscriber handles
                // this event.
                EventBus.getDefault().post(new EventBusGetRecord("DelUpperLowerLimitRecord", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });

        holder.mLlBaohuoUpperLowerLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", bean.getProductCode());
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Only replaces the reference; observers are not notified, so the list is not redrawn until
     * something triggers a refresh.
     */
    public void setData(List<BaoHuoUpperLowerLimitBean.ResultBaohuoBean> Data) {
        mList = Data;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinder, which also
     * defines the order and the cast for each view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_upper_lower_limit)
        TextView mTvProductNameS;
        @Bind(R.id.tv_RawUpperLimit_item_baohuo_upper_lower_limit)
        TextView mTvRawUpperLimit;
        @Bind(R.id.tv_RawLowerLimit_item_baohuo_upper_lower_limit)
        TextView mTvRawLowerLimit;
        @Bind(R.id.tv_PickingUnits_item_baohuo_upper_lower_limit)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowUpperLimit_item_baohuo_upper_lower_limit)
        TextView mTvNowUpperLimit;
        @Bind(R.id.tv_NowLowerLimit_item_baohuo_upper_lower_limit)
        TextView mTvNowLowerLimit;
        @Bind(R.id.tv_AdjustDate_item_baohuo_upper_lower_limit)
        TextView mTvAdjustDate;
        @Bind(R.id.tv_Creator_item_baohuo_upper_lower_limit)
        TextView mTvCreator;
        @Bind(R.id.tv_OperateStatus_item_baohuo_upper_lower_limit)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_upper_lower_limit)
        TextView mTvOperateDate;
        @Bind(R.id.btn_shanchu_item_baohuo_upper_lower_limit)
        Button mBtnShanchu;
        @Bind(R.id.ll_item_baohuo_upper_lower_limit)
        LinearLayout mLlItemBaohuoUpperLowerLimit;
        @Bind(R.id.ll_baohuo_upper_lower_limit)
        LinearLayout mLlBaohuoUpperLowerLimit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
