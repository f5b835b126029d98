/*
 * Shows a four-page order query screen with a ViewPager of fragments under tab titles, a sliding
 * indicator, an order-number search field and count badges on two tabs. onCreate binds the views,
 * registers on EventBus, creates the fragments, fills the pager and wires listeners, in that
 * order, because each step uses what the previous one built. Badge counts come from a remote
 * request. The request is reissued whenever a fragment confirms an order or an EventBus event
 * reports a receipt or evaluation confirmation. Searches and list refreshes are pushed to
 * whichever listener was registered through setOnWmsListener.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.MainViewpagerAdapter;
import com.taldalin.app.shopkeeper.bean.OrderCountNumBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryEvaluateStatusBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryReceiveStatusBean;
import com.taldalin.app.shopkeeper.fragment.orderqueryfragment.OrderQueryAllFragment;
import com.taldalin.app.shopkeeper.fragment.orderqueryfragment.OrderQueryDistributionDifferenceFragment;
import com.taldalin.app.shopkeeper.fragment.orderqueryfragment.OrderQueryEvaluateFragment;
import com.taldalin.app.shopkeeper.fragment.orderqueryfragment.OrderQueryGoodsReceiveFragment;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderQueryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.orderquery_tv_name)
    TextView mOrderqueryTvName;
    @Bind(R.id.orderquery_top)
    RelativeLayout mOrderqueryTop;
    @Bind(R.id.main_linear)
    LinearLayout mMainLinear;
    @Bind(R.id.orderquery_indactor)
    View mOrderqueryIndactor;
    @Bind(R.id.orderquery_viewpager)
    ViewPager mOrderqueryViewpager;
    @Bind(R.id.orderquery_back)
    FrameLayout mOrderqueryBack;
    @Bind(R.id.orderquery_all)
    TextView mOrderqueryAll;
    @Bind(R.id.orderquery_receive)
    TextView mOrderqueryReceive;
    @Bind(R.id.orderquery_evaluate)
    TextView mOrderqueryEvaluate;
    @Bind(R.id.orderquery_difference)
    TextView mOrderqueryDifference;
    @Bind(R.id.orderquery_edt_wmsnum)
    EditText mOrderqueryEdtWmsnum;
    @Bind(R.id.orderquery_btn_search)
    Button mOrderqueryBtnSearch;
    @Bind(R.id.orderquery_bg1_tv)
    TextView mOrderqueryBg1Tv;
    @Bind(R.id.orderquery_bg1)
    RelativeLayout mOrderqueryBg1;
    @Bind(R.id.orderquery_bg2_tv)
    TextView mOrderqueryBg2Tv;
    @Bind(R.id.orderquery_bg2)
    RelativeLayout mOrderqueryBg2;
    @Bind(R.id.orderquery_bg3_tv)
    TextView mOrderqueryBg3Tv;
    @Bind(R.id.orderquery_bg3)
    RelativeLayout mOrderqueryBg3;

    /**
     * Backing list shared with mViewpagerAdapter by reference. Its order (all, receive, evaluate,
     * difference) must match the tab indexes 0 to 3 used in handleTitle and onViewClicked.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MainViewpagerAdapter mViewpagerAdapter;
    private int mWindowWith;//屏幕宽度
    private int pos;// 当前滑动所在页的角标
    /**
     * Text colors for unselected and selected tab titles, loaded once in initData and applied by
     * handleTitle.
     */
    private int mHalfWhite;
    private int mBlue;

    private OrderQueryAllFragment mOrderQueryAllFragment;//所有
    private OrderQueryGoodsReceiveFragment mOrderQueryGoodsReceiveFragment;//待收货
    private OrderQueryEvaluateFragment mOrderQueryEvaluateFragment;//待评价
    private OrderQueryDistributionDifferenceFragment mOrderQueryDistributionDifferenceFragment;//配送差异

    /**
     * Binding must follow setContentView because the views come from that layout. initView must
     * precede initData and initListener, because those two put the fragments it creates into the
     * pager and attach listeners to them.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderquery);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. While registered, the onEventMainThread
        // methods receive order status events.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        mOrderqueryTvName.setText("订单查询");

        mOrderQueryAllFragment = new OrderQueryAllFragment();
        mOrderQueryGoodsReceiveFragment = new OrderQueryGoodsReceiveFragment();
        mOrderQueryEvaluateFragment = new OrderQueryEvaluateFragment();
        mOrderQueryDistributionDifferenceFragment = new OrderQueryDistributionDifferenceFragment();
    }

    private void initData() {
        //获取各种订单的数量
        setOrderNumCount();

        // The adapter keeps the list reference, so filling the list after setAdapter and then
        // calling notifyDataSetChanged is what makes the four pages appear. The clear call ensures
        // the list holds exactly these four fragments.
        mViewpagerAdapter = new MainViewpagerAdapter(this.getSupportFragmentManager(), mFragmentList);
        mOrderqueryViewpager.setAdapter(mViewpagerAdapter);

        mFragmentList.clear();
        mFragmentList.add(mOrderQueryAllFragment);
        mFragmentList.add(mOrderQueryGoodsReceiveFragment);
        mFragmentList.add(mOrderQueryEvaluateFragment);
        mFragmentList.add(mOrderQueryDistributionDifferenceFragment);
        mViewpagerAdapter.notifyDataSetChanged();

        //获取屏幕的宽度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Example: a 1080 px wide display gives a 270 px indicator, one quarter of the width per
        // tab.
        mWindowWith = point.x;
        // 调整指示条宽度
        mOrderqueryIndactor.getLayoutParams().width = mWindowWith / 4;
        // requestLayout is needed because changing the LayoutParams width alone does not remeasure
        // the view.
        mOrderqueryIndactor.requestLayout();
        // 选中和未选中标题的文字颜色
        mBlue = getResources().getColor(R.color.blue_00aaee);
        mHalfWhite = getResources().getColor(R.color.primary_text);//主要文字
    }

    /**
     * 获取订单的数量
     */
    private void setOrderNumCount() {
        // The request body is a JSON object assembled by string concatenation from the company and
        // store codes held by BaseActivity. The values are inserted as they are.
        String param = "{" +
                "\"companycode\": \"" + mCompanyCode + "\"," +
                "\"shopcode\": \"" + mStoreCode + "\"" +
                "}";

        // The call is asynchronous, so the response arrives later in onNext or onError, and the
        // badges keep their current state until then.
        retrofitUtil.getHttpBean(new ProgressSubscriber<OrderCountNumBean>(new SubscriberOnNextListener<OrderCountNumBean>() {
            @Override
            public void onNext(OrderCountNumBean orderCountNumBean) {
                // A null response, and further down a null result, are turned into APIException,
                // which stops the method before either badge is touched.
                if (orderCountNumBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                OrderCountNumBean.DataBean data = orderCountNumBean.getData();
                OrderCountNumBean.DataBean.ResultBean result = data.getResult();
                if (result == null) {
                    throw new APIException("访问异常", "count num == null");
                }

                //待收货
                String dsh = result.getDshCount();
                // A non-empty pending-receipt count other than the text "0" shows badge 2 with
                // that text; for example, "12" shows "12". A null, empty or "0" count hides it.
                // INVISIBLE rather than GONE keeps the badge's layout space.
                if (dsh != null && dsh.length() > 0) {
                    if (!dsh.equals("0")) {
                        mOrderqueryBg2.setVisibility(View.VISIBLE);
                        mOrderqueryBg2Tv.setText(dsh);
                    } else {
                        mOrderqueryBg2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mOrderqueryBg2.setVisibility(View.INVISIBLE);
                }

                //待评价
                String dpj = result.getDpjCount();
                // The pending-evaluation count follows the same rule on badge 3. Badge 1 is not
                // changed by this response.
                if (dpj != null && dpj.length() > 0) {
                    if (!dpj.equals("0")) {
                        mOrderqueryBg3.setVisibility(View.VISIBLE);
                        mOrderqueryBg3Tv.setText(dpj);
                    } else {
                        mOrderqueryBg3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mOrderqueryBg3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                // A failure only shows a short error toast with the server code and message, and
                // the badges are left as they were.
                TastyToast.makeText(OrderQueryActivity.this, "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, OrderQueryActivity.this, false), "StoreOrder.Service.GetOrderSelectCountSum", param, OrderCountNumBean.class);

    }


    private void initListener() {
        // The activity itself receives page changes, which it uses to move the indicator and
        // restyle the titles.
        mOrderqueryViewpager.addOnPageChangeListener(this);
        // Only the all and pending-receipt fragments report confirmations here. Each report
        // refetches the counts so the badges stay current.
        mOrderQueryAllFragment.setOnSureListener(new OrderQueryAllFragment.OnSureListener() {
            @Override
            public void onSureToOrder() {//确认了订单，重新获取一次数量
                setOrderNumCount();
            }
        });
        mOrderQueryGoodsReceiveFragment.setOnSureListener(new OrderQueryGoodsReceiveFragment.OnSureListener() {
            @Override
            public void onSureToOrder() {//确认到货了，重新获取一次数量
                setOrderNumCount();
            }
        });
    }

    // 根据滑动过程中的不同的偏移百分比,来得到指示条的偏移值
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 按滑动比例得到的偏移量
        int mIndactorOffset = (int) (mOrderqueryIndactor.getWidth() * positionOffset);
        // 得到当前按钮的偏移量
        int mTranslatorX = position * mOrderqueryIndactor.getWidth();
        // position is the page at the left edge and positionOffset is the fraction scrolled toward
        // the next page. With a 270 px indicator, position 1 and offset 0.5 give 270 + 135 = 405
        // px. The indicator's measured width is used, and that width is zero before the first
        // layout.
        int endX = mTranslatorX + mIndactorOffset;
        ViewCompat.setTranslationX(mOrderqueryIndactor, endX);
        pos = position;

    }

    /**
     * Called when a page becomes selected, either by a swipe or by setCurrentItem after a title
     * click.
     */
    public void onPageSelected(int i) {
        handleTitle(i);

    }

    /**
     * 选中标题变色放大，其余标题恢复颜色并缩小
     */
    private void handleTitle(int i) {
        // Index 0 to 3 follows the mFragmentList order. The chosen title turns mBlue at full
        // scale, and the others take mHalfWhite at 0.9 scale with animation. Any other index
        // changes nothing.
        if (i == 0) {
            mOrderqueryAll.setTextColor(mBlue);
            mOrderqueryReceive.setTextColor(mHalfWhite);
            mOrderqueryEvaluate.setTextColor(mHalfWhite);
            mOrderqueryDifference.setTextColor(mHalfWhite);
            ViewCompat.animate(mOrderqueryAll).scaleX(1).scaleY(1);
            ViewCompat.animate(mOrderqueryReceive).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryEvaluate).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryDifference).scaleX(0.9f).scaleY(0.9f);
        } else if (i == 1) {
            mOrderqueryAll.setTextColor(mHalfWhite);
            mOrderqueryReceive.setTextColor(mBlue);
            mOrderqueryEvaluate.setTextColor(mHalfWhite);
            mOrderqueryDifference.setTextColor(mHalfWhite);
            ViewCompat.animate(mOrderqueryReceive).scaleX(1).scaleY(1);
            ViewCompat.animate(mOrderqueryAll).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryEvaluate).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryDifference).scaleX(0.9f).scaleY(0.9f);
        } else if (i == 2) {
            mOrderqueryAll.setTextColor(mHalfWhite);
            mOrderqueryReceive.setTextColor(mHalfWhite);
            mOrderqueryEvaluate.setTextColor(mBlue);
            mOrderqueryDifference.setTextColor(mHalfWhite);
            ViewCompat.animate(mOrderqueryEvaluate).scaleX(1).scaleY(1);
            ViewCompat.animate(mOrderqueryReceive).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryAll).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryDifference).scaleX(0.9f).scaleY(0.9f);
        } else if (i == 3) {
            mOrderqueryAll.setTextColor(mHalfWhite);
            mOrderqueryReceive.setTextColor(mHalfWhite);
            mOrderqueryEvaluate.setTextColor(mHalfWhite);
            mOrderqueryDifference.setTextColor(mBlue);
            ViewCompat.animate(mOrderqueryDifference).scaleX(1).scaleY(1);
            ViewCompat.animate(mOrderqueryReceive).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryEvaluate).scaleX(0.9f).scaleY(0.9f);
            ViewCompat.animate(mOrderqueryAll).scaleX(0.9f).scaleY(0.9f);
        }

    }

    /**
     * Scroll state is not needed because the indicator follows onPageScrolled alone.
     */
    public void onPageScrollStateChanged(int i) {
    }

    @OnClick({R.id.orderquery_back, R.id.orderquery_all, R.id.orderquery_receive,
            R.id.orderquery_evaluate, R.id.orderquery_difference, R.id.orderquery_btn_search})
    public void onViewClicked(View view) {
        // The four title ids only switch pages, and the restyling then happens through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.orderquery_btn_search://按单号查询
                String wmsnum = mOrderqueryEdtWmsnum.getText().toString();
                // An empty field does nothing. Otherwise, the number goes to the registered
                // listener, if there is one, and the keyboard is closed and the field cleared
                // whether or not a listener exists.
                if (wmsnum.length() > 0) {

                    if (mOnWmsListener != null) {
                        mOnWmsListener.onToggleChanged(wmsnum);
                    }

                    SystemUtils.closeSoftKeybord(mOrderqueryEdtWmsnum, this);
                    mOrderqueryEdtWmsnum.setText("");
                }
                break;
            case R.id.orderquery_all:
                mOrderqueryViewpager.setCurrentItem(0);
                break;
            case R.id.orderquery_receive:
                mOrderqueryViewpager.setCurrentItem(1);
                break;
            case R.id.orderquery_evaluate:
                mOrderqueryViewpager.setCurrentItem(2);
                break;
            case R.id.orderquery_difference:
                mOrderqueryViewpager.setCurrentItem(3);
                break;
        }
    }

    /**
     * These accessors return the store code, company code and job name inherited from BaseActivity
     * to callers outside this class.
     */
    public String getStoreCode() {//获取门店的code
        return mStoreCode;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getJobName() {
        return mJobName;
    }

    /**
     * onToggleChanged receives a searched order number, and onRereshList asks for the current list
     * to be reloaded.
     */
    public interface OnWmsListener {
        void onToggleChanged(String wmsnum);

        void onRereshList();
    }

    private OnWmsListener mOnWmsListener;

    /**
     * Holds a single listener, so a later call replaces the earlier one, and passing null stops
     * search and refresh notifications.
     */
    public void setOnWmsListener(OnWmsListener listener) {
        mOnWmsListener = listener;
    }

    //确认到货
    public void onEventMainThread(OrderQueryReceiveStatusBean order) {
        // EventBus delivers this method on the main thread because of its name, so views can be
        // updated directly. Only a receive value exactly equal to the confirmation literal
        // triggers a count refresh and a list reload. Other values and null events are ignored.
        if (order != null) {
            if ("订单确认收货".equals(order.getReceive())) {
                setOrderNumCount();
                //刷新列表
                if (mOnWmsListener != null) {
                    mOnWmsListener.onRereshList();
                }
            }
        }
    }

    /**
     * Evaluation status events are handled the same way, keyed on the evaluate field and its own
     * confirmation literal.
     */
    public void onEventMainThread(OrderQueryEvaluateStatusBean order) {
        if (order != null) {
            if ("订单确认评价".equals(order.getEvaluate())) {
                setOrderNumCount();
                //刷新列表
                if (mOnWmsListener != null) {
                    mOnWmsListener.onRereshList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity and releases EventBus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
