/*
 * Lists goods from a string-keyed map and lets the user tick goods and type a quantity, writing
 * the choices straight back into the map's beans. setMap copies the key set into an array once,
 * and each row position is resolved through that array to a key and then a bean. Binding fills the
 * row while a shared flag is off, so the programmatic setText and setChecked calls do not trigger
 * the listeners. Once the flag is back on, the checkbox sets the bean's select state, and the
 * quantity field recomputes the amount as quantity times promotion price.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.bean.GetDefaultExchangeGoodsListBean;
import com.sylanix.takeout.merchant.R;

import java.util.Map;

public class TakeoutOrderDetailChangeGoodsAdapter extends RecyclerView.Adapter<TakeoutOrderDetailChangeGoodsAdapter.ViewHolder> {
    private Context context;
    private Map<String, GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean> mGoodsListBeanMap;
    private Object[] mKeys;
    /**
     * Shared by all rows: it is off only while onBindViewHolder writes values into views, and on
     * otherwise.
     */
    private boolean listenersEnabled;

    public TakeoutOrderDetailChangeGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takeout_order_detail_change_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Relies on setMap having run; before that the map is null, getItemCount returns 0 and no
        // row is bound.
        final GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean = mGoodsListBeanMap.get(mKeys[position].toString());
        Glide.with(context).load(goodsListBean.getStoreMidPic()).into(holder.mImageView);
        holder.mTvGoodsName.setText(goodsListBean.getName());
        holder.mTvGoodsCode.setText(goodsListBean.getCode());
        holder.mTvSpec.setText(goodsListBean.getSpec() + " " + goodsListBean.getUnit());
        double promotionPrice = goodsListBean.getPromotionPrice();
        double storePrice = goodsListBean.getStorePrice();
        // Equal prices hide the store price. Otherwise it is shown struck through beside the
        // promotion price.
        if (promotionPrice == storePrice) {
            holder.mTvStorePrice.setVisibility(View.GONE);
        } else {
            holder.mTvStorePrice.setVisibility(View.VISIBLE);
            holder.mTvStorePrice.setText("￥" + storePrice);
            holder.mTvStorePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.mTvPromotionPrice.setText("￥" + promotionPrice);
        // Turned off so the setText and setChecked calls below do not feed values back into the
        // bean through the listeners.
        listenersEnabled = false;
        // A quantity of 0 shows as an empty field rather than "0".
        holder.mTvNumber.setText(String.valueOf(goodsListBean.getNumber() == 0 ? "" : goodsListBean.getNumber()));
        holder.mTvAmount.setText("￥" + (goodsListBean.getAmount() == null ? "0.00" : goodsListBean.getAmount()));
        holder.mCheckBox.setChecked(goodsListBean.isSelect());
        listenersEnabled = true;

        // Replaces any earlier listener on this checkbox, and looks up the bean by
        // getAdapterPosition so a click updates the row's current item, not the one bound first.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listenersEnabled) {
                    GetDefaultExchangeGoodsListBean.ResultBean. GoodsListBean listBean = mGoodsListBeanMap.get(mKeys[holder.getAdapterPosition()].toString());
                    listBean.setSelect(isChecked);
                }
            }
        });

        // An EditText keeps every watcher added to it, so the old one is removed first; otherwise
        // a recycled row would run one watcher per past bind.
        if (holder.mNumberWatcher != null) {
            holder.mTvNumber.removeTextChangedListener(holder.mNumberWatcher);
        }
        holder.mNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listenersEnabled) {
                    GetDefaultExchangeGoodsListBean.ResultBean. GoodsListBean listBean = mGoodsListBeanMap.get(mKeys[holder.getAdapterPosition()].toString());

                    // For "3" with promotion price 2.5 the amount becomes "￥7.5", number 3 and
                    // amount "7.5". Empty or non-numeric text fails in parseDouble, and "2.5"
                    // passes parseDouble but fails in Integer.parseInt. In every failing case the
                    // row and the bean are reset to 0 and "0.00".
                    try {
                        String numStr = s.toString().trim();
                        double numDouble = Double.parseDouble(numStr);
                        double mul = TlsArith.mul(numDouble, listBean.getPromotionPrice());
                        holder.mTvAmount.setText("￥" + mul);
                        listBean.setNumber(Integer.parseInt(numStr));
                        listBean.setAmount(String.valueOf(mul));
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.mTvAmount.setText("￥0.00");
                        listBean.setNumber(0);
                        listBean.setAmount("0.00");
                    }
                }
            }
        };
        holder.mTvNumber.addTextChangedListener(holder.mNumberWatcher);
    }

    @Override
    public int getItemCount() {
        return mGoodsListBeanMap != null ? mGoodsListBeanMap.size() : 0;
    }

    public void setMap(Map<String, GetDefaultExchangeGoodsListBean.ResultBean. GoodsListBean> goodsListBeanMap) {
        // The keys are copied before the map is stored, so row order follows the map's key
        // iteration at this moment. Keys added later are not shown until setMap runs again.
        mKeys = goodsListBeanMap.keySet().toArray();
        mGoodsListBeanMap = goodsListBeanMap;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no adapter reference; the listeners reach adapter state through the
     * closures created in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_GoodsName)
        TextView mTvGoodsName;
        @Bind(R.id.tv_GoodsCode)
        TextView mTvGoodsCode;
        @Bind(R.id.tv_Spec)
        TextView mTvSpec;
        @Bind(R.id.tv_PromotionPrice)
        TextView mTvPromotionPrice;
        @Bind(R.id.tv_StorePrice)
        TextView mTvStorePrice;
        @Bind(R.id.tv_number)
        EditText mTvNumber;
        @Bind(R.id.tv_Amount)
        TextView mTvAmount;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        /**
         * The watcher currently attached to mTvNumber, kept so the next bind can remove it.
         */
        TextWatcher mNumberWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
