/*
 * List adapter that shows one ordered goods item per row: picture, title with spec and unit, two
 * codes, price and count. Rows reuse recycled views through a ViewHolder stored in the view's tag.
 * Tapping a row's picture reports that row's goods entity to the listener set through
 * setSelectTextOnClickListener.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageLoaderUtil;
import com.taldalin.app.activity.MarqueeTextView;
import com.taldalin.app.entity.GoodsEntity;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends ArrayAdapter<GoodsEntity> {
    private Context context;
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    /**
     * Written by setSelect. getView does not read it.
     */
    private int selectPos = 0;
    /**
     * Image taps call this directly, so it must be set before any picture is tapped.
     */
    private SelectItemClick mSelectItemClick;

    public GoodsListAdapter(Context context, List<GoodsEntity> objects) {
        super(context, 0, objects);
        this.context = context;

        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view is inflated only when there is none to recycle. Otherwise the holder
        // saved in its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_order_goods_item_layout, parent, false);
            holder.goodsImageView = (ImageView) convertView.findViewById(R.id.goods_pic);
            holder.titleTextView = (MarqueeTextView) convertView.findViewById(R.id.goods_title);
            holder.upcTextView = (TextView) convertView.findViewById(R.id.goods_upc);
            holder.goods_eight_upc = (TextView) convertView.findViewById(R.id.goods_eight_upc);
            holder.priceTextView = (TextView) convertView.findViewById(R.id.goods_price);
            holder.countTextView = (TextView) convertView.findViewById(R.id.goods_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsEntity goodsEntity = getItem(position);
        // A non-empty thumbnail URL is used with its suffix trimmed, so one ending
        // ".jpg.thumb.jpg" loads as ".jpg". An empty thumbnail falls back to the picture URL. The
        // thumbnail URL must not be null.
        if (!goodsEntity.getGoods_thumb_url().equals("")) {
            String thumbUrl = goodsEntity.getGoods_thumb_url().replace(".jpg.thumb.jpg", ".jpg");
            loader.displayImage(thumbUrl, holder.goodsImageView, options);
        } else {
            loader.displayImage(goodsEntity.getGoods_pic_url(), holder.goodsImageView, options);
        }
        // Name, two tabs, then spec and unit separated by a slash.
        holder.titleTextView.setText(goodsEntity.getGoods_name() + "\t\t" + goodsEntity.getGoods_spec() + "/" + goodsEntity.getGoods_unit());
        holder.upcTextView.setText("国际码:" + goodsEntity.getUpc_code());
        holder.goods_eight_upc.setText("八位码:" + goodsEntity.getErp_code());
        holder.priceTextView.setText("¥" + goodsEntity.getGoods_price());
        holder.countTextView.setText("x" + goodsEntity.getGoods_count());

        // Rebound on every call so that a recycled view reports the entity of the row it now
        // shows, not the one it first showed.
        holder.goodsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectItemClick.onItemClickImage(goodsEntity);
            }
        });

        return convertView;
    }
    /**
     * Stores the position and triggers notifyDataSetChanged, which rebinds the visible rows.
     */
    public void setSelect(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    public void setSelectTextOnClickListener(SelectItemClick selectItemClick) {
        mSelectItemClick = selectItemClick;
    }

    private class ViewHolder {
        private ImageView goodsImageView;
        private MarqueeTextView titleTextView;
        private TextView upcTextView;
        private TextView goods_eight_upc;
        private TextView priceTextView;
        private TextView countTextView;
    }

    public interface SelectItemClick{
        void onItemClickImage(GoodsEntity goodsEntity);
    }
}
