/*
 * Lists gift stock-up records in a ListView, one read-only row each. setData supplies the list,
 * getCount sizes the list from it, and getView inflates or reuses a row. getView then writes the
 * product, quantity, time, gift product, gift count and bill number as labelled text. Unlike the
 * stock-up record adapter, it has no status switch, no delete button and no event posting.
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

public class DailyLowPriceGiftBaoHuoRecordAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Stays null until setData, and getCount returns 0 for null.
     */
    private List<SelCheapGift_ByShop_APP.ResultBaohuoBean> mList;

    public DailyLowPriceGiftBaoHuoRecordAdapter(Activity mActivity) {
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

        SelCheapGift_ByShop_APP.ResultBaohuoBean bean = mList.get(position);

        ViewHolder holder = null;

        // The holder is created once per inflated row and kept as its tag, so recycled rows skip
        // the view lookups.
        if (convertView == null) {

            convertView = View.inflate(mActivity, R.layout.item_daily_low_price_gift_baohuo_record, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvProductNameS.setText("[" + bean.getProductCode() + "]" + bean.getProductNames());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        // The time is shown as received, without the T-to-space replacement the stock-up record
        // adapter applies.
        holder.mTvCarateTime.setText("报货时间: " + bean.getCarateTime());
        // Combines the gift's product code in brackets with the gift's name, in the same pattern
        // as the main product line.
        holder.mTvMessage.setText("[" + bean.getPremiumsProductCode() + "]" + bean.getPremiumsProductNamer());
        holder.mTvPremiumsCount.setText("赠品数量: " + bean.getPremiumsCount());
        holder.mTvBillNo.setText("出货单号: " + bean.getBillNo());

        return convertView;

    }

    /**
     * Stores the reference only. The caller must call notifyDataSetChanged afterwards.
     */
    public void setData(List<SelCheapGift_ByShop_APP.ResultBaohuoBean> Data) {
        mList = Data;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated ViewBinder.
     */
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

}
