/*
 * Displays a store's package goods-report records in a pull-to-refresh list with load-more paging
 * and a filter dialog. netWorkData requests page 1 with the current filter fields and replaces the
 * list. getRefreshNetWorkData requests page PageIndex with the same filters and appends the
 * results. The filter dialog writes those shared filter fields, sets PageIndex to 1 and calls
 * netWorkData; pull-to-refresh clears every filter first. Two EventBus string events from other
 * screens also trigger a page-1 reload.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PackageDailyBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.PackageBaoHuoRecordBean;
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
 * 套餐报货记录界面
 *
 */
public class PackageDailyBaoHuoRecordActivity extends BaseSwipActivity {

    @Bind(R.id.package_baohuo_record_back)
    FrameLayout mPackageBaohuoRecordBack;
    @Bind(R.id.package_baohuo_record_tv_shaixuan)
    TextView mPackageBaohuoRecordTvShaixuan;
    @Bind(R.id.package_baohuo_record_tv_shopid)
    TextView mPackageBaohuoRecordTvShopid;
    @Bind(R.id.package_baohuo_record_tv_softmessage)
    TextView mPackageBaohuoRecordTvSoftmessage;
    @Bind(R.id.package_baohuo_record_lv)
    ListView mPackageBaohuoRecordLv;
    @Bind(R.id.package_baohuo_record_refresh)
    TwinklingRefreshLayout mPackageBaohuoRecordRefresh;
    /**
     * Created in initView; initData and both network callbacks use it, so it must exist before any
     * of them runs.
     */
    private PackageDailyBaoHuoRecordAdapter mPackageBaoHuoRecordAdapter;
    /**
     * Replaced wholesale by the page-1 result in netWorkData and appended to by load-more, so its
     * size reflects how many rows are loaded.
     */
    private List<PackageBaoHuoRecordBean.ResultBean> mList = new ArrayList<PackageBaoHuoRecordBean.ResultBean>();
    private Calendar mCalendarInstance;
    /**
     * Service name passed to retrofitUtil for both the page-1 request and the load-more request.
     */
    private final String GETPACKAGEBAOHUORECORD = "ShopApp.Service.SelPackageCart_ByCode_Extra";//获取报货记录的服务
    /**
     * The order here is the order shown in the status popup; the dialog's confirm handler maps " "
     * to no filter, "未处理" to "0" and "已完成" to "1".
     */
    private String popContents[] = {" ", "已完成", "未处理"};
    private PopupWindow mPopupWindow;
    /**
     * The filter fields below start empty, are set only by the filter dialog, and are cleared on
     * pull-to-refresh; both request builders read them.
     */
    private String mPackagename = "";//套餐名称
    private String mQiHao = "";
    private String mShopid = "";
    private String mShopname = "";
    private String mReportStartTime = "";//报货开始时间
    private String mReportEndTime = ""; //报货结束时间
    private String mStatus = ""; //单据状态
    /**
     * Page number the next load-more request asks for. A successful page-1 load resets it to 2,
     * and each non-empty load-more raises it by one, e.g. 2 then 3 then 4.
     */
    private int PageIndex = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: binding must precede initView, which uses the bound views, and initView
        // creates the adapter that initData then calls setData on.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy so onEventMainThread stops
        // receiving events once the activity is gone.
        EventBus.getDefault().register(this);
        initView();//初始化视图
        initData();//初始化数据
        initListener();//初始化监听
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mPackageBaohuoRecordTvShopid.setText(mStoreCode);
        initRefresh();
        // Sends the first page-1 request with the progress dialog; its callback fills the adapter
        // created on the next line.
        netWorkData(true);
        mPackageBaoHuoRecordAdapter = new PackageDailyBaoHuoRecordAdapter(this, mStoreCode, mJobName);
        mPackageBaohuoRecordLv.setAdapter(mPackageBaoHuoRecordAdapter);
    }

    private void initData() {
        mCalendarInstance = Calendar.getInstance();
        mPackageBaoHuoRecordAdapter.setData(mList);
        mPackageBaoHuoRecordAdapter.notifyDataSetChanged();
    }

    private void initListener() {
    }

    private int getLayoutId() {
        return R.layout.activity_package_daily_baohuorecord;
    }

    /**
     * Shares one handler for the three clickable views; the binder attaches it to each of them.
     */
    @OnClick({R.id.package_baohuo_record_back, R.id.package_baohuo_record_tv_shaixuan, R.id.package_baohuo_record_tv_softmessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_baohuo_record_back:
                finish();

                break;
            case R.id.package_baohuo_record_tv_shaixuan:
                showShaixuanDialog();
                break;
            case R.id.package_baohuo_record_tv_softmessage:

                // Opens the package tip page in the in-app web view, passing the address under the
                // "url" extra.
                Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", "https://app.merchant.example/shop/web.html#/web/packagetip");
                startActivity(intent);

                break;
        }
    }

    private void initRefresh() {
        // The Bezier header is the animation shown while pulling down to refresh.
        BezierLayout headerView = new BezierLayout(this);
        mPackageBaohuoRecordRefresh.setHeaderView(headerView);
        mPackageBaohuoRecordRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more runs only when the list is empty or its size is a multiple of 10; e.g.
                // 20 rows fetches more, while 25 rows just ends the load-more animation.
                if (mList == null || mList.size() == 0 || (mList.size() % 10) == 0) {
                    getRefreshNetWorkData();
                } else {
                    mPackageBaohuoRecordRefresh.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh drops every filter so the reload shows the unfiltered list.
                mPackagename = "";
                mQiHao = "";
                mShopid = "";
                mShopname = "";
                mReportStartTime = "";
                mReportEndTime = "";
                mStatus = "";
                // Passes false so the pull gesture's own animation stands in for the progress
                // dialog.
                netWorkData(false);
            }
        });
    }

    /**
     * 转义嵌套在两层 JSON 字符串中的值
     */
    private static String escapeNested(String value) {
        // Null passes through unchanged instead of throwing in escapeJson.
        if (value == null) {
            return null;
        }
        // Escapes twice because the value sits inside a JSON string that is itself the string
        // value of requestParam; e.g. a quote becomes \" after one pass and \\\" after the second.
        return escapeJson(escapeJson(value));
    }

    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslashes
        // just added before quotes would be doubled again.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 加载更多数据
     */
    private void getRefreshNetWorkData() {
        SubscriberOnNextListener<PackageBaoHuoRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoRecordBean>() {
            @Override
            public void onNext(PackageBaoHuoRecordBean packageBaoHuoRecordBean) {
                if (packageBaoHuoRecordBean == null) {
                    // A null bean is reported as a timeout, with an empty code.
                    throw new APIException("", "连接超时，请重试");
                }
                List<PackageBaoHuoRecordBean.ResultBean> resultBeens = packageBaoHuoRecordBean.getResult();
                if (resultBeens == null) {
                    throw new APIException(packageBaoHuoRecordBean.getCode(), packageBaoHuoRecordBean.getMsg());
                }
                if (resultBeens.size() == 0) {
                    ToastUtil.showToast(PackageDailyBaoHuoRecordActivity.this, "没有更多数据了");
                } else {
                    // Advanced only when rows came back, so an empty page is asked for again on
                    // the next load-more.
                    PageIndex++;
                    if (mList == null) {
                        mList = new ArrayList<PackageBaoHuoRecordBean.ResultBean>();
                        mPackageBaoHuoRecordAdapter.setData(mList);
                    }
                    // Appends after the current rows, so earlier pages stay on top in server
                    // order.
                    mList.addAll(mList.size(), resultBeens);
                    mPackageBaoHuoRecordAdapter.notifyDataSetChanged();
                }
                // Ends the load-more animation on every success path, including the empty page
                // that only shows a toast.
                mPackageBaohuoRecordRefresh.finishLoadmore();

            }

            @Override
            public void onError(String error, String message) {
                // Shows the error code and message, then ends the load-more animation so the list
                // can be pulled again.
                ToastUtil.showToast(PackageDailyBaoHuoRecordActivity.this, error + "  " + message);
                mPackageBaohuoRecordRefresh.finishLoadmore();
            }
        };
        // Builds the outer JSON by hand: requestParam holds the inner query as an escaped string,
        // sorted by CreateDate newest first, 20 rows per page, with page taken from PageIndex and
        // the filter fields inserted.
        String json = "{\"requestParam\":\" {\\\"sortName\\\":\\\"CreateDate\\\",\\\"sortOrder\\\":\\\"DESC\\\",\\\"page\\\":" + PageIndex + ",\\\"pageSize\\\":20," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\",\\\"QiHao\\\":\\\"" + escapeNested(mQiHao) + "\\\",\\\"packageNo\\\":\\\"\\\"" +
                ",\\\"packageName\\\":\\\"" + escapeNested(mPackagename) + "\\\",\\\"productCode\\\":\\\"" + escapeNested(mShopid) + "\\\",\\\"productName\\\":\\\"" + escapeNested(mShopname) +
                "\\\",\\\"userID\\\":\\\"\\\",\\\"CarateTimeBegin\\\":\\\"" + mReportStartTime + "\\\",\\\"CarateTimeEnd\\\":\\\"" + mReportEndTime +
                "\\\",\\\"operateId\\\":\\\"" + mStatus + "\\\"}\"}";

        Log.d("netWorkData", "getRefreshNetWorkData: " + json);
        // The false flag keeps the progress dialog hidden for load-more.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), GETPACKAGEBAOHUORECORD, json, PackageBaoHuoRecordBean.class);

    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoRecordBean>() {
            @Override
            public void onNext(PackageBaoHuoRecordBean packageBaoHuoRecordBean) {
                if (packageBaoHuoRecordBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // The server list becomes the screen's list; a null result is turned into an
                // APIException carrying the server's code and message.
                mList = packageBaoHuoRecordBean.getResult();
                if (mList == null) {
                    throw new APIException(packageBaoHuoRecordBean.getCode(), packageBaoHuoRecordBean.getMsg());
                }
                // Only a filtered search sets PageIndex to 1, so this branch means a filter
                // returned nothing: the empty list is shown and PageIndex stays 1.
                if (PageIndex == 1 && mList.size() == 0) {//没有得到数据且是第一个页面
                    mPackageBaoHuoRecordAdapter.setData(mList);
                    mPackageBaoHuoRecordAdapter.notifyDataSetChanged();
                } else {
                    // Any other page-1 load resets paging so the next load-more asks for page 2,
                    // and makes the refresh layout visible.
                    PageIndex = 2;
                    mPackageBaohuoRecordRefresh.setVisibility(View.VISIBLE);
                    mPackageBaoHuoRecordAdapter.setData(mList);
                    mPackageBaoHuoRecordAdapter.notifyDataSetChanged();
                }
                // Ends the pull-to-refresh animation, which matters when the request came from
                // onRefresh.
                mPackageBaohuoRecordRefresh.finishRefreshing();
            }

            @Override
            public void onError(String error, String message) {
                mPackageBaohuoRecordRefresh.finishRefreshing();
                ToastUtil.showToast(PackageDailyBaoHuoRecordActivity.this, error + "  " + message);
            }
        };
        // Same request layout as load-more, except page is always 1.
        String json = "{\"requestParam\":\" {\\\"sortName\\\":\\\"CreateDate\\\",\\\"sortOrder\\\":\\\"DESC\\\",\\\"page\\\":1,\\\"pageSize\\\":20," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\",\\\"QiHao\\\":\\\"" + escapeNested(mQiHao) + "\\\",\\\"packageNo\\\":\\\"\\\"" +
                ",\\\"packageName\\\":\\\"" + escapeNested(mPackagename) + "\\\",\\\"productCode\\\":\\\"" + escapeNested(mShopid) + "\\\",\\\"productName\\\":\\\"" + escapeNested(mShopname) +
                "\\\",\\\"userID\\\":\\\"\\\",\\\"CarateTimeBegin\\\":\\\"" + mReportStartTime + "\\\",\\\"CarateTimeEnd\\\":\\\"" + mReportEndTime +
                "\\\",\\\"operateId\\\":\\\"" + mStatus + "\\\"}\"}";

        Log.d("YearGoodsBaoHuoActivit", "netWorkData: " + json);
        // isShowDialog chooses whether ProgressSubscriber shows its progress dialog during the
        // request.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), GETPACKAGEBAOHUORECORD, json, PackageBaoHuoRecordBean.class);
    }

    /**
     * 接收 EventBus 事件，刷新列表
     */
    public void onEventMainThread(String event) {
        // Both events trigger the same reload with the current filters and the progress dialog.
        if ("套餐删除".equals(event)) {
            netWorkData(true);
        }
        if ("报货成功".equals(event)) {
            netWorkData(true);
        }
    }

    /**
     * 筛选时弹框
     **/
    private void showShaixuanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.style_package_record_dialog_shaixuan, null);
        final TextView status = (TextView) view.findViewById(R.id.style_package_dialog_staus_record);
        // The arrow drawable gets square bounds of the x20dp dimension; setCompoundDrawables,
        // unlike the intrinsic-bounds variant, draws nothing without bounds.
        Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.daosanjiao);
        int drawableSize = (int) getApplicationContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        status.setCompoundDrawables(null, null, drawable, null);
        final EditText goodsPackageName = (EditText) view.findViewById(R.id.style_package_dialog_goods_packagename_record);
        final TextView goodsQiHao = (TextView) view.findViewById(R.id.style_package_dialog_goods_qiaho_record);
        final TextView goodsId = (TextView) view.findViewById(R.id.style_package_dialog_goods_id_record);
        final TextView goodsName = (TextView) view.findViewById(R.id.style_package_dialog_goods_name_record);
        final TextView reportStartTime = (TextView) view.findViewById(R.id.style_package_dialog_report_starttime_record);
        final TextView reportEndTime = (TextView) view.findViewById(R.id.style_package_dialog_report_endtime_record);

        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setTitle("筛选");
        alerDialog.setView(view);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new popup on each tap, sized to the status view's current width, so the
                // dropdown lines up under it.
                initPopupWindow(status.getMeasuredWidth(), popContents, status);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(status);

                }
            }
        });
        reportStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both time fields share mCalendarInstance, which initData creates; TimeUtil
                // writes the picked time into the given TextView.
                TimeUtil.showTimeDialog(PackageDailyBaoHuoRecordActivity.this, 3, reportStartTime, mCalendarInstance);
            }
        });
        reportEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUtil.showTimeDialog(PackageDailyBaoHuoRecordActivity.this, 3, reportEndTime, mCalendarInstance);
            }
        });
        // On confirm, every field is read into the shared filter state and page 1 is requested
        // again.
        alerDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("datePickDialog", goodsPackageName.getText().toString().trim() + "\r\n"
                        + reportStartTime.getText() + "\r\n"
                        + reportEndTime.getText() + "\r\n"
                );
                String sta = status.getText().toString();
                // Text other than the three popup choices passes through unchanged as the status
                // filter.
                if (" ".equals(sta)) {
                    sta = "";
                } else if ("未处理".equals(sta)) {
                    sta = "0";
                } else if ("已完成".equals(sta)) {
                    sta = "1";
                }
                Log.d("datePickDialog", "status" + sta);

                mPackagename = goodsPackageName.getText().toString().trim();
                mQiHao = goodsQiHao.getText().toString().trim();
                mShopid = goodsId.getText().toString().trim();
                mShopname = goodsName.getText().toString().trim();
                mReportStartTime = reportStartTime.getText().toString().trim();
                mReportEndTime = reportEndTime.getText().toString().trim();
                mStatus = sta;
                // Setting PageIndex to 1 tells netWorkData's callback that this is a filtered
                // search, so an empty result leaves paging at 1.
                PageIndex = 1;
                netWorkData(true);
            }
        });
        alerDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so back or an outside tap won't close it; only the two buttons will.
        alerDialog.setCancelable(false);
        alerDialog.show();
    }

    private void initPopupWindow(int width, final String[] content, final TextView textView) {
        View v = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The popup is focusable, and each call replaces mPopupWindow, which the item click
        // handler dismisses.
        mPopupWindow = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFDFFFF));

        // Returning false leaves touches on the popup content to the views inside it.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) v.findViewById(R.id.ll_popup_window);
        // Each row shows one entry of content, and a null array gives an empty list; getItem and
        // getItemId are placeholders because clicks use only the position.
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return content != null ? content.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Inflates and attaches a ViewHolder only for new rows; recycled rows reuse the
                // stored holder.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    ViewHolder holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(
                            R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                }

                ViewHolder holder = (ViewHolder) view.getTag();
                holder.text.setText(content[i]);

                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen text into the status field, where the confirm handler maps it
                // to a status code.
                textView.setText(content[i]);
                mPopupWindow.dismiss();
            }
        });
    }
}
