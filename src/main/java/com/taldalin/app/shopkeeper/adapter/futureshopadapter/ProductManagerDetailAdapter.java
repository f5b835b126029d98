/*
 * Shows a list of goods entries in a RecyclerView, each row with a Glide-loaded picture, the goods
 * name and a quantity. The hosting ProductManagerDetailActivity supplies the list and a
 * ProductManagerListener. Taps on a row's quantity field, confirm button and down button are
 * passed back to that listener by position, and the adapter changes no data itself. setData
 * replaces the list and the confirm-visibility flag together and redraws every row.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.support.v7.widget.RecyclerView;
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

import java.util.List;

public class ProductManagerDetailAdapter extends RecyclerView.Adapter<ProductManagerDetailAdapter.ViewHolder> {

    private List<RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean> list;

    private ProductManagerDetailActivity activity;

    private ProductManagerListener listener;

    /**
     * Decides whether each row's confirm button is visible. Only setData changes it, and setData
     * always notifies the adapter, so rows redraw whenever the flag changes.
     */
    private boolean isShow = false;

    public ProductManagerDetailAdapter(ProductManagerDetailActivity activity, List<RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean> list, ProductManagerListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_product_manager_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // dontAnimate turns off Glide's transition, so a recycled row shows its new picture
        // without an animation from the previous one.
        Glide.with(activity).load(list.get(position).getPicUrl()).dontAnimate().into(holder.mIv2);
        holder.mTvProductName2.setText(list.get(position).getGoodsName());
        holder.mEtNum.setText(list.get(position).getGoodsNum());

        if (isShow) {
            holder.mBtnConfirm.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so rows are laid
            // out the same way whether confirm is shown or not.
            holder.mBtnConfirm.setVisibility(View.INVISIBLE);
        }

        // Listeners are set again on every bind because holders are recycled. Each click reports
        // the position this row had when it was last bound.
        holder.mEtNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.inputNum(position);
            }
        });

        holder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.confirm(position);
            }
        });
        holder.mBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.productDown(position);
            }
        });
    }

    /**
     * Stores the given list reference as is and then calls notifyDataSetChanged, so every visible
     * row rebinds, including its confirm visibility. A null list shows no rows, because
     * getItemCount counts null as zero.
     */
    public void setData(List<RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean> list, boolean isShow) {
        this.list = list;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row callbacks, each given the adapter position the row was bound at. inputNum fires on a tap
     * of the quantity field, confirm on the confirm button, and productDown on the down button.
     */
    public interface ProductManagerListener {
        void inputNum(int position);

        void confirm(int position);

        void productDown(int position);
    }

    /**
     * ButterKnife fills the annotated fields from the inflated view in the constructor, so they
     * can be used as soon as the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_2)
        ImageView mIv2;
        @Bind(R.id.tv_name2)
        TextView mTvName2;
        @Bind(R.id.tv_productName2)
        TextView mTvProductName2;
        @Bind(R.id.tv_num_or_price)
        TextView mTvNumOrPrice;
        @Bind(R.id.et_num)
        TextView mEtNum;
        @Bind(R.id.btn_confirm)
        TextView mBtnConfirm;
        @Bind(R.id.ll_product)
        LinearLayout mLlProduct;
        @Bind(R.id.btn_down)
        TextView mBtnDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
