/*
 * Adapts abnormal-type entries to an expandable list, with each entry's details as its children. A
 * group row shows the type and how many details it has, with an up or down arrow only when there
 * is at least one. A child row shows the product name and code, then tests the type text for a
 * series of keywords in order. The first match decides which of the two extra lines are visible,
 * what they say and how wide the name field is. Rows are recycled through holders kept in each
 * view's tag.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.HistoryErrorBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * Groups are abnormal-type entries and children are their details, read as DetailsBean when they
 * are bound.
 */
public class HistoryExtendableListViewAdapter extends BaseExpandableListAdapter {
    /**
     * Each entry's getDetails() list supplies the children and its getAbnomalType() selects the
     * child layout; both are read on every bind, so neither may be null.
     */
    public List<HistoryErrorBean.DataBean.ResultBean.MainBean> groups = null;
    private Context mcontext;

    public HistoryExtendableListViewAdapter(Context mcontext, List<HistoryErrorBean.DataBean.ResultBean.MainBean> groups) {
        this.mcontext = mcontext;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is returned, so ids repeat between groups; because hasStableIds is
        // false, the list does not depend on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;

        // Inflates the group row and caches its views only when no recycled row is handed in; a
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            groupViewHolder.tvNum = (TextView) convertView.findViewById(R.id.label_group_num);
            groupViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.label_group_iv);
            convertView.setTag(groupViewHolder);
        }
        else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();

        }
        groupViewHolder.tvTitle.setText(groups.get(groupPosition).getAbnomalType());
        // The count is the size of the details list at bind time, so three details give "本期处理数量:
        // 3".
        groupViewHolder.tvNum.setText("本期处理数量: " + (groups.get(groupPosition).getDetails().size()));

        // Visibility is set in both branches because a recycled row may come from a group whose
        // arrow state differs.
        if (groups.get(groupPosition).getDetails().size() == 0) {   // 无处理项不显示箭头
            groupViewHolder.mImageView.setVisibility(View.INVISIBLE);
        }else {
                // 设置上下箭头
                groupViewHolder.mImageView.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    groupViewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
                } else {
                    groupViewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
                }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder ;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.goodsName =(TextView) convertView.findViewById(R.id.expand_child_tv_goodsname);
            childViewHolder.goodsCode =(TextView) convertView.findViewById(R.id.expand_child_tv_goodscode);
            childViewHolder.up =(TextView) convertView.findViewById(R.id.expand_child_tv_up);
            childViewHolder.down =(TextView) convertView.findViewById(R.id.expand_child_tv_down);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // trim() is called on the name and the code, so both getters must return non-null strings.
        childViewHolder.goodsName.setText("商品名称: "+ (groups.get(groupPosition).getDetails().get(childPosition).getProductName()).trim());

        childViewHolder.goodsCode.setText("商品代码: "+groups.get(groupPosition).getDetails().get(childPosition).getProductCode().trim());

        // The keyword tests run in order and only the first match is used, so a type containing
        // both "上下限" and "库存" is shown as the first kind; only this branch gives the name a fixed
        // width from R.dimen.x300dp, leaving room for both extra lines.
        if (groups.get(groupPosition).getAbnomalType().contains("上下限")){

            // The cast requires the name view's parent in child_item to be a RelativeLayout.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
              relativeParams.width = (int )(mcontext.getResources().getDimensionPixelOffset(R.dimen.x300dp));
              childViewHolder.goodsName.setLayoutParams(relativeParams);

            childViewHolder.down.setVisibility(View.VISIBLE);
            childViewHolder.up.setVisibility(View.VISIBLE);


             // Each line is built as label, old value, "->", new value; an old value of 20 and a
             // new one of 30 give "上限:20->30".
             childViewHolder.down.setText("上限:"+groups.get(groupPosition).getDetails().get(childPosition).getOLDSRC()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWSRC());
             childViewHolder.up.setText("下限:"+groups.get(groupPosition).getDetails().get(childPosition).getOLDDTC()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWDTC());

        }else if (groups.get(groupPosition).getAbnomalType().contains("库存")){

            // Width is reset to WRAP_CONTENT in every later branch, because a recycled row may
            // still carry the fixed width set for the "上下限" kind.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
            relativeParams.width = (int )(ViewGroup.LayoutParams.WRAP_CONTENT);
            childViewHolder.goodsName.setLayoutParams(relativeParams);

            // Only the up line is shown here, holding the inventory before and after the change.
            childViewHolder.down.setVisibility(View.INVISIBLE);
            childViewHolder.up.setVisibility(View.VISIBLE);



            childViewHolder.up.setText("库存数:"+groups.get(groupPosition).getDetails().get(childPosition).getOLDINV()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWINV());


        }else if (groups.get(groupPosition).getAbnomalType().contains("不动销")){

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
            relativeParams.width = (int )(ViewGroup.LayoutParams.WRAP_CONTENT);
            childViewHolder.goodsName.setLayoutParams(relativeParams);
            // This kind shows neither extra line, only the name and code.
            childViewHolder.down.setVisibility(View.INVISIBLE);
            childViewHolder.up.setVisibility(View.INVISIBLE);


        }else if (groups.get(groupPosition).getAbnomalType().contains("不入机")){

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
            relativeParams.width = (int )(ViewGroup.LayoutParams.WRAP_CONTENT);
            childViewHolder.goodsName.setLayoutParams(relativeParams);
            // Displays the same way as the "库存" kind: only the up line, with inventory before and
            // after.
            childViewHolder.down.setVisibility(View.INVISIBLE);
            childViewHolder.up.setVisibility(View.VISIBLE);
             childViewHolder.up.setText("库存数:"+groups.get(groupPosition).getDetails().get(childPosition).getOLDINV()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWINV());


        }else if (groups.get(groupPosition).getAbnomalType().contains("价格")){

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
            relativeParams.width = (int )(ViewGroup.LayoutParams.WRAP_CONTENT);
            childViewHolder.goodsName.setLayoutParams(relativeParams);
            childViewHolder.down.setVisibility(View.INVISIBLE);
            childViewHolder.up.setVisibility(View.VISIBLE);
             // The old and new retail prices are joined by "->" in their string form.
             childViewHolder.up.setText("零售价:"+groups.get(groupPosition).getDetails().get(childPosition).getRTLPRICE()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWRTLPRICE());

        }else if (groups.get(groupPosition).getAbnomalType().contains("嫌疑外购")){

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) childViewHolder.goodsName.getLayoutParams();
            relativeParams.width = (int )(ViewGroup.LayoutParams.WRAP_CONTENT);
            childViewHolder.goodsName.setLayoutParams(relativeParams);
            childViewHolder.down.setVisibility(View.INVISIBLE);
            childViewHolder.up.setVisibility(View.VISIBLE);
            // This kind also shows the inventory before and after, like the "库存" kind.
            childViewHolder.up.setText("库存数:"+groups.get(groupPosition).getDetails().get(childPosition).getOLDINV()+"->"+groups.get(groupPosition).getDetails().get(childPosition).getNEWINV());


        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    /**
     * Holds the child row's four text views, which are found once per inflated row.
     */
    static class ChildViewHolder {
        TextView goodsName;
        TextView goodsCode;
        TextView up;
        TextView down;
    }

    static class GroupViewHolder {
        TextView tvTitle;
        ImageView mImageView;
        TextView tvNum;

    }


}
