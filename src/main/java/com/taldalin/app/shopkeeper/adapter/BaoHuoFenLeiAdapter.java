/*
 * Shows one row per category, and each row's text is the names of that category's children joined
 * with hyphens. Rows are recycled through a Holder kept in the view's tag, and the data list comes
 * from setData.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.BaoHuoBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class BaoHuoFenLeiAdapter extends BaseAdapter {

    private Context mActivity;
    private ArrayList<BaoHuoBean> mDatas;

    public BaoHuoFenLeiAdapter(BaoHuoActivity baoHuoActivity) {
      this.mActivity=baoHuoActivity;
    }

    @Override
    public int getCount() {
        return mDatas!=null?mDatas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;

        // Inflating the layout with a null parent and caching the TextView happen only for new
        // rows; recycled rows reuse the holder.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.activity_baohuo_fenlei_item, null);
            holder = new Holder();
            holder.mTv_item = (TextView)view. findViewById(R.id.tv_fenlei_item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        String  childNames="";

        List<BaoHuoBean.ChildrenBeanX> children = mDatas.get(i).getChildren();
        // The hyphen follows every name except the last: children A, B, C give A-B-C, a single
        // child gives just its text, and no children leave the text empty.
        for (int j = 0; j <children.size() ; j++) {

            BaoHuoBean.ChildrenBeanX childrenBaohuoBeanX =children.get(j);
            if (j==children.size()-1){
               childNames=childNames+childrenBaohuoBeanX.getText();
            }else {
                childNames=childNames+childrenBaohuoBeanX.getText()+"-";
            }
        }
        holder.mTv_item.setText(childNames);




        return view;
    }

    /**
     * Keeps the caller's list by reference; while it is null, getCount reports zero rows.
     */
    public void setData(ArrayList<BaoHuoBean> data) {
       this.mDatas=data;

    }
    private class Holder {
        public TextView mTv_item;
    }
}
