package com.raldavik.shandiangou.lib.view.nestlistview;

import java.util.List;

/**
 * Data and row binding for a NestFullListView: each item is shown in a view inflated from
 * itemLayoutId and bound by onBind.
 */
public abstract class NestFullListViewAdapter<T> {

    private final int mItemLayoutId;
    private List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    public void onBind(int pos, NestFullViewHolder holder) {
        onBind(pos, mDatas.get(pos), holder);
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }
}
