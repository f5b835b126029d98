/*
 * Binds each OrderEntity to a row showing order number, source, status and a time mark from
 * TimeUtil.getTimeMark. Each row also shows the courier details from the order's
 * DeliverInfoEntity, the two amounts, the goods count and up to three goods images. Rows are
 * recycled through a ViewHolder stored in the view tag, and every field is rewritten on each bind
 * so that no value from a previous order carries over. Images load through the shared ImageLoader
 * instance with options from ImageLoaderUtil. Taps on the row, the image strip or the top area all
 * go to the single listener set by addOnItemClickListener.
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

import java.text.DecimalFormat;
import java.util.List;

/**
 * 配送中列表装配器
 * @ClassName: OrderDistributionAdapter
 * 
 */
public class OrderDistributionAdapter extends ArrayAdapter<OrderEntity> {
    /**
     * The shared ImageLoader singleton and its display options are fetched once in the constructor
     * and used for every goods image.
     */
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    private Context context;
    private OnItemClickListener listener;

    public OrderDistributionAdapter(Context context, List<OrderEntity> newOrderList) {
        // Resource id 0 is passed because getView inflates its own layout and never relies on
        // ArrayAdapter's default row.
        super(context, 0, newOrderList);
        this.context = context;
        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against parent with attachToRoot false applies the item layout's params
            // without adding the row to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.distribution_order_item_layout, parent, false);
            holder.num_text = (TextView) convertView.findViewById(R.id.num_text);
            holder.order_no_and_from = (TextView) convertView.findViewById(R.id.order_no_and_from);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.time_label = (TextView) convertView.findViewById(R.id.time_label);
            holder.order_send_user_from = (TextView) convertView.findViewById(R.id.order_send_user_from);

            holder.order_send_user = (TextView) convertView.findViewById(R.id.order_send_user);
            holder.order_send_user_phone = (TextView) convertView.findViewById(R.id.order_send_user_phone);
            holder.order_total = (TextView) convertView.findViewById(R.id.order_total);
            holder.order_get_money_total= (TextView) convertView.findViewById(R.id.order_get_money_total);
            holder.goods_count = (TextView) convertView.findViewById(R.id.goods_count);
            holder.image_aera = (LinearLayout) convertView.findViewById(R.id.image_aera);
            holder.image_aera_layout = (RelativeLayout) convertView.findViewById(R.id.image_aera_layout);
            holder.top_aera_layout = (RelativeLayout) convertView.findViewById(R.id.top_aera_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity entity = getItem(position);

        // Fields are read from this object without a null check, so every order shown here is
        // expected to carry delivery info.
        DeliverInfoEntity deliverInfo = entity.getDeliver_info();

        String [] timeMark = TimeUtil.getTimeMark(entity.getOrder_time());

        holder.num_text.setText(new DecimalFormat("00").format(entity.getToday_order_no()));
        holder.order_no_and_from.setText(entity.getOrderFromName() + ":" + entity.getOrder_third_no());
        holder.order_status.setText(entity.getOrder_status());
        holder.time_text.setText(timeMark[0]);
        holder.time_label.setText(timeMark[1]);
        // Each courier field is set to an empty string when its value is null; otherwise a
        // recycled row would still show the previous order's courier.
        if(deliverInfo.getDeliver_form() != null) {
            holder.order_send_user_from.setText(deliverInfo.getDeliver_form() + "配送员:");
        } else {
            holder.order_send_user_from.setText("");
        }

        if(deliverInfo.getCourier_name() !=null ) {
            holder.order_send_user.setText(deliverInfo.getCourier_name());
        } else {
            holder.order_send_user.setText("");
        }
        if(deliverInfo.getCourier_mobile()!= null) {
            holder.order_send_user_phone.setText(deliverInfo.getCourier_mobile());
            // Draws the courier's phone number underlined.
            holder.order_send_user_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.order_send_user_phone.setText("");
        }
        // When pay type is 2, the order total goes into order_get_money_total and 0 goes into
        // order_total. Any other pay type does the reverse, so exactly one of the two shows the
        // total.
        if(entity.getPay_type() == 2) {
            holder.order_total.setText("0");
            holder.order_get_money_total.setText(entity.getOrder_total());
        }else {
            holder.order_total.setText(entity.getOrder_total());
            holder.order_get_money_total.setText("0");
        }

        holder.goods_count.setText("" + entity.getAll_goods_count());

        List<GoodsEntity> goodsLlist = entity.getGoods_list();
        // Clears the images added by an earlier bind of this recycled row before adding the
        // current order's images.
        holder.image_aera.removeAllViews();
        if (goodsLlist.size() > 0) {
            // Shows at most three images: 5 goods give 3 images, and 2 goods give 2.
            int listlenght = goodsLlist.size();
            if (goodsLlist.size() > 3) {
                listlenght = 3;
            }
            holder.image_aera_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < listlenght; i++) {
                GoodsEntity goodsEntity = goodsLlist.get(i);
                ImageView goodsImageView = new ImageView(context);
                goodsImageView.setAdjustViewBounds(true);
                // Limits each image to 50 dp converted to pixels, and setAdjustViewBounds keeps
                // its aspect ratio within that box.
                goodsImageView.setMaxWidth(Dp2Px(context, 50));
                goodsImageView.setMaxHeight(Dp2Px(context, 50));
                // Uses the thumbnail URL unless it is the empty string, in which case it falls
                // back to the full picture URL.
                if(!goodsEntity.getGoods_thumb_url().equals("")) {
                    loader.displayImage(goodsEntity.getGoods_thumb_url(),  goodsImageView, options);
                }else {
                    loader.displayImage(goodsEntity.getGoods_pic_url(),  goodsImageView, options);
                }

                holder.image_aera.addView(goodsImageView);
            }

        } else {
            // With no goods, the whole image area is hidden instead of leaving an empty strip.
            holder.image_aera_layout.setVisibility(View.GONE);
        }


        // Listeners are rebuilt on every bind so they report the entity and position this row now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });

        // The image strip and the top area get the same callback, so a tap on either reports the
        // same order and position as a tap on the row.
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


    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to whole pixels using the display density, adding 0.5 before truncating so the
     * result rounds. For example, 50 dp at density 1.5 gives 75 + 0.5 = 75.5, truncated to 75; at
     * density 2.75 it gives 137.5 + 0.5 = 138.
     */
    private int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Caches the row's child views so that recycled rows can skip findViewById.
     */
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
        private TextView order_get_money_total;
        private TextView goods_count;
        private LinearLayout image_aera;
        private RelativeLayout image_aera_layout;

        private RelativeLayout top_aera_layout;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderEntity order, int position);
    }
}
