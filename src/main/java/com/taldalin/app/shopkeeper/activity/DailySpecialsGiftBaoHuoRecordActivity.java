/*
 * Shows a shop's paged list of records from the SelCheapGift_ByShop_APP service, filtered by a
 * date range and gift product chosen in a filter dialog and by a product code or name taken from a
 * search box or a barcode scan. Each filter change resets to page one and calls netWorkData, which
 * builds a nested JSON request. netWorkData replaces the list on page one, appends on later pages,
 * and advances PageIndex after each page it applies. Input that SystemUtils.isInteger accepts is
 * first resolved from a barcode to a product code through GetProductGID. The refresh layout drives
 * reloads and load-more, and a selector dialog switches to sibling record screens.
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
import com.taldalin.app.shopkeeper.adapter.DailySpecialsGiftBaoHuoRecordAdapter;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelCheapGift_ByShop_APP;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsGiftBaoHuoRecordShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DailySpecialsGiftBaoHuoRecordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.tv_filtrate)
    TextView mTvFiltrate;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.tv_query)
    TextView mTvQuery;
    @Bind(R.id.tv_scan)
    EditText mTvScan;
    @Bind(R.id.btn_seek)
    Button mBtnSeek;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Service name passed to retrofitUtil for every list request.
     */
    private static final String INTERFACE = "ShopApp.Service.SelCheapGift_ByShop_APP";
    /**
     * The mPremiums filters are set only by the filter dialog's setSure, while mProductName and
     * mProductCode are set by seek and GetProductGID; empty strings go out as empty filter values.
     */
    private String mPremiumsProductName = "";
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mProductCode = "";
    private String mPremiumsProductCode = "";
    /**
     * Page number of the next list request; it starts at 1 and advances only after a page's rows
     * are applied.
     */
    private int PageIndex = 1;
    /**
     * Rows shown so far; null until the first successful load, which onLoadMore treats as having
     * no more data.
     */
    private List<SelCheapGift_ByShop_APP.ResultBaohuoBean> mData;
    private DailySpecialsGiftBaoHuoRecordAdapter mAdapter;
    private SelectRecordDialog mSelectRecordDialog;
    private DailySpecialsGiftBaoHuoRecordShaiXuanDialog mShaiXuanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it binds the fields that initData and initListener use;
        // initData already issues the first page-one request.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "每日特价赠品报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_daily_specials_gift_baohuo_record);
        ButterKnife.bind(this);
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable at the bounds it already has, so the scan icon
        // gets a square of mDimenSaoMiao per side first; it sits on the right, which is index 2 in
        // the touch check.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mTvScan.setCompoundDrawables(null, null, drawable1, null);
    }

    private void initData() {
        mTvStoreCode.setText(mStoreCode);
        mListView.setAdapter(mAdapter = new DailySpecialsGiftBaoHuoRecordAdapter(this));
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }

    private void initListener() {
        mTvQuery.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mTvFiltrate.setOnClickListener(this);
        mBtnSeek.setOnClickListener(this);
        mShaiXuanDialog = new DailySpecialsGiftBaoHuoRecordShaiXuanDialog(this, new DailySpecialsGiftBaoHuoRecordShaiXuanDialog.DailySpecialsGiftBaoHuoRecordInterface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String productCode, String productName) {
                // Stores the dialog's date range and gift product filters, then resets to page 1
                // so the response replaces the list instead of being appended.
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mPremiumsProductCode = productCode;
                mPremiumsProductName = productName;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        });


        mTvScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isScan = false;
                Drawable drawable = mTvScan.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as a scan request only on release and only when x is past width
                    // minus right padding minus icon width; for example, width 600, padding 20 and
                    // icon 60 need x above 520. Returning true then consumes the touch, while
                    // other touches return false so editing works normally.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mTvScan.getWidth() - mTvScan.getPaddingRight() - drawable.getBounds().width())) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        isScan = true;
                    }
                }
                return isScan;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is used whatever the request and result codes; its result extra
        // fills the search box and runs the same search as the seek button.
        if (data != null) {
            String result = data.getStringExtra("result");
            mTvScan.setText(result);
            seek(result);
        }
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full page holds 10 rows, so a total that is a multiple of 10 may mean more
                // rows remain: 20 rows asks for page 3, while 23 rows stops with a toast.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailySpecialsGiftBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the current filters and without the progress
                // dialog.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SelCheapGift_ByShop_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_ByShop_APP>() {
            @Override
            public void onNext(SelCheapGift_ByShop_APP bean) {

                // Failures are thrown as APIException instead of touching the list, so the shown
                // rows stay as they were.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SelCheapGift_ByShop_APP.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                // Both indicators are stopped for every usable result, since this one callback
                // serves refresh, load-more and filter requests.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page hides the list layout and shows the empty-state text
                // instead.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailySpecialsGiftBaoHuoRecordActivity.this, "没有更多数据了");
                            // Returning before PageIndex++ keeps the page number, so the next
                            // load-more asks for the same page again.
                            return;
                        } else {
                            // Later pages append to mData, the list last passed to setData, so
                            // notifying the adapter is enough to show them.
                            mData.addAll(mData.size(), result);
                        }
                    } else {
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    // PageIndex now names the next page; after page 1 loads it becomes 2.
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsGiftBaoHuoRecordActivity.this, code + "  " + message);
            }
        };
        // The body is a JSON object whose requestParam member is itself a JSON string, so its
        // inner quotes appear as backslash-quote and user-entered values pass through
        // escapeNested. Rows are sorted descending by CarateTime, 10 per page, which matches the
        // multiple-of-10 check in onLoadMore.
        String tbBiz = "{\"requestParam\":\"{" +
                "\\\"sortName\\\":\\\"CarateTime\\\"," +
                "\\\"sortOrder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":" + PageIndex + "," +
                "\\\"pageSize\\\":" + 10 + "," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"productCode\\\":\\\"" + escapeNested(mProductCode) + "\\\"," +
                "\\\"productNames\\\":\\\"" + escapeNested(mProductName) + "\\\"," +
                "\\\"premiumsProductCode\\\":\\\"" + escapeNested(mPremiumsProductCode) + "\\\"," +
                "\\\"premiumsProductNamer\\\":\\\"" + escapeNested(mPremiumsProductName) + "\\\"," +
                "\\\"carateTimeBegin\\\":\\\"" + mBeginTime + "\\\"," +
                "\\\"carateTimeEnd\\\":\\\"" + mEndTime + "\\\"}\"" +
                "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                INTERFACE, tbBiz, SelCheapGift_ByShop_APP.class);
    }

    /**
     * Escapes a value for a string inside requestParam, which is itself a JSON string, so
     * backslashes and quotes are escaped once for each level.
     */
    private static String escapeNested(String s) {
        // A null value becomes the text null. Backslashes are replaced before quotes in each pass,
        // so the backslash added for a quote is not doubled again in the same pass: a"b becomes
        // a\"b and then a\\\"b.
        s = String.valueOf(s);
        for (int i = 0; i < 2; i++) {
            s = s.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filtrate://筛选
                mShaiXuanDialog.show();
                break;

            case R.id.back:
                finish();
                break;

            case R.id.tv_query:
                showSelectRecord();
                break;

            case R.id.btn_seek:
                seek(mTvScan.getText().toString());
                break;
        }
    }

    private void showSelectRecord() {
        // The selector dialog is built on first use and reused afterwards.
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    // Choices 0 and 1 open the other record screens and finish this one; choice 2
                    // is the current screen, so it only closes the dialog.
                    switch (tag) {
                        case 0:
                            Intent intent = new Intent(DailySpecialsGiftBaoHuoRecordActivity.this,
                                    DailySpecialsBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case 1:
                            intent = new Intent(DailySpecialsGiftBaoHuoRecordActivity.this,
                                    DailySpecialsSupersizeBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                    }
                }
            });

        }
        mSelectRecordDialog.show();
    }

    private void seek(String contents) {
        // Empty input clears both product filters and reloads page 1. Input accepted by isInteger
        // is treated as a barcode and resolved to a product code first, and anything else searches
        // by name with the code cleared, so only one of code or name is set at a time.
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

    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // An empty match list is reported as not found instead of reloading with no
                // product code.
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }

                // The first match's product code becomes the filter and the name filter is cleared
                // before page 1 is requested with the progress dialog.
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(DailySpecialsGiftBaoHuoRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        // Unlike the list request, this body uses unquoted keys and inserts the store code and
        // barcode without escaping.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\"," +
                "barcode:\"" + barcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }
}
