/*
 * Shows a list of stock-report records as rows, each with product details, a processing status and
 * controls to change or delete the report. setData stores the list, and getView inflates or reuses
 * a row, then fills it from the record at that position. Records with status 1 show their
 * processing time and hide the edit controls; all other records show the edit controls. Plus and
 * minus step a quantity field in multiples of the record's picking units. The change and delete
 * buttons post EventBusGetRecord events for subscribers elsewhere, and tapping the row opens
 * BaoHuoDetailActivity for a result.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.Intent;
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

import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetStoreNewBaoHuoRecord;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VIPBaoHuoRecordAdapter extends BaseAdapter{


    /**
     * Inflates rows, shows toasts and starts the detail screen with startActivityForResult, so it
     * needs to be an Activity rather than a plain Context.
     */
    private Activity mActivity;

    /**
     * Null until setData is called; getCount reports 0 in that case, so getView is not asked for
     * rows before data arrives.
     */
    private List<GetStoreNewBaoHuoRecord.ResultBean> mList;

    public VIPBaoHuoRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList!=null?mList.size():0;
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

        // Read before the holder lookup so that every listener below closes over this position's
        // record. Listeners are set again on each call, which replaces those left from the row's
        // previous record.
        final GetStoreNewBaoHuoRecord.ResultBean bean = mList.get(position);

        final ViewHolder itemHolder;
        // A recycled row already carries its holder as its tag, so only new rows are inflated and
        // bound.
        if (convertView==null){
            convertView = View.inflate(mActivity, R.layout.item_vip_baohuo_record, null);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        }else {
            itemHolder = (ViewHolder) convertView.getTag();
        }

        itemHolder.mTvProductNameS.setText(bean.getProductNameS());
        itemHolder.mTvProductCode.setText("商品代码:"+bean.getProductCode());
        itemHolder.mTvPickingUnits.setText("配货单位: "+bean.getPickingUnits());
        itemHolder.mTvNowGrantPrice.setText("批发价: "+bean.getNowGrantPrice());
        itemHolder.mTvNumber.setText("报货数量: "+bean.getNumber());
        String carateTime = bean.getCarateTime();
        // The creation time and the processing time both go through SystemUtils.processTime before
        // they are shown.
        String reportTime = SystemUtils.processTime(carateTime);
        itemHolder.mTvCarateTime.setText("报货时间: "+ reportTime);
        itemHolder.mTvUserID.setText("操作人: "+bean.getUserID());
        int operateStatus = bean.getOperateId();


        // Statuses other than -1, 0, 1 and 2 leave this empty. Such rows show a blank red label
        // with the edit controls visible.
        String statusText = "";
        // Status 1 is the only branch that hides the quantity controls and shows the processing
        // date. Every other status hides the date and shows the controls.
        if (operateStatus==1){
            statusText = "已处理";
            itemHolder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            itemHolder.mTvOperateDate.setVisibility(View.VISIBLE);
            itemHolder.mLlItemBaohuoRecord.setVisibility(View.GONE);
            String operateDate = bean.getOperateDate();
            String operateTime = SystemUtils.processTime(operateDate);
            itemHolder.mTvOperateDate.setText("处理时间: "+operateTime);
        }else {
            switch (operateStatus) {
                case -1:
                    statusText = "已删除";
                    break;
                case 0:
                    statusText = "未处理";
                    break;
                case 2:
                    statusText = "发送中";
                    break;
            }
            itemHolder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            itemHolder.mTvOperateDate.setVisibility(View.GONE);
            itemHolder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
        }
        // Cleared on every bind because rows are reused. Without this, a quantity typed in one
        // record's row would appear under another record.
        itemHolder.mValue.setText("");
        itemHolder.mTvOperateStatus.setText(statusText);

        // Plus/minus step the quantity to the next multiple of the picking units
        itemHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the record on each click, so the step always matches the row's current
                // record.
                int pickingUnits = bean.getPickingUnits();
                String input = itemHolder.mValue.getText().toString();
                // An empty field counts as 0. With pickingUnits=6, the first plus click gives
                // 0/6=0 steps, and (0+1)*6 shows 6.
                if (("").equals(input)){
                    input = "0";
                }
                // Rounds down to a multiple of pickingUnits, then adds one step. With pickingUnits=6, 14 gives 18 and 12
                // gives 18.
                int steps = Integer.parseInt(input)/pickingUnits;
                itemHolder.mValue.setText(String.valueOf((steps+1)*pickingUnits));
            }
        });

        itemHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pickingUnits = bean.getPickingUnits();
                String input = itemHolder.mValue.getText().toString();
                // An empty field counts as 0, which falls into the below-pickingUnits branch, so
                // minus on an empty field shows 0.
                if (("").equals(input)){
                    input = "0";
                }
                // With pickingUnits=6, 14 gives 6 and 12 gives 6. Anything below pickingUnits gives 0, so the value
                // never goes negative.
                int quantity = Integer.parseInt(input);
                if (quantity<pickingUnits){
                    itemHolder.mValue.setText(String.valueOf(0));
                }else {
                    itemHolder.mValue.setText(String.valueOf((quantity/pickingUnits-1)*pickingUnits));
                }
            }
        });

        itemHolder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete event carries the record's name, ID and module plus a fixed 1. The
                // typed quantity is not sent.
                EventBus.getDefault().post(new EventBusGetRecord("delete",
                        bean.getProductNameS(),
                        bean.getID(),
                        bean.getBaoHuoModule(),1));
            }
        });

        itemHolder.mBtnXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty, zero, the size limits, then the multiple rule.
                // Only a value that passes all four is posted.
                String value = itemHolder.mValue.getText().toString();
                // An empty field makes the click do nothing, with no toast.
                if (!("").equals(value)){
                    if (Integer.parseInt(value)==0){
                        ToastUtil.showToast(mActivity, "报货数量不能为0");
                    }else {
                        // Rejected when the step count reaches 100 or quantity times price reaches
                        // 3000. With pickingUnits=6, 600 is rejected and 594 passes this test. With price 30,
                        // 100 units is rejected.
                        if (Integer.parseInt(value)/bean.getPickingUnits()>=100||Integer.parseInt(value)*bean.getNowGrantPrice()>=3000) {
                            ToastUtil.showToast(mActivity, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                        } else {
                            // With pickingUnits=6, 18 leaves remainder 0 and is posted, while 15
                            // leaves 3 and shows the multiple-required toast.
                            if ((Integer.parseInt(value)%bean.getPickingUnits())==0) {
                                // The quantity is sent as the raw text from the field, together
                                // with the product name and code.
                                EventBus.getDefault().post(new EventBusGetRecord("modification",
                                        bean.getProductNameS(),
                                        value,
                                        bean.getProductCode()));
                            }else {
                                ToastUtil.showToast(mActivity,"报货数量必须为配货数量的倍数");
                            }
                        }
                    }
                }
            }
        });

        // The tap target for the whole record, separate from the quantity controls.
        itemHolder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode",bean.getProductCode());
                // Request code 2 routes the detail screen's result to mActivity's
                // onActivityResult.
                mActivity.startActivityForResult(intent,2);
            }
        });

        return convertView;
    }

    /**
     * The list is kept by reference, not copied. The list view redraws only after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<GetStoreNewBaoHuoRecord.ResultBean> Data) {
        mList = Data;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. One holder is stored as the tag of
     * each inflated row.
     */
    static
    class ViewHolder {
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
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_baohuo_record)
        TextView mJian;
        /**
         * Holds the quantity typed or stepped with plus and minus. It is not filled from the
         * record's reported number.
         */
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
        LinearLayout mLlBaohuoRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
