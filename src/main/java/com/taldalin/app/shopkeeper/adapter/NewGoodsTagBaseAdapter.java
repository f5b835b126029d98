/*
 * Shows the child categories in a list as tags, each tag showing that child's text. getView reuses
 * a recycled tag or builds one with TagViews.newTag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.NewGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The third-level category tags of one new-goods category row, one tag per child.
 */
public class NewGoodsTagBaseAdapter extends BaseAdapter {

    private final Context mContext;
    private List<NewGoodsBean.ChildrenBeanX.ChildrenBean> mList = new ArrayList<>();

    public NewGoodsTagBaseAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewGoodsBean.ChildrenBeanX.ChildrenBean> list) {
        // A null list becomes empty, and a non-null list is kept by reference. This method
        // triggers no refresh, so the caller has to notify the list.
        mList = list == null ? new ArrayList<NewGoodsBean.ChildrenBeanX.ChildrenBean>() : list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView == null ? TagViews.newTag(mContext) : (TextView) convertView;
        // Only the text is reset on reuse. A recycled tag keeps every other property it was built
        // with.
        tag.setText(mList.get(position).getText());
        return tag;
    }
}
