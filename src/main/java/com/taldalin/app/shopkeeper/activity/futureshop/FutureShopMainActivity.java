/*
 * Switches one RecyclerView between four lists of the future-shop service, one per tab, and
 * reloads the chosen list each time it is shown. showTab recolours the tab labels, attaches that
 * tab's adapter and sends a request through ask, which signs the content with futureShopBiz. Each
 * Answer checks the code with failed, hands the data to the adapter and lets shown toggle the
 * empty label. mTab remembers the current tab so that onResume reloads it, and this is also how
 * the first list loads. Deleting a replenishment reminder sends its own request and then reloads
 * that tab.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obveria.network.utils.MD5Utils;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.FutureNoPayOrderAdapter;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.FutureShopOrderAdapter;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.ReplenishmentRemindAdapter;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.TidyShelfAdapter;
import com.taldalin.app.shopkeeper.bean.FutureShopOrderBean;
import com.taldalin.app.shopkeeper.bean.OrderListBean;
import com.taldalin.app.shopkeeper.bean.ReplenishmentBean;
import com.taldalin.app.shopkeeper.bean.ShelfArrangementBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 未来店 (future shop) home: the shop's orders, its unpaid orders, the replenishment reminders and
 * the misplaced goods to tidy, one list at a time; the shelf button opens the shelf map
 * (GoodsShelfActivity), from which goods are managed.
 */
