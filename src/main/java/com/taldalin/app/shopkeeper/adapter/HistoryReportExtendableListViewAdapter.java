/*
 * Feeds an expandable list from a list of groups, each group holding an optional list of details.
 * Group rows and child rows are both two-line boxes from RowViews.lines, filled with labelled
 * fields. Group ids and child ids are plain positions.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.bean.HistoryReportGoodsBean;

import java.util.List;

/**
 * The ordering part of a patrol report: each group is one order with its count of items and its
 * amount; the children are the ordered goods with their quantities.
 */
public class HistoryReportExtendableListViewAdapter extends BaseExpandableListAdapter {

    private final Context mcontext;
    private final List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> groups;

    public HistoryReportExtendableListViewAdapter(Context mcontext, List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> groups) {
        this.mcontext = mcontext;
        // The list is kept as given. It must not be null, because getGroupCount calls size on it.
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean.DetailsBean> details = groups.get(groupPosition).getDetails();
        // A group whose details are null counts as having no children. The list then never asks
        // getChild or getChildView for that group.
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this method does not check for null details. It depends on
        // being called only with indexes below that count.
        return groups.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, so they match the same items only while the group and detail
        // lists keep their order.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is cast back to LinearLayout. Group and child rows are both built with
        // two lines, so indexes 0 and 1 exist on either kind of row.
        LinearLayout box = convertView == null ? RowViews.lines(mcontext, 2) : (LinearLayout) convertView;
        HistoryReportGoodsBean.DataBean.ResultBean.MainBean main = groups.get(groupPosition);
        // Groups are numbered from 1, so position 0 shows 报货 1. The header ends with an up arrow
        // when the group is expanded and a down arrow when it is collapsed.
        RowViews.set(box, 0, "报货 " + (groupPosition + 1) + (isExpanded ? "  ▲" : "  ▼"));
        RowViews.set(box, 1, "品项数: " + main.getDealCnt() + "    金额: " + main.getBaoHuoMoney());
        return box;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout box = convertView == null ? RowViews.lines(mcontext, 2) : (LinearLayout) convertView;
        HistoryReportGoodsBean.DataBean.ResultBean.MainBean.DetailsBean detail =
                groups.get(groupPosition).getDetails().get(childPosition);
        RowViews.set(box, 0, "商品名称: " + detail.getProductName());
        RowViews.set(box, 1, "商品代码: " + detail.getProductCode() + "    报货数量: " + detail.getBaoHuoNum());
        return box;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can't be selected, so the list takes no selection action when a child is
        // tapped.
        return false;
    }
}
