/*
 * Shows a paged list of the store's records from the ShopApp.Service.GetDuiTouSummary service, ten
 * rows per request, narrowed by five filter values. onCreate binds the views, initData sets up the
 * adapter and sends the first request, and initListener wires the clicks and the two dialogs.
 * netWorkData sends the shared PageIndex with the filters; its callback replaces the list on page
 * 1, appends on later pages, then advances PageIndex. Filter confirmation and the sign-up dialog's
 * refresh entry set PageIndex to 1 before reloading, while load-more reuses the current value.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PodiumDisplayAdapter_Record;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayDialog;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayShaiXuanDialog_Record;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PodiumDisplayActivity_Record extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_podium_display_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_menDian_podium_display_record)
    TextView mTvMenDian;
    @Bind(R.id.tv_hint_podium_display_record)
    TextView mTvHint;
    @Bind(R.id.lv_podium_display_record)
    ListView mLvPodiumDisplay;
    @Bind(R.id.refreshLayout_podium_display_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaiXuan_podium_display_record)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_warmHint_podium_display_record)
    TextView mTvWarmHint;
    @Bind(R.id.error_podium_display_record)
    TextView mTvError;
    @Bind(R.id.ll_register_podium_display_record)
    LinearLayout mLlRegister;
    /**
     * Page number sent in the next request; it is set to 1 for a fresh load and incremented only
     * after a response has been applied to the list.
     */
    private int PageIndex;
    private PodiumDisplayAdapter_Record mAdapter;
    private PodiumDisplayDialog mPodiumDisplayDialog;
    /**
     * Holds the first page's own list object, and later pages are appended into it; null until a
     * response is applied.
     */
    private List<GetDuiTouSummary.ResultBean> mData;
    /**
     * The five filter strings stay empty until the filter dialog is confirmed, and are kept for
     * load-more so later pages use the same filters.
     */
    private String mCheckResult = "";
    private String mDTname = "";
    private String mQiHao = "";
    private String mBeginUpTime = "";
    private String mEndUpTime = "";
    /**
     * One dialog shared with the adapter and with the EventBus handler below.
     */
    private ProgressDialog mProgressDialog;
    private PodiumDisplayShaiXuanDialog_Record mShaiXuanDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_record);
        EventBus.getDefault().register(this);
        // Views must be bound before initData and initListener run, since both use the bound
        // fields at once.
        ButterKnife.bind(this);
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "堆头陈列(报名及检查记录)");
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvHint.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mTvWarmHint.setOnClickListener(this);
        mLlRegister.setOnClickListener(this);
        // Confirming stores all five filter values, restarts from page 1 with the loading dialog
        // shown, then closes the filter dialog.
        mShaiXuanDialog = new PodiumDisplayShaiXuanDialog_Record(this, new PodiumDisplayShaiXuanDialog_Record.PodiumDisplayRecordInteface() {
            @Override
            public void setSure(String CheckResult, String DTname, String QiHao, String BeginUpTime, String EndUpTime) {
                mCheckResult = CheckResult;
                mDTname = DTname;
                mQiHao = QiHao;
                mBeginUpTime = BeginUpTime;
                mEndUpTime = EndUpTime;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }

        }, new String[]{"", "合格", "不合格"});
        //报名弹出框
        mPodiumDisplayDialog = new PodiumDisplayDialog(this, new PodiumDisplayDialog.PodiumDisplayOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                mPodiumDisplayDialog.dismiss();
                switch (tag) {
                    //报名
                    case 0:
                        startActivity(new Intent(PodiumDisplayActivity_Record.this, PodiumDisplayActivity_BM.class));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(PodiumDisplayActivity_Record.this, PodiumDisplayActivity_ZXZ.class));
                        finish();
                        break;
                    //刷新
                    case 2:
                        PageIndex = 1;
                        netWorkData(false);
                        break;
                }
            }
        });
    }


    private void initData() {
        mProgressDialog = new ProgressDialog(this);
        // The store code shown here is also sent as ShopCode in each request.
        mTvMenDian.setText(mStoreCode);
        mLvPodiumDisplay.setAdapter(mAdapter = new PodiumDisplayAdapter_Record(this, mProgressDialog));
        netWorkData(true);
        initRefresh();
        String number = mSharedPreferences.getString("NoUploadDTNumber", "");
        mTvHint.setText("您有" + number + "个堆头图片未上传");
    }

    // 转义后可安全放入嵌套在 JSON 字符串中的 JSON 字符串
    private static String escapeNested(String value) {
        // Values sit inside a JSON string that is itself inside a JSON string, so two levels of
        // escaping apply: a backslash becomes four backslashes and a quote becomes three
        // backslashes and a quote, e.g. a"b becomes a\\\"b.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    /**
     * isShowDialog goes to ProgressSubscriber; the first load and the filter pass true, while
     * load-more and the dialog refresh pass false.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouSummary>() {
            @Override
            public void onNext(GetDuiTouSummary bean) {
                // A null bean or null result is thrown as APIException before the refresh
                // animations are stopped.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouSummary.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Only an empty page 1 swaps the list for the error text. With PageIndex 3 and no
                // rows, the list stays, a toast shows and the method returns without advancing, so
                // the next load-more asks for page 3 again.
                if (PageIndex == 1 && result.size() == 0) {
                    mTvError.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTvError.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(PodiumDisplayActivity_Record.this, "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        mData = result;
                    }
                    // Example: after page 1 is applied PageIndex becomes 2, which the next
                    // load-more sends.
                    ++PageIndex;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }

            }


            @Override
            public void onError(String code, String message) {
                // Both animations are stopped so the layout does not stay loading; PageIndex and
                // mData are left unchanged.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(PodiumDisplayActivity_Record.this, code + "  " + message);
            }
        };
        // requestParams is itself a string holding an object; its PageSize of 10 is the same 10
        // that onLoadMore tests with size() % 10.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"DTmonth\\\",SortOrder:\\\"DESC\\\",PageIndex:" + PageIndex + ",PageSize:10,DTname:\\\"" + escapeNested(mDTname) + "\\\",QiHao:\\\"" + escapeNested(mQiHao) + "\\\",BeginUpTime:\\\"" + escapeNested(mBeginUpTime) + "\\\",EndUpTime:\\\"" + escapeNested(mEndUpTime) + "\\\",CheckResult:\\\"" + escapeNested(mCheckResult) + "\\\",\\\"Version\\\":\\\"1\\\"}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouSummary>(subscriberOnNextListener, PodiumDisplayActivity_Record.this, isShowDialog), "ShopApp.Service.GetDuiTouSummary", tbBiz, GetDuiTouSummary.class);

    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        // Pull-down refresh is off here; page-1 reloads come from the filter dialog and the
        // sign-up dialog's refresh entry.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A list whose size is a multiple of ten may have another page: 20 rows gives 20 %
                // 10 == 0 and a request, while 23 rows stops with a toast, as does a null list.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(PodiumDisplayActivity_Record.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_podium_display_record://返回
                finish();
                break;
            case R.id.tv_shaiXuan_podium_display_record://筛选
                mShaiXuanDialog.show();
                break;
            case R.id.tv_warmHint_podium_display_record://温馨提示
                // Opens the tips page in a web view, with the store code appended as ShopId and
                // passed in the url extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shop-portal.example/shop/web.html#/web/commontips?ModelName=DTmanage&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_register_podium_display_record://报名与检查
                mPodiumDisplayDialog.show();
                break;
            case R.id.tv_hint_podium_display_record://未上传的堆头图片提示
                // Same target as the sign-up dialog's tag 1, and it also finishes this screen.
                startActivity(new Intent(this, PodiumDisplayActivity_ZXZ.class));
                finish();
                break;
        }
    }

    //接收EventBus
    public void onEventMainThread(EventBusDTUploadImg result) {
        // Only the event whose dTnumber is showDialog opens the shared progress dialog; it is made
        // non-cancelable, so the back key cannot dismiss it.
        if (result != null&&"showDialog".equals(result.getdTnumber())){
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("正在打开图片,请稍候...");
            mProgressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
