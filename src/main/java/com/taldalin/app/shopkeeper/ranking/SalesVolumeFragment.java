/*
 * Shows the sales tab of the ranking screen, using the same ranking layout as the evaluation tab
 * relabelled for sales count and sales amount. onCreateView inflates the layout, sets the headings
 * and stores the four value TextViews in public fields. RankingActivity fills those fields from
 * its ranking response. getInstance hands out one static instance until onDestroy clears it.
 * lazyLoad runs the empty initInfo and initListener at most once, after the view exists and the
 * fragment is visible.
 */
package com.taldalin.app.shopkeeper.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.fragment.BaseFragment;
import com.sylanix.takeout.merchant.R;

public class SalesVolumeFragment extends BaseFragment {
    /**
     * Names follow the shared layout: here tv_evaluate_count holds the sales count and
     * tv_fans_count holds the sales amount.
     */
    public TextView tv_evaluate_count;
    public TextView tv_evaluate_ranking_count;
    public TextView tv_fans_count;
    public TextView tv_fans_ranking_count;
    private View container;
    private static SalesVolumeFragment instance = null;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * One instance at a time, shared by every RankingActivity until it is destroyed.
     */
    public static SalesVolumeFragment getInstance() {
        if (instance == null) {
            synchronized (SalesVolumeFragment.class) {
                if (instance == null) {
                    // Created on the first request; after onDestroy clears the field, the next
                    // call makes a new one.
                    instance = new SalesVolumeFragment();
                }
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.ranking, container, false);
        // Marked prepared before lazyLoad so the first visible load can proceed on this call.
        isPrepared = true;
        initView();
        lazyLoad();
        // The inflated view normally has no parent; if it has one, it is detached, because a view
        // with a parent cannot be added again.
        ViewGroup parent= (ViewGroup) this.container.getParent();
        if (parent!=null){
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (SalesVolumeFragment.class) {
            // Only clears the static field when it still refers to this fragment, so a newer
            // instance survives.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        // Unlike the evaluation tab, this tab wires no click handler on the layout's share view.
        TextView tv_evaluate = (TextView) container.findViewById(R.id.tv_evaluate);
        tv_evaluate.setText(R.string.sales_count);
        TextView tv_evaluate_ranking = (TextView) container.findViewById(R.id.tv_evaluate_ranking);
        tv_evaluate_ranking.setText(R.string.ranking);
        TextView tv_fans = (TextView) container.findViewById(R.id.tv_fans);
        tv_fans.setText(R.string.sales_amount);
        TextView tv_fans_ranking = (TextView) container.findViewById(R.id.tv_fans_ranking);
        tv_fans_ranking.setText(R.string.ranking);

        tv_evaluate_count = (TextView) container.findViewById(R.id.tv_evaluate_count);
        tv_evaluate_ranking_count = (TextView) container.findViewById(R.id.tv_evaluate_ranking_count);
        tv_fans_count = (TextView) container.findViewById(R.id.tv_fans_count);
        tv_fans_ranking_count = (TextView) container.findViewById(R.id.tv_fans_ranking_count);
    }

    /**
     * Empty hooks; lazyLoad calls them once and then sets mHasLoadedOnce.
     */
    @Override
    protected void initInfo() {

    }

    @Override
    protected void initListener() {

    }
}
