/*
 * Shows a paged list of store messages under two tabs, filtered by search text and an optional
 * start date, and lets the user mark a message read. onCreate binds the views, initView sets up
 * the list, tab highlight, pull-to-refresh and the end-of-list scroll listener, and initData
 * creates the response handler and requests page 1. Every list request sends the same JSON body,
 * built from the company and store codes, the search text, page, the tab's actionType and the date
 * shown in mTvTime. Refresh, tab switch and search reset page to 1, and reaching the end raises
 * it. The response handler then replaces the list for page 1 or appends to it, and clears
 * loadingMore.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.WaitingTaskAdapter;
import com.taldalin.app.shopkeeper.bean.GetStoreMessageSend;
import com.taldalin.app.shopkeeper.bean.SetStoreMsgRead;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The adapter receives this activity as its listener and calls Looked with a row's position.
 */
public class WaitiingTaskActivity extends BaseActivity implements WaitingTaskAdapter.ButtonListener {

    @Bind(R.id.iv_back_)
    FrameLayout mIvBack;
    @Bind(R.id.tv_process)
    TextView mTvProcess;
    @Bind(R.id.tv_process_xian)
    TextView mTvProcessXian;
    @Bind(R.id.ll_process)
    LinearLayout mLlProcess;
    @Bind(R.id.tv_last)
    TextView mTvLast;
    @Bind(R.id.tv_last_xian)
    TextView mTvLastXian;
    @Bind(R.id.ll_last)
    LinearLayout mLlLast;
    @Bind(R.id.tv_shopCode)
    TextView mTvShopCode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    @Bind(R.id.tv_error)
    TextView mTvError;
    /**
     * Today's date, read once in initView and used only as the date picker's initial selection.
     * mMonth is zero-based, as Calendar returns it.
     */
    private Calendar calendar;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The adapter holds this same list instance, which is changed in place. Each change therefore
     * needs notifyDataSetChanged.
     */
    private List<GetStoreMessageSend.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Shared by all list requests, and replaced with a fresh handler on every initData call.
     */
    private SubscriberOnNextListener<GetStoreMessageSend> mSubscriberOnNextListener;
    private WaitingTaskAdapter adapter;
    /**
     * "0" selects the tv_process tab and "1" the tv_last tab. The value is sent as actionType.
     */
    private String actionType = "0";
    private LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitiing_task);
        // Binding must follow setContentView so the views exist. initView runs before initData
        // because the handler and the request use the adapter, mEtContent and mTvTime.
        ButterKnife.bind(this);
        initView();
        initData();
        AddUserOpLogUtil.addUserOpLog(this,"待办任务");
    }

    // 转义用户输入中的反斜杠和双引号，避免破坏请求的 JSON 结构
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // just added before each quote would be doubled too. Example: a"b becomes a\"b, and a\b
        // becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void initData() {
        mSubscriberOnNextListener =new SubscriberOnNextListener<GetStoreMessageSend>() {
            @Override
            public void onNext(GetStoreMessageSend getStoreMessageSend) {
                mSwip.setRefreshing(false);
                if (!getStoreMessageSend.isIsError()) {
                    // Page 1 replaces the list and later pages append. For example, page 3
                    // returning 10 rows after 20 shown rows leaves 30.
                    if (page==1){
                        data.clear();
                        data.addAll(getStoreMessageSend.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }else {
                        data.addAll(data.size(),getStoreMessageSend.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // A rejected next-page load steps page back, so the next scroll to the end
                    // asks for the same page again. Page 1 is never decremented.
                    if (loadingMore && page > 1) {
                        page--;
                    }
                    Toast.makeText(WaitiingTaskActivity.this, getStoreMessageSend.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Clearing the flag here lets the scroll listener trigger the next page once more.
                loadingMore = false;
            }

            @Override
            public void onError(String error_code, String error_message) {
                // The spinner is stopped and the list stays as it is. A failed next-page load
                // steps page back so the same page is requested again.
                mSwip.setRefreshing(false);
                if (loadingMore && page > 1) {
                    page--;
                }
                loadingMore = false;
            }
        };
        // In the request body, PageSize is fixed at 10 and sendEndTime is always empty.
        // sendBegTime is whatever mTvTime shows, which is empty after clearing. Keys are written
        // without quotes, values are in double quotes, and only MsgContent is escaped.
        retrofitUtil.WaitTask(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true),
                "{CompanyCode:" + "\"" + mCompanyCode + "\"" + "," +
                        "MsgContent:" + "\"" + escapeJson(mEtContent.getText().toString()) + "\"" + "," +
                        "Page:" + "\"" + page + "\"" + "," +
                        "PageSize:" + "\"" + "10" + "\"" + "," +
                        "ShopCode:" + "\"" + mStoreCode + "\"" + "," +
                        "SortName:" + "\"" + "SendMsgTime DESC,IsRead" + "\"" + "," +
                        "SortOrder:" + "\"" + "ASC" + "\"" + "," +
                        "actionType:" + "\"" + actionType + "\"" + "," +
                        "sendBegTime:" + "\"" + mTvTime.getText().toString() + "\"" + "," +
                        "sendEndTime:" + "\"" + "" + "\"" + "}");
    }

    /**
     * One-based page number, sent as Page. The handler reads its current value when a response
     * arrives to choose between replace and append, so it should still match the page that was
     * requested.
     */
    private int page=1;

    private void initView() {
        //获取年月日
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The adapter receives the same data list that the response handler fills.
        adapter = new WaitingTaskAdapter(this, data, this);
        // The initial highlight matches the default actionType "0".
        mTvProcessXian.setVisibility(View.VISIBLE);
        mTvProcess.setTextColor(Color.parseColor("#5190E1"));
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        mRlv.setAdapter(adapter);
       // Pull-to-refresh reloads page 1 with the current tab, text and date.
       mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
           @Override
           public void onRefresh() {
               page=1;
               netWorkData();
           }
       });
        initRefresh();
    }

    /**
     * Position of the last visible row, recomputed on each scroll-state change.
     */
    private int lastVisibleItem;
    /**
     * True from sending a next-page request until its answer or error arrives. While it is set,
     * further end-of-list triggers are blocked.
     */
    private boolean loadingMore;

    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastVisibleItem = manager.findLastVisibleItemPosition();
//                STATE_IDLE状态
//                0
//
//                手指触摸并拉动屏幕，就说上下或者左右拉动：STATE_DRAGGING
//                1
//
//                手指松开屏幕后，屏幕自己滚动：STATE_SETTLING
//                2
                if (!loadingMore && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == adapter.getItemCount())) {
                    // Loading fires only when scrolling stops with the last row visible. With 20
                    // rows, seeing position 19 gives 19 + 1 == 20. Setting the flag first stops a
                    // later idle event from sending a duplicate request.
                    loadingMore = true;
                    page++;
                    // initData sends the request, so page must be raised before this call.
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.iv_back_, R.id.tv_process, R.id.tv_last, R.id.tv_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            case R.id.btn_search:
                // Search restarts at page 1 and clears loadingMore, so a pending next-page state
                // cannot block later scrolling.
                page=1;
                loadingMore = false;
                retrofitUtil.WaitTask(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true),
                        "{CompanyCode:" + "\"" + mCompanyCode + "\"" + "," +
                                "MsgContent:" + "\"" + escapeJson(mEtContent.getText().toString()) + "\"" + "," +
                                "Page:" + "\"" + page + "\"" + "," +
                                "PageSize:" + "\"" + "10" + "\"" + "," +
                                "ShopCode:" + "\"" + mStoreCode + "\"" + "," +
                                "SortName:" + "\"" + "SendMsgTime DESC,IsRead" + "\"" + "," +
                                "SortOrder:" + "\"" + "ASC" + "\"" + "," +
                                "actionType:" + "\"" + actionType + "\"" + "," +
                                "sendBegTime:" + "\"" + mTvTime.getText().toString() + "\"" + "," +
                                "sendEndTime:" + "\"" + "" + "\"" + "}");
                break;
            case R.id.tv_time:
                // month is zero-based, so month + 1 is shown, and values under 10 get a leading
                // zero. Month index 2 with day 5 gives year-03-05, and index 10 with day 12 gives
                // year-11-12. Picking a date does not reload the list; search or refresh does.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                        if (month + 1 < 10) {
                            if (dayOfMonth < 10) {
                                mTvTime.setText(year + "-0" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                mTvTime.setText(year + "-0" + (month + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                mTvTime.setText(year + "-" + (month + 1) + "-0" + dayOfMonth);
                            } else {
                                mTvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                // The neutral "清除" button empties mTvTime, so the next request sends an empty
                // sendBegTime.
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvTime.setText("");
                    }
                });
                dialog.show();
                break;
            // Each tab sets actionType, swaps which tab is highlighted and underlined, and reloads
            // from page 1.
            case R.id.tv_process:
                actionType = "0";
                mTvProcessXian.setVisibility(View.VISIBLE);
                mTvProcess.setTextColor(Color.parseColor("#5190E1"));
                mTvLast.setTextColor(Color.BLACK);
                mTvLastXian.setVisibility(View.INVISIBLE);
                page=1;
                netWorkData();
                break;
            case R.id.tv_last:
                actionType = "1";
                mTvLastXian.setVisibility(View.VISIBLE);
                mTvLast.setTextColor(Color.parseColor("#5190E1"));
                mTvProcess.setTextColor(Color.BLACK);
                mTvProcessXian.setVisibility(View.INVISIBLE);
                page=1;
                netWorkData();
                break;
        }
    }

    /**
     * Reloads with the current filters. Callers set page first. A page-1 reload also frees
     * load-more, which a cancelled next-page request leaves set.
     */
    private void netWorkData() {
        loadingMore = false;
        retrofitUtil.WaitTask(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true),
                "{CompanyCode:" + "\"" + mCompanyCode + "\"" + "," +
                        "MsgContent:" + "\"" + escapeJson(mEtContent.getText().toString()) + "\"" + "," +
                        "Page:" + "\"" + page + "\"" + "," +
                        "PageSize:" + "\"" + "10" + "\"" + "," +
                        "ShopCode:" + "\"" + mStoreCode + "\"" + "," +
                        "SortName:" + "\"" + "SendMsgTime DESC,IsRead" + "\"" + "," +
                        "SortOrder:" + "\"" + "ASC" + "\"" + "," +
                        "actionType:" + "\"" + actionType + "\"" + "," +
                        "sendBegTime:" + "\"" + mTvTime.getText().toString() + "\"" + "," +
                        "sendEndTime:" + "\"" + "" + "\"" + "}");
    }

    @Override
    public void Looked(final int position) {
        // Sends the row's ID with the store and company codes. On success the row is marked read
        // locally and redrawn, so no list reload is needed. The server's message is shown in both
        // branches.
        retrofitUtil.SetRead(new ProgressSubscriber<SetStoreMsgRead>(new SubscriberOnNextListener<SetStoreMsgRead>() {
            @Override
            public void onNext(SetStoreMsgRead setStoreMsgRead) {
                if (!setStoreMsgRead.isIsError()) {
                    Toast.makeText(WaitiingTaskActivity.this, setStoreMsgRead.getMessage(), Toast.LENGTH_SHORT).show();
                    // The position captured when the request was sent is used again when the
                    // answer arrives.
                    data.get(position).setIsRead(true);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(WaitiingTaskActivity.this, setStoreMsgRead.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error_code, String error_message) {

            }
        }, this, true), "{\"ID\":\"" + data.get(position).getID() + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\"}");
    }

}
