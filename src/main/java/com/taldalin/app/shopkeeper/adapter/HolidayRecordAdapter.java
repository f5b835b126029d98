/*
 * List adapter for holiday stock-report records, where each row shows a record's details and,
 * while it is unprocessed, lets the user adjust a quantity, resubmit it or delete the record.
 * setData supplies the rows, and getView fills a recycled ViewHolder and rewires its listeners for
 * the current row. The delete and modify buttons call DelHolidayBHOrder and SendBaoHuo. Each of
 * these builds a nested JSON string and sends it through BaseActivity.retrofitUtil. On success,
 * both post the same "报货成功" string on the default EventBus, so a subscriber can refresh its data.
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

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.AddHolidayBHOrderBean;
import com.taldalin.app.shopkeeper.bean.DelHolidayBHOrderBean;
import com.taldalin.app.shopkeeper.bean.SelHolidayOrder_ByCodeBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 节日报货记录条目适配器
 */
public class HolidayRecordAdapter extends BaseAdapter {
    /**
     * Stays null until setData is called; getCount treats null as zero rows.
     */
    private List<SelHolidayOrder_ByCodeBean.DataBean.RowsBean> mList;
    private Activity mActivity;
    /**
     * Sent as ShopCode in the submit payload.
     */
    private String mStoreCode;
    /**
     * Filled from the constructor's jobName argument and sent as UserID in both request payloads.
     */
    private String mUserId;


