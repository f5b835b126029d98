/*
 * Binds a list of day-check items to check boxes built in code, one box per item. Each tick is
 * written back into the item's isCheckUp flag, so the list itself holds the user's choices; the
 * adapter never notifies anyone of them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The check items of one category, one check box each; ticking a box marks its item checked.
 */
public class EveryWeekCheckChildAdapter extends RecyclerView.Adapter<EveryWeekCheckChildAdapter.ViewHolder> {

    private final Context context;
    private final List<GetDayCheckListBean.DataBean> list;

    public EveryWeekCheckChildAdapter(Context context, List<GetDayCheckListBean.DataBean> list) {
        this.context = context;
        // A null list is replaced by an empty one. The field is final, so the adapter always shows
        // this same list object.
        this.list = list == null ? new ArrayList<GetDayCheckListBean.DataBean>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetDayCheckListBean.DataBean bean = list.get(position);
        // A recycled box still carries the listener of the item it showed before. Clearing that
        // listener before setChecked stops the new item's state from being written into the old
        // item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(bean.getDetailName());
        holder.checkBox.setChecked(bean.isIsCheckUp());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bean is the item of this binding, captured as final. The change is stored on it
                // directly, without a notify, because the box already shows the new state.
                bean.setIsCheckUp(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
