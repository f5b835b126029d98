/*
 * Fills the rows of a list of box-difference records shown by BorrowReturnBoxActivity, choosing
 * which sections of a row appear from the record's type string. setData stores the list and asks
 * the list view to redraw. getView then inflates a row or reuses one, hides all five optional
 * sections, and shows only those that fit the record's type. One type shows the free-use date and
 * the number of days overdue; every other type shows the applied, actual and difference box
 * counts, with their titles set for two known types. A tap on a row hands that row's record to the
 * listener set through setOnItemClickListener.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BorrowReturnBoxActivity;
import com.taldalin.app.shopkeeper.bean.BoxsBillDiffGetBean;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class BorrowReturnChaYiAdapter extends BaseAdapter {

    /**
     * Null until setData is called; getCount then reports 0 rows, so getView is not reached with a
     * null list.
     */
    private List<BoxsBillDiffGetBean.ResultBean> mDatas;
    private BorrowReturnBoxActivity mActivity;
    /**
     * May stay null; clicks are ignored until a listener is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onclick(BoxsBillDiffGetBean.ResultBean bean);
    }

    public BorrowReturnChaYiAdapter(BorrowReturnBoxActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers get a row's record through the click
        // listener rather than from getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflates with a null parent, and the holder is stored as the row's tag so a recycled
            // row skips both the inflation and the view lookups.
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_borrow_return_chayi, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final BoxsBillDiffGetBean.ResultBean bean = mDatas.get(i);
        String type = bean.getType();
        viewHolder.mType.setText(type);
        String actualDate = bean.getActualDate();

        // Every optional section is hidden first because a recycled row keeps the visibility set
        // for its previous record; only the branch below turns the right ones back on.
        viewHolder.mLinearLayoutFreeUseDate.setVisibility(View.GONE);
        viewHolder.mLinearLayoutApplyBoxs.setVisibility(View.GONE);
        viewHolder.mLinearLayoutActualBoxs.setVisibility(View.GONE);
        viewHolder.mLinearLayoutDiffBoxs.setVisibility(View.GONE);
        viewHolder.mLinearLayoutOverTime.setVisibility(View.GONE);

        if ("\u8d85\u65f6\u8fd8\u7b50".equals(type)) {
            viewHolder.mLinearLayoutFreeUseDate.setVisibility(View.VISIBLE);
            viewHolder.mLinearLayoutOverTime.setVisibility(View.VISIBLE);
            viewHolder.mActualDateTitle.setText("\u5b9e\u8fd8\u65e5\u671f: ");
            String FreeUseDate = bean.getFreeUseDate();
            viewHolder.mFreeUseDate.setText(FreeUseDate);
            // Cleared before the calculation, so when either date has no space the field is left
            // empty instead of keeping a recycled row's number.
            viewHolder.mOverTime.setText("");
            // Only the part before the first space is parsed as yyyy-MM-dd, so any time of day
            // after the space does not affect the day count.
            int freeUseDate_index = FreeUseDate.indexOf(" ");
            int actualDate_index = actualDate.indexOf(" ");
            if (freeUseDate_index != -1 && actualDate_index != -1) {
                // overdue days between the free-use date and the actual return date
                long FreeUseDate_second = DateUtil.getTimeMillis("yyyy-MM-dd", FreeUseDate.substring(0, freeUseDate_index));
                long actualDate_second = DateUtil.getTimeMillis("yyyy-MM-dd", actualDate.substring(0, actualDate_index));
                // Integer division truncates toward zero; for example, a difference of 172,800,000
                // ms gives 172,800,000 / 24 / 60 / 60 / 1000 = 2 days, and a return before the
                // free-use date gives a negative count.
                int days = (int) ((actualDate_second - FreeUseDate_second) / 24 / 60 / 60 / 1000);
                viewHolder.mOverTime.setText(String.valueOf(days));
            }
        } else {
            viewHolder.mLinearLayoutApplyBoxs.setVisibility(View.VISIBLE);
            viewHolder.mLinearLayoutActualBoxs.setVisibility(View.VISIBLE);
            viewHolder.mLinearLayoutDiffBoxs.setVisibility(View.VISIBLE);
            // Only these two type strings set the three titles; any other type keeps whatever
            // titles this row view already had.
            if ("\u8fd8\u7b50\u5dee\u5f02".equals(type)) {
                viewHolder.mActualDateTitle.setText("\u5b9e\u8fd8\u65f6\u95f4: ");
                viewHolder.mApplyBoxsTitle.setText("\u9884\u8ba1\u8fd8\u7b50: ");
                viewHolder.mActualBoxsTitle.setText("\u5b9e\u9645\u8fd8\u7b50: ");

            } else if ("\u501f\u7b50\u5dee\u5f02".equals(type)) {
                viewHolder.mActualDateTitle.setText("\u5b9e\u6536\u65f6\u95f4: ");
                viewHolder.mApplyBoxsTitle.setText("\u9884\u8ba1\u6536\u7b50: ");
                viewHolder.mActualBoxsTitle.setText("\u5b9e\u9645\u6536\u7b50: ");

            }
            // The counts are turned into text with String.valueOf, so they are shown exactly as
            // the record returns them.
            viewHolder.mApplyBoxs.setText(String.valueOf(bean.getApplyBoxs()));
            viewHolder.mActualBoxs.setText(String.valueOf(bean.getActualBoxs()));
            viewHolder.mDiffBoxs.setText(String.valueOf(bean.getDiffBoxs()));
        }
        // The actual date and remark are shown for every type, whatever branch was taken above.
        viewHolder.mActualDate.setText(actualDate);
        viewHolder.mRemark.setText(bean.getRemark());


        // A new listener is set on every bind so that it captures this position's record; a
        // recycled row then reports its current record, not its old one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onclick(bean);
                }
            }
        });
        return view;
    }

    /**
     * Keeps the given list itself, so later changes to it appear only after notifyDataSetChanged
     * is called again.
     */
    public void setData(List<BoxsBillDiffGetBean.ResultBean> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds a row's views once they are looked up, so getView never searches the view tree again
     * for a reused row.
     */
    static class ViewHolder {
        ViewHolder(View rootView) {
            // Fills every annotated field below from rootView; a missing id makes the lookup fail
            // here rather than later in getView.
            ButterKnife.bind(this, rootView);
        }

        @Bind(R.id.ApplyBoxsTitle)
        TextView mApplyBoxsTitle;
        @Bind(R.id.ApplyBoxs)
        TextView mApplyBoxs;
        @Bind(R.id.LinearLayout_ApplyBoxs)
        LinearLayout mLinearLayoutApplyBoxs;

        @Bind(R.id.ActualBoxsTitle)
        TextView mActualBoxsTitle;
        @Bind(R.id.ActualBoxs)
        TextView mActualBoxs;
        @Bind(R.id.LinearLayout_ActualBoxs)
        LinearLayout mLinearLayoutActualBoxs;

        @Bind(R.id.diffBoxs)
        TextView mDiffBoxs;
        @Bind(R.id.LinearLayout_diffBoxs)
        LinearLayout mLinearLayoutDiffBoxs;

        @Bind(R.id.ActualDateTitle)
        TextView mActualDateTitle;
        @Bind(R.id.ActualDate)
        TextView mActualDate;

        @Bind(R.id.FreeUseDate)
        TextView mFreeUseDate;
        @Bind(R.id.LinearLayout_FreeUseDate)
        LinearLayout mLinearLayoutFreeUseDate;

        @Bind(R.id.overTime)
        TextView mOverTime;
        @Bind(R.id.LinearLayout_overTime)
        LinearLayout mLinearLayoutOverTime;

        @Bind(R.id.remark)
        TextView mRemark;

        @Bind(R.id.Type)
        TextView mType;
    }

}
