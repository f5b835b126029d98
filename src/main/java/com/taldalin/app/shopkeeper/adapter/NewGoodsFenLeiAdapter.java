/*
 * Lists first-level categories for NewGoods2ReportActivity, each row labelled with the names of
 * its second-level children joined by hyphens. When a category's BigNum is nonzero, the count
 * follows in red parentheses rendered through Html.fromHtml. Tapping a row posts an
 * EventBus2MainBean carrying only the row index, so the receiver has to read from a list in the
 * same order as mDatas.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.bean.EventBus2MainBean;
import com.taldalin.app.shopkeeper.bean.NewGoodsBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsFenLeiAdapter extends BaseAdapter {

    private Context mActivity;
    private ArrayList<NewGoodsBean> mDatas;

    public NewGoodsFenLeiAdapter(NewGoods2ReportActivity activity) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.activity_baohuo_fenlei_item, null);
            holder = new Holder();
            holder.mTv_item = (TextView) view.findViewById(R.id.tv_fenlei_item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Builds the label by appending a hyphen after every child except the last. Children A, B
        // and C give A-B-C, one child gives just its name, and no children leave the label empty.
        String value = "";
        //二级分类及三级分类的对应模型
        List<NewGoodsBean.ChildrenBeanX> baoHuoBean = mDatas.get(i).getChildren();
        //例: 香烟-组件-红色-紫色
        for (int j = 0; j < baoHuoBean.size(); j++) {
            NewGoodsBean.ChildrenBeanX childrenBaohuoBeanX = baoHuoBean.get(j);
            //用“-”区分
            if (j == baoHuoBean.size() - 1) {//如果是最后一个
                value = value + childrenBaohuoBeanX.getText();
            } else {
                value = value + childrenBaohuoBeanX.getText() + "-";
            }
        }
        Log.d("lcxsao", "getView: " + mDatas.get(i).getBigNum());
        // With BigNum 3, the label A-B-C renders as A-B-C(3) with (3) in red. With 0, the plain
        // label is set instead.
        if (mDatas.get(i).getBigNum() != 0) {
            holder.mTv_item.setText(Html.fromHtml(value + "<font color=\"#ff0000\">(" +
                    mDatas.get(i).getBigNum() + ")</font>"));
        } else {
            holder.mTv_item.setText(value);
        }
        //点击某一项 -> 主页面商品数据改变
        holder.mTv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is sent, not the bean itself.
                EventBus.getDefault().post(
                        new EventBus2MainBean(i));
            }
        });
        return view;
    }

    /**
     * 从外部设置数据
     *
     * @param Data
     */
    public void setData(ArrayList<NewGoodsBean> Data) {
        this.mDatas = Data;
    }

    private class Holder {
        public TextView mTv_item;
    }
}
