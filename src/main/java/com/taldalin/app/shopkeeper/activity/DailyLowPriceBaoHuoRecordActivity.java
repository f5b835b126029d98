/*
 * Shows a store's report records for the daily low-price promotion as a paged list, ten rows per
 * request, with pull-to-refresh and load-more. Search text, a scanned barcode or the filter
 * dialog's dates, status and issue number are stored in fields, then PageIndex is reset to 1 and
 * netWorkData is called, which builds its request from those fields. Barcodes are first resolved
 * to a product code by GetProductGID before the list query. Deleting a record arrives as an
 * EventBus event, and a successful delete reloads page 1. A selector dialog can switch to the
 * supersize or gift record screens, finishing this one.
 */
package com.taldalin.app.shopkeeper.activity;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.DailyLowPriceBaoHuoRecordAdapter;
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
 * 天天超低价报货记录
 */

public class DailyLowPriceBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Service name for deleting one record by ID; the list query uses INTERFACE below.
     */
    private static final String INTERFACE_DELETE = "ShopApp.Service.SelShopIssueDel";
    private static final String INTERFACE = "ShopApp.Service.SelShopIssueCart_byCode_APP";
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
    //全局变量
    private String mProductName = "";
    /**
     * Filter values that netWorkData copies straight into the request body; an empty string leaves
     * that criterion blank.
     */
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    /**
     * Product code filter, set only from a resolved barcode; the name search and the empty search
     * clear it, so code and name are not both sent.
     */
    private String mProductCode = "";
    /**
     * Issue number chosen in the filter dialog, stored as empty when the placeholder entry is
     * picked.
     */
    private String mQiHao = "";
    /**
     * Time of the last accepted delete event, used for a one-second debounce; starting at 0 lets
     * the first event always pass.
     */
    private long mClickTime = 0;
    /**
     * Next page to request: reset to 1 before any fresh query and incremented after each page that
     * returns rows.
     */
    private int PageIndex = 1;
    /**
     * Rows shown so far; page 1 replaces it and later pages are appended to it.
     */
    private List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> mData;
    private DailyLowPriceBaoHuoRecordAdapter mAdapter;
    @Bind(R.id.tv_shaixuan_daily_specials_baohuo_record)
    TextView mTvShaixuan;
    @Bind(R.id.textView2)
    TextView mTextView2;

    //筛选弹窗
    private DailySpecialsBaoHuoRecordShaiXuanDialog mShaiXuanDialog;
    // 查询每日特价商品报货期号的网络请求数据
    private List<String> mQiHaoList;
    /**
     * Built on first use in showSelectRecord and reused afterwards.
     */
    private SelectRecordDialog mSelectRecordDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it binds the view fields that initData and initListener
        // use.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "天天超低价报货记录");
    }

    /**
     * Inflates the layout, binds the fields and registers with EventBus; the matching unregister
     * is in onDestroy.
     */
    private void initView() {
        setContentView(R.layout.activity_daily_low_price_baohuo_record);
        ButterKnife.bind(this);
        // 初始化EventBus
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws using the drawable's own bounds, so the scan icon is sized to
        // a square of mDimenSaoMiao, a value inherited from BaseActivity.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);
    }

    // 获取服务器数据

    private void initData() {
        // mStoreCode is inherited and is also sent as shopCode in every request below.
        mTvMendian.setText(mStoreCode);
        // The adapter is created before netWorkData so the first response has something to fill.
        mLvBaohuoRecord.setAdapter(mAdapter = new DailyLowPriceBaoHuoRecordAdapter(this));
        initRefresh();
        // 初始化进来页数是一页
        PageIndex = 1;
        // Issue numbers are loaded with the progress flag off so the filter dialog is ready before
        // the user opens it; the record list then loads with the flag on.
        getCheapPromotionalIssue(false);
        netWorkData(true);
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnBaohuoRecord.setOnClickListener(this);
        // 给扫码输入框右侧图标设置点击事件
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left,
                // top, right, bottom).
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                if (drawable == null || motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The tap counts as on the icon when x lies in the last icon-width before the
                // right padding: for width 600, padding 20 and a 60-pixel icon, x must exceed 520.
                if (motionEvent.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                    // 跳到扫码
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    // Request code 1100 is matched in onActivityResult, which reads the scan back
                    // from the "result" extra.
                    startActivityForResult(intent, 1100);
                    return true;
                }
                return false;
            }
        });

    }

    // 扫码结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan that returned data is used; the code goes into the search box and
        // is searched as if typed.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1100) {
                String result = data.getStringExtra("result");
                mEdtSaomiao.setText(result);
                // 根据输入框查询
                seek(result);
            }
        }
    }

    // 初始化下拉刷新
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full last page is taken as a sign of more rows: with 20 rows loaded, 20 % 10
                // is 0 and page 3 is requested; with 14 rows, 14 % 10 is 4 and "no more data" is
                // shown instead.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the current filters and no progress
                // flag.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Fetches page PageIndex of records matching the current filter fields; isShow is forwarded to
     * ProgressSubscriber.
     */
    private void netWorkData(boolean isShow) {
        SubscriberOnNextListener<SelShopIssueCart_byCode_APP> OnNext = new SubscriberOnNextListener<SelShopIssueCart_byCode_APP>() {
            @Override
            public void onNext(SelShopIssueCart_byCode_APP bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SelShopIssueCart_byCode_APP.ResultBaohuoBean> result = bean.getResult();
                // A null result list is reported through APIException; a non-empty product code is
                // cleared along with the box first, so the next query is not limited to a product
                // that was not found.
                if (result == null) {
                    if (mProductCode.length() > 0) {
                        mProductCode = "";
                        mEdtSaomiao.setText("");
                        throw new APIException("", "未查询到该商品");
                    }
                    throw new APIException("", "暂无数据");
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page swaps the list for the mTextView2 placeholder; any other
                // response shows the list again.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {

                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Later pages are appended at the end; an empty later page returns before
                    // PageIndex is incremented, so the next load-more asks for the same page
                    // again.
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    // Example: page 1 returns 10 rows, mData becomes those rows and PageIndex
                    // becomes 2; page 2 returns 4, giving 14 rows and PageIndex 3.
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        // The outer body holds requestParam as a JSON string that itself contains JSON, so inner
        // quotes appear as backslash-quote. The product name is escaped twice, once per level: a"b
        // becomes a\"b and then a\\\"b, which the outer parse turns back into a\"b and the inner
        // into a"b. Results are sorted by CarateTime descending, ten per page.
        String selShopIssueCart = "{\"requestParam\":" + "\"" + "{\\\"sortName\\\":\\\"CarateTime\\\",\\\"sortOrder\\\":\\\"DESC\\\",\\\"page\\\":" + PageIndex + ",\\\"pageSize\\\":10,\\\"shopCode\\\":\\\"" + mStoreCode + "\\\",\\\"productCode\\\":\\\"" + mProductCode + "\\\",\\\"productNameS\\\":\\\"" + escapeJson(escapeJson(mProductName)) + "\\\",\\\"carateTimeBegin\\\":\\\"" + mBeginTime + "\\\",\\\"carateTimeEnd\\\":\\\"" + mEndTime + "\\\",\\\"operateId\\\":\\\"" + mStatus + "\\\",\\\"operateDateBegin\\\":\\\"\\\",\\\"operateDateEnd\\\":\\\"\\\",\\\"cartID\\\":\\\"" + mQiHao + "\\\",\\\"sourceModel\\\":\\\"01\\\",\\\"isMaxDaily\\\":\\\"0\\\"}" + "\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(OnNext, this, isShow), INTERFACE, selShopIssueCart, SelShopIssueCart_byCode_APP.class);
    }


    // 获取每日特价商品报货期号
    private void getCheapPromotionalIssue(boolean isShow) {
        // Loads the issue numbers offered in the filter dialog and builds that dialog once they
        // arrive.
        SubscriberOnNextListener<GetCheapPromotionalIssue> onNext = new SubscriberOnNextListener<GetCheapPromotionalIssue>() {
            @Override
            public void onNext(GetCheapPromotionalIssue bean) {
                if (bean == null) {
                    throw new APIException("获取每日特价商品报货期号失败", ",请重试");
                }
                mQiHaoList = bean.getResult();
                if (mQiHaoList == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // A placeholder is put at index 0 so the dialog has an empty choice; setSure maps
                // it back to an empty mQiHao.
                mQiHaoList.add(0, "请选择");
                mShaiXuanDialog = new DailySpecialsBaoHuoRecordShaiXuanDialog(DailyLowPriceBaoHuoRecordActivity.this, new DailySpecialsBaoHuoRecordShaiXuanDialog.DailySpecialsBaoHuoRecordInterface() {
                    @Override
                    public void setSure(String BeginTime, String EndTime, String Status, String qiHao) {
                        // Applying filters stores all four values and reloads from page 1 with the
                        // progress flag on before closing the dialog.
                        mBeginTime = BeginTime;
                        mEndTime = EndTime;
                        mStatus = Status;
                        mQiHao = qiHao.equals("请选择") ? "" : qiHao;
                        PageIndex = 1;
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }
                }, new String[]{"请选择", "已处理", "未处理", "下发中", "已删除", "不通过"}, mQiHaoList);

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        // Unlike the list query, this body is a plain object with an unquoted key.
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNext, this, isShow), "ShopApp.Service.GetCheapPromotionalIssue", "{shopCode:\"" + mStoreCode + "\"}", GetCheapPromotionalIssue.class);
    }

    // EventBus回调：删除记录
    public void onEventMainThread(EventBusGetRecord result) {
        if (result != null) {
            String type = result.getType();
            String productNameS = result.getProductNameS();
            if ("SelShopIssueDel".equals(type)) {
                // 防止重复点击
                long clickTime = System.currentTimeMillis();
                // A second delete event less than 1000 ms after the last accepted one is dropped:
                // with mClickTime at 5000, an event at 5600 gives 600 and returns.
                if (clickTime - mClickTime < 1000) {
                    return;
                }
                mClickTime = clickTime;
                selShopIssueDel(productNameS, result.getID());
            }

        }
    }

    // 删除记录
    private void selShopIssueDel(final String productNameS, String ID) {
        SubscriberOnNextListener<SelShopIssueDel> onNext = new SubscriberOnNextListener<SelShopIssueDel>() {
            @Override
            public void onNext(SelShopIssueDel bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                // Code "0" means success: a custom toast gets a seven-element array of the
                // message, the product name and five empty strings, then the list reloads from
                // page 1.
                if ("0".equals(code)) {
                    String[] arr = {"删除记录成功!", productNameS, "", "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(DailyLowPriceBaoHuoRecordActivity.this, arr, R.layout.baohuo_toast);
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, code + "  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(DailyLowPriceBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNext, this, true), INTERFACE_DELETE, "{\"shopCode\":\"" + mStoreCode + "\",\"ID\":\"" + ID + "\"}", SelShopIssueDel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_daily_specials_baohuo_record:
                finish();
                break;
            case R.id.tv_shaixuan_daily_specials_baohuo_record:

                // The dialog is built only when issue numbers arrive, so without them the issue
                // request is sent again and a later tap opens the dialog.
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
                // The search button runs the same search as a returned scan, using whatever text
                // is in the box.
                String seek = mEdtSaomiao.getText().toString();
                seek(seek);
                break;
        }
    }

    // 选择报货记录
    private void showSelectRecord() {
        // The selector dialog is built once and reused; tags 1 and 2 open the supersize and gift
        // record screens and finish this one, and any other tag only closes the dialog.
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    switch (tag) {

                        case 1:
                            //跳到 超大量报货记录
                            Intent intentSupersize = new Intent(DailyLowPriceBaoHuoRecordActivity.this, DailySpecialsSupersizeBaoHuoRecordActivity.class);
                            startActivity(intentSupersize);
                            finish();
                            break;
                        case 2:
                            //跳到 赠品报货记录
                            Intent intentGift = new Intent(DailyLowPriceBaoHuoRecordActivity.this, DailySpecialsGiftBaoHuoRecordActivity.class);
                            startActivity(intentGift);
                            finish();
                            break;
                    }
                }
            });
        }
        mSelectRecordDialog.show();
    }

    // 根据输入框查询
    private void seek(String contents) {

        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else {
            // 由传入的参数如果是数字类型，则根据商品码查询商品，如果其中含有字母，则根据商品名称查询
            if (SystemUtils.isInteger(contents)) {
                // The list is not queried here; GetProductGID calls netWorkData after it has a
                // product code.
                GetProductGID(contents);
            } else {
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    // 根据scan条形码，得到商品码
    private void GetProductGID(String barcode) {

        SubscriberOnNextListener<GetProductGIDBean> onNext = new SubscriberOnNextListener<GetProductGIDBean>() {

            @Override
            public void onNext(GetProductGIDBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    if (mProductCode.length() > 0) {
                        mProductCode = "";
                        mEdtSaomiao.setText("");
                        throw new APIException("", "未查询到该商品");
                    }
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // An empty list also counts as not found, so result.get(0) below always has an
                // element.
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                // A failed lookup that still has a product code from an earlier scan clears it and
                // the box and reports not found; otherwise the server's code and message are
                // shown.
                if (mProductCode.length() > 0) {
                    mProductCode = "";
                    mEdtSaomiao.setText("");
                    Toast.makeText(DailyLowPriceBaoHuoRecordActivity.this, "未查询到该商品", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DailyLowPriceBaoHuoRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
                }
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNext, this, true), "MPosApp.Service.GetProductGID", "{shopcode:" + "\"" + mStoreCode + "\"" + "," + "barcode:" + "\"" + barcode + "\"" + "}", GetProductGIDBean.class);

    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped; done the other way round, the
        // backslash added before each quote would itself be doubled. Example: a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so EventBus stops delivering delete events to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
