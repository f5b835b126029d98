/*
 * Fills a list of online orders, one row per order, and reuses row views through a holder cached
 * in each view's tag. For each row, getView writes the order number, a masked phone number, the
 * creation time and a 1-based sequence label. It then shows either a single-product block or a
 * two-thumbnail multi-product block, depending on how many detail lines the order has. When the
 * last row of a list at least one page long is drawn, it raises the fragment's loading flag and
 * calls the load-more listener, so the adapter, the fragment's fields and the listener share the
 * paging state.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ImageLoaderUtil;
import com.taldalin.app.shopkeeper.entity.KeepGoodEntity;
import com.taldalin.app.shopkeeper.entity.OnlineOrderEntity;
import com.taldalin.app.shopkeeper.fragment.OnlineOrderFragment;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OnlineOrderAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader loader = null;
    private DisplayImageOptions options = null;
    private List<OnlineOrderEntity.ResultBean> list;
    private int selectPos = 0;
    private OnLoadMoreListener onLoadMoreListener;
    private OnlineOrderFragment fragment;
    private SelectItemClick mSelectItemClick;

    public interface SelectItemClick {
        void onItemClickImage(KeepGoodEntity keepGoodEntity);
    }

    /**
     * Holds the list by reference, so the owner can append a new page to it and call
     * notifyDataSetChanged. The fragment must be non-null, since getView reads its page size,
     * refresh view and loading flag.
     */
    public OnlineOrderAdapter(Context context, List<OnlineOrderEntity.ResultBean> list, OnlineOrderFragment fragment, OnLoadMoreListener onLoadMoreListener) {
        this.context = context;
        loader = ImageLoader.getInstance();
        options = ImageLoaderUtil.getOptions();
        this.list = list;
        this.fragment = fragment;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public OnlineOrderEntity.ResultBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Inflates against the parent without attaching, so the list attaches the row itself;
        // recycled rows keep their holder in the tag and must have been inflated by this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.online_order_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mOrderNumber.setText(context.getString(R.string.online_order_orderNumber) + list.get(position).getOrder().getOrderNo());
        // Masks the middle four digits by keeping characters 0-2 and 7-10, e.g. 12345678901
        // becomes 123****8901; the mobile string must be at least 11 characters or substring
        // throws.
        holder.mReceivingPhoneNumber.setText(context.getString(R.string.online_order_orderPhoneNumber)+ list.get(position).getOrder().getMobile().substring(0,3)+"****"+list.get(position).getOrder().getMobile().
                substring(7,11));
        // Replaces each T in the creation string with two spaces, so a date and a time joined by T
        // display with a gap.
        holder.mOrderTime.setText(context.getString(R.string.online_order_orderTime) + list.get(position).getOrder().getCreateDate().replace("T","  "));
        holder.mCouponId.setBackgroundResource(R.drawable.songhuo);
        // The label is the position plus one, so the first row shows 1.
        holder.mCouponNumLabel.setText(String.valueOf(position+1));
        // Views for both layouts live in every row and rows are recycled, so each branch sets both
        // visibilities. An order with no detail lines matches neither branch and keeps whatever
        // the recycled row last showed.
        if (list.get(position).getOrderDetail().size()==1){
            holder.mDetailsMore.setVisibility(View.GONE);
            holder.mDetailsOne.setVisibility(View.VISIBLE);
            // Doubled slashes in the stored path are collapsed before it is appended to the image
            // server base, e.g. a//b.jpg becomes a/b.jpg.
            String img_url = "http://images.shop.example/MicroMallFileServer/" +list.get(position).getOrderDetail().get(0).getSmallPicUrl().replace("//","/");
            com.quavitia.frame.dept.network.ImageLoaderUtil.getInstance().setImage(context, img_url, holder.mGoodsImage);
            holder.mGoodsName.setText(list.get(position).getOrderDetail().get(0).getProductName());
        }else if(list.get(position).getOrderDetail().size()>1){
            holder.mDetailsOne.setVisibility(View.GONE);
            holder.mDetailsMore.setVisibility(View.VISIBLE);
            String img_url = "http://images.shop.example/MicroMallFileServer/" +list.get(position).getOrderDetail().get(0).getSmallPicUrl().replace("//","/");
            // Only the first two products get thumbnails while the count shows the total, e.g. an
            // order with 5 detail lines shows two images and the text 5.
            com.quavitia.frame.dept.network.ImageLoaderUtil.getInstance().setImage(context, img_url, holder.mMoreGoodsImage);
            String img_url2 = "http://images.shop.example/MicroMallFileServer/" +list.get(position).getOrderDetail().get(1).getSmallPicUrl().replace("//","/");
            com.quavitia.frame.dept.network.ImageLoaderUtil.getInstance().setImage(context, img_url2, holder.mMoreGoodsImage2);
            holder.mNumberOfProudcts.setText(String.valueOf(list.get(position).getOrderDetail().size()));
        }
        // 滑到最后一项时加载下一页
        if (list.size() >= fragment.mPageSize && position >= (list.size() - 1) && !fragment.pullToRefreshListView.isPullRefreshing() && !fragment.isLoadMoreIng && onLoadMoreListener != null) {
            // The flag is set before the call so that redrawing the last row while the page loads
            // does not request it again; nothing in this adapter clears it.
            fragment.isLoadMoreIng = true;
            onLoadMoreListener.onLoadMore();
        }

        return convertView;
    }

    /**
     * 设置选中位置
     */
    public void setSelect(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    public void setSelectTextOnClickListener(SelectItemClick selectItemClick) {
        mSelectItemClick = selectItemClick;
    }


    /**
     * Non-static inner holder whose annotated fields ButterKnife fills from the row view, so those
     * fields cannot be private.
     */
    class ViewHolder {
        @Bind(R.id.coupon_id)
        ImageView mCouponId;
        @Bind(R.id.coupon_num_label)
        TextView mCouponNumLabel;
        @Bind(R.id.fl_coupon_id)
        FrameLayout mFlCouponId;
        @Bind(R.id.order_number)
        TextView mOrderNumber;
        @Bind(R.id.receiving_phone_number)
        TextView mReceivingPhoneNumber;
        @Bind(R.id.layout_stamp)
        LinearLayout mLayoutStamp;
        @Bind(R.id.goods_image)
        ImageView mGoodsImage;
        @Bind(R.id.goods_name)
        TextView mGoodsName;
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.details_one)
        LinearLayout mDetailsOne;
        @Bind(R.id.more_goods_image)
        ImageView mMoreGoodsImage;
        @Bind(R.id.more_goods_image2)
        ImageView mMoreGoodsImage2;
        @Bind(R.id.details_more)
        LinearLayout mDetailsMore;
        @Bind(R.id.number_of_products)
        TextView mNumberOfProudcts;

        /**
         * Binding happens once per inflated row; recycled rows reuse the already-bound fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
