/*
 * Turns a list of basket borrow and return orders into rows of an adapter-backed list, one row
 * layout per order. setData stores the list and requests a redraw; getView then inflates or reuses
 * a row, reaches its widgets through the ViewHolder, and fills them from the order at that
 * position. Borrow rows and return rows share one layout: the shared fields are always written,
 * while each type shows its own sections, labels and status image. Taps on a row's image go to the
 * OnClickListener given to the constructor, with the order and its position.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BorrowReturnBoxActivity;
import com.taldalin.app.shopkeeper.bean.BorrowReturnBoxOrdersBean;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.sylanix.takeout.merchant.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BorrowReturnBoxAdapter extends BaseAdapter{

    /**
     * Stored by reference and null until setData runs; getCount treats null as an empty list.
     */
    private List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> mDatas;
    private BorrowReturnBoxActivity mActivity;
    private int ONCLICK_TAG = 0;
    /**
     * May be null, so the tap handler checks it before each call.
     */
    private OnClickListener mOnClickListener;

    /**
     * The activity serves as the Context for inflating rows.
     */
    public BorrowReturnBoxAdapter(BorrowReturnBoxActivity activity, OnClickListener onClickListener) {
        this.mActivity = activity;
        this.mOnClickListener = onClickListener;

    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() :0;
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
     * Reuses the holder kept in convertView's tag when the list recycles a row, so widget lookups
     * run once per inflated row; every field is then rewritten because a recycled row still shows
     * the previous order.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_borrow_return_box, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list only asks for positions below getCount, so mDatas is non-null here.
        final BorrowReturnBoxOrdersBean.ResultBean.TableBean list = mDatas.get(position);

        //获取申请日期
        String createDate = list.getCreateDate();
        // Cuts from the first dot onward, so a timestamp ending in ".123" loses that fraction; the
        // creation date must be non-null for this call.
        if (createDate.contains(".")) {
            createDate = createDate.substring(0,createDate.indexOf("."));
        }
        viewHolder.mCreateDate.setText(createDate);
        viewHolder.mStoreCode.setText(list.getStoreCode());
        //申请箱数
        Integer applyBoxs = list.getApplyBoxs();
        // A null count shows the no-data text rather than the word null.
        viewHolder.mApplyBoxs.setText(applyBoxs == null ? "暂无数据" : String.valueOf(applyBoxs));

        //单号
        viewHolder.mDanhao.setText(list.getDanhao());

        //初始化隐藏界面
        viewHolder.mLinearLayoutHuan.setVisibility(View.GONE);
        // Hide every type-specific section first so a recycled row that last showed the other
        // order type drops it; each branch below shows only its own sections again.
        viewHolder.mLinearLayoutJieWMSAuditBoxs.setVisibility(View.GONE);
        viewHolder.mLinearLayoutRequireReachDate.setVisibility(View.GONE);
        viewHolder.mLinearLayoutActualReachDate.setVisibility(View.GONE);

        // Comparing with the constant first means a null type matches neither branch, leaving only
        // the shared fields filled.
        if ("借筐单".equals(list.getType())) {

            viewHolder.mLinearLayoutJieWMSAuditBoxs.setVisibility(View.VISIBLE);
            //核准箱数
            Integer wms_audit_boxs = list.getWMSAuditBoxs();
            viewHolder.mWMSAuditBoxs.setText(wms_audit_boxs == null ? "暂无数据" : String.valueOf(wms_audit_boxs));

            //借筐箱数
            Integer actualBoxs = list.getActualBoxs();
            viewHolder.mActualBorrowBoxs.setText(actualBoxs == null ? "暂无数据" : String.valueOf(actualBoxs));


            //实际借筐日期，免费截至日期为其后15天
            String actual_date = list.getActualDate();
            // Both a null and an empty date take the no-data path, so the free date is computed
            // only from a real value.
            if (actual_date != null && !"".equals(actual_date)) {
                // Every T becomes a space, turning an ISO-style date-time into a readable one.
                viewHolder.mActualDate.setText(actual_date.replace("T"," "));
                Date date = DateUtil.dateUtil1(actual_date);
                // The free period ends 15 calendar days after the actual borrow date.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar rolls across month and year ends, so the 20th of a 30-day month becomes
                // the 5th of the next.
                calendar.add(Calendar.DAY_OF_MONTH, 15);
                Date dateUtil = calendar.getTime();
                String freeDate = DateUtil.stringDateUtil(dateUtil);
                viewHolder.mFreeDate.setText(freeDate);
            }else {
                viewHolder.mActualDate.setText("暂无数据");
                viewHolder.mFreeDate.setText("暂无数据");
            }
            //要求到店日期
            viewHolder.mLinearLayoutRequireReachDate.setVisibility(View.VISIBLE);
            String require_reach_date = list.getRequireReachDate();
            viewHolder.mRequireReachDate.setText(require_reach_date);
            //实际到店日期
            viewHolder.mLinearLayoutActualReachDate.setVisibility(View.VISIBLE);
            String actual_reach_date = list.getActualReachDate();
            viewHolder.mActualReachDate.setText(actual_reach_date);

            // The same title widget reads as a free-until label here and as a free-use label for
            // return rows.
            viewHolder.mTitleFreeDate.setText("免费截至日期: ");

            //根据不同的状态显示不同的图片。
            String state = list.getState();
            // The state must be non-null for the switch; a code with no case sets no image.
            switch (state) {
                case "0":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_jie_finish);
                    break;
                case "1":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_shen_he_zhong);
                    break;
                case "2":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_cancel);
                    break;
                case "3":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_wei_tong_guo);
                    break;
                case "4":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_wei_jie);
                    break;
                case "5":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_dai_que_ren);
                    break;
            }
        } else if ("还筐单".equals(list.getType())) {

            viewHolder.mLinearLayoutHuan.setVisibility(View.VISIBLE);

            //还筐申请日期
            String apply_return_date = list.getApplyReturnDate();
            // Same dot truncation as the creation date; the apply-return date must be non-null.
            if (apply_return_date.contains(".")) {
                apply_return_date = apply_return_date.substring(0,apply_return_date.indexOf("."));
            }
            viewHolder.mApplyReturnDate.setText(apply_return_date);
            //实际还筐箱数
            Integer factBoxs = list.getActualReturnBoxs();
            viewHolder.mActualReturnBoxs.setText(factBoxs == null ? "暂无数据" : String.valueOf(factBoxs));

            //未还箱数
            Integer restBoxs = list.getActualLoseBoxs();
            viewHolder.mActualLoseBoxs.setText(restBoxs == null ? "暂无数据" : String.valueOf(restBoxs));
            //实际还筐日期
            String actual_return_date = list.getActualReturnDate();
            viewHolder.mActualReturnDate.setText(actual_return_date);
            // 实际借筐日期
            String actual_borrow_date = list.getActualBorrowDate();
            viewHolder.mActualDate.setText(actual_borrow_date);

            //免费使用日期
            String free_use_date = list.getFreeUseDate();
            // For a value with a T at index 10, only the first 10 characters are kept and the
            // free-return suffix is appended; with no T the value is shown unchanged.
            int t = free_use_date.indexOf("T");
            if (t != -1) {
                free_use_date = free_use_date.substring(0,t) + "前申请还框免费";
            }

            viewHolder.mFreeDate.setText(free_use_date);

            // The borrowed count is filled for return rows too, from a different getter than
            // borrow rows use.
            Integer actualBorrowBoxs= list.getActualBorrowBoxs();
            viewHolder.mActualBorrowBoxs.setText(actualBorrowBoxs == null ? "暂无数据" : String.valueOf(actualBorrowBoxs));

            viewHolder.mTitleFreeDate.setText("免费使用日期: ");

            //根据不同的状态显示不同的图片。
            // 还筐
            String state = list.getState();
            // Return rows know codes 0, 1, 2 and 5; code 5 uses the same picture as the borrow
            // branch.
            switch (state) {
                case "0":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_huan_finish);
                    break;
                case "1":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_wei_shen_qing);
                    break;
                case "2":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_wei_huan);
                    break;
                case "5":
                    viewHolder.mImageView.setImageResource(R.drawable.borrow_return_box_dai_que_ren);
                    break;
            }

        }

        // A new listener is attached on each bind, capturing this call's order and position and
        // replacing whatever the recycled row held before.
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onClickListener(list,position);
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces the list and redraws; passing null shows an empty list.
     */
    public void setData(List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> mList, int tag) {
        this.mDatas = mList;
        this.ONCLICK_TAG = tag;
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    public interface OnClickListener {
        /**
         * Receives the tapped row's order together with its position in the list.
         */
        void onClickListener(BorrowReturnBoxOrdersBean.ResultBean.TableBean list,int position);
    }

    static class ViewHolder {
        @Bind(R.id.CreateDate) TextView mCreateDate;
        @Bind(R.id.StoreCode) TextView mStoreCode;
        @Bind(R.id.WMSAuditBoxs) TextView mWMSAuditBoxs;
        @Bind(R.id.LinearLayout_jie_WMSAuditBoxs) LinearLayout mLinearLayoutJieWMSAuditBoxs;
        @Bind(R.id.ApplyBoxs) TextView mApplyBoxs;
        @Bind(R.id.ActualBorrowBoxs) TextView mActualBorrowBoxs;
        @Bind(R.id.RequireReachDate) TextView mRequireReachDate;
        @Bind(R.id.LinearLayout_RequireReachDate) LinearLayout mLinearLayoutRequireReachDate;
        @Bind(R.id.ActualReachDate) TextView mActualReachDate;
        @Bind(R.id.LinearLayout_ActualReachDate) LinearLayout mLinearLayoutActualReachDate;
        @Bind(R.id.danhao) TextView mDanhao;
        @Bind(R.id.ActualDate) TextView mActualDate;
        @Bind(R.id.title_FreeDate) TextView mTitleFreeDate;
        @Bind(R.id.FreeDate) TextView mFreeDate;

        @Bind(R.id.ApplyReturnDate) TextView mApplyReturnDate;
        @Bind(R.id.ActualReturnBoxs) TextView mActualReturnBoxs;
        @Bind(R.id.ActualLoseBoxs) TextView mActualLoseBoxs;
        @Bind(R.id.ActualReturnDate) TextView mActualReturnDate;
        @Bind(R.id.LinearLayout_huan) LinearLayout mLinearLayoutHuan;
        @Bind(R.id.ImageView) ImageView mImageView;

        /**
         * Runs once per inflated row, so the lookup cost is not paid again when the row is
         * recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
