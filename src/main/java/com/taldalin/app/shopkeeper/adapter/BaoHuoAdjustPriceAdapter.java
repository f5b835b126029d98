/*
 * Feeds a list view with price adjustment records, one row per entry of the list handed in through
 * setData. getView recycles rows through a ButterKnife-bound ViewHolder kept in the row's tag and
 * fills its text fields from the record. It switches colours and visibility on the operate status
 * and the source system. A row click opens the detail activity with the record's product code, and
 * the button posts an EventBusGetRecord tagged DelAdjustPriceRecord on the default EventBus.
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
import com.taldalin.app.shopkeeper.bean.BaoHuoAdjustPriceBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaoHuoAdjustPriceAdapter extends BaseAdapter {


    /**
     * Shared with the caller by reference; it stays null until setData runs, and getCount maps
     * that to zero rows.
     */
    private List<BaoHuoAdjustPriceBean.ResultBaohuoBean> mList;
    private Activity mActivity;

    public BaoHuoAdjustPriceAdapter(Activity activity) {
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
        // Both listeners below capture this bean, so each click acts on the record at the row's
        // current position, even after the row view has been recycled.
        final BaoHuoAdjustPriceBean.ResultBaohuoBean bean = mList.get(position);

        final ViewHolder holder;
        // A new row is inflated and bound only once; later calls reuse the holder stored as its
        // tag and skip the view lookups.
        if (convertView == null) {

            convertView = View.inflate(mActivity, R.layout.item_baohuo_adjust_price, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvWholesalePrice.setText("批发价: " + bean.getWholesalePrice());
        holder.mTvRawRetailPrice.setText("原零售价: " + bean.getRawRetailPrice());
        holder.mTvNowRetailPrice.setText("现零售价: " + bean.getNowRetailPrice());

        String adjustDate = bean.getAdjustDate();
        if (adjustDate == null || "".equals(adjustDate)) {
            adjustDate = "";
        } else {
            // Every 'T' in the value becomes a space, so a timestamp written as dateTtime shows as
            // date time; null and empty values both show as a blank after the label.
            adjustDate = adjustDate.replaceAll("T", " ");
        }
        holder.mTvAdjustDate.setText("调整时间: " + adjustDate);

        holder.mTvCreator.setText("操作人: " + bean.getCreator());

        String operateStatus = bean.getOperateStatus();
        // Both branches set the colour and both visibilities because a recycled row still carries
        // the state of the record it showed before.
        if ("已处理".equals(operateStatus)) {
            // A record with this status shows in blue with its handling time, and the inner layout
            // is hidden; any other status shows in red, with the inner layout and without the
            // time.
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.GONE);
            String operateDate = bean.getOperateDate();
            if ( operateDate== null || "".equals(operateDate)) {
                operateDate = "";
            } else {
                operateDate = operateDate.replaceAll("T", " ");
            }
            holder.mTvOperateDate.setText("处理时间: " + operateDate);

        } else {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.VISIBLE);
        }
        holder.mTvOperateStatus.setText(operateStatus);

        // INVISIBLE, unlike GONE, keeps the button's space, so rows with source system 1 keep the
        // same layout as the others.
        if(bean.getSourceSystem()==1){
            holder.mBtnShanchu.setVisibility(View.INVISIBLE);
        }else {
            holder.mBtnShanchu.setVisibility(View.VISIBLE);
        }

        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the product name and the record ID, with an empty string and 0
                // in the remaining slots; whatever is subscribed on the default bus handles it.
                EventBus.getDefault().post(new EventBusGetRecord("DelAdjustPriceRecord", bean.getProductNameS(), bean.getID(), "", 0));
            }
        });

        holder.mLlBaohuoAdjustPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode",bean.getProductCode());
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }



    /**
     * Only swaps the reference; the list view shows the new data once the adapter is notified of
     * the change.
     */
    public void setData(List<BaoHuoAdjustPriceBean.ResultBaohuoBean> Data) {
        this.mList = Data;

    }

    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_adjust_price)
        TextView mTvProductNameS;
        @Bind(R.id.tv_WholesalePrice_item_baohuo_adjust_price)
        TextView mTvWholesalePrice;
        @Bind(R.id.tv_RawRetailPrice_item_baohuo_adjust_price)
        TextView mTvRawRetailPrice;
        @Bind(R.id.tv_NowRetailPrice_item_baohuo_adjust_price)
        TextView mTvNowRetailPrice;
        @Bind(R.id.tv_AdjustDate_item_baohuo_adjust_price)
        TextView mTvAdjustDate;
        @Bind(R.id.tv_Creator_item_baohuo_adjust_price)
        TextView mTvCreator;
        @Bind(R.id.tv_OperateStatus_item_baohuo_adjust_price)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_adjust_price)
        TextView mTvOperateDate;
        @Bind(R.id.btn_shanchu_item_baohuo_adjust_price)
        Button mBtnShanchu;
        @Bind(R.id.ll_item_baohuo_adjust_price)
        LinearLayout mLlItemBaohuoAdjustPrice;
        @Bind(R.id.ll_baohuo_adjust_price)
        LinearLayout mLlBaohuoAdjustPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
