/*
 * Supplies ListView-style rows from a list of GetMakeupDetailBillBean.ResultBean items, one
 * inflated item_make_up_bill_detail row per item. The activity given to the constructor is used
 * only as the Context for inflation. setData swaps in the list, and getCount reads its size,
 * returning 0 while no list is set. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag, then copies seven values of the item at that position into the holder's TextViews.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.MakeUpBillDetailActivity;
import com.taldalin.app.shopkeeper.bean.GetMakeupDetailBillBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MakeUpBillDetailAdapter extends BaseAdapter {

    private MakeUpBillDetailActivity mActivity;

    public MakeUpBillDetailAdapter(MakeUpBillDetailActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Kept by reference, not copied. setData does not call notifyDataSetChanged, so the list
     * widget only shows new data once something else triggers a refresh.
     */
    private List<GetMakeupDetailBillBean.ResultBean> mData;

    @Override
    public int getCount() {

        return mData != null ? mData.size() : 0;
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

        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. Its holder is stored in the
        // tag, so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_make_up_bill_detail,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetMakeupDetailBillBean.ResultBean resultBean = mData.get(position);

        // Every field is set on every call, because a recycled row still shows the values of
        // whatever item it last displayed. ROWID goes through String.valueOf, while the other six
        // getters go to setText as returned.
        viewHolder.mROWID.setText(String.valueOf(resultBean.getROWID()));
        viewHolder.mProductCode.setText(resultBean.getProductCode());
        viewHolder.mProductName.setText(resultBean.getProductName());
        viewHolder.mShuLiang.setText(resultBean.getShuLiang());
        viewHolder.mPrice.setText(resultBean.getPrice());
        viewHolder.mJinE.setText(resultBean.getJinE());
        viewHolder.mBeiZhu.setText(resultBean.getBeiZhu());

        return convertView;
    }

    public void setData(List<GetMakeupDetailBillBean.ResultBean> result) {
        mData = result;

    }

    /**
     * Field names must match those written by MakeUpBillDetailAdapter$ViewHolder$$ViewBinder,
     * which assigns them directly, so they stay package-private.
     */
    static class ViewHolder {

        @Bind(R.id.ROWID_item_make_up_bill_detail)
        TextView mROWID;
        @Bind(R.id.ProductCode_item_make_up_bill_detail)
        TextView mProductCode;
        @Bind(R.id.ProductName_item_make_up_bill_detail)
        TextView mProductName;
        @Bind(R.id.ShuLiang_item_make_up_bill_detail)
        TextView mShuLiang;
        @Bind(R.id.Price_item_make_up_bill_detail)
        TextView mPrice;
        @Bind(R.id.JinE_item_make_up_bill_detail)
        TextView mJinE;
        @Bind(R.id.BeiZhu_item_make_up_bill_detail)
        TextView mBeiZhu;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
