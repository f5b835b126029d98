/*
 * Shows order-query difference records in a RecyclerView, using one of two row layouts chosen from
 * each row's STATE string. getItemViewType maps state "2" to ITEM_DIFF2 and other states to
 * ITEM_DIFF1. onCreateViewHolder inflates the matching layout and attaches the adapter itself as
 * the row click listener. onBindViewHolder fills the text fields and stores the position as the
 * row's tag. Row clicks reach RecycleClickListener with that tag, while the delete and print
 * buttons of ITEM_DIFF1 rows pass the row ID to OnOperateListener.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.zcx.android.widget.util.ToastUtil;

import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one instance serves as the click listener of every
 * inflated row.
 */
public class OrderQueryDifferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private RecycleClickListener recycleClickListener;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Starts empty, so getItemCount is zero before setData. After setData this is the caller's own
     * list, not a copy.
     */
    private List<OrderQueryDifferenceBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    //状态码0：未审核，红色，删除
    private final int ITEM_DIFF1 = 0;
    //状态码2：已审核，打印
    private final int ITEM_DIFF2 = 2;
    /**
     * Receives delete and print requests with a row ID. Each button reads this field only when
     * clicked, so setting it later still reaches rows that are already bound.
     */
    private OnOperateListener mOnOperateListener;

    /**
     * Builds the LayoutInflater once. mContext is kept for resources and toasts.
     */
    public OrderQueryDifferenceAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Holds the views of an item_orderquery_diff1 row, including the delete and print buttons. The
     * constructor binds the annotated fields through ButterKnife, so they are set before
     * onBindViewHolder uses them.
     */
    static class ViewHolderDiff1 extends RecyclerView.ViewHolder {
        @Bind(R.id.item_orderquery_difference1_tv_tipnum)
        TextView mItemOrderqueryDifference1TvTipnum;
        @Bind(R.id.item_orderquery_difference1_tv_status)
        TextView mItemOrderqueryDifference1TvStatus;
        @Bind(R.id.item_orderquery_difference1_tv_wmsnum)
        TextView mItemOrderqueryDifference1TvWmsnum;
        @Bind(R.id.item_orderquery_difference1_tv_writetime)
        TextView mItemOrderqueryDifference1TvWritetime;
        @Bind(R.id.item_orderquery_difference1_tv_logistics)
        TextView mItemOrderqueryDifference1TvLogistics;
        @Bind(R.id.item_orderquery_difference1_btn_delete)
        Button mItemOrderqueryDifference1BtnDelete;
        @Bind(R.id.item_orderquery_difference_btn_print)
        Button mItemOrderqueryDifferenceBtnPrint;

        ViewHolderDiff1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of an item_orderquery_diff2 row, which has a print button but no delete
     * button.
     */
    static class ViewHolderDiff2 extends RecyclerView.ViewHolder {
        @Bind(R.id.item_orderquery_difference2_tv_tipnum)
        TextView mItemOrderqueryDifference2TvTipnum;
        @Bind(R.id.item_orderquery_difference2_tv_status)
        TextView mItemOrderqueryDifference2TvStatus;
        @Bind(R.id.item_orderquery_difference2_tv_wmsnum)
        TextView mItemOrderqueryDifference2TvWmsnum;
        @Bind(R.id.item_orderquery_difference2_tv_writetime)
        TextView mItemOrderqueryDifference2TvWritetime;
        @Bind(R.id.item_orderquery_difference2_tv_logistics)
        TextView mItemOrderqueryDifference2TvLogistics;
        @Bind(R.id.item_orderquery_difference2_btn_print)
        Button mItemOrderqueryDifference2BtnPrint;

        ViewHolderDiff2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * The position comes from the clicked row's tag, which onBindViewHolder sets on every bind, so
     * it reflects that row's latest bind.
     */
    @Override
    public void onClick(View v) {
        if (recycleClickListener != null) {
            recycleClickListener.itemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnitemClickListener(RecycleClickListener listener) {
        recycleClickListener = listener;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView. The caller has to trigger a
     * refresh, such as notifyDataSetChanged, for the new rows to appear.
     */
    public void setData(List<OrderQueryDifferenceBean.DataBean.ResultBean.RowsBean> mList) {
        this.mList = mList;
    }

    public interface RecycleClickListener {
        void itemClick(View view, int position);
    }


    /**
     * Returns null for a view type other than the two constants. getItemViewType produces only
     * those two values, so that case does not arise from this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case ITEM_DIFF1:

                view = inflater.inflate(R.layout.item_orderquery_diff1, parent, false);

                holder = new ViewHolderDiff1(view);
                // The row listener is set once per created view. Because holders are reused for
                // different rows, the position it reports comes from the tag set during binding.
                view.setOnClickListener(this);

                break;

            case ITEM_DIFF2:

                view = inflater.inflate(R.layout.item_orderquery_diff2, parent, false);

                holder = new ViewHolderDiff2(view);
                view.setOnClickListener(this);


                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // rowsBean is final because the button listeners below capture it. Each bind installs new
        // listeners, so a reused holder reports the ID of the row it currently shows.
        final OrderQueryDifferenceBean.DataBean.ResultBean.RowsBean rowsBean = mList.get(position);

        if (holder instanceof ViewHolderDiff1) {

            ViewHolderDiff1 differenceHolder1 = (ViewHolderDiff1) holder;


            //订单单号
            if (rowsBean.getOrderNo() != null) {
                differenceHolder1.mItemOrderqueryDifference1TvTipnum.setText(rowsBean.getOrderNo());
            } else {
                differenceHolder1.mItemOrderqueryDifference1TvTipnum.setText("");
            }

            //出仓单号	FrcNum
            if (rowsBean.getFrcNum() != null) {
                differenceHolder1.mItemOrderqueryDifference1TvWmsnum.setText(String.valueOf(rowsBean.getFrcNum()));
            } else {
                differenceHolder1.mItemOrderqueryDifference1TvWmsnum.setText("");
            }

            //订单上传时间	UPDATETIME
            if (rowsBean.getUpDateTime() != null) {

                String date = rowsBean.getUpDateTime();


                String date2 = "";

                // Trims the update time for display. Every T becomes a space and everything from
                // the first dot onward is dropped, so yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd
                // HH:mm:ss. A value with neither character is shown unchanged.
                if (date.contains("T")) {

                    date2 = date.replace("T", " ");

                    if (date2.contains(".")) {
                        date2 = date2.substring(0, date2.indexOf("."));
                    }

                } else {

                    if (date.contains(".")) {

                        date2 = date.substring(0, date.indexOf("."));

                    } else {
                        date2 = date;
                    }
                }

                differenceHolder1.mItemOrderqueryDifference1TvWritetime.setText(date2);
            } else {
                differenceHolder1.mItemOrderqueryDifference1TvWritetime.setText("");
            }


            //运单代码	LogisticsMode
            if (rowsBean.getLogisticsMode() != null) {
                differenceHolder1.mItemOrderqueryDifference1TvLogistics.setText(rowsBean.getLogisticsMode());
            } else {
                differenceHolder1.mItemOrderqueryDifference1TvLogistics.setText("");
            }

            //状态STATE	0未审核	2已审核
            if (rowsBean.getSTATE() != null) {
                // Only state "0" gets the red 未审核 label. Any other state that getItemViewType
                // sends to this layout, meaning any value but "2", shows an empty status.
                if (rowsBean.getSTATE().equals("0")) {

                    differenceHolder1.mItemOrderqueryDifference1TvStatus.setText("未审核");
                    differenceHolder1.mItemOrderqueryDifference1TvStatus.setTextColor(mContext.getResources().getColor(com.fenrilio.asmack.R.color.red));

                } else {
                    differenceHolder1.mItemOrderqueryDifference1TvStatus.setText("");
                }

            } else {
                differenceHolder1.mItemOrderqueryDifference1TvStatus.setText("");
            }

            // The delete and print buttons hand OnOperateListener the row's ID rather than its
            // position.
            differenceHolder1.mItemOrderqueryDifference1BtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onDelete(rowsBean.getID());
                    }
                }
            });

            differenceHolder1.mItemOrderqueryDifferenceBtnPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onPrint(rowsBean.getID());
                    }
                }
            });


            // onClick reads this tag back as the position it gives RecycleClickListener.
            differenceHolder1.itemView.setTag(position);
        }


        // A holder is one of the two types, so only one of these branches runs for it.
        if (holder instanceof ViewHolderDiff2) {

            ViewHolderDiff2 viewHolder2 = (ViewHolderDiff2) holder;




            // The print button in this layout only shows a toast and does not call
            // OnOperateListener.
            viewHolder2.mItemOrderqueryDifference2BtnPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ToastUtil.Show(mContext,"打印2");
                }
            });

            //订单单号
            if (rowsBean.getOrderNo() != null) {
                viewHolder2.mItemOrderqueryDifference2TvTipnum.setText(rowsBean.getOrderNo());
            } else {
                viewHolder2.mItemOrderqueryDifference2TvTipnum.setText("");
            }

            //出仓单号	FrcNum
            if (rowsBean.getFrcNum() != null) {
                viewHolder2.mItemOrderqueryDifference2TvWmsnum.setText(String.valueOf(rowsBean.getFrcNum()));
            } else {
                viewHolder2.mItemOrderqueryDifference2TvWmsnum.setText("");
            }

            //订单上传时间	UPDATETIME
            if (rowsBean.getUpDateTime() != null) {

                String date = rowsBean.getUpDateTime();

                String date2 = "";

                // This uses the same trimming as ViewHolderDiff1 rows: T becomes a space and the
                // part from the first dot onward is cut.
                if (date.contains("T")) {

                    date2 = date.replace("T", " ");

                    if (date2.contains(".")) {
                        date2 = date2.substring(0, date2.indexOf("."));
                    }

                } else {

                    if (date.contains(".")) {

                        date2 = date.substring(0, date.indexOf("."));

                    } else {
                        date2 = date;
                    }
                }

                viewHolder2.mItemOrderqueryDifference2TvWritetime.setText(date2);
            } else {
                viewHolder2.mItemOrderqueryDifference2TvWritetime.setText("");
            }


            //运单代码	LogisticsMode
            if (rowsBean.getLogisticsMode() != null) {
                viewHolder2.mItemOrderqueryDifference2TvLogistics.setText(rowsBean.getLogisticsMode());
            } else {
                viewHolder2.mItemOrderqueryDifference2TvLogistics.setText("");
            }

            //状态STATE	0未审核	2已审核
            if (rowsBean.getSTATE() != null) {
                // Only "2" gets the 已审核 label in the btnorderquery colour, and getItemViewType
                // sends no other state to this layout.
                if (rowsBean.getSTATE().equals("2")) {

                    viewHolder2.mItemOrderqueryDifference2TvStatus.setText("已审核");
                    viewHolder2.mItemOrderqueryDifference2TvStatus.setTextColor(mContext.getResources().getColor(com.fenrilio.asmack.R.color.btnorderquery));
                } else {
                    viewHolder2.mItemOrderqueryDifference2TvStatus.setText("");
                }

            } else {
                viewHolder2.mItemOrderqueryDifference2TvStatus.setText("");
            }

            viewHolder2.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * "0" gives ITEM_DIFF1 and "2" gives ITEM_DIFF2. Any other value keeps the initial 0, which
     * equals ITEM_DIFF1, so a state of "1" is drawn with the ITEM_DIFF1 layout.
     */
    @Override
    public int getItemViewType(int position) {
        String state = mList.get(position).getSTATE();
        int type=0;

        if (state.equals("0")){
            type = ITEM_DIFF1;
        }else if(state.equals("2")){
            type =ITEM_DIFF2;
        }

        return type;
    }

    /**
     * Both methods receive the ID string taken from the row's getID.
     */
    public interface OnOperateListener {
        void onPrint(String itemId);

        void onDelete(String itemId);
    }

    /**
     * Can be set before or after binding, since the buttons look up the listener only when
     * clicked.
     */
    public void setOnOperateListener(OnOperateListener listener) {
        mOnOperateListener = listener;
    }
}
