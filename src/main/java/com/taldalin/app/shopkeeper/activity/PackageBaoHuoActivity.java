/*
 * Shows a shop's package orders in a list with pull-to-refresh, paging and a filter dialog.
 * netWorkData fetches page 1 and replaces the list, while getRefreshNetWorkData fetches the page
 * in PageIndex and appends it. Both send the same service name and a doubly nested JSON body built
 * from the shared filter fields. The filter dialog and pull-to-refresh write those fields before
 * calling netWorkData. An EventBus string message also triggers a reload.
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
import com.taldalin.app.shopkeeper.adapter.PackageBaoHuoAdapter;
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

/**
 * mStoreCode, mPhone and retrofitUtil are not declared here, so they come from BaseSwipActivity or
 * an ancestor.
 */
public class PackageBaoHuoActivity extends BaseSwipActivity {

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
     * Shared by all four date pickers in the filter dialog, so each picker starts from the last
     * date chosen in any of them.
     */
    private Calendar mCalendarInstance;
    /**
     * Replaced by each page-1 response and appended to by each later page.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mList = new ArrayList<>();
    private PackageBaoHuoAdapter mPackageBaoHuoAdapter;
    private final String GETPACKAGESHOP = "ShopApp.Service.APP_GetPackageByShop";
    /**
     * BH/DH begin and end times and mPackagenames are the filter values sent with every request;
     * an empty string goes into the JSON as "".
     */
    private String BHBeginTime = "";
    private String BHEndTime = "";
    private String DHBeginTime = "";
    private String DHEndTime = "";
    private String mPackagenames = "";
    /**
     * Number of the next page to request on load-more; page 1 always comes from netWorkData, so
     * this starts at 2 and is reset to 2 after a page-1 load.
     */
    private int PageIndex = 2;

