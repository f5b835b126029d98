/*
 * Shows the withdrawal record screen: a title, a back image and a pull-to-refresh list whose inner
 * ListView is kept in listview. onCreate finds the views, sets the title, wires clicks, and then
 * starts a pull refresh on the list. Both refresh callbacks have empty bodies, so a refresh
 * fetches nothing here.
 */
package com.taldalin.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldalin.base.BaseFragmentActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

public class IncomeGetMoneyRecordActivity extends BaseFragmentActivity implements
        PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {
    private TextView center_head_textview /* 居中 文字 */, right_head_textview/* 右上角文字 */;
    private ImageView left_head_image/* 返回键 */;
    private PullToRefreshListView get_money_record_listview;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_shop_income_get_money_record);
        initView();
        initInfo();
        initLis();
        // This runs last, after initView has registered this activity as the refresh listener.
        get_money_record_listview.doPullRefreshing(true, 100);
    }

    public void initView() {
        center_head_textview = (TextView) findViewById(R.id.center_head_textview);
        right_head_textview = (TextView) findViewById(R.id.right_head_textview);
        left_head_image = (ImageView) findViewById(R.id.left_head_image);
        get_money_record_listview = (PullToRefreshListView) findViewById(R.id.get_money_record_listview);
        listview = get_money_record_listview.getRefreshableView();
        // Only pull-down refresh is turned on; loading on scroll is off.
        get_money_record_listview.setScrollLoadEnabled(false);
        get_money_record_listview.setPullRefreshEnabled(true);
        get_money_record_listview.setOnRefreshListener(this);
    }

    public void initInfo() {
        center_head_textview.setText("提现记录");
        left_head_image.setVisibility(View.VISIBLE);

    }

    public void initLis() {
        left_head_image.setOnClickListener(this);
        // The right header text gets this listener, but onClick acts only on the back image id,
        // and initInfo gives this view no text.
        right_head_textview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back image is the only id handled; finish() closes the screen.
        if (v.getId() == R.id.left_head_image) {
            finish();
        }
    }

    /**
     * The body is empty, so a pull down fetches and changes nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
