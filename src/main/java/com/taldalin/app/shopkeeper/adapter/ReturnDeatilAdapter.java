/*
 * Shows the goods of a return order as four-line boxes from RowViews.lines. The list is typed with
 * a wildcard, so subclasses can hand in lists of their own ResultBean subtypes without copying
 * them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.bean.TuiHuoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one return order: code, type, unit, price, the requested and the actually returned
 * quantity, total and review state.
 */
public class ReturnDeatilAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * With "? extends", items can be read from this list as ResultBean, but nothing can be added
     * to it through this field.
     */
    private List<? extends TuiHuoDetailBean.ResultBean> mList = new ArrayList<>();

    public ReturnDeatilAdapter(Context context) {
        mContext = context;
    }

    /** Swaps the list; the caller calls notifyDataSetChanged. */
    public void setData(List<? extends TuiHuoDetailBean.ResultBean> list) {
        // A null list is allowed. getCount then returns 0, so the list is never read.
        mList = list;
    }

    @Override
    public int getCount() {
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
        LinearLayout box = convertView == null ? RowViews.lines(mContext, 4) : (LinearLayout) convertView;
        // Each field is joined into its labelled text as given, so a null field prints as "null".
        TuiHuoDetailBean.ResultBean bean = mList.get(position);
        RowViews.set(box, 0, "商品编码: " + bean.getGoodsCode());
        RowViews.set(box, 1, "退货类型: " + bean.getRefundType() + "    单位: " + bean.getMunit());
        RowViews.set(box, 2, "申请数量: " + bean.getRefundGoodsNumber() + "    实退数量: " + bean.getActualRefundGoods());
        RowViews.set(box, 3, "单价: " + bean.getPRICE() + "    金额: " + bean.getTotalPrice() + "    状态: " + bean.getVerifyState());
        return box;
    }
}
