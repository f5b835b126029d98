/*
 * Shows the products of a package as checkable rows and tracks which rows are selected in a static
 * map keyed by list position. Rows marked required are forced on whenever they are drawn, and
 * other rows restore their state from the map. After each checkbox change, and each time a
 * required row is drawn, the adapter counts the true entries, posts the count in a reused
 * SelectIntBean and then posts the map itself on the default EventBus. Subscribers therefore
 * receive the same map object the adapter mutates.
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

public class PackageBaoHuoDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<PackageBaoHuoDetailReturnBean.ResultBean>();
    private Context context;

    /**
     * Static, so every instance shares it, and each constructor call replaces it with an empty
     * map. Keys are positions, not products, so replacing the data through setData leaves old
     * selections attached to the same positions.
     */
    private static HashMap<Integer, Boolean> isSelected;

    /**
     * One bean is reused for every count event, so a subscriber holding an earlier event sees its
     * value change.
     */
    private SelectIntBean mSelectIntBean;

    public PackageBaoHuoDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<>();
        initData();
    }


    /**
     * Swaps the list reference without notifying, so the caller must call notifyDataSetChanged;
     * the list must be non-null because its size is logged straight away.
     */
    public void setData(List<PackageBaoHuoDetailReturnBean.ResultBean> list) {
        this.mList = list;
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
        // The position doubles as the row id.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_package_baohuo_detail, null);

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
        // Detaches the recycled row's old listener first. Otherwise the setChecked calls below
        // would fire it and record the state under the position that row showed before.
        holder.cb.setOnCheckedChangeListener(null);
        // A required row is stored as selected on every draw and posts both events each time it is
        // drawn, even when nothing changed.
        if (resultBean.getIsRequired() == 1) {
            holder.cb.setChecked(true);
            getIsSelected().put(position, true);
            // Only positions stored as true are counted, so it gives the number checked.
            int trueSelectInt = countSelected();
            mSelectIntBean.setI(trueSelectInt);
            EventBus.getDefault().post(mSelectIntBean);
            EventBus.getDefault().post(getIsSelected());
        } else {
            // A position missing from the map reads as null and shows unchecked.
            holder.cb.setChecked(Boolean.TRUE.equals(getIsSelected().get(position)));
        }

        final ViewHolder finalHolder = holder;
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a required row re-checks it, which calls this listener again while it
                // is still running. That nested call takes the checked branch, and then this call
                // also sees the box checked, so the row stays selected and the toast explains why.
                if (resultBean.getIsRequired() == 1) {
                    finalHolder.cb.setChecked(true);
                    Toast.makeText(context, "套餐必选项,不能取消", Toast.LENGTH_SHORT).show();
                }
                // Reads the box instead of the isChecked argument so that a forced re-check above
                // counts as checked.
                if (finalHolder.cb.isChecked()) {
                    // 点击选中
                    getIsSelected().put(position, true);
                    int trueSelectInt = countSelected();
                    mSelectIntBean.setI(trueSelectInt);
                    EventBus.getDefault().post(mSelectIntBean);
                    EventBus.getDefault().post(getIsSelected());
                } else {
                    // 点击取消
                    getIsSelected().put(position, false);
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

    /**
     * Returns the live map, not a copy, so callers that change it change the adapter's selections.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replacing the map affects every adapter instance, and getView reads from the new map on the
     * next draw.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        PackageBaoHuoDetailAdapter.isSelected = isSelected;
    }

    /**
     * Counts true values only, e.g. {0=true, 1=false, 2=true} gives 2; false entries stay in the
     * map after a row is unchecked.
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
     * Caches the row's child views in the tag so findViewById runs only when a row is first
     * inflated.
     */
    public static class ViewHolder {
        public TextView goodsname;
        public TextView goodsid;
        public TextView goodsnumber;
        public TextView beforetradprice;
        public TextView tradeprice;
        public TextView saleprice;
        public TextView goodsunit;
        public TextView monthsalenumber;
        public TextView monthshopsalenumber;
        public TextView stock;
        public CheckBox cb;

    }


}
