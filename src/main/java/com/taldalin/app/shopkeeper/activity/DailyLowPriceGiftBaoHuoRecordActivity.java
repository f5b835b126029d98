/*
 * A paged, filterable list of gift stock-report records for the current shop. Searches come from
 * typed text, a barcode scan or the filter dialog. Each one sets the filter fields, resets
 * PageIndex to 1 and calls netWorkData. netWorkData builds a nested JSON request, and its callback
 * either replaces the list or appends a page. The refresh layout's pull gestures reuse the same
 * path, and the shared PageIndex and mData decide which page comes next and whether more pages
 * exist.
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
import com.taldalin.app.shopkeeper.adapter.DailyLowPriceGiftBaoHuoRecordAdapter;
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

public class DailyLowPriceGiftBaoHuoRecordActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Service name passed to retrofitUtil.getHttpBean on every list request.
     */
    private static final String INTERFACE = "ShopApp.Service.SelCheapGift_ByShop_APP";
    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.btn_seek)
    Button mBtnSeek;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_filtrate)
    TextView mTvFiltrate;
    @Bind(R.id.tv_query)
    TextView mTvQuery;
    @Bind(R.id.tv_scan)
    EditText mTvScan;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    /**
     * Filter values start empty and are sent as they are in every list request; the dialog sets
     * the date range and gift product fields, and seek sets the product fields.
     */
    private String mPremiumsProductName = "";
    private String mProductName = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mProductCode = "";
    private String mPremiumsProductCode = "";
    private DailyLowPriceGiftBaoHuoRecordAdapter mAdapter;
    private SelectRecordDialog mSelectRecordDialog;
    private DailySpecialsGiftBaoHuoRecordShaiXuanDialog mShaiXuanDialog;
    /**
     * Next 1-based page to request. It is reset to 1 before every new search and incremented only
     * after a page with rows has been shown.
     */
    private int PageIndex = 1;
    /**
     * Null until the first page arrives; later pages are appended to this same list.
     */
    private List<SelCheapGift_ByShop_APP.ResultBaohuoBean> mData;
    @Bind(R.id.textView2)
    TextView mTextView2;


    /**
     * initView must run first because ButterKnife.bind needs the inflated layout before initData
     * writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "每日特价赠品报货记录");

    }

    private void initView() {
        setContentView(R.layout.activity_daily_low_price_gift_baohuo_record);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);//第一0是距左边距离，第二0是距上边距离，mDimenSaoMiao分别是长宽
        mTvScan.setCompoundDrawables(null, null, drawable, null);//只放右边
    }

    private void initData() {
        mTvStoreCode.setText(mStoreCode);
        // The adapter is created once; later pages reach it through setData or
        // notifyDataSetChanged.
        mListView.setAdapter(mAdapter = new DailyLowPriceGiftBaoHuoRecordAdapter(this));
        initRefresh();
        PageIndex = 1;
        netWorkData(true);

    }

    private void initListener() {
        mTvQuery.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mTvFiltrate.setOnClickListener(this);
        mBtnSeek.setOnClickListener(this);
        // The dialog callback replaces only the date range and gift product filters; mProductCode
        // and mProductName stay as they were, so both filters combine in the next request.
        mShaiXuanDialog = new DailySpecialsGiftBaoHuoRecordShaiXuanDialog(this, new DailySpecialsGiftBaoHuoRecordShaiXuanDialog.DailySpecialsGiftBaoHuoRecordInterface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String productCode, String productName) {
                //赋值给全局变量，下次请求时用筛选属性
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
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand drawable that initView placed on the field.
                Drawable drawable = mTvScan.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                // Only the finger lift is handled; other actions return false so the EditText
                // keeps its normal cursor and focus handling.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A lift counts as a scan tap only inside the icon strip. For example, with
                    // width 600, right padding 20 and icon width 40, x must be above 540.
                    if (motionEvent.getX() > mTvScan.getWidth() - mTvScan.getPaddingRight() - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returned intent is read as a scan
        // result and searched as if it had been typed.
        if (data == null) return;
        String result = data.getStringExtra("result");
        mTvScan.setText(result);
        seek(result);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full last page is taken as a sign that more rows may exist. With 20 rows
                // loaded, page 3 is requested; with 23 rows, loading stops. An empty non-null list
                // (0 % 10 == 0) also requests again.
                if (mData != null && (mData.size()) % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailyLowPriceGiftBaoHuoRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 without the progress flag.
                PageIndex = 1;
                netWorkData(false);

            }


        });

    }

    /**
     * Requests page PageIndex with the current filters; isShow is passed on to ProgressSubscriber,
     * true for user searches and false for pull gestures.
     */
    private void netWorkData(boolean isShow) {
        SubscriberOnNextListener<SelCheapGift_ByShop_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_ByShop_APP>() {
            @Override
            public void onNext(SelCheapGift_ByShop_APP bean) {
                // A null bean or a null result throws instead of touching the list or the visible
                // state.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SelCheapGift_ByShop_APP.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                // Both finish calls are made because the same callback serves refresh, load-more
                // and plain searches.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page swaps the list for the empty-state text view.
                if (PageIndex == 1 && result.size() == 0) {
                    //提示界面
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    //隐藏提示界面
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page leaves PageIndex unchanged, so the next load-more
                        // asks for the same page again.
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailyLowPriceGiftBaoHuoRecordActivity.this, "没有更多数据了");
                            return;
                        } else {
                            mData.addAll(mData.size(), result);
                        }
                    } else {
                        // Page 1 replaces the whole list, which drops rows from any earlier
                        // search.
                        mData = result;
                        mAdapter.setData(mData);
                    }
                    // Only a page with rows reaches this increment.
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceGiftBaoHuoRecordActivity.this, code + "  " + message);

            }
        };
        // requestParam is itself a JSON string inside the outer JSON, so its quotes appear as \\\"
        // in source. For the same reason the free-text names are escaped twice: one pass for the
        // inner object and one for the outer string.
        String tbBiz = "{\"requestParam\":" +
                "\"{\\\"sortName\\\":\\\"CarateTime\\\"," +
                "\\\"sortOrder\\\":\\\"DESC\\\"," +
                "\\\"page\\\":" + PageIndex + "," +
                "\\\"pageSize\\\":10," +
                "\\\"shopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"productCode\\\":\\\"" + mProductCode + "\\\"," +
                "\\\"productNames\\\":" + "\\\"" + escapeJson(escapeJson(mProductName)) + "\\\",\\\"premiumsProductCode\\\":\\\"" + mPremiumsProductCode + "\\\"," +
                "\\\"premiumsProductNamer\\\":\\\"" + escapeJson(escapeJson(mPremiumsProductName)) + "\\\"," +
                "\\\"carateTimeBegin\\\":\\\"" + mBeginTime + "\\\"," +
                "\\\"carateTimeEnd\\\":\\\"" + mEndTime + "\\\"}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShow), INTERFACE, tbBiz, SelCheapGift_ByShop_APP.class);
    }

    /**
     * Escapes backslash before quote so that added backslashes are not escaped again. For example,
     * a"b becomes a\"b, and a second pass gives a\\\"b.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filtrate:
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

    /**
     * The dialog is built on first use and reused afterwards.
     */
    private void showSelectRecord() {
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    Intent intent = null;
                    // Tags 0 and 1 open the two other record screens and close this one; tag 2 is
                    // this screen, so only the dismiss happens.
                    switch (tag) {
                        case 0:
                            intent = new Intent(DailyLowPriceGiftBaoHuoRecordActivity.this, DailySpecialsBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case 1:
                            intent = new Intent(DailyLowPriceGiftBaoHuoRecordActivity.this, DailySpecialsSupersizeBaoHuoRecordActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case 2:
                            break;
                    }

                }
            });
        }
        mSelectRecordDialog.show();
    }

    /**
     * Empty text clears both product filters, an all-digit string is treated as a barcode and
     * resolved to a product code first, and any other text becomes a name search. In every case
     * the dialog's date and gift filters are kept.
     */
    private void seek(String contents) {
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            //请求商品id
            GetProductGID(contents);
        } else {
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Looks up the product for a barcode in this shop, then reruns the list with that product code
     * and no product name. An empty result is reported as not found and leaves the filters
     * unchanged.
     */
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
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                // Only the first match is used when several products share the barcode.
                mProductCode = result.get(0).getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);


            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(DailyLowPriceGiftBaoHuoRecordActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        // The keys are unquoted, and the barcode is inserted without escaping; seek only sends
        // all-digit strings here.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        //调用请求网络的框架
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }
}
