/*
 * Shows return records in a list, one row per ResultBean, with six text views filled from the
 * bean's fields. setData swaps the backing list. getView binds a recycled or newly inflated row
 * and shortens the verification date to the text before its first T.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.TuiHuoListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class TuiHuoListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setData; a null list passed later is also counted as
     * empty.
     */
    private List<? extends TuiHuoListBean.ResultBean> mList = new ArrayList<>();

    private Context mContext;

    public TuiHuoListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the view is prepared; position comes from the list view and stays below
        // getCount.
        TuiHuoListBean.ResultBean resultsBean = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_return_fragment, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the row's tag, so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null or empty date clears the view, so a recycled row shows no stale time. A value
        // like abcTdef shows abc, and one without a T is shown whole.
        if (resultsBean.getVerifyDate() == null || resultsBean.getVerifyDate().length() == 0) {
            viewHolder.mReturnTime.setText(null);
        } else {
            if (resultsBean.getVerifyDate().indexOf("T") != -1) {
                viewHolder.mReturnTime.setText(resultsBean.getVerifyDate().substring(0, resultsBean.getVerifyDate().indexOf("T")));
            } else {
                viewHolder.mReturnTime.setText(resultsBean.getVerifyDate());
            }
        }
        viewHolder.mReturnType.setText(resultsBean.getRefundType());
        viewHolder.mReturnOrderno.setText(resultsBean.getStoreOrderNo());
        viewHolder.mReturnMoney.setText(resultsBean.getTotalPrice());
        viewHolder.mReturnState.setText(resultsBean.getVerifyState());
        viewHolder.mReturnExpress.setText(resultsBean.getExpress());


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.return_type)
        TextView mReturnType;
        @Bind(R.id.return_orderno)
        TextView mReturnOrderno;
        @Bind(R.id.return_money)
        TextView mReturnMoney;
        @Bind(R.id.return_state)
        TextView mReturnState;
        @Bind(R.id.return_express)
        TextView mReturnExpress;
        @Bind(R.id.return_time)
        TextView mReturnTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the reference only and does not call notifyDataSetChanged, so the list redraws only
     * when a refresh is triggered elsewhere.
     */
    public void setData(List<? extends TuiHuoListBean.ResultBean> list) {
        this.mList = list;
    }
}
