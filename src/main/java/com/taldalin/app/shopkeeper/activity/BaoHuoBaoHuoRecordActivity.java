/*
 * Shows a store's goods-report records as a paged list and lets the user filter, search and delete
 * them. Filter, search, scan and pull-to-refresh actions each set the query fields and call
 * netWorkData. That method builds a nested JSON query, replaces the list on page 1 or appends
 * later pages, and uses a generation counter to drop replies to superseded page-1 queries. An
 * all-digit keyword is first resolved to a product code by a lookup request. A delete arrives as
 * an EventBus event; after it succeeds the list reloads from page 1 and events announce the
 * change.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckDeleteBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.BaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DelShopCartBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetBaoHuoModuleBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BaoHuoRecordShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 报货记录
 */

public class BaoHuoBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_record)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_record)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_baohuo_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_baohuo_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;
    private BaoHuoRecordAdapter mAdapter;
    @Bind(R.id.tv_shaixuan_baohuo_record)
    TextView mTvShaixuan;
    private BaoHuoRecordShaiXuanDialog mShaiXuanDialog;
    /**
     * Rows of every page loaded so far. It is null until the first reply arrives, which load-more
     * checks for.
     */
    private List<ReportGoodsRecordBean.DataBean.RowsBean> mData;
    /**
     * Search and filter values are placed in the query; the product code and name are escaped
     * first. "" leaves that filter empty.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mProductCode = "";
    private List<GetBaoHuoModuleBean.DataBean> mBaoHuoModuleList = new ArrayList<>();
    private String mBaoHuoType = "";
    /**
     * The page sent with the next request. It starts at 1, is reset to 1 before every new query,
     * and grows only after a reply that was used.
     */
    private int PageIndex = 1;
    /**
     * Bumped for every page-1 request; responses from an older query are ignored.
     */
    private int mQueryGeneration = 0;

    /**
     * The last non-empty product code received from a delete-finish event. It is sent with the
     * refresh event after a successful delete.
     */
    private String pCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView binds the views, initData then uses them and the adapter for the
        // first request, and initListener builds the filter dialog.
        initView();
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_baohuo_record);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; in between, the onEventMainThread methods
        // receive posted events on the main thread.
        EventBus.getDefault().register(this);


        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the bounds as set, so square bounds of mDimenSaoMiao are
        // given first. The touch test also reads this width.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);

        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        // The adapter must exist before netWorkData, because the reply handler calls setData on
        // it.
        mLvBaohuoRecord.setAdapter(mAdapter = new BaoHuoRecordAdapter(this));
        //下来刷新
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
        // The first page loads with a progress dialog; the module list loads without one.
        getBaoHuoModule(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        // The dialog receives mBaoHuoModuleList as an object reference, and getBaoHuoModule
        // refills that same list in place. The blank first status choice means no status filter.
        mShaiXuanDialog = new BaoHuoRecordShaiXuanDialog(this, new BaoHuoRecordShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String BaoHuoType,String Operator) {
                // Each confirm replaces all five filter values and restarts from page 1.
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                mBaoHuoType = BaoHuoType;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"}, mBaoHuoModuleList);

        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isTouched = false;

                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                // Only an ACTION_UP on a field that still has its right-hand icon is checked;
                // every other event falls through to the EditText.
                if (drawable == null ||
                        event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Hit test for the icon: with width 600, right padding 20 and an icon 60 wide,
                    // only x above 520 opens the scanner.
                    if (event.getX() > mEdtSaomiao.getWidth() -
                            mEdtSaomiao.getPaddingRight() -
                            drawable.getBounds().width()) {
                        isTouched = true;
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // Request code 1; the scan result comes back through onActivityResult.
                        startActivityForResult(intent, 1);
                    }
                }
                // Consumes only a tap on the icon; other taps return false so the field still
                // handles them.
                return isTouched || false;
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply that carries data is treated as a scan: the "result" extra is shown and
        // searched. Without data, only request code 2 reloads page 1.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        } else {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //上拉加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads more only when the row count is a multiple of 10. For example, 20 rows
                // request the next page, while 25 stop with a toast.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(BaoHuoBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            //下来刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts at page 1, which bumps the generation so older replies are
                // ignored. No dialog is shown because the refresh header shows progress.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void getBaoHuoModule(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetBaoHuoModuleBean>() {

            @Override
            public void onNext(GetBaoHuoModuleBean result) {
                // A null or error reply is thrown as APIException before the list is touched.
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (result.isIsError()) {
                    throw new APIException("", result.getMessage());
                }

                // Cleared and refilled in place. A blank entry goes first when data is present; if
                // data is null the list stays empty.
                mBaoHuoModuleList.clear();
                List<GetBaoHuoModuleBean.DataBean> data = result.getData();
                if (data != null) {
                    mBaoHuoModuleList.add(new GetBaoHuoModuleBean.DataBean("", ""));
                    mBaoHuoModuleList.addAll(data);
                }

            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        String tbBiz = "";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), tbBiz, "ShopCart/GetBaoHuoModule", GetBaoHuoModuleBean.class);
    }

    private void netWorkData(boolean isShowDialog) {
        // Only page-1 requests take a new generation. For example, a filter confirm moves it from
        // 3 to 4 and load-more keeps 4; a search before that reply moves it to 5, so the page-2
        // reply is dropped.
        final int generation = PageIndex == 1 ? ++mQueryGeneration : mQueryGeneration;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsRecordBean>() {

            @Override
            public void onNext(ReportGoodsRecordBean result) {
                // A stale reply leaves the list, the page index and the refresh indicators
                // untouched.
                if (generation != mQueryGeneration) {
                    return;
                }
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (result.isIsError()) {
                    throw new APIException("", result.getMessage());
                }
                List<ReportGoodsRecordBean.DataBean.RowsBean> rows = result.getData().getRows();
                // Both indicators are finished, since either gesture may have started this
                // request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // On an empty later page the method returns before PageIndex++, so the same page
                // is asked for next time.
                if (PageIndex > 1) {
                    if (rows.size() != 0) {
                        mData.addAll(mData.size(), rows);
                    } else {
                        ToastUtil.showToast(BaoHuoBaoHuoRecordActivity.this, "没有更多数据了");
                        return;
                    }
                } else {
                    // Page 1 replaces the list object and hands it to the adapter; later pages
                    // append to that same list.
                    mData = rows;
                    mAdapter.setData(mData);
                }
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(BaoHuoBaoHuoRecordActivity.this, code + "  " + msg);
            }
        };

        // The inner query is a JSON string stored as the value of an empty key, so its quotes
        // appear as \". Free-text values go through escapeNested. Rows come 20 per page, newest
        // CarateTime first, and the status filter is sent as OperateId.
        String tbBiz = "{\"\":" +
                "\"{\\\"sortname\\\":\\\"CarateTime\\\"," +
                "\\\"sortorder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":\\\"" + PageIndex + "\\\"," +
                "\\\"pagesize\\\":" + "\\\"20\\\"," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"ProductCode\\\":\\\"" + escapeNested(mProductCode) + "\\\"," +
                "\\\"ProductNameS\\\":\\\"" + escapeNested(mProductName) + "\\\"," +
                "\\\"CarateTimeBegin\\\":\\\"" + mBeginTime + "\\\"," +
                "\\\"OperateDateBegin\\\":\\\"\\\"," +
                "\\\"OperateDateEnd\\\":\\\"\\\"," +
                "\\\"CarateTimeEnd\\\":\\\"" + mEndTime + "\\\"," +
                "\\\"BaoHuoModule\\\":\\\"\\\"," +
                "\\\"BaoHuoType\\\":\\\"" + mBaoHuoType + "\\\"," +
                "\\\"OperateId\\\":\\\"" + mStatus + "\\\"," +
                "\\\"Operator\\\":\\\"" + escapeNested(mOperator) + "\\\"," +
                "\\\"IsMaxDaily\\\":\\\"0\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "HDStoreApp.Service.SelShopCar_byCode", tbBiz, ReportGoodsRecordBean.class);
    }

    /**
     * Escapes twice, once for the inner JSON and once for the outer string. For example, a"b
     * becomes a\"b and then a\\\"b. A null input returns null.
     */
    private static String escapeNested(String s) {
        if (s == null) {
            return null;
        }
        String once = s.replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void onEventMainThread(EventBusGetRecord getRecord) {
        if (getRecord != null) {
            String type = getRecord.getType();
            getRecord.getNumber();
            String productNameS = getRecord.getProductNameS();
            String baoHuoModule = getRecord.getBaoHuoModule();
            // Only the "delete" type acts; it deletes the record by ID and source system.
            if ("delete".equals(type)) {
//                取消报货,删除报货记录
                delBaoHuoRecord(productNameS, getRecord.getID(), baoHuoModule, getRecord.getSourceSystem());
            }
        }
    }

    public void onEventMainThread(FuckDeleteBean fuckDeleteBean) {
        if (fuckDeleteBean != null) {
            // Only a "deletefinish" event with a non-empty code updates pCode; otherwise the
            // previous value is kept.
            if (fuckDeleteBean.getDelete().equals("deletefinish")) {
                if (fuckDeleteBean.getpCode() != null && fuckDeleteBean.getpCode().length() > 0) {
                    pCode = fuckDeleteBean.getpCode();
                }
            }
        }
    }

    /**
     * productNameS is final because the success toast inside the callback uses it.
     */
    private void delBaoHuoRecord(final String productNameS, String ID, String baoHuoModule, int SourceSystem) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DelShopCartBean>() {
            @Override
            public void onNext(DelShopCartBean delShopCartBean) {
                if (delShopCartBean == null) {
                    throw new APIException("", "删除报货记录失败");
                }
                if (!delShopCartBean.isIsError()) {
                    // Seven slots for the custom toast layout: the message, the product name and
                    // five blanks.
                    String[] arr = new String[]{"删除报货记录成功!", productNameS, "", "", "", "", ""};

                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                    // After a successful delete: post a string event, reload page 1, then post
                    // RefreshNumBean carrying pCode.
                    EventBus.getDefault().post("报货成功");
                    PageIndex = 1;
                    netWorkData(true);
                    EventBus.getDefault().post(new RefreshNumBean("delete", pCode));
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + delShopCartBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), "连接服务器失败,错误代码:" + code + "  " + msg);
            }
        };

        // ID and SourceSystem go into the same nested format as quoted strings, without
        // escapeNested.
        String tbBiz = "{\"\":" +
                "\"{\\\"ID\\\":" +
                "\\\"" + ID + "\\\"," +
                "\\\"SourceSystem\\\":" +
                "\\\"" + SourceSystem + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.DelShopCart", tbBiz, DelShopCartBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.find_back_baohuo_record:
                finish();
                break;


            case R.id.tv_shaixuan_baohuo_record:
                mShaiXuanDialog.show();
                break;
            case R.id.tv_chaxun_baohuo_record:
                showSelectRecord();
                break;

            case R.id.btn_baohuo_record:
                // The button searches with whatever text is in the field.
                String keyword = mEdtSaomiao.getText().toString();
                seek(keyword);
                break;
            default:
                break;
        }
    }

    private void showSelectRecord() {
        String[] strings = new String[]{"报货记录", "积分报货记录", "超大量报货记录", "调价记录", "调整上下限记录"};

        SelectDialog chuKuDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int positon) {
                // Positions 1 to 4 open another record screen and finish this one. Position 0 is
                // this screen and falls to default, doing nothing.
                switch (positon) {
                    case 1:
                        Intent intent_baohuo_record = new Intent(BaoHuoBaoHuoRecordActivity.this, VIPBaoHuoRecordActivity.class);
                        // Uses request code 2, the code that onActivityResult answers with a
                        // page-1 reload.
                        startActivityForResult(intent_baohuo_record, 2);
                        finish();
                        break;
                    case 2:
                        Intent intent_max = new Intent(BaoHuoBaoHuoRecordActivity.this, MaxReportRecordActivity.class);
                        startActivity(intent_max);
                        finish();
                        break;
                    case 3:
                        Intent intent_adjust = new Intent(BaoHuoBaoHuoRecordActivity.this, BaoHuoAdjustPriceActivity.class);
                        startActivity(intent_adjust);
                        finish();
                        break;
                    case 4:
                        Intent intent_swap = new Intent(BaoHuoBaoHuoRecordActivity.this, BaoHuoUpperLowerLimitActivity.class);
                        startActivity(intent_swap);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        chuKuDialog.show();
    }

    private void seek(String keyword) {

        // An empty keyword clears both product filters and reloads page 1.
        if ("".equals(keyword)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(keyword)) {
            // An all-digit keyword is treated as a barcode and resolved to a product code before
            // querying.
            GetProductGID(keyword);
        } else {
            // Each branch clears the other field, so code and name never filter together.
            mProductName = keyword;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }


    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean getProductGIDBean) {
                if (getProductGIDBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = getProductGIDBean.getResult();
                if (result == null || result.isEmpty()) {
                    ToastUtil.showToast(BaoHuoBaoHuoRecordActivity.this, "未搜索到该商品");
                } else {
                    // Takes the first match's product code and clears the name filter.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Any failure is reported as product not found, and the filters stay as they were.
                ToastUtil.showToast(BaoHuoBaoHuoRecordActivity.this, "未搜索到该商品");
            }
        };

        // Store code and barcode are inserted as given, without escaping.
        String tbBiz = "{" + "shopcode:" + "\"" + mStoreCode + "\"," + "barcode:" + "\"" + barcode + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, or holding, the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
