/*
 * Shows a list of image URLs as square thumbnails in a grid. On first use, getView builds an
 * ImageView with a fixed size and centre crop. It then loads each URL with Picasso into that view,
 * or into a recycled one.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a past check item, as square thumbnails in a grid.
 */
public class HistoryGVAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mUrls;

    public HistoryGVAdapter(Context context, List<String> urls) {
        mContext = context;
        // A null list becomes an empty one; any other list is kept by reference.
        mUrls = urls == null ? new ArrayList<String>() : urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The side is 80 dp converted to pixels: a density of 3.0 gives 240 pixels.
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String url = mUrls.get(position);
        if (url != null && url.length() > 0) {
            Picasso.with(mContext).load(url).into(imageView);
        } else {
            // A recycled view may still have a pending load for an earlier URL. Cancelling that
            // load and clearing the drawable keeps an old photo from appearing in a cell whose URL
            // is null or empty.
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
