/*
 * Hosts a two-page pager that switches between a rush-buy list and a group-buy list, and holds the
 * sort choice that both pages use. onCreate binds the views, registers with EventBus, builds the
 * pager and the sort dialog, shows the store code and wires the clicks, in that order. Tab clicks
 * move the pager, recolor the two tab labels and set the model name used in the tips link.
 * Choosing a sort stores its field and direction, then refreshes the visible page and calls
 * isInitInfo on the other one.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.fragment.RBGB_daily_GroupBuyFragment;
import com.taldalin.app.shopkeeper.fragment.RBGB_daily_RushBuyFragment;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.taldalin.app.shopkeeper.widget.SelectSortDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

/**
 * 天天爆款
 */

public class DailyHotActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 默认排序字段
     */
    private String mSortName = "SortOrder";
    /**
     * 默认排序方式
     */
    private String mSortOrder = "DESC";

    //拼团
    private RBGB_daily_GroupBuyFragment mGroupBuyFragment;
    //立即抢购
    private RBGB_daily_RushBuyFragment mRushBuyFragment;

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_menDian)
    TextView mTvMenDian;
    @Bind(R.id.tv_chaXun)
    TextView mTvChaXun;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_sort)
    TextView mTvSort;

    @Bind(R.id.NoScrollViewPager)
    NoScrollViewPager mNoScrollViewPager;


    /**
     * Serves as both the page count returned by getCount and the offscreen page limit. With a
     * value of 2, the page that is not shown is kept instantiated next to the visible one.
     */
    private int mViewPager = 2;

    private SelectSortDialog mSelectSortDialog;
    /**
     * Starts as RushToBuys to match page 0, and the two tab clicks switch it. Only the tips link
     * reads it.
     */
    private String mModelName = "RushToBuys";

    @Bind(R.id.tv_RushBuy)
    TextView mTvRushBuy;
    @Bind(R.id.tv_GroupBuy)
    TextView mTvGroupBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_hot);
        // Must run before initView, initData and initListener, because all three dereference
        // fields that this call fills.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
        //添加用户操作日志
        AddUserOpLogUtil.addUserOpLog(this, "天天爆款");

    }


    private void initView() {
        //绑定Fragment
        mNoScrollViewPager.setOffscreenPageLimit(mViewPager);
        mNoScrollViewPager.setAdapter(new ReceivedGoodsSearchIndicatorAdapter(getSupportFragmentManager()));
        String[] strings = {"默认排序↓", "按本店销量排序↓", "按价格排序↓"};
        // The callback receives the chosen field, direction and label. The label replaces the sort
        // button text, and the field and direction are read back later through getSortName and
        // getSortOrder.
        mSelectSortDialog = new SelectSortDialog(this, strings, new SelectSortDialog.OnClickListener() {
            @Override
            public void clickSort(String sortName, String sortOrder, String sortStr) {

                mTvSort.setText(sortStr);
                mSortName = sortName;
                mSortOrder = sortOrder;
                //更新数据
                int currentItem = mNoScrollViewPager.getCurrentItem();
                // Page 0 is rush buy, so it reloads with the new sort at once while the group-buy
                // fragment only gets isInitInfo; page 1 does the reverse. Both fragment fields are
                // dereferenced here, so both pages must already have been instantiated. Any other
                // page index changes nothing.
                switch (currentItem) {
                    case 0:
                        mRushBuyFragment.refreshData();
                        mGroupBuyFragment.isInitInfo();
                        break;
                    case 1:
                        mRushBuyFragment.isInitInfo();
                        mGroupBuyFragment.refreshData();
                        break;
                }
            }
        });

    }

    private void initListener() {
        mTvChaXun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvHint.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mTvGroupBuy.setOnClickListener(this);
        mTvRushBuy.setOnClickListener(this);
    }

    private void initData() {
        // mStoreCode is inherited from BaseActivity.
        mTvMenDian.setText(mStoreCode);
    }


    /**
     * Receives String events on the main thread and ignores them.
     */
    public void onEventMainThread(String msg) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_hint:
                Intent intent = new Intent(DailyHotActivity.this, WebViewActivity.class);
                // The link carries the current tab's model name and the store code as query
                // values, so the tips shown follow the selected tab.
                String url = "https://app.example/shop/web.html#/web/commontips?ModelName=" + mModelName + "&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_chaXun:
                startActivity(new Intent(DailyHotActivity.this, DailyHotRecordActivity.class));
                break;
            case R.id.tv_RushBuy:
                mNoScrollViewPager.setCurrentItem(0);
                // The selected tab gets a fixed highlight color and the other tab returns to the
                // black resource color.
                mTvRushBuy.setTextColor(Color.parseColor("#D9001B"));
                mTvGroupBuy.setTextColor(getResources().getColor(com.fenrilio.asmack.R.color.black));
                mModelName = "RushToBuys";
                break;
            case R.id.tv_GroupBuy:
                mNoScrollViewPager.setCurrentItem(1);
                mTvRushBuy.setTextColor(getResources().getColor(com.fenrilio.asmack.R.color.black));
                mTvGroupBuy.setTextColor(Color.parseColor("#D9001B"));
                mModelName = "GroupToBuys";
                break;
            case R.id.tv_sort:
                // Guards against calling show on a dialog that is already visible.
                if (!mSelectSortDialog.isShowing()) {
                    mSelectSortDialog.show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The getters hand the inherited store, company, user and shop values, plus the chosen sort,
     * to any code holding this activity.
     */
    public String getStoreCode() {
        return mStoreCode;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getUserId_2() {
        return mUserId;
    }

    public String getSortName() {
        return mSortName;
    }

    public String getSortOrder() {
        return mSortOrder;
    }

    public int getShopGid() {
        return mShopGid;
    }

    private class ReceivedGoodsSearchIndicatorAdapter extends FragmentPagerAdapter {

        public ReceivedGoodsSearchIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either creates the fragment through getItem or returns one the
            // FragmentManager already holds, for example after the activity is recreated.
            // Capturing the returned object keeps both fields pointing at the fragments actually
            // in the pager.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mRushBuyFragment = (RBGB_daily_RushBuyFragment) item;
            } else if (position == 1) {
                mGroupBuyFragment = (RBGB_daily_GroupBuyFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Uses the same value as the offscreen limit, so positions are only ever 0 or 1.
            return mViewPager;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment frgment = null;
            // Builds each fragment lazily and reuses any instance already stored in the field. Any
            // position other than 0 or 1 returns null.
            switch (position) {
                case 0:
                    if (mRushBuyFragment == null)
                        mRushBuyFragment = new RBGB_daily_RushBuyFragment();
                    frgment = mRushBuyFragment;
                    break;
                case 1:
                    if (mGroupBuyFragment == null)
                        mGroupBuyFragment = new RBGB_daily_GroupBuyFragment();
                    frgment = mGroupBuyFragment;
                    break;

            }
            return frgment;
        }

    }
}
