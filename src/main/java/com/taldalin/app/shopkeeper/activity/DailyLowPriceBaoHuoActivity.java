/*
 * Shows a store's daily-deal products in a pull-to-refresh list, loaded page by page from a remote
 * service. netWorkData builds its request from fields the other methods share (sort name and
 * order, category, product code or name, PageIndex), and each non-empty page starts two follow-up
 * requests that write already-ordered quantities and current stock into the rows of mData before
 * the adapter is refreshed. Typed or scanned search, the filter dialog and pull-down each reset
 * PageIndex to 1 before reloading, while pull-up asks for the next page. Category data for the
 * filter dialog is fetched once at start and again on demand while it is still missing.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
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
import com.taldalin.app.shopkeeper.adapter.DailyLowPriceBaoHuoAdapter;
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

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Reads mStoreCode, mCompanyCode, mUserId, mDimenSaoMiao and retrofitUtil, which are not declared
 * here and so come from BaseActivity; they are used from initData onward.
 */
public class DailyLowPriceBaoHuoActivity extends BaseActivity implements View.OnClickListener {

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

    private DailyLowPriceBaoHuoAdapter mAdapter;
    /**
     * Service name for the paged product query sent by netWorkData.
     */
    private static final String INTERFACE = "HDStoreApp.Service.GetDailyDealsProduct";
    private String mSortName = "ProductCode";
    private String mProductCode = "";
    private String mProductName = "";
    private String mClassType = "";
    private String mSortOrder = "DESC";
    /**
     * 1-based number of the page the next request asks for. It is incremented only after a
     * non-empty page arrives, so an empty later page leaves it unchanged.
     */
    private int PageIndex = 1;
    /**
     * Rows per page. onLoadMore also uses it: a list whose size is not a multiple of 20 is taken
     * to have reached its last page.
     */
    private int PageSize = 20;
    private ProgressDialog mProgressDialog;

