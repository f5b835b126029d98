/*
 * Shows a list of package items as read-only rows, with one checkbox and ten text fields per row.
 * A row's checkbox is checked only when that item's isRequired value is 1, and the user's taps are
 * never recorded. setData swaps in the list that getCount, getItem and getView read from. getView
 * inflates a row layout only when no recycled view is given, and keeps the looked-up widgets in a
 * ViewHolder stored as the view's tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.CountBean;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoWeiProDetailBean;
import com.taldalin.app.shopkeeper.bean.SelectIntBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class PackageBaoHuoRecordDetailAdapter extends BaseAdapter {

    private Context context;
    private int count = 0;

    private LayoutInflater inflater = null;

    /**
     * Starts as an empty list, so getCount returns 0 until setData is called.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList = new ArrayList<PackageBaoHuoWeiProDetailBean.ResultBean>();
    private CountBean mCountBean = new CountBean();

    private SelectIntBean mSelectIntBean;

    public PackageBaoHuoRecordDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes show
     * up the next time rows are drawn. It does not refresh the list view itself. A null list
     * throws a NullPointerException in the log call.
     */
    public void setData(List<PackageBaoHuoWeiProDetailBean.ResultBean> list) {
        mList = list;

        Log.d("datePickDialog", "PackageBaoHuoDetailAdapter: " + mList.size());
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different item once setData replaces
        // the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Widget lookups happen once per inflated view. A recycled view gets its holder back from
        // the tag, which is why setTag must follow the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_packagebaohuo_detail2, null);
            holder = new ViewHolder();
            holder.goodsname = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsname);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_package_baohuo_cb_choose);
            holder.goodsid = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsid);
            holder.goodsnumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsnumber);
            holder.beforetradprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_brfore_tradeprice);
            holder.tradeprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_now_tradeprice);
            holder.saleprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_saleprice);
            holder.goodsunit = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsunit);
            holder.monthsalenumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_shop_month_salenumber);
            holder.monthshopsalenumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_current_shop_month_salenumber);
            holder.stock = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_stock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Expects 0 <= position < mList.size(). Any other position throws from List.get.
        final PackageBaoHuoWeiProDetailBean.ResultBean resultBean = mList.get(position);

        // Only required items get checked here. For other items the box is set back to false.
        if (resultBean.getIsRequired() == 1) {

            // Every branch sets the box explicitly, so a recycled row never keeps the checked
            // state of the item it showed before.
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        // String.valueOf shows a null field as the text "null" and a number in its default decimal
        // form.
        holder.goodsname.setText(String.valueOf(resultBean.getProductName()));
        holder.goodsid.setText(String.valueOf(resultBean.getProductCode()));
        holder.goodsnumber.setText(String.valueOf(resultBean.getQuantity()));
        holder.beforetradprice.setText(String.valueOf(resultBean.getWHSPRC()));
        holder.tradeprice.setText(String.valueOf(resultBean.getNowGrantPrice()));
        holder.saleprice.setText(String.valueOf(resultBean.getRTLPRC()));
        holder.goodsunit.setText(String.valueOf(resultBean.getMUnit()));
        holder.monthsalenumber.setText(String.valueOf(resultBean.getSingleStoreSales()));
        holder.monthshopsalenumber.setText(String.valueOf(resultBean.getMonthlySales()));
        holder.stock.setText(String.valueOf(resultBean.getStockNumber()));

        return convertView;
    }

    /**
     * Holds the widgets looked up in getView, so a recycled row needs no findViewById calls.
     */
    public static class ViewHolder {


        public TextView goodsname;

        public CheckBox cb;

        public TextView goodsid;

        public TextView goodsnumber;

        public TextView beforetradprice;

        public TextView tradeprice;

        public TextView saleprice;

        public TextView goodsunit;

        public TextView monthsalenumber;

        public TextView monthshopsalenumber;

        public TextView stock;
    }
}
