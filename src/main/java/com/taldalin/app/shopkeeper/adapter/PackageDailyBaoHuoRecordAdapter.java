/*
 * Shows a list row for each package report record and lets the user open a record's details or
 * delete it. The owner passes records in with setData, and getView fills each row through a cached
 * ViewHolder. getView picks the status text, its colour and whether the delete button shows from
 * the record's operateId, then attaches click handlers that capture that row's record. A delete
 * click sends a JSON request naming the record and the job name through the shared retrofitUtil.
 * On success it shows a toast and posts a String event on the default EventBus. It does not change
 * mList itself.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoDetailHavePromtionActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoRecordDetailActivity;
import com.taldalin.app.shopkeeper.bean.DeletePackageRecordReturnBean;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐每日报货记录
 */
public class PackageDailyBaoHuoRecordAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount reports 0 until setData is called.
     */
    private List<PackageBaoHuoRecordBean.ResultBean> mList = new ArrayList<>();
    private Context mContext;
    private String mStoreCode;
    /**
     * Only used to build the userID value of the delete request.
     */
    private String mJobName;

    public PackageDailyBaoHuoRecordAdapter(Context context, String StoreCode, String JobName) {

        mContext = context;

        mStoreCode = StoreCode;

        mJobName = JobName;
    }


    /**
     * Replaces the list reference without copying it or refreshing the view, so the caller must
     * still notify the adapter that the data changed. Passing null makes getCount return 0.
     */
    public void setData(List<PackageBaoHuoRecordBean.ResultBean> list) {

        mList = list;
    }


    @Override
    public int getCount() {
        int count = 0;
        if (mList != null) {
            count = mList.size();
        }

        return count;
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


        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_daily_baohuo_record, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Rows read records straight from mList by position, so the list must not shrink between
        // getCount and getView.
        final PackageBaoHuoRecordBean.ResultBean resultBean = mList.get(position);

        viewHolder.mItemPackageBaohuoRecordTvNo.setText(String.valueOf(resultBean.getQiHao()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsName.setText(String.valueOf(resultBean.getPackageName()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsType.setText("商品种类: " + String.valueOf(resultBean.getProductCount()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsSumnumber.setText("配货总数量: " + String.valueOf(resultBean.getPackageNumber()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsPrice.setText("配货金额: " + String.valueOf(resultBean.getPackageAmount()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsSumprice.setText("组合总费用: " + String.valueOf(resultBean.getPickingAmount()));
        // A null create date leaves the label with nothing after it. The 'T' between date and time
        // is shown as a space.
        viewHolder.mItemPackageBaohuoRecordTvBaohuoTime.setText("报货时间: " + (resultBean.getCreateDate() == null ? "" : resultBean.getCreateDate().replace("T", " ")));
        viewHolder.mItemPackageBaohuoRecordTvOpearter.setText("操作人: " + resultBean.getUserID());
        viewHolder.mItemPackageBaohuoRecordTvBaohuoNumber.setText("报货套数: " + String.valueOf(resultBean.getNumber()));


        // Every branch sets the colour, the text and the delete button's visibility together,
        // because a recycled row otherwise keeps the previous record's values. The mapping is: 1
        // gives green with no delete button; 0 and 2 give crimson with the button shown; -1 gives
        // the layout's original colour with no button; any other value gives crimson with the
        // button shown.
        if (resultBean.getOperateId() == 1) {

            //已完成
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color.limegreen));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("已完成");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.GONE);

        } else if (resultBean.getOperateId() == 0) {

            //未处理
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color.crimson));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("未处理");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.VISIBLE);

        } else if (resultBean.getOperateId() == -1) {

            // Restores the colour the status TextView had when the holder was created, before any
            // status colour was applied.
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(viewHolder.mDefaultStatusColors);
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("已删除");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.GONE);

        } else if (resultBean.getOperateId() == 2) {

            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color.crimson));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("处理中");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.VISIBLE);

        } else {

            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color.crimson));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("待处理");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.VISIBLE);

        }


        // Unlike the create date, an empty operate date is also treated as missing and shows only
        // the label.
        if (resultBean.getOperateDate() == null || resultBean.getOperateDate().length() == 0) {

            viewHolder.mItemPackageBaohuoRecordTvOpearttime.setText("处理时间: ");

        } else {

            viewHolder.mItemPackageBaohuoRecordTvOpearttime.setText("处理时间: " + resultBean.getOperateDate().replace("T", " "));

        }


        //删除套餐报货记录
        viewHolder.mItemPackageBaohuoRecordBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The record's ID is sent as a string, and the same value is quoted into the
                // request JSON.
                sendPackageCount(String.valueOf(resultBean.getID()));

            }
        });


        //点击进行套餐每日报货查看订单信息
        viewHolder.mItemPackageBaohuoRecordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only operateId 1 and 0 open a screen. Taps on rows with any other status do
                // nothing.
                if (resultBean.getOperateId() == 1) {

                    Intent intent = new Intent(mContext, PackageBaoHuoDetailHavePromtionActivity.class);
                    intent.putExtra("PackageName", resultBean.getPackageName());
                    intent.putExtra("GoodsBaoHuoNumber", String.valueOf(resultBean.getNumber()));
                    intent.putExtra("Goodsnumber", String.valueOf(resultBean.getProductCount()));
                    intent.putExtra("GoodsPackagenumber", String.valueOf(resultBean.getPackageNumber()));


                    // The time extras are left out when a date is null, so the receiving screen
                    // must cope with them being absent.
                    if (resultBean.getCreateDate() != null) {

                        intent.putExtra("GoodsPackagReportTime", String.valueOf(resultBean.getCreateDate().replace("T", " ")));

                    }
                    intent.putExtra("GoodsAmount", String.valueOf(resultBean.getPackageAmount()));

                    if (resultBean.getOperateDate() != null) {

                        intent.putExtra("GoodsPackageProTime", String.valueOf(resultBean.getOperateDate().replace("T", " ")));

                    }

                    intent.putExtra("message", resultBean.getPackageRemark());

                    intent.putExtra("packageid", resultBean.getID());

                    intent.putExtra("return_state",resultBean.getReturnStatus());

                    intent.putExtra("return_time",resultBean.getReturnTime());

                    intent.putExtra("return_no",resultBean.getReturnNo());

                    mContext.startActivity(intent);

                } else if (resultBean.getOperateId() == 0) {

                    // Unlike the branch above, several extras here carry the raw getter values
                    // (product count, number, dates, stock) rather than strings. The receiving
                    // screen must read each key with the matching type.
                    Intent intent = new Intent(mContext, PackageDailyBaoHuoRecordDetailActivity.class);
                    intent.putExtra("PackageNo", resultBean.getPackageNo());
                    intent.putExtra("PackageName", resultBean.getPackageName());
                    intent.putExtra("Goodsnumber", resultBean.getProductCount());
                    intent.putExtra("GoodsArrivaltime", resultBean.getArrivalDate());
                    intent.putExtra("GoodsReportOvertiem", resultBean.getEndDate());
                    intent.putExtra("GoodsStock", resultBean.getSurplusStock());
                    intent.putExtra("GoodsMessage", resultBean.getPackageRemark());
                    intent.putExtra("GoodsBaoHuoNumber", resultBean.getNumber());
                    intent.putExtra("GoodsAmount",String.valueOf(resultBean.getPackageAmount()));
                    intent.putExtra("PackageUnit", resultBean.getPickingUnits());
                    intent.putExtra("QiHao", resultBean.getQiHao());
                    intent.putExtra("GoodsPackagenumber", String.valueOf(resultBean.getPackageNumber()));
                    intent.putExtra("PackageOfferPrice", String.valueOf(resultBean.getOfferAmount()));



                    intent.putExtra("packageid", resultBean.getID());

                    mContext.startActivity(intent);

                }

            }
        });


        return convertView;
    }


    //套餐报货列表删除单条记录
    private static final String DELETEPACKAGESHOPCART = "ShopApp.Service.DelPackageShopCart";


    /**
     * Builds the request body by string concatenation, with no JSON library. For example,
     * packageid "42" and job name "clerk" give {"ID":"42","userID":" APP_clerk"}, including the
     * space before APP_.
     */
    private void sendPackageCount(String packageid) {


        SubscriberOnNextListener<DeletePackageRecordReturnBean> onNextListener = new SubscriberOnNextListener<DeletePackageRecordReturnBean>() {


            @Override
            public void onNext(DeletePackageRecordReturnBean bean) {


                // A null response is turned into an APIException with an empty code and a retry
                // message instead of being read.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (bean == null) {

                    Log.d("YGoodsBaoError", "" + bean.getCode() + ",  " + bean.getMsg());
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                String code = bean.getCode();

                // Comparing against the "0" literal also handles a null code, which goes to the
                // else branch and is shown alongside the message.
                if ("0".equals(code)) {

                    Toast.makeText(mContext, "套餐报货记录删除成功!", Toast.LENGTH_SHORT).show();
                    // Subscribers receive this as a plain String event. The adapter's own list is
                    // not changed here.
                    EventBus.getDefault().post("套餐删除");


                } else {

                    ToastUtil.showToast(mContext, bean.getCode() + ",  " + bean.getMsg());
                    Log.d("YGoodsBaoError", "" + bean.getCode() + ",  " + bean.getMsg());

                }

            }

            // Request-level failures only show the code and message. Nothing is retried and no
            // event is posted.
            @Override
            public void onError(String code, String msg) {


                ToastUtil.showToast(mContext, code + "  " + msg);

            }
        };


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"ID\":\"");
        stringBuilder.append(packageid);
        stringBuilder.append("\",");
        stringBuilder.append("\"userID\":\"");
        stringBuilder.append(" APP_" + mJobName);
        stringBuilder.append("\"}");
        String tbLabel = stringBuilder.toString();

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbLabel);

        // Sends the body through the static retrofitUtil held by BaseActivity, parses the reply
        // into DeletePackageRecordReturnBean, and routes the result to onNextListener through a
        // ProgressSubscriber bound to mContext.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, mContext, true), DELETEPACKAGESHOPCART,
                tbLabel, DeletePackageRecordReturnBean.class);
    }


    /**
     * Holds one row's views so that getView does not look them up again each time a row is reused.
     */
    static class ViewHolder {
        @Bind(R.id.item_package_baohuo_record_tv_No)
        TextView mItemPackageBaohuoRecordTvNo;
        @Bind(R.id.item_package_baohuo_record_tv_goods_name)
        TextView mItemPackageBaohuoRecordTvGoodsName;
        @Bind(R.id.item_package_baohuo_record_tv_status)
        TextView mItemPackageBaohuoRecordTvStatus;
        @Bind(R.id.item_package_baohuo_record_tv_goods_type)
        TextView mItemPackageBaohuoRecordTvGoodsType;
        @Bind(R.id.item_package_baohuo_record_tv_goods_sumnumber)
        TextView mItemPackageBaohuoRecordTvGoodsSumnumber;
        @Bind(R.id.item_package_baohuo_record_tv_goods_price)
        TextView mItemPackageBaohuoRecordTvGoodsPrice;
        @Bind(R.id.item_package_baohuo_record_tv_goods_sumprice)
        TextView mItemPackageBaohuoRecordTvGoodsSumprice;
        @Bind(R.id.item_package_baohuo_record_tv_baohuo_time)
        TextView mItemPackageBaohuoRecordTvBaohuoTime;
        @Bind(R.id.item_package_baohuo_record_tv_opearter)
        TextView mItemPackageBaohuoRecordTvOpearter;
        @Bind(R.id.item_package_baohuo_record_tv_baohuo_number)
        TextView mItemPackageBaohuoRecordTvBaohuoNumber;
        @Bind(R.id.item_package_baohuo_record_tv_opearttime)
        TextView mItemPackageBaohuoRecordTvOpearttime;
        @Bind(R.id.item_package_baohuo_record_btn_delete)
        Button mItemPackageBaohuoRecordBtnDelete;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mItemPackageBaohuoRecordLl;
        /**
         * The status TextView's text colours as first inflated, used to show records with
         * operateId -1.
         */
        ColorStateList mDefaultStatusColors;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
            // Must run after bind, since the status TextView field is null before it. It also runs
            // before any status colour has been applied to this row.
            mDefaultStatusColors = mItemPackageBaohuoRecordTvStatus.getTextColors();
        }
    }

}
