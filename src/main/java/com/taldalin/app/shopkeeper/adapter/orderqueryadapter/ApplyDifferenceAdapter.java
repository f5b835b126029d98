/*
 * Shows difference-request products in a RecyclerView. Each row displays name, code, wholesale
 * price, amount, remark and unit from a shared item list, plus a number field whose edits are
 * stored back into the item with a new amount: price times number, rounded to two decimals. Remark
 * and delete taps go out through SelectRemarkListen with the row position. Each bind replaces the
 * holder's text watcher, and isNum marks the programmatic setText so the watcher skips the
 * recompute then.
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

import com.taldalin.app.shopkeeper.bean.SearchDifferenceProductBean;
import com.sylanix.takeout.merchant.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ApplyDifferenceAdapter extends RecyclerView.Adapter<ApplyDifferenceAdapter.ViewHolder> {
    private Context context;
    /**
     * Items are read and changed in place, so entered numbers and amounts show up in the list the
     * caller passed in.
     */
    private List<SearchDifferenceProductBean.DataBean.ResultBean> list;
    /**
     * True only while onBindViewHolder writes the stored number into a field; it is shared by all
     * rows.
     */
    private boolean isNum;
    private SelectRemarkListen listen;


    public ApplyDifferenceAdapter(Context context, List<SearchDifferenceProductBean.DataBean.ResultBean> list, SelectRemarkListen listen) {
        this.context = context;
        this.list = list;
        this.listen = listen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_apply_difference, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null name, code or price shows only the label, while a price that is not numeric after
        // trimming makes Double.valueOf throw here.
        if (list.get(position).get_NAME() != null) {
            holder.mTvProductName.setText("商品名称:" + list.get(position).get_NAME().trim());
        } else {
            holder.mTvProductName.setText("商品名称:");
        }
        if (list.get(position).get_CODE() != null) {
            holder.mTvProductCode.setText("商品代码:" + list.get(position).get_CODE().trim());
        } else {
            holder.mTvProductCode.setText("商品代码:");
        }
        if (list.get(position).get_WHSPRC() != null) {
            holder.mTvPrice.setText("批发价:" + getDoubleString(Double.valueOf(list.get(position).get_WHSPRC().trim())));
        } else {
            holder.mTvPrice.setText("批发价:");
        }
        holder.mTvSumPrice.setText("金额:" + getDoubleString(list.get(position).getSumPrice()));
        holder.mTvRemark.setText(list.get(position).getRemark());
        holder.mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.SelectRemark(position);
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.Delete(position);
            }
        });
        holder.mTvReceiptQty.setText("配货单位:" + list.get(position).get_ALCQTY());
        // The setText below fires the watcher left from this holder's previous bind, which is
        // removed only afterwards; isNum being true keeps that watcher from storing the number as
        // an edit.
        isNum = true;
        holder.mEtNumber.setText(list.get(position).getNumber() + "");
        isNum = false;
        // The watcher reads this tag when the text changes, so it updates the item currently bound
        // rather than the position captured earlier.
        holder.mEtNumber.setTag(position);
        if (holder.mWatcher != null) {
            holder.mEtNumber.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                try {
                    int tag = (int) holder.mEtNumber.getTag();
                    // Clearing the field zeroes the stored number and amount. Otherwise, price
                    // "12.50" with text "3" stores 3 and an amount of 37.5, and the label shows
                    // 37.5 unformatted. Text that Integer.valueOf rejects, such as a number past
                    // int range, is caught and printed before anything is stored.
                    if (s.length() == 0) {
                        holder.mTvSumPrice.setText("总额:" + "0.00");
                        list.get(tag).setNumber(0);
                        list.get(tag).setSumPrice(0.0);
                    } else if(!isNum){
                        list.get(tag).setNumber(Integer.valueOf(holder.mEtNumber.getText().toString()));
                        holder.mTvSumPrice.setText("总额:" + calculatieMultBigDecimal(Double.valueOf(list.get(tag).get_WHSPRC().trim()), Integer.valueOf(s)));
                        list.get(tag).setSumPrice(calculatieMultBigDecimal(Double.valueOf(list.get(tag).get_WHSPRC().trim()), Integer.valueOf(s)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.mEtNumber.addTextChangedListener(holder.mWatcher);

    }

    /**
     * Multiplies price by quantity in BigDecimal and rounds half up to two places: 12.5 × 3 gives
     * 37.5, and 0.335 × 1 gives 0.335 and then 0.34. The quantity passes through its decimal
     * string, so 3 becomes "3.0".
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
        // The pattern keeps at least one integer digit and exactly two decimals, so 37.5 prints as
        // 37.50 and 0 as 0.00.
        DecimalFormat df = new DecimalFormat("######0.00");//保留两位小数
        return df.format(number);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the row position for remark and delete taps; the adapter itself changes nothing in
     * the list for either.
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
         * Holds the watcher currently attached to mEtNumber, so the next bind can remove it.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
