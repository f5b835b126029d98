/*
 * Feeds an AdapterView with moon product report records, one row per bean held in mList. The
 * caller hands in the list through setData and then has to call notifyDataSetChanged itself,
 * because setData only swaps the reference. getView recycles rows through the ViewHolder kept in
 * the view's tag, fills the texts, and switches between a reviewed block and an unreviewed block
 * by OperateId. The delete button and the row tap both use the bean captured for that position:
 * delete posts an EventBusGetRecord on the default EventBus, and a row tap starts
 * MoonProductDetailActivity with the product code.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.MoonProductDetailActivity;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetMooncartRecord;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MoonProductRecordAdapter extends BaseAdapter {

    /**
     * Null until setData runs; getCount then reports 0, so getView, which reads mList without a
     * null check, is not reached.
     */
    private List<GetMooncartRecord.ResultBaohuoBean> mList;
    /**
     * Used both to inflate rows and to start the detail screen, so it has to be a live Activity.
     */
    private Activity mActivity;

    public MoonProductRecordAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Rows are not exposed through getItem; getView reads each bean straight from mList by
     * position.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final GetMooncartRecord.ResultBaohuoBean bean = mList.get(position);
        ViewHolder holder;
        // A null convertView means no row is being recycled, so the layout is inflated and its
        // holder stored in the tag. Otherwise the earlier holder is fetched from the tag instead
        // of repeating the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_moon_product_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //为ViewHolder赋值
        holder.mTvProductNameS.setText(bean.getProductNameS());//名称
        holder.mTvBrandLevel.setText("品牌等级: " + bean.getBrandLevel());//品牌等级
        holder.mTvBrand.setText("品牌: " + bean.getBrand());//品牌
        holder.mTvPickingUnits.setText("配单: " + bean.getPickingUnits());//配单

        // A null or empty creation time prints as an empty value. Otherwise every letter T is
        // replaced by a space, so a timestamp written as date T time shows as date and time
        // separated by a space.
        String CarateTime = bean.getCarateTime();
        if (CarateTime != null && (!"".equals(CarateTime))) {
            CarateTime = CarateTime.replaceAll("T", " ");
        } else {
            CarateTime = "";
        }
        holder.mTvCarateTime.setText("报货时间: " + CarateTime);//报货时间

        holder.mTvUserID.setText("操作人: " + bean.getUserID() + "");//操作人
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());//报货数量


        /***************************************
         * 1.OperateId==0,说明未审核过,
         *   显示报货和删除
         * 2.OperateId!=0,审核过
         *   显示审核等信息
         ***************************************/

        if (bean.getOperateId() != 0) {
            //已审核
            holder.mTvOperateName.setTextColor(Color.parseColor("#0000FF"));
            // Both branches set the colour and both containers' visibility, because a recycled row
            // keeps whatever the previous bean left. A nonzero OperateId means reviewed: blue
            // name, review block shown, delete block hidden.
            holder.mLlTvMoonProductRecord.setVisibility(View.VISIBLE);
            holder.mLlItemMoonProductRecord.setVisibility(View.GONE);

            // Same null or empty handling and T-to-space rewrite as the creation time above.
            String OperateDate = bean.getOperateDate();
            if (OperateDate != null && (!"".equals(OperateDate))) {
                OperateDate = OperateDate.replaceAll("T", " ");
            } else {
                OperateDate = "";
            }
            holder.mTvOperateDate.setText("审核时间:" + OperateDate);//审核时间
            holder.mTvOperateResult.setText("审核结果:" + bean.getOperateResult());//审核结果

        } else {
            //未审核
            holder.mTvOperateName.setTextColor(Color.parseColor("#FF0033"));
            // A zero OperateId gives a red name, hides the review block and shows the block
            // holding the delete button.
            holder.mLlTvMoonProductRecord.setVisibility(View.GONE);
            holder.mLlItemMoonProductRecord.setVisibility(View.VISIBLE);
        }
        // Set after the branch so both states show the operator name; only its colour differs.
        holder.mTvOperateName.setText(bean.getOperateName());


        // Listeners are replaced on every getView because a recycled button would otherwise still
        // act on the bean of the row it last showed. The anonymous class captures this position's
        // final bean.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the action name, product name and record ID, with an empty string and 0 in
                // the last two slots. The adapter does not remove the row itself, so any change to
                // the list has to come back through setData.
                EventBus.getDefault().post(new EventBusGetRecord(
                        "DelMooncakeShopCart",
                        bean.getProductNameS(),
                        bean.getID(),
                        "",
                        0
                ));
            }
        });

        holder.mLlMoonProductRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen receives only the ProductCode extra, under that exact key.
                Intent intent = new Intent(
                        mActivity,
                        MoonProductDetailActivity.class);
                intent.putExtra("ProductCode", bean.getProductCode());
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * 从外部设置数据
     *
     * @param Data
     */
    public void setData(List<GetMooncartRecord.ResultBaohuoBean> Data) {
        // Stores the reference without copying or redrawing; call notifyDataSetChanged afterwards.
        this.mList = Data;
    }


    /**
     * Holds the row's widgets so a recycled row skips the view lookups. The fields are filled by
     * the ViewBinder above when ButterKnife.bind runs in the constructor, and they stay
     * package-private because that binder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_ProductNameS_item_moon_product_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_BrandLevel_item_moon_product_record)
        TextView mTvBrandLevel;
        @Bind(R.id.tv_Brand_item_moon_product_record)
        TextView mTvBrand;
        @Bind(R.id.tv_PickingUnits_item_moon_product_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_UserID_item_moon_product_record)
        TextView mTvUserID;
        @Bind(R.id.tv_Number_item_moon_product_record)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime_item_moon_product_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_OperateName_item_moon_product_record)
        TextView mTvOperateName;
        @Bind(R.id.ll_tv_moon_product_record)
        LinearLayout mLlTvMoonProductRecord;
        @Bind(R.id.tv_OperateDate_item_moon_product_record)
        TextView mTvOperateDate;//审核时间
        @Bind(R.id.tv_OperateResult_item_moon_product_record)
        TextView mTvOperateResult;//审核结果
        @Bind(R.id.ll_item_moon_product_record)
        LinearLayout mLlItemMoonProductRecord;
        @Bind(R.id.btn_delete_item_moon_product_record)
        Button mBtnDelete;
        @Bind(R.id.ll_moon_product_record)
        LinearLayout mLlMoonProductRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
