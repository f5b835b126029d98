/*
 * Pages through a list of prebuilt banner views in a pager that appears endless. A large fixed
 * count is mapped back onto the list with a modulo. Each view's SpecialActivity tag supplies the
 * extras for an Intent that opens ArticleDetailActivity on click. The same view objects serve many
 * pages, so they are detached before being added again.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.bean.SpecialActivity;

import java.util.List;

/**
 * bannerPageAdapter
 */

public class BannerPagerAdapter extends PagerAdapter {

    public static final int FAKE_BANNER_SIZE = 10000;
    private Context context;
    private List<View> specialActivityDataSet;


    public BannerPagerAdapter(Context context, List<View> specialActivityDataSet) {
        this.context = context;
        this.specialActivityDataSet = specialActivityDataSet;
    }

    @Override
    public int getCount() {
        // The count does not depend on the list size. With three views, pages 0 to 99999 cycle
        // through indices 0, 1, 2.
        return 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Every page object must be a LinearLayout, since the cast applies to whatever
        // instantiateItem returned.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = null;
        // With an empty list nothing is added and the page object is null.
        if (specialActivityDataSet.size() != 0) {

            // Example: with 3 views, position 7 gives 7 % 3 = 1, the second view.
            int realPosition = position % (specialActivityDataSet.size());

            layout = specialActivityDataSet.get(realPosition);
            // The tag must be a SpecialActivity. It is read when the page is made, and the click
            // listener keeps that object.
            final SpecialActivity specialActivity = (SpecialActivity) layout.getTag();
            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context, ArticleDetailActivity.class);
                    i.putExtra("webview_title", specialActivity.getAd_title());
                    i.putExtra("url", specialActivity.getAd_link());
                    i.putExtra("share_url", specialActivity.getAd_share_url());
                    i.putExtra("special_activity", specialActivity);
                    i.putExtra("IsShare", specialActivity.isAd_isShare());
                    context.startActivity(i);
                }
            });

            // One view serves every page with the same remainder, so it may already be attached.
            // It is removed from the container before addView attaches it again.
            if (layout.getParent() != null){
                container.removeView(layout);
            }

            container.addView(layout);
        }
        return layout;
    }

    /**
     * Views stay in the container here and are detached only when instantiateItem reuses them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
