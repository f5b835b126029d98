/*
 * Shows a paged coupon screen with a count badge for each of its first two tabs. onCreate runs
 * initView, initInfo and initLister in that order, because the later two use views that the first
 * one finds. initInfo measures the screen and then starts two requests, an online order query and
 * a voucher count query, whose replies place and fill the badges. The tab listener keeps the badge
 * highlight in step with the selected page. The search bar opens a filter dialog for the current
 * page and hands its input to that page's fragment, which the pager adapter records when it
 * creates the fragment.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.indicator.view.ViewPagerCompat;
import com.indicator.view.indicator.Indicator;
import com.indicator.view.indicator.IndicatorViewPager;
import com.indicator.view.indicator.slidebar.ColorBar;
import com.taldalin.app.manager.BaseFuntion;
import com.taldalin.app.shopkeeper.action.TicketAction;
import com.taldalin.app.shopkeeper.entity.OnlineOrderEntity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.fragment.BaseFragment;
import com.taldalin.app.shopkeeper.fragment.OnlineOrderFragment;
import com.taldalin.app.shopkeeper.fragment.WaitSureFragment;
import com.taldalin.app.shopkeeper.fragment.WriteOffFragment;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.CouponBadgeView;
import com.taldalin.app.shopkeeper.widget.OnlineOrderSelectDialog;
import com.taldalin.app.shopkeeper.widget.WaitSureSelectDialog;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.base.BaseFragmentActivity;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import org.json.JSONObject;

public class CouponActivity extends BaseFragmentActivity implements
        BaseFuntion, View.OnClickListener {


    private ViewPagerCompat main_viewpager;
    private Indicator main_indicator;

    /**
     * Screen metrics filled by getSystemWidth; both badge setters read its width, so it has to be
     * set before either request replies.
     */
    public DisplayMetrics dm;
    /**
     * Tab view for position 0, recorded by getViewForTab.
     */
    private TextView findText;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Badge for tab 0, which shows the online order record count.
     */
    private CouponBadgeView keep_goods_sum;
    /**
     * Badge for tab 1, which shows the voucher ticket count.
     */
    private CouponBadgeView able_used_sum;

    /**
     * Set when the pager asks for page 0; the search dialog callback checks it for null before
     * use.
     */
    private OnlineOrderFragment onlineOrderFragment;
    private FrameLayout back_image_btn;

    private LinearLayout select_search_message;

    private WriteOffFragment mWriteOffFragment;
    private WaitSureFragment mWaitSureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity);
        mTintManager.setStatusBarTintEnabled(true);// 设置是否有状态栏系统
        mTintManager.setStatusBarTintResource(R.color.blue_shopkeeper_second);
        resetBarLayoutParameter();// 调整头部高度

        initView();
        initInfo();
        initLister();

    }

    @Override
    public void initView() {

        // 初始化
        main_viewpager = (ViewPagerCompat) findViewById(R.id.main_viewpager);
        main_indicator = (Indicator) findViewById(R.id.main_indicator);
        indicatorViewPager = new IndicatorViewPager(main_indicator,
                main_viewpager);

        // 加载ViewPager Adapter
        indicatorViewPager.setAdapter(new MyAdapter(
                getSupportFragmentManager()));
        main_viewpager.setCanScroll(true);// 允许滑动

        // 定制滚动条
        indicatorViewPager.setIndicatorScrollBar(new ColorBar(this, getResources().getColor(R.color.red_link_bar), PixelsUtil.Dp2Px(this, 70), PixelsUtil.Dp2Px(this, 3)));

        // viewpager的缓存界数
        main_viewpager.setOffscreenPageLimit(3);

        // Opening with from_where "index" starts on page 1 without animation, while any other
        // value or none leaves page 0. This runs before initInfo, so the first badge highlight
        // sees the right page.
        String from_where = getIntent().getStringExtra("from_where");
        if (from_where != null
                && from_where.equals("index")) {
            //默认显示代金券板块
            main_viewpager.setCurrentItem(1, false);
        }

        back_image_btn = (FrameLayout) findViewById(R.id.comeback_img);
        keep_goods_sum = (CouponBadgeView) findViewById(R.id.keep_goods_sum);
        able_used_sum = (CouponBadgeView) findViewById(R.id.able_used_sum);
        select_search_message = (LinearLayout) findViewById(R.id.select_search_message);

    }

    @Override
    public void initInfo() {

        // The initial highlight matches the current tab. The listener in initLister updates it on
        // later tab changes.
        keep_goods_sum.setSelectStatus(main_viewpager.getCurrentItem() == 0);
        able_used_sum.setSelectStatus(main_viewpager.getCurrentItem() == 1);
        // Must come before the requests, because their callbacks use dm to place the badges.
        getSystemWidth();
        //优惠券查询
        ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
        // Only the record count from the reply is used; on error the badge shows 0.
        onlineSubscriber = new SubscriberOnNextListener<OnlineOrderEntity>() {
            @Override
            public void onNext(OnlineOrderEntity onlineOrder) {
                setCouponKeep_goods_sum(onlineOrder.getRecordCount());
            }

            @Override
            public void onError(String code, String msg) {
                setCouponKeep_goods_sum(0);
            }
        };

        // The body nests an escaped JSON string under queryParams: this shop's code, an empty
        // order number, product name and time range, and page 1 with size 10.
        BaseFragment.retrofitUtil.getHttpBean(new ProgressSubscriber(onlineSubscriber, this, false), "ShopApp.Service.GetStoreOnlineOrders",
                "{queryParams:\"{ShopCode:\\\"" + currentShop.getShopId() +
                        "\\\",OrderNo:\\\"\\\"," +
                        " ProductName:\\\"\\\",BeginTime:\\\"\\\",EndTime:\\\"\\\",PageIndex:1,PageSize:10}\"}",
                OnlineOrderEntity.class);

        //代金券查询
        TicketAction.getInstance().getStoreTicketCounAction(this, currentShop.getShopId(), new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String error) {
                ToastUtils.d(CouponActivity.this, error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(CouponActivity.this, response);
                LogUtils2.d(response);
                // Result 字段是内嵌的 JSON 字符串
                try {
                    // Result holds a JSON string, so it is parsed a second time. A missing field
                    // or a non-integer ProcuctCount or TicketCount throws into the catch, which
                    // reports a format error through onFailure.
                    JSONObject responseJson = new JSONObject(response);
                    String result = responseJson.getString("Result");
                    JSONObject resultJson = new JSONObject(result);
                    resultJson.getInt("ProcuctCount");
                    setCouponAble_used_sum(resultJson.getInt("TicketCount"));
                } catch (Exception e) {

                    e.printStackTrace();
                    onFailure("数据格式错误");
                }


            }
        });
    }

    SubscriberOnNextListener<OnlineOrderEntity> onlineSubscriber;

    @Override
    public void initLister() {

        back_image_btn.setOnClickListener(this);
        select_search_message.setOnClickListener(this);

        main_indicator
                .setOnItemSelectChangedListener(new Indicator.OnItemSelectChangedListener() {
                    @Override
                    public void onItemSelectChanged(View selectItemView,
                                                    int select, int preSelect) {

                        // Pages other than 0 and 1 leave both badges unchanged.
                        if (select == 0) {
                            keep_goods_sum.setSelectStatus(true);
                            able_used_sum.setSelectStatus(false);
                        } else if (select == 1) {
                            keep_goods_sum.setSelectStatus(false);
                            able_used_sum.setSelectStatus(true);

                        }
                    }
                });
    }

    /**
     * Supplies tab titles from the coupon_text string array and one fragment per page; the tab
     * count follows the length of that array.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames;
        private int[] tabIcons = {R.drawable.a_link_bar,
                R.drawable.a_link_bar, R.drawable.a_link_bar};
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            tabNames = getResources().getStringArray(R.array.coupon_text);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView,
                                  ViewGroup container) {
            // convertView is reused when one is given; the inflated view is cast to TextView, so
            // the tab_main2 layout must have a TextView root.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main2, container,
                        false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            if (position == 0) {
                findText = textView;
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int i) {
            Fragment fragment = null;

            // Each created fragment is kept in an activity field so the search dialogs can reach
            // it.
            switch (i) {
                case 0:
                    onlineOrderFragment = OnlineOrderFragment.getInstance();
                    fragment = onlineOrderFragment;
                    break;
                case 1:
                    mWaitSureFragment = WaitSureFragment.getInstance();
                    fragment = mWaitSureFragment;
                    break;
            }

            return fragment;
        }
    }

    public IndicatorViewPager getIndicatorViewPager() {
        return indicatorViewPager;
    }

    /**
     * Places the badge with a left margin of one third of the screen width and a top margin of 10
     * px, then shows num; e.g. a width of 1080 gives a margin of 360.
     */
    public void setCouponKeep_goods_sum(int num) {

        FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) keep_goods_sum.getLayoutParams();
        int left_pixels = dm.widthPixels / 3;
        int top_pixels = 10;
        // 左边距为屏幕宽的三分之一
        int param_left = left_pixels;
        int param_top = top_pixels;
        fllp.setMargins(param_left, param_top, 0, 0);

        keep_goods_sum.setLayoutParams(fllp);
        keep_goods_sum.setBadgeNum(num);
    }

    /**
     * Works like setCouponKeep_goods_sum but at five sixths of the width; the multiply comes
     * before the integer divide, e.g. 1080 * 5 / 6 = 900.
     */
    public void setCouponAble_used_sum(int num) {

        FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) able_used_sum.getLayoutParams();
        int big_left_pixels = dm.widthPixels * 5 / 6;
        int big_top_pixels = 10;
        // 左边距为屏幕宽的六分之五
        int big_param_left = big_left_pixels;
        int big_param_top = big_top_pixels;
        fllp.setMargins(big_param_left, big_param_top, 0, 0);
        able_used_sum.setLayoutParams(fllp);
        able_used_sum.setBadgeNum(num);
    }

    /**
     * 获取屏幕尺寸
     */
    public void getSystemWidth() {
        // 获得屏幕宽和高
        dm = new DisplayMetrics();
        // Fills dm with the default display's metrics; the badge setters use only widthPixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comeback_img:
                CouponActivity.this.finish();
                break;
            // Opens the filter dialog that matches the visible page. Its search callback forwards
            // to that page's fragment and does nothing if the pager has not created the fragment
            // yet.
            case R.id.select_search_message:

                //调用下拉查询Dialog
                if (main_viewpager.getCurrentItem() == 0) {

                    // The four input fields themselves are passed, not their text, so the fragment
                    // reads them when the search runs.
                    OnlineOrderSelectDialog mOnlineOrderSelectDialog = new OnlineOrderSelectDialog(this, new OnlineOrderSelectDialog.OnlineOrderSelectClickListener() {
                        @Override
                        public void Search_Coupon(EditText input_good_bacCode, EditText input_good_name, EditText star_time, EditText end_time) {
                            if (onlineOrderFragment != null) {
                                onlineOrderFragment.searchCoupon(input_good_bacCode, input_good_name, star_time, end_time);
                            }
                        }
                    });

                    mOnlineOrderSelectDialog.show();
                } else if (main_viewpager.getCurrentItem() == 1) {

                    // This dialog passes itself to the fragment instead of separate fields.
                    WaitSureSelectDialog mWaitSureSelectDialog = new WaitSureSelectDialog(this, new WaitSureSelectDialog.WaitSureSelectClickListener() {
                        @Override
                        public void Search_Coupon(WaitSureSelectDialog waitSureSelectDialog) {
                            if (mWaitSureFragment != null) {
                                mWaitSureFragment.searchCoupon(waitSureSelectDialog);
                            }
                        }
                    });
                    mWaitSureSelectDialog.show();
                }

                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume to the statistics service, paired with the pause report in onPause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


}
