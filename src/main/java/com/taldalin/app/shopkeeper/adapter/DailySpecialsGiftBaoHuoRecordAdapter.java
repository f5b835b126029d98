/*
 * Shows a list of gift report records in a list widget, one inflated row per record. setData
 * stores the caller's list, getCount reads its size, and getView formats one record's fields into
 * the row's six TextViews. Rows are recycled: a new row is inflated and given a ViewHolder as its
 * tag only when no convertView is passed in; otherwise the tagged holder is reused. setData does
 * not notify the widget, so a refresh has to be triggered separately after the list changes.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.SelCheapGift_ByShop_APP;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DailySpecialsGiftBaoHuoRecordAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<SelCheapGift_ByShop_APP.ResultBaohuoBean> mList;

    public DailySpecialsGiftBaoHuoRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list, as before setData is first called, counts as empty, so no rows are
        // requested.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Records are not exposed through getItem or getItemId; they are read straight from mList
        // in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position comes from the range getCount reported, so it indexes the list given to
        // setData.
        final SelCheapGift_ByShop_APP.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_daily_specials_gift_baohuo_record, null);
            holder = new ViewHolder(convertView);
            // The holder is kept on the row as its tag, so a recycled row skips the view lookups
            // done by ButterKnife.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Code in brackets, then the name: code 1001 and name Tea give "[1001]Tea"; a null object
        // value would print as "null".
        holder.mTvProductNameS.setText("["+bean.getProductCode()+"]"+bean.getProductNames());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        holder.mTvCarateTime.setText("报货时间: " + bean.getCarateTime());
        // The message view shows the gift product, in the same bracketed code-and-name form.
        holder.mTvMessage.setText("["+bean.getPremiumsProductCode()+"]"+bean.getPremiumsProductNamer());
        holder.mTvPremiumsCount.setText("赠品数量: " + bean.getPremiumsCount());
        holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS)
        TextView mTvProductNameS;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime)
        TextView mTvCarateTime;
        @Bind(R.id.tv_message)
        TextView mTvMessage;
        @Bind(R.id.tv_PremiumsCount)
        TextView mTvPremiumsCount;
        @Bind(R.id.tv_BillNo)
        TextView mTvBillNo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is kept by reference, so later changes to it appear on the next redraw.
     */
    public void setData(List<SelCheapGift_ByShop_APP.ResultBaohuoBean>  Data) {
        this.mList = Data;
    }
}
