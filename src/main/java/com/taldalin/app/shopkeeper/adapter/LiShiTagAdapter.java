/*
 * Shows an array of strings as tags, in array order. getView reuses a recycled tag or builds a new
 * one with TagViews.newTag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The search history tags of the ordering search screen, newest first.
 */
public class LiShiTagAdapter extends BaseAdapter {

    private final Context mContext;
    private String[] mData = new String[0];

    public LiShiTagAdapter(Context context) {
        mContext = context;
    }

    public void setData(String[] data) {
        // A null array becomes an empty one, and a non-null array is kept by reference. Nothing is
        // refreshed here, so the caller calls notifyDataSetChanged.
        mData = data == null ? new String[0] : data;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView == null ? TagViews.newTag(mContext) : (TextView) convertView;
        tag.setText(mData[position]);
        return tag;
    }
}
