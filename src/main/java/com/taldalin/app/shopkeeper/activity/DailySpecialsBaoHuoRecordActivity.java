/*
 * Shows one store's daily-special order records as a paged, pull-to-refresh list, and lets the
 * user filter, search, scan and delete them. onCreate sets up the views, registers with EventBus,
 * then requests the issue-number list and the first page. Every later query goes through
 * netWorkData, which builds its request from the shared filter fields and the PageIndex counter.
 * Search, scan, the filter dialog and a successful delete each reset PageIndex to 1 before
 * reloading, while load-more keeps the advanced counter. The EventBus registration made in
 * initView is undone in onDestroy.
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
import com.taldalin.app.shopkeeper.adapter.DailySpecialsBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetCheapPromotionalIssue;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelShopIssueCart_byCode_APP;
import com.taldalin.app.shopkeeper.bean.SelShopIssueDel;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsBaoHuoRecordShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 每日特价 报货记录
 */

public class DailySpecialsBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Service name for the paged record query sent by netWorkData; INTERFACE_DELETE is the service
     * for the delete call made by selShopIssueDel.
     */
    private static final String INTERFACE = "ShopApp.Service.SelShopIssueCart_byCode_APP";
    private static final String INTERFACE_DELETE = "ShopApp.Service.SelShopIssueDel";
    @Bind(R.id.find_back_daily_specials_baohuo_record)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_daily_specials_baohuo_record)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_daily_specials_baohuo_record)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_daily_specials_baohuo_record)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_daily_specials_baohuo_record)
    Button mBtnBaohuoRecord;
    @Bind(R.id.lv_daily_specials_baohuo_record)
    ListView mLvBaohuoRecord;
    @Bind(R.id.refreshLayout_daily_specials_baohuo_record)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_shaixuan_daily_specials_baohuo_record)
    TextView mTvShaixuan;
    @Bind(R.id.textView2)
    TextView mTextView2;
    private DailySpecialsBaoHuoRecordAdapter mAdapter;
    /**
     * Rows currently shown. A non-empty first page becomes this list itself, and later pages are
     * appended to it, so the adapter keeps holding the same list object.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mData;
    private DailySpecialsBaoHuoRecordShaiXuanDialog mShaiXuanDialog;

    /**
     * Filter state that netWorkData reads on every request; an empty string sends an empty filter
     * value. seek sets either mProductName or mProductCode and clears the other, and the filter
     * dialog sets the time, status and issue fields.
     */
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mProductCode = "";
    private String mQiHao = "";

    /**
     * Issue numbers for the filter dialog, with a placeholder inserted at index 0. It stays null
     * until the issue request succeeds, and onClick uses that to decide between showing the dialog
     * and fetching again.
     */
    private List<String> mQiHaoList;

    /**
     * The order matters: initView binds the fields that initData and initListener then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "每日特价报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_daily_specials_baohuo_record);
        // Binding has to follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon is sized as a mDimenSaoMiao square at the right end of the search box; the
        // touch listener measures its hit area from these bounds.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable1, null);
    }

    private void initData() {
        mTvMendian.setText(mStoreCode);

        mLvBaohuoRecord.setAdapter(mAdapter = new DailySpecialsBaoHuoRecordAdapter(this));
        initRefresh();
        PageIndex = 1;

        //获取每日特价商品报货期号
        getCheapPromotionalIssue(false);
        // The first page is requested with a progress dialog, while the issue-number request above
        // passes false and shows none.
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // bool stays false unless the icon was hit, so taps elsewhere are not consumed and
                // still reach the EditText for typing.
                boolean bool = false;
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Hit area example: width 600, right padding 20, icon 48 wide gives x > 532.
                    // This uses the mDimenSaoMiao bounds, not the intrinsic width.
                    if (motionEvent.getX() > mEdtSaomiao.getWidth()
                            - mEdtSaomiao.getPaddingRight()
                            - drawable.getBounds().width()) {
                        // Request code 1100 is the code onActivityResult matches to read the
                        // scanned text back.
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1100);
                        bool = true;
                    }
                }
                return bool;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data is handled; the scanned string fills the box
        // and runs the same search as the button.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1100:
                        String result = data.getStringExtra("result");
                        mEdtSaomiao.setText(result);
                        seek(result);
                        break;
                }
            }
        }
    }

    private void initRefresh() {

        BezierLayout headerView = new BezierLayout(this);

        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the shown count is a whole multiple of the
                // page size 10. With 20 rows page 3 is fetched; with 23 rows the last page was
                // short, so loading stops and the no-more message appears. mData is null until a
                // non-empty first page arrives.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 without a progress dialog, so onNext
                // replaces mData instead of appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });

    }

    /**
     * Next page to request; it is reset to 1 for each new query and incremented only after a
     * non-empty page has been applied.
     */
    private int PageIndex = 1;

    private void netWorkData(boolean isShowDialog) {

        //网络请求成功后回调
        SubscriberOnNextListener<SelShopIssueCart_byCode_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueCart_byCode_APP>() {

            @Override
            public void onNext(SelShopIssueCart_byCode_APP bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> result = bean.getResult();
                if (result != null) {

                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                    // An empty first page hides the list and shows the mTextView2 notice in its
                    // place.
                    if (PageIndex == 1 && result.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (PageIndex > 1) {
                            // An empty later page shows the no-more message and returns before
                            // PageIndex++, so the counter stays on that page number.
                            if (result.size() == 0) {
                                ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this, "没有更多数据了");
                                return;
                            }
                            // The rows are appended into the list object the adapter already
                            // holds, so notifyDataSetChanged below is enough to show them.
                            mData.addAll(mData.size(), result);
                        } else {
                            mData = result;
                            mAdapter.setData(mData);
                        }
                        PageIndex++;
                        mAdapter.notifyDataSetChanged();

                    }
                } else {
                    // A missing result list becomes an APIException that carries the server's code
                    // and message.
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Both refresh states are finished on failure, so the layout does not stay in a
                // loading animation.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this,
                        code + "  " + message);
            }

        };
        //封装请求参数
        String tbBiz = "{\"requestParam\":\"{" + "\\\"sortName\\\":\\\"CarateTime\\\"," +
                "\\\"sortOrder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":" + PageIndex + "," +
                "\\\"pageSize\\\":10," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"productCode\\\":\\\"" + escapeJson(escapeJson(mProductCode)) + "\\\"," +//商品编码
                "\\\"productNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," +

                "\\\"carateTimeBegin\\\":\\\"" + mBeginTime + "\\\"," +
                "\\\"carateTimeEnd\\\":\\\"" + mEndTime + "\\\"," +
                "\\\"operateId\\\":\\\"" + mStatus + "\\\"," +
                "\\\"operateDateBegin\\\":\\\"\\\"," +
                "\\\"operateDateEnd\\\":\\\"\\\"," +
                "\\\"cartID\\\":\\\"" + mQiHao + "\\\"," + //期号
                "\\\"sourceModel\\\":\\\"01\\\"," +
                "\\\"isMaxDaily\\\":" + "\\\"" + 0 + "\\\"" + "}\"" +
                "}";
        // The body is an outer object whose single requestParam value is a string holding the
        // inner JSON, which is why the inner quotes appear as \". With PageIndex 2 the inner text
        // holds "page":2 and "pageSize":10, and that 10 is the multiple checked in onLoadMore.
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                INTERFACE, tbBiz, SelShopIssueCart_byCode_APP.class);


    }

    /**
     * Called twice for user text because the value sits inside the inner JSON, which is itself a
     * string in the outer JSON. For a"b, the first pass gives a\"b and the second gives a\\\"b.
     * The outer level decodes this back to a\"b, and the inner level decodes that to a"b.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 获取每日特价商品报货期号
     */
    private void getCheapPromotionalIssue(boolean isShowDialog) {
        //网络请求成功后回调
        SubscriberOnNextListener<GetCheapPromotionalIssue> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapPromotionalIssue>() {

            @Override
            public void onNext(GetCheapPromotionalIssue bean) {
                if (bean == null) {
                    throw new APIException("获取每日特价商品报货期号失败", ",请重试");
                }

                mQiHaoList = bean.getResult();
                if (mQiHaoList != null) {
                    // The placeholder occupies index 0 of the dialog's issue choices; setSure maps
                    // it back to an empty filter.
                    mQiHaoList.add(0, "请选择");
                    // The dialog is rebuilt on each successful fetch with the fixed status choices
                    // and this issue list. Its confirm callback copies the chosen filters,
                    // restarts at page 1, reloads, and dismisses the dialog.
                    mShaiXuanDialog = new DailySpecialsBaoHuoRecordShaiXuanDialog(DailySpecialsBaoHuoRecordActivity.this,
                            new DailySpecialsBaoHuoRecordShaiXuanDialog.DailySpecialsBaoHuoRecordInterface() {
                                @Override
                                public void setSure(String BeginTime, String EndTime, String Status, String qiHao) {
                                    mBeginTime = BeginTime;
                                    mEndTime = EndTime;
                                    mStatus = Status;
                                    mQiHao = qiHao.equals("请选择") ? "" : qiHao;
                                    PageIndex = 1;
                                    netWorkData(true);
                                    mShaiXuanDialog.dismiss();
                                }
                            }, new String[]{"请选择", "已处理", "未处理", "下发中", "已删除", "不通过"}, mQiHaoList);

                } else {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

            }

            @Override
            public void onError(String code, String message) {
                // Only the refreshing state is finished here; the load-more state is left to
                // netWorkData's own callbacks.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this,
                        code + "  " + message);
            }
        };
        //封装请求参数
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"}";
        // This body uses an unquoted shopCode key, unlike the quoted keys in the record and delete
        // requests.
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetCheapPromotionalIssue", tbBiz, GetCheapPromotionalIssue.class);

    }

    /**
     * eventbus的定向回调
     *
     * @param result
     */
    public void onEventMainThread(EventBusGetRecord result) {
        // EventBus calls methods named onEventMainThread on the main thread for registered
        // objects. Only events of type "SelShopIssueDel" act here, passing the row's product name
        // and ID to the delete call.
        if (result != null) {
            String type = result.getType();
            final String productNameS = result.getProductNameS();
            if ("SelShopIssueDel".equals(type)) {
                selShopIssueDel(productNameS, result.getID());
            }
        }
    }

    /**
     * 删除报货
     *
     * @param productNameS 商品名称
     * @param ID           点击某项的ID,用于标记执行删除谁的请求
     */
    private void selShopIssueDel(final String productNameS, final String ID) {
        SubscriberOnNextListener<SelShopIssueDel> subscriberOnNextListener = new SubscriberOnNextListener<SelShopIssueDel>() {
            @Override
            public void onNext(SelShopIssueDel bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                // Code "0" means success: the custom toast gets the product name as the second of
                // seven strings, and the list then reloads from page 1.
                if ("0".equals(code)) {
                    String[] arr = {"删除记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(DailySpecialsBaoHuoRecordActivity.this, arr, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this,
                            code + "  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(DailySpecialsBaoHuoRecordActivity.this,
                        code + "  " + message);
            }

        };
        //封装请求参数
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"ID\":\"" + ID + "\"}";
        Log.d("modBaoHuoRecord", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                INTERFACE_DELETE, tbBiz, SelShopIssueDel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_daily_specials_baohuo_record:
                finish();
                break;
            case R.id.tv_shaixuan_daily_specials_baohuo_record:
                // mShaiXuanDialog is created in the same branch that sets mQiHaoList, so a
                // non-null list means the dialog exists. Otherwise the issues are fetched again
                // with a progress dialog, and that fetch builds the dialog without showing it.
                if (mQiHaoList != null) {
                    mShaiXuanDialog.show();
                } else {
                    getCheapPromotionalIssue(true);
                }
                break;
            case R.id.tv_chaxun_daily_specials_baohuo_record:
                showSelectRecord();
                break;
            case R.id.btn_daily_specials_baohuo_record:
                seek(mEdtSaomiao.getText().toString());
                break;

        }
    }

    private SelectRecordDialog mSelectRecordDialog;

    private void showSelectRecord() {
        // The selector is created once and then reused. Tags 1 and 2 open the supersize and gift
        // record screens and finish this one; any other tag only closes the dialog.
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录","超大量报货记录","赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    switch (tag) {
                        case 1:
                            Intent intent = new Intent(DailySpecialsBaoHuoRecordActivity.this, DailySpecialsSupersizeBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case 2:
                            startActivity(new Intent(DailySpecialsBaoHuoRecordActivity.this, DailySpecialsGiftBaoHuoRecordActivity.class));
                            finish();
                            break;
                    }
                }
            });
        }
        mSelectRecordDialog.show();
    }

    //进行查询，点击查询/扫描输入框自带的图标
    private void seek(String contents) {
        // Empty text clears both product filters and lists all records. Text that
        // SystemUtils.isInteger accepts is treated as a barcode and resolved to a product code
        // first. Any other text searches by product name.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else {
            if (SystemUtils.isInteger(contents)) {
                GetProductGID(contents);
            } else {
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * 调用网络
     *
     * @param barcode
     */
    private void GetProductGID(final String barcode) {
        //网络请求成功后回调
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {


            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result != null && !result.isEmpty()) {
                    // Only the first match's product code is used, and the name filter is cleared
                    // so the query filters by code alone.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    // A missing or empty lookup result becomes an APIException with the server's
                    // code and message.
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

            }

            @Override
            public void onError(String code, String message) {
                // Errors here are shown with a plain short Toast, not with ToastUtil.
                Toast.makeText(DailySpecialsBaoHuoRecordActivity.this,
                        code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        //封装请求参数
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
