/*
 * Lists daily-special products for ordering, one page at a time, with search by name or scanned
 * barcode, a category filter and sorting; after each page arrives it adds saved order quantities
 * and stock levels to the rows. onCreate binds the views, registers with EventBus, and starts
 * loading the categories and the first page. netWorkData is the central method: it builds a JSON
 * request from the shared filter state (sort name and order, class type, product code, product
 * name and PageIndex). On success it replaces or extends mData, advances PageIndex, and then calls
 * getCheapOrderRecordInfo and BatchQueryInvs, whose replies update the mData rows in place and
 * refresh the adapter. Every search, filter, sort or pull-to-refresh sets PageIndex back to 1
 * before reloading.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.DailySpecialsBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetCheapOrderRecordInfoBean;
import com.taldalin.app.shopkeeper.bean.GetCheapPromotionProductTypeInfo_APP;
import com.taldalin.app.shopkeeper.bean.GetDailyDealsProductBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.DailySpecialsBaoHuoShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 每日特价报货
 */
public class DailySpecialsBaoHuoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service name for the paged daily-deal product query that netWorkData sends.
     */
    private static final String INTERFACE = "HDStoreApp.Service.GetDailyDealsProduct";

    @Bind(R.id.find_back_daily_specials_baohuo)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaiXuan_daily_specials_baohuo)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_menDian_daily_specials_baohuo)
    TextView mTvMenDian;
    @Bind(R.id.tv_chaXun_daily_specials_baohuo)
    TextView mTvChaXun;
    @Bind(R.id.textView_daily_specials_baohuo)
    TextView mTextView;
    @Bind(R.id.textView2_daily_specials_baohuo)
    TextView mTextView2;
    @Bind(R.id.edt_saoMiao_daily_specials_baohuo)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_souSuo_daily_specials_baohuo)
    Button mBtnSouSuo;
    @Bind(R.id.lv_daily_specials_baohuo)
    ListView mLv;
    @Bind(R.id.refreshLayout_daily_specials_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_hint_daily_specials_baohuo)
    TextView mTvHint;

    private String mSortName = "ProductCode";   //排序字段
    private String mProductCode = "";  //商品编码
    private String mProductName = "";  //商品名称
    private DailySpecialsBaoHuoAdapter mAdapter;
    private String mClassType = "";   //商品分类编码
    /**
     * The rows shown in the list. Page 1 replaces the list, later pages are appended, and the
     * stock and saved-quantity replies change rows in place. Null until the first page arrives.
     */
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
    private String mSortOrder = "DESC";  //排序类型
    /**
     * Next page to request. Starts at 1, goes back to 1 on every new search, filter, sort or
     * pull-to-refresh, and is advanced only after a page with rows arrives.
     */
    private int PageIndex = 1;   //页码
    private int PageSize = 20;   //每页数量
    private DailySpecialsBaoHuoShaiXuanDialog mShaiXuanDialog; //筛选弹出框
    /**
     * Categories for the filter dialog, with a placeholder entry inserted at index 0. Stays null
     * until loaded; onClick checks this to decide whether to request the categories again.
     */
    private List<GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean> mProductType;
    /**
     * Created on first use by showSelectRecord and reused afterwards.
     */
    private SelectRecordDialog mSelectRecordDialog;
    /**
     * Passed to the adapter, and also shown by onEventMainThread while an image opens.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_specials_baohuo);
        // Must run before initData and initListener, which both use the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; this registration is what makes onEventMainThread
        // receive events.
        EventBus.getDefault().register(this);
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "每日特价报货");
    }

    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvChaXun.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        // A finger lifted over the right-hand drawable counts as a request to scan. Example: width
        // 600, right padding 10 and an icon 50 wide; a release at x above 540 opens the scanner.
        // Any other touch returns false, so normal text editing goes on.
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which initData sets.
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width()) {
                        // 跳转到相机扫描界面
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // onActivityResult checks for request code 100.
                        startActivityForResult(intent, 100);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan that returned data is handled. The scanned text is put in the
        // search box and run as a search.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:

                    String result = data.getStringExtra("result");
                    mEdtSaoMiao.setText(result);
                    seek(result);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Decides how to search. Empty text clears the code and name filters and reloads. Text that
     * SystemUtils.isInteger accepts is treated as a barcode and turned into a product code first.
     * Any other text searches by name; for example, "milk" sets mProductName to "milk", clears
     * mProductCode and reloads page 1. The category filter and sort order stay as they are.
     */
    private void seek(String contents) {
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

    /***
     * 根据条码获取商品编码
     * @param barcode
     */
    private void GetProductGID(String barcode) {
        // On success it filters by the product code of the first result only, clears the name
        // filter and reloads from page 1.
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean getProductGIDBean) {
                if (getProductGIDBean == null) {
                    throw new APIException("", "");
                } else {
                    List<GetProductGIDBean.ResultBaohuoBean> result = getProductGIDBean.getResult();

                    if (result == null) {
                        throw new APIException("", "");
                    } else {
                        GetProductGIDBean.ResultBaohuoBean resultBaohuoBean = result.get(0);
                        if (resultBaohuoBean == null) {
                            throw new APIException("", "");
                        } else {
                            mProductCode = resultBaohuoBean.getProductcode();
                            mProductName = "";
                            PageIndex = 1;
                            netWorkData(true);
                        }

                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                // On failure the no-data hint replaces the list.
                mTextView2.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        };
        // The body is built by joining strings, with unquoted keys; the barcode is inserted
        // unchanged.
        String tbBiz = "{shopcode:" + "\"" + mStoreCode + "\"" + ",barcode:" + "\"" + barcode + "\"" + "}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }

    /**
     * Creates the adapter with the shared progress dialog and installs the scan icon that the
     * touch listener checks for. Then it sends the category request without a dialog and the first
     * page request with one.
     */
    private void initData() {
        mProgressDialog = new ProgressDialog(this);
        mTvMenDian.setText(mStoreCode);
        mLv.setAdapter(mAdapter = new DailySpecialsBaoHuoAdapter(this, mStoreCode, mProgressDialog));
        mAdapter.setJobName(mUserId);
        //扫描图标资源----扫描监听
        Drawable saoMiao = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable only if its bounds are already set; the touch hit
        // test also reads this width.
        saoMiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, saoMiao, null);

        getCheapPromotionProductTypeInfo_APP(false);
        initRefresh();
        netWorkData(true);
        mTextView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mTvShaiXuan.setVisibility(View.VISIBLE);
    }


    /**
     * 根据系统时间，返回今天是星期几
     */
    private int getWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Escapes backslashes first and then double quotes, so ab"c becomes ab\"c and a\b becomes
     * a\\b. In the other order, the backslash added before a quote would be doubled as well.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    //获取网络数据
    private void netWorkData(boolean isShowDialog) {

        // isShowDialog controls whether ProgressSubscriber shows its dialog; pull-to-refresh and
        // load-more pass false.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDailyDealsProductBean>() {
            @Override
            public void onNext(GetDailyDealsProductBean getDailyDealsProductBean) {
                // A null response, missing data or missing rows each raise an APIException that
                // carries a message for the user.
                if (getDailyDealsProductBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                GetDailyDealsProductBean.DataBean data = getDailyDealsProductBean.getData();
                if (data == null) {
                    throw new APIException("", "" + getDailyDealsProductBean.getMessage());
                }
                List<GetDailyDealsProductBean.DataBean.RowsBean> result = data.getRows();
                if (result == null) {
                    throw new APIException("", "暂无数据");
                }
                // Both indicators are stopped, whichever gesture started the request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page replaces the list with the no-data hint. An empty later page
                // only shows a toast and returns, leaving PageIndex and mData unchanged, so the
                // next load-more asks for the same page again.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailySpecialsBaoHuoActivity.this, "没有更多数据了");
                            return;
                        }
                        // Appends to the end; for page 1, mData becomes the response list itself.
                        mData.addAll(mData.size(), result);
                    } else {
                        mData = result;
                    }
                    // A single pass collects each row's GID, wrapped in escaped quotes for the
                    // nested JSON of BatchQueryInvs, and a comma-joined list of product codes.
                    // Example: codes A1 and B2 give "A1,B2,", and the trailing comma is trimmed
                    // below.
                    StringBuilder sb = new StringBuilder();
                    String strings[] = new String[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        GetDailyDealsProductBean.DataBean.RowsBean rowsBean = result.get(i);
                        strings[i] = "\\\"" + rowsBean.getGID() + "\\\"";
                        sb.append(rowsBean.getProductCode()).append(",");
                    }
                    if (sb.length() > 0) {
                        // The issue comes from the first row of this page, and saved quantities
                        // are requested only for this page's codes.
                        getCheapOrderRecordInfo(result.get(0).getIssue(), sb.substring(0, sb.length() - 1));
                    }
                    // Advanced only after a page with rows, so the next load-more asks for the
                    // following page. Example: after the first 20 rows it goes from 1 to 2.
                    PageIndex++;
                    mAdapter.setData(mData);

                    //获取批量库存信息
                    BatchQueryInvs(strings);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsBaoHuoActivity.this, code + "  " + message);
            }
        };
        // The request JSON is assembled by hand from the shared filter state, and only the product
        // name passes through escapeJson. With the defaults it starts
        // {"sortname":"ProductCode","sortorder":"DESC","page":1,"pagesize":20.
        String tbBiz = "{\"sortname\":" + "\"" + mSortName + "\"," + "\"sortorder\":" + "\"" + mSortOrder + "\"," +
                "\"page\":" + PageIndex + "," + "\"pagesize\":" + PageSize + "," + "\"companycode\":" + "\"" + mCompanyCode + "\"," +
                "\"ShopCode\":" + "\"" + mStoreCode + "\"," + "\"classType\":" + "\"" + mClassType + "\"," + "\"ProductCode\":" + "\"" + mProductCode + "\"," + "\"ProductName\":" + "\"" + escapeJson(mProductName) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE, tbBiz, GetDailyDealsProductBean.class);

    }

    /**
     * 获取批量库存信息
     *
     * @param strings
     */
    private void BatchQueryInvs(String[] strings) {
        // Sets each row's current stock from the reply, matching the inventory gdgid against the
        // row's GID as text. It goes through every row in mData, not only the new page, and stops
        // at the first match for each row. The quantity is cut to an int, so 12.7 becomes 12; rows
        // with no match keep their earlier stock.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean batchQueryInvsBean) {
                if (batchQueryInvsBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (batchQueryInvsBean.isIsError()) {
                    throw new APIException("", batchQueryInvsBean.getMessage());
                }
                List<BatchQueryInvsBean.DataBean.RowsBean> result = batchQueryInvsBean.getData().getRows();
                for (GetDailyDealsProductBean.DataBean.RowsBean dataBean : mData) {
                    for (BatchQueryInvsBean.DataBean.RowsBean invRowsBean : result) {
                        if (invRowsBean.getGdgid().equals(String.valueOf(dataBean.getGID()))) {
                            dataBean.setCurrentStock((int) invRowsBean.getQty());
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // Failures are not reported; rows keep the stock they already had.
            @Override
            public void onError(String code, String message) {

            }
        };
        // The inner object, holding ShopCode and GoodList, is sent as text with escaped quotes as
        // the value of a single key. Arrays.toString adds the brackets and the comma-and-space
        // separators around the GIDs, which are already quoted.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"GoodList\\\":" + Arrays.toString(strings) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);

    }

    /***
     * 获取已保存的商品货号的数量
     * @param Issue
     * @param ProductList
     */
    private void getCheapOrderRecordInfo(String Issue, String ProductList) {
        // For each row in mData, any reply entry with the same product code sets the row's number
        // to that entry's BaoHuoNum as text; if a code appears more than once, the last entry
        // wins. A null data list leaves the rows and the adapter unchanged.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetCheapOrderRecordInfoBean>() {
            @Override
            public void onNext(GetCheapOrderRecordInfoBean getCheapOrderRecordInfoBean) {
                if (getCheapOrderRecordInfoBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (getCheapOrderRecordInfoBean.isIsError()) {
                    throw new APIException("", "" + getCheapOrderRecordInfoBean.getMessage());
                }
                List<GetCheapOrderRecordInfoBean.DataBean> data = getCheapOrderRecordInfoBean.getData();
                if (data != null) {
                    for (GetDailyDealsProductBean.DataBean.RowsBean resultBaohuoBean : mData) {
                        for (GetCheapOrderRecordInfoBean.DataBean dataBean : data) {
                            if (dataBean.getProductCode().equals(resultBaohuoBean.getProductCode())) {
                                resultBaohuoBean.setNumber(String.valueOf(dataBean.getBaoHuoNum()));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "{\"CompanyCode\":" + "\"" + mCompanyCode + "\"," + "\"ShopCode\":" + "\"" + mStoreCode + "\"," + "\"Issue\":" + "\"" + Issue + "\"," + "\"ProductList\":" + "\"" + ProductList + "\"}";
        // Sent without a progress dialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), "HDStoreApp.Service.GetCheapOrderRecordInfo", tbBiz, GetCheapOrderRecordInfoBean.class);

    }

    /**
     * Pull-down reloads page 1 without a dialog. Load-more fetches only when the list length is a
     * multiple of 10, for example 20 or 40 rows. With 35 rows it shows a toast and stops the
     * indicator instead, treating the data as finished.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailySpecialsBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 获取每日特价商品类别
     */
    private void getCheapPromotionProductTypeInfo_APP(boolean isShowDialog) {
        // On success it stores the categories, puts a placeholder with an empty code and the label
        // 请选择 in front, and builds the filter dialog around that list. The dialog is not shown
        // here; a later tap on the filter text shows it.
        SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP>() {
            @Override
            public void onNext(GetCheapPromotionProductTypeInfo_APP getCheapPromotionProductTypeInfo_app) {
                if (getCheapPromotionProductTypeInfo_app == null) {
                    throw new APIException("获取每日特价商品类别失败", "，请重试");
                }
                mProductType = getCheapPromotionProductTypeInfo_app.getResult();
                if (mProductType == null) {
                    throw new APIException(getCheapPromotionProductTypeInfo_app.getCode(), getCheapPromotionProductTypeInfo_app.getMsg());
                }
                mProductType.add(0, new GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean("", "请选择"));
                // The callbacks share the filter state with netWorkData. Each one scrolls to the
                // top, reloads page 1 with a dialog and closes the filter dialog.
                mShaiXuanDialog = new DailySpecialsBaoHuoShaiXuanDialog(DailySpecialsBaoHuoActivity.this, new DailySpecialsBaoHuoShaiXuanDialog.DailySpecialsBaoHuoShaiXuanInteface() {
                    @Override
                    public void setSure(String classType) {
                        // The placeholder label means no category filter, so it becomes an empty
                        // class type; any other value is used exactly as the dialog sends it.
                        String s = "";
                        if ("请选择".equals(classType)) {
                            s = "";
                        } else {
                            s = classType;
                        }
                        PageIndex = 1;
                        mClassType = s;
                        mLv.setSelection(0);
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }

                    @Override
                    public void clickSort(String sortName, String sortOrder) {
                        // A new sort order also clears the category filter before reloading.
                        mSortName = sortName;
                        mSortOrder = sortOrder;
                        mClassType = "";
                        PageIndex = 1;
                        mLv.setSelection(0);
                        netWorkData(true);
                        mShaiXuanDialog.dismiss();
                    }
                }, mProductType);
            }

            @Override
            public void onError(String code, String message) {
                // Stops the refresh indicator and shows the error code and message.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailySpecialsBaoHuoActivity.this, code + "  " + message);
            }
        };
        String tbBiz = "{shopCode:" + "\"" + mStoreCode + "\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetCheapPromotionProductTypeInfo_APP", tbBiz, GetCheapPromotionProductTypeInfo_APP.class);

    }

    /**
     * EventBus calls this on the main thread for each posted EventBusDTUploadImg. Only events
     * tagged for this screen open the shared progress dialog, which the adapter also holds.
     */
    public void onEventMainThread(EventBusDTUploadImg result) {
        if (result != null) {
            if ("showDialog_DailySpecialsBaoHuo".equals(result.getdTnumber())) {
                mProgressDialog.setMessage("正在打开图片,请稍候...");
                mProgressDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_daily_specials_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_daily_specials_baohuo:
                // If the categories are already loaded, the dialog exists and is shown. Otherwise
                // they are requested again with a visible progress dialog, and a further tap then
                // opens the dialog.
                if (mProductType != null) {
                    mShaiXuanDialog.show();
                } else {
                    getCheapPromotionProductTypeInfo_APP(true);
                }
                break;
            case R.id.tv_hint_daily_specials_baohuo:
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shop.example/shop/web.html#/web/cheaptip";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_chaXun_daily_specials_baohuo:
                showSelectRecord();
                break;
            case R.id.btn_souSuo_daily_specials_baohuo:
                // Searches with the current text in the box, then falls through to default, which
                // only breaks.
                seek(mEdtSaoMiao.getText().toString());
            default:
                break;
        }
    }

    /**
     * 查询记录选择
     */
    private void showSelectRecord() {
        // The dialog is created only once. The tag is the index in the labels array, so 0, 1 and 2
        // open the normal, super-size and gift record screens.
        if (mSelectRecordDialog == null) {
            String strings[] = new String[]{"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    switch (tag) {
                        case 0:
                            Intent intent = new Intent(DailySpecialsBaoHuoActivity.this, DailySpecialsBaoHuoRecordActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(new Intent(DailySpecialsBaoHuoActivity.this, DailySpecialsSupersizeBaoHuoRecordActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(DailySpecialsBaoHuoActivity.this, DailySpecialsGiftBaoHuoRecordActivity.class));
                            break;

                    }

                }
            });

        }
        mSelectRecordDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
