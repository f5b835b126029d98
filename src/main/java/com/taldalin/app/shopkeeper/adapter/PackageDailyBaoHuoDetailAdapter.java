/*
 * Shows a list of package items in which the user picks rows by checkbox and items with isRequired
 * 1 are kept checked. Selection lives in a static map from row position to Boolean, shared by
 * every instance and reachable through the static getter and setter. Each change, and each drawing
 * of a required row, writes the map, counts its true entries and posts both that count (in a
 * SelectIntBean) and the map itself on the default EventBus. Building a new adapter replaces the
 * map with an empty one, which clears any earlier selection.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.app.shopkeeper.bean.PackageBaoHuoDetailReturnBean;
import com.taldalin.app.shopkeeper.bean.SelectIntBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageDailyBaoHuoDetailAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater = null;

    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<PackageBaoHuoDetailReturnBean.ResultBean>();

    /**
     * One instance is reused for every post, so each subscriber receives the same object with its
     * count overwritten.
     */
    private SelectIntBean mSelectIntBean;

    /**
     * Keys are row positions, not item ids. A position with no entry counts as unchecked.
     */
    private static HashMap<Integer,Boolean> isSelected;

    public PackageDailyBaoHuoDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Assigns to the static field, so selections made through any earlier adapter are dropped.
        isSelected=new HashMap<Integer,Boolean>();
        initData();
    }

    /**
     * Stores the caller's list without copying it or refreshing the view. The selection map keeps
     * its entries, so old positions stay selected against the new rows.
     */
    public void setData( List<PackageBaoHuoDetailReturnBean.ResultBean> list) {
        mList = list;

        Log.d("datePickDialog", "PackageBaoHuoDetailAdapter: " + mList.size());
    }

    private void initData() {
        mSelectIntBean = new SelectIntBean();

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_package_daily_baohuo_detail, null);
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
        final PackageBaoHuoDetailReturnBean.ResultBean resultBean = mList.get(position);
        // The listener is removed before the box is set. Otherwise setChecked on a recycled view
        // would fire the previous row's listener and write into that row's position.
        holder.cb.setOnCheckedChangeListener(null);
        Boolean selected = getIsSelected().get(position);
        // A missing key or a null value leaves the box unchecked.
        holder.cb.setChecked(selected != null && selected);

        // This runs every time a required row is drawn, so scrolling re-posts both events even
        // when nothing changed.
        if (resultBean.getIsRequired()==1){

            holder.cb.setChecked(true);
            getIsSelected().put(position,true);
            // The count includes only positions stored as true. Example: rows 0 and 1 checked,
            // then row 1 unchecked, gives {0=true, 1=false} and a count of 1.
            int trueSelectInt = countSelected();
            mSelectIntBean.setI(trueSelectInt);
            EventBus.getDefault().post(mSelectIntBean);
            EventBus.getDefault().post(getIsSelected());
        }
        // A fresh listener is attached on each call, so it captures this call's position and item.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Required items cannot be unchecked
                if (resultBean.getIsRequired()==1 && !isChecked){
                    // This setChecked fires the listener again with isChecked true. That second
                    // call takes the checked branch, stores true and posts, and only then does
                    // this call go on to show the toast.
                    holder.cb.setChecked(true);
                    Toast.makeText(context,"套餐必选项,不能取消",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the box itself rather than isChecked. Both hold the same value when the
                // callback runs.
                if (holder.cb.isChecked()) {
                    getIsSelected().put(position,true);
                    int trueSelectInt = countSelected();
                    mSelectIntBean.setI(trueSelectInt);
                    EventBus.getDefault().post(mSelectIntBean);
                    EventBus.getDefault().post(getIsSelected());

                } else {
                    // Stores false instead of removing the key, so the map still lists the
                    // position. countSelected ignores it.
                    getIsSelected().put(position,false);

                    int trueSelectInt = countSelected();
                    mSelectIntBean.setI(trueSelectInt);
                    EventBus.getDefault().post(mSelectIntBean);
                    EventBus.getDefault().post(getIsSelected());

                }
            }
        });
        holder.goodsname.setText(String.valueOf(resultBean.getProductName()));
        holder.goodsid.setText(String.valueOf(resultBean.getProductCode()));
        holder.goodsnumber.setText(String.valueOf(resultBean.getQuantity()));
        holder.beforetradprice.setText(String.valueOf(resultBean.getWHSPRC()));
        holder.tradeprice.setText(String.valueOf(resultBean.getNowGrantPrice()));
        holder.saleprice.setText(String.valueOf(resultBean.getRTLPRC()));
        holder.goodsunit.setText(String.valueOf(resultBean.getMUnit()));
        holder.monthsalenumber.setText(String.valueOf(resultBean.getSigleStoreSales()));
        holder.monthshopsalenumber.setText(String.valueOf(resultBean.getMonthlySales()));
        holder.stock.setText(String.valueOf(resultBean.getStockNumber()));

        return convertView;
    }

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

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes what getView
     * shows and what gets counted.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Counts only values equal to Boolean.TRUE, so false and null entries add nothing. Example:
     * {0=true, 2=null, 3=false} gives 1.
     */
    private static int countSelected() {
        int n = 0;
        for (Boolean b : getIsSelected().values()) {
            if (Boolean.TRUE.equals(b)) {
                n++;
            }
        }
        return n;
    }



    /**
     * Replaces the map for every instance. getView reads from the new map on the next draw, and a
     * null map makes getView throw at its get call.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        PackageDailyBaoHuoDetailAdapter.isSelected = isSelected;
    }



}
