/*
 * Lists the products of a voucher, showing a name, a product code and a small picture for each.
 * getView reuses rows through a tag-held ViewHolder, fills the texts from the Products item at the
 * position, and loads the picture through ImageLoaderUtil from a URL built from the item's
 * small-picture path. A row whose item is null is returned without its contents being changed.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.entity.Products;
import com.quavitia.frame.dept.network.ImageLoaderUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * 代金券的商品 适配器
 */
public class CouponGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<Products> mlist;

    public CouponGoodsAdapter(Context context, List<Products> list) {
        this.context = context;
        mlist = list;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0 rows.
        return (mlist != null && mlist.size() > 0) ? mlist.size() : 0;
    }

    @Override
    public Products getItem(int position) {
        // Returns null for a null list or an out-of-range position, and getView then leaves the
        // row's old contents in place.
        return (mlist != null && mlist.size() > 0 && position >= 0 && position < mlist
                .size()) ? mlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and looked up; recycled rows get their views back from the
        // tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.coupon_mlist, parent, false);
            holder.good_name = (TextView)convertView.findViewById(R.id.good_name);
            holder.bar_code_label = (TextView)convertView.findViewById(R.id.bar_code_label);
            holder.good_img_ulr = (ImageView)convertView.findViewById(R.id.good_img_ulr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final Products mProducts = getItem(position);
        if (mProducts != null) {
            holder.good_name.setText(mProducts.getProductName());
            holder.bar_code_label.setText(mProducts.getProductCode());
			// A white colour resource is shown first, so a recycled row does not show the previous
			// product's picture while the new one loads.
			holder.good_img_ulr.setImageResource(com.fenrilio.asmack.R.color.white);
        	String part_image_url = mProducts.getSmallPicUrl();
			// Each double slash in the relative path becomes a single slash before it is added to
			// the fixed server prefix, so a//b.jpg becomes a/b.jpg. Visibility is set in both
			// branches because views are recycled.
			if(part_image_url != null) {
				String img_url = "http://img.example/MicroMallFileServer/" +  part_image_url.replace("//", "/");
				ImageLoaderUtil.getInstance().setImage(context, img_url,  holder.good_img_ulr);
				holder.good_img_ulr.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the image's space, so rows with and without a
				// picture keep the same layout.
				holder.good_img_ulr.setVisibility(View.INVISIBLE);
			}
        }
        return convertView;
    }

    private class ViewHolder {

        private ImageView good_img_ulr;
        private TextView bar_code_label;
        private TextView good_name;
    }

}
