/*
 * Shows a list of order rows in a RecyclerView using one of three item layouts chosen per row from
 * its STAT and evaluation status. getItemViewType maps each row to a type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the text fields and attaches
 * click handlers. Those handlers open the detail, evaluate, difference or DianHuo activities with
 * the row's values as intent extras. The receive layout's confirm button opens a dialog and, on
 * confirmation, passes the row's num and fsrcorg to the listener set through setOnWmsListener. All
 * callbacks share mList, mContext and mOnSureListener.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.DianHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDetailActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryEvaluteActivity;
import com.taldalin.app.shopkeeper.bean.OrderQueryMainListBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor from the given context and reused for every
     * onCreateViewHolder call.
     */
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData supplies rows.
     */
    private List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    /**
     * Null until setOnWmsListener is called. A confirm click before that only closes the dialog.
     */
    private OnSureListener mOnSureListener;

    //类型  待收货的Item   待评价的Item  有变化的Item
    private final int ITEM_RECEIVE = 0x000;
    /**
     * These values, 0, 1 and 2, are the view types. getItemViewType returns them and the
     * onCreateViewHolder switch matches on them, so the two must stay in step.
     */
    private final int ITEM_EVALUATE = 0x001;
    private final int ITEM_DIFFERENCE = 0x002;

       /*
    1、首先是状态Stat字段  0  配送中   1  已送达(待评价或已评价)
            2、然后是评价状态evaluationStat字段   0 待评价  1 已评价(有差异)
     */

    public OrderQueryAllAdapter(Context context) {
        // The context is kept for starting activities and building dialogs from click handlers. It
        // therefore has to be able to host an AlertDialog and launch activities.
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> list) {
        // Stores the caller's list reference as is, so later changes to that list show up here.
        // Passing null makes getItemCount throw. The shown code does not notify the RecyclerView
        // of the change.
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;

        // viewType comes from getItemViewType. Each case inflates with attachToRoot false, so
        // RecyclerView adds the view itself while the parent's layout params still apply.
        switch (viewType) {

            case ITEM_RECEIVE:
                view = inflater.inflate(R.layout.item_orderquery_receive, parent, false);
                holder = new ViewHolderReceive(view);
                break;

            case ITEM_EVALUATE:
                view = inflater.inflate(R.layout.item_orderquery_evaluate, parent, false);
                holder = new ViewHolderEvaluate(view);
                break;

            case ITEM_DIFFERENCE:
                view = inflater.inflate(R.layout.item_orderquery_difference, parent, false);
                holder = new ViewHolderDifference(view);
                break;

            // An unknown type leaves holder null. getItemViewType only ever returns 0, 1 or 2, so
            // this branch is not reached with the shown code.
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Final so the anonymous click listeners below can capture this row. Listeners are re-set
        // on every bind, so a recycled holder acts on its current row, not the one it showed
        // before.
        final OrderQueryMainListBean.DataBean.ResultBean.RowsBean rowsBean = mList.get(position);

        // Three independent instanceof checks instead of an else chain. Each holder is exactly one
        // of the three classes, so only one block runs per bind.
        if (holder instanceof ViewHolderReceive) {

            ViewHolderReceive viewHolderReceive = (ViewHolderReceive) holder;

            // Null values are written as empty text rather than skipped. A recycled holder would
            // otherwise keep showing the previous row's code.
            if (rowsBean.getNum() != null)
                viewHolderReceive.mItemOrderqueryReceiveTvGoodscode.setText(rowsBean.getNum());
            else
                viewHolderReceive.mItemOrderqueryReceiveTvGoodscode.setText("");

            if (rowsBean.getWMSName() != null)
                viewHolderReceive.mItemOrderqueryReceiveTvLogistics.setText(rowsBean.getWMSName());
            else
                viewHolderReceive.mItemOrderqueryReceiveTvLogistics.setText("");

            //改时间格式
            if (rowsBean.getLogisticsOutTime() != null) {

                // Trims a timestamp for display. Every "T" becomes a space and everything from the
                // first "." on is dropped, so "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd
                // HH:mm:ss". A value with neither character is shown unchanged.
                String orignCreateTime = rowsBean.getLogisticsOutTime();
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderReceive.mItemOrderqueryReceiveTvOuttime.setText(secondString);
            } else
                viewHolderReceive.mItemOrderqueryReceiveTvOuttime.setText("");

            // SHDATE goes through String.valueOf before the same trimming. Because it was
            // null-checked first, this yields its text form, never the string "null".
            if (rowsBean.getSHDATE() != null) {

                String orignCreateTime = String.valueOf(rowsBean.getSHDATE());
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderReceive.mItemOrderqueryReceiveTvArrivetime.setText(secondString);
            } else
                viewHolderReceive.mItemOrderqueryReceiveTvArrivetime.setText("");

            // A zero quantity shows as blank rather than "0", and any other value, including a
            // negative one, is printed as is. The same rule applies to the chest count below.
            if (rowsBean.getFqtystr() != 0)
                viewHolderReceive.mItemOrderqueryReceiveTvSumnumber.setText(String.valueOf(rowsBean.getFqtystr()));
            else
                viewHolderReceive.mItemOrderqueryReceiveTvSumnumber.setText("");

            if (rowsBean.getFchests() != 0)
                viewHolderReceive.mItemOrderqueryReceiveTvNumber.setText(String.valueOf(rowsBean.getFchests()));
            else
                viewHolderReceive.mItemOrderqueryReceiveTvNumber.setText("");

            // Opens the detail screen with the row's num, fsrcorg under "wmstype", its name under
            // "wmscompany" and STAT. The same four extras are sent from all three item types.
            viewHolderReceive.mItemOrderqueryReceiveBtnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderQueryDetailActivity.class);

                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("wmstype", rowsBean.getFsrcorg());
                    // String.valueOf on a null name sends the text "null", unlike the text field
                    // above, which shows blank for null.
                    intent.putExtra("wmscompany", String.valueOf(rowsBean.getWMSName()));
                    intent.putExtra("stat", rowsBean.getSTAT());
                    mContext.startActivity(intent);
                }
            });

            //确认收货
            viewHolderReceive.mItemOrderqueryReceiveBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a confirm dialog from the dialog_style_clean layout, which must
                    // contain bt_dialog_cancel and bt_dialog_sure. findViewById on either missing
                    // id would return null and throw here.
                    AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
                    View rootView = View.inflate(mContext, R.layout.dialog_style_clean, null);
                    ab.setView(rootView);
                    final AlertDialog dialog = ab.create();
                    dialog.show();
                    // Set after show, touching outside the dialog does not close it, so the user
                    // has to pick one of the two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    rootView.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    rootView.findViewById(R.id.bt_dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the callback, so it is already
                            // closing when the listener starts handling the confirmation.
                            dialog.dismiss();
                            // Only the num and fsrcorg of the captured row reach the listener. The
                            // confirmation itself is left to whoever registered through
                            // setOnWmsListener.
                            if (mOnSureListener != null) {
                                mOnSureListener.onSure(rowsBean.getNum(), rowsBean.getFsrcorg());
                            }
                        }
                    });
                }
            });
        }

        // Evaluate rows (STAT 1, evaluation status 0) show the same six text fields plus evaluate,
        // apply and dianhuo buttons.
        if (holder instanceof ViewHolderEvaluate) {

            ViewHolderEvaluate viewHolderEvaluate = (ViewHolderEvaluate) holder;

            if (rowsBean.getNum() != null)
                viewHolderEvaluate.mItemOrderqueryEvaluateTvGoodscode.setText(rowsBean.getNum());
            else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvGoodscode.setText("");

            if (rowsBean.getWMSName() != null)
                viewHolderEvaluate.mItemOrderqueryEvaluateTvLogistics.setText(rowsBean.getWMSName());
            else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvLogistics.setText("");

            //改时间格式
            if (rowsBean.getLogisticsOutTime() != null) {

                String orignCreateTime = rowsBean.getLogisticsOutTime();
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderEvaluate.mItemOrderqueryEvaluateTvOuttime.setText(secondString);
            } else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvOuttime.setText("");

            if (rowsBean.getSHDATE() != null) {

                String orignCreateTime = String.valueOf(rowsBean.getSHDATE());
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderEvaluate.mItemOrderqueryEvaluateTvArrivetime.setText(secondString);
            } else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvArrivetime.setText("");

            if (rowsBean.getFqtystr() != 0)
                viewHolderEvaluate.mItemOrderqueryEvaluateTvSumnumber.setText(String.valueOf(rowsBean.getFqtystr()));
            else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvSumnumber.setText("");

            if (rowsBean.getFchests() != 0)
                viewHolderEvaluate.mItemOrderqueryEvaluateTvNumber.setText(String.valueOf(rowsBean.getFchests()));
            else
                viewHolderEvaluate.mItemOrderqueryEvaluateTvNumber.setText("");

            viewHolderEvaluate.mItemOrderqueryEvaluateBtnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderQueryDetailActivity.class);

                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("wmscompany",String.valueOf(rowsBean.getWMSName()));
                    intent.putExtra("wmstype",rowsBean.getFsrcorg());
                    intent.putExtra("stat", rowsBean.getSTAT());
                    mContext.startActivity(intent);
                }
            });

            //评价
            viewHolderEvaluate.mItemOrderqueryEvaluateBtnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The evaluate screen receives only the row's num.
                    Intent intent = new Intent(mContext, OrderQueryEvaluteActivity.class);
                    intent.putExtra("num",rowsBean.getNum());
                    mContext.startActivity(intent);
                }
            });

            //申请处理
            if (rowsBean.getLogisticsOutTime() != null) {

                // Repeats the out-time trimming to get the string passed to
                // SystemUtils.compareTime. The threshold check below depends on this exact format.
                String orignCreateTime = rowsBean.getLogisticsOutTime();
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                //当前时间与物流发出时间大于3天时候,不显示申请处理按钮
                try {
                    // The limit is 60*60*24*3 = 259,200 seconds, times 1000L = 259,200,000 ms. The
                    // L makes the last multiplication long, and the int product 259,200 does not
                    // overflow before that. Larger results hide the apply button.
                    if (SystemUtils.compareTime(secondString) > (60 * 60 * 24 * 3 * 1000L)) {
                        viewHolderEvaluate.mItemOrderqueryEvaluateBtnApply.setVisibility(View.GONE);
                    } else {
                        viewHolderEvaluate.mItemOrderqueryEvaluateBtnApply.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // If compareTime throws, the exception is only printed and the button keeps
                    // whatever visibility the recycled holder had from its previous row.
                    e.printStackTrace();
                }

            } else
                viewHolderEvaluate.mItemOrderqueryEvaluateBtnApply.setVisibility(View.GONE);

            // The listener is attached even when the button is GONE. A GONE view cannot be
            // clicked, so it only fires while the button is visible.
            viewHolderEvaluate.mItemOrderqueryEvaluateBtnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderQueryDifferenceActivity.class);
                    intent.putExtra("num", rowsBean.getNum());
                    // This screen gets the raw WMSName under the key "WMSName", so it may receive
                    // null, unlike the String.valueOf form passed to the detail screen.
                    intent.putExtra("WMSName", rowsBean.getWMSName());
                    mContext.startActivity(intent);
                }
            });

            //点货
            viewHolderEvaluate.mItemOrderqueryEvaluateBtnDianhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The DianHuo screen receives num and fsrcorg. Its key is "fsrcorg" here,
                    // whereas the detail screen carries the same value under "wmstype".
                    Intent intent = new Intent(mContext, DianHuoDetailActivity.class);
                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("fsrcorg", rowsBean.getFsrcorg());
                    mContext.startActivity(intent);
                }
            });
        }

        // Difference rows (STAT 1, evaluation status 1) repeat the evaluate row's text fields,
        // detail, apply and dianhuo handling, without the evaluate button.
        if (holder instanceof ViewHolderDifference) {

            ViewHolderDifference viewHolderDifference = (ViewHolderDifference) holder;

            if (rowsBean.getNum() != null)
                viewHolderDifference.mItemOrderqueryDifferenceTvGoodscode.setText(rowsBean.getNum());
            else
                viewHolderDifference.mItemOrderqueryDifferenceTvGoodscode.setText("");

            if (rowsBean.getWMSName() != null)
                viewHolderDifference.mItemOrderqueryDifferenceTvLogistics.setText(rowsBean.getWMSName());
            else
                viewHolderDifference.mItemOrderqueryDifferenceTvLogistics.setText("");

            //改时间格式
            if (rowsBean.getLogisticsOutTime() != null) {

                String orignCreateTime = rowsBean.getLogisticsOutTime();
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderDifference.mItemOrderqueryDifferenceTvOuttime.setText(secondString);
            } else
                viewHolderDifference.mItemOrderqueryDifferenceTvOuttime.setText("");

            if (rowsBean.getSHDATE() != null) {

                String orignCreateTime = String.valueOf(rowsBean.getSHDATE());
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                viewHolderDifference.mItemOrderqueryDifferenceTvArrivetime.setText(secondString);
            } else
                viewHolderDifference.mItemOrderqueryDifferenceTvArrivetime.setText("");

            if (rowsBean.getFqtystr() != 0)
                viewHolderDifference.mItemOrderqueryDifferenceTvSumnumber.setText(String.valueOf(rowsBean.getFqtystr()));
            else
                viewHolderDifference.mItemOrderqueryDifferenceTvSumnumber.setText("");

            if (rowsBean.getFchests() != 0)
                viewHolderDifference.mItemOrderqueryDifferenceTvNumber.setText(String.valueOf(rowsBean.getFchests()));
            else
                viewHolderDifference.mItemOrderqueryDifferenceTvNumber.setText("");

            viewHolderDifference.mItemOrderqueryDifferenceBtnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderQueryDetailActivity.class);

                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("wmscompany", String.valueOf(rowsBean.getWMSName()));
                    intent.putExtra("wmstype", rowsBean.getFsrcorg());
                    intent.putExtra("stat", rowsBean.getSTAT());
                    mContext.startActivity(intent);
                }
            });

            //点货
            viewHolderDifference.mItemOrderqueryEvaluateBtnDianhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dianhuo button on this holder is bound through the evaluate-named id, so
                    // both layouts must keep that id for this click handler to have a button.
                    Intent intent = new Intent(mContext, DianHuoDetailActivity.class);
                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("fsrcorg", rowsBean.getFsrcorg());
                    mContext.startActivity(intent);
                }
            });

            //申请处理
            if (rowsBean.getLogisticsOutTime() != null) {

                // Same trimming as above, needed again so compareTime receives the display-format
                // out time for the apply-button check.
                String orignCreateTime = rowsBean.getLogisticsOutTime();
                String secondString;
                if (orignCreateTime.contains("T")) {
                    String firstOperateString = orignCreateTime.replace("T", " ");
                    if (firstOperateString.contains(".")) {
                        secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                    } else {
                        secondString = firstOperateString;
                    }
                } else if (orignCreateTime.contains(".")){
                    secondString = orignCreateTime.substring(0, orignCreateTime.indexOf("."));
                } else {
                    secondString = orignCreateTime;
                }

                //当前时间与物流发出时间大于3天时候,不显示申请处理按钮
                try {
                    // Uses the same 259,200,000 ms limit as the evaluate row. A null out time
                    // skips this and hides the button directly.
                    if (SystemUtils.compareTime(secondString) > (60 * 60 * 24 * 3 * 1000L)) {
                        viewHolderDifference.mItemOrderqueryDifferenceBtnApply.setVisibility(View.GONE);
                    } else {
                        viewHolderDifference.mItemOrderqueryDifferenceBtnApply.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else
                viewHolderDifference.mItemOrderqueryDifferenceBtnApply.setVisibility(View.GONE);

            // Opens the difference screen with the row's num and raw WMSName, the same extras the
            // evaluate row's apply button sends.
            viewHolderDifference.mItemOrderqueryDifferenceBtnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderQueryDifferenceActivity.class);
                    intent.putExtra("num", rowsBean.getNum());
                    intent.putExtra("WMSName", rowsBean.getWMSName());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows in the current list reference, which setData replaces.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Starts as ITEM_RECEIVE (0). A STAT other than 0 or 1, or STAT 1 with any evaluation
        // status other than 0 or 1, therefore falls back to the receive layout.
        int type = 0;
        int stat = mList.get(position).getSTAT();
        int evlationStat = mList.get(position).getEvlationStat();
         /*
        1、首先是状态Stat字段  0  配送中   1  已送达(待评价或已评价)
                2、然后是评价状态evaluationStat字段   0 待评价  1 已评价(有差异)
         */
        if (stat == 0) {
            // STAT 0 always maps to the receive layout, whatever the evaluation status.
            type = ITEM_RECEIVE;
        } else if (stat == 1) {
            if (evlationStat == 0) {
                // For example, STAT 1 with evaluation status 0 gives type 1, the evaluate layout.
                type = ITEM_EVALUATE;
            } else if (evlationStat == 1) {
                // STAT 1 with evaluation status 1 gives type 2, the difference layout.
                type = ITEM_DIFFERENCE;
            }
        }

        return type;
    }

    //待收货的ViewHolder
    static class ViewHolderReceive extends RecyclerView.ViewHolder {

        /**
         * Each field is filled by ButterKnife from the matching id in item_orderquery_receive. The
         * fields stay package-private so the binder can assign them.
         */
        @Bind(R.id.item_orderquery_receive_tv_goodscode)
        TextView mItemOrderqueryReceiveTvGoodscode;
        @Bind(R.id.item_orderquery_receive_tv_logistics)
        TextView mItemOrderqueryReceiveTvLogistics;
        @Bind(R.id.item_orderquery_receive_tv_outtime)
        TextView mItemOrderqueryReceiveTvOuttime;
        @Bind(R.id.item_orderquery_receive_tv_arrivetime)
        TextView mItemOrderqueryReceiveTvArrivetime;
        @Bind(R.id.item_orderquery_receive_tv_sumnumber)
        TextView mItemOrderqueryReceiveTvSumnumber;
        @Bind(R.id.item_orderquery_receive_tv_number)
        TextView mItemOrderqueryReceiveTvNumber;
        @Bind(R.id.item_orderquery_receive_btn_detail)
        Button mItemOrderqueryReceiveBtnDetail;
        @Bind(R.id.item_orderquery_receive_btn_sure)
        Button mItemOrderqueryReceiveBtnSure;

        /**
         * Binding in the constructor means every widget field is set once per holder and reused
         * across all the rows that holder later displays.
         */
        ViewHolderReceive(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //待评价的ViewHolder
    static class ViewHolderEvaluate extends RecyclerView.ViewHolder {

        /**
         * Fields bound from item_orderquery_evaluate, including the apply button whose visibility
         * onBindViewHolder sets on each bind.
         */
        @Bind(R.id.item_orderquery_evaluate_tv_goodscode)
        TextView mItemOrderqueryEvaluateTvGoodscode;
        @Bind(R.id.item_orderquery_evaluate_tv_logistics)
        TextView mItemOrderqueryEvaluateTvLogistics;
        @Bind(R.id.item_orderquery_evaluate_tv_outtime)
        TextView mItemOrderqueryEvaluateTvOuttime;
        @Bind(R.id.item_orderquery_evaluate_tv_arrivetime)
        TextView mItemOrderqueryEvaluateTvArrivetime;
        @Bind(R.id.item_orderquery_evaluate_tv_sumnumber)
        TextView mItemOrderqueryEvaluateTvSumnumber;
        @Bind(R.id.item_orderquery_evaluate_tv_number)
        TextView mItemOrderqueryEvaluateTvNumber;
        @Bind(R.id.item_orderquery_evaluate_btn_detail)
        Button mItemOrderqueryEvaluateBtnDetail;
        @Bind(R.id.item_orderquery_evaluate_btn_evaluate)
        Button mItemOrderqueryEvaluateBtnEvaluate;
        @Bind(R.id.item_orderquery_evaluate_btn_apply)
        Button mItemOrderqueryEvaluateBtnApply;
        @Bind(R.id.item_orderquery_evaluate_btn_dianhuo)
        Button mItemOrderqueryEvaluateBtnDianhuo;

        /**
         * ButterKnife.bind runs the evaluate binder. It throws if any of the ten ids is missing
         * from the inflated view.
         */
        ViewHolderEvaluate(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //有差异的ViewHolder
    static class ViewHolderDifference extends RecyclerView.ViewHolder {

        /**
         * Fields bound from item_orderquery_difference. They are written the same way as the
         * evaluate holder's fields, field for field.
         */
        @Bind(R.id.item_orderquery_difference_tv_goodscode)
        TextView mItemOrderqueryDifferenceTvGoodscode;
        @Bind(R.id.item_orderquery_difference_tv_logistics)
        TextView mItemOrderqueryDifferenceTvLogistics;
        @Bind(R.id.item_orderquery_difference_tv_outtime)
        TextView mItemOrderqueryDifferenceTvOuttime;
        @Bind(R.id.item_orderquery_difference_tv_arrivetime)
        TextView mItemOrderqueryDifferenceTvArrivetime;
        @Bind(R.id.item_orderquery_difference_tv_sumnumber)
        TextView mItemOrderqueryDifferenceTvSumnumber;
        @Bind(R.id.item_orderquery_difference_tv_number)
        TextView mItemOrderqueryDifferenceTvNumber;
        @Bind(R.id.item_orderquery_difference_btn_detail)
        Button mItemOrderqueryDifferenceBtnDetail;
        @Bind(R.id.item_orderquery_difference_btn_apply)
        Button mItemOrderqueryDifferenceBtnApply;
        /**
         * Bound with the evaluate-named dianhuo id, not a difference-named one, and referenced by
         * that name in onBindViewHolder.
         */
        @Bind(R.id.item_orderquery_evaluate_btn_dianhuo)
        Button mItemOrderqueryEvaluateBtnDianhuo;

        /**
         * The holder is only usable after this bind, since onBindViewHolder dereferences these
         * fields without null checks.
         */
        ViewHolderDifference(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Registers the single confirm callback. A later call replaces the earlier listener, and
     * passing null turns confirmation into a plain dismiss.
     */
    public void setOnWmsListener(OnSureListener listener) {
        mOnSureListener = listener;
    }

    /**
     * Called from the receive row's confirm dialog once the user presses its sure button.
     */
    public interface OnSureListener {
        /**
         * Receives the row's num and fsrcorg exactly as returned by the row bean, which may
         * include null.
         */
        void onSure(String num, String fsrcorg);
    }
}
