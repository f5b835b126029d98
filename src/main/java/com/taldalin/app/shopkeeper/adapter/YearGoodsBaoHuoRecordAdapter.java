/*
 * Fills an AdapterView with record rows, each showing product, price, quantity, time, operator and
 * a status whose colour and visible parts depend on the record's operate id. Data arrives through
 * setData, and getView recycles row views by keeping a ViewHolder in the view tag. In each row,
 * two controls step a quantity field up or down in whole multiples of the picking units. A delete
 * button posts an event through the default EventBus for a subscriber elsewhere to act on, and
 * tapping the row opens YearGoodsBaoHuoDetailActivity with the record's keys.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SmartStoreMPServiceSelShopCarBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class YearGoodsBaoHuoRecordAdapter extends BaseAdapter {
    /**
     * Null until setData is called. getCount treats null as empty, so getView is not reached
     * before data arrives.
     */
    private List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> mList;
    private Activity mActivity;

    public YearGoodsBaoHuoRecordAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns null here, and getItemId returns 0 for every position, so callers must read records
     * from the list they passed to setData rather than through the adapter.
     */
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
        // The position always lies within getCount's range, so it is a valid index into mList.
        final SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean bean = mList.get(i);
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in its tag is reused, so each bind below must reset every view it changes.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_year_goods_baohuo_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String OperateStatus = "";
        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        holder.mTvCarateTime.setText("报货时间: " + bean.getCarateTime());
        holder.mTvUserID.setText("操作人: " + bean.getOperator());
        final int operateStatus = bean.getOperateId();
        // Maps the operate id to a status label; an id outside -1 to 3 matches no case and leaves
        // the label empty.
        switch (operateStatus) {
            case -1:
                OperateStatus = "已删除";
                break;
            case 0:
                OperateStatus = "未处理";
                break;
            case 1:
                OperateStatus = "已处理";
                break;
            case 2:
                OperateStatus = "处理中";
                break;
            case 3:
                OperateStatus = "已过期";
                break;
        }

        // Every branch sets the visibility of both the date line and the mLlItemBaohuoRecord
        // block, so a recycled row never keeps another record's visibility. Only status 0 shows
        // that block, and only status 1 shows the processing date.
        if (operateStatus == 1) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
            holder.mTvOperateDate.setText("处理时间: " + bean.getOperateDate());
        } else if (operateStatus == 0) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
        } else if (operateStatus == 2) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        } else {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#666666"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        }
        holder.mTvOperateStatus.setText(OperateStatus);

        // Clearing the field on every bind stops a quantity typed into a recycled row from
        // appearing on a different record; it also means typed text is lost when the row scrolls
        // away and back.
        holder.mValue.setText("");
        // Listeners are replaced on every bind so they capture this position's bean and holder
        // rather than those of the record the view last showed.
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i_PickingUnits = bean.getPickingUnits();
                String input = holder.mValue.getText().toString();
                if ("".equals(input))
                    input = "0";
                int i_num = Integer.parseInt(input);
                // Rounds up to the next multiple of the picking units, always moving by at least
                // one unit. With units 6, input 10 gives 10/6=1, so (1+1)*6=12; input 12 gives 18;
                // an empty field counts as 0 and gives 6. The integer division requires picking
                // units above zero.
                int needNum = i_num / i_PickingUnits;
                int num = (needNum + 1) * i_PickingUnits;
                holder.mValue.setText(String.valueOf(num));
            }
        });
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i_PickingUnits = bean.getPickingUnits();
                String input = holder.mValue.getText().toString();
                if ("".equals(input))
                    input = "0";
                int i_num = Integer.parseInt(input);
                // Anything below one unit, including an empty field, drops to 0; otherwise the
                // value falls to the multiple below its own floor. With units 6, input 13 gives
                // 13/6=2, so (2-1)*6=6; input 12 also gives 6, and input 6 gives 0.
                if (i_num < i_PickingUnits)
                    holder.mValue.setText(String.valueOf(0));
                else {
                    int needNum = i_num / i_PickingUnits;
                    int num = (needNum - 1) * i_PickingUnits;
                    holder.mValue.setText(String.valueOf(num));
                }
            }
        });

        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record carries type "delete_cg" plus the product name, code, ID and source
                // system, so the subscriber can identify which record to delete; the adapter does
                // not change mList itself.
                EventBusGetRecord record = new EventBusGetRecord();
                record.setType("delete_cg");
                record.setProductNameS(bean.getProductNameS());
                record.setProductCode(bean.getProductCode());
                record.setID(bean.getID());
                record.setSourceSystem(bean.getSourceSystem());
                EventBus.getDefault().post(record);
            }
        });

        holder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, YearGoodsBaoHuoDetailActivity.class);
                // ProductCode is trimmed before it is passed. Label is always empty, and the cart
                // ID travels under the OrderID key.
                intent.putExtra("ProductCode",bean.getProductCode().trim());
                intent.putExtra("WRH",bean.getWRH());
                intent.putExtra("Label","");
                intent.putExtra("OrderID",bean.getCartID());
                mActivity.startActivity(intent);
            }
        });
        return view;
    }

    public void setData(List<SmartStoreMPServiceSelShopCarBean.DataBean.RowsBean> data) {
        // Only swaps the reference; the list does not redraw until the caller calls
        // notifyDataSetChanged.
        this.mList = data;
    }

    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife, and
     * the adapter keeps the holder in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits_item_baohuo_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_baohuo_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_baohuo_record)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime_item_baohuo_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_baohuo_record)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_baohuo_record)
        TextView mJian;
        @Bind(R.id.value_item_baohuo_record)
        EditText mValue;
        @Bind(R.id.jia_item_baohuo_record)
        TextView mJia;
        @Bind(R.id.btn_xiugai_item_baohuo_record)
        Button mBtnXiugai;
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
