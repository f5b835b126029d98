/*
 * Shows the evaluation tab of the ranking screen: evaluation count, fans count and their ranks, in
 * the shared ranking layout. onCreateView inflates the layout, relabels its headings and wires the
 * share view. It keeps the four value TextViews in public fields that RankingActivity fills after
 * its network call. getInstance hands out one static instance until onDestroy clears it. lazyLoad
 * runs the empty initInfo and initListener only once, when BaseFragment's isPrepared and isVisible
 * flags both hold.
 */
package com.taldalin.app.shopkeeper.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.fragment.BaseFragment;
import com.quavitia.frame.dept.JS_SDK;
import com.sylanix.takeout.merchant.R;

public class EvaluateFragment extends BaseFragment {
    /**
     * Public so RankingActivity can write the response values; these stay null until initView
     * runs.
     */
    public TextView tv_evaluate_count;
    public TextView tv_evaluate_ranking_count;
    public TextView tv_fans_count;
    public TextView tv_fans_ranking_count;
    private View container;
    /**
     * Cleared in onDestroy only while it still points to the fragment being destroyed.
     */
    private static EvaluateFragment instance = null;


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns one shared instance until that instance is destroyed, so RankingActivity reuses the
     * same fragment object and its fields.
     */
    public static EvaluateFragment getInstance() {
        if (instance == null) {
            synchronized (EvaluateFragment.class) {
                if (instance == null) {
                    instance = new EvaluateFragment();
                }
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With attachToRoot false, the container only supplies layout params; the fragment manager
        // attaches the returned view.
        this.container = inflater.inflate(R.layout.ranking, container, false);
        // Set before lazyLoad so its prepared check can pass on this same call.
        isPrepared = true;
        initView();
        lazyLoad();
        // A fresh inflate with attachToRoot false has no parent. The check detaches the view if it
        // has one, because a view with a parent cannot be added again.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // Returns until the view is built and the fragment is visible, and also after the first
        // successful run, so the body runs once per instance.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        TextView tv_evaluate = (TextView) container.findViewById(R.id.tv_evaluate);
        tv_evaluate.setText(R.string.evaluate_count);
        TextView tv_evaluate_ranking = (TextView) container.findViewById(R.id.tv_evaluate_ranking);
        tv_evaluate_ranking.setText(R.string.ranking);

        TextView tv_fans = (TextView) container.findViewById(R.id.tv_fans);
        tv_fans.setText(R.string.fans_count);
        TextView tv_fans_ranking = (TextView) container.findViewById(R.id.tv_fans_ranking);
        tv_fans_ranking.setText(R.string.ranking);
        TextView tv_share = (TextView) container.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a JS_SDK from the fragment's context and shares a fixed icon,
                // link, title and text.
                String iconUrl = "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=YOUR_QRCODE_TICKET";
                String url = "http://app.qq.com/#id=detail&appid=YOUR_APP_ID";
                String title = "快来使用示例店铺助手";
                String content = "示例店铺助手助你高效管理门店";
                JS_SDK js_sdk = new JS_SDK(getContext());
                js_sdk.share(iconUrl, url, title, content);
            }
        });

        // Kept as fields so RankingActivity can set their text from the ranking response.
        tv_evaluate_count = (TextView) container.findViewById(R.id.tv_evaluate_count);
        tv_evaluate_ranking_count = (TextView) container.findViewById(R.id.tv_evaluate_ranking_count);
        tv_fans_count = (TextView) container.findViewById(R.id.tv_fans_count);
        tv_fans_ranking_count = (TextView) container.findViewById(R.id.tv_fans_ranking_count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (EvaluateFragment.class) {
            // A newer instance created by getInstance in the meantime is left in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Empty hooks; lazyLoad still calls them and then marks loading as done.
     */
    @Override
    protected void initInfo() {

    }

    @Override
    protected void initListener() {

    }
}
