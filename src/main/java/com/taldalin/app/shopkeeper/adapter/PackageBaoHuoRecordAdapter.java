/*
 * Fills a list with package report records and lets the user open a record's detail screen or
 * delete an unprocessed one. Callers hand in records through setData. getView recycles rows
 * through ViewHolder and writes each record's fields as labelled text. The record's OperateId
 * picks the status label, whether the delete button shows, and which detail activity a row tap
 * opens. A delete tap sends the record ID to a remote service through BaseActivity.retrofitUtil;
 * on a success code it posts an EventBus event for other code to reload the list, and the adapter
 * does not remove the row itself.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoRecordDetailActivity;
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

public class PackageBaoHuoRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so that getCount works before setData. setData may replace it with null, which
     * getCount reports as zero rows.
     */
    private List<PackageBaoHuoRecordBean.ResultBean> mList = new ArrayList<>();
    /**
     * Service method name passed to getHttpBean to select the delete operation.
     */
    private static final String DELETEPACKAGESHOPCART = "ShopApp.Service.DelPackageShopCart";
    private String mStoreCode;
    /**
     * Sent as the userID in the delete request body, after an APP_ prefix.
     */
    private String mJobName;

    public PackageBaoHuoRecordAdapter(Context mContext,String storeCode,String jobName) {
        this.mContext = mContext;
        mStoreCode = storeCode;
        mJobName = jobName;
    }

    /**
     * Keeps the caller's list by reference and calls neither a copy nor notifyDataSetChanged. The
     * caller must refresh the list view afterwards, and later changes to that list appear on the
     * next redraw.
     */
    public void setData(List<PackageBaoHuoRecordBean.ResultBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Rows read their record straight from mList in getView. getItem returns null and getItemId
     * returns 0 for every position, so item lookups made through the list give nothing.
     */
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
        ViewHolder viewHolder;

        // A new row is inflated with a null parent and gets a holder stored as its tag. A recycled
        // row reuses the holder in its tag, so every field below must be rewritten for each
        // position or the old record's values would show.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .item_package_baohuo_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position comes from the list view and stays below getCount, so mList is not null when
        // this line runs.
        final PackageBaoHuoRecordBean.ResultBean resultBean = mList.get(position);

        viewHolder.mItemPackageBaohuoRecordTvNo.setText(String.valueOf(resultBean.getQiHao()));

        viewHolder.mItemPackageBaohuoRecordTvGoodsName.setText(String.valueOf(resultBean
                .getPackageName()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsType.setText("商品种类: "+String.valueOf
                (resultBean.getProductCount()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsSumnumber.setText("配货总数量: "+String
                .valueOf(resultBean.getPackageNumber()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsPrice.setText("配货金额: "+String.valueOf
                (resultBean.getPackageAmount()));
        viewHolder.mItemPackageBaohuoRecordTvGoodsSumprice.setText("套餐总费用: "+String.valueOf
                (resultBean.getPickingAmount()));
        // Server timestamps carry a T between the date and the time, and replacing it with a space
        // makes them readable. A null date shows only the label.
        viewHolder.mItemPackageBaohuoRecordTvBaohuoTime.setText("报货时间: "+(resultBean.getCreateDate() == null
                ? "" : resultBean.getCreateDate().replace("T", " ")));
        viewHolder.mItemPackageBaohuoRecordTvOpearter.setText("操作人: " + resultBean.getUserID());
        viewHolder.mItemPackageBaohuoRecordTvBaohuoNumber.setText("报货套数: "+String.valueOf
                (resultBean.getNumber()));

        // OperateId 1 shows a green completed label and hides delete. 0 shows a red unprocessed
        // label and shows delete. -1 shows a grey deleted label and hides delete.
        if (resultBean.getOperateId() == 1) {
            // The first two states take their colours from the app resources; -1 uses the
            // platform's darker_gray. An OperateId other than 1, 0 or -1 leaves the status text,
            // the colour and the delete visibility as the recycled row last had them.
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color
                    .limegreen));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("已完成");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.GONE);
        } else if (resultBean.getOperateId() == 0) {
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(R.color
                    .crimson));

            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("未处理");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.VISIBLE);
        } else if (resultBean.getOperateId() == -1) {
            viewHolder.mItemPackageBaohuoRecordTvStatus.setTextColor(mContext.getResources().getColor(android.R.color
                    .darker_gray));
            viewHolder.mItemPackageBaohuoRecordTvStatus.setText("已删除");
            viewHolder.mItemPackageBaohuoRecordBtnDelete.setVisibility(View.GONE);
        }

        // A null or empty OperateDate shows only the label. Otherwise the T separator is replaced,
        // as it is for the report time.
        if (resultBean.getOperateDate() == null || resultBean.getOperateDate().length() == 0) {
            viewHolder.mItemPackageBaohuoRecordTvOpearttime.setText("处理时间: ");
        } else {
            viewHolder.mItemPackageBaohuoRecordTvOpearttime.setText("处理时间: "+resultBean
                    .getOperateDate().replace("T", " "));
        }

        // Both listeners are replaced on every getView so that each closure captures this
        // position's record. If the recycled row kept its old listener, a tap would delete or open
        // another record. The button shows only for OperateId 0, so only those rows can start a
        // delete.
        viewHolder.mItemPackageBaohuoRecordBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPackageCount(String.valueOf(resultBean.getID()));
            }
        });

        viewHolder.mItemPackageBaohuoRecordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OperateId 1 opens the promotion detail screen and sends every extra as a String.
                // The two timestamps are added only when they are present, so the receiver finds
                // the extra missing for a null date.
                if (resultBean.getOperateId() == 1){
                    Intent intent = new Intent(mContext, PackageBaoHuoDetailHavePromtionActivity.class);
                    intent.putExtra("PackageName", resultBean.getPackageName());
                    intent.putExtra("GoodsBaoHuoNumber", String.valueOf(resultBean.getNumber()));
                    intent.putExtra("Goodsnumber", String.valueOf(resultBean.getProductCount()));
                    intent.putExtra("GoodsPackagenumber", String.valueOf(resultBean.getPackageNumber()));
                    if (resultBean.getCreateDate() != null){
                        intent.putExtra("GoodsPackagReportTime", String.valueOf(resultBean.getCreateDate().replace("T", " ")));
                    }
                    intent.putExtra("GoodsAmount", String.valueOf(resultBean.getPackageAmount()));
                    if (resultBean.getOperateDate() != null){
                        intent.putExtra("GoodsPackageProTime", String.valueOf(resultBean.getOperateDate().replace("T", " ")));
                    }
                    intent.putExtra("message", resultBean.getPackageRemark());
                    intent.putExtra("packageid", resultBean.getID());

                    // The return fields are passed with their getter types unchanged.
                    intent.putExtra("return_state",resultBean.getReturnStatus());
                    intent.putExtra("return_time",resultBean.getReturnTime());
                    intent.putExtra("return_no",resultBean.getReturnNo());

                    mContext.startActivity(intent);
                } else if (resultBean.getOperateId()==0){
                    Intent intent = new Intent(mContext, PackageBaoHuoRecordDetailActivity.class);
                    intent.putExtra("PackageNo",resultBean.getPackageNo());
                    intent.putExtra("PackageName",resultBean.getPackageName());

                    intent.putExtra("Goodsnumber",resultBean.getProductCount());
                    intent.putExtra("GoodsArrivaltime",resultBean.getArrivalDate());
                    intent.putExtra("GoodsReportOvertiem",resultBean.getEndDate());
                    intent.putExtra("GoodsStock",resultBean.getSurplusStock());
                    intent.putExtra("GoodsMessage",resultBean.getPackageRemark());
                    intent.putExtra("GoodsBaoHuoNumber",resultBean.getNumber());
                    intent.putExtra("GoodsAmount",String.valueOf(resultBean.getPackageAmount()));
                    intent.putExtra("PackageUnit",resultBean.getPickingUnits());
                    intent.putExtra("QiHao",resultBean.getQiHao());
                    intent.putExtra("GoodsPackagenumber",String.valueOf(resultBean.getPackageNumber()));
                    intent.putExtra("PackageOfferPrice",String.valueOf(resultBean.getOfferAmount()));
                    intent.putExtra("packageid", resultBean.getID());
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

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


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 删除套餐报货记录
     */
    private void sendPackageCount(final String id) {
        // The listener receives the result of the delete request. It is built first because
        // ProgressSubscriber takes it as its callback.
        SubscriberOnNextListener<DeletePackageRecordReturnBean> subscriberOnNextListener = new
                SubscriberOnNextListener<DeletePackageRecordReturnBean>() {
                    @Override
                    public void onNext(DeletePackageRecordReturnBean deletePackageRecordReturnBean) {

                        // A null response becomes an APIException that carries a timeout message
                        // and an empty code, and no toast is shown.
                        if (deletePackageRecordReturnBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }

                        if (deletePackageRecordReturnBean == null) {
                            Log.d("YGoodsBaoError", deletePackageRecordReturnBean.getCode() + ",  " +
                                    deletePackageRecordReturnBean.getMsg());
                            throw new APIException(deletePackageRecordReturnBean.getCode(),
                                    deletePackageRecordReturnBean.getMsg());
                        }

                        String code = deletePackageRecordReturnBean.getCode();
                        // Only the code string "0" counts as success. The toast confirms the
                        // delete, and a plain String event goes to EventBus subscribers, which are
                        // left to reload the records. Any other code, including null, is shown to
                        // the user together with the message and is logged.
                        if ("0".equals(code)) {
                            Toast.makeText(mContext, "套餐报货记录删除成功!", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("套餐删除");
                        } else {
                            ToastUtil.showToast(mContext, deletePackageRecordReturnBean.getCode() +
                                    ",  " + deletePackageRecordReturnBean.getMsg());
                            Log.d("YGoodsBaoError", deletePackageRecordReturnBean.getCode() + ",  " + deletePackageRecordReturnBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Failures that ProgressSubscriber reports arrive here with a code and a
                        // message, which are shown to the user unchanged.
                        ToastUtil.showToast(mContext, code + "  " + msg);
                    }
                };
        // Builds the JSON body by joining strings. For id 12 and job name abc it yields
        // {"ID":"12","userID":" APP_abc"}.
        final String tbBiz = "{\"ID\":\"" + id + "\",\"userID\":\" APP_" + mJobName + "\"}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        // Sends the body to the DelPackageShopCart method and names DeletePackageRecordReturnBean
        // as the reply type the listener receives.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, true),
                DELETEPACKAGESHOPCART, tbBiz, DeletePackageRecordReturnBean.class);
    }
}