    public HolidayRecordAdapter(Activity activity, String mStoreCode, String jobName) {
        this.mActivity = activity;
        this.mStoreCode = mStoreCode;
        this.mUserId = jobName;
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

    /**
     * Rows are recycled, so every per-row state is reset on each call: the quantity text, the
     * click listeners, the text watcher and the visibility of the date and control views.
     * Otherwise a row would keep another record's input or handlers.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelHolidayOrder_ByCodeBean.DataBean.RowsBean bean = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_holiday_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvHolidayName.setText(bean.getHolidayName());
        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        String reportTime = bean.getCarateTime();
        String operateTime = SystemUtils.processTime(reportTime);
        holder.mTvCarateTime.setText("报货时间: " + operateTime);
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        int operateId = bean.getOperateId();
        // Only operateId 0 counts as unprocessed. It gets red status text and a visible control
        // bar, with the date hidden. Any other id shows blue status, the processing date, and no
        // controls.
        if (operateId == 0){
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemHolidayRecord.setVisibility(View.VISIBLE);
        }else {
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemHolidayRecord.setVisibility(View.GONE);
            holder.mTvOperateDate.setText("处理时间: " + bean.getOperateDate());
        }
        // Values outside -1..2 fall through the switch and leave the status text empty.
        String operate = "";
        switch (operateId) {
            case -1:
                operate = "已删除";
                break;
            case 0:
                operate = "未处理";
                break;
            case 1:
                operate = "已处理";
                break;
            case 2:
                operate = "发送中";
                break;
        }
        // Cleared so a recycled row does not show a quantity typed for a different record.
        holder.mValue.setText("");
        holder.mTvOperateStatus.setText(operate);
        // The anonymous listeners below need a final reference to this row's holder.
        final ViewHolder finalHolder = holder;
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数量增加
                int pickingUnits = bean.getPickingUnits();
                String val = finalHolder.mValue.getText().toString();
                if ("".equals(val)){
                    val = "0";
                }
                // The current value is rounded down to whole picking units, then one unit is
                // added. With 6 units and "14": 14/6 = 2, giving (2+1)*6 = 18. An empty field
                // counts as 0 and gives 6.
                int value = Integer.parseInt(val);
                value = value / pickingUnits;
                finalHolder.mValue.setText(String.valueOf((value+1) * pickingUnits));

            }
        });
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数量减少
                int pickingUnits = bean.getPickingUnits();
                String val = finalHolder.mValue.getText().toString();

                if ("".equals(val)){
                    val = "0";
                }
                int value = Integer.parseInt(val);
                // Anything below one unit becomes 0. Otherwise the value is rounded down to whole
                // units and one unit is taken off. With 6 units, "14" gives 2, so (2-1)*6 = 6, and
                // "12" also gives 6.
                if (value<pickingUnits) {
                    finalHolder.mValue.setText(String.valueOf(0));
                }else {
                    value = value / pickingUnits;
                    finalHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });

        // The holder keeps its last watcher so it can be removed here before a new one is added.
        // Without this, each rebind would stack one more watcher on the recycled EditText.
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
                // Moves the cursor to the end after every change, including the setText calls made
                // by the plus and minus buttons.
                finalHolder.mValue.setSelection(s.length());
            }
        };
        holder.mValue.addTextChangedListener(holder.mWatcher);

        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除按钮
                DelHolidayBHOrder(bean.getSourceSystem(),bean.getID(),bean.getProductName());
            }
        });
        holder.mBtnXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改按钮

                // 点击按钮时判断数量是否为0，是否为配货数量的倍数；如果是0提示，不是倍数提示，都不是，发送报货修改通知；
                String value = finalHolder.mValue.getText().toString();
                // An empty field does nothing. A typed 0 is refused. The value must be a whole
                // multiple of the picking units: with 6 units, "18" is sent and "15" shows a
                // toast.
                if (!"".equals(value)) {
                    if (Integer.parseInt(value) == 0) {
                        ToastUtil.showToast(mActivity, "报货数量不能为0");
                    } else if (Integer.parseInt(value) % bean.getPickingUnits() == 0) {
                        SendBaoHuo(bean.getQiHao(),bean.getProductCode(),bean.getProductName(),value);
                    } else {
                        ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                    }
                }
            }
        });
        return convertView;
    }

    /**
     *  # 删除节日报货记录
     * @param sourceSystem
     * @param id
     * @param productName
     */
    private void DelHolidayBHOrder(int sourceSystem, String id,final String productName) {
        // A delete counts as successful only when isError is false, the message matches the exact
        // save-success text and data equals 1. A null result throws APIException with a timeout
        // message.
        SubscriberOnNextListener<DelHolidayBHOrderBean> mSubscriberOnNextListener = new SubscriberOnNextListener<DelHolidayBHOrderBean>() {
            @Override
            public void onNext(DelHolidayBHOrderBean result) {
                if (result != null) {
                    if (!result.isIsError()&&"保存成功".equals(result.getMessage())) {
                        int data = result.getData();
                        if (data == 1){
                            ToastUtil.showToast(mActivity,productName+"  "+"报货记录删除成功!");
                            EventBus.getDefault().post("报货成功");
                        }
                        else {
                            ToastUtil.showToast(mActivity,"删除失败");
                        }
                    } else {
                        ToastUtil.showToast(mActivity, "" + result.getMessage());
                    }
                } else {
                    throw new APIException("", "连接超时，请重试");
                }
            }

            @Override
            public void onError(String code, String mess) {
                ToastUtil.showToast(mActivity,code+ "  "+ mess );
            }
        };
        // Builds a JSON object with one empty-named key. Its value is a string holding escaped
        // JSON with SourceSystem (a bare number), ID and UserID (quoted strings).
        String tbBiz = "{\"\":\"{\\\"SourceSystem\\\":" + sourceSystem
                + ",\\\"ID\\\":\\\"" + id + "\\\",\\\"UserID\\\":\\\"" + mUserId + "\\\"}\"}";


        // Calls the DelHolidayBHOrder service. The listener above handles the response through
        // ProgressSubscriber.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, mActivity, true),
                "HDStoreApp.Service.DelHolidayBHOrder", tbBiz, DelHolidayBHOrderBean.class);
    }

