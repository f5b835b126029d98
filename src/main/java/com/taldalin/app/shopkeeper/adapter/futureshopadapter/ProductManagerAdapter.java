/*
 * Draws each rack row as a horizontal strip of shelf-goods cells built at bind time, and opens
 * ProductManagerDetailActivity when a cell is tapped. setData supplies the rows and the rack id,
 * and setWidth supplies the strip width that the cells share equally; both need to be set before
 * rows are bound. Each cell shows colour tags, then the picture and count of the shelf's default
 * goods. If the default goods are not among the location goods, the cell shows a blank image
 * instead.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.activity.futureshop.ProductManagerDetailActivity;
import com.taldalin.app.shopkeeper.bean.RackProductBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class ProductManagerAdapter extends RecyclerView.Adapter<ProductManagerAdapter.ViewHolder> {
    private Context context;
    private List<RackProductBean.DataBean> list = new ArrayList<>();
    /**
     * Total width to split among a row's cells; it stays 0 until setWidth is called, which would
     * give every cell zero width.
     */
    private int width;
    private String rackId;
    /**
     * Scratch flag, reset for each cell during binding, that records whether the default goods
     * were found.
     */
    private boolean isexist = false;
    private int flag = 0;

    public ProductManagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_future_product_big, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setData(List<RackProductBean.DataBean> list, String RackId) {
        this.list = list;
        this.rackId = RackId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        // A recycled holder still holds the previous row's cells, so they are removed before new
        // ones are added.
        holder.mLl.removeAllViews();
        final int position = p;
        RackProductBean.DataBean dataBean = list.get(position);
        final int shelfNo = dataBean.getShelfNo();
        final List<RackProductBean.DataBean.ShelfGoodsListBean> shelfGoodsList = dataBean.getShelfGoodsList();
        // An empty goods list leaves the row empty and skips the width division below. Each cell's
        // width is width divided by the number of goods using integer division, so width 1000 and
        // 3 goods gives 333 pixels each.
        for (RackProductBean.DataBean.ShelfGoodsListBean shelfGoodsListBean : shelfGoodsList) {
            //新生成一个商品条目
            LinearLayout view1 = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_future_product, null);
            //设置每个商品条目尺寸，宽度需要计算，高度根据dimens.xml文件设置
            view1.setLayoutParams(new LinearLayout.LayoutParams(width / shelfGoodsList.size(), (int) context.getResources().getDimension(R.dimen.x150dp)));
            final LinearLayout ll = (LinearLayout) view1.findViewById(R.id.ll);
            ImageView iv = (ImageView) view1.findViewById(R.id.iv);
            TextView tv = (TextView) view1.findViewById(R.id.tv);
            TextView tv_juhuang = (TextView) view1.findViewById(R.id.tv_juhuang);
            TextView tv_red = (TextView) view1.findViewById(R.id.tv_red);
            TextView tv_green = (TextView) view1.findViewById(R.id.tv_green);
            TextView tv_blue = (TextView) view1.findViewById(R.id.tv_blue);
            TextView tv_zi = (TextView) view1.findViewById(R.id.tv_zi);
            //设置layout与对象商品条目绑定，以便跳转后使用
            ll.setTag(shelfGoodsListBean);
            //拿到商品条目的储位商品列表和默认商品
            final List<RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean> locationGoodsList = shelfGoodsListBean.getLocationGoodsList();
            final RackProductBean.DataBean.ShelfGoodsListBean.DefaultGoodsBean defaultGoods = shelfGoodsListBean.getDefaultGoods();
            //拿到商品条目的颜色集合
            List<Integer> colors = shelfGoodsListBean.getColors();
            // Codes 1 to 5 each reveal one of five tag views, and any other code shows nothing.
            // Tags are never hidden here, which works because each cell is freshly inflated.
            for (Integer color : colors) {
                if (color == 1) {
                    tv_juhuang.setVisibility(View.VISIBLE);
                } else if (color == 2) {
                    tv_red.setVisibility(View.VISIBLE);
                } else if (color == 3) {
                    tv_green.setVisibility(View.VISIBLE);
                } else if (color == 4) {
                    tv_blue.setVisibility(View.VISIBLE);
                } else if (color == 5) {
                    tv_zi.setVisibility(View.VISIBLE);
                }
            }
            isexist = false;
            //用默认商品的图片和数量填充商品条目
            for (RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean goodsListBean : locationGoodsList) {
                // Without default goods every location entry is skipped, so the cell falls through
                // to the blank image.
                if (defaultGoods == null)
                    continue;
                // If several location entries share the default goods id, the last one's picture
                // and count win.
                if (goodsListBean.getGoodsId().equals(defaultGoods.getGoodsId())) {
                    Glide.with(context).load(goodsListBean.getPicUrl()).dontAnimate().into(iv);
                    tv.setText("X" + goodsListBean.getGoodsNum());
                    isexist = true;
                }
            }
            if (!isexist) {
                // Clearing the text leaves no count next to the blank picture.
                Glide.with(context).load(R.drawable.kongbai).into(iv);
                tv.setText(null);
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods bean is read back from the tag, stamped with this row's shelf
                    // number, and sent along with the rack id. Because the tag holds the same
                    // object as the list, setShelfNo also changes the bean in the list.
                    RackProductBean.DataBean.ShelfGoodsListBean product = (RackProductBean.DataBean.ShelfGoodsListBean) ll.getTag();
                    Intent intent = new Intent(context, ProductManagerDetailActivity.class);
                    product.setShelfNo(shelfNo);
                    intent.putExtra("product", product);
                    intent.putExtra("RackId", rackId);
                    context.startActivity(intent);
                }
            });
            int measuredWidth = holder.mLl.getMeasuredWidth();
            Log.d("1111", "onBindViewHolder: " + measuredWidth);
            holder.mLl.addView(view1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called before rows are bound; cells already drawn keep their old width.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll)
        LinearLayout mLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