    /**
     * ButterKnife.bind must run before initView, which reads the bound views; registering with
     * EventBus lets onEventMainThread receive reload messages.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        //EventBus注册
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }


    /**
     * Unregistering pairs with the register in onCreate, so a destroyed activity is no longer sent
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Installs the Bezier header and routes pull-down to a filtered-out page-1 reload and pull-up
     * to the next-page load.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mPackageBaohuoBackRefresh.setHeaderView(headerView);
        mPackageBaohuoBackRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A list length that is not a multiple of 10 is taken to mean the last page came
                // back short, so no request is sent. For example, 25 rows stops here, while 20
                // rows, or an empty list, goes on to fetch.
                if (mList != null && mList.size() != 0 && mList.size() % 10 != 0) {
                    mPackageBaohuoBackRefresh.finishLoadmore();
                    return;
                }
                getRefreshNetWorkData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh drops every filter, so the reload shows the unfiltered list.
                BHBeginTime = "";
                BHEndTime = "";
                DHBeginTime = "";
                DHEndTime = "";
                mPackagenames = "";
                netWorkData(false);
            }
        });
    }

    // The value is placed inside a JSON string that is itself embedded in a JSON string,
    // so quotes and backslashes are escaped for both levels.
    private static String escapeParam(String value) {
        // Null passes through, so it is appended as the text null.
        if (value == null) {
            return null;
        }
        // For example, a"b becomes a\\\"b: the inner JSON needs \" and the outer string escapes
        // that backslash and quote again. A single backslash becomes four.
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    /**
     * Requests page 1 with the current filters and replaces the whole list. isShowDialog is passed
     * to ProgressSubscriber to choose whether a progress dialog appears.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean bean) {
                // A null bean or null result is thrown as an APIException carrying a message or
                // the server's code and message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                //将第一页的数据返回
                mList = bean.getResult();
                if (mList == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // An empty result after a filter (PageIndex is 1) still updates the adapter, so
                // the old rows disappear, and PageIndex is left at 1.
                if (PageIndex == 1 && mList.size() == 0) {
                    mPackageBaoHuoAdapter.setData(mList);
                    mPackageBaoHuoAdapter.notifyDataSetChanged();


                } else {
                    // Any other result resets paging so the next load-more asks for page 2, and
                    // makes the refresh layout visible.
                    PageIndex = 2;

                    mPackageBaohuoBackRefresh.setVisibility(View.VISIBLE);
                    mPackageBaoHuoAdapter.setData(mList);
                    mPackageBaoHuoAdapter.notifyDataSetChanged();
                }
                // Ends the pull-down animation on success; onError does the same before showing
                // the code and message.
                mPackageBaohuoBackRefresh.finishRefreshing();
            }

            @Override
            public void onError(String code, String message) {
                mPackageBaohuoBackRefresh.finishRefreshing();
                ToastUtil.showToast(PackageBaoHuoActivity.this, code + "  " + message);
            }
        };
        // The request body is a JSON object whose requestParam value is itself a JSON string,
        // hence the \\\" sequences. Only the package number goes through escapeParam; shop code
        // and the four dates are inserted as they are.
        String paramsJson = "{\"requestParam\":\"{\\\"sortName\\\": \\\"PackageNo\\\"," +
                "\\\"sortOrder\\\": \\\"DESC\\\",\\\"page\\\": 1,\\\"pageSize\\\": 20," +
                "\\\"shopCode\\\": \\\"" + mStoreCode + "\\\",\\\"packageNo\\\": \\\"" + escapeParam(mPackagenames) + "\\\",\\\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\"," +
                "\\\"BHDateStop\\\": \\\"" + BHEndTime + "\\\",\\\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\",\\\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" }\"}";
        Log.d("YearGoodsBaoHuoActivit", "netWorkData: " + paramsJson);
        // The same service name and bean class are used by the load-more request, so both parse
        // the same response shape.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), GETPACKAGESHOP, paramsJson, PackageBaohuoReleaseBean.class);
    }


    /**
     * Fetches page PageIndex with the current filters and appends the rows.
     */
    private void getRefreshNetWorkData() {
        //加载下一页数据
        SubscriberOnNextListener<PackageBaohuoReleaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<PackageBaohuoReleaseBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // An empty page leaves PageIndex unchanged and shows a toast, so a further pull-up
                // asks for the same page again.
                if (result.size() == 0) {
                    ToastUtil.showToast(PackageBaoHuoActivity.this, "没有更多数据了");
                } else {
                    // PageIndex moves on only when rows arrive. For example, after page 2 returns
                    // 20 rows it becomes 3.
                    PageIndex++;
                    mList.addAll(mList.size(), result);
                    mPackageBaoHuoAdapter.notifyDataSetChanged();
                }
                // finishLoadmore runs on success and on error, so the footer never stays spinning.
                mPackageBaohuoBackRefresh.finishLoadmore();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PackageBaoHuoActivity.this, code + "  " + message);
                mPackageBaohuoBackRefresh.finishLoadmore();
            }
        };
        String paramsJson = "{\"requestParam\":\"{\\\"sortName\\\": \\\"PackageNo\\\"," +
                "\\\"sortOrder\\\": \\\"DESC\\\",\\\"page\\\": " + PageIndex + ",\\\"pageSize\\\": 20," +
                "\\\"shopCode\\\": \\\"" + mStoreCode + "\\\",\\\"packageNo\\\": \\\"" + escapeParam(mPackagenames) + "\\\",\\\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\"," +
                "\\\"BHDateStop\\\": \\\"" + BHEndTime + "\\\",\\\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\",\\\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" }\"}";
        Log.d("netWorkData", "getRefreshNetWorkData: " + paramsJson);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), GETPACKAGESHOP, paramsJson, PackageBaohuoReleaseBean.class);
    }

    /**
     * The page-1 request is issued here, before the adapter is created and attached two lines
     * below.
     */
    private void initView() {
        mPackageBaohuoBackTvShopid.setText(mStoreCode);
        mPackageBaohuoBackTvTitle.setText("套餐报货");
        initRefresh();
        netWorkData(true);
        // The adapter gets the store code and phone from the base class along with this context.
        mPackageBaoHuoAdapter = new PackageBaoHuoAdapter(this, mStoreCode, mPhone);
        mPackageBaohuoBackLv.setAdapter(mPackageBaoHuoAdapter);

    }

    private void initData() {
        mCalendarInstance = Calendar.getInstance();
    }

    private void initListener() {
    }

    private int getLayoutId() {
        return R.layout.activity_package_baohuo;
    }

    /**
     * These four ids are the ones the ViewBinder connects to onClick.
     */
    @OnClick({R.id.package_baohuo_back, R.id.package_baohuo_back_tv_shaixuan, R.id.package_baohuo_back_tv_record, R.id.package_baohuo_back_tv_softmess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_back:
                finish();
                break;
            case R.id.package_baohuo_back_tv_shaixuan://筛选
                showShaixuanDialog();
                break;
            case R.id.package_baohuo_back_tv_softmess://报货须知

                // The web page is opened from the context returned by MainActivity.getInstance,
                // not from this activity.
                Intent webIntent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                webIntent.putExtra("url", "https://shopapp.example/shop/web.html#/web/packagetip");
                startActivity(webIntent);

                break;
            case R.id.package_baohuo_back_tv_record:
                //报货记录
                Intent intent = new Intent(this, PackageBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    //筛选对话框
    private void showShaixuanDialog() {
        // Builds a new filter dialog on each call; its fields start empty, so earlier filter
        // values are not shown again.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.sytle_package_dialog_shaixuan, null);
        EditText goodsName = (EditText) dialogView.findViewById(R.id.style_package_dialog_goods_name);
        TextView reportStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_starttime);
        TextView reportEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_report_endtime);
        TextView arriveStartTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_starttime);
        TextView arriveEndTime = (TextView) dialogView.findViewById(R.id.style_package_dialog_arrive_endtime);


        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setTitle("筛选");
        alerDialog.setView(dialogView);
        // Each picker writes the chosen date into its own TextView, which the confirm button reads
        // back.
        reportStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageBaoHuoActivity.this, 3, reportStartTime, mCalendarInstance);
            }
        });
        reportEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageBaoHuoActivity.this, 3, reportEndTime, mCalendarInstance);
            }
        });
        arriveStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageBaoHuoActivity.this, 3, arriveStartTime, mCalendarInstance);
            }
        });
        arriveEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageBaoHuoActivity.this, 3, arriveEndTime, mCalendarInstance);
            }
        });


        // Confirm copies the trimmed inputs into the shared filter fields and reloads page 1 with
        // a progress dialog.
        alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.d("datePickDialog", goodsName.getText().toString().trim() + "\r\n"
                        + reportStartTime.getText() + "\r\n" + reportEndTime.getText() + "\r\n" +
                        arriveStartTime.getText() + "\r\n" + arriveEndTime.getText() + "\r\n");
                mPackagenames = goodsName.getText().toString().trim();
                BHBeginTime = reportStartTime.getText().toString().trim();
                BHEndTime = reportEndTime.getText().toString().trim();
                DHBeginTime = arriveStartTime.getText().toString().trim();
                DHEndTime = arriveEndTime.getText().toString().trim();
                // Setting PageIndex to 1 lets onNext tell a filtered empty result apart and clear
                // the list.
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
        // Not cancelable, so the dialog closes only through its two buttons.
        alerDialog.setCancelable(false);

        alerDialog.show();
    }

    //接收EventBus的消息
    public void onEventMainThread(String result) {
        // Only this exact message string triggers the reload; any other string posted on the bus
        // is ignored.
        if ("报货成功".equals(result)) {
            netWorkData(true);
        }
    }
}
