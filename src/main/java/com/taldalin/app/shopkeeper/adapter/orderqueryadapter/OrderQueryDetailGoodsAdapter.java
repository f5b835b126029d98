/*
 * Lists the products of a queried order, one row per entry, showing quantity, the getZZX value,
 * product code, barcode and product name in five text views. Callers supply rows through setData.
 * onCreateViewHolder inflates a row with the cached inflater, and onBindViewHolder fills it from
 * the entry at that position, showing a missing value as empty text.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.OrderQueryProductDetailBean;
import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：查询订单详情商品页面
 */
public class OrderQueryDetailGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater = null;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<OrderQueryProductDetailBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    private Context mContext;

    public OrderQueryDetailGoodsAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    //重新给adapter设置数据
    public void setData(List<OrderQueryProductDetailBean.DataBean.ResultBean.RowsBean> list) {
        // Stores the given reference as is, with no copy and no refresh call.
        mList = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.item_orderquerydetailgoods, parent, false);
        ViewHolder goodsviewholder = new ViewHolder(view);
        return goodsviewholder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        OrderQueryProductDetailBean.DataBean.ResultBean.RowsBean bean = mList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type,
        // whatever the viewType.
        ViewHolder viewHolderProduct = (ViewHolder) holder;
        // Every field is set on each bind, empty when null, so a recycled row never keeps text
        // from an earlier entry.
        if(bean.getFrcnum()!=null){
            viewHolderProduct.mItemOrderquerydetailnum.setText(bean.getFrcnum());
        }else {
            viewHolderProduct.mItemOrderquerydetailnum.setText("");
        }
        if(bean.getZZX()!=null){
            viewHolderProduct.mItemOrderquerydetailzhou.setText(bean.getZZX());
        }else {
            viewHolderProduct.mItemOrderquerydetailzhou.setText("");
        }
        if(bean.getProductcode()!=null){
            viewHolderProduct.mItemOrderquerydetailgoodscode.setText(bean.getProductcode());
        }else {
            viewHolderProduct.mItemOrderquerydetailgoodscode.setText("");
        }
        if(bean.getBarcode()!=null){
            viewHolderProduct.mItemOrderquerydetailintergoodscode.setText(bean.getBarcode());
        }else{
            viewHolderProduct.mItemOrderquerydetailintergoodscode.setText("");
        }
        if(bean.getProductname()!=null){
            viewHolderProduct.mItemOrderquerydetailgoodsname.setText(bean.getProductname());
        }else {
            viewHolderProduct.mItemOrderquerydetailgoodsname.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list last passed to setData, directly on each call.
        return mList.size();
    }

    /**
     * Holds the five text views, of which the name view is a FocusTextView. ButterKnife.bind fills
     * all of them from the row view when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_orderquerydetailnum)
            TextView mItemOrderquerydetailnum;
            @Bind(R.id.item_orderquerydetailzhou)
            TextView mItemOrderquerydetailzhou;
            @Bind(R.id.item_orderquerydetailgoodscode)
            TextView mItemOrderquerydetailgoodscode;
            @Bind(R.id.item_orderquerydetailintergoodscode)
            TextView mItemOrderquerydetailintergoodscode;
            @Bind(R.id.item_orderquerydetailgoodsname)
            FocusTextView mItemOrderquerydetailgoodsname;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
