/*
 * Shows the shop's combined packages in a pull-to-refresh list, with a reported quantity and
 * amount summary above it. initView loads the first page through netWorkData, whose success
 * handler sets PageIndex to 2 and then calls getSuggest for the summary. Pulling up calls
 * getRefreshNetWorkData to append later pages, while pulling down clears every filter and reloads.
 * The five filter strings and PageIndex are shared by both list request builders, and EventBus
 * messages posted elsewhere set filters, reload the list or refresh only the summary. Views come
 * from the generated ViewBinder, bound in onCreateView and released in onDestroyView.
 */
package com.taldalin.app.shopkeeper.activity.dayday.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.dayday.domain.CombinateRefreshBean;
import com.taldalin.app.shopkeeper.activity.dayday.domain.CombinateShaixuanBean;
import com.taldalin.app.shopkeeper.activity.dayday.domain.SuggestPackageBean;
import com.taldalin.app.shopkeeper.activity.dayday.ui.DayDayLowPriceActivity;
import com.taldalin.app.shopkeeper.adapter.FragmentPackageDailyBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReleaseBean;
import com.taldalin.app.shopkeeper.bean.RefreshBean;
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
 * 组合商品
 */
public class CombinateItemLowPriceFragment extends BaseDayDayLowPriceFragment implements AdapterView.OnItemClickListener {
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
     * Current list contents. netWorkData replaces it with the server's result and hands it to the
     * adapter, and load-more appends pages to it, so its size drives the load-more check in
     * initRefresh.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mList = new ArrayList<>();
    /**
     * Service name for the package list call, used by both netWorkData and getRefreshNetWorkData;
     * GETPACKAGESUGGEST names the summary call made in getSuggest.
     */
    private final String GETPACKAGESHOP = "ShopApp.Service.APP_GetPackageByShop";
    private final String GETPACKAGESUGGEST = "HDStoreApp.Service.PackageBHTotal";
    private FragmentPackageDailyBaoHuoAdapter mPackageBaoHuoAdapter;
    private Calendar mCalendarInstance;
    /**
     * Filter values copied verbatim into every list request. All start empty, and a pull-down or a
     * RefreshBean event with flag 1 resets them to empty.
     */
    private String BHBeginTime = "", BHEndTime = "", DHBeginTime = "", DHEndTime = "", mPackagenames = "";
    /**
     * Page that the next load-more asks for. A non-empty first-page load sets it to 2, each
     * non-empty extra page increments it, and a filter event sets it to 1 before reloading.
     */
    private int PageIndex = 2;
    @Bind(R.id.has_num)
    TextView hasNum;
    @Bind(R.id.has_price)
    TextView hasPrice;
    @Bind(R.id.textView_daily_specials_baohuo)
    TextView textViewTishi;

    @Override
    protected void initData() {
        // Casts the host to DayDayLowPriceActivity, so this fragment must be attached to that
        // activity; the call itself only logs.
        Log.d("tuihuobaobiao", "panduanyemian--refect" + ((DayDayLowPriceActivity)getActivity()).getCallBackNum());


    }

    @Override
    protected void initView() {
        mPackageBaohuoBackTvShopid.setText(mShopCode);
        initRefresh();
        // Starts the page-1 load with the progress dialog requested; on success the handler fills
        // the adapter and then asks for the summary.
        netWorkData(true);

        mPackageBaoHuoAdapter = new FragmentPackageDailyBaoHuoAdapter(getActivity(), mShopCode, mPhone);
        mPackageBaohuoBackLv.setAdapter(mPackageBaoHuoAdapter);
        mCalendarInstance = Calendar.getInstance();
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_daily_baohuo;
    }


