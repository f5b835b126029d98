/*
 * Fills a ListView with stock rows showing a running number, product name, quantity, barcode,
 * product code and a thumbnail. It asks for the next page when the last row is drawn. Paging state
 * lives on the KeepGoodFragment: the adapter reads its page size and pull-to-refresh state, and
 * sets its isLoadMoreing flag before calling the OnLoadMoreListener.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ImageLoaderUtil;
import com.taldalin.app.shopkeeper.entity.KeepGoodEntity;
import com.taldalin.app.shopkeeper.fragment.KeepGoodFragment;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KeepGoodCouponAdapter extends BaseAdapter {
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    private Context context;
    private List<KeepGoodEntity> list;
    private int selectPos = 0;
    private KeepGoodFragment fragment;
    private OnLoadMoreListener onLoadMoreListener;

    public KeepGoodCouponAdapter(Context context, List<KeepGoodEntity> list, KeepGoodFragment fragment, OnLoadMoreListener onMyListener) {
        this.context = context;
        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
        this.list = list;
        this.fragment = fragment;
        this.onLoadMoreListener = onMyListener;
    }

    /**
     * A null list and an empty list both count as zero rows.
     */
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }

    }

    public KeepGoodEntity getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row view is inflated only when no recycled one is offered. Its child views are looked
        // up once and kept in a ViewHolder tag, so reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.keep_good_adapter, parent, false);
            holder.good_img = (ImageView) convertView.findViewById(R.id.good_img);
            holder.Good_Num_label = (TextView) convertView.findViewById(R.id.Good_Num_label);
            holder.good_name_text = (TextView) convertView.findViewById(R.id.good_name_text);
            holder.good_sum_text = (TextView) convertView.findViewById(R.id.good_sum_text);
            holder.goods_price_text = (TextView) convertView.findViewById(R.id.goods_price_text);
            holder.bar_code_text = (TextView) convertView.findViewById(R.id.bar_code_text);
            holder.tv_keep_goods_product_code = (TextView) convertView.findViewById(R.id.tv_keep_goods_product_code);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final KeepGoodEntity keepGoodEntity = getItem(position);

        if (keepGoodEntity != null) {
            // The shown number is the one-based position, so row 0 shows 1.
            holder.Good_Num_label.setText((position + 1) + "");
            holder.good_name_text.setText(keepGoodEntity.getProductName());
            holder.good_sum_text.setText(keepGoodEntity.getQty() + "");
            holder.bar_code_text.setText(keepGoodEntity.getBarCode());
            holder.tv_keep_goods_product_code.setText(keepGoodEntity.getProductCode());

            // The image is reset to a plain colour first, so a recycled row does not show the
            // previous product's picture while the new one loads.
            holder.good_img.setImageResource(com.fenrilio.asmack.R.color.white);
            String part_image_url = keepGoodEntity.getSmallPicUrl();
            if (part_image_url != null && !part_image_url.equals("")) {
                // Double slashes in the relative path are collapsed before it is appended to the
                // fixed server base. For example, a path a//b.jpg becomes a/b.jpg.
                String img_url = "http://mimage.example/MicroMallFileServer/" + part_image_url.replace("//",
                        "/");
                com.quavitia.frame.dept.network.ImageLoaderUtil.getInstance().setImage(context, img_url, holder.good_img);
                holder.good_img.setVisibility(View.VISIBLE);
            } else {

                // INVISIBLE rather than GONE keeps the image's space in the row layout when there
                // is no picture.
                holder.good_img.setVisibility(View.INVISIBLE);

            }

        }
        // Loading more is only tried once the list holds at least one full page. Example: with a
        // page size of 10, a list of 7 never triggers it, while a list of 10 triggers it when row
        // 9 is drawn and no refresh or load is running.
        if (list.size() >= fragment.mPageSize) {
            if (position >= list.size() - 1 && !fragment.pullToRefreshListView.isPullRefreshing() && !fragment.isLoadMoreing && null != onLoadMoreListener) {
                // The flag is set before the listener runs, so further getView calls for the last
                // row do not start a second load. Nothing in this adapter clears it, so another
                // load can start only once the flag is false again.
                fragment.isLoadMoreing = true;
                onLoadMoreListener.onLoadMore();
            }
        }

        return convertView;
    }

    /**
     * Holds the child views of one inflated row, so each is found only once.
     */
    private class ViewHolder {
        private ImageView good_img;
        /**
         * 序号
         */
        private TextView Good_Num_label;
        /**
         * 商品名称
         */
        private TextView good_name_text;
        /**
         * 数量
         */
        private TextView good_sum_text;
        /**
         * 商品价格
         */
        private TextView goods_price_text;
        /**
         * 商品条码
         */
        private TextView bar_code_text;
        /**
         * 商品货号 tv_keep_goods_product_code
         */
        private TextView tv_keep_goods_product_code;
    }

    /**
     * Stores the chosen position and redraws the list.
     */
    public void setSelect(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    private SelectItemClick mSelectItemClick;

    // 设置图片点击监听
    public void setSelectTextOnClickListener(SelectItemClick clickListener) {
        this.mSelectItemClick = clickListener;
    }

    // 实现点击图片的接口
    public interface SelectItemClick {
        void onItemClickImage(KeepGoodEntity data);
    }

}
