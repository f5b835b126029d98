/*
 * Shows one row per record entry with its shop code, user name and creation time. The list is
 * supplied through setData. Each row's views are held in a ViewHolder, whose fields ButterKnife
 * fills when a row is inflated, and recycled rows reuse that holder from the tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.HistoryListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    private Context mContext;


    /**
     * Starts empty, so getCount returns 0 before setData is called; setData swaps in the caller's
     * list reference.
     */
    private List<HistoryListBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();

    public HistoryListAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // A null list, which setData accepts, is counted as zero rows.
        return mList != null ? mList.size() : 0;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_historylist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HistoryListBean.DataBean.ResultBean.MainBean mainBean = mList.get(position);
        // Null and empty shop codes both give the bare label, so a recycled row never keeps the
        // previous shop code; the user name and the time follow the same pattern.
        if (mainBean.getShopCode()!=null){
            if (mainBean.getShopCode().length()!=0){
                viewHolder.mItemHistorylistShopcode.setText( "门店: "+mainBean.getShopCode());
            }else {
                viewHolder.mItemHistorylistShopcode.setText( "门店: ");
            }
        }else {
            viewHolder.mItemHistorylistShopcode.setText( "门店: ");
        }

        if (mainBean.getUserName()!=null){
            if (mainBean.getUserName().length()!=0){

                viewHolder.mItemHistorylistPerson.setText("巡店人:"+mainBean.getUserName());

            }else {
                viewHolder.mItemHistorylistPerson.setText("巡店人:");
            }
        }else {
            viewHolder.mItemHistorylistPerson.setText("巡店人:");
        }


        if ((mList.get(position).getCreateDate())!=null){
            if (mList.get(position).getCreateDate().length()!=0){

                // The creation date is made readable by turning "T" into a space and cutting
                // everything from the first "."; a value shaped like dateTtime.fraction becomes
                // "date time", and one without "." keeps its full text after the replacement.
                String firstOperateString=mList.get(position).getCreateDate().replace("T", " ");
                String secondString;
                if (firstOperateString.contains(".")){
                    secondString=  firstOperateString.substring(0,firstOperateString.indexOf("."));
                }else {
                    secondString= firstOperateString;
                }
                viewHolder.mItemHistorylistTime.setText("巡店时间:" +secondString);
            }else {
                viewHolder.mItemHistorylistTime.setText("巡店时间:" );
            }
        }else {
            viewHolder.mItemHistorylistTime.setText("巡店时间:" );
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_historylist_shopcode)
        TextView mItemHistorylistShopcode;
        @Bind(R.id.item_historylist_person)
        TextView mItemHistorylistPerson;
        @Bind(R.id.item_historylist_time)
        TextView mItemHistorylistTime;

        ViewHolder(View view) {
            // ButterKnife.bind fills the three annotated fields from this row's views.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Only the reference is replaced and no change is signalled, so the list shows the new rows
     * once notifyDataSetChanged is called.
     */
    public void setData(List<HistoryListBean.DataBean.ResultBean.MainBean> list) {
        this.mList = list;

    }




}
