/*
 * Drives an ExpandableListView over a list of category results. Each ResultBean is a group, and
 * its getChildren list supplies that group's child rows; every row shows a name. Group and child
 * rows both come from SelectDialogAdapter.newRow, so they share its centred black style, and child
 * rows are then reduced to 14 text size. Ids are bare positions and are declared unstable.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.GetStoreGoodsCategories;

import java.util.List;

/**
 * The takeout goods categories: groups are the categories and children their sub-categories,
 * each shown by name.
 */
public class TakeoutProductTagAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<GetStoreGoodsCategories.ResultBean> mList;

    public TakeoutProductTagAdapter(Context context, List<GetStoreGoodsCategories.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null reports zero children, so it expands to nothing.
        List<GetStoreGoodsCategories.ResultBean.ChildrenBean> children = mList.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat from group to group and shift whenever the data changes; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView == null ? SelectDialogAdapter.newRow(mContext) : (TextView) convertView;
        view.setText(mList.get(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView == null ? SelectDialogAdapter.newRow(mContext) : (TextView) convertView;
        // setTextSize(float) uses scaled pixels, so children get 14 sp against newRow's 16 sp. It
        // is applied on every bind, whether the row is new or recycled.
        view.setTextSize(14);
        view.setText(mList.get(groupPosition).getChildren().get(childPosition).getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child-click listeners on the list receive taps.
        return true;
    }
}
