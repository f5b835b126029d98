/*
 * Lists the products of a difference record in a RecyclerView, showing name, code, price,
 * difference amount, remark and unit. Each row has an editable difference quantity whose changes
 * are written back to the list item along with a recomputed amount. The stat value fixes the row
 * mode: 2 makes rows read-only with the delete control hidden, and only 0 forwards remark taps.
 * Delete and remark taps reach SelectRemarkListen with a position. Each bind swaps the holder's
 * text watcher, and isNum stops that watcher from recomputing during the programmatic setText.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceDetailBean;
import com.sylanix.takeout.merchant.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ChangeDifferenceAdapter extends RecyclerView.Adapter<ChangeDifferenceAdapter.ViewHolder> {
    private Context context;
    private List<OrderQueryDifferenceDetailBean.ResultBean> list;
    private SelectRemarkListen listen;
    private boolean isNum;
    /**
     * Mode set by the caller, and only 0 and 2 are tested. Any other value behaves like 0, except
     * that remark taps are ignored.
     */
    private int stat;


    public ChangeDifferenceAdapter(Context context, List<OrderQueryDifferenceDetailBean.ResultBean> list, SelectRemarkListen listen, int stat) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.stat = stat;
    }

    /**
     * Leaves listen null, so no receiver is set for remark or delete taps.
     */
    public ChangeDifferenceAdapter(Context context, List<OrderQueryDifferenceDetailBean.ResultBean> list, int stat) {
        this.context = context;
        this.list = list;

        this.stat = stat;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_apply_difference, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list.get(position).getProductName() != null) {
            holder.mTvProductName.setText("商品名称:" + list.get(position).getProductName().trim());
        } else {
            holder.mTvProductName.setText("商品名称:");
        }
        // Enabled state and delete visibility are set in both branches because a recycled holder
        // keeps whatever the last row set.
        if (stat == 2) {
            holder.mEtNumber.setEnabled(false);
            holder.mTvDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.mEtNumber.setEnabled(true);
            holder.mTvDelete.setVisibility(View.VISIBLE);
        }
        if (list.get(position).getProductCode() != null) {
            holder.mTvProductCode.setText("商品代码:" + list.get(position).getProductCode());
        } else {
            holder.mTvProductCode.setText("商品代码:");
        }
        holder.mTvPrice.setText("批发价:" + getDoubleString(Double.valueOf(list.get(position).getPrice())));
        holder.mTvSumPrice.setText("金额:" + getDoubleString(list.get(position).getDifferencesMoney()));
        holder.mTvRemark.setText(list.get(position).getRemark());
        holder.mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In stat 2 the delete control is invisible, while the remark text stays clickable
                // but does nothing unless stat is 0.
                if (stat == 0) {
                    listen.SelectRemark(position);
                }
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.Delete(position);
            }
        });
        holder.mTvReceiptQty.setText("配货单位:" + list.get(position).getUnit());
        // Setting the stored quantity fires the watcher left from the previous bind; isNum being
        // true makes it skip the recompute branch.
        isNum = true;
        holder.mEtNumber.setText(list.get(position).getDifferencesNum() + "");
        isNum = false;
        // The position is stored as a tag so the watcher reads the row's current index when the
        // text changes.
        holder.mEtNumber.setTag(position);
        if (holder.mWatcher != null) {
            holder.mEtNumber.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                try {
                    int tag = (int) holder.mEtNumber.getTag();
                    // Empty text zeroes the quantity and money. Otherwise, text "4" with price 2.5
                    // stores 4 and money 10.0, and the label shows 10.0 unformatted. Text that
                    // Integer.valueOf rejects, such as a value past int range, is caught and
                    // printed with nothing stored.
                    if (s.length() == 0) {
                        holder.mTvSumPrice.setText("总额:" + "0.00");
                        list.get(tag).setDifferencesNum(0);
                        list.get(tag).setDifferencesMoney(0.0);
                    } else if (!isNum) {
                        list.get(tag).setDifferencesNum(Integer.valueOf(holder.mEtNumber.getText().toString()));
                        holder.mTvSumPrice.setText("总额:" + calculatieMultBigDecimal(Double.valueOf(list.get(tag).getPrice()), Integer.valueOf(s)));
                        list.get(tag).setDifferencesMoney(calculatieMultBigDecimal(list.get(tag).getPrice(), Integer.valueOf(s)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.mEtNumber.addTextChangedListener(holder.mWatcher);

    }

    /**
     * Multiplies price by quantity via BigDecimal and rounds half up to two decimals: 2.5 × 4
     * gives 10.0. 1.005 × 1 gives 1.01, because BigDecimal.valueOf reads the double's decimal form
     * 1.005 rather than its binary value.
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        String goodsValue2String = String.valueOf(goodsValue);         //使用String.valueOf(doouble d)

        BigDecimal goodsPriceDecimal = BigDecimal.valueOf(goodsPrice);       //转BigDecimal
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);//转BigDecimal

        goodsPrice = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();

        double itemMultSumPirce = BigDecimal.valueOf(goodsPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();          //保留两位小数
        return itemMultSumPirce;
    }

    /**
     * 获得金额的字符串显示
     */
    public static String getDoubleString(double number) {
        // The pattern keeps one integer digit at minimum and two decimals, so 0 shows as 0.00.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(number);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for remark and delete taps, given the row position fixed at bind time.
     */
    public interface SelectRemarkListen {
        void SelectRemark(int position);

        void Delete(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_ReceiptQty)
        TextView mTvReceiptQty;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_sumPrice)
        TextView mTvSumPrice;
        @Bind(R.id.et_number)
        EditText mEtNumber;
        @Bind(R.id.tv)
        TextView mTv;
        @Bind(R.id.tv_remark)
        TextView mTvRemark;
        @Bind(R.id.tv_delete)
        TextView mTvDelete;
        /**
         * Last watcher added to mEtNumber; it is removed on the next bind so only one watcher
         * edits the list per field.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
