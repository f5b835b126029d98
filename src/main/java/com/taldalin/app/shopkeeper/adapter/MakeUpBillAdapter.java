/*
 * Lists make-up bill results in a ListView, one row per result. Each row shows the verify time
 * split into two parts, plus the fee name, fee, refund bill number and refund status. The owning
 * activity supplies the inflation context and setData supplies the list. getView reuses rows
 * through a ButterKnife-bound ViewHolder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.MakeUpBillActivity;
import com.taldalin.app.shopkeeper.bean.GetMakeupBillBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MakeUpBillAdapter extends BaseAdapter {
    private MakeUpBillActivity mActivity;
    private List<GetMakeupBillBean.ResultBean> mData;

    public MakeUpBillAdapter (MakeUpBillActivity mActivity){
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return mData != null? mData.size() : 0;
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
        ViewHolder viewHolder;
        if (convertView == null){
            // Inflating with a null parent means the row root's layout parameters from its XML are
            // not applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_make_up_bill,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetMakeupBillBean.ResultBean resultBean = mData.get(position);
        String verifyTime = resultBean.getVerifyTime();
        // Splits at the first space. For "ab cd" the index is 2, the first part is "ab" and the
        // second part " cd" keeps the leading space. A value with no space gives index -1, and
        // substring then throws StringIndexOutOfBoundsException; a null value throws
        // NullPointerException.
        int index = verifyTime.indexOf(" ");
        String verfyTimeY = verifyTime.substring(0,index);
        String verfyTimeH = verifyTime.substring(index,verifyTime.length());
        viewHolder.mVerifyTimeY.setText(verfyTimeY);
        viewHolder.mVerifyTimeH.setText(verfyTimeH);
        viewHolder.mFeeName.setText(resultBean.getFeeName());
        viewHolder.mFeeTotal.setText(resultBean.getFee());
        viewHolder.mRefundBillNO.setText(resultBean.getRefundBillNO());
        viewHolder.mRefundStatus.setText(resultBean.getRefundStatus());

        return convertView;
    }

    /**
     * Keeps only the list reference, so rows change only after the adapter is notified.
     */
    public void setData(List<GetMakeupBillBean.ResultBean> data) {
        mData = data;
    }

    static class ViewHolder {
        @Bind(R.id.VerifyTime_Y)
        TextView mVerifyTimeY;
        @Bind(R.id.VerifyTime_H)
        TextView mVerifyTimeH;
        @Bind(R.id.FeeName)
        TextView mFeeName;
        @Bind(R.id.FeeTotal)
        TextView mFeeTotal;
        @Bind(R.id.RefundBillNO)
        TextView mRefundBillNO;
        @Bind(R.id.RefundStatus)
        TextView mRefundStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