public class FutureShopMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These constants double as indexes into mTabs, so the array built in onCreate must list the
     * labels in this order.
     */
    private static final int TAB_ORDER = 0;
    private static final int TAB_NO_PAY = 1;
    private static final int TAB_REPLENISH = 2;
    private static final int TAB_TIDY = 3;

    /**
     * Tab labels indexed by the TAB_ constants; showTab colours them by position.
     */
    private TextView[] mTabs;
    /**
     * Empty-state label. It is hidden at the start of each showTab and shown by shown when a list
     * comes back empty.
     */
    private TextView mNone;
    private RecyclerView mRlv;

    private FutureShopOrderAdapter mOrderAdapter;
    private FutureNoPayOrderAdapter mNoPayAdapter;
    private ReplenishmentRemindAdapter mReplenishAdapter;
    private TidyShelfAdapter mTidyAdapter;

    /**
     * Kept as the same list object that was given to mReplenishAdapter, so the position passed to
     * the delete listener indexes the row the user saw.
     */
    private List<ReplenishmentBean.DataBean> mReplenishList = new ArrayList<>();
    /**
     * Starts at the orders tab and is changed only through showTab.
     */
    private int mTab = TAB_ORDER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_future_shop_main);
        mTabs = new TextView[]{
                (TextView) findViewById(R.id.future_shop_tab_order),
                (TextView) findViewById(R.id.future_shop_tab_nopay),
                (TextView) findViewById(R.id.future_shop_tab_replenish),
                (TextView) findViewById(R.id.future_shop_tab_tidy)};
        // All clicks are handled in this activity's onClick, which switches on the view id.
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mNone = (TextView) findViewById(R.id.future_shop_none);
        mRlv = (RecyclerView) findViewById(R.id.future_shop_rlv);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.future_shop_back).setOnClickListener(this);
        findViewById(R.id.future_shop_shelf).setOnClickListener(this);

        mOrderAdapter = new FutureShopOrderAdapter(this);
        mNoPayAdapter = new FutureNoPayOrderAdapter(this);
        mTidyAdapter = new TidyShelfAdapter(this);
        // The adapter reports a row position, and this listener turns that position into the row's
        // data.
        mReplenishAdapter = new ReplenishmentRemindAdapter(this, new ReplenishmentRemindAdapter.DeltteListen() {
            @Override
            public void detete(int i) {
                deleteReplenishment(mReplenishList.get(i));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load anything. This call loads the current tab on first show, and
        // again after returning from another screen such as GoodsShelfActivity.
        showTab(mTab);
    }

    /**
     * The request body of the future-shop service: AppId, Content (a JSON string), TimeStamp and
     * the MD5 Sign over them, as in FutureNoPayOrderDetailActivity.
     */
    public static String futureShopBiz(String content) {
        // Seconds, not milliseconds: 12345678 ms gives "12345".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is an MD5 over the AppId, Content and TimeStamp pairs joined with & and
        // followed by a fixed suffix. It is computed on the raw content, before its quotes are
        // escaped.
        String sign = MD5Utils.getMd5("AppId=YOUR_APP_ID&Content=" + content + "&TimeStamp=" + timeStamp + "YOUR_APP_SECRET");
        // Content is embedded as a JSON string, so its quotes are escaped: {"StoreCode":"S1"}
        // becomes {\"StoreCode\":\"S1\"}.
        return "{\"AppId\":\"YOUR_APP_ID\",\"Content\":\"" + content.replace("\"", "\\\"") + "\","
                + "\"TimeStamp\":\"" + timeStamp + "\",\"Sign\":\"" + sign + "\"}";
    }

    /**
     * Makes tab the current one and reloads its list from the server. The adapter is attached
     * before the answer arrives, so until then the list shows that adapter's earlier data.
     */
    private void showTab(int tab) {
        mTab = tab;
        for (int i = 0; i < mTabs.length; i++) {
            // For example, showTab(2) paints the third label #F54545 and the other three #333333.
            mTabs[i].setTextColor(i == tab ? Color.parseColor("#F54545") : Color.parseColor("#333333"));
        }
        mNone.setVisibility(View.GONE);
        // Each of the four list requests sends only the store code.
        String content = "{\"StoreCode\":\"" + mStoreCode + "\"}";
        switch (tab) {
            case TAB_ORDER:
                mRlv.setAdapter(mOrderAdapter);
                ask("FutureShop.Service.OrderList", content, FutureShopOrderBean.class, new Answer<FutureShopOrderBean>() {
                    @Override
                    public void onNext(FutureShopOrderBean bean) {
                        if (failed(bean.getCode(), bean.getMsg())) {
                            return;
                        }
                        // A null data list becomes an empty one, so shown can test isEmpty and the
                        // empty label appears.
                        List<FutureShopOrderBean.DataBean> data = bean.getData() == null ? new ArrayList<FutureShopOrderBean.DataBean>() : bean.getData();
                        mOrderAdapter.setData(data);
                        shown(mOrderAdapter, data);
                    }
                });
                break;
            case TAB_NO_PAY:
                mRlv.setAdapter(mNoPayAdapter);
                ask("FutureShop.Service.NoPayOrderList", content, OrderListBean.class, new Answer<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean bean) {
                        if (failed(bean.getCode(), bean.getMsg())) {
                            return;
                        }
                        List<OrderListBean.DataBean> data = bean.getData() == null ? new ArrayList<OrderListBean.DataBean>() : bean.getData();
                        mNoPayAdapter.setData(data, 0);
                        shown(mNoPayAdapter, data);
                    }
                });
                break;
            case TAB_REPLENISH:
                mRlv.setAdapter(mReplenishAdapter);
                ask("FutureShop.Service.ReplenishmentList", content, ReplenishmentBean.class, new Answer<ReplenishmentBean>() {
                    @Override
                    public void onNext(ReplenishmentBean bean) {
                        if (failed(bean.getCode(), bean.getMsg())) {
                            return;
                        }
                        // Replaced rather than refilled, so the delete listener reads from this
                        // new list object from now on.
                        mReplenishList = bean.getData() == null ? new ArrayList<ReplenishmentBean.DataBean>() : bean.getData();
                        mReplenishAdapter.setData(mReplenishList);
                        shown(mReplenishAdapter, mReplenishList);
                    }
                });
                break;
            case TAB_TIDY:
                mRlv.setAdapter(mTidyAdapter);
                ask("FutureShop.Service.ShelfArrangement", content, ShelfArrangementBean.class, new Answer<ShelfArrangementBean>() {
                    @Override
                    public void onNext(ShelfArrangementBean bean) {
                        if (failed(bean.getCode(), bean.getMsg())) {
                            return;
                        }
                        // Misplaced goods are nested under Data; a null Data or a null
                        // MisplacedGoods leaves the empty list.
                        List<ShelfArrangementBean.DataBean.MisplacedGoodsBean> data = new ArrayList<>();
                        if (bean.getData() != null && bean.getData().getMisplacedGoods() != null) {
                            data = bean.getData().getMisplacedGoods();
                        }
                        mTidyAdapter.setData(data);
                        shown(mTidyAdapter, data);
                    }
                });
                break;
        }
    }

    /** An answer of the future-shop service whose failure is shown as a toast. */
    private abstract class Answer<T> implements SubscriberOnNextListener<T> {
        @Override
        public void onError(String code, String message) {
            Toast.makeText(FutureShopMainActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the answer in a ProgressSubscriber and signs the content, so every future-shop call in
     * this activity shares one body format.
     */
    private <T> void ask(String service, String content, Class<T> beanClass, Answer<T> answer) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<T>(answer, this, true), service, futureShopBiz(content), beanClass);
    }

    /** Shows the answer's message when its code is not 0. */
    private boolean failed(int code, String msg) {
        // 0 is taken as success. For example, code 0 returns false with no toast, while code 1
        // with message "x" toasts "x" and returns true, so the caller keeps its previous list.
        if (code != 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Called after the caller has set the data. It refreshes the adapter and toggles the empty
     * label from the same list.
     */
    private void shown(RecyclerView.Adapter adapter, List<?> data) {
        adapter.notifyDataSetChanged();
        mNone.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes one replenishment reminder (the goods at that rack, shelf and location) and reloads
     * the list.
     */
    private void deleteReplenishment(ReplenishmentBean.DataBean item) {
        // The reminder is identified by store, rack, shelf, location and goods code.
        String content = "{\"StoreCode\":\"" + mStoreCode + "\",\"RackId\":\"" + item.getRackId()
                + "\",\"ShelfNo\":\"" + item.getShelfNo() + "\",\"LocationNo\":\"" + item.getLocationNo()
                + "\",\"GoodsCode\":\"" + item.getGoodsCode() + "\"}";
        ask("FutureShop.Service.DelReplenishment", content, ReplenishmentBean.class, new Answer<ReplenishmentBean>() {
            @Override
            public void onNext(ReplenishmentBean bean) {
                if (failed(bean.getCode(), bean.getMsg())) {
                    return;
                }
                // On success the whole replenishment list is reloaded rather than the row being
                // removed locally, which also makes it the current tab.
                showTab(TAB_REPLENISH);
            }
        });
    }

    /**
     * Routes the back button, the shelf button and the four tab labels registered in onCreate; any
     * other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.future_shop_back:
                finish();
                break;
            case R.id.future_shop_shelf:
                startActivity(new Intent(this, GoodsShelfActivity.class));
                break;
            case R.id.future_shop_tab_order:
                showTab(TAB_ORDER);
                break;
            case R.id.future_shop_tab_nopay:
                showTab(TAB_NO_PAY);
                break;
            case R.id.future_shop_tab_replenish:
                showTab(TAB_REPLENISH);
                break;
            case R.id.future_shop_tab_tidy:
                showTab(TAB_TIDY);
                break;
        }
    }
}
