/*
 * Backs an expandable list of delivered goods. Each group is one result entry, titled with its
 * order number, and each child is one row of that entry, showing barcode, codes, name, box,
 * quantity, price, amount, note, unit and pack. Group and child views are reused through holder
 * objects kept in each view's tag. The list is read live at every call, and setData swaps it
 * without notifying the list view.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.OrderQueryProductNewBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

//配送商品展开收起的适配器
public class OrderQueryNewDetailGoodsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference; every count and view method indexes into it directly, so group and child
     * positions must be in range of this list and its rows.
     */
    private List<OrderQueryProductNewBean.ResultBean> list;

    public OrderQueryNewDetailGoodsAdapter(Context context, List<OrderQueryProductNewBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Only replaces the reference; no change notification is sent from here.
     */
    public void setData(List<OrderQueryProductNewBean.ResultBean> list) {
        this.list = list;
    }

    //组的数量
    @Override
    public int getGroupCount() {
        return list.size();
    }

    //每组中的个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count of a group is the size of that entry's rows list.
        return list.get(groupPosition).getRows().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getRows().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list that these position-based ids need not stay with an item
        // when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {

        GroupViewHolder groupViewHolder;
        //下面的是为了避免重复加载布局，优化布局
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the root's layout params resolve
            // while leaving the attaching to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv);
            groupViewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
            // Storing the holder in the tag lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = ((GroupViewHolder) convertView.getTag());
        }
        // A null order number leaves only the label prefix.
        groupViewHolder.tvTitle.setText("示例便利单号 " + (list.get(groupPosition).getOrderNo() == null ? "" : (list.get(groupPosition).getOrderNo())));
        // An expanded group shows downarrow and a collapsed one shows uparrow; both branches set
        // the image, so reused views never keep a stale arrow.
        if (isExpanded) {//根据是否展开指示器的旋转方向
            groupViewHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.downarrow));
        } else {
            groupViewHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.uparrow));
        }
        return convertView;
    }

    //对子选项的操作
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {

        // Uses the same reuse pattern as getGroupView: inflate and cache the ten text views once,
        // then read them from the tag.
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, viewGroup, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvBarCode = ((TextView) convertView.findViewById(R.id.tv_barcode));
            childViewHolder.tvProductCode = ((TextView) convertView.findViewById(R.id.tv_productCode));
            childViewHolder.tvProductName = ((TextView) convertView.findViewById(R.id.tv_productName));
            childViewHolder.tvZzx = ((TextView) convertView.findViewById(R.id.tv_zzx));
            childViewHolder.tvFqty = ((TextView) convertView.findViewById(R.id.tv_fqty));
            childViewHolder.tvPeiHuoPrice = ((TextView) convertView.findViewById(R.id.tv_PeiHuoPrice));
            childViewHolder.tvPeiHuoMoney = ((TextView) convertView.findViewById(R.id.tv_PeiHuoMoney));
            childViewHolder.tvDemo = ((TextView) convertView.findViewById(R.id.tv_demo));
            childViewHolder.tvfmunit = ((TextView) convertView.findViewById(R.id.tv_fmunit));
            childViewHolder.tvfqpc = ((TextView) convertView.findViewById(R.id.tv_fqpc));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = ((ChildViewHolder) convertView.getTag());
        }
        // Each text is a label followed by the row's value, and a null string value becomes empty.
        childViewHolder.tvBarCode.setText("国际条码 " + (list.get(groupPosition).getRows().get(childPosition).getBarcode() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getBarcode()));
        childViewHolder.tvProductCode.setText("商品条码 " + (list.get(groupPosition).getRows().get(childPosition).getProductcode() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getProductcode()));
        childViewHolder.tvProductName.setText("商品名称 " + (list.get(groupPosition).getRows().get(childPosition).getProductname() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getProductname()));
        childViewHolder.tvZzx.setText("周转箱 " + (list.get(groupPosition).getRows().get(childPosition).getZZX() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getZZX()));
        // Quantity is appended as returned, with no empty check.
        childViewHolder.tvFqty.setText("数量 " + list.get(groupPosition).getRows().get(childPosition).getFqty());
        // A price of exactly 0.0 shows as empty; any other value is appended in its default string
        // form, so 12.5 gives "配货价 12.5" and 3 gives "配货价 3.0". The amount on the next line
        // follows the same rule.
        childViewHolder.tvPeiHuoPrice.setText("配货价 " + (list.get(groupPosition).getRows().get(childPosition).getPeiHuoPrice() == 0.0 ? "" : list.get(groupPosition).getRows().get(childPosition).getPeiHuoPrice()));
        childViewHolder.tvPeiHuoMoney.setText("配货金额 " + (list.get(groupPosition).getRows().get(childPosition).getPeiHuoMoney() == 0.0 ? "" : list.get(groupPosition).getRows().get(childPosition).getPeiHuoMoney()));
        childViewHolder.tvDemo.setText("备注说明 " + (list.get(groupPosition).getRows().get(childPosition).getDemo() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getDemo()));
        childViewHolder.tvfmunit.setText("单位 " + (list.get(groupPosition).getRows().get(childPosition).getFmunit() == null ? "" : list.get(groupPosition).getRows().get(childPosition).getFmunit()));
        // Pack is appended as returned, with no empty check, like the quantity.
        childViewHolder.tvfqpc.setText("包装 " + list.get(groupPosition).getRows().get(childPosition).getFqpc());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported as not selectable.
        return false;
    }

    /**
     * Caches the title text and the arrow image of a group view.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        ImageView iv;
    }


    /**
     * Caches the ten text views of a child view, one per displayed field.
     */
    static class ChildViewHolder {
        TextView tvBarCode;
        TextView tvProductCode;
        TextView tvProductName;
        TextView tvZzx;
        TextView tvFqty;
        TextView tvPeiHuoPrice;
        TextView tvPeiHuoMoney;
        TextView tvDemo;
        TextView tvfmunit;
        TextView tvfqpc;
    }
}
