/*
 * Shows a two-tab ranking screen and fills both tabs from one ranking request for the current
 * shop. onCreate builds the toolbar, ViewPager and TabLayout first. initInfo then shows a progress
 * dialog and calls ShopAction.getShopRanking. Its callback parses the "Result" JSON into a Ranking
 * and writes the values straight into the TextView fields of the two fragments. ScheduleAdapter
 * supplies those fragments and records them, including restored ones, in the fields the callback
 * reads. Baidu StatService is told of pause and resume.
 */
package com.taldalin.app.shopkeeper.ranking;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.entity.Ranking;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import org.json.JSONObject;

public class RankingActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private ViewPager viewpager;
    private TabLayout tabLayout;
    /**
     * Set by ScheduleAdapter. The response handler dereferences these, so both pages and their
     * views must exist before the response arrives.
     */
    private EvaluateFragment evaluateFragment;
    private SalesVolumeFragment salesVolumeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        initView();
        initInfo();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(R.string.title_ranking);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.backpre);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.main_indicator);
        // There are only two pages, so a limit of 2 keeps both fragments and their views alive for
        // the callback to fill.
        viewpager.setOffscreenPageLimit(2);
        ScheduleAdapter pagerAdapter = new ScheduleAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        String[] ranking_tablayout = getResources().getStringArray(R.array.ranking_tablayout);
        // The bound 2 matches getCount; the ranking_tablayout array needs at least two entries.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(ranking_tablayout[i]);
            tabLayout.addTab(tab);
        }
        // Both listeners together keep the two in step: a swipe selects the tab, and a tab tap
        // moves the pager.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.setCurrentItem(0);
    }


    private void initInfo() {
        // Uses the saved current shop, or the first stored shop if none is saved.
        ShopInfo shopinfo = ShopManager.getInstance().getCurrentShop();

        final ProgressDialog progressDialog = new ProgressDialog(RankingActivity.this);
        progressDialog.setMessage(getString(R.string.loading_shop_ranking));
        // The cancel listener does nothing, so cancelling hides the dialog without stopping the
        // request.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        progressDialog.show();
        ShopAction.getInstance().getShopRanking(RankingActivity.this, shopinfo.getShopId(), new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(getContext(), error);

            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The "Result" value is read as a string and parsed again by Gson into
                    // Ranking.
                    String result = jsonObject.getString("Result");
                    Ranking ranking = JsonManager.getInstance().getJson().fromJson(result, Ranking.class);
                    LogUtils2.d(ranking.toString());
                    // Appends a percent sign, so a value of 98 shows as "98%".
                    evaluateFragment.tv_evaluate_count.setText(ranking.getGood() + "%");
                    evaluateFragment.tv_evaluate_ranking_count.setText(ranking.getGoodSort());
                    evaluateFragment.tv_fans_count.setText(ranking.getFans());
                    evaluateFragment.tv_fans_ranking_count.setText(ranking.getFansSort());

                    // The sales tab reuses the same layout, so its evaluate- and fans-named views
                    // show sales count, sales amount and their ranks.
                    salesVolumeFragment.tv_evaluate_count.setText(ranking.getTicketSales());
                    salesVolumeFragment.tv_evaluate_ranking_count.setText(ranking.getTicketSalesSort());
                    salesVolumeFragment.tv_fans_count.setText(ranking.getSalesAmount());
                    salesVolumeFragment.tv_fans_ranking_count.setText(ranking.getSalesAmountSort());
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFinish() {
                // Closes the progress dialog when the callback reports that the request is
                // finished.
                super.onFinish();
                ToastUtils.d(getContext(), "onFinish()");
                progressDialog.dismiss();
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
    private class ScheduleAdapter extends FragmentPagerAdapter {

        public ScheduleAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for positions other than 0 and 1; getCount keeps positions in that range.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Reuses the activity's field if set, otherwise the fragment's static shared
                    // instance.
                    if (evaluateFragment == null) {
                        evaluateFragment = EvaluateFragment.getInstance();
                    }
                    fragment = evaluateFragment;
                    break;
                case 1:
                    if (salesVolumeFragment == null) {
                        salesVolumeFragment = SalesVolumeFragment.getInstance();
                    }
                    fragment = salesVolumeFragment;
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Also picks up fragments the fragment manager restored without calling getItem.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                evaluateFragment = (EvaluateFragment) item;
            } else if (position == 1) {
                salesVolumeFragment = (SalesVolumeFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must match the number of tabs built in initView.
            return 2;
        }

    }

}
