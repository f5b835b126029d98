/*
 * Shows one row per PandianContent.ResultBean in a list view, and every row also shows one
 * create-time string shared by the whole list. setData replaces both the list and that string.
 * getView then inflates item_pandiandetail or reuses a recycled row, reads the bean at the given
 * position, and writes each of its values as text into the matching TextView of a ViewHolder. The
 * holder is kept as the row's tag, so a reused row skips the view lookups. setData does not call
 * notifyDataSetChanged, so a caller that wants the list redrawn has to call it afterwards.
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

import com.taldalin.app.shopkeeper.bean.PandianContent;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class PandianDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * This starts as an empty list, so getCount returns 0 before the first setData. After setData
     * it is the caller's own list object, not a copy.
     */
    private List<PandianContent.ResultBean> mData = new ArrayList<>();
    /**
     * A single value for the whole list; each row's create-time view shows this same string.
     */
    private String createTime = "";

    public PandianDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // When mData is null the count is 0, so getView is never asked for a row.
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
        // Reuses the holder stored in the tag of a recycled row. Only a brand-new row pays for
        // inflation and the ButterKnife lookups.
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pandiandetail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position comes from the list view and lies within 0 to getCount() - 1, so it indexes
        // mData directly.
        PandianContent.ResultBean resultBean = mData.get(position);
        // Prefixing "" turns each value into a String. A numeric value is therefore shown as text
        // rather than going to TextView.setText(int), which would treat it as a resource id. A
        // null reference would be shown as the text "null".
        viewHolder.mPandianDetailShopname.setText("" + resultBean.getName());
        viewHolder.mPandianDetailShopid.setText("" + resultBean.getProductCode());
        viewHolder.mPandianDetailShopleibie.setText("" + resultBean.getSort());
        viewHolder.mPandianDetailShopleibiename.setText("" + resultBean.getSortName());
        viewHolder.mPandianDetailShoppifajia.setText("" + resultBean.getWHSPRC());


        viewHolder.mPandianDetailShopzhangmianshu.setText("" + resultBean.getOldInv());
        viewHolder.mPandianDetailShopzhangmianPrice.setText("" + resultBean.getOldPrice());
        viewHolder.mPandianDetailShopshipan.setText("" + resultBean.getInv());
        viewHolder.mPandianDetailShopshipanPrice.setText("" + resultBean.getPrice());
        viewHolder.mPandianDetailShopyinkui.setText("" + resultBean.getBepInv());

        viewHolder.mPandianDetailShopyingkuiPrice.setText("" + resultBean.getBepPrice());
        // The same createTime appears on every row, whatever the bean at that position holds.
        viewHolder.mPandianDetailShopcreatetime.setText("" + createTime);

        return convertView;
    }

    /**
     * Both values are replaced together. The list is stored by reference, so later changes the
     * caller makes to it appear in rows bound after that point.
     */
    public void setData(List<PandianContent.ResultBean> data, String createTiem) {
        this.mData = data;
        this.createTime = createTiem;
        Log.d("pandiandetailAdapter", "setData" + data.size());
    }


    /**
     * Caches the twelve row views so getView only sets text on them. The matching binder fills
     * these fields by R.id.
     */
    static class ViewHolder {
        @Bind(R.id.pandian_detail_shopname)
        TextView mPandianDetailShopname;
        @Bind(R.id.pandian_detail_shopid)
        TextView mPandianDetailShopid;
        @Bind(R.id.pandian_detail_shopleibie)
        TextView mPandianDetailShopleibie;
        @Bind(R.id.pandian_detail_shopleibiename)
        TextView mPandianDetailShopleibiename;
        @Bind(R.id.pandian_detail_shoppifajia)
        TextView mPandianDetailShoppifajia;
        @Bind(R.id.pandian_detail_shopzhangmianshu)
        TextView mPandianDetailShopzhangmianshu;
        @Bind(R.id.pandian_detail_shopzhangmian_price)
        TextView mPandianDetailShopzhangmianPrice;
        @Bind(R.id.pandian_detail_shopshipan)
        TextView mPandianDetailShopshipan;
        @Bind(R.id.pandian_detail_shopshipan_price)
        TextView mPandianDetailShopshipanPrice;
        @Bind(R.id.pandian_detail_shopyinkui)
        TextView mPandianDetailShopyinkui;
        @Bind(R.id.pandian_detail_shopyingkui_price)
        TextView mPandianDetailShopyingkuiPrice;
        @Bind(R.id.pandian_detail_shopcreatetime)
        TextView mPandianDetailShopcreatetime;

        /**
         * Performs all twelve lookups once per inflated row. It fails if item_pandiandetail lacks
         * any bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
