/*
 * Builds a five-tab screen where a row of tab views in mLinearLayout drives a NoScrollViewPager,
 * and the pager's adapter hands out one cached fragment per tab. onCreate sets the layout, binds
 * views and registers on EventBus, then builds the pager, fills the tab row from mTabs and
 * mTabIcons, and wires the back, filter and refresh buttons. A tab click restyles every tab, bolds
 * the clicked one and switches page by matching the tab's text tag. It also shows the filter or
 * refresh button only on the record or receiving-code page. String events on the bus update the
 * cart badge on the second tab, and the activity unregisters in onDestroy.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiApplyRefundFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiBaoHuoFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiCartFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiQRCodeFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiRecordFragment;
import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

public class QuYuZhiPeiActivity extends BaseGestureLoginActivity implements View.OnClickListener {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.tv_refresh)
    TextView mTvRefresh;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.NoScrollViewPager)
    NoScrollViewPager mNoScrollViewPager;

    /**
     * Tab labels, in the same order as the pager positions in getItem, the icons in mTabIcons and
     * the children of mLinearLayout; each label is also set as its tab view's tag, which onClick
     * switches on.
     */
    private String[] mTabs = {"报货", "购物车", "收货码", "申请退货", "记录查询"};
    /**
     * Must have the same length as mTabs, because initData indexes both arrays with the same child
     * index.
     */
    private int[] mTabIcons = {R.drawable.qu_yu_zhi_pei_bao_huo, R.drawable.qu_yu_zhi_pei_cart, R.drawable.qu_yu_zhi_pei_qr_code, R.drawable.qu_yu_zhi_pei_apply_refund, R.drawable.qu_yu_zhi_pei_record};

    /**
     * Each fragment is created lazily by getItem and then reused; the record and QR-code
     * references are also reassigned in instantiateItem.
     */
    private QuYuZhiPeiBaoHuoFragment mQuYuZhiPeiBaoHuoFragment;
    private QuYuZhiPeiCartFragment mQuYuZhiPeiCartFragment;
    private QuYuZhiPeiQRCodeFragment mQuYuZhiPeiQRCodeFragment;
    private QuYuZhiPeiApplyRefundFragment mQuYuZhiPeiApplyRefundFragment;
    private QuYuZhiPeiRecordFragment mQuYuZhiPeiRecordFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_yu_zhi_pei);
        ButterKnife.bind(this);
        // Subscribes onEventMainThread for String events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuYuZhiPeiActivity.this.finish();
            }
        });
        //筛选--点击
        mTvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mQuYuZhiPeiRecordFragment is assigned only once the adapter has produced page 4;
                // the filter button is made visible only when the record tab is selected.
                mQuYuZhiPeiRecordFragment.onClickFilter();
            }
        });
        //刷新--点击
        mTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mQuYuZhiPeiQRCodeFragment is assigned once the adapter produces page 2; the
                // refresh button is shown only on that tab.
                mQuYuZhiPeiQRCodeFragment.onClickRefresh();
            }
        });
    }

    private void initData() {
        // mStoreCode is an inherited field, filled before this screen is built.
        mTvStoreCode.setText("门店信息:" + mStoreCode);
        //遍历布局找到控件对象设置数据+监听事件
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            // Each child of the row is expected to be a RelativeLayout holding ImageView, TextView
            // and TextView_oval ids; more than five children would overrun mTabs and mTabIcons.
            RelativeLayout mRl = (RelativeLayout) mLinearLayout.getChildAt(i);
            mRl.setOnClickListener(this);
            //图标
            ImageView mImageView = (ImageView) mRl.findViewById(R.id.ImageView);
            mImageView.setImageResource(mTabIcons[i]);
            //文字
            TextView textView = (TextView) mRl.findViewById(R.id.TextView);
            // Only the first tab starts bold and black, matching setCurrentItem(0) in initView.
            if (i == 0) {
                textView.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                textView.setTextColor(Color.parseColor("#000000"));
            }
            textView.setText(mTabs[i]);
            //标志
            mRl.setTag(mTabs[i]);
        }
    }

    private void initView() {

        MyFragmentPagerAdapter mFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        //缓存5个fragment
        mNoScrollViewPager.setOffscreenPageLimit(mTabs.length);
        //Set ViewPager 适配器
        mNoScrollViewPager.setAdapter(mFragmentPagerAdapter);
        //设置为默认页面index
        mNoScrollViewPager.setCurrentItem(0);
    }

    /**
     * getCount ties the page count to mTabs, so positions 0 to 4 are the only ones requested.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment already held by the FragmentManager
            // instead of calling getItem, so the record (4) and QR-code (2) references are
            // refreshed from the item actually attached.
            Object item = super.instantiateItem(container, position);
            if (position == 4) {
                mQuYuZhiPeiRecordFragment = (QuYuZhiPeiRecordFragment) item;
            }
            if (position == 2) {
                mQuYuZhiPeiQRCodeFragment = (QuYuZhiPeiQRCodeFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            // A position outside 0 to 4 falls through the switch and returns null.
            switch (position) {
                case 0:
                    if (mQuYuZhiPeiBaoHuoFragment == null) {
                        mQuYuZhiPeiBaoHuoFragment = new QuYuZhiPeiBaoHuoFragment();
                    }
                    fragment = mQuYuZhiPeiBaoHuoFragment;
                    break;

                case 1:
                    if (mQuYuZhiPeiCartFragment == null) {
                        mQuYuZhiPeiCartFragment = new QuYuZhiPeiCartFragment();
                    }
                    fragment = mQuYuZhiPeiCartFragment;
                    break;

                case 2:
                    if (mQuYuZhiPeiQRCodeFragment == null) {
                        mQuYuZhiPeiQRCodeFragment = new QuYuZhiPeiQRCodeFragment();
                    }
                    fragment = mQuYuZhiPeiQRCodeFragment;
                    break;

                case 3:
                    if (mQuYuZhiPeiApplyRefundFragment == null) {
                        mQuYuZhiPeiApplyRefundFragment = new QuYuZhiPeiApplyRefundFragment();
                    }
                    fragment = mQuYuZhiPeiApplyRefundFragment;
                    break;

                case 4:
                    if (mQuYuZhiPeiRecordFragment == null) {
                        mQuYuZhiPeiRecordFragment = new QuYuZhiPeiRecordFragment();
                    }
                    fragment = mQuYuZhiPeiRecordFragment;
                    break;
            }
            return fragment;
        }
    }

    /*下面的方法对外暴露当前门店和用户的数据*/
    public int getDimenSaoMiao() {
        return mDimenSaoMiao;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public String getUserId_2() {
        return mUserId;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public SharedPreferences getSP() {
        return mSharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return mEdit;
    }

    /**
     * Tab点击---设置其他为普通效果+切换到相应的fragment+控制筛选/刷新显示隐藏
     *
     * @param v 被点击的tab
     */
    @Override
    public void onClick(View v) {
        //初始化
        initTabView();
        //加粗标志
        setTabFlag(v);
        //切Fragment
        switch ((String) v.getTag()) {
            // The tag is the tab's label from mTabs, so a label change must be made in both
            // places; initTabView has already reset all tabs and hidden both buttons before this
            // switch.
            case "报货":
                mNoScrollViewPager.setCurrentItem(0);
                break;
            case "购物车":
                mNoScrollViewPager.setCurrentItem(1);
                break;
            case "收货码":
                mNoScrollViewPager.setCurrentItem(2);
                //刷新--显示
                mTvRefresh.setVisibility(View.VISIBLE);
                break;
            case "申请退货":
                mNoScrollViewPager.setCurrentItem(3);
                break;
            case "记录查询":
                mNoScrollViewPager.setCurrentItem(4);
                //筛选--显示
                mTvFilter.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onEventMainThread(String goodsNum) {//购物车商品数量
        // Child 1 is the cart tab; any String posted on the bus is treated as its goods count.
        RelativeLayout mRl = (RelativeLayout) mLinearLayout.getChildAt(1);
        TextView mTextView_oval = (TextView) mRl.findViewById(R.id.TextView_oval);
        // "0" hides the badge, and any other text, such as "3", is shown as the badge's label.
        if ("0".equals(goodsNum)) {
            mTextView_oval.setVisibility(View.GONE);
        } else {
            mTextView_oval.setVisibility(View.VISIBLE);
            mTextView_oval.setText(goodsNum);
        }
    }

    /**
     * 初始化所有的tab
     * 设置所有的tab不加粗、颜色为普通色
     * 隐藏筛选和刷新
     */
    private void initTabView() {
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            RelativeLayout mRl = (RelativeLayout) mLinearLayout.getChildAt(i);
            TextView textView = (TextView) mRl.findViewById(R.id.TextView);
            int flag = textView.getPaintFlags();
            // Because & binds tighter than |, this is (flag with the bold bit cleared) plus
            // anti-aliasing, so other existing paint flags are kept.
            textView.setPaintFlags(flag & ~Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//不加粗
            // Unselected tabs use blue text, while the selected tab is black.
            textView.setTextColor(Color.parseColor("#0099FF"));
        }
        //默认隐藏
        mTvFilter.setVisibility(View.GONE);
        mTvRefresh.setVisibility(View.GONE);
    }

    private void setTabFlag(View v) {
        TextView textView = (TextView) v.findViewById(R.id.TextView);
        // Unlike initTabView, this replaces all paint flags with just bold and anti-aliasing.
        textView.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering cart counts to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