    private void SendBaoHuo(String qiHao,String productCode,final String productName, final String value) {
        SubscriberOnNextListener<AddHolidayBHOrderBean> mSubscriberOnNextListener = new SubscriberOnNextListener<AddHolidayBHOrderBean>() {

            @Override
            public void onNext(AddHolidayBHOrderBean result) {
                // Success is taken from either an exact message match or a BaohuoMessage in data
                // that contains "报货成功". Both show the custom report toast, with a seven-entry text
                // array, and post the same refresh event. An error flag shows the server message
                // instead.
                if (result != null) {
                    if (!result.isIsError() ) {
                        if ("报货信息：报货成功".equals(result.getMessage())){
                            String[] text = new String[]{"报货成功!", productName, "数量: "+value, "","","",""};
                            ToastBaoHuoUtil.showCustomToast(mActivity, text, R.layout.baohuo_toast);
                            EventBus.getDefault().post("报货成功");
                        }
                        // 报货成功的提示
                        else if (result.getData().getBaohuoMessage().contains("报货成功")){

                                String[] text = new String[]{"报货成功!", productName, "数量: "+value, "","","",""};
                                ToastBaoHuoUtil.showCustomToast(mActivity, text, R.layout.baohuo_toast);
                                EventBus.getDefault().post("报货成功");
                            }


                        // 报货失败提示
                        else {
                            ToastUtil.showToast(mActivity,"报货失败,请稍候再试!");
                        }
                    } else {
                        ToastUtil.showToast(mActivity, "" + result.getMessage());
                    }
                } else {
                    throw new APIException("", "连接超时，请重试");
                }
            }

            @Override
            public void onError(String code, String mess) {
                ToastUtil.showToast(mActivity,code+ "  "+ mess );
            }
        };
        // Uses the same nested-string format as the delete call. It carries the period, store
        // code, fixed module "1000", user, device IP and IsPostBack 0. TableData holds a single
        // row with the product code and ReportNum. ReportNum is inserted unquoted, as a number,
        // since the modify button has already checked that value is an integer.
        String tbBiz = "{\"\":\"{\\\"QiHao\\\":\\\"" + qiHao
                + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode
                + "\\\",\\\"BaoHuoModule\\\":\\\"1000\\\",\\\"BaoHuoType\\\":\\\"03\\\"" // 报货类型：节日类型 03
                + ",\\\"UserID\\\":\\\"" + mUserId
                + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(mActivity)
                + "\\\",\\\"IsPostBack\\\":0,\\\"TableData\\\":[{\\\"GoodCode\\\":\\\""
                + productCode
                +"\\\",\\\"ReportNum\\\":"+value+"}]}\"}";


        // Calls the AddHolidayBHOrder service; the response is handled by the listener above.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, mActivity, true),
                "HDStoreApp.Service.AddHolidayBHOrder", tbBiz, AddHolidayBHOrderBean.class);
    }


    /**
     * Replaces the list reference and redraws the rows. Passing null makes the adapter show no
     * rows.
     */
    public void setData(List<SelHolidayOrder_ByCodeBean.DataBean.RowsBean> Data) {
        this.mList = Data;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's widgets, which ButterKnife binds by id through the generated ViewBinder.
     * mWatcher is not bound; getView manages it so that one watcher at a time stays attached to
     * mValue.
     */
    static class ViewHolder {
        @Bind(R.id.tv_HolidayName_item_holiday_record)
        TextView mTvHolidayName;
        @Bind(R.id.tv_ProductNameS_item_holiday_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits_item_holiday_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_holiday_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_holiday_record)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime_item_holiday_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_holiday_record)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus_item_holiday_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_holiday_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_holiday_record)
        TextView mJian;
        @Bind(R.id.value_item_holiday_record)
        EditText mValue;
        TextWatcher mWatcher;
        @Bind(R.id.jia_item_holiday_record)
        TextView mJia;
        @Bind(R.id.btn_xiugai_item_holiday_record)
        Button mBtnXiugai;
        @Bind(R.id.btn_shanchu_item_holiday_record)
        Button mBtnShanchu;
        @Bind(R.id.ll_item_holiday_record)
        LinearLayout mLlItemHolidayRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
