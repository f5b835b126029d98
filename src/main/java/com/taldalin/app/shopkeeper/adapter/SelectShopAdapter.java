/*
 * Feeds a list of ShopInfo entries to an AdapterView, showing each entry as one line that combines
 * the shop id, the shop name and the job name. Counts and items come from the adapter's own
 * reference to the list, and row views are reused through a holder stored in each view's tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class SelectShopAdapter extends ArrayAdapter<ShopInfo> {
    private List<ShopInfo> mlist;
    private Context context;

    public SelectShopAdapter(Context context, List<ShopInfo> list) {
        super(context, 0, list);
        this.context = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of 0.
        return mlist != null && mlist.size() > 0 ? mlist.size() : 0;
    }

    @Override
    public ShopInfo getItem(int position) {
        // A missing list or an out-of-range position returns null instead of throwing; getView
        // then leaves that row's text as it was.
        return mlist != null && mlist.size() > 0 && position >= 0 && position < mlist.size() ? mlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; otherwise the holder in its tag
        // saves the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_shop_adapter, parent, false);
            holder.shop_name_select = (TextView) convertView.findViewById(R.id.shop_name_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopInfo info = getItem(position);
        if (info != null) {
            String shopName = info.getShopName();

            // Appends 店 unless the name already ends with it, then puts the id in front and the
            // job after a colon. Shop id 12, name "A" and job "B" give "12A店:B". getShopName must
            // not return null here.
            if (!shopName.endsWith("店")) {
                shopName = shopName + "店";
            }

            shopName = info.getShopId() + shopName + ":" + info.getJobName();
            holder.shop_name_select.setText(shopName);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView shop_name_select;

    }
}
