/*
 * Shows a shop's income figures in a swipe-to-refresh screen. onCreateView inflates the layout,
 * binds the views in initView, attaches listeners and calls lazyLoad, which fetches the data at
 * most once until a persisted flag reads false. The request goes through AppAction.getShopIncome,
 * its JSON object is parsed into Finance, and initTextViews writes the values into the animated
 * text views. A pull gesture repeats the same request, and the finish callback hides the progress
 * dialog and stops the spinner. initView must run before initListener and initInfo, since both use
 * the fields it assigns.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.IncomeCheckActivity;
import com.taldalin.app.activity.IncomeFeedbackActivity;
import com.taldalin.app.activity.IncomeGetMoneyActivity;
import com.taldalin.app.activity.ShopAllIncomeActivity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.entity.finance.Finance;
import com.taldalin.app.widget.AnimTextView;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

public class ShopIncomeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Single shared instance handed out by getInstance, created on first request.
     */
    private static ShopIncomeFragment shopincome = null;
    private View container;
    /**
     * Set in onCreateView once the layout is inflated; lazyLoad does nothing before that, because
     * initInfo needs the dialog and views created by initView.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce = false;// 防止重复加载数据标志位

    private SwipeRefreshLayout  pullRefreshLayout;
    private ProgressDialog progressDialog;

    /**
     * Read when the fragment is constructed; lazyLoad uses it to read and write the persisted
     * income-loaded flag.
     */
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
    private ShopEntity shop = o2oApplicationSPF.getShop();

    private AnimTextView toc_total;             // 今日外卖单总数
    private AnimTextView toc_takeout;             // 其中外卖数

    private AnimTextView tim_total;             // 外卖金额总数
    private AnimTextView tim_tk_mt;               // 美团
    private AnimTextView tim_tk_elm;                 // 饿了吗
    private AnimTextView tim_tk_jd;
    private AnimTextView tim_ex;
    private AnimTextView tim_gx;

    private AnimTextView toc_express_recv;    // 快递收入总数
    private AnimTextView toc_express;         // 其中快递数
    private AnimTextView toc_ganxi;           // 其中感悉数

    private AnimTextView balance;      // 网上余额
    private AnimTextView total_income;   // 最近结算日期
    private AnimTextView total_drawed;   // 最近结算金额
    private AnimTextView total_unsettled;// 未结算金额

    private AnimTextView unfinished_order;  //未完成订单
    private AnimTextView finished_order;    //已完成订单

    private LinearLayout finance_balance_log;                 // 资金记录
    private LinearLayout finance_tx;
    private LinearLayout finance_daily_bill;  // 对账记录

    private TextView income_feedback;              // 收入反馈


    public ShopIncomeFragment() {}

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer check from each creating one.
     */
    public static ShopIncomeFragment getInstance() {
        if (shopincome == null) {
            synchronized (ShopIncomeFragment.class) {
                if (shopincome == null) {
                    shopincome = new ShopIncomeFragment();
                }
            }
        }
        return shopincome;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, so the framework can attach the returned
        // view itself.
        this.container = inflater.inflate(R.layout.to_shop_new_income, container, false);
        // Must be true before lazyLoad is called on the next lines, or that call returns without
        // loading.
        isPrepared = true;
        initView();
        initListener();
        lazyLoad();

        // A View can have only one parent, so any existing parent is removed before the view is
        // returned for attachment.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (null != parent) {
            parent.removeView(this.container);
        }

        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // Example: if the persisted flag is false, mHasLoadedOnce is cleared, so data loads again
        // even after an earlier load; the flag is then saved as true, and later calls skip until
        // it reads false again.
        if(!o2oApplicationSPF.readISINCOME()){
            mHasLoadedOnce = false;
        }
        // Loads only when the view exists, the inherited isVisible is true and nothing has loaded
        // yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        // Shows the dialog and starts the request, which returns before any response, so
        // mHasLoadedOnce becomes true while the request is still pending.
        initInfo();
        // Listeners are also attached whenever the view is created, so pull-to-refresh and the
        // finance links work on every new view.
        initListener();

        // Marks the income as loaded in persistent storage so the reset at the top of this method
        // does not fire on the next call.
        if(!o2oApplicationSPF.readISINCOME()){
            o2oApplicationSPF.saveISINCOME(true);
        }
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {

        // Each lookup and cast assumes the layout contains that id with the matching view type.
        pullRefreshLayout = (SwipeRefreshLayout)this.container.findViewById(R.id.pullRefreshLayout);
        pullRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        toc_total = (AnimTextView) this.container.findViewById(R.id.toc_total);
        toc_takeout = (AnimTextView) this.container.findViewById(R.id.toc_takeout);
        // These views are made visible in code, whatever the layout sets.
        toc_takeout.setVisibility(View.VISIBLE);
        toc_express_recv = (AnimTextView) this.container.findViewById(R.id.toc_express_recv);
        toc_express = (AnimTextView) this.container.findViewById(R.id.toc_express);
        toc_ganxi = (AnimTextView) this.container.findViewById(R.id.toc_ganxi);

        tim_total = (AnimTextView) this.container.findViewById(R.id.tim_total);
        tim_tk_mt = (AnimTextView) this.container.findViewById(R.id.tim_tk_mt);
        tim_tk_mt.setVisibility(View.VISIBLE);
        tim_tk_elm = (AnimTextView) this.container.findViewById(R.id.tim_tk_elm);
        tim_tk_elm.setVisibility(View.VISIBLE);
        tim_tk_jd = (AnimTextView) this.container.findViewById(R.id.tim_tk_jd);
        tim_ex = (AnimTextView) this.container.findViewById(R.id.tim_ex);
        tim_gx = (AnimTextView) this.container.findViewById(R.id.tim_gx);

        balance = (AnimTextView) this.container.findViewById(R.id.balance);
        total_income = (AnimTextView) this.container.findViewById(R.id.total_income);
        total_drawed = (AnimTextView) this.container.findViewById(R.id.total_drawed);
        total_unsettled = (AnimTextView) this.container.findViewById(R.id.total_unsettled);

        unfinished_order = (AnimTextView) this.container.findViewById(R.id.unfinished_order);
        finished_order = (AnimTextView) this.container.findViewById(R.id.finished_order);

        finance_balance_log = (LinearLayout) this.container.findViewById(R.id.finance_balance_log);
        TextView log_text = (TextView) finance_balance_log.findViewById(R.id.finance_balance_log_label);
        // Paint.setFlags replaces the whole flag set, so only underline and anti-aliasing remain
        // on the label.
        log_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        finance_tx = (LinearLayout) this.container.findViewById(R.id.finance_tx);
        TextView tx_text = (TextView) finance_tx.findViewById(R.id.finance_tx_label);
        tx_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        finance_daily_bill = (LinearLayout) this.container.findViewById(R.id.finance_daily_bill);
        TextView bill_text = (TextView) finance_daily_bill.findViewById(R.id.finance_daily_bill_label);
        bill_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Created per view with the current activity; touches outside the dialog do not dismiss
        // it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);

        income_feedback = (TextView) this.container.findViewById(R.id.income_feedback);
        income_feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void initInfo() {

        progressDialog.setMessage("正在获取收入信息……");
        progressDialog.show();

        initShopIncome();
    }

    @Override
    protected void initListener() {
        // The pull gesture calls the request directly, without the dialog; the spinner is cleared
        // in onResponesefinish.
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initShopIncome();
            }
        });
        finance_balance_log.setOnClickListener(this);
        finance_tx.setOnClickListener(this);
        finance_daily_bill.setOnClickListener(this);

        income_feedback.setOnClickListener(this);
    }

    /**
     * Sends the shop id read from preferences; the three callbacks below handle the parsed body,
     * the error message and the cleanup.
     */
    private void initShopIncome()
    {
        AppAction.getInstance().getShopIncome(getActivity(),O2oApplication.getO2oApplicationSPF().readShopId(), new HttpResponseHandler() {

            @Override
            public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
                // The response object is parsed into Finance and passed on; initTextViews
                // tolerates a null result.
                Finance finance = FastJsonUtils.parseObject(baseJson.getObj(), Finance.class);
                initTextViews(finance);
            }

            @Override
            public void onResponeseFail(Throwable error, String msg) {
                // Shows the message supplied with the failure as a short toast.
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponesefinish() {
                // A pull refresh never shows the dialog, so it is dismissed only when showing; the
                // pull spinner is stopped either way.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                pullRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * When finance is null, nothing is updated and the views keep their previous values.
     */
    private void initTextViews(Finance finance) {
        if (finance != null) {
            toc_total.showNumber(finance.getToday_orders().getToc_total());
            // setPrefix returns the view, so the label and the number are set in one chained call.
            toc_takeout.setPrefix("外卖：").showNumber(finance.getToday_orders().getToc_takeout());
            tim_total.showNumberF(finance.getToday_moneys().getTim_total());
            tim_tk_mt.setPrefix("美团外卖：").showNumberF(finance.getToday_moneys().getTim_tk_mt());
            tim_tk_elm.setPrefix("饿了么：").showNumberF(finance.getToday_moneys().getTim_tk_elm());

            balance.showNumberF(finance.getBalance());
            // The settle date is plain text joined to its label rather than an animated number.
            total_income.setText("最近结算："+finance.getLast_settle_date());
            total_drawed.setPrefix("金额：").showNumberF(finance.getLast_settle_money());
            total_unsettled.showNumberF(finance.getTotal_unsettled());

            unfinished_order.setPrefix("未完成订单：").showNumberF(finance.getUnfinished_order());
            finished_order.setPrefix("已完成订单：").showNumberF(finance.getFinished_order());
        }

    }

    @Override
    public void onClick(View v) {
        // Each of the four clickable views maps to one activity, chosen by the clicked view's id.
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.finance_balance_log) {            // 进入收入记录
            intent = new Intent(getActivity(), ShopAllIncomeActivity.class);
        } else if (id == R.id.finance_daily_bill) {      // 进入对账记录
            intent = new Intent(getActivity(), IncomeCheckActivity.class);
        } else if (id == R.id.finance_tx) {              // 进入账户提现
            intent = new Intent(getActivity(), IncomeGetMoneyActivity.class);
        } else if (id == R.id.income_feedback) {         // 收入反馈
            intent = new Intent(getActivity(), IncomeFeedbackActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Looks up a platform dimension by name in the android package; getIdentifier returns 0 when
     * the name is unknown, and then 0 is returned instead of a pixel size.
     */
    private int getInternalDimensionSize(Resources res, String key) {
        int result = 0;
        int resourceId = res.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
