/*
 * Lists the items of one order for count entry, one row per PandianContent result, with an
 * EditText whose user edits are written back into that row's bean. Each bind fills the text views,
 * sets the input type from the ISDISP value, loads the bean's current value, and then swaps in a
 * new TextWatcher that writes to the bean at the position stored in the field's tag. The
 * adapter-wide isChange flag stops the watcher from treating the adapter's own setText as user
 * input. The holder's previous watcher is removed before the new one is added, so each EditText
 * carries at most one watcher from this adapter.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.PandianContent;
import com.taldalin.app.shopkeeper.filter.LimitInputFilter;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class PandianContentAdapter extends RecyclerView.Adapter<PandianContentAdapter.ViewHolder> {
    private Context context;
    private List<PandianContent.ResultBean> data;
    private ViewHolder holder;
    /**
     * One flag shared by all rows: true only while onBindViewHolder sets an EditText's text, false
     * otherwise.
     */
    private boolean isChange = true;

    public PandianContentAdapter(Context context, List<PandianContent.ResultBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pandian_content, parent, false);
        holder = new ViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PandianContent.ResultBean resultBean = data.get(position);
        holder.mTvProductCode.setText("商品代码：" + resultBean.getProductCode());
        // The name is always trimmed; a null SPEC shows the name alone, otherwise the trimmed SPEC
        // follows in parentheses.
        if (resultBean.getSPEC() == null) {
            holder.mTvProductName.setText(resultBean.getName().trim());
        } else {
            holder.mTvProductName.setText(resultBean.getName().trim() + "(" + resultBean.getSPEC().trim() + ")");
        }
        holder.mTvPrice.setText("批发价：" + resultBean.getWHSPRC());
        holder.mTvTiaoma.setText(resultBean.getCode2());

        isChange = true;//程序设置文本期间不更新数据

        // Exactly "1" allows decimals; null or any other value allows only integers.
        if (TextUtils.equals(resultBean.getISDISP(), "1")) {//是否是散装

            holder.mEtNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//可输入小数
        } else {
            holder.mEtNum.setInputType(InputType.TYPE_CLASS_NUMBER);//只能输入整数
        }
        // The recycled holder's old watcher is still attached here and its tag still holds the old
        // position, so the true flag is what keeps this setText from writing this row's value into
        // the previous row's bean.
        holder.mEtNum.setText(resultBean.getInv());
        isChange = false;


        // Replaces any filters set earlier, leaving LimitInputFilter as the only one.
        holder.mEtNum.setFilters(new InputFilter[]{new LimitInputFilter()});
        // The watcher reads this tag on each change, so edits go to the position the holder
        // currently shows, not the one it was created for.
        holder.mEtNum.setTag(position);
        holder.mEtNum.removeTextChangedListener(holder.mWatcher);
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int tag = (int) holder.mEtNum.getTag();

                if (!isChange) {//只处理用户输入的修改
                    // Clearing the field stores "" with isPandian 0; any other text is stored as
                    // typed with isPandian 1. For example, typing "3" gives inv "3" and isPandian
                    // 1, and deleting it gives "" and 0.
                    if (s.length() == 0) {
                        data.get(tag).setInv("");
                        data.get(tag).setIsPandian(0);

                    } else {
                        try {
                            data.get(tag).setInv(s.toString());
                            data.get(tag).setIsPandian(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        holder.mEtNum.addTextChangedListener(holder.mWatcher);

        // Only a bean marked as requested takes focus, and it takes focus each time its row is
        // bound.
        if (resultBean.isRequest()) {
            holder.mEtNum.requestFocus();
        }
    }

    public void scroll(int position) {


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Also keeps the watcher now attached to mEtNum, so the next bind of this holder can detach
     * it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_tiaoma)
        TextView mTvTiaoma;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.et_num)
        EditText mEtNum;
        TextWatcher mWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }
}
