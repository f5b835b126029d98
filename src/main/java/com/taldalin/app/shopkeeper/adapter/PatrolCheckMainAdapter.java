/*
 * Fills a list with patrol-check rows, one inflated item layout per row, showing visit time,
 * creator, evaluation status and time, evaluator and a report action. setData supplies the rows:
 * getCount reports zero while no list is set, and getView reads rows directly from that list. Each
 * row's views sit in a ButterKnife-bound ViewHolder cached in the row's tag. Tapping the report
 * text opens PatrolShopDetailCheckActivity with the row's fields as extras.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.PatrolShopDetailCheckActivity;
import com.taldalin.app.shopkeeper.bean.PatrolCheckMainBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class PatrolCheckMainAdapter extends BaseAdapter {

    /**
     * Held by reference from setData, so later changes to the caller's list show up on the next
     * redraw.
     */
    private List<PatrolCheckMainBean.DataBean.RowsBean> mData;
    /**
     * Used to inflate rows, read colors and start the detail screen.
     */
    private Context mActivity;

    public PatrolCheckMainAdapter(Context activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData != null ? mData.size() : 0;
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
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_patrolcheckmain, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PatrolCheckMainBean.DataBean.RowsBean rowsBean = mData.get(position);

        // Formats a timestamp of the form XTY.Z as X, a line break, then Y. Every T becomes a line
        // break and everything from the first dot on is dropped; a value with no dot keeps its
        // whole text after the replacement.
        if (rowsBean.getBeginDate() != null) {
            String firstOperateString = rowsBean.getBeginDate().replace("T", "\n");
            String secondString;
            if (firstOperateString.contains(".")) {
                secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
            } else {
                secondString = firstOperateString;
            }
            holder.mItemPatrolcheckaminFtPatroltime.setText(secondString);
        } else {
            // Recycled rows keep their old text, so each field is reset to empty when its value is
            // null.
            holder.mItemPatrolcheckaminFtPatroltime.setText("");
        }

        if (rowsBean.getCreator() != null) {
            holder.mItemPatrolcheckaminTvPatroler.setText(rowsBean.getCreator());
        } else {
            holder.mItemPatrolcheckaminTvPatroler.setText("");
        }

        // A non-null evaluateAt marks the row as evaluated. That choice sets the status color, the
        // evaluation time and the report label, and the label is later sent as the type extra.
        if (rowsBean.getEvaluateAt() != null) {
            String firstOperateString = rowsBean.getEvaluateAt().replace("T", "\n");
            String secondString;
            if (firstOperateString.contains(".")) {
                secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
            } else {
                secondString = firstOperateString;
            }
            holder.mItemPatrolcheckaminTvEvaluationstatus.setTextColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.black));
            holder.mItemPatrolcheckaminTvEvaluationstatus.setText("已评价");
            holder.mItemPatrolcheckaminFtEvaluationtime.setText(secondString);
            holder.mItemPatrolcheckaminTvReport.setTextColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.tel_color));
            holder.mItemPatrolcheckaminTvReport.setText("查看经营指导评价");
        } else {
            holder.mItemPatrolcheckaminTvEvaluationstatus.setTextColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.red));
            holder.mItemPatrolcheckaminTvEvaluationstatus.setText("未评价");
            holder.mItemPatrolcheckaminFtEvaluationtime.setText("");
            holder.mItemPatrolcheckaminTvReport.setTextColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.tel_color));
            holder.mItemPatrolcheckaminTvReport.setText("评价");
        }


        if (rowsBean.getEvaluateBy() != null) {
            holder.mItemPatrolcheckaminTvEvaluationer.setText(rowsBean.getEvaluateBy());
        } else {
            holder.mItemPatrolcheckaminTvEvaluationer.setText("");
        }

        // A final copy lets the anonymous listener read the report label when the click happens.
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every call, so a recycled row opens the row now at this
        // position, not the one it showed before.
        holder.mItemPatrolcheckaminTvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PatrolShopDetailCheckActivity.class);
                // The detail screen gets the visible label text, which differs between the
                // evaluated and unevaluated branches above.
                intent.putExtra("type", finalHolder.mItemPatrolcheckaminTvReport.getText().toString());
                // Each extra falls back to an empty string when its value is missing, so the
                // receiver never gets a null. The first four extras also treat an empty value as
                // missing; score and remark pass through any non-null value.
                if (rowsBean.getID() != null && rowsBean.getID().length() > 0) {
                    intent.putExtra("visitID", rowsBean.getID());
                } else {
                    intent.putExtra("visitID", "");
                }
                if (rowsBean.getCreator() != null && rowsBean.getCreator().length() > 0) {
                    intent.putExtra("shopdog", rowsBean.getCreator());
                } else {
                    intent.putExtra("shopdog", "");
                }
                if (rowsBean.getBeginDate() != null && rowsBean.getBeginDate().length() > 0) {
                    intent.putExtra("begintime", rowsBean.getBeginDate());
                } else {
                    intent.putExtra("begintime", "");
                }
                if (rowsBean.getEndDate() != null && rowsBean.getEndDate().length() > 0) {
                    intent.putExtra("endtime", rowsBean.getEndDate());
                } else {
                    intent.putExtra("endtime", "");
                }
                if (rowsBean.getShopEvaluate() != null) {
                    intent.putExtra("score", rowsBean.getShopEvaluate());
                } else {
                    intent.putExtra("score", "");
                }
                if (rowsBean.getEvaluateContext() != null) {
                    intent.putExtra("remark", rowsBean.getEvaluateContext());
                } else {
                    intent.putExtra("remark", "");
                }
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_patrolcheckamin_ft_patroltime)
        TextView mItemPatrolcheckaminFtPatroltime;
        @Bind(R.id.item_patrolcheckamin_tv_patroler)
        TextView mItemPatrolcheckaminTvPatroler;
        @Bind(R.id.item_patrolcheckamin_tv_evaluationstatus)
        TextView mItemPatrolcheckaminTvEvaluationstatus;
        @Bind(R.id.item_patrolcheckamin_ft_evaluationtime)
        TextView mItemPatrolcheckaminFtEvaluationtime;
        @Bind(R.id.item_patrolcheckamin_tv_evaluationer)
        TextView mItemPatrolcheckaminTvEvaluationer;
        @Bind(R.id.item_patrolcheckamin_tv_report)
        TextView mItemPatrolcheckaminTvReport;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stores the list and does not notify observers, so a list already on screen shows the
     * new data once notifyDataSetChanged is called.
     */
    public void setData(List<PatrolCheckMainBean.DataBean.RowsBean> data) {
        this.mData = data;
    }
}