    private DailySpecialsBaoHuoShaiXuanDialog mShaiXuanDialog;
    /**
     * Stays null until the category request succeeds; the filter button uses null as the signal to
     * fetch again instead of showing the dialog.
     */
    private List<GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean> mProductType;
    private SelectRecordDialog mSelectRecordDialog;
    /**
     * Rows shown so far. Page 1 replaces it with the response list itself, later pages are
     * appended to it, and the stock and order-record callbacks update its rows in place.
     */
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_low_price_baohuo);
        // Binding must come before initData and initListener, which both touch the bound views.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initData();
        initListener();
        //添加日志
        AddUserOpLogUtil.addUserOpLog(this, "天天超低价");
    }

    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvChaXun.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, the scan icon that
                // initData puts there.
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable == null) return ret;
                //判断是否点击了扫描图标
                if (event.getAction() == MotionEvent.ACTION_UP && drawable != null) {
                    // A touch counts as a tap on the icon only when it lifts to the right of the
                    // icon's left edge. For example, with width 600, right padding 20 and an icon
                    // 60 wide, only x above 520 opens the scanner.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight()
                            - drawable.getBounds().width())) {
                        Intent openCameraIntent = new Intent(MainActivity.getInstance(),
                                CaptureActivity.class);
                        openCameraIntent.putExtra("from_where", "baohuo");
                        // Request code 100 is the one onActivityResult checks before it reads the
                        // "result" extra.
                        startActivityForResult(openCameraIntent, 100);
                        // Returning true consumes the touch so the tap on the icon does not also
                        // reach the EditText; other touches return false and behave normally.
                        ret = true;
                    }
                }
                return ret;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or any other request code is ignored, so the search box keeps its text.
        if (resultCode == RESULT_OK && data != null && requestCode == 100) {
            String result = data.getStringExtra("result");
            mEdtSaoMiao.setText(result);
            seek(result);
        }
    }

    private void seek(String contents) {

        // Empty text clears both search terms and reloads page 1 unfiltered by product; the chosen
        // category and sort stay as they were.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (SystemUtils.isInteger(contents)) {
            GetProductGID(contents);
        } else {
            // Other text becomes a name search, and mProductCode is cleared so only one of the two
            // terms is sent.
            mProductName = contents;
            mProductCode = "";
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * 通过条形码查询编码
     *
     * @param barcode 条形码
     */
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                // Each bad response shape throws an APIException; only an empty result list
                // carries the user-facing not-found message.
                if (bean == null) {
                    throw new APIException("", "");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException("", "");
                }
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                // Only the first match is used when a barcode resolves to several products.
                GetProductGIDBean.ResultBaohuoBean resultBaohuoBean = result.get(0);
                if (resultBaohuoBean == null) {
                    throw new APIException("", "");
                }
                // The resolved code replaces any name search, and the list restarts at page 1.
                mProductCode = resultBaohuoBean.getProductcode();
                mProductName = "";
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                // On failure the empty-state text is shown in place of the list, as for an empty
                // first page.
                mTextView2.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        };
        // Builds a body whose keys are unquoted; the barcode is inserted unescaped, and seek sends
        // only text that passed the integer check.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    private void initData() {
        // The same dialog is handed to the adapter and reused by onEventMainThread for the
        // image-loading message.
        mProgressDialog = new ProgressDialog(this);
        mTvMenDian.setText(mStoreCode);
        mLv.setAdapter(mAdapter = new DailyLowPriceBaoHuoAdapter(this, mStoreCode, mProgressDialog));
        // Passes the current user id to the adapter.
        mAdapter.setJobName(mUserId);

        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable only with the bounds already set on it, so the
        // icon is sized to mDimenSaoMiao square here; the touch test in initListener reads these
        // bounds back.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);

        //获取商品类别
        getCheapPromotionProductTypeInfo_APP(false);
        // The refresh listener is installed before the first load so pull gestures during it
        // already use the same paging logic.
        initRefresh();
        // The first page is requested with the progress dialog shown, while the category request
        // just above runs without one.
        netWorkData(true);
        mTextView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mTvShaiXuan.setVisibility(View.VISIBLE);
    }

    private int getWeek() {
        Calendar calendar = Calendar.getInstance();
        //Calendar类的DAY_OF_WEEK字段表示周中的天数，周日是第一天，则周一是第二天,以此类推
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private static String escapeJson(String s) {
        // JSONObject.quote escapes the text and wraps it in double quotes, and the substring drops
        // those two quotes; for example a"b becomes "a\"b" and then a\"b, which can sit inside the
        // quoted value in netWorkData.
        String quoted = JSONObject.quote(s);
        return quoted.substring(1, quoted.length() - 1);
    }

    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDailyDealsProductBean>() {
            @Override
            public void onNext(GetDailyDealsProductBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                GetDailyDealsProductBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", bean.getMessage() == null ? "暂无数据" : bean.getMessage() + "");
                }
                List<GetDailyDealsProductBean.DataBean.RowsBean> result = data.getRows();
                if (result == null) {
                    throw new APIException("", "暂无数据");
                }

                // Both indicators are stopped whichever gesture started the request, so one
                // handler serves refresh, load-more and plain reloads.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page shows the empty-state text; an empty later page only shows a
                // toast and returns before PageIndex is advanced.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(DailyLowPriceBaoHuoActivity.this, "没有更多数据了");
                            return;
                        }
                        // Appends the new page to the list the adapter already holds; page 1
                        // instead replaces mData with the fresh list.
                        mData.addAll(mData.size(), result);
                    } else {
                        mData = result;
                    }
                    StringBuilder sb = new StringBuilder();
                    String[] gids = new String[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        GetDailyDealsProductBean.DataBean.RowsBean rowsBean = result.get(i);
                        // Each id is wrapped in backslash-escaped quotes because BatchQueryInvs
                        // embeds the list inside a JSON string. For example, ids 12 and 34 give
                        // [\"12\", \"34\"] once Arrays.toString joins them.
                        gids[i] = "\\\"" + rowsBean.getGID() + "\\\"";
                        sb.append(rowsBean.getProductCode()).append(",");
                    }
                    // The product codes are joined with commas and the trailing comma is cut, so
                    // A1 and B2 give "A1,B2"; the period sent is the first row's issue, used for
                    // the whole page.
                    if (sb.length() > 0)
                        //查询报货记录
                        getCheapOrderRecordInfo(result.get(0).getIssue(), sb.substring(0, sb.length() - 1));
                    // Advanced only after a non-empty page, so the next load-more asks for the
                    // following page.
                    PageIndex++;
                    mAdapter.setData(mData);
                    // The stock request covers only the ids of this page, while its callback walks
                    // all of mData; rows from earlier pages keep the stock they already had.
                    BatchQueryInvs(gids);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceBaoHuoActivity.this, code + "  " + message);
            }
        };

                // Assembled by hand; only the product name goes through escapeJson, and page and
                // pagesize are numbers, so they are left unquoted.
                String tbBiz = "{\"sortname\":\"" + mSortName +
                        "\",\"sortorder\":\"" + mSortOrder +
                        "\",\"page\":" + PageIndex +
                        ",\"pagesize\":" + PageSize +
                        ",\"companycode\":\"" + mCompanyCode +
                        "\",\"ShopCode\":\"" + mStoreCode +
                        "\",\"classType\":\"" + mClassType +
                        "\",\"ProductCode\":\"" + mProductCode +
                        "\",\"ProductName\":\"" + escapeJson(mProductName) +
                        "\"}";
        // isShowDialog is false for pull gestures, whose own indicators already show progress.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                INTERFACE, tbBiz, GetDailyDealsProductBean.class);
    }

    /**
     * 用GID批量查询库存
     *
     * @param gids 集合
     */
    private void BatchQueryInvs(String[] gids) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // For each row in mData, the first inventory row whose gdgid equals the row's GID
                // as text sets the stock, with the quantity truncated to int; rows with no match
                // keep their previous value.
                List<BatchQueryInvsBean.DataBean.RowsBean> result = bean.getData().getRows();
                for (GetDailyDealsProductBean.DataBean.RowsBean rowsBean : mData) {
                    for (BatchQueryInvsBean.DataBean.RowsBean rowsBean1 : result) {
                        if (rowsBean1.getGdgid().equals(String.valueOf(rowsBean.getGID()))) {
                            rowsBean.setCurrentStock((int) rowsBean1.getQty());
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // The shop code and id list form an inner JSON object that is sent as an escaped string
        // value, which is why its quotes are written as \" inside the Java literal. For example:
        // {"":"{\"ShopCode\":\"S1\",\"GoodList\":[\"12\"]}"}.
        String tbBiz = "{\"\":" + "\"{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) +
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * 根据期号,商品,查询记录
     *
     * @param Issue       期号
     * @param ProductList 商品编码,以逗号分隔
     */
    private void getCheapOrderRecordInfo(String Issue, String ProductList) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetCheapOrderRecordInfoBean>() {
            @Override
            public void onNext(GetCheapOrderRecordInfoBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", "" + bean.getMessage());
                }
                List<GetCheapOrderRecordInfoBean.DataBean> data = bean.getData();
                // A null data list leaves all rows and the adapter untouched.
                if (data != null) {
                    for (GetDailyDealsProductBean.DataBean.RowsBean resultBaohuoBean : mData) {
                        for (GetCheapOrderRecordInfoBean.DataBean dataBean : data) {
                            // Inner loop has no break, so when several records share a product
                            // code the last one's quantity is the one kept.
                            if (dataBean.getProductCode().equals(resultBaohuoBean.getProductCode()))
                                resultBaohuoBean.setNumber(String.valueOf(dataBean.getBaoHuoNum()));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // ProductList is sent as one comma-separated string value.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"" +
                ",\"ShopCode\":\"" + mStoreCode + "\"" +
                ",\"Issue\":\"" + Issue + "\"" +
                ",\"ProductList\":\"" + ProductList +
                "\"}";
        // Runs without a progress dialog, alongside the stock request started just after it.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.GetCheapOrderRecordInfo", tbBiz, GetCheapOrderRecordInfoBean.class);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads more only while the list size is a whole number of pages. For example, 40
                // rows ask for page 3, while 35 rows stop with a toast; a null mData, before the
                // first page arrives, also stops.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(DailyLowPriceBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 but keeps the current search, category and sort.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 获取商品类别
     */
    private void getCheapPromotionProductTypeInfo_APP(boolean isShowDialog) {
        SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapPromotionProductTypeInfo_APP>() {
            @Override
            public void onNext(GetCheapPromotionProductTypeInfo_APP bean) {
                if (bean == null) {
                    throw new APIException("获取每日特价商品类别失败", "，请重试");
                }
                // mProductType is assigned before the null check, so after a failed response it
                // stays null and the next tap on the filter button fetches again.
                mProductType = bean.getResult();
                if (mProductType == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // Inserts a placeholder with an empty code at the top of the category list, so the
                // dialog's first choice means no category.
                mProductType.add(0, new GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean("", "请选择"));
                // The dialog is created only here, on success, which is why onClick shows it only
                // when mProductType is non-null.
                mShaiXuanDialog = new DailySpecialsBaoHuoShaiXuanDialog(DailyLowPriceBaoHuoActivity.this,
                        new DailySpecialsBaoHuoShaiXuanDialog.DailySpecialsBaoHuoShaiXuanInteface() {
                            @Override
                            public void setSure(String classType) {
                                // Maps the placeholder label back to an empty filter, so the
                                // request sends an empty classType.
                                if ("请选择".equals(classType)) {
                                    classType = "";
                                }
                                PageIndex = 1;
                                mClassType = classType;
                                // Each filter change scrolls back to the top because the list is
                                // replaced by a fresh page 1.
                                mLv.setSelection(0);
                                netWorkData(true);
                                mShaiXuanDialog.dismiss();
                            }

                            @Override
                            public void clickSort(String sortName, String sortOrder) {
                                mSortName = sortName;
                                mSortOrder = sortOrder;
                                // Choosing a sort also clears any category filter.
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
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(DailyLowPriceBaoHuoActivity.this, code + "  " + message);
            }
        };
        String tbBiz = "{shopCode:\"" + mStoreCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetCheapPromotionProductTypeInfo_APP", tbBiz, GetCheapPromotionProductTypeInfo_APP.class);
    }

    /**
     * 收到打开图片的事件时显示加载提示
     *
     * @param result 事件
     */
    public void onEventMainThread(EventBusDTUploadImg result) {
        // Only events tagged for this screen open the shared progress dialog.
        if (result != null && "showDialog_DailySpecialsBaoHuo".equals(result.getdTnumber())) {
            mProgressDialog.setMessage("正在打开图片,请稍候...");
            mProgressDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_daily_specials_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_daily_specials_baohuo:
                // Shows the filter dialog once categories are loaded; until then each tap retries
                // the category request, this time with a progress dialog.
                if (mProductType != null)
                    mShaiXuanDialog.show();
                else
                    getCheapPromotionProductTypeInfo_APP(true);
                break;
            case R.id.tv_hint_daily_specials_baohuo:
                // Opens a fixed help page in WebViewActivity, passed in the "url" extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://store.example/shop/web.html#/web/cheaptip";
                intent.putExtra("url", url);
                this.startActivity(intent);
                break;
            case R.id.tv_chaXun_daily_specials_baohuo:
                showSelectRecord();
                break;
            case R.id.btn_souSuo_daily_specials_baohuo:
                // The search button and the scanner both go through seek, so typed and scanned
                // input are handled by the same rules.
                seek(mEdtSaoMiao.getText().toString());
                break;
            default:
                break;
        }
    }

    private void showSelectRecord() {
        // Created on first use and reused after that.
        if (mSelectRecordDialog == null) {
            String[] strings = {"报货记录", "超大量报货记录", "赠品报货记录"};
            mSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
                @Override
                public void onClickListener(int tag) {
                    mSelectRecordDialog.dismiss();
                    // Tag is the index of the chosen label in strings, 0 to 2, each opening its
                    // own record screen.
                    switch (tag) {
                        case 0:
                            Intent intent = new Intent(DailyLowPriceBaoHuoActivity.this, DailyLowPriceBaoHuoRecordActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(new Intent(DailyLowPriceBaoHuoActivity.this, DailyLowPriceSupersizeBaoHuoRecordActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(DailyLowPriceBaoHuoActivity.this, DailyLowPriceGiftBaoHuoRecordActivity.class));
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
        // Unregisters what onCreate registered, so no EventBus events reach the activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
