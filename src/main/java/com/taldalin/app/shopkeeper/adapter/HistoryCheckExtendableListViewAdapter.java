/*
 * Adapts a list of check-result groups to an expandable list, where each group holds a list of
 * detail entries. Group rows show an item name, a total score and the points obtained. They also
 * show an expand arrow, which is hidden when there are no details or when the two scores print the
 * same. Child rows show a status, a reason and a grid fed with that detail's URLs. Both row kinds
 * reuse views through holders stored in the view tag, so every bind must reset each field it sets.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.HistoryCheckDetailBean;
import com.taldalin.app.shopkeeper.bean.HistoryCheckMainBean;
import com.taldalin.app.widget.CustomGridView;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class HistoryCheckExtendableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Each group's getList() supplies its children, and the group and child counts are read
     * straight from these lists, so none of them may be null while the list is shown.
     */
    public List<HistoryCheckMainBean.DataBean.ResultBean> groups = null;
    private Context mcontext;

    public HistoryCheckExtendableListViewAdapter(Context mcontext, List<HistoryCheckMainBean.DataBean.ResultBean> groups) {
        this.mcontext = mcontext;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is returned, so the same id repeats across groups; hasStableIds
        // returning false tells the list not to tie ids to items.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are found once and kept in the holder; otherwise the holder saved in the tag is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_check, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.mitem =  (TextView) convertView.findViewById(R.id.history_parents_check_item);
            groupViewHolder.mSumSocre =  (TextView)convertView.findViewById(R.id.history_parents_check_sumscore);
            groupViewHolder.mScore = (TextView) convertView.findViewById(R.id.history_parents_check_score);
            groupViewHolder.mIv= (ImageView) convertView.findViewById(R.id.history_parents_check_iv);
            convertView.setTag(groupViewHolder);
        }
        else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

       // 扣分状态
       HistoryCheckMainBean.DataBean.ResultBean resultBean = groups.get(groupPosition);

        groupViewHolder.mitem.setText(resultBean.getItemName());

        // Both null branches still write text, because a recycled row would otherwise keep the
        // previous group's scores; a missing total shows blank, while a missing obtained score
        // shows "0".
        if (resultBean.getScore()==null){
            groupViewHolder.mSumSocre.setText("");
        } else {
            groupViewHolder.mSumSocre.setText(String.valueOf(resultBean.getScore()));
        }
        if (resultBean.getGetScore()==null){
            groupViewHolder.mScore.setText("0");
        } else {
            groupViewHolder.mScore.setText(String.valueOf(resultBean.getGetScore()) );
        }

        if (groups.get(groupPosition).getList().size() == 0) {   // 无扣分项不显示箭头
            groupViewHolder.mIv.setVisibility(View.INVISIBLE);
        } else {
            // Scores are compared as strings: a total of 10 with 10 obtained gives "10" equal to
            // "10" and hides the arrow, while 10 with 8 shows it; two null scores both print
            // "null" and also hide it.
            if (String.valueOf(resultBean.getGetScore()).equals( String.valueOf(resultBean.getScore()) )  ){
                    // 检查满分
                    groupViewHolder.mIv.setVisibility(View.INVISIBLE);
            } else {
                // 设置上下箭头
                groupViewHolder.mIv.setVisibility(View.VISIBLE);
                // isExpanded comes from the list for this group, so the arrow flips between up and
                // down each time the group is opened or closed.
                if (isExpanded) {
                    groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
                } else {
                    groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
                }

            }




        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_check, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mCustomGridView =(CustomGridView) convertView.findViewById(R.id.history_child_check_gv);
            childViewHolder.mReason =  (TextView) convertView.findViewById(R.id.history_child_check_reason);
            childViewHolder.mStatus =  (TextView) convertView.findViewById(R.id.history_child_check_status);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // If an element of getList() is not this MainBean type, this line throws
        // ClassCastException.
        HistoryCheckDetailBean.DataBean.ResultBean.MainBean mainBean =
                groups.get(groupPosition).getList().get(childPosition);
        // Each branch sets or clears the text, so a recycled child row never shows the last
        // detail's status or reason.
        if (mainBean.getPunishmentProcess()!=null){
                childViewHolder.mStatus.setText(String.valueOf(mainBean.getPunishmentProcess()));
        }else {
                childViewHolder.mStatus.setText("");
        }
        if (mainBean.getLastReason()!=null){
                childViewHolder.mReason.setText(mainBean.getLastReason());
        }else {
                childViewHolder.mReason.setText("");
        }


        // A new grid adapter is built on every bind, so a reused row drops the previous detail's
        // images and shows this detail's getLastUrl() list instead.
        childViewHolder.mCustomGridView.setAdapter(new HistoryGVAdapter(mcontext,mainBean.getLastUrl()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take click events.
        return true;
    }

    /**
     * Holds the group row's views so findViewById runs only when a row is inflated.
     */
    static class GroupViewHolder {
        TextView mitem;
        TextView mSumSocre;
        TextView mScore;
        ImageView mIv;

    }

    /**
     * Holds the child row's views; the grid, reason and status are looked up once per inflated
     * row.
     */
    static class ChildViewHolder {
        CustomGridView mCustomGridView;
        TextView mReason;
        TextView mStatus;
        TextView mDesc;

    }

}
