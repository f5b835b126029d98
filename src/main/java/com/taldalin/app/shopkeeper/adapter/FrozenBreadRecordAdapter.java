/*
 * Shows one row per stock-report record in a list and lets the user adjust and resubmit or delete
 * that record. setData stores the records, getCount reads their number, and getView reuses or
 * inflates a row, fills its text, chooses the status colour and visible parts from the operate id,
 * and attaches click handlers. The plus and minus controls move the quantity in the edit box by
 * whole picking units. The modify button checks limits before posting a modification event, and
 * the delete button posts a delete event, both on the default EventBus. The adapter waits for no
 * reply; subscribers to EventBusGetRecord act on the events.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.SelLengXianCart_byCodeBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 添加新冻品面包-报货单记录中的item内容
 */

public class FrozenBreadRecordAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and as the context for toasts.
     */
    private Activity mActivity;
    /**
     * Stays null until setData is called; getCount treats null as an empty list.
     */
    private List<SelLengXianCart_byCodeBean.DataBean.RowsBean> mList;

    public FrozenBreadRecordAdapter(Activity activity) {
        mActivity = activity;

    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means the list asks getView for no rows before data arrives.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null, and getItemId returns 0, for every position. The click handlers in each
        // row use the record captured in getView instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // The record for this position is read straight from mList and captured as final by every
        // click handler below.
        final SelLengXianCart_byCodeBean.DataBean.RowsBean bean = mList.get(i);
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // passed. Otherwise the recycled row's holder is reused, so every view below has to be set
        // again for each position.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_frozen_bread_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置商品名
        holder.mTvProductNameS.setText(bean.getProductNameS());
        //设置商品代码
        holder.mTvProductCode.setText("商品代码:" + bean.getProductCode());
        //设置配货单位
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        //设置批发价
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        //设置报货数量
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        //设置报货时间
        String carateTime = bean.getCarateTime();
        // processTime turns the raw create time string into the text shown after the label.
        String reportTime = SystemUtils.processTime(carateTime);
        holder.mTvCarateTime.setText("报货时间: " + reportTime);
        //设置操作人
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        //设置报货类型
        holder.mTvBaoHuoTypeName.setText("报货类型: " + bean.getBaoHuoTypeName());
        //设置处理状态和处理时间
        int operateId = bean.getOperateId();
        String statusText = "";
        // Operate id 1 means processed, 0 unprocessed and 2 sending. Any other value leaves the
        // status text empty and hides both the processing date and the action row.
        if (operateId == 1) {
            statusText = "已处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            // The action row is made visible only in the unprocessed branch, so only unprocessed
            // records offer modify and delete.
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);

            //如果处理了就显示处理时间
            Object operateDate = bean.getOperateDate();
            // The operate date is typed as Object and cast to String here, so in this branch it
            // has to hold a String.
            String operateTime = SystemUtils.processTime((String) operateDate);
            holder.mTvOperateDate.setText("处理时间: " + operateTime);
        } else if (operateId == 0) {
            statusText = "未处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
        } else if (operateId == 2) {
            statusText = "发送中";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            // Clears a date that a processed record may have left on a recycled row, since the
            // view stays visible in this state but has no date to show.
            holder.mTvOperateDate.setText("");
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        } else {
            // statusText stays empty here, so the status line shows no text for an unknown id.
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        }

        //首先将变量设置为""
        holder.mValue.setText("");

        //设置处理状态
        holder.mTvOperateStatus.setText(statusText);

        //设置加号的监听
        final ViewHolder finalHolder = holder;
        // Listeners are replaced on every bind so they act on this position's record. finalHolder
        // gives the anonymous classes a final reference to the holder. The edit box was cleared
        // just above, so a recycled row does not carry another record's quantity.
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pickingUnits = bean.getPickingUnits();
                String input = finalHolder.mValue.getText().toString();
                if ("".equals(input)) {//如果是空，则默认为0
                    input = "0";
                }
                int quantity = Integer.parseInt(input);
                // The value is rounded down to whole units and one unit is added. With 6 per unit,
                // an empty box gives 6, 8 gives (8/6+1)*6 = 12, and 12 gives 18.
                int steps = quantity / pickingUnits;
                int number = steps + 1;
                int numberAnswer = pickingUnits * number;

                //设置报货数量
                finalHolder.mValue.setText(String.valueOf(numberAnswer));
            }
        });
        //设置减号监听
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pickingUnits = bean.getPickingUnits();
                String input = finalHolder.mValue.getText().toString();
                if ("".equals(input)) {//如果是空，则默认为0
                    input = "0";
                }
                int quantity = Integer.parseInt(input);
                // Below one unit the value drops to 0. Otherwise it is rounded down to whole units
                // and one unit is removed: with 6 per unit, 8 gives (1-1)*6 = 0, 12 gives 6 and 14
                // gives 6.
                if (quantity < pickingUnits) {
                    finalHolder.mValue.setText(String.valueOf(0));
                } else {
                    int steps = quantity / pickingUnits;
                    int number = steps - 1;
                    int numberAnswer = pickingUnits * number;
                    //设置报货数量

                    finalHolder.mValue.setText(String.valueOf(numberAnswer));
                }
            }
        });

        //设置点击删除按钮的点击事件
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            // Posts at once with no confirmation; the event carries the name, record ID, module,
            // source system and the constant 1.
            @Override
            public void onClick(View view) {
                //利用EventBus传递数据
                EventBus.getDefault().post(new EventBusGetRecord("delete", bean.getProductNameS(),
                        bean.getID(), bean.getBaoHuoModule(), bean.getSourceSystem(), 1));
            }
        });
        //设置点击修改按钮的点击事件————利用EventBus将要修改的产品id和要修改的数量传递过去
        holder.mBtnXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty box the modify button does nothing and shows no message.
                String input = finalHolder.mValue.getText().toString();
                if (!"".equals(input)) {
                    int quantity = Integer.parseInt(input);//报货数量
                    int pickingUnits = bean.getPickingUnits();//配货单位
                    // This counts the whole picking units in the quantity: 600 with units of 6
                    // gives 100, which is already rejected.
                    int steps = quantity / pickingUnits;//报货量/最小配货量是否超过100箱
                    double nowGrantPrice = bean.getNowGrantPrice();//原价
                    // The amount is quantity times unit price as a double. For example, 500 at 6.0
                    // gives 3000.0, which meets the limit and is rejected even though steps stays
                    // below 100.
                    double amount = quantity * nowGrantPrice;//原价金额大于等于三千
                    // Both limits are checked before the multiple-of-units rule, so an oversized
                    // quantity gets the limit message even when it is not a whole number of units.
                    if (steps >= 100 || amount >= 3000) {
                        //不能报货
                        ToastUtil.showToast(mActivity, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                    } else {
                        //能报货
                        //首先判断报货数量是不是配货数量的倍数
                        if (quantity % pickingUnits == 0) {//是的话就继续
                            // Only the modification event carries the report type; the delete
                            // event does not.
                            String baoHuoType = bean.getBaoHuoType();
                            //防止报货类型为空
                            if (baoHuoType == null || baoHuoType.isEmpty()) {
                                // A null or empty type stops the modification with a long toast,
                                // and nothing is posted.
                                ToastUtil.showToast_LONG(mActivity, "报货类型(BaoHuoType)为空,报货失败!");

                            } else {
                                //利用EventBus传递数据
                                EventBus.getDefault().post(new EventBusGetRecord("modification", bean.getProductNameS(),
                                        input, bean.getProductCode(), bean.getBaoHuoModule(), baoHuoType));
                            }
                        } else {//否则提示报货数量必须是配货数量的倍数
                            // Plus and minus always leave a multiple of the unit, so only a typed
                            // value such as 8 with units of 6 ends here.
                            ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                        }

                    }
                }

            }
        });


        // The listener does nothing, but setting it makes this layout clickable, so it takes taps
        // on the row itself.
        holder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //空操作

            }
        });
        return convertView;
    }

    /**
     * 设置数据
     */
    public void setData(List<SelLengXianCart_byCodeBean.DataBean.RowsBean> Data) {
        // Only stores the reference and does not call notifyDataSetChanged, so the caller has to
        // refresh the list afterwards. Because the list is not copied, later changes to it show on
        // the next refresh.
        this.mList = Data;
    }


    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor; one instance is kept
     * as the tag of each inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_PickingUnits_item_baohuo_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_baohuo_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_baohuo_record)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime_item_baohuo_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_baohuo_record)
        TextView mTvUserID;
        @Bind(R.id.tv_BaoHuoTypeName)
        TextView mTvBaoHuoTypeName;
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_baohuo_record)
        TextView mJian;
        @Bind(R.id.value_item_baohuo_record)
        EditText mValue;
        @Bind(R.id.jia_item_baohuo_record)
        TextView mJia;
        @Bind(R.id.btn_xiugai_item_baohuo_record)
        Button mBtnXiugai;
        @Bind(R.id.btn_shanchu_item_baohuo_record)
        Button mBtnShanchu;
        @Bind(R.id.ll_item_baohuo_record)
        LinearLayout mLlItemBaohuoRecord;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuoRecord;//整体点击监听，空接口

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
