/*
 * Shows a list of products as five-line boxes from RowViews.lines. Each line holds a group of
 * labelled fields read from one ResultBean. Rows are rebuilt in full on every getView.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.bean.GetDuiTouProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one display (podium) entry: name, code, spec and unit, prices, the recommended
 * range, the stock, monthly sales and the delivery quantity.
 */
public class PodiumDisplayDetailAdapter_BM extends BaseAdapter {

    private final Context mContext;
    private List<GetDuiTouProduct.ResultBean> mList = new ArrayList<>();

    public PodiumDisplayDetailAdapter_BM(Context context) {
        mContext = context;
    }

    /** Swaps the list; the caller calls notifyDataSetChanged. */
    public void setData(List<GetDuiTouProduct.ResultBean> list) {
        // The list may be null, and a non-null list is kept by reference.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never reached with a null list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled box is reused as it is. All five lines are rewritten below, so no text from
        // the previous product remains.
        LinearLayout box = convertView == null ? RowViews.lines(mContext, 5) : (LinearLayout) convertView;
        GetDuiTouProduct.ResultBean bean = mList.get(position);
        RowViews.set(box, 0, bean.getNAME());
        RowViews.set(box, 1, "编码: " + bean.getProductCode() + "    规格: " + bean.getSPEC() + "    单位: " + bean.getMUNIT());
        RowViews.set(box, 2, "进价: " + bean.getWHSPRC() + "    批发价: " + bean.getWholesale() + "    零售价: " + bean.getRTLPRC());
        // The recommended range is shown as lower~upper: limits of 2 and 6 display as 推荐量: 2~6.
        RowViews.set(box, 3, "推荐量: " + bean.getRecommendLimit() + "~" + bean.getRecommendCeiling()
                + "    库存: " + bean.getStockNumber() + "    配送量: " + bean.getDistributionNum());
        RowViews.set(box, 4, "月销量: " + bean.getMonthlySales() + "    单店销量: " + bean.getSingleStoreSales());
        return box;
    }
}
