/*
 * Shows app icons and names in a RecyclerView. When built with visibility VISIBLE, it also lets
 * the user pin apps into a shared list that holds at most eight entries. The three-argument
 * constructor drops entries whose status is -1. The five-argument constructor keeps the list as
 * given, along with the shared pinned list and a SortIconAdapter. Tapping a row's corner badge
 * appends that app to the pinned list and refreshes both this adapter and the SortIconAdapter, so
 * both views redraw from the same list.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    private Context mContext;
    private List<AppIconSortBean.ResultBean.AppInfoListBean> mAppMenusBean;
    private List<AppIconSortBean.ResultBean.AppInfoListBean> mSpList;
    private SortIconAdapter mAdapter;
    private int mVisibility;

    public IconAdapter(Context context, List<AppIconSortBean.ResultBean.AppInfoListBean> appMenusBean, int visibility) {
        // The observable is built from a plain list with no scheduler, so filtering and
        // subscribing finish before the constructor returns. onCompleted then points mAppMenusBean
        // at delMenusBean, which already exists because field initializers run before the
        // constructor body.
        Observable.from(appMenusBean)
                .filter(new Func1<AppIconSortBean.ResultBean.AppInfoListBean, Boolean>() {
                    @Override
                    public Boolean call(AppIconSortBean.ResultBean.AppInfoListBean appInfoListBean) {
                        return appInfoListBean.getStatus() != -1;
                    }
                })
                .subscribe(new Subscriber<AppIconSortBean.ResultBean.AppInfoListBean>() {
                    @Override
                    public void onCompleted() {
                        mAppMenusBean = delMenusBean;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppIconSortBean.ResultBean.AppInfoListBean appInfoListBean) {
                        delMenusBean.add(appInfoListBean);
                    }
                });
        mContext = context;
        mVisibility = visibility;
    }

    /**
     * Only this constructor sets mSpList and mAdapter, and onBindViewHolder reads both whenever
     * mVisibility is VISIBLE.
     */
    public IconAdapter(Context context, List<AppIconSortBean.ResultBean.AppInfoListBean> appMenusBean, int visibility, List<AppIconSortBean.ResultBean.AppInfoListBean> spList, SortIconAdapter adapter) {
        mContext = context;
        mAppMenusBean = appMenusBean;
        mVisibility = visibility;
        mSpList = spList;
        mAdapter = adapter;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_recyclerview, parent, false);
        IconViewHolder holder = new IconViewHolder(view);
        return holder;
    }

    List<AppIconSortBean.ResultBean.AppInfoListBean> delMenusBean = new ArrayList<>();

    @Override
    public void onBindViewHolder(final IconViewHolder holder, final int position) {
        if (mVisibility == View.VISIBLE) {
            holder.mCorner.setVisibility(View.VISIBLE);
            // Holders are recycled, so the click listener and the original badge drawable are
            // reset first. Otherwise a row could keep another app's click action or its remove
            // icon.
            holder.mCorner.setOnClickListener(null);
            holder.mCorner.setImageDrawable(holder.mCornerDrawable);
            // With nothing pinned, the loop below does no work, so the add listener is set here
            // without the eight-item check.
            if (mSpList.size() == 0) {
                holder.mCorner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSpList.add(mAppMenusBean.get(position));
                        IconAdapter.this.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            // Each pinned entry is compared with this row. A match switches the badge to the
            // remove icon, and each mismatch installs the add listener again. Example: pinned ids
            // {3, 5} and row id 5 give a listener at i = 0 and the remove icon at i = 1; a tap
            // then finds id 5 already pinned and adds nothing.
            for (int i = 0; i < mSpList.size(); i++) {
                if (mAppMenusBean.get(position).getId() == mSpList.get(i).getId()) {
                    holder.mCorner.setImageResource(R.drawable.remove);
                } else {
                    holder.mCorner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Adding only while the size is below eight keeps the pinned list at
                            // eight items or fewer on this path.
                            if (mSpList.size() < 8) {
                                boolean isAdd = false;

                                // The id is checked again at click time because the pinned list
                                // may have changed since this row was bound.
                                for (int j = 0; j < mSpList.size(); j++) {
                                    if (mSpList.get(j).getId() == mAppMenusBean.get(position).getId()) {
                                        isAdd = true;
                                    }
                                }
                                if (!isAdd) {
                                    mSpList.add(mAppMenusBean.get(position));
                                    holder.mCorner.setImageResource(R.drawable.remove);
                                    IconAdapter.this.notifyDataSetChanged();
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(mContext, "首页最多添加8个应用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }

        String appName = mAppMenusBean.get(position).getAppName();
        holder.mName.setText(appName);
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so later binds of the
        // same URL need not fetch it again.
        Glide.with(mContext)
                .load(mAppMenusBean.get(position).getIconUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(holder.mImage);

        // Rows with status -1 are hidden rather than removed. With the three-argument constructor,
        // such entries were already filtered out.
        if (mAppMenusBean.get(position).getStatus() == -1) {
            holder.mRelativeLayout.setVisibility(View.GONE);
        } else {
            holder.mRelativeLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mAppMenusBean != null ? mAppMenusBean.size() : 0;
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.wang.avi.R.id.image)
        ImageView mImage;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.corner)
        ImageView mCorner;
        @Bind(R.id.sortIconItem)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.count)
        TextView mCount;
        Drawable mCornerDrawable;

        public IconViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields and must run before mCorner is read. The
            // badge drawable from the layout is saved so onBindViewHolder can restore it after the
            // remove icon was shown.
            ButterKnife.bind(this, itemView);
            mCornerDrawable = mCorner.getDrawable();
        }
    }
}
