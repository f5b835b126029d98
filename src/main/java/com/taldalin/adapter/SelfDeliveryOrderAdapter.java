/*
 * Binds each OrderEntity to a self-delivery row showing order number, source, status, time mark,
 * the order's mobile and address, total, goods count, and an image for every goods item. A button
 * is shown only while the displayed status is 待配送. Tapping it changes that row's status text to
 * 配送中 and hides the button. Rows are recycled through a ViewHolder in the view tag, and a tap on
 * the row goes to the single listener set by addOnItemClickListener.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageLoaderUtil;
import com.taldalin.app.entity.GoodsEntity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class SelfDeliveryOrderAdapter extends ArrayAdapter<OrderEntity> {
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    private Context context;
    private OnItemClickListener listener;

    public SelfDeliveryOrderAdapter(Context context, List<OrderEntity> newOrderList) {
        // Passes resource 0 because getView inflates selfdelivery_order_item_layout itself.
        super(context, 0, newOrderList);
        this.context = context;
        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // When no row can be reused, a row is inflated and its child views are cached in a
        // ViewHolder set as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.selfdelivery_order_item_layout, parent, false);
            holder.num_text = (TextView) convertView.findViewById(R.id.num_text);
            holder.order_no_and_from = (TextView) convertView.findViewById(R.id.order_no_and_from);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.time_label = (TextView) convertView.findViewById(R.id.time_label);
            holder.order_mobile = (TextView) convertView.findViewById(R.id.order_mobile);
            holder.order_address = (TextView) convertView.findViewById(R.id.order_address);
            holder.self_delivery_button = (Button) convertView.findViewById(R.id.self_delivery_button);

            holder.order_total = (TextView) convertView.findViewById(R.id.order_total);

            holder.goods_count = (TextView) convertView.findViewById(R.id.goods_count);
            holder.image_aera = (LinearLayout) convertView.findViewById(R.id.image_aera);
            holder.image_aera_layout = (RelativeLayout) convertView.findViewById(R.id.image_aera_layout);
            holder.goodsListView = (GridView) convertView.findViewById(R.id.order_detail_goods_list_View);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity entity = getItem(position);

        // Elements 0 and 1 of the array fill the time text and its label.
        String [] timeMark = TimeUtil.getTimeMark(entity.getOrder_time());

        // Two-digit padding: 9 is shown as "09".
        holder.num_text.setText(new DecimalFormat("00").format(entity.getToday_order_no()));
        // Joins the source name and third-party number with a full-width colon.
        holder.order_no_and_from.setText(entity.getOrderFromName() + "：" + entity.getOrder_third_no());
        holder.order_status.setText(entity.getOrder_status());
        holder.time_text.setText(timeMark[0]);
        holder.time_label.setText(timeMark[1]);
        holder.order_mobile.setText(entity.getOrder_mobile());
        holder.order_address.setText(entity.getOrder_address());

        // The check reads the status text just written from the entity, so it follows
        // entity.getOrder_status(). Both branches set the button's visibility, so a recycled row
        // never keeps a previous order's button state.
        if (holder.order_status.getText().equals("待配送")) {
            holder.self_delivery_button.setVisibility(View.VISIBLE);
            // A final copy lets the anonymous listener reach this row's holder.
            final ViewHolder finalHolder = holder;
            holder.self_delivery_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes only the views of this row; the next bind of this row sets the
                    // status text and button again from the entity.
                    finalHolder.order_status.setText("配送中");
                    finalHolder.self_delivery_button.setVisibility(View.GONE);
                }
            });
        } else {
            holder.self_delivery_button.setVisibility(View.GONE);
        }

        holder.order_total.setText(entity.getOrder_total());

        holder.goods_count.setText(""+entity.getAll_goods_count());

        List<GoodsEntity> goodsLlist = entity.getGoods_list();
        // Removes images added when this recycled row showed another order.
        holder.image_aera.removeAllViews();
        if (goodsLlist.size() > 0) {
            holder.image_aera_layout.setVisibility(View.VISIBLE);
            // No cap applies here, so an order with 7 goods adds 7 images, each at most 60 dp wide
            // and high after conversion to pixels.
            for (int i = 0; i < goodsLlist.size(); i++) {
                GoodsEntity goodsEntity = goodsLlist.get(i);
                ImageView goodsImageView = new ImageView(context);
                goodsImageView.setAdjustViewBounds(true);
                goodsImageView.setMaxWidth(Dp2Px(context, 60));
                goodsImageView.setMaxHeight(Dp2Px(context, 60));
                // Always loads the full picture URL.
                loader.displayImage(goodsEntity.getGoods_pic_url(),  goodsImageView, options);
                holder.image_aera.addView(goodsImageView);
            }

        } else {
            holder.image_aera_layout.setVisibility(View.GONE);
        }

        // Rebuilt on each bind so the callback gets the entity and position this row shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });
        return convertView;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels by density and rounds by adding 0.5 before truncating: 60 dp at
     * density 2 gives 120.5, which becomes 120.
     */
    private int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Caches the views found once when a row is inflated.
     */
    private class ViewHolder {
        private TextView num_text;
        private TextView order_no_and_from;
        private TextView order_status;
        private TextView time_text;
        private TextView time_label;
        private TextView order_mobile;
        private TextView order_address;
        private TextView order_total;
        private TextView goods_count;
        private  LinearLayout image_aera;
        private RelativeLayout image_aera_layout;
        private GridView goodsListView;
        private Button self_delivery_button;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderEntity order, int position);
    }
}
