/*
 * Shows a list of strings as tags, reusing a recycled tag or building one with TagViews.newTag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular search word tags of the ordering search screens.
 */
public class ReMenTagAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String> mData = new ArrayList<>();

    public ReMenTagAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        // A null list becomes empty, and a non-null list is kept by reference. No refresh is made
        // here, so the caller notifies the list.
        mData = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView == null ? TagViews.newTag(mContext) : (TextView) convertView;
        tag.setText(mData.get(position));
        return tag;
    }
}
