/*
 * Turns a list of reserve records into list rows, one row per record. setData stores the caller's
 * list, and getCount reports its size. getView reuses row views through a ViewHolder kept in each
 * view's tag, then fills the labels from the record. The record's operate id picks the status
 * text, its colour and which sections show. Delete opens a confirmation dialog that posts an event
 * on the default EventBus, and tapping the row opens a detail activity.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetPromotionCart;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PromotionReserveAdapter extends BaseAdapter {
    /**
     * Stays null until setData is called. getCount then reports zero, so getView is never asked
     * for a row.
     */
    private List<GetPromotionCart.EchoresultBaohuoBean> mList;
    /**
     * Serves as the context for inflating rows, building the dialog and starting the detail
     * activity.
     */
    private Activity mActivity;

    public PromotionReserveAdapter(Activity activity) {
        this.mActivity = activity;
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
        // position is below getCount, so mList is non-null here.
        final GetPromotionCart.EchoresultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        // A new row is inflated and bound only when there is no recycled view. Otherwise the
        // holder stored in the tag is reused, which skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_promotion_reserve_baohuo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A code of " A1 " is trimmed, so the row reads "[A1] name spec".
        holder.mTvProductNameS.setText("[" + bean.getProductCode().trim() + "] " + bean.getProductName() + " "
                + bean.getProductSpecifications());
        holder.mTvWholesalePrice.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvRawRetailPrice.setText("现批价: " + bean.getNowGrantPrice());

        holder.mTvNowRetailPrice.setText("报货数量: " + bean.getNumber());

        String adjustDate = bean.getCarateTime();
        if (adjustDate == null || "".equals(adjustDate)) {
            adjustDate = "";
        } else {
            // replaceAll treats "T" as a regex that matches only the letter itself, and replaces
            // every occurrence. "dateTtime" becomes "date time".
            adjustDate = adjustDate.replaceAll("T", " ");
        }

        holder.mTvAdjustDate.setText("调整时间: " + adjustDate);

        holder.mTvCreator.setText("操作人: " + bean.getOperator());
        String operateStatus = bean.getOperateId();


        // Both branches set the visibility of the date and the item section. Rows are recycled, so
        // a row that was used for a processed record must not keep those settings when it shows an
        // unprocessed one.
        if ("0".equals(operateStatus)){
            holder.mTvOperateStatus.setText("未处理");
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.VISIBLE);
        }else {
            if ("1".equals(operateStatus)){
                holder.mTvOperateStatus.setText("已处理");
            }else if ("2".equals(operateStatus)){
                holder.mTvOperateStatus.setText("不通过");
            }else if ("-1".equals(operateStatus)){
                holder.mTvOperateStatus.setText("已删除");
            }
            // Every status other than "0" shares this colour, the visible processing time and the
            // hidden item section.
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);

            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.GONE);

            String operateDate = bean.getOperateDate();
            if (operateDate == null  || "".equals(operateDate)){
                operateDate = "";
            } else {
                operateDate = operateDate.replaceAll("T", " ");
            }

            holder.mTvOperateDate.setText("处理时间: " + operateDate);


        }

        // The listener is replaced on each call so it captures this row's bean. A recycled view
        // would otherwise delete the record it showed before.
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(bean.getProductName(), bean.getID());
            }
        });

        holder.mLlBaohuoAdjustPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product code untrimmed, unlike the trimmed code shown in the row
                // label.
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", bean.getProductCode());
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * The fields are package-private so the binder class in this package can assign and clear
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.ll_item_promotion_reserve_baohuo)
        LinearLayout mLlItemBaohuoAdjustPrice;
        @Bind(R.id.ll_promotion_reserve_baohuo)
        LinearLayout mLlBaohuoAdjustPrice;
        @Bind(R.id.tv_ProductNameS_item_promotion_reserve_baohuo)
        TextView mTvProductNameS;
        @Bind(R.id.tv_WholesalePrice_item_promotion_reserve_baohuo)
        TextView mTvWholesalePrice;
        @Bind(R.id.tv_RawRetailPrice_item_promotion_reserve_baohuo)
        TextView mTvRawRetailPrice;
        @Bind(R.id.tv_NowRetailPrice_item_promotion_reserve_baohuo)
        TextView mTvNowRetailPrice;
        @Bind(R.id.tv_AdjustDate_item_promotion_reserve_baohuo)
        TextView mTvAdjustDate;
        @Bind(R.id.tv_Creator_item_promotion_reserve_baohuo)
        TextView mTvCreator;

        @Bind(R.id.tv_OperateStatus_item_promotion_reserve_baohuo)
        TextView mTvOperateStatus;

        @Bind(R.id.tv_OperateDate_item_promotion_reserve_baohuo)
        TextView mTvOperateDate;
        @Bind(R.id.btn_shanchu_item_promotion_reserve_baohuo)
        Button mBtnShanchu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Nothing is deleted here. Confirming only posts an event, and no entry is removed from mList
     * in this adapter.
     */
    private void showDialog(final String ProductName, final String ID) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle("注意");
        dialog.setMessage("是否删除该记录?");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The event carries the action name, the product name, the record ID, an empty
                // string and 0, for whichever EventBus subscriber handles it.
                EventBus.getDefault().post(new EventBusGetRecord("DelPromotionCart", ProductName, ID, "", 0));
            }
        });
        // The cancel handler does nothing extra, and the dialog closes as usual when the button is
        // tapped.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog2, int which) {

            }
        });
        dialog.show();
    }


    /**
     * Only swaps the reference and does not call notifyDataSetChanged. A caller must trigger that
     * before the list redraws with the new data.
     */
    public void setData(List<GetPromotionCart.EchoresultBaohuoBean> Data) {
        mList = Data;
    }

}
