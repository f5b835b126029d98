/*
 * Feeds a RecyclerView of receipt detail lines for DianHuoDetailActivity, each bound to a
 * DianHuoDetailHolder. setData replaces the lines and the confirmed flag together, and the flag
 * hides every line's checkbox once the receipt is confirmed. Checkbox changes are written back
 * into the line beans through setChecked. Taps on a whole item go to the listener set with
 * setOnItemClickListener, along with the item's position taken from its tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taldalin.app.shopkeeper.activity.DianHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetDetailBean;
import com.taldalin.app.shopkeeper.helper.DianHuoDetailHolder;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DianHuoDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<ReceiptGoodsGetDetailBean.DataBean.DetailBean> mData;
    private boolean mIsConfirmDetail;
    private final DianHuoDetailActivity mActivity;

    public DianHuoDetailAdapter(DianHuoDetailActivity activity) {
        mActivity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_dian_huo_detail, parent,
                false);
        DianHuoDetailHolder viewHolder = new DianHuoDetailHolder(inflate);
        // One adapter instance listens on every item view. onClick reads the position from the tag
        // that onBindViewHolder sets.
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final DianHuoDetailHolder holder = (DianHuoDetailHolder) holder1;
        final ReceiptGoodsGetDetailBean.DataBean.DetailBean detailBean = mData.get(position);
        String barcode = detailBean.getBarcode();
        // A line whose barcode is null or empty shows its product code in the barcode field
        // instead.
        if (barcode == null || barcode.isEmpty()) {
            barcode = detailBean.getProductcode();
        }
        holder.mOdd.setText("国际条码: " + barcode);
        holder.mProduceCode.setText("商品代码: " + (detailBean.getProductcode() == null ? "" : detailBean
                .getProductcode
                        ()));
        // The name and the quantity text are trimmed and joined with no separator, and a null part
        // adds nothing.
        holder.mName.setText("商品名称及规格: " + (detailBean.getProductname() == null ? "" : detailBean
                .getProductname().trim()) + (detailBean.getFqtystr() == null ? "" : detailBean
                .getFqtystr().trim()));
        holder.mDanWei.setText("配货单位: " + detailBean.getAlcqty());
        holder.mNumber.setText("数量: " + detailBean.getFqty());
        holder.mShishou.setText(String.valueOf(detailBean.getFrealqty()));
        holder.itemView.setTag(position);
        if(mIsConfirmDetail) {// 已确认
            holder.mCb.setVisibility(View.GONE);
        } else {
            holder.mCb.setVisibility(View.VISIBLE);
        }

        //图片改变的时候不会监听
        if(detailBean.getIsChecked()==1){
            // ischange is raised around setChecked. The listener still attached from an earlier
            // bind of this recycled holder then ignores the change and does not overwrite the
            // checked state of the line its old tag points to.
            ischange=true;
            holder.mCb.setChecked(true);
            ischange=false;
        }else {
            ischange=true;
            holder.mCb.setChecked(false);
            ischange=false;
        }

        // The tag is read when the change happens, so the listener updates the line this holder
        // currently shows.
        holder.mCb.setTag(position);
        holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int flag = (int) holder.mCb.getTag();//记录是哪个mCb
                if(ischange)return;
                if(isChecked) {
                    mData.get(flag).setChecked(1);
                } else {
                    mData.get(flag).setChecked(0);
                }
            }
        });

    }
    /**
     * True only while onBindViewHolder sets the checkbox itself, which tells the change listener
     * not to write to the bean.
     */
    private boolean ischange;
    @Override
    public int getItemCount() {
        return mData!=null ? mData.size() : 0;
    }

    /**
     * Both values come in one call because each bind reads mIsConfirmDetail alongside the list.
     */
    public void setData(List<ReceiptGoodsGetDetailBean.DataBean.DetailBean> data, boolean
            isConfirmDetail) {
        mData = data;
        mIsConfirmDetail = isConfirmDetail;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // With no registered listener, item taps do nothing.
        if(mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer)v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    // 单击事件的接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);
    }

}
