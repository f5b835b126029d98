/*
 * Supplies rows of reported goods to a list view, each showing a goods name, spec and goods code
 * from the RowsBean at that position. The owning activity is passed in, and its getPosition is
 * called on each getView. setData only swaps the list reference and does not notify observers.
 * Rows reuse a ViewHolder kept in the row view's tag.
 */
package com.taldalin.app.shopkeeper.adapter.huadongapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.huadongapp.SuggestReportGoddsActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.SuggestReportListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报的商品adapter
 */
public class SuggestReportGoodsAdapter extends BaseAdapter {

    private SuggestReportGoddsActivity mContext;

    /**
     * Starts empty, so getCount returns 0 before setData is called; if setData passes null,
     * getCount also treats that as zero rows.
     */
    private List<SuggestReportListBean.DataBean.RowsBean> mList = new ArrayList<>();

    public SuggestReportGoodsAdapter(SuggestReportGoddsActivity mContext) {
        this.mContext = mContext;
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

        // Every drawn position is reported to the activity before the row is built or filled.
        mContext.getPosition(i);

        ViewHolder viewHolder = null;
        // A null view means there is no recycled row, so a new one is inflated and its holder is
        // stored with setTag. A recycled view gets its holder back from the tag, which works
        // because every row here is created with that tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_suggestreportgoods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.mItemSuggestreportgoodsTvGoodsname.setText(mList.get(i).getName());//商品名称
        viewHolder.mItemSuggestreportgoodsTvRuleweight.setText(mList.get(i).getSPEC());//规格
        viewHolder.mItemSuggestreportgoodsTvGoodscode.setText(mList.get(i).getGDCODE());//货号

        return view;
    }

    /**
     * 设置数据
     */
    public void setData(List<SuggestReportListBean.DataBean.RowsBean> info) {
        // Keeps the caller's list by reference, so later changes to that list show up on the next
        // getView.
        this.mList = info;
    }

    static class ViewHolder {
        @Bind(R.id.item_suggestreportgoods_tv_goodsname)
        TextView mItemSuggestreportgoodsTvGoodsname;
        @Bind(R.id.item_suggestreportgoods_tv_ruleweight)
        TextView mItemSuggestreportgoodsTvRuleweight;
        @Bind(R.id.item_suggestreportgoods_ll)
        LinearLayout mItemSuggestreportgoodsLl;
        @Bind(R.id.item_suggestreportgoods_tv_goodscode)
        TextView mItemSuggestreportgoodsTvGoodscode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
