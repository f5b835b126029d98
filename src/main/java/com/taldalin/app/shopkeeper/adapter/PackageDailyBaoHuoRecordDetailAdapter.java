/*
 * Shows one list row per result bean, each with a checkbox and ten text fields copied from that
 * bean. The owner passes a list to setData, and the list widget then calls getCount, getItem and
 * getView against that same list object, since the adapter keeps the caller's reference. Rows are
 * recycled through a ViewHolder kept in each row view's tag, so child views are looked up only
 * when a row is first inflated.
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

public class PackageDailyBaoHuoRecordDetailAdapter extends BaseAdapter{
    private int count=0;
    private Context context;
    private LayoutInflater inflater=null;
    /**
     * Starts empty so getCount returns 0 before setData runs; setData replaces it with the
     * caller's own list object.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList=new ArrayList<>();
    private CountBean mCountBean=new CountBean();
    private SelectIntBean mSelectIntBean;
    public PackageDailyBaoHuoRecordDetailAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    /**
     * Nothing here tells the list widget that the data changed, so a redraw depends on the caller
     * triggering one; a null list throws at the size() call in the log line.
     */
    public void setData(List<PackageBaoHuoWeiProDetailBean.ResultBean> list){
        this.mList=list;
        Log.d("datePickDialog","PackageBaoHuoDetailAdapter: "+mList.size());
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
        // The id is only the position, so an id names a different item once the list contents
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only a fresh inflation looks up the children; a recycled convertView already carries its
        // filled holder in its tag.
        if (convertView==null){
            // Inflating with a null parent means the layout_* attributes on the row's root element
            // are not applied.
            convertView=inflater.inflate(R.layout.item_package_dailybaohuo_detail2,null);
            holder=new ViewHolder();
            holder.goodsname= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsname);
            holder.cb= (CheckBox) convertView.findViewById(R.id.item_package_baohuo_cb_choose);
            holder.goodsid= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsid);
            holder.goodsnumber= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsnumber);
            holder.beforetradprice= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_brfore_tradeprice);
            holder.tradeprice= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_now_tradeprice);
            holder.saleprice= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_saleprice);
            holder.goodsunit= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsunit);
            holder.monthsalenumber= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_shop_month_salenumber);
            holder.monthshopsalenumber= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_current_shop_month_salenumber);
            holder.stock= (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_stock);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        PackageBaoHuoWeiProDetailBean.ResultBean bean=mList.get(position);

        // Checked only when isRequired is exactly 1. Setting it on every bind also clears any
        // checked state a recycled row kept from its previous item.
        holder.cb.setChecked(bean.getIsRequired()==1);
        // String.valueOf prints a null field as the text "null" instead of throwing, and for
        // numeric getters it stops setText from reading the number as a resource id.
        holder.goodsname.setText(String.valueOf(bean.getProductName()));
        holder.goodsid.setText(String.valueOf(bean.getProductCode()));
        holder.goodsnumber.setText(String.valueOf(bean.getQuantity()));
        holder.beforetradprice.setText(String.valueOf(bean.getWHSPRC()));
        holder.tradeprice.setText(String.valueOf(bean.getNowGrantPrice()));
        holder.saleprice.setText(String.valueOf(bean.getRTLPRC()));
        holder.goodsunit.setText(String.valueOf(bean.getMUnit()));
        holder.monthsalenumber.setText(String.valueOf(bean.getSingleStoreSales()));
        holder.monthshopsalenumber.setText(String.valueOf(bean.getMonthlySales()));
        holder.stock.setText(String.valueOf(bean.getStockNumber()));

        return convertView;


    }
    /**
     * Holds the child views of one row so getView does not repeat the findViewById calls.
     */
    public static class ViewHolder{
        public CheckBox cb;
        public TextView goodsname;
        public TextView goodsid;
        public TextView goodsunit;
        public TextView goodsnumber;
        public TextView beforetradprice;
        public TextView tradeprice;
        public TextView saleprice;
        public TextView monthsalenumber;
        public TextView monthshopsalenumber;
        public TextView stock;

    }

}
