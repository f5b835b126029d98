/*
 * Hosts a rush-buy page and a group-buy page in a view pager. Header labels switch between the
 * pages, open a help page, open the record search and pick a sort. The chosen sort name and order
 * are kept in fields and exposed through getters, along with store, company, shop and user values
 * inherited from BaseActivity. The pager adapter stores both fragment references in fields, and
 * the sort dialog's callback uses them to reload the pages. onCreate must bind the views before
 * initView, initData and initListener touch them.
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

import com.taldalin.app.shopkeeper.fragment.RBGB_GroupBuyFragment;
import com.taldalin.app.shopkeeper.fragment.RBGB_RushBuyFragment;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.taldalin.app.shopkeeper.widget.SelectSortDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

/**
 * 闪电抢购/闪电团购
 */

public class RushBuy_GroupBuyActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.tv_RushBuy)
    TextView mTvRushBuy;
    @Bind(R.id.tv_GroupBuy)
    TextView mTvGroupBuy;

    private SelectSortDialog mSelectSortDialog;  //排序对话框

    /**
     * Both values start at the default and change only in the sort dialog callback, which sets
     * them before any reload is triggered.
     */
    private String mSortName = "SortOrder";   //默认选择：默认排序
    private String mSortOrder = "DESC";     //排序类型，ASC升序，DESC降序

    private RBGB_RushBuyFragment mRushBuyFragment;  //闪电抢购
    private RBGB_GroupBuyFragment mGroupBuyFragment;   //闪电团购


    /**
     * Used as both the adapter's page count and the offscreen limit, so changing it changes both,
     * but getItem only builds pages 0 and 1.
     */
    private int mViewPager = 2;  //viewpager的页面数量
    /**
     * Goes into the help URL. Tab clicks switch it between "RushToBuys" and "GroupToBuys", and it
     * starts as "RushToBuys" because page 0 is shown first.
     */
    private String mModelName = "RushToBuys";   //抢购还是团购

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_buy_group_buy);
        // Fields marked with Bind are null until this call, so it must run before initView and the
        // other setup methods.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();  //初始化布局
        initData();  //初始化数据
        initListener();  //初始化监听器
        AddUserOpLogUtil.addUserOpLog(this, "团购抢购");

    }


    private void initView() {
        // A limit equal to the page count keeps both pages alive, so instantiateItem runs for both and
        // both fragment fields are set before any sort choice arrives.
        mNoScrollViewPager.setOffscreenPageLimit(mViewPager);   //设置viewpager缓存个数
        mNoScrollViewPager.setAdapter(new ReceivedGoodsSearchIndicatorAdapter(getSupportFragmentManager()));

        // The dialog shows these three labels. The callback receives the chosen label as sortStr,
        // together with the sort name and order that go with it.
        mSelectSortDialog = new SelectSortDialog(this, new String[]{"默认排序↓", "按本店销量排序↓", "按价格排序↓"}, new SelectSortDialog.OnClickListener() {
            @Override
            public void clickSort(String sortName, String sortOrder, String sortStr) {
                //排序
                mTvSort.setText(sortStr);

                // Stored before the fragment calls below, so getSortName and getSortOrder already
                // return the new choice while those calls run.
                mSortName = sortName;
                mSortOrder = sortOrder;

                // Example: with the group-buy page showing (item 1), mGroupBuyFragment.refreshData
                // runs and mRushBuyFragment.isInitInfo runs on the hidden page.
                int currentItem = mNoScrollViewPager.getCurrentItem();
                if (currentItem == 0) {
                    mRushBuyFragment.refreshData();
                    mGroupBuyFragment.isInitInfo();
                } else if (currentItem == 1) {
                    mRushBuyFragment.isInitInfo();
                    mGroupBuyFragment.refreshData();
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
        // mStoreCode is inherited from BaseActivity and is shown as the store label.
        mTvMenDian.setText(mStoreCode);
    }

    /**
     * Handler for String events posted on EventBus while the activity is registered; the posted
     * strings are ignored.
     */
    public void onEventMainThread(String s) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:   //返回上一页
                finish();
                break;
            case R.id.tv_hint:  //在线帮助
                Intent intent = new Intent(this, WebViewActivity.class);
                // The query carries the current mModelName and store code, so the help page
                // follows the selected tab.
                String url = "https://shopapp.shop.example/shop/web.html#/web/commontips?" +
                        "ModelName=" + mModelName +
                        "&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_chaXun:  //查询
                //跳转到查询
                startActivity(new Intent(this, RushBuy_GroupBuyRecordActivity.class));
                break;
            case R.id.tv_RushBuy:  //闪电抢购
                // Each tab click sets the page, swaps the highlight colour between the two labels
                // and sets mModelName. Both branches change all three together.
                mNoScrollViewPager.setCurrentItem(0);
                mTvRushBuy.setTextColor(Color.parseColor("#D9001B"));
                mTvGroupBuy.setTextColor(getResources().getColor(com.fenrilio.asmack.R.color.black));

                mModelName = "RushToBuys";
                break;
            case R.id.tv_GroupBuy:  //闪电团购
                mNoScrollViewPager.setCurrentItem(1);
                mTvRushBuy.setTextColor(getResources().getColor(com.fenrilio.asmack.R.color.black));
                mTvGroupBuy.setTextColor(Color.parseColor("#D9001B"));

                mModelName = "GroupToBuys";
                break;
            case R.id.tv_sort:  //排序
                // The check stops the dialog from being shown again while it is already open.
                if (!mSelectSortDialog.isShowing()) {
                    mSelectSortDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the bus so events no longer reach it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Getters for the store, company, shop and user values inherited from BaseActivity.
     */
    public String getStoreCode() {
        return mStoreCode;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public int getShopGid() {
        return mShopGid;
    }

    public String getUserId_2() {
        return mUserId;
    }

    /**
     * Return the latest values chosen in the sort dialog, or the defaults if no choice has been
     * made yet.
     */
    public String getSortName() {
        return mSortName;
    }

    public String getSortOrder() {
        return mSortOrder;
    }

    /**
     * 闪电抢购和闪电团购页面的适配器
     */
    private class ReceivedGoodsSearchIndicatorAdapter extends FragmentPagerAdapter {

        public ReceivedGoodsSearchIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mViewPager;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created at most once per field. Positions other than 0 and 1 return
            // null, and getCount keeps requests within that range.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    if (mRushBuyFragment == null) {
                        mRushBuyFragment = new RBGB_RushBuyFragment();
                    }
                    fragment = mRushBuyFragment;
                    break;
                case 1:
                    if (mGroupBuyFragment == null) {
                        mGroupBuyFragment = new RBGB_GroupBuyFragment();
                    }
                    fragment = mGroupBuyFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments come back from the FragmentManager without getItem, so keep the fields in step here.
            Object item = super.instantiateItem(container, position);
            // The cast by position relies on getItem placing the rush-buy fragment at 0 and the
            // group-buy fragment at 1.
            if (position == 0) {
                mRushBuyFragment = (RBGB_RushBuyFragment) item;
            } else if (position == 1) {
                mGroupBuyFragment = (RBGB_GroupBuyFragment) item;
            }
            return item;
        }

    }


}
