/*
 * Lists second-level categories, each row showing the category name above a TagCloudLayout of its
 * third-level children. Tapping the row posts an EventBusProductClassData with the second-level ID
 * and text. Tapping a tag posts one with that child's ID and text, so subscribers get the same
 * event type for both levels. setData only stores the list, and the caller refreshes with
 * notifyDataSetChanged.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.EventBusProductClassData;
import com.taldalin.app.shopkeeper.bean.NewGoodsBean;
import com.taldalin.app.shopkeeper.widget.TagCloudLayout;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewGoods2FenLeiAdapter extends BaseAdapter {

    private Context mActivity;
    private List<NewGoodsBean.ChildrenBeanX> mDatas;//二级分类列表
    private String mReturnKeyword;//每个三级标签中的关键字(返回信息Key)

    public NewGoods2FenLeiAdapter(Context activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // Views are inflated and looked up only when no recycled row is offered; on reuse, the
        // Holder in the tag spares the lookups.
        if (view == null) {
            view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.pupup_window_item, null);
            holder = new Holder();
            holder.mTv_item = (TextView) view.findViewById(R.id.tv_popupWindow_item);//二级分类名称
            holder.mLl_item = (LinearLayout) view.findViewById(R.id.ll_popupWindow_item);//二级分类item
            holder.tagView = (TagCloudLayout) view//三级关键字标签view
                    .findViewById(R.id.tl_popup_window_tag);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Final so both click listeners can capture the bean shown in this row.
        final NewGoodsBean.ChildrenBeanX beanX = mDatas.get(i);//存放二级分类以及其三级分类关键字
        //二级分类名称
        holder.mTv_item.setText(beanX.getText());
        //item点击事件
        holder.mLl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(
                        new EventBusProductClassData(beanX.getID(),//二级分类关键字
                                beanX.getText()//二级分类名称
                        ));
            }
        });

        //设置三级关键字
        final NewGoodsTagBaseAdapter tagBaseAdapter = new NewGoodsTagBaseAdapter(mActivity);
        // A fresh tag adapter is made on every getView, so a recycled row never keeps the tags of
        // the category it showed before.
        holder.tagView.setAdapter(tagBaseAdapter);
        // Position indexes beanX.getChildren(), the same list handed to the tag adapter below, so
        // a tapped tag maps to the child drawn at that index.
        holder.tagView.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int Position) {
                //发送三级分类的关键字给主页面商品信息
                NewGoodsBean.ChildrenBeanX.ChildrenBean childrenBaohuoBean = beanX.getChildren().get(Position);
                EventBus.getDefault().post(new EventBusProductClassData(
                        childrenBaohuoBean.getID(),
                        childrenBaohuoBean.getText()
                ));
            }
        });
        // Data goes in after the adapter and listener are attached, and notifyDataSetChanged then
        // makes the tag layout draw the new children.
        tagBaseAdapter.setData(beanX.getChildren());
        tagBaseAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * 从外部设置数据
     *
     * @param Data
     */
    public void setData(List<NewGoodsBean.ChildrenBeanX> Data) {
        this.mDatas = Data;
    }

    private class Holder {
        public TextView mTv_item;
        public LinearLayout mLl_item;
        public TagCloudLayout tagView;
    }
}
