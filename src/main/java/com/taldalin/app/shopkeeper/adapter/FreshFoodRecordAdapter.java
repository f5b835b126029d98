/*
 * Shows stock-report records as list rows, one ResultBaohuoBean each, and lets pending records
 * adjust and resubmit their quantity. getView reuses rows through the tagged ViewHolder and fills
 * text and status styling. It sets new listeners on every bind so each closure refers to the
 * record now shown. The plus and minus controls step the amount in whole picking units. The edit
 * button checks the amount before posting a modification event, and the delete button posts a
 * delete event, both on the default EventBus.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.BaoHuoRecordBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FreshFoodRecordAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Null until setData runs, and getCount then yields zero rows.
     */
    private List<BaoHuoRecordBean.ResultBaohuoBean> mList;

    public FreshFoodRecordAdapter(Activity activity) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BaoHuoRecordBean.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_fresh_food_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A final copy of the holder for the listeners below. It is the same object the recycled
        // row keeps.
        final ViewHolder holderRef = holder;
        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        holder.mTvCarateTime.setText("报货时间: " + bean.getCarateTime());
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        // "已处理" shows the handled time and hides the edit layout, "正在处理中" hides both, and any
        // other value, null included, shows the edit layout. Each branch sets every visibility
        // because a recycled row carries the last record's state.
        String operateStatus = bean.getOperateStatus();
        if ("已处理".equals(operateStatus)) {//blue
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
            holder.mTvOperateDate.setText("处理时间: " + bean.getOperateDate());
        } else if ("正在处理中".equals(operateStatus)) {//red
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        } else {//red
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
        }

        // Cleared on each bind so a reused row never shows an amount typed for another record.
        holder.mValue.setText("");
        holder.mTvOperateStatus.setText(operateStatus);
        // Rounds the amount down to whole picking units, then adds one unit. With 6 per unit, "14"
        // gives 14/6=2 and becomes 18, and an empty field counts as 0 and becomes 6. Non-numeric
        // text or zero units throw inside the try and leave the field unchanged.
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int pickingUnits = bean.getPickingUnits();
                    String values = holderRef.mValue.getText().toString();
                    if ("".equals(values)) {
                        values = "0";
                    }
                    int value = Integer.parseInt(values);
                    value = value / pickingUnits;
                    holderRef.mValue.setText(String.valueOf((value + 1) * pickingUnits));
                } catch (Exception e) {
                }
            }
        });
        // Rounds down, then removes one unit. With 6 per unit, "14" becomes 6, and any amount at
        // or below one unit, such as "6", empties the field. An empty field is left alone, and
        // parse failures are swallowed.
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int pickingUnits = bean.getPickingUnits();
                    String input = holderRef.mValue.getText().toString();
                    if (!"".equals(input)) {
                        int value = Integer.parseInt(input);
                        if (value <= pickingUnits) {
                            holderRef.mValue.setText("");
                        } else {
                            value = value / pickingUnits;
                            holderRef.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // The old watcher is removed first, otherwise a recycled row would gather one watcher per
        // bind. The watcher only moves the cursor to the end after each change, including text set
        // by the plus and minus controls.
        holder.mValue.removeTextChangedListener(holder.mWatcher);
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holderRef.mValue.setSelection(s.length());
            }
        };
        holder.mValue.addTextChangedListener(holder.mWatcher);
        // Posts the record's product name, ID and module. The adapter neither removes the row nor
        // refreshes it.
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusGetRecord("delete", bean.getProductNameS(), bean.getID(), bean.getBaoHuoModule(), 1));
            }
        });

        // Accepts a non-empty amount only if it is under 100 units and amount times wholesale
        // price stays below 3000, and then only if it is an exact multiple of the unit. With 6 per
        // unit and price 10, "18" posts the typed text and "20" fails the multiple check. "600"
        // gives 600/6=100, hits the limit, and shows the other toast. Parse errors and zero units
        // are swallowed.
        holder.mBtnXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String Gnumber = holderRef.mValue.getText().toString();
                    if (!"".equals(Gnumber)) {
                        int value = Integer.parseInt(Gnumber);
                        int pickingUnits = bean.getPickingUnits();
                        if (value / pickingUnits < 100 && !(value * bean.getNowGrantPrice() >= 3000)) {
                            if (value % pickingUnits == 0) {
                                EventBus.getDefault().post(new EventBusGetRecord("modification",bean.getProductNameS(),Gnumber,bean.getProductCode(),bean.getBaoHuoModule()));
                            } else {
                                ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                            }
                        } else {
                            ToastUtil.showToast(mActivity, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        return convertView;
    }

    /**
     * Only stores the reference. The owner must notify the adapter for rows to redraw.
     */
    public void setData(List<BaoHuoRecordBean.ResultBaohuoBean> Data) {
        this.mList = Data;
    }

    static
    class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_baohuo_record)
        TextView mTvProductNameS;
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
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_baohuo_record)
        TextView mJian;
        @Bind(R.id.value_item_baohuo_record)
        EditText mValue;
        /**
         * Not taken from the layout. getView stores the current watcher here so it can be removed
         * when the row is reused.
         */
        TextWatcher mWatcher;
        @Bind(R.id.jia_item_baohuo_record)
        TextView mJia;
        @Bind(R.id.btn_xiugai_item_baohuo_record)
        Button mBtnXiugai;//修改按钮
        @Bind(R.id.btn_shanchu_item_baohuo_record)
        Button mBtnShanchu;//删除按钮
        @Bind(R.id.ll_item_baohuo_record)
        LinearLayout mLlItemBaohuoRecord;//修改按钮 所在的 布局
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuoRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
