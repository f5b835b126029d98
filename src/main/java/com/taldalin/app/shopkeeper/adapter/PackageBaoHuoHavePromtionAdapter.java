/*
 * Shows one list row per result item of a detail bean, with eleven text views: name, codes,
 * quantities, prices, unit, a required flag, goods number and time. setData swaps the backing
 * list, and getCount, getItem and getView all read that list by position. getView inflates a row
 * only when no recycled view is given and stores a ViewHolder in the view's tag. It writes all
 * eleven views on every call, so a recycled row keeps no text from its earlier item.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.PackageBaoHuoWeiProDetailBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class PackageBaoHuoHavePromtionAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList = new ArrayList<PackageBaoHuoWeiProDetailBean.ResultBean>();

    public PackageBaoHuoHavePromtionAdapter(Context context) {
        this.mContext = context;

        inflater = LayoutInflater.from(context);
        initData();
    }
    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show up in
     * the adapter. The log line reads its size.
     */
    public void setData(List<PackageBaoHuoWeiProDetailBean.ResultBean> list){
        this.mList=list;
        Log.d("datePickDialog", "PackageBaoHuoDetailAdapter: "+mList.size());
    }
    private void initData() {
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
        // The position doubles as the ID, so an ID follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means no row to recycle: inflate one and bind a holder once.
        // Otherwise the holder saved in the tag is reused, so views are not looked up again.
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_baohuo_have_promtion_detail, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        PackageBaoHuoWeiProDetailBean.ResultBean pbd=mList.get(position);
        // A null name or code is shown as an empty string. Without this the recycled row would
        // keep the previous item's text.
        if (pbd.getProductName()!=null){
            holder.mItemPackageBaohuoTvGoodsname.setText(pbd.getProductName());
        }else {
            holder.mItemPackageBaohuoTvGoodsname.setText("");
        }
        if (pbd.getProductCode()!=null){
            holder.mItemPackageBaohuoTvHaveProGoodsid.setText(pbd.getProductCode());
        }else{
            holder.mItemPackageBaohuoTvHaveProGoodsid.setText("");
        }

        // Numbers go through String.valueOf, so a quantity of 3 shows as "3".
        holder.mItemPackageBaohuoTvHaveProGoodsreportnumber.setText(String.valueOf(pbd.getQuantity()));
        holder.mItemPackageBaohuoTvHaveProGoodssumnumber.setText(String.valueOf(pbd.getQuantitySum()));
        holder.mItemPackageBaohuoTvHaveProGoodsbeforesaleprice.setText(String.valueOf(pbd.getWHSPRC()));
        holder.mItemPackageBaohuoTvHaveProGoodsnowsaleprice.setText(String.valueOf(pbd.getNowGrantPrice()));
        holder.mItemPackageBaohuoTvHaveProGoodsretailprice.setText(String.valueOf(pbd.getRTLPRC()));
        holder.mItemPackageBaohuoTvHaveProGoodsunit.setText(String.valueOf(pbd.getMUnit()));
        // The required flag is 1 for "是", 0 for "否". Any other value, for example 2, shows a
        // single space.
        if (pbd.getIsRequired()==1){
            holder.mItemPackageBaohuoTvHaveProIsrequire.setText("是");
        }else if(pbd.getIsRequired()==0){
            holder.mItemPackageBaohuoTvHaveProIsrequire.setText("否");
        }else{
            holder.mItemPackageBaohuoTvHaveProIsrequire.setText(" ");
        }
        // A null goods code or goods time is shown as a single space. Otherwise the value is
        // passed through String.valueOf.
        if (pbd.getGoodsCode()==null){
            holder.mItemPackageBaohuoTvHaveProGoodsno.setText(" ");
        }else{
            holder.mItemPackageBaohuoTvHaveProGoodsno.setText(String.valueOf(pbd.getGoodsCode()));
        }
        if (pbd.getGoodsTime()==null){
            holder.mItemPackageBaohuoTvHaveProGoodstime.setText(" ");
        }else{
            holder.mItemPackageBaohuoTvHaveProGoodstime.setText(String.valueOf(pbd.getGoodsTime()));
        }

        return convertView;
    }
    /**
     * Holds the row's eleven TextViews so getView can set text without searching the layout each
     * time. Each field's annotation gives the layout ID it is bound to.
     */
    static class ViewHolder {
        @Bind(R.id.item_package_baohuo_tv_goodsname)
        TextView mItemPackageBaohuoTvGoodsname;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsid)
        TextView mItemPackageBaohuoTvHaveProGoodsid;
        @Bind(R.id.item_package_baohuo_tv_have_pro_isrequire)
        TextView mItemPackageBaohuoTvHaveProIsrequire;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsno)
        TextView mItemPackageBaohuoTvHaveProGoodsno;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodstime)
        TextView mItemPackageBaohuoTvHaveProGoodstime;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsunit)
        TextView mItemPackageBaohuoTvHaveProGoodsunit;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsretailprice)
        TextView mItemPackageBaohuoTvHaveProGoodsretailprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsnowsaleprice)
        TextView mItemPackageBaohuoTvHaveProGoodsnowsaleprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsbeforesaleprice)
        TextView mItemPackageBaohuoTvHaveProGoodsbeforesaleprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodssumnumber)
        TextView mItemPackageBaohuoTvHaveProGoodssumnumber;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsreportnumber)
        TextView mItemPackageBaohuoTvHaveProGoodsreportnumber;
        /**
         * Binds the annotated fields to children of the given row view. The row must contain every
         * ID, or binding throws.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