    /**
     * Receives taps from the two text views wired in the ViewBinder. The help entry opens a fixed
     * web page through WebViewActivity's url extra and builds its intent from MainActivity's
     * instance, not this fragment's activity. The record entry opens the report history screen.
     */
    @OnClick({R.id.package_baohuo_back_tv_softmess, R.id.package_baohuo_back_tv_record})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.package_baohuo_back_tv_softmess:
                intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", "https://shop.example/shop/web.html#/web/packagetip");
                startActivity(intent);
                break;
            case R.id.package_baohuo_back_tv_record:
                intent = new Intent(getActivity(), PackageDailyBaoHuoRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields and click listeners through
        // CombinateItemLowPriceFragment$$ViewBinder; those fields stay null until this runs.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreateView and unregistered in onDestroyView, so events arrive only
        // while the view is bound; a recreated view reloads in initView.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops event handlers from running against the views that
        // unbind is about to null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * Reloads the list with the current filters only when another screen posts exactly the
     * report-success string; any other String event is ignored.
     */
    public void onEventMainThread(String result) {
        if ("报货成功".equals(result)) {
            netWorkData(true);
        }
    }


    /**
     * Refreshes only the quantity and amount summary, and only when the bean's success code is
     * 200; the list is left as it is.
     */
    public void onEventMainThread(CombinateRefreshBean bean) {
        if (null != bean) {
            if (bean.getSuccess() ==200) {
                getSuggest();
            }

        }
    }


    public void onEventMainThread(CombinateShaixuanBean bean) {
        Log.d("lcxsaoma", "bean: " + bean.toString());
        // Only non-empty fields overwrite a filter, so a field left blank keeps its previous value
        // rather than clearing it. After merging, the list reloads with the dialog requested.
        if (null != bean) {
            //检索条件
            if (null != bean.getGoodsName() && bean.getGoodsName().length() > 0) {
                mPackagenames = bean.getGoodsName();
            }
            if (null != bean.getBhStartTime() && bean.getBhStartTime().length() > 0) {
                BHBeginTime = bean.getBhStartTime();
            }
            if (null != bean.getBhEndTime() && bean.getBhEndTime().length() > 0) {
                BHEndTime = bean.getBhEndTime();
            }
            if (null != bean.getDhStartTime() && bean.getDhStartTime().length() > 0) {
                DHBeginTime = bean.getDhStartTime();
            }
            if (null != bean.getDhEndTime() && bean.getDhEndTime().length() > 0) {
                DHEndTime = bean.getDhEndTime();
            }
            // Marks a first-page load; netWorkData's handler keeps it at 1 if that page comes back
            // empty and sets it to 2 otherwise.
            PageIndex = 1;
            netWorkData(true);
        }
    }


    /**
     * Installs a Bezier header and the pull handlers. Each handler must end in finishLoadmore or
     * finishRefreshing on the layout, either directly or from a request callback, or the layout
     * keeps animating.
     */
    private void initRefresh() {
        //创建
        BezierLayout headerView = new BezierLayout(getActivity());
        //设置
        mPackageBaohuoBackRefresh.setHeaderView(headerView);
        //监听
        mPackageBaohuoBackRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for another page only when the list is empty or its size is a multiple of
                // 10. With 15 items, 15 % 10 is 5, so loading stops at once; with 20 items, page
                // PageIndex is fetched.
                if (mList != null && mList.size() != 0 && mList.size() % 10 != 0) {
                    mPackageBaohuoBackRefresh.finishLoadmore();
                } else {
                    getRefreshNetWorkData();
                }


            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down drops all filters before reloading and passes false, so
                // ProgressSubscriber is told not to show its dialog.
                BHBeginTime = "";
                BHEndTime = "";
                DHBeginTime = "";
                DHEndTime = "";
                mPackagenames = "";
                netWorkData(false);
            }
        });
    }



    private void showShaixuanDialog() {
        View shaixuanView = LayoutInflater.from(getContext()).inflate(R.layout.sytle_package_dialog_shaixuan, null);
        final EditText goodsName = (EditText) shaixuanView.findViewById(R.id.style_package_dialog_goods_name);
        final TextView reportStartTime = (TextView) shaixuanView.findViewById(R.id.style_package_dialog_report_starttime);
        final TextView reportEndTime = (TextView) shaixuanView.findViewById(R.id.style_package_dialog_report_endtime);
        final TextView arriveStartTime = (TextView) shaixuanView.findViewById(R.id.style_package_dialog_arrive_starttime);
        final TextView arriveEndTime = (TextView) shaixuanView.findViewById(R.id.style_package_dialog_arrive_endtime);
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(getActivity());
        alerDialog.setTitle("筛选");
        alerDialog.setView(shaixuanView);


        reportStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimeUtil.showTimeDialog(getActivity(), 3, reportStartTime, mCalendarInstance);
            }
        });

        reportEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimeUtil.showTimeDialog(getActivity(), 3, reportEndTime, mCalendarInstance);
            }
        });

        arriveStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimeUtil.showTimeDialog(getActivity(), 3, arriveStartTime, mCalendarInstance);
            }
        });

        arriveEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimeUtil.showTimeDialog(getActivity(), 3, arriveEndTime, mCalendarInstance);
            }
        });

        alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.d("datePickDialog", goodsName.getText().toString().trim() + "\r\n" +
                        reportStartTime.getText() + "\r\n" +
                        reportEndTime.getText() + "\r\n" +
                        arriveStartTime.getText() + "\r\n" +
                        arriveEndTime.getText() + "\r\n");
                mPackagenames = goodsName.getText().toString().trim();
                BHBeginTime = reportStartTime.getText().toString().trim();
                BHEndTime = reportEndTime.getText().toString().trim();
                DHBeginTime = arriveStartTime.getText().toString().trim();
                DHEndTime = arriveEndTime.getText().toString().trim();
                //检索完后，执行刷新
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

        alerDialog.setCancelable(false);
        alerDialog.show();
    }

    /**
     * Fetches the first page of packages for the shop and replaces the list. The isShowDialog flag
     * goes straight to ProgressSubscriber: callers pass true for initial, filter and event loads
     * and false for a pull-down.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<PackageBaohuoReleaseBean> listener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean data) {
                // A null response becomes an APIException with a retry message, thrown from onNext
                // instead of updating any view.
                if (data == null) {
                    throw new APIException("", "连接超时，请重试");
                }


                // A record count of 0 empties the list, shows the empty-schedule tip and stops both
                // the refresh and load-more animations. The summary is not fetched in this case.
                if (data.getRecordCount() == 0) {
                    textViewTishi.setVisibility(View.VISIBLE);
                    textViewTishi.setText("当前没有活动档期");
                    mList = new ArrayList<>();
                    mPackageBaoHuoAdapter.setData(mList);
                    mPackageBaoHuoAdapter.notifyDataSetChanged();
                    mPackageBaohuoBackRefresh.finishLoadmore();
                    mPackageBaohuoBackRefresh.finishRefreshing();

                } else {
                    textViewTishi.setVisibility(View.GONE);
                    mList = data.getResult();
                    // A non-zero record count with a null result is reported as an APIException
                    // carrying the server's code and message.
                    if (mList == null) {
                        throw new APIException(data.getCode(), data.getMsg());
                    } else if (PageIndex == 1 && mList.size() == 0) {
                        // An empty first page only clears the adapter and leaves PageIndex at 1.
                        mPackageBaoHuoAdapter.setData(mList);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    } else {
                        // The next load-more asks for page 2, because this request always fetches
                        // page 1; the refresh layout is also made visible here.
                        PageIndex = 2;
                        mPackageBaohuoBackRefresh.setVisibility(View.VISIBLE);
                        mPackageBaoHuoAdapter.setData(mList);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    }
                    // The summary is refreshed after every load with a non-zero record count. Only
                    // the refresh animation is stopped here, because load-more is finished in its
                    // own handler.
                    getSuggest();
                    mPackageBaohuoBackRefresh.finishRefreshing();
                }

            }

            @Override
            public void onError(String errCode, String message) {
                // Errors stop the refresh animation and show the code and message in a toast; the
                // list keeps its previous contents.
                mPackageBaohuoBackRefresh.finishRefreshing();
                ToastUtil.showToast(getActivity(), errCode + "  " + message);
            }
        };

        // The body is JSON whose requestParam value is itself a JSON string, so inner quotes
        // appear as \\\" in the source. The package name is escaped twice, once for each level of
        // nesting. This call always asks for page 1 with pageSize 20, sorted by PaiXu ascending.
        // For shop code S1 and no filters, the inner text reads {"sortName": "PaiXu", ...,
        // "shopCode": "S1", "packageNo": "", ...}.
        String tbBiz = "{\"requestParam\":\"{\\\"sortName\\\": \\\"PaiXu\\\"," +
                "\\\"sortOrder\\\": \\\"ASC\\\"," +
                "\\\"page\\\": 1," +
                "\\\"pageSize\\\": 20," +
                "\\\"shopCode\\\": \\\"" + mShopCode + "\\\"," +
                "\\\"packageNo\\\": \\\"" + escapeJson(escapeJson(mPackagenames)) + "\\\"," +
                "\\\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\"," +
                "\\\"BHDateStop\\\": \\\"" + BHEndTime + "\\\"," +
                "\\\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\"," +
                "\\\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" " + "}\"}";

        Log.d("YearGoodsBaoHuoActivit", "netWorkData: " + tbBiz);

        // Sends the body to the GETPACKAGESHOP service and parses the reply into
        // PackageBaohuoReleaseBean for the listener above.
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, getActivity(), isShowDialog),
                GETPACKAGESHOP, tbBiz, PackageBaohuoReleaseBean.class);

    }

    /**
     * Fetches page PageIndex with the same filters and appends it to mList. It never replaces the
     * list and never requests a progress dialog.
     */
    private void getRefreshNetWorkData() {
        SubscriberOnNextListener<PackageBaohuoReleaseBean> listener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean data) {
                if (data == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<PackageBaohuoReleaseBean.ResultBean> list = data.getResult();
                if (list == null) {
                    throw new APIException(data.getCode(), data.getMsg());
                } else {
                    // An empty page leaves PageIndex unchanged and shows a no-more-data toast. A
                    // non-empty page is appended at the end and advances PageIndex, so the next
                    // pull asks for the following page.
                    if (list.size() == 0) {
                        ToastUtil.showToast(getActivity(), "没有更多数据了");
                    } else {
                        //有数据进行加载
                        PageIndex++;
                        mList.addAll(mList.size(), list);
                        mPackageBaoHuoAdapter.notifyDataSetChanged();
                    }
                }
                // Load-more is finished on the success path here and on the error path below, so
                // the footer animation always stops.
                mPackageBaohuoBackRefresh.finishLoadmore();
            }

            @Override
            public void onError(String errCode, String message) {
                ToastUtil.showToast(getActivity(), errCode + "  " + message);
                mPackageBaohuoBackRefresh.finishLoadmore();
            }
        };

        // Same two-level body as in netWorkData, except that page carries PageIndex, for example 2
        // on the first pull-up after a fresh load.
        String tbBiz = "{\"requestParam\":\"{\\\"sortName\\\": \\\"PaiXu\\\"," +
                "\\\"sortOrder\\\": \\\"ASC\\\"," +
                "\\\"page\\\": " + PageIndex + "," +
                "\\\"pageSize\\\": 20," +
                "\\\"shopCode\\\": \\\"" + mShopCode + "\\\"," +
                "\\\"packageNo\\\": \\\"" + escapeJson(escapeJson(mPackagenames)) + "\\\"," +
                "\\\"BHDateFrom\\\": \\\"" + BHBeginTime + "\\\"," +
                "\\\"BHDateStop\\\": \\\"" + BHEndTime + "\\\"," +
                "\\\"DHDateFrom\\\": \\\"" + DHBeginTime + "\\\"," +
                "\\\"DHDateStop\\\": \\\"" + DHEndTime + "\\\" " + "}\"}";

        Log.d("netWorkData", "getRefreshNetWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, getActivity(), false),
                GETPACKAGESHOP, tbBiz, PackageBaohuoReleaseBean.class);


    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash just added before each quote. For a"b, one call gives a\"b, and the second
        // call in the request builders gives a\\\"b, which survives both JSON parses as a"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Fetches the shop's reported quantity and amount totals from GETPACKAGESUGGEST and writes
     * them into hasNum and hasPrice. It returns without touching the views if the reply flags an
     * error, has no data or its first entry is null.
     */
    private void getSuggest() {

        Log.d("lcx", "getSuggest2:刷新数据>>>>>>>>>>>>>>>> ");
        SubscriberOnNextListener<SuggestPackageBean> listener = new SubscriberOnNextListener<SuggestPackageBean>() {
            @Override
            public void onNext(SuggestPackageBean data) {
                if (data == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (data.isIsError()) return;
                if (data.getData().isEmpty()) return;
                if (data.getData().get(0) == null) return;
                SuggestPackageBean.DataBean dataBean = data.getData().get(0);
                // A zero total shows the label with no number. For example, 0 renders as the bare
                // quantity label, while 12 renders as the label followed by 12; the amount below
                // follows the same rule.
                if (dataBean.getHadProductSum() != 0) {
                    hasNum.setText("已报数量: " + String.valueOf(dataBean.getHadProductSum()));
                } else {
                    hasNum.setText("已报数量: ");
                }

                if (dataBean.getHadMoneySum() != 0) {
                    hasPrice.setText("报货金额: " + String.valueOf(dataBean.getHadMoneySum()));
                } else {
                    hasPrice.setText("报货金额: ");
                }

            }

            @Override
            public void onError(String errCode, String message) {
                // Summary errors only show a toast; the previous totals stay on screen.
                ToastUtil.showToast(getActivity(), errCode + "  " + message);
            }
        };

        // This body is a single-level JSON object, so no escaping is applied. The company and shop
        // codes come from the base class, and Issue is always sent empty.
        String tbBiz = "{\"CompanyCode\": \"" + mCompanyCode + "\", " +
                "\"ShopCode\": \"" + mShopCode + "\"," +
                "\"Issue\": \"" + "" + "\" "
                + "}";

        Log.d("netWorkData", "getRefreshNetWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, getActivity(), false),
                GETPACKAGESUGGEST, tbBiz, SuggestPackageBean.class);

    }

    /**
     * A RefreshBean with flag 1 clears every filter and reloads the list with the dialog
     * requested; other flags are ignored.
     */
    public void onEventMainThread(RefreshBean bean) {
        if (null != bean) {
            if (bean.getRefreshFlag() == 1) {
                Log.d("lcx", "onEventMainThread:>>>>>>>>>>>>>>>>>>222222222222222 ");
                BHBeginTime = "";
                BHEndTime = "";
                DHBeginTime = "";
                DHEndTime = "";
                mPackagenames = "";
                netWorkData(true);
            }
        }
    }
}
