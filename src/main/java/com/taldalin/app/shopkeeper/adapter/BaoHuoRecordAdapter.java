/*
 * Fills a list of report-goods record rows from a list of RowsBean items set by the caller.
 * getView inflates or reuses a row and binds its views through ViewHolder. It writes labelled text
 * fields and picks the status text, colour and visible extras from operateId. It also wires two
 * actions: delete posts an EventBus event, and tapping the row opens BaoHuoDetailActivity for that
 * product code. The adapter holds only the list reference and the hosting Activity. That Activity
 * is used both to inflate rows and to start the detail screen for a result.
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
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaoHuoRecordAdapter extends BaseAdapter {

    /**
     * May be null until setData is called; getCount treats null as an empty list.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mList;
    private Activity mActivity;

    public BaoHuoRecordAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only replaces the reference; the ListView will not redraw until the caller calls
     * notifyDataSetChanged on this adapter.
     */
    public void setData(List<ReportGoodsRecordBean.DataBean.RowsBean> Data) {
        this.mList = Data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position before data
        // arrives.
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
        ViewHolder holder;
        // Indexes the list directly; this relies on the ListView passing only positions below
        // getCount.
        final ReportGoodsRecordBean.DataBean.RowsBean bean = mList.get(position);
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag for later reuse.
        if (convertView == null){
            convertView = View.inflate(mActivity, R.layout.item_baohuo_record_new,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvProductCode.setText("商品代码:"+bean.getProductCode());
        holder.mTvPickingUnits.setText("配货单位: "+bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: "+bean.getNowGrantPrice());
        holder.mTvBaoHuoTypeName.setText("报货类型: "+bean.getBaoHuoTypeName());
        holder.mTvNumber.setText("报货数量: "+bean.getNumber());
        String carateTime = bean.getCarateTime();
        // Swaps the letter T, as used between date and time in ISO-style timestamps, for a space;
        // a null creation time throws here.
        holder.mTvCarateTime.setText("报货时间: "+carateTime.replace("T"," "));
        holder.mTvUserID.setText("操作人: "+bean.getUserID());
        int operateId = bean.getOperateId();
        String operateStatus = "";
        // Both extras are hidden first because a recycled row may still show them from an earlier
        // record; only the matching branch below shows them again.
        holder.mTvOperateDate.setVisibility(View.GONE);
        holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        // The branches map operateId to a status: 0 is pending, shown red with the delete area
        // visible; -1 is deleted, shown grey; 1 is processed, shown blue with a processing time; 2
        // is sending, shown black. Any other id leaves the status empty and keeps the recycled
        // row's colour.
        if (operateId == 0) {
            operateStatus = "待处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
            holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not remove the row itself; the event carries the product
                    // name, record ID, module, source system and a trailing 1 to whatever
                    // subscriber is registered on the default EventBus.
                    EventBus.getDefault().post(new EventBusGetRecord("delete", bean.getProductNameS(),
                            bean.getID(),bean.getBaoHuoModule(),bean.getSourceSystem(),1));
                }
            });
        } else if (operateId == -1) {
            operateStatus = "已删除";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#5E5E5E"));
        } else if (operateId == 1) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            operateStatus = "已处理";
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            String operateDate = bean.getOperateDate();
            // The raw operate date goes through SystemUtils.processTime before display.
            String operateTime = SystemUtils.processTime(operateDate);
            holder.mTvOperateDate.setText("处理时间: "+operateTime);
        } else if (operateId == 2) {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#000000"));
            operateStatus = "发送中";
        }
        holder.mTvOperateStatus.setText(operateStatus);
        // A new listener is set on every bind so that a recycled row always opens the product of
        // its current record, not the one it showed before.
        holder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode",bean.getProductCode());
                // Request code 2 is how the hosting Activity's onActivityResult recognises a
                // return from the detail screen.
                mActivity.startActivityForResult(intent,2);
            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor using the ids in the annotations;
     * each id must exist in item_baohuo_record_new.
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
