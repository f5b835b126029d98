/*
 * Shows a shop's package list in a pull-to-refresh ListView, fetched 20 rows at a time from the
 * GETPACKAGESHOP service through the inherited retrofitUtil. netWorkData always requests page 1
 * and replaces mList, while getRefreshNetWorkData requests page PageIndex and appends to mList.
 * Both requests read the shared PageIndex and the five filter strings. The filter dialog sets the
 * filters and reloads page 1, pull-to-refresh clears them and reloads, and load-more keeps them. A
 * matching EventBus string also reloads page 1.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PackageDailyBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReleaseBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PackageDailyBaoHuoActivity extends BaseSwipActivity {

    @Bind(R.id.package_baohuo_back)
    FrameLayout mPackageBaohuoBack;
    @Bind(R.id.package_baohuo_back_tv_title)
    TextView mPackageBaohuoBackTvTitle;
    @Bind(R.id.package_baohuo_back_tv_shaixuan)
    TextView mPackageBaohuoBackTvShaixuan;
    @Bind(R.id.package_baohuo_back_tv_shopid)
    TextView mPackageBaohuoBackTvShopid;
    @Bind(R.id.package_baohuo_back_tv_record)
    TextView mPackageBaohuoBackTvRecord;
    @Bind(R.id.package_baohuo_back_tv_softmess)
    TextView mPackageBaohuoBackTvSoftmess;
    @Bind(R.id.package_baohuo_back_lv)
    ListView mPackageBaohuoBackLv;
    @Bind(R.id.package_baohuo_back_refresh)
    TwinklingRefreshLayout mPackageBaohuoBackRefresh;
    /**
     * Shared by all four date fields of the filter dialog and handed to the time picker; created
     * in initData.
     */
    private Calendar mCalendarInstance;
    private PackageDailyBaoHuoAdapter mPackageBaoHuoAdapter;
    /**
     * Replaced wholesale by each page-1 response and appended to by load-more. netWorkData assigns
     * it only after its null check, so a response without a result keeps the list shown before.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mList = new ArrayList<>();
    private final String GETPACKAGESHOP = "ShopApp.Service.APP_GetPackageByShop";
    /**
     * These four date bounds and mPackagenames are copied from the filter dialog, sent with every
     * request, and reset to empty by pull-to-refresh.
     */
    private String BHBeginTime = "";
    private String BHEndTime = "";
    private String DHBeginTime = "";
    private String DHEndTime = "";
    private String mPackagenames = "";
    /**
     * Next page for load-more to request. Page 1 always comes from netWorkData, so this starts at
     * 2 and goes up by one after each non-empty load-more page. Example: page 1 loaded gives 2,
     * and 20 more rows give 3.
     */
    private int PageIndex = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound before initView writes to them and installs the adapter.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives posted
        // strings.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化刷新数据
     */
    private void initRefresh() {
                BezierLayout headerView = new BezierLayout(this);
                mPackageBaohuoBackRefresh.setHeaderView(headerView);
                mPackageBaohuoBackRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        // Ask for more only when the list is empty or its size is a multiple of
                        // 10. Pages hold 20, so a short page such as 27 items means the end was
                        // reached, and the footer is closed without a request.
                        if (mList==null||mList.size()==0||mList.size()%10==0){
                        getRefreshNetWorkData();
                        }else {
                            mPackageBaohuoBackRefresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        // Pull-to-refresh drops every filter before reloading page 1, and passes
                        // false so no progress dialog covers the refresh header.
                        BHBeginTime = "";
                        BHEndTime = "";
                        DHBeginTime = "";
                        DHEndTime = "";
                        mPackagenames = "";
                        netWorkData(false);
                    }

                });

    }

    /**
     * 转义嵌套在 requestParam 字符串里的输入
     */
    private String escapeParam(String value) {
        // The value sits in a JSON string that is itself inside the requestParam JSON string, so
        // it needs two levels of escaping: one backslash becomes four, and a quote becomes three
        // backslashes and a quote. Example: a"b is sent as a\\\"b. The outer parse turns it into
        // a\"b and the inner parse back into a"b.
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    /**
     * Fetches page 1 with the current filters. isShowDialog goes to ProgressSubscriber: true for
     * loads the user starts, false for pull-to-refresh.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean bean) {
                if (bean != null) {
                    List<PackageBaohuoReleaseBean.ResultBean> result = bean.getResult();
                    // A missing body or a body without a result list is thrown as APIException,
                    // carrying the server's code and message or a fixed text, and mList and the
                    // adapter are left unchanged.
                    if (result == null) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    }
                    mList = result;
                    // Both branches hand the new list to the adapter. The else branch also resets
                    // PageIndex to 2 and shows the refresh layout. When the filter dialog set
                    // PageIndex to 1 and nothing matched, PageIndex stays 1 and visibility is not
                    // touched.
                    if (PageIndex == 1 && mList.size() == 0) {
                        mPackageBaoHuoAdapter.setData(mList);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    } else {
                        PageIndex = 2;
                        mPackageBaohuoBackRefresh.setVisibility(View.VISIBLE);
                        mPackageBaoHuoAdapter.setData(mList);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    }
                    // Closes the pull header on success; onError closes it on failure.
                    mPackageBaohuoBackRefresh.finishRefreshing();
            } else {
                    throw new APIException("", "连接超时，请重试");
            }
        }

            @Override
            public void onError(String code, String s) {
                mPackageBaohuoBackRefresh.finishRefreshing();
                ToastUtil.showToast(PackageDailyBaoHuoActivity.this, code + "  " + s);
            }
        };
        // requestParam holds a JSON object serialized into a string, so the sent body reads
        // {"requestParam":"{\"sortName\": \"PackageNo\", ...}"}, sorted by package number
        // descending, with page fixed at 1 and 20 rows per page.
        String tbBiz = "{\"requestParam\":\"{\\" +
                "\"sortName\\\": \\\"PackageNo\\\",\\" +
                "\"sortOrder\\\": \\\"DESC\\\",\\" +
                "\"page\\\": 1,\\" +
                "\"pageSize\\\": 20,\\" +
                "\"shopCode\\\": \\\"" + mStoreCode + "\\\",\\" +
                "\"packageNo\\\": \\\"" + escapeParam(mPackagenames) + "\\\",\\" +
                "\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\",\\" +
                "\"BHDateStop\\\": \\\"" + BHEndTime + "\\\",\\" +
                "\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\",\\" +
                "\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" }\"}";
        Log.d("YearGoodsBaoHuoActivit", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                GETPACKAGESHOP, tbBiz, PackageBaohuoReleaseBean.class);
    }

    /**
     * Load-more: sends the same body as netWorkData but with page set to PageIndex, and appends
     * the rows it gets back.
     */
    private void getRefreshNetWorkData() {
        SubscriberOnNextListener<PackageBaohuoReleaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean bean) {
                if (bean != null) {
                    List<PackageBaohuoReleaseBean.ResultBean> result = bean.getResult();
                    if (result == null) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    }
                    // An empty page only shows a no-more-data toast and leaves PageIndex
                    // unchanged, so a later load-more that passes the guard asks for the same page
                    // again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(PackageDailyBaoHuoActivity.this, "没有更多数据了");
                    } else {
                        // PageIndex moves on only after rows arrive. Example: with PageIndex 2, 20
                        // rows grow mList from 20 to 40 and PageIndex becomes 3.
                        PageIndex++;
                        mList.addAll(mList.size(), result);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    }
                    mPackageBaohuoBackRefresh.finishLoadmore();

                } else {
                    throw new APIException("", "连接超时，请重试");
                }
            }

            @Override
            public void onError(String code, String s) {
                ToastUtil.showToast(PackageDailyBaoHuoActivity.this, code + "  " + s);
                mPackageBaohuoBackRefresh.finishLoadmore();
            }
        };
        String tbBiz = "{\"requestParam\":\"{\\" +
                "\"sortName\\\": \\\"PackageNo\\\",\\" +
                "\"sortOrder\\\": \\\"DESC\\\",\\" +
                "\"page\\\": " + (PageIndex) + ",\\" +
                "\"pageSize\\\": 20,\\" +
                "\"shopCode\\\": \\\"" + mStoreCode + "\\\",\\" +
                "\"packageNo\\\": \\\"" + escapeParam(mPackagenames) + "\\\",\\" +
                "\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\",\\" +
                "\"BHDateStop\\\": \\\"" + BHEndTime + "\\\",\\" +
                "\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\",\\" +
                "\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" }\"}";
        Log.d("netWorkData", "getRefreshNetWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                GETPACKAGESHOP, tbBiz, PackageBaohuoReleaseBean.class);
    }

    private void initView() {
        mPackageBaohuoBackTvShopid.setText(mStoreCode);
        mPackageBaohuoBackTvTitle.setText("天天套餐");

        initRefresh();
        netWorkData(true);
        // The first request is already under way when the adapter is created. Both onNext handlers
        // call mPackageBaoHuoAdapter, so it must be assigned before any response is delivered.
        mPackageBaoHuoAdapter = new PackageDailyBaoHuoAdapter(PackageDailyBaoHuoActivity.this, mStoreCode, mPhone);
        mPackageBaohuoBackLv.setAdapter(mPackageBaoHuoAdapter);
    }

    private void initData() {
        mCalendarInstance = Calendar.getInstance();
    }

    private void initListener() {
    }

    private int getLayoutId() {
        return R.layout.activity_package_daily_baohuo;
    }

    @OnClick({R.id.package_baohuo_back, R.id.package_baohuo_back_tv_shaixuan, R.id.package_baohuo_back_tv_softmess, R.id.package_baohuo_back_tv_record})
    public void onClick(View view) {
        // These four ids are the ones the view binder gives click listeners. The soft-message case
        // builds its Intent from MainActivity.getInstance() rather than from this activity.
        switch (view.getId()) {
            case R.id.package_baohuo_back:
                finish();
                break;
            case R.id.package_baohuo_back_tv_shaixuan:
                showShaixuanDialog();
                break;
            case R.id.package_baohuo_back_tv_softmess:
                Intent intent1 = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent1.putExtra("url", "https://shopapp2.example/shop/web.html#/web/packagetip");
                startActivity(intent1);
                break;
            case R.id.package_baohuo_back_tv_record:
                Intent intent = new Intent(this, PackageDailyBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 筛选操作
     */
    private void showShaixuanDialog() {


        View dialogView = LayoutInflater.from(this).inflate(R.layout.sytle_package_dialog_shaixuan, null);
        final EditText goodsName = (EditText) dialogView.findViewById(R.id.style_package_dialog_goods_name);
        final TextView reportStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_starttime);
        final TextView reportEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_endtime);
        final TextView arriveStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_starttime);
        final TextView arriveEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_endtime);
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setTitle("筛选");
        alerDialog.setView(dialogView);
        // Each date field opens TimeUtil's picker, which writes the chosen value into that
        // TextView; all four share mCalendarInstance.
        reportStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageDailyBaoHuoActivity.this, 3, reportStartTime, mCalendarInstance);
            }
        });
        reportEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageDailyBaoHuoActivity.this, 3, reportEndTime, mCalendarInstance);

            }
        });
        arriveStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageDailyBaoHuoActivity.this, 3, arriveStartTime, mCalendarInstance);
            }
        });
        arriveEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageDailyBaoHuoActivity.this, 3, arriveEndTime, mCalendarInstance);
            }
        });


        alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.d("datePickDialog", goodsName.getText().toString().trim() + "\r\n"

                        + reportStartTime.getText() + "\r\n"
                        + reportEndTime.getText() + "\r\n"
                        + arriveStartTime.getText() + "\r\n"
                        + arriveEndTime.getText() + "\r\n"
                );


                // Trimmed values become the active filters, and PageIndex is set to 1 before page
                // 1 is reloaded. The filters then apply to later load-more requests too, until
                // pull-to-refresh clears them.
                mPackagenames = goodsName.getText().toString().trim();
                BHBeginTime = reportStartTime.getText().toString().trim();
                BHEndTime = reportEndTime.getText().toString().trim();
                DHBeginTime = arriveStartTime.getText().toString().trim();
                DHEndTime = arriveEndTime.getText().toString().trim();
                PageIndex = 1;
                netWorkData(true);
            }
        });
        alerDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Back press or an outside tap won't dismiss the dialog; only the two buttons close it,
        // and cancel keeps the previous filters.
        alerDialog.setCancelable(false);
        alerDialog.show();

    }


    /**
     * greenrobot EventBus calls this on the main thread for each posted String. Only the exact
     * string shown reloads page 1, with a progress dialog and the current filters; other strings
     * are ignored.
     */
    public void onEventMainThread(String s) {
        if ("报货成功".equals(s)) {
            netWorkData(true);
        }
    }
}
