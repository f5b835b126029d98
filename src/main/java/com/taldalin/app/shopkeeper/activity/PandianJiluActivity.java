/*
 * Shows a paged list of results from the GetShopWeekCheckSheetRecord service for the current
 * store, with filtering, pull-to-refresh and load-on-scroll. onCreate binds views, records today's
 * date for the date pickers, builds the list in initView, then calls initData, which installs the
 * refresh handler, creates the shared result listener and requests page 1. Every request sends a
 * hand-built escaped JSON string with a page size of 20, and the listener either replaces or
 * appends rows in data. The fields page, loading and noMore, and the filter strings, are shared
 * between refresh, scrolling, search and the listener.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.PandianJiluAdapter;
import com.taldalin.app.shopkeeper.bean.PandianJilu;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PandianJiluActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_shaixuan)
    TextView mTvShaixuan;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.tv_tishi)
    TextView mTvTishi;
    @Bind(R.id.rlv_jilu)
    RecyclerView mRlvJilu;
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    LinearLayoutManager manager;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * always holds the same instance.
     */
    private List<PandianJilu.ResultBean> data;
    private PandianJiluAdapter adapter;
    private int lastVisibleItem;
    /**
     * 1-based page index, sent as PageIndex. Refresh and search reset it to 1, and the scroll
     * listener increments it.
     */
    private int page=1;
    /**
     * loading is true while a request is in flight and blocks scroll-triggered loads. noMore
     * becomes true when a page returns fewer than 20 rows.
     */
    private boolean loading;
    private boolean noMore;
    /**
     * Filters last applied by search, sent as OrderNo, CarateTimeBegin and CarateTimeEnd. They are
     * empty until search sets them, and refresh resets them.
     */
    private String mDanhao = "";
    private String mCreateData = "";
    private String mEndData = "";
    private Calendar calendar;
    /**
     * Today's date, captured in onCreate and used as the initial selection of both date pickers.
     * mMonth is 0-based, like Calendar.MONTH.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian_jilu);
        ButterKnife.bind(this);
        mTvShop.setText("当前门店："+mStoreCode);
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        initView();
        initData();

    }

    private SubscriberOnNextListener<PandianJilu> pandian;
    private void initData() {
        // Pull-to-refresh drops the stored filters and sends empty strings directly. The request
        // asks for page 1, so the listener's page == 1 branch replaces the whole list.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mDanhao = "";
                mCreateData = "";
                mEndData = "";
                loading = true;
                // The outer object's requestParams value is a quoted string that holds an inner
                // object with backslash-escaped quotes. PageIndex and PageSize stay unquoted
                // numbers.
                retrofitUtil.getHttpBean(
                        new ProgressSubscriber(pandian, PandianJiluActivity.this, true),
                        "ShopApp.Service.GetShopWeekCheckSheetRecord",
                        "{requestParams:" + "\"{ShopCode:" + "\\\"" +mStoreCode+ "\\\",OrderNo:" + "\\\"" +""
                                + "\\\",ProductCode:" + "\\\"" +""
                                + "\\\",CarateTimeBegin:" + "\\\"" +""
                                + "\\\",CarateTimeEnd:" + "\\\"" +""
                                + "\\\",Cls:" + "\\\"" +"每周一盘"
                                + "\\\",OperateDateBegin:" + "\\\"" +""
                                + "\\\",OperateDateEnd:" + "\\\"" +""
                                + "\\\",Creator:" + "\\\"" +""
                                + "\\\",SortName:" + "\\\"" +"CreateDate"
                                + "\\\",SortOrder:" + "\\\"" +"DESC"
                                + "\\\",PageIndex:" + page
                                + ",PageSize:20}\"}", PandianJilu.class);

            }
        });


        pandian = new SubscriberOnNextListener<PandianJilu>() {

            @Override
            public void onNext(PandianJilu pandianJilu) {

                // Page 1 means a fresh load, so old rows are dropped; later pages are appended.
                // For example, page 3 adds up to 20 rows after the 40 already shown.
                if (page == 1) {
                    data.clear();

                }
                data.addAll(pandianJilu.getResult());
                // A short page ends paging. A full page of 20 rows leaves noMore false and allows
                // one more request, while 13 rows sets it true and stops further scroll loads.
                noMore = pandianJilu.getResult().size() < 20;
                loading = false;


                adapter.notifyDataSetChanged();
                // Stops the pull-to-refresh spinner whether this load came from refresh, search or
                // scrolling.
                mSwip.setRefreshing(false);
            }


            @Override
            public void onError(String code, String message) {
                // Resets the spinner and the loading flag so that a later scroll or refresh can
                // send a new request.
                mSwip.setRefreshing(false);
                loading = false;
                Toast.makeText(PandianJiluActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Marks a request as in flight before sending it, so the scroll listener cannot start a
        // second load meanwhile.
        loading = true;
        // Sends the current page with the stored filters. On the first call these are page 1 and
        // empty strings.
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(pandian, PandianJiluActivity.this, true),
                "ShopApp.Service.GetShopWeekCheckSheetRecord",
                "{requestParams:" + "\"{ShopCode:" + "\\\"" +mStoreCode+ "\\\",OrderNo:" + "\\\"" +mDanhao
                        + "\\\",ProductCode:" + "\\\"" +""
                        + "\\\",CarateTimeBegin:" + "\\\"" +mCreateData
                        + "\\\",CarateTimeEnd:" + "\\\"" +mEndData
                        + "\\\",Cls:" + "\\\"" +"每周一盘"
                        + "\\\",OperateDateBegin:" + "\\\"" +""
                        + "\\\",OperateDateEnd:" + "\\\"" +""
                        + "\\\",Creator:" + "\\\"" +""
                        + "\\\",SortName:" + "\\\"" +"CreateDate"
                        + "\\\",SortOrder:" + "\\\"" +"DESC"
                        + "\\\",PageIndex:" + page
                        + ",PageSize:20}\"}", PandianJilu.class);
    }

    private void initView() {
        manager = new LinearLayoutManager(this);
        data = new ArrayList<>();
        adapter = new PandianJiluAdapter(this, data);
        mRlvJilu.setAdapter(adapter);
        mRlvJilu.setLayoutManager(manager);
        initRefresh();
    }

    private void initRefresh() {
        mRlvJilu.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position of the last item on screen, compared with the item count to detect that
                // the list has been scrolled to its end.
                lastVisibleItem = manager.findLastVisibleItemPosition();

                // load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && !loading && !noMore) {
                    // Example: with 20 rows loaded, a last visible position of 19 gives 19 + 1 ==
                    // 20 == item count, so page moves from 1 to 2. initData also re-installs the
                    // refresh handler and creates a new result listener before it sends.
                    page++;
                    // The next page is requested with the order number and dates last passed to
                    // search.
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_shaixuan, R.id.tv_tishi})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view's id; the view binder routes all three listed ids to this
        // method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shaixuan:
                showdialog();
                break;
            case R.id.tv_tishi:
                // Opens a web page in WebViewActivity, using MainActivity.getInstance() rather
                // than this activity as the intent's context.
                intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", "https://app.example/shop/web.html#/web/shopweekchecktip");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a filter dialog with an order-number field and two date fields that are filled
     * through date pickers. Confirming passes the three texts unchanged to search.
     */
    private void showdialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.styledialog_shaixuan, null);
        final EditText tv_odd = (EditText) dialogView.findViewById(R.id.et_danhao);
        final TextView tv_startDate = (TextView) dialogView.findViewById(R.id.et_date);
        final TextView tv_endDate = (TextView) dialogView.findViewById(R.id.et_date1);
        AlertDialog.Builder ad1 = new AlertDialog.Builder(this);
        ad1.setTitle("筛选");
        ad1.setView(dialogView);

        tv_startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    DatePickerDialog datePickerDialog = new DatePickerDialog(PandianJiluActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear is 0-based, so a month index of 2 is written as 3. Month and day
                    // are not zero-padded, which gives text like Y-3-5.
                    tv_startDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
            }
        });

        tv_endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog1 = new DatePickerDialog(PandianJiluActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                       // Uses the same format as the start date, so both date filters reach the
                       // request in one shape.
                       tv_endDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog1.show();
            }
        });



        ad1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Texts are passed as typed. An untouched date field sends whatever its layout
                // shows by default.
                search(tv_odd.getText().toString(), tv_startDate.getText().toString(), tv_endDate.getText().toString());



            }
        });
        ad1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        // Not cancelable by the back key or an outside touch, so the dialog closes only through
        // its two buttons.
        ad1.setCancelable(false);
        ad1.show();
    }

    /**
     * Applies a filter. It clears the visible list at once, resets paging to 1, stores the filters
     * for later page loads and requests page 1 with the passed values.
     */
    public void search(String danhao, String createData, String endData) {
        data.clear();
        // Notifying right after clearing empties the list on screen before the response arrives.
        adapter.notifyDataSetChanged();
        page = 1;
        mDanhao = danhao;
        mCreateData = createData;
        mEndData = endData;
        // Blocks scroll-triggered loads until this page-1 response or error arrives.
        loading = true;
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(pandian, PandianJiluActivity.this, true),
                "ShopApp.Service.GetShopWeekCheckSheetRecord",
                "{requestParams:" + "\"{ShopCode:" + "\\\"" +mStoreCode+ "\\\",OrderNo:" + "\\\"" +danhao
                        + "\\\",ProductCode:" + "\\\"" +""
                        + "\\\",CarateTimeBegin:" + "\\\"" +createData
                        + "\\\",CarateTimeEnd:" + "\\\"" +endData
                        + "\\\",Cls:" + "\\\"" +"每周一盘"
                        + "\\\",OperateDateBegin:" + "\\\"" +""
                        + "\\\",OperateDateEnd:" + "\\\"" +""
                        + "\\\",Creator:" + "\\\"" +""
                        + "\\\",SortName:" + "\\\"" +"CreateDate"
                        + "\\\",SortOrder:" + "\\\"" +"DESC"
                        + "\\\",PageIndex:" + page
                        + ",PageSize:20}\"}", PandianJilu.class);
    }
}
