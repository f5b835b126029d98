/*
 * Lists label application records, one row per entry given through setData, each with a running
 * number, barcode, name, product code and a time stamp. Tapping a row's delete icon does not
 * change the list. Instead it posts that record's ID string on the default EventBus, and
 * subscribers to String events decide what happens.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.LabelApplyDetailBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 标签申请列表适配器
 */

public class LabelApplicationAdapter extends BaseAdapter {
    private Context mContext;
    private List<LabelApplyDetailBean.EchoresultBean> mList;

    /**
     * The list starts out null, so the adapter shows no rows until setData is called.
     */
    public LabelApplicationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // getView is only asked for positions below getCount, which is zero while mList is null,
        // so this lookup stays in range.
        final LabelApplyDetailBean.EchoresultBean bean = mList.get(i);
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_baohuo_record2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The expression evaluates as (i + 1) + "", so row 0 shows 1.
        holder.mLabelApplyItemTvItemId.setText(i + 1 + "");
        holder.mLabelApplyItemTvShopBscode.setText(bean.getProductBarCode());
        holder.mLabelApplyItemTvShopName.setText(bean.getProductName());
        holder.mLabelApplyItemTvShopShortcode.setText(bean.getProductCode());
        // The time column shows the device's date and time at the moment the row is bound, not a
        // value from the bean, so it changes on every redraw.
        holder.mLabelApplyItemTvData.setText(SystemUtils.getCurrentData() + " " + SystemUtils.getSysTime());
        // A new listener is set on each bind, so a recycled row posts the ID of the record it now
        // shows.
        holder.mLabelApplyItemIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDelete(bean.getID());
            }
        });
        return view;
    }

    private void requestDelete(String InsertId) {
        EventBus.getDefault().post(InsertId);
    }

    static class ViewHolder {
        @Bind(R.id.label_apply_item_tv_id)
        TextView mLabelApplyItemTvItemId;
        @Bind(R.id.label_apply_item_tv_bscode)
        TextView mLabelApplyItemTvShopBscode;
        @Bind(R.id.label_apply_item_iv_delete)
        ImageView mLabelApplyItemIvDelete;
        @Bind(R.id.label_apply_item_tv_name)
        TextView mLabelApplyItemTvShopName;
        @Bind(R.id.label_apply_item_tv_shortcode)
        TextView mLabelApplyItemTvShopShortcode;
        @Bind(R.id.label_apply_item_tv_data)
        TextView mLabelApplyItemTvData;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only replaces the list reference; the rows are not redrawn until notifyDataSetChanged is
     * called.
     */
    public void setData(List<LabelApplyDetailBean.EchoresultBean> Data) {
        mList = Data;
    }
}
