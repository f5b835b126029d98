/*
 * Supplies a list widget with one row per PackageBaoHuoWeiProDetailBean.ResultBean, showing
 * product name and code, two quantities, three prices, unit, a required flag, goods number and
 * goods time. A caller builds the adapter with a Context and then passes the rows through setData;
 * getCount, getItem and getView all read that same list. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It writes every text field on each call, so no value from an
 * earlier row stays visible.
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

public class PackageDailyBaoHuoHavePromtionAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setData is called. setData swaps in the caller's
     * list object itself.
     */
    private List<PackageBaoHuoWeiProDetailBean.ResultBean> mList;
    private Context mContext;
    private LayoutInflater inflater = null;


    public PackageDailyBaoHuoHavePromtionAdapter(Context mContext) {
        mList = new ArrayList<>();
      this.mContext=mContext;
        inflater = LayoutInflater.from(mContext);
        initData();
    }

    /**
     * 获取数据
     * */
    public void setData(List<PackageBaoHuoWeiProDetailBean.ResultBean> mList){
        // A null list is not accepted: the log call below reads size() and would throw, as would
        // getCount later.
        this.mList = mList;
        Log.d("datePickDialog", "PackageBaoHuoDetailAdapter: "+mList.size());
    }

    /**
     * 初始化数据
     */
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
        // The id is just the row index, so it follows the position rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated. Its
        // holder goes into the row's tag, and the else branch reads it back when the widget hands
        // this row in again for reuse.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_daily_baohuo_have_promtion_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


            // position must lie in 0 to getCount()-1; get throws outside that range.
            final PackageBaoHuoWeiProDetailBean.ResultBean bean= mList.get(position);


        // A null name or code is cleared to an empty string rather than skipped, because a
        // recycled row would otherwise keep the previous item's text.
        if (bean.getProductName()!= null) {
            viewHolder.mItemPackageBaohuoTvGoodsname.setText(bean.getProductName());
        } else {
            viewHolder.mItemPackageBaohuoTvGoodsname.setText("");
        }

        if (bean.getProductCode()!= null) {
            viewHolder.mItemPackageBaohuoTvHaveProGoodsid.setText(bean.getProductCode());
        } else {
            viewHolder.mItemPackageBaohuoTvHaveProGoodsid.setText("");
        }

        // These six values are written without a null check, and String.valueOf turns each into
        // text, so a numeric 0 shows as "0".
        viewHolder.mItemPackageBaohuoTvHaveProGoodsreportnumber.setText(String.valueOf(bean.getQuantity()));
        viewHolder.mItemPackageBaohuoTvHaveProGoodssumnumber.setText(String.valueOf(bean.getQuantitySum()));
        viewHolder.mItemPackageBaohuoTvHaveProGoodsbeforesaleprice.setText(String.valueOf(bean.getWHSPRC()));
        viewHolder.mItemPackageBaohuoTvHaveProGoodsnowsaleprice.setText(String.valueOf(bean.getNowGrantPrice()));
        viewHolder.mItemPackageBaohuoTvHaveProGoodsretailprice.setText(String.valueOf(bean.getRTLPRC()));
        viewHolder.mItemPackageBaohuoTvHaveProGoodsunit.setText(String.valueOf(bean.getMUnit()));



        // Only 1 and 0 map to 是 (yes) and 否 (no). Any other value, such as 2, shows a single
        // space, so the cell is blank but still overwritten on a recycled row.
        if(bean.getIsRequired()==1){
            viewHolder.mItemPackageBaohuoTvHaveProIsrequire.setText("是");
        }else if(bean.getIsRequired()==0){
            viewHolder.mItemPackageBaohuoTvHaveProIsrequire.setText("否");

        }else{
            viewHolder.mItemPackageBaohuoTvHaveProIsrequire.setText(" ");

        }
        // A missing goods number or time shows a single space, not the empty string used for name
        // and code above.
        if(bean.getGoodsCode()==null) {
            viewHolder.mItemPackageBaohuoTvHaveProGoodsno.setText(" ");
        }else{
            viewHolder.mItemPackageBaohuoTvHaveProGoodsno.setText(String.valueOf(bean.getGoodsCode()));

        }

        if(bean.getGoodsTime()==null){
            viewHolder.mItemPackageBaohuoTvHaveProGoodstime.setText(" ");
        }else{
            viewHolder.mItemPackageBaohuoTvHaveProGoodstime.setText(String.valueOf(bean.getGoodsTime()));
        }


        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.item_package_baohuo_tv_goodsname)
        TextView mItemPackageBaohuoTvGoodsname;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsid)
        TextView mItemPackageBaohuoTvHaveProGoodsid;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsreportnumber)
        TextView mItemPackageBaohuoTvHaveProGoodsreportnumber;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodssumnumber)
        TextView mItemPackageBaohuoTvHaveProGoodssumnumber;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsbeforesaleprice)
        TextView mItemPackageBaohuoTvHaveProGoodsbeforesaleprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsnowsaleprice)
        TextView mItemPackageBaohuoTvHaveProGoodsnowsaleprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsretailprice)
        TextView mItemPackageBaohuoTvHaveProGoodsretailprice;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsunit)
        TextView mItemPackageBaohuoTvHaveProGoodsunit;
        @Bind(R.id.item_package_baohuo_tv_have_pro_isrequire)
        TextView mItemPackageBaohuoTvHaveProIsrequire;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodsno)
        TextView mItemPackageBaohuoTvHaveProGoodsno;
        @Bind(R.id.item_package_baohuo_tv_have_pro_goodstime)
        TextView mItemPackageBaohuoTvHaveProGoodstime;

        /**
         * ButterKnife.bind fills the fields through the matching ViewBinder, which throws if any
         * bound id is missing from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
