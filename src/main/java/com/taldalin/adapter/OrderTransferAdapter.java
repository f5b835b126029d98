/*
 * Binds each OrderEntity to a row from transfer_order_item_layout. Each row shows order number,
 * source, status, time mark, courier details from DeliverInfoEntity, the two amounts, the goods
 * count and up to three goods images. Rows are recycled through a ViewHolder kept in the view tag,
 * and getView rewrites every field on each bind. The constructor keeps the same list it hands to
 * ArrayAdapter, so notifyDataSetChanged can log that list after the superclass has refreshed.
 * Clicks on the row, image strip or top area are all sent to the one listener set by
 * addOnItemClickListener.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageLoaderUtil;
import com.taldalin.app.entity.DeliverInfoEntity;
import com.taldalin.app.entity.GoodsEntity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obveria.network.utils.LogUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class OrderTransferAdapter extends ArrayAdapter<OrderEntity> {
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    private Context context;
    private OnItemClickListener listener;
    /**
     * The same list reference that is passed to the superclass; it is read only by
     * notifyDataSetChanged for logging.
     */
    private List<OrderEntity> newOrderList;

    public OrderTransferAdapter(Context context, List<OrderEntity> newOrderList) {
        super(context, 0, newOrderList);
        this.context = context;
        this.newOrderList = newOrderList;
        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no row to reuse, a row is inflated against parent without attaching, and its child
        // views are cached in a new ViewHolder stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_order_item_layout, parent, false);
            holder.num_text = (TextView) convertView.findViewById(R.id.num_text);

            holder.order_no_and_from = (TextView) convertView.findViewById(R.id.order_no_and_from);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.time_label = (TextView) convertView.findViewById(R.id.time_label);
            holder.order_send_user_from = (TextView) convertView.findViewById(R.id.order_send_user_from);

            holder.order_send_user = (TextView) convertView.findViewById(R.id.order_send_user);
            holder.order_send_user_phone = (TextView) convertView.findViewById(R.id.order_send_user_phone);
            holder.order_total = (TextView) convertView.findViewById(R.id.order_total);

            holder.goods_count = (TextView) convertView.findViewById(R.id.goods_count);
            holder.order_get_money_total = (TextView) convertView.findViewById(R.id.order_get_money_total);
            holder.image_aera = (LinearLayout) convertView.findViewById(R.id.image_aera);
            holder.image_aera_layout = (RelativeLayout) convertView.findViewById(R.id.image_aera_layout);
            holder.top_aera_layout = (RelativeLayout) convertView.findViewById(R.id.top_aera_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();


        }
        final OrderEntity entity = getItem(position);
        // Used below without a null check, so each order here is expected to carry delivery info.
        DeliverInfoEntity deliverInfo = entity.getDeliver_info();

        // Only indexes 0 and 1 are read: the first is the time text and the second is its label.
        String[] timeMark = TimeUtil.getTimeMark(entity.getOrder_time());

        // The daily order number is padded to two digits, so 3 shows as "03".
        holder.num_text.setText(new DecimalFormat("00").format(entity.getToday_order_no()));
        holder.order_no_and_from.setText(entity.getOrderFromName() + ":" + entity.getOrder_third_no());
        holder.order_status.setText(entity.getOrder_status());
        holder.time_text.setText(timeMark[0]);
        holder.time_label.setText(timeMark[1]);
        // Null courier fields become empty text, so a recycled row does not keep another order's
        // courier source, name or phone.
        if (deliverInfo.getDeliver_form() != null) {
            holder.order_send_user_from.setText(deliverInfo.getDeliver_form() + "配送员:");
        } else {
            holder.order_send_user_from.setText("");
        }

        if (deliverInfo.getCourier_name() != null) {
            holder.order_send_user.setText(deliverInfo.getCourier_name());
        } else {
            holder.order_send_user.setText("");
        }
        if (deliverInfo.getCourier_mobile() != null) {
            holder.order_send_user_phone.setText(deliverInfo.getCourier_mobile());
            holder.order_send_user_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.order_send_user_phone.setText("");
        }
        // With pay type 2, order_total shows 0 and order_get_money_total shows the total; any
        // other pay type swaps them. Both fields are set in either branch.
        if (entity.getPay_type() == 2) {
            holder.order_total.setText("0");
            holder.order_get_money_total.setText(entity.getOrder_total());
        } else {
            holder.order_get_money_total.setText("0");
            holder.order_total.setText(entity.getOrder_total());
        }


        holder.goods_count.setText("" + entity.getAll_goods_count());

        List<GoodsEntity> goodsLlist = entity.getGoods_list();
        // Removes images left over from the order this recycled row showed last.
        holder.image_aera.removeAllViews();
        if (goodsLlist.size() > 0) {
            // The number of images is the goods count capped at 3: 4 goods show 3 images, and 1
            // good shows 1.
            int listlenght = goodsLlist.size();
            if (goodsLlist.size() > 3) {
                listlenght = 3;
            }
            holder.image_aera_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < listlenght; i++) {
                GoodsEntity goodsEntity = goodsLlist.get(i);
                ImageView goodsImageView = new ImageView(context);

                goodsImageView.setAdjustViewBounds(true);
                // Each image is held within a 50 dp square in pixels, with its bounds adjusted to
                // keep the aspect ratio.
                goodsImageView.setMaxWidth(Dp2Px(context, 50));
                goodsImageView.setMaxHeight(Dp2Px(context, 50));
                // An empty thumbnail URL falls back to the full picture URL.
                if (!goodsEntity.getGoods_thumb_url().equals("")) {
                    loader.displayImage(goodsEntity.getGoods_thumb_url(), goodsImageView, options);
                } else {
                    loader.displayImage(goodsEntity.getGoods_pic_url(), goodsImageView, options);
                }

                holder.image_aera.addView(goodsImageView);
            }

        } else {
            // Hides the image area when the order has no goods.
            holder.image_aera_layout.setVisibility(View.GONE);
        }


        // Created fresh on each bind so a recycled row reports its current entity and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });

        // Tapping the image strip or the top area sends the same callback as tapping the row.
        holder.image_aera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });

        holder.top_aera_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });


        return convertView;
    }

    /**
     * Calls the superclass first so that the list refreshes, then logs the backing list's
     * toString, which is built from each OrderEntity's own toString.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        LogUtils2.d(newOrderList.toString());

    }

    /**
     * Sets the only listener, replacing any earlier one.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast to round: 50 dp at
     * density 2 gives 100.5, which becomes 100.
     */
    private int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private class ViewHolder {
        private TextView num_text;
        private TextView order_no_and_from;
        private TextView order_status;
        private TextView time_text;
        private TextView time_label;
        private TextView order_send_user_from;
        private TextView order_send_user;
        private TextView order_send_user_phone;
        private TextView order_total;
        private TextView goods_count;
        private TextView order_get_money_total;
        private LinearLayout image_aera;
        private RelativeLayout image_aera_layout;
        private RelativeLayout top_aera_layout;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderEntity order, int position);
    }
}
