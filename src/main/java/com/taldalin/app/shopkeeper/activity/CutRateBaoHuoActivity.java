/*
 * Shows a paged list of discounted products for the current store, fetched from the server. The
 * user can narrow it by category, sort it, or search it by typed text or a scanned barcode. Every
 * filter change resets PageIndex to 1 and calls netWorkData, whose callback replaces mData with
 * the first page or appends later pages, then hands mData to the adapter. Stock sorting happens
 * locally in sortList and reverseList and is reapplied after each appended page; other sort keys
 * go to the server. The category request made at creation builds the filter dialog whose callbacks
 * drive these reloads.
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
import com.taldalin.app.shopkeeper.adapter.CutRateBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.CutRateProductBean;
import com.taldalin.app.shopkeeper.bean.CutRateProductTypeBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.CutRateBaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CutRateBaoHuoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_cut_rate_baohuo)
    FrameLayout mFindBack;
    @Bind(R.id.tv_menDian_cut_rate_baohuo)
    TextView mTvMenDian;
    @Bind(R.id.tv_shaiXuan_cut_rate_baohuo)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_chaXun_cut_rate_baohuo)
    TextView mTvChaXun;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.edt_saoMiao_cut_rate_baohuo)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_souSuo_cut_rate_baohuo)
    Button mBtnSouSuo;

    /**
     * Stays false until initData has run, so seek ignores searches before then; nothing sets it
     * back to false afterwards.
     */
    private boolean isCan;
    @Bind(R.id.lv_cut_rate_baohuo)
    ListView mLv;
    @Bind(R.id.refreshLayout_cut_rate_baohuo)
    TwinklingRefreshLayout mRefreshLayout;

    private static final String INTERFACE = "ShopApp.Service.GetCutRateProduct";
    /**
     * Rows currently shown. It is null until the first page arrives, replaced by page 1, appended
     * to by later pages, and reordered in place by the stock sort.
     */
    private List<CutRateProductBean.ResultBaohuoBean> mData;
    private List<CutRateProductTypeBean.ResultBaohuoBean> mCutRateProductType;
    private CutRateBaoHuoAdapter mAdapter;
    private CutRateBaoHuoShaiXuanDialog mShaiXuanDialog;
    /**
     * Filter and sort values sent with every product request. mProductCode and mProductName are
     * never both set, because seek and GetProductGID clear one whenever they set the other.
     */
    private String mSortName = "ProductCode";
    private String mProductCode = "";
    private String mProductName = "";
    private String mBigClass = "";
    private String mSortOrder = "DESC";
    /**
     * Next page to request. It is reset to 1 for any fresh query and incremented after each
     * non-empty page, so after pages 1 and 2 have loaded it holds 3.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private SelectRecordDialog mSortSelectRecordDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_rate_baohuo);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//订阅者
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(CutRateBaoHuoActivity.this, "折价区报货");
    }

    private void initListener() {
        mTvChaXun.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        // An ACTION_UP that lands on the right-hand drawable opens CaptureActivity with request
        // code 1. Every other touch returns false, so the EditText still handles it normally.
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;
                final Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //判断触摸点是否在水平范围内
                    if (event.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        startActivityForResult(intent, 1);
                        consumed = true;
                    }
                }
                return consumed;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result arrives with data and request code 1 and is run as a search. A return with
        // no data and request code 2 instead reloads page 1 with the current filters.
        if (data != null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);
            }
        } else {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * Routes a search string. Empty text clears both product filters and reloads. Text that
     * SystemUtils.isInteger accepts is treated as a barcode and resolved through GetProductGID.
     * Anything else becomes a name search with the code filter cleared.
     */
    private void seek(String result) {
        if (isCan) {
            if ("".equals(result)) {
                PageIndex = 1;
                mProductCode = "";
                mProductName = "";
                netWorkData(true);
            } else {
                // The empty check is written as "".equals(result), which is false for null, so a
                // null result reaches this line and ends without any request.
                if (result == null)
                    return;
                if (SystemUtils.isInteger(result)) {
                    GetProductGID(result);
                } else {
                    mProductName = result;
                    mProductCode = "";
                    PageIndex = 1;
                    netWorkData(true);
                }
            }
        }
    }

    //扫码获取GID
    private void GetProductGID(String barcode) {
        // Looks up the product code for a barcode. The first returned row's code becomes the
        // filter for a page-1 reload. An empty result shows mTextView2 and hides the list, leaving
        // the current filters unchanged.
        SubscriberOnNextListener<GetProductGIDBean> sub = new SubscriberOnNextListener<GetProductGIDBean>() {

            @Override
            public void onNext(GetProductGIDBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) throw new APIException(bean.getCode(), bean.getMsg());
                if (result.size() != 0) {
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                Toast.makeText(CutRateBaoHuoActivity.this, errorCode + "  " + message, Toast.LENGTH_SHORT).show();
            }

        };
        // The body is a hand-built JSON-like string; for store S1 and barcode 123 it reads
        // {shopcode:"S1",barcode:"123"}.
        StringBuilder tbBiz = new StringBuilder("{shopcode:\"");
        tbBiz.append(mStoreCode);
        tbBiz.append("\",barcode:\"");
        tbBiz.append(barcode);
        tbBiz.append("\"}");
        retrofitUtil.getHttpBean(new ProgressSubscriber(sub, CutRateBaoHuoActivity.this, true), "MPosApp.Service.GetProductGID", tbBiz.toString(), GetProductGIDBean.class);
    }


    /**
     * Runs once from onCreate after binding and relies on the inherited mStoreCode and mUserId. It
     * requests categories without a progress dialog and the first product page with one.
     */
    private void initData() {
        //显示门店号
        mTvMenDian.setText(mStoreCode);
        // ListView
        mLv.setAdapter(mAdapter = new CutRateBaoHuoAdapter(CutRateBaoHuoActivity.this, mStoreCode, mUserId));
        //edittext加drawableRight
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // Bounds must be set before setCompoundDrawables, which uses them as given. The touch
        // listener reads the icon's width back from these bounds.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable1, null);
        //网络获取折价区报货分类
        getCutRateProductType(false);
        isCan = true;
        //刷新加载
        initRefresh();
        //网络获取折价区
        netWorkData(true);
        mTextView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mTvShaiXuan.setVisibility(View.VISIBLE);
    }

    private int getWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }


    /**
     * Requests page PageIndex with the current filters and updates the list in the callback.
     * isShowDialog is only passed to ProgressSubscriber; pull-to-refresh and load-more pass false.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<CutRateProductBean> sub = new SubscriberOnNextListener<CutRateProductBean>() {

            @Override
            public void onNext(CutRateProductBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
                List<CutRateProductBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) throw new APIException(bean.getCode(), "" + bean.getMsg());
                // Both the refresh and the load-more indicators are stopped on every successful
                // response, whichever gesture started the request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page swaps the list for mTextView2. An empty later page only
                // shows a toast and leaves PageIndex and mData unchanged, so the next load-more
                // asks for the same page again.
                if (PageIndex == 1 && result.size() == 0) {//首次加载无更多数据
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(CutRateBaoHuoActivity.this, "没有更多数据了");
                            return;
                        }
                        // Appended rows arrive in server order, so an active stock sort is
                        // reapplied to the whole list. mIsSort is cleared first, so the descending
                        // branch always sorts before reversing. Example: stocks 9, 3 plus a new
                        // page holding 5 become 9, 5, 3.
                        mData.addAll(mData.size(), result);
                        mIsSort = false;
                        if (mIsStockNumberSort) {//如果现在点的是库存
                            if (mIsASC) {//升序
                                sortList();
                            } else {//降序
                                if (!mIsSort)
                                    sortList();
                                reverseList();
                            }
                        }
                    } else {
                        // Page 1 replaces the list outright and keeps the server's order, even if
                        // a stock sort was chosen earlier.
                        mData = result;
                        mIsSort = false;
                    }
                    PageIndex++;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(CutRateBaoHuoActivity.this, errorCode + "  " + message);
            }
        };
        // The inner parameters are an object embedded as a string value, so its quotes are escaped
        // once more. At run time the body reads {requestParams:"
        // {ShopCode:\"S1\",ProductCode:\"\",...,PageIndex:1,PageSize:20}"}.
        StringBuilder tbBiz = new StringBuilder("{requestParams:\" {ShopCode:\\\"");
        tbBiz.append(mStoreCode);
        tbBiz.append("\\\",ProductCode:\\\"");
        tbBiz.append(mProductCode);
        tbBiz.append("\\\",ProductName:\\\"");
        tbBiz.append(escapeNested(mProductName));
        tbBiz.append("\\\",BigClass:\\\"");
        tbBiz.append(mBigClass);
        tbBiz.append("\\\",SortName:\\\"");
        tbBiz.append(mSortName);
        tbBiz.append("\\\",SortOrder:\\\"");
        tbBiz.append(mSortOrder);
        tbBiz.append("\\\",PageIndex:");
        tbBiz.append(PageIndex);
        tbBiz.append(",PageSize:");
        tbBiz.append(PageSize);
        tbBiz.append("}\"}");
        retrofitUtil.getHttpBean(new ProgressSubscriber(sub, CutRateBaoHuoActivity.this, isShowDialog), INTERFACE, tbBiz.toString(), CutRateProductBean.class);
    }

    private void initRefresh() {
        //设置头部
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        //设置监听
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for another page only when the row count is a whole multiple of PageSize.
                // For example, 40 rows load page 3, while 35 rows show the no-more toast because a
                // short page is taken as the end.
                if (mData != null && mData.size() % PageSize == 0) {//当前数据够20条
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(CutRateBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 with the current filters.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    /**
     * Fetches the categories and builds the filter dialog from them. The dialog exists only after
     * a successful response, which is why onClick fetches again instead of showing it while
     * mCutRateProductType is null.
     */
    private void getCutRateProductType(boolean isShowDialog) {
        SubscriberOnNextListener<CutRateProductTypeBean> sub = new SubscriberOnNextListener<CutRateProductTypeBean>() {

            @Override
            public void onNext(CutRateProductTypeBean bean) {
                if (bean == null) throw new APIException("获取折价区报货分类失败", "，请重试");
                mCutRateProductType = bean.getResult();
                if (mCutRateProductType == null) throw new APIException(bean.getCode(), bean.getMsg());
                // Inserts an entry with empty fields at index 0, ahead of the categories the
                // server returned.
                mCutRateProductType.add(0, new CutRateProductTypeBean.ResultBaohuoBean("", ""));
                mShaiXuanDialog = new CutRateBaoHuoShaiXuanDialog(CutRateBaoHuoActivity.this, new CutRateBaoHuoShaiXuanDialog.CutRateBaoHuoShaiXuanInteface() {
                    @Override
                    public void setSure(String classType) {//确定
                        PageIndex = 1;
                        mBigClass = classType;
                        mLv.setSelection(0);
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }

                    @Override
                    public void clickSort(String sortName, String sortOrder) {
                        Log.d("netWorkData", "netWorkData: " + sortName + ",  " + sortOrder);
                        // StockNumber reorders only the rows already loaded, without a request,
                        // and leaves mSortName as it was. Any other key is sent to the server and
                        // reloads from page 1.
                        if ("StockNumber".equals(sortName)) {
                            mIsStockNumberSort = true;
                            if ("ASC".equals(sortOrder)) {//升序
                                mIsASC = true;
                                sortList();
                            } else {
                                mIsASC = false;
                                // Descending reuses the ascending order: it sorts only when mData
                                // is not already in sortList order, then reverses.
                                if (!mIsSort)
                                    sortList();
                                reverseList();
                            }
                            mAdapter.notifyDataSetChanged();
                            mLv.setSelection(0);
                        } else {
                            mIsStockNumberSort = false;
                            mSortName = sortName;
                            mSortOrder = sortOrder;
                            PageIndex = 1;
                            mLv.setSelection(0);
                            netWorkData(true);
                        }
                        mShaiXuanDialog.dismiss();
                    }
                }, mCutRateProductType);
            }

            @Override
            public void onError(String errorCode, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(CutRateBaoHuoActivity.this, errorCode + "  " + message);
            }
        };
        StringBuilder tbBiz = new StringBuilder("{storeCode:\"");
        tbBiz.append(mStoreCode);
        tbBiz.append("\"}");
        retrofitUtil.getHttpBean(new ProgressSubscriber(sub, CutRateBaoHuoActivity.this, isShowDialog), "ShopApp.Service.GetCutRateProductType", tbBiz.toString(), CutRateProductTypeBean.class);
    }


    /**
     * mIsSort says mData is in sortList order, with no append, reload or reversal since.
     */
    private boolean mIsSort;//当前库存最少->最多
    private boolean mIsASC;//现在正在升序（库存 最少->最多）
    private boolean mIsStockNumberSort;//当前点击库存排序

    /**
     * Sorts mData in place by ascending stock and marks it as sorted. Callers then call
     * notifyDataSetChanged or setData so the list redraws.
     */
    private void sortList() {
        mIsSort = true;
        Collections.sort(mData, new Comparator<CutRateProductBean.ResultBaohuoBean>() {
            @Override
            public int compare(CutRateProductBean.ResultBaohuoBean o1, CutRateProductBean.ResultBaohuoBean o2) {
                // Lower stock comes first, e.g. rows with 12 and 5 end up as 5, 12.
                return o1.getStockNumber() - o2.getStockNumber();
            }
        });
    }

    private void reverseList() {
        // A reversed list is in descending stock order, not sortList order, so the flag is cleared
        // and the next descending request sorts again before reversing.
        Collections.reverse(mData);//反转list
        mIsSort = false;
    }

    /**
     * Escapes twice because the name sits in a string nested inside another string. For example,
     * a"b becomes a\"b after one pass and a\\\"b after the second. Backslashes are replaced before
     * quotes in each pass, so the backslashes added for quotes are not doubled again in that pass.
     */
    private static String escapeNested(String s) {
        String inner = s.replace("\\", "\\\\").replace("\"", "\\\"");
        return inner.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    //订阅者——主线程的方法
    public void onEventMainThread(String msg) {
        // EventBus calls this on the main thread for posted String events. Only this exact message
        // reloads page 1; other strings are ignored.
        if ("报货成功".equals(msg)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The filter button shows the dialog once categories have loaded, otherwise it retries the
        // category request with a progress dialog. The search button runs the box's current text
        // through seek, so an empty box clears the product filters.
        switch (v.getId()) {
            case R.id.find_back_cut_rate_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_cut_rate_baohuo:
                if (mCutRateProductType != null) {
                    mShaiXuanDialog.show();
                } else {
                    getCutRateProductType(true);
                }
                break;
            case R.id.tv_chaXun_cut_rate_baohuo:
                startActivity(new Intent(CutRateBaoHuoActivity.this, CutRateRecordActivity.class));
                break;
            case R.id.btn_souSuo_cut_rate_baohuo:
                seek(mEdtSaoMiao.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);//订阅者
    }

}
