/*
 * Shows the completed withdrawal screen, which IncomeGetMoneyActivity opens from its confirmation
 * dialog. onCreate finds the title, the back image and the pull-to-refresh list, titles the page,
 * and wires the back image to finish(). It then starts a pull refresh on a list whose refresh
 * callbacks have empty bodies.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

public class IncomeGetMoneyTrueActivity extends BaseFragmentActivity implements
        PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {
    private TextView center_head_textview /* 居中 文字 */;
    private ImageView left_head_image/* 返回键 */;
    private PullToRefreshListView complete_get_money_listview;
    private ListView listview;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_shop_income_get_money_true);
        initView();
        initInfo();
        initLis();
        // This starts after initView has set this activity as the refresh listener.
        complete_get_money_listview.doPullRefreshing(true, 100);
    }

    /**
     * left_head_image is looked up after the list setup, and initInfo and initLis both use it, so
     * initView must run first, as onCreate does.
     */
    public void initView() {
        center_head_textview = (TextView) findViewById(R.id.center_head_textview);
        complete_get_money_listview = (PullToRefreshListView) findViewById(R.id.complete_get_money_listview);
        listview = complete_get_money_listview.getRefreshableView();
        complete_get_money_listview.setScrollLoadEnabled(false);
        // Only pull-down refresh is turned on; loading on scroll is off.
        complete_get_money_listview.setPullRefreshEnabled(true);
        complete_get_money_listview.setOnRefreshListener(this);
        left_head_image = (ImageView) findViewById(R.id.left_head_image);
    }

    public void initInfo() {
        center_head_textview.setText("已提现");
        left_head_image.setVisibility(View.VISIBLE);
    }

    public void initLis() {
        left_head_image.setOnClickListener(this);
    }

    /**
     * The body is empty, so a pull down loads nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered in initLis, so it is the only id checked.
        if (v.getId() == R.id.left_head_image) {
            finish();
        }
    }
}
