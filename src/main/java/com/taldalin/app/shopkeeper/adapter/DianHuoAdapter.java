/*
 * Shows a list of goods-receipt rows for DianHuoActivity, one item_dian_huo view per row. setData
 * swaps the row list and asks the list to redraw. getView then reuses or inflates a row, fills its
 * text views from the matching bean and wires the confirm button to open DianHuoDetailActivity for
 * that row. Row state is read only from the beans, so each redraw reflects the list last passed
 * in.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.DianHuoActivity;
import com.taldalin.app.shopkeeper.activity.DianHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetListBean;
import com.taldalin.app.shopkeeper.utils.LogisticsCompanyUtils;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DianHuoAdapter extends BaseAdapter {
    private List<ReceiptGoodsGetListBean.DataBean.RowsBean> mRows;

    private DianHuoActivity mActivity;
    public DianHuoAdapter(DianHuoActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list, as before setData is first called, counts as empty, so nothing is drawn.
        return mRows != null ? mRows.size() : 0;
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
        // A recycled row carries its ViewHolder in its tag, so view lookups happen only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_dian_huo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReceiptGoodsGetListBean.DataBean.RowsBean rowsBean = mRows.get(position);
        viewHolder.mNum.setText("单号:" + rowsBean.getNum());
        boolean IsConfirmDetail = rowsBean.getIsConfirmDetail();
        // The confirm flag picks the status text, its colour and the button label together.
        // Unconfirmed rows show a red 仅保存 status with a 点货 button, and confirmed rows show a blue
        // 已提交 status with a 查看明细 button.
        if (!IsConfirmDetail) {
            viewHolder.mSTAT.setText("仅保存");
            viewHolder.mSTAT.setTextColor(Color.parseColor("#FF1010"));
            viewHolder.mConfirm.setText("点货");
        } else {
            viewHolder.mSTAT.setText("已提交");
            viewHolder.mSTAT.setTextColor(Color.parseColor("#0099ff"));
            viewHolder.mConfirm.setText("查看明细");
        }
        viewHolder.mFchests.setText("框数:" + rowsBean.getFchests());
        viewHolder.mFqtystr.setText("件数:" + rowsBean.getFqtystr());
        viewHolder.mFsrcorg.setText("物流:" + LogisticsCompanyUtils.getLogisticsCompanyName
                (rowsBean.getFsrcorg()));
        //处理T
        String fsendtime = rowsBean.getFsendtime();
        // Everything from the first '.' on is cut off, and every 'T' becomes a space. A timestamp
        // with fractional seconds and a T separator is therefore shown as date, space, time. A
        // null value is concatenated as the text null.
        if (fsendtime != null) {
            if (fsendtime.contains(".")) {
                fsendtime = fsendtime.substring(0, fsendtime.indexOf("."));
            }
            fsendtime = fsendtime.replace("T", " ");
        }
        viewHolder.mFsendtime.setText("出车时间:" + fsendtime);
        String shdate = rowsBean.getSHDATE();
        // The receive time gets the same trimming as the send time.
        if (shdate != null) {
            if (shdate.contains(".")) {
                shdate = shdate.substring(0, shdate.indexOf("."));
            }
            shdate = shdate.replace("T", " ");
        }
        viewHolder.mSHDATE.setText("收货时间:" + shdate);

        // A new listener is set on each bind, so a recycled row opens the detail for the bean it
        // now shows, passing fsrcorg and num. The result returns to DianHuoActivity under request
        // code 2.
        viewHolder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DianHuoDetailActivity.class);
                intent.putExtra("fsrcorg", rowsBean.getFsrcorg());
                intent.putExtra("num", rowsBean.getNum());
                mActivity.startActivityForResult(intent, 2);
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list reference and then notifies, so getCount and getView run again.
     */
    public void setData(List<ReceiptGoodsGetListBean.DataBean.RowsBean> rows) {
        mRows = rows;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.num)
        TextView mNum;
        @Bind(R.id.STAT)
        TextView mSTAT;
        @Bind(R.id.fchests)
        TextView mFchests;
        @Bind(R.id.fqtystr)
        TextView mFqtystr;
        @Bind(R.id.fsrcorg)
        TextView mFsrcorg;
        @Bind(R.id.fsendtime)
        TextView mFsendtime;
        @Bind(R.id.SHDATE)
        TextView mSHDATE;
        @Bind(R.id.rv_item_btn_confirm)
        TextView mConfirm;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
