/*
 * Shows a store's holiday order records in a paged, pull-to-refresh list, and lets the user narrow
 * the list by a typed or scanned product or by filters picked in a dialog. Search text, filter
 * values and the page counter live in fields. Every path that changes them resets PageIndex to 1
 * and calls netWorkData, which posts one query carrying all current filters and then either
 * replaces mData or appends to it before handing it to the adapter. Digit-only input is first
 * resolved to a product code by GetProductGID, and only a successful lookup triggers the query.
 * Reloads also follow an EventBus string event and a return from request code 2 without data.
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
import com.taldalin.app.shopkeeper.adapter.HolidayRecordAdapter;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.SelHolidayOrder_ByCodeBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.HolidayRecordShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @Description:节假日报货记录
 */
public class HolidayRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only when this is non-empty does setActivityRes hand it and mResProductCode back to the
     * calling activity.
     */
    private String mBhsl = "";
    private String mResProductCode = "";
    private List<SelHolidayOrder_ByCodeBean.DataBean.RowsBean> mData;
    /**
     * Next page to request: 1 means the next response replaces the list, and anything higher means
     * it is appended. It advances only after a response that shows rows.
     */
    private int PageIndex = 1;
    /**
     * Rows per request; onLoadMore also uses it to guess whether another page may exist.
     */
    private int PageSize = 10;
    @Bind(R.id.find_back_holiday_record) FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_holiday_record) TextView mTvMendian;
    @Bind(R.id.tv_saomiao_holiday_record) EditText mEdtSaomiao;
    @Bind(R.id.btn_holiday_record) Button mBtnRecord;
    @Bind(R.id.lv_holiday_record) ListView mLvRecord;
    @Bind(R.id.refreshLayout_holiday_record) TwinklingRefreshLayout mRefreshLayout;
    private HolidayRecordAdapter mAdapter;
    @Bind(R.id.tv_shaixuan_holiday_record) TextView mTvShaixuan;
    private HolidayRecordShaiXuanDialog mShaiXuanDialog;
    @Bind(R.id.textView2) TextView mTextView2;
    /**
     * mProductName and mProductCode are alternative product filters: each search sets at most one
     * of them and empties the other.
     */
    private String mProductName = "";
    private String mProductCode = "";

    /**
     * Filter values copied from the dialog's confirm callback; they persist across later searches
     * until the dialog is confirmed again.
     */
    private String mCreateBeginTime = "";
    private String mCreateEndTime = "";
    private String mOperateDateBeginTime = "";
    private String mOperateDateEndTime = "";
    private String mHolidayName = "";
    private String mUserID = "";
    private String mOperateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it binds the view fields that initData and initListener
        // use.
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "节假日报货记录");
    }

    private void initView() {
        setContentView(R.layout.activity_holiday_record);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, and it is what lets
        // onEventMainThread receive events.
        EventBus.getDefault().register(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // Sizes the scan icon to a square mDimenSaoMiao wide. setCompoundDrawables draws nothing
        // unless bounds are already set, which is why setBounds comes first.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);

    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        // The adapter is kept in mAdapter so netWorkData can push each new list into it.
        mLvRecord.setAdapter(mAdapter = new HolidayRecordAdapter(this, mStoreCode, mUserId));
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }


    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);
        mBtnRecord.setOnClickListener(this);
        // Confirming the dialog replaces all seven filter fields at once and reloads from page 1.
        mShaiXuanDialog = new HolidayRecordShaiXuanDialog(this, new HolidayRecordShaiXuanDialog.HolidayRecordShaiXuanInteface() {
            @Override
            public void setSure(String createBeginTime, String createEndTime, String operateDateBeginTime, String operateDateEndTime, String holidayName, String userID, String operateId) {
                mCreateBeginTime = createBeginTime;
                mCreateEndTime = createEndTime;
                mOperateDateBeginTime = operateDateBeginTime;
                mOperateDateEndTime = operateDateEndTime;
                mHolidayName = holidayName;
                mUserID = userID;
                mOperateId = operateId;

                PageIndex = 1;
                netWorkData(true);
            }
        });


        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon set in
                // initView.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理

                if (drawable == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A release counts as a tap on the icon only if it lands within the icon's width
                // of the right inner edge. For example, a width of 600, right padding of 20 and an
                // icon 48 wide means x must be above 532.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    // Request code 1 marks the scanner launch; its result comes back through
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is read as a scan result and searched, whatever the request or
        // result code; only when there is no data does request code 2 trigger a plain reload.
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
        BezierLayout header = new BezierLayout(this);
        mRefreshLayout.setHeaderView(header);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full last page suggests more rows. For example, 20 loaded rows with PageSize
                // 10 leaves remainder 0 and requests the next page, while 15 leaves 5 and ends
                // loading with a toast. Before any rows are loaded mData is null, so nothing is
                // requested.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(HolidayRecordActivity.this,"没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down refresh reloads page 1 with the current filters, passing false for
                // isDialog.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isDialog) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SelHolidayOrder_ByCodeBean>() {
            @Override
            public void onNext(SelHolidayOrder_ByCodeBean bean) {
                // A null body or a set error flag is turned into an APIException carrying a
                // message, and the rest of the handler is skipped.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }

                SelHolidayOrder_ByCodeBean.DataBean dataBean = bean.getData();

                List<SelHolidayOrder_ByCodeBean.DataBean.RowsBean> result = dataBean.getRows();

                // Both refresh animations are stopped on every response, since the same callback
                // serves initial loads, pull-down refreshes and load-more.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page swaps the list for the empty view mTextView2 and leaves
                // PageIndex at 1.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Trace: page 1 with 10 rows sets mData to that list and PageIndex to 2. A
                    // load-more returning 10 rows appends them, and PageIndex becomes 3. A later
                    // empty page only shows a toast, and PageIndex stays as it was.
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        } else {
                            mData.addAll(mData.size(), result);
                        }
                    } else {
                        // mData becomes the returned list itself, so later appends go into that
                        // same list object.
                        mData = result;
                    }
                    PageIndex++;
                    mAdapter.setData(mData);
                }
            }

            @Override
            public void onError(String code, String e) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + e);
            }
        };

        // The payload is an outer JSON object whose single empty-named key holds the real query as
        // a JSON string, hence the escaped quotes. The product name is escaped twice, once for the
        // inner JSON and once for the outer string: a quote in the name becomes backslash-quote,
        // then three backslashes and a quote.
        String tbBiz = "{\"\":\"{\\\"sortname\\\":\\\"CarateTime\\\",\\\"sortorder\\\":\\\"DESC\\\",\\\"page\\\":" + PageIndex +
                ",\\\"pagesize\\\":" + PageSize + ",\\\"ShopCode\\\":\\\""+mStoreCode+"\\\",\\\"ProductCode\\\":\\\""+mProductCode+
                "\\\",\\\"ProductNameS\\\":\\\""+escapeJson(escapeJson(mProductName))+"\\\",\\\"CarateTimeBegin\\\":\\\""+mCreateBeginTime+"\\\",\\\"CarateTimeEnd\\\":\\\""+mCreateEndTime+
                "\\\",\\\"HolidayName\\\":\\\""+mHolidayName+"\\\",\\\"OperateDateBegin\\\":\\\""+mOperateDateBeginTime+
                "\\\",\\\"OperateDateEnd\\\":\\\""+mOperateDateEndTime+"\\\",\\\"OperateId\\\":\\\""+mOperateId+"\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, isDialog), "HDStoreApp.Service.SelHolidayOrder_ByCode", tbBiz, SelHolidayOrder_ByCodeBean.class);
    }

    /**
     * Backslashes are doubled before quotes are escaped; the reverse order would also double the
     * backslashes just added for the quotes.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Called by EventBus on the main thread for posted String events; only the one matching value
     * reloads page 1 with a progress dialog.
     */
    public void onEventMainThread(String name) {
        if ("报货成功".equals(name)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_holiday_record:
                // setActivityRes runs before finish so any result is set before the activity
                // closes, the same as on the back key.
                setActivityRes();
                finish();
                break;
            case R.id.tv_shaixuan_holiday_record:
                mShaiXuanDialog.show();
                break;
            case R.id.btn_holiday_record:
                seek(mEdtSaomiao.getText().toString());

                break;
        }
    }

    private void seek(String contents) {
        // Empty text clears both product filters. Digit-only text, as judged by
        // SystemUtils.isInteger, is looked up as a barcode, and any other text becomes a name
        // filter. Each branch that queries starts again at page 1.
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
        SubscriberOnNextListener<GetProductGIDBean> listener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                // A missing result list carries the server's own code and message; an empty one
                // means the barcode matched no product.
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }

                // Only the first match is used, and the name filter is cleared so the query
                // filters by code alone.
                mProductCode = result.get(0).getProductcode();
                mProductName = "";

                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String e) {
                // Lookup failures only show a toast; the filters and the list stay as they were.
                Toast.makeText(HolidayRecordActivity.this, code + "  " + e, Toast.LENGTH_SHORT).show();
            }
        };
        // The barcode is sent in this loosely formatted object with unquoted keys, not in the
        // nested format that netWorkData uses.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }


    @Override
    public void onBackPressed() {
        setActivityRes();

        super.onBackPressed();
    }

    private void setActivityRes() {
        // A null or empty mBhsl sets no result, so the caller gets whatever result was set before,
        // by default RESULT_CANCELED.
        if (mBhsl != null && !"".equals(mBhsl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("BaoHuoNum", mBhsl);
            bundle.putString("ProductCode", mResProductCode);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
    }
}
