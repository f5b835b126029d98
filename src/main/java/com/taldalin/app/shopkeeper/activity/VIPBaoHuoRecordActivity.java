/*
 * Shows a paged list of this store's points-based stock-order records and lets the user filter,
 * search, edit and delete them. Each query is one request built from the filter fields, the search
 * fields and PageIndex; a successful response either replaces the list or appends to it. Search
 * text, a scanned code or filter dialog choices all reset PageIndex to 1 before reloading. Edits
 * and deletes arrive as EventBus events, and each result is posted back as a string event. The
 * record-type dialog can leave for three other record screens.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.VIPBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.AddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.GetStoreNewBaoHuoRecord;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VIPBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service name sent with every list query in netWorkData.
     */
    private static final String INTERFACE = "ShopApp.Service.GetStoreNewBaoHuoRecord";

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
    @Bind(R.id.tv_shaixuan_baohuo_record)
    TextView mTvShaixuan;
    @Bind(R.id.TextView)
    TextView mTextView;

    /**
     * The filter dialog is created in initListener, so it exists only after onCreate has run that
     * step.
     */
    private BaoHuoShaiXuanDialog mShaiXuanDialog;
    private VIPBaoHuoRecordAdapter mAdapter;
    /**
     * Holds the list that the adapter shows: page 1 replaces it, and later pages are appended to
     * it. It stays null until the first query succeeds.
     */
    private List<GetStoreNewBaoHuoRecord.ResultBean> mData;

    /**
     * These six values are the current search and filter criteria. Each one goes into every list
     * query, and an empty value is sent as an empty string.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mProductCode = "";
    /**
     * Holds the next page to request. It starts at 1 and rises by one after each page that loads
     * with at least one row.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initView sets the layout and binds the views that initData and
        // initListener then use.
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(VIPBaoHuoRecordActivity.this, "积分报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_baohuo_record);
        ButterKnife.bind(VIPBaoHuoRecordActivity.this);
        // The matching unregister is in onDestroy; while registered, onEventMainThread receives
        // EventBusGetRecord posts.
        EventBus.getDefault().register(this);

        Drawable rightsaoMiaoDrawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables uses the drawable's own bounds, so without this square size the
        // scan icon would not be drawn.
        rightsaoMiaoDrawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, rightsaoMiaoDrawable, null);
    }

    private void initData() {
        //设置门店
        mTvMendian.setText(mStoreCode);
        //设置标题
        mTextView.setText("积分报货记录");

        // The adapter is kept in mAdapter so that query results and edits can refresh the list
        // later.
        mLvBaohuoRecord.setAdapter(mAdapter = new VIPBaoHuoRecordAdapter(VIPBaoHuoRecordActivity.this));
        initRefresh();
        PageIndex = 1;
        // The first load shows the progress dialog; pull-to-refresh and load-more pass false
        // instead.
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);

        //筛选回调接口
        mShaiXuanDialog = new BaoHuoShaiXuanDialog(VIPBaoHuoRecordActivity.this, new BaoHuoShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "待处理", "已处理"});

        //扫描
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isConsumed = false;
                //drawableRight
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable == null) {
                    return isConsumed;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return isConsumed;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // This counts as a tap on the icon only if the finger lifts to the right of
                    // the icon's left edge. For example, with width 600, right padding 20 and icon
                    // width 60, any x above 520 opens the scanner. Other taps go to the EditText
                    // as usual.
                    if (event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                        //扫描
                        Intent scanIntent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        scanIntent.putExtra("from_where", "baohuo");
                        // The result comes back in onActivityResult under request code 1.
                        startActivityForResult(scanIntent, 1);
                        isConsumed = true;
                    }
                }
                return isConsumed;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that carries data is treated as a scan: the "result" extra fills the box and is
        // searched through seek. This check does not look at the request code.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            seek(result);
        } else if (requestCode == 2) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //只有已加载的条数是整页时才可能还有下一页
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(VIPBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext replace the list instead of appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Backslashes must be doubled before quotes are escaped. Otherwise the backslash added in
     * front of each quote would be doubled too: a"b would become a\\"b instead of a\"b.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Sends one list query for page PageIndex. isShowDialog is passed on to ProgressSubscriber.
     * The response either replaces mData (page 1) or is appended to it (later pages).
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetStoreNewBaoHuoRecord> onNextListener = new SubscriberOnNextListener<GetStoreNewBaoHuoRecord>() {
            @Override
            public void onNext(GetStoreNewBaoHuoRecord result) {
                if (result == null) {
                    // A null response and a null result list both end in APIException; the
                    // null-list case carries the server's code and message.
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetStoreNewBaoHuoRecord.ResultBean> resultList = result.getResult();
                if (resultList == null) {
                    throw new APIException(result.getCode(), result.getMsg());
                }
                // Both indicators are stopped here so that whichever gesture started the request,
                // its spinner ends.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                //加载更多
                if (PageIndex > 1) {
                    // An empty later page shows "no more data" and returns early, so PageIndex is
                    // not raised and the next load-more asks for the same page again.
                    if (resultList.size() == 0) {
                        ToastUtil.showToast(VIPBaoHuoRecordActivity.this, "没有更多数据了");
                        return;
                    }
                    // Appending to the list the adapter already holds means only
                    // notifyDataSetChanged is needed, not setData.
                    mData.addAll(mData.size(), resultList);
                } else {
                    // Page 1 replaces the list reference, so the adapter has to be given the new
                    // list.
                    mData = resultList;
                    mAdapter.setData(mData);
                }
                // For example, after page 1 loads, PageIndex becomes 2, so the next load-more
                // requests page 2.
                PageIndex += 1;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String returnCode, String returnDesc) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(VIPBaoHuoRecordActivity.this, returnCode + "  " + returnDesc);
            }
        };

        // The request body is JSON-like text assembled by hand. Only the product name and operator
        // go through escapeJson. The filter status is sent as operateId and the operator as
        // userId. pageSize 10 must match the check in onLoadMore.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"," +
                "baoHuoType:\"" + "06" + "\"," +
                "productCode:\"" + mProductCode + "\"," +
                "productNames:\"" + escapeJson(mProductName) + "\"," +
                "beginTime:\"" + mBeginTime + "\"," +
                "endTime:\"" + mEndTime + "\"," +
                "baoHuoModule:\"" + "" + "\"," +
                "operateId:\"" + mStatus + "\"," +
                "userId:\"" + escapeJson(mOperator) + "\"," +
                "isMaxDaily:0," +
                "sortName:\"CarateTime\"," +
                "sortOrder:\"Desc\"," +
                "pageIndex:" + PageIndex + "," +
                "pageSize:10}";

        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this, isShowDialog), INTERFACE, tbBiz, GetStoreNewBaoHuoRecord.class);
    }

    /**
     * Runs on the main thread for each posted EventBusGetRecord. A type of "modification" updates
     * a record and "delete" removes one; any other type is ignored.
     */
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            String number = result.getNumber();
            String productNameS = result.getProductNameS();
            String baoHuoModule = result.getBaoHuoModule();
            if ("modification".equals(type)) {
                modBaoHuoRecord(productNameS, result.getProductCode(), number, SystemUtils.getIPAddress(VIPBaoHuoRecordActivity.this));
            } else if ("delete".equals(type)) {
                delBaoHuoRecord(productNameS, result.getID(), result.getProductCode(), number);
            }
        }
    }

    /**
     * Deletes one record by ID for the current user. On code "0" it shows a confirmation, posts
     * the string "报货成功", and reloads page 1, so the deleted row disappears from the list.
     */
    private void delBaoHuoRecord(final String productNameS, String ID, String productCode, final String value) {
        SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean> onNextListener = new SubscriberOnNextListener<BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean>() {
            @Override
            public void onNext(BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getCode();
                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(VIPBaoHuoRecordActivity.this, new String[]{"删除报货记录成功!", productNameS, "", "", "", "", ""}, R.layout.baohuo_toast);
                    //通知报货成功
                    EventBus.getDefault().post("报货成功");
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(VIPBaoHuoRecordActivity.this, code + "  " + result.getMsg());
                }
            }

            @Override
            public void onError(String returnCode, String returnDesc) {
                ToastUtil.showToast(VIPBaoHuoRecordActivity.this, "连接服务器失败,错误代码:" + returnCode + "  " + returnDesc);
            }
        };

        // Only the record ID and the user ID are sent.
        String tbBiz = "{id:" + "\"" + ID + "\"" + ", userId:" + "\"" + mUserId + "\"}";
        Log.d("modBaoHuoRecord", "SendIntegralBaoHuo: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, VIPBaoHuoRecordActivity.this, true), "ShopApp.Service.DelVipShoppingCart", tbBiz, BaoHuoDel_BaoHuo_AdjustPrice_UpperLowerLimitRecordBean.class);
    }

    /**
     * Sends a new quantity for one product. On success the matching row in mData is changed in
     * place, so the list updates without another query and keeps the rows already loaded.
     */
    private void modBaoHuoRecord(final String productNameS, final String productCode, final String value, String netIp) {
        SubscriberOnNextListener<AddVipShoppingCart> onNextListener = new SubscriberOnNextListener<AddVipShoppingCart>() {
            @Override
            public void onNext(AddVipShoppingCart result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getCode();
                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(VIPBaoHuoRecordActivity.this, new String[]{"修改报货记录成功!", productNameS, "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    EventBus.getDefault().post("报货成功");
                    // When value is null or empty, the local update is skipped and only the list
                    // is redrawn. Otherwise value must parse as an int.
                    if (!(value == null || ("".equals(value)))) {
                        for (GetStoreNewBaoHuoRecord.ResultBean resultBaohuoBean : mData) {
                            // Only the first row with this product code is changed; any later rows
                            // with the same code keep their old number.
                            if (resultBaohuoBean.getProductCode().equals(productCode)) {
                                resultBaohuoBean.setNumber(Integer.parseInt(value));
                                break;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    String msg = result.getMsg();
                    // The server's supply-shortage message is replaced with a shorter notice; any
                    // other failure shows the code and message.
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), code + ",  " + msg);
                    }
                }

            }

            @Override
            public void onError(String returnCode, String returnDesc) {
                ToastUtil.showToast(VIPBaoHuoRecordActivity.this, returnCode + "  " + returnDesc);
            }
        };

        // value is placed in the body without quotes, so it is sent as a number.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"," +
                "productCode:\"" + productCode + "\"," +
                "baoHuoModule:\"经营宝\"," +
                "number:" + value + "," +
                "userID:\"" + mUserId + "\"," +
                "userIP:\"" + SystemUtils.getIPAddress(VIPBaoHuoRecordActivity.this) + "\"}";

        Log.d("modBaoHuoRecord", "SendIntegralBaoHuo: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, VIPBaoHuoRecordActivity.this, true), "ShopApp.Service.AddVipShoppingCart", tbBiz, AddVipShoppingCart.class);
    }

    /**
     * The four clickable views are the ones registered in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                seek(mEdtSaomiao.getText().toString());
                break;
        }
    }

    /**
     * Offers four record screens. Choices 0, 2 and 3 open that screen and finish this one. Choice
     * 1 is this screen, so it has no case and the dialog does nothing.
     */
    private void showSelectRecord() {
        String[] strings = new String[]{"报货记录", "积分报货记录", "调价记录", "调整上下限记录",};
        final SelectDialog selectDialog = new SelectDialog(this,
                strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int i) {
                switch (i) {
                    case 0:
                        Intent intent0 = new Intent(VIPBaoHuoRecordActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivityForResult(intent0, 2);
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(VIPBaoHuoRecordActivity.this, BaoHuoAdjustPriceActivity.class));
                        finish();
                        break;
                    case 3:
                        startActivity(new Intent(VIPBaoHuoRecordActivity.this, BaoHuoUpperLowerLimitActivity.class));
                        finish();
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Sorts search input into three kinds. Empty text clears both the product code and the name,
     * then reloads. Text that SystemUtils.isInteger accepts is looked up as a barcode. Anything
     * else becomes a name search with the code cleared. Each path that loads at once resets
     * PageIndex to 1.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Looks up the product behind a barcode for this store. The first match's product code becomes
     * the search and the name search is cleared, then page 1 is reloaded.
     */
    private void GetProductGID(String ss) {
        SubscriberOnNextListener<GetProductGIDBean> onNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> resultBaohuoBeens = result.getResult();
                if (resultBaohuoBeens == null) {
                    throw new APIException(result.getCode(), result.getMsg());
                }
                // No match raises a not-found error instead of querying with an empty code.
                if (resultBaohuoBeens.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                mProductCode = resultBaohuoBeens.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String returnCode, String returnDesc) {
                Toast.makeText(VIPBaoHuoRecordActivity.this, returnCode + "  " + returnDesc, Toast.LENGTH_SHORT).show();
            }
        };

        String tbBiz = "{shopcode:" + "\"" + mStoreCode + "\"" + "," + "barcode:" + "\"" + ss + "\"}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, VIPBaoHuoRecordActivity.this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
