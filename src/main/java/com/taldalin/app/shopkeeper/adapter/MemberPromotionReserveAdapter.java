/*
 * Shows a member's promotion-reserve report records as ListView rows, with a confirmed delete for
 * records that are still unprocessed. setData supplies the list, and getView reuses recycled rows
 * and their tagged ViewHolder. It builds the labels, cleans up both timestamps and switches the
 * status colour, the processed-date line and the delete area on the string operate id. The delete
 * button opens showDialog, and only its positive button posts the two EventBus events. Tapping the
 * row opens BaoHuoDetailActivity for that product code.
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckDeleteBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetPromotionCart;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberPromotionReserveAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Remains null until setData runs, and getCount then reports zero rows.
     */
    private List<GetPromotionCart.EchoresultBaohuoBean> mList;

    public MemberPromotionReserveAdapter(Activity activity) {
        mActivity = activity;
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
        final GetPromotionCart.EchoresultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_promotion_reserve_baohuo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The product code is trimmed before it is put in brackets, giving a label such as "[A1]
        // name spec". The fields named for wholesale, raw and current retail prices actually show
        // picking units, current grant price and quantity.
        holder.mTvProductNameS.setText("[" + bean.getProductCode().trim() + "] " + bean.getProductName() + " " + bean.getProductSpecifications());
        holder.mTvWholesalePrice.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvRawRetailPrice.setText("现批价: " + bean.getNowGrantPrice());
        holder.mTvNowRetailPrice.setText("报货数量: " + bean.getNumber());
        String AdjustDate = bean.getCarateTime();
        // A null or empty create time becomes "", so the label shows with nothing after it. A
        // value with a T has that T replaced by a space.
        if (AdjustDate != null && !"".equals(AdjustDate)) {
            AdjustDate = AdjustDate.replaceAll("T", " ");
        } else {
            AdjustDate = "";
        }
        holder.mTvAdjustDate.setText("调整时间: " + AdjustDate);
        holder.mTvCreator.setText("操作人: " + bean.getOperator());
        // The operate id is compared as a string here, so "0", "1", "2" and "-1" must match the
        // server text exactly.
        String OperateStatus = bean.getOperateId();
        // Only "0" shows the delete area and hides the processed date. Every other value,
        // including unknown ones, hides the delete area and shows the date line in blue.
        if ("0".equals(OperateStatus)) {
            holder.mTvOperateStatus.setText("未处理");
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(OperateStatus)) {
                holder.mTvOperateStatus.setText("已处理");
            } else if ("2".equals(OperateStatus)) {
                holder.mTvOperateStatus.setText("不通过");
            } else if ("-1".equals(OperateStatus)) {
                holder.mTvOperateStatus.setText("已删除");
            } else {
                // An unrecognised status gets blank text, so the recycled row does not keep the
                // previous record's status.
                holder.mTvOperateStatus.setText("");
            }
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoAdjustPrice.setVisibility(View.GONE);
            String OperateDate = bean.getOperateDate();
            if (OperateDate != null && !"".equals(OperateDate)) {
                OperateDate = OperateDate.replaceAll("T", " ");
            } else {
                OperateDate = "";
            }
            holder.mTvOperateDate.setText("处理时间: " + OperateDate);
        }
        // The listener is set for every row, but the button can only be reached on "0" rows, where
        // the enclosing area is visible.
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                删除未处理的会员价信息
                showDialog(bean.getProductName(), bean.getID(), bean.getProductCode());
            }
        });
        holder.mLlBaohuoAdjustPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", bean.getProductCode());
                intent.putExtra("BaoHuoModule", "会员报货");
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Asks for confirmation before anything is posted. The positive button posts the
     * reserve-delete product-code event and then the DelPromotionCart record event with an empty
     * module and 0. The negative button does nothing but close the dialog.
     */
    private void showDialog(final String ProductName, final String ID, final String pCODE) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle("注意");
        dialog.setMessage("是否删除该记录?");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new FuckDeleteBean("deletereserve", pCODE));
                EventBus.getDefault().post(new EventBusGetRecord("DelPromotionCart", ProductName, ID, "", 0));
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * Keeps the caller's list reference without notifying the ListView, so the caller must call
     * notifyDataSetChanged after this.
     */
    public void setData(List<GetPromotionCart.EchoresultBaohuoBean> Data) {
        this.mList = Data;
    }

    /**
     * Created once for each inflated row, and all 11 fields are filled when the constructor binds
     * the row view.
     */
    static class ViewHolder {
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
        @Bind(R.id.ll_item_promotion_reserve_baohuo)
        LinearLayout mLlItemBaohuoAdjustPrice;
        @Bind(R.id.ll_promotion_reserve_baohuo)
        LinearLayout mLlBaohuoAdjustPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
