/*
 * Shows product search results for one store, pages through them, and lets the user submit
 * quantities for listed products. initData reads the keyword from the intent, chooses the search
 * type and calls netWorkData. netWorkData replaces mData on page 1 and appends to it on later
 * pages, then sends follow-up requests that patch stock, cart numbers, labels and other fields
 * into the matching rows of mData in place. An empty first page swaps the list for a panel of
 * hot-word tags and up to six recommended products loaded by requestNetData. PageIndex is shared
 * by every caller: it is reset to 1 before each fresh search and goes up only after a page is
 * accepted. Row buttons call sendBaoHuo or sendIntegralBaoHuo; a MaxDaily reply opens a
 * ChaoDaLiangBaoHuoDialog, whose submit resends through reportGoods or addVipShoppingCart.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.BaoHuoSeekResultAdapter;
import com.taldalin.app.shopkeeper.adapter.ReMenTagAdapter;
import com.taldalin.app.shopkeeper.bean.AddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.BaoHuoGoBackBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoReMenBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoTuiJianBean;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.GetJybhlRecordsBean;
import com.taldalin.app.shopkeeper.bean.GetPromotionsModeInfoBean;
import com.taldalin.app.shopkeeper.bean.GetVipAllowProductListBean;
import com.taldalin.app.shopkeeper.bean.HDAddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.SearchGoodsStructureBean;
import com.taldalin.app.shopkeeper.bean.SearchSmartGoodsLabelsBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsResultBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.taldalin.app.shopkeeper.widget.TagCloudLayout;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also acts as the click listener for the header views and the six recommendation slots, and
 * dispatches on the view id in onClick.
 */
public class BaoHuoSeekResultActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTERFACE = "ShopApp.Service.GetSearchProductV3";
    @Bind(R.id.find_back_baohuo_seek_result)
    FrameLayout mBack;
    @Bind(R.id.tv_mendian_baohuo_seek_result)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_seek_result)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_seek_result)
    TextView mTvSaomiao;
    @Bind(R.id.lv_baohuo_seek_result)
    ListView mLvBaohuo;
    @Bind(R.id.tcl_remen_seek_result)
    TagCloudLayout mTclRemen;
    /**
     * Hot words filled in by requestNetData. A tag click looks up its position here, so this must
     * be the same list the tag adapter shows.
     */
    List<String> remen;
    @Bind(R.id.sv_baohuo_seek_result)
    ScrollView mSvBaohuo;
    @Bind(R.id.iv_00_baohuo_seek_result)
    ImageView mIv00;
    @Bind(R.id.tv_00_baohuo_seek_result)
    TextView mTv00;
    @Bind(R.id.ll_tuijian00)
    LinearLayout mLlTuijian00;
    @Bind(R.id.iv_01_baohuo_seek_result)
    ImageView mIv01;
    @Bind(R.id.tv_01_baohuo_seek_result)
    TextView mTv01;
    @Bind(R.id.ll_tuijian01)
    LinearLayout mLlTuijian01;
    @Bind(R.id.iv_02_baohuo_seek_result)
    ImageView mIv02;
    @Bind(R.id.tv_02_baohuo_seek_result)
    TextView mTv02;
    @Bind(R.id.ll_tuijian02)
    LinearLayout mLlTuijian02;
    @Bind(R.id.iv_03_baohuo_seek_result)
    ImageView mIv03;
    @Bind(R.id.tv_03_baohuo_seek_result)
    TextView mTv03;
    @Bind(R.id.ll_tuijian03)
    LinearLayout mLlTuijian03;
    @Bind(R.id.iv_04_baohuo_seek_result)
    ImageView mIv04;
    @Bind(R.id.tv_04_baohuo_seek_result)
    TextView mTv04;
    @Bind(R.id.ll_tuijian04)
    LinearLayout mLlTuijian04;
    @Bind(R.id.iv_05_baohuo_seek_result)
    ImageView mIv05;
    @Bind(R.id.tv_05_baohuo_seek_result)
    TextView mTv05;
    @Bind(R.id.ll_tuijian05)
    LinearLayout mLlTuijian05;
    @Bind(R.id.tv_title_baohuo_seek_result)
    TextView mTvTitle;
    @Bind(R.id.iv_shaixuan_baohuo_seek_result)
    TextView mIvShaixuan;
    @Bind(R.id.refreshLayout_baohuo_seek_result)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Sent as KeyWord in netWorkData. A hot-word tag click replaces it.
     */
    private String mSeek_keyword;
    /**
     * Sent as Ktype. It is set to "Class", "icode" or "name" in initData, and to "name" on a tag
     * click.
     */
    private String mType;
    private BaoHuoSeekResultAdapter mAdapter;
    private String mTitle;
    private boolean mIsBaoHuoActivityNew;
    private final String INTERFACE_RE_MEN = "ShopApp.Service.GetHotWords";
    /**
     * Service name passed to retrofitUtil for the recommendation request in requestNetData.
     */
    private final String INTERFACE_TUI_JIAN = "ShopApp.Service.GetRecommendProduct";
    /**
     * Recommendation items from the latest requestNetData. onClick reads items 0 to 5 of this list
     * for the matching slots.
     */
    private List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> mDataList;
    /**
     * Sent as SortName with a fixed DESC order. The sort dialog switches it between MonthlySales
     * and SingleStoreSales.
     */
    private String mSortName = "SingleStoreSales";
    private SelectRecordDialog mSortSelectRecordDialog;
    /**
     * The one list given to the adapter in initData. Every response changes this list or its rows
     * in place, so it must never be reassigned, or the adapter would go on showing the old list.
     */
    private List<SearchGoodsStructureBean.DataBean.RowsBean> mData = new ArrayList<>();
    /**
     * Shown when sendBaoHuo gets a MaxDaily reply. Its submit resends the row through reportGoods
     * with IsMaxDaily set to 1.
     */
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    /**
     * mBaoHuoModule and mBaoHuoType are read by reportGoods when it builds its body. The dialog's
     * submit sets them just before that call.
     */
    private String mBaoHuoModule;
    private String mBaoHuoType;
    /**
     * Read from preferences in onCreate. It is passed to the adapter and decides whether
     * GetJybhlRecords runs after each page.
     */
    private boolean isJyBhlExchange = false;
    private ReMenTagAdapter mReMenTagAdapter;

    @Bind(R.id.tuijian_baohuo_seek_result)
    TextView mTuijian;
    /**
     * The next page to request, starting at 1.
     */
    private int PageIndex = 1;
    /**
     * Rows per request. onLoadMore also uses it to tell whether the last page came back full.
     */
    private int PageSize = 20;
    /**
     * Shown when sendIntegralBaoHuo gets a MaxDaily reply. Its submit goes to addVipShoppingCart
     * instead of reportGoods.
     */
    private ChaoDaLiangBaoHuoDialog mIntegralChaoDaLiangBaoHuoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_seek_result);
        // Views must be bound before initData, which writes text into them and sets adapters on
        // them.
        ButterKnife.bind(this);
        // Registers for the String events handled by onEventMainThread. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Must be read before initData, because the adapter constructor there takes this flag.
        isJyBhlExchange = SpUtils.getBoolean(this, "isJyBhlExchange", false);
        initData();
        // Must run after initData: it calls mAdapter.setOnClickListener, and mAdapter is only
        // created in initData.
        initListener();
        AddUserOpLogUtil.addUserOpLog(this,"搜索结果");
    }

    private void initListener() {
        mTvSaomiao.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mIvShaixuan.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mLlTuijian00.setOnClickListener(this);
        mLlTuijian01.setOnClickListener(this);
        mLlTuijian02.setOnClickListener(this);
        mLlTuijian03.setOnClickListener(this);
        mLlTuijian04.setOnClickListener(this);
        mLlTuijian05.setOnClickListener(this);
        mTclRemen.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // This tag cloud becomes visible after an empty first page. That branch returns
                // before PageIndex++, so PageIndex is still 1 and the new keyword is searched from
                // page 1.
                mSeek_keyword = remen.get(position);
                mType = "name";
                netWorkData(true);
            }
        });
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {

            @Override
            public void submit(Object resultBaohuoBean, String number) {
                // reportGoods reads these two fields when it builds its request, so they have to
                // be set before the call.
                mBaoHuoModule = "1004";
                mBaoHuoType = "";
                // "1" fills IsMaxDaily and goes into the body unquoted, as a number.
                reportGoods(resultBaohuoBean, number, "1");
            }
        });
        mIntegralChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {

            @Override
            public void submit(Object resultBaohuoBean, String number) {
                addVipShoppingCart(resultBaohuoBean, number);
            }
        });
        // The adapter passes the row and an int quantity. The quantity becomes a String because
        // every request body is built by string concatenation.
        mAdapter.setOnClickListener(new BaoHuoSeekResultAdapter.OnClickListener() {
            @Override
            public void SendBaoHuo(SearchGoodsStructureBean.DataBean.RowsBean res, int number) {
                sendBaoHuo(res, String.valueOf(number));
            }

            @Override
            public void SendIntegralBaoHuo(SearchGoodsStructureBean.DataBean.RowsBean res, int number) {
                sendIntegralBaoHuo(res, String.valueOf(number));
            }
        });
    }

    /**
     * Resends an integral submission after the integral dialog confirms it. The dialog hands the
     * row back as an Object, so it is cast back to RowsBean. The request goes to
     * HDStoreApp.Service.AddVipShoppingCart with module 1011 and IsMaxDaily 1. Success is judged
     * by isIsError rather than by a code.
     */
    private void addVipShoppingCart(Object resultBaohuoBean, final String value) {
        final SearchGoodsStructureBean.DataBean.RowsBean res = (SearchGoodsStructureBean.DataBean.RowsBean) resultBaohuoBean;
        SubscriberOnNextListener<HDAddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<HDAddVipShoppingCart>() {
            @Override
            public void onNext(HDAddVipShoppingCart bean) {
                if (bean == null) {
                    // A null body is reported as a timeout by throwing from onNext. How the throw
                    // reaches the user depends on ProgressSubscriber.
                    throw new APIException("", "连接超时，请重试");
                }
                if (!bean.isIsError()) {
                    String[] arr = new String[]{"积分报货成功!", res.getProductName(),
                            "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                } else {
                    String msg = bean.getMessage();
                    // Replies that contain the supply-shortage text get a fixed failure message.
                    // Any other error message is shown as it was received.
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "" + msg);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // The body is an outer JSON object with an empty key. Its value is a string that holds the
        // real JSON with escaped quotes. For store A01 and quantity 3 the inner text reads
        // {"ShopCode":"A01",...,"Number":"3","IsMaxDaily":1,...}.
        String tbBiz = "{\"\":" +
                "\"{" +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"ProductCode\\\":\\\"" + res.getProductCode() + "\\\"," +
                "\\\"BaoHuoModule\\\":\\\"" + "1011" + "\\\"," +
                "\\\"Number\\\":\\\"" + value + "\\\"," +
                "\\\"IsMaxDaily\\\":" + 1 + "," +
                "\\\"UserID\\\":\\\"" + mUserId + "\\\"," +
                "\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"" +
                "}" +
                "\"}";
        // true fills the slot that netWorkData fills with its isShowDialog flag, so this
        // submission shows the progress indicator.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddVipShoppingCart", tbBiz, HDAddVipShoppingCart.class);
    }

    /**
     * Submits an integral quantity to ShopApp.Service.AddVipShoppingCart. A code of "0" means
     * success. A message equal to "MaxDaily" opens the integral dialog, and only if it is not
     * already showing, so repeated replies do not stack dialogs.
     */
    private void sendIntegralBaoHuo(final SearchGoodsStructureBean.DataBean.RowsBean res, final String value) {
        SubscriberOnNextListener<AddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<AddVipShoppingCart>() {

            @Override
            public void onNext(AddVipShoppingCart bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                if ("0".equals(code)) {
                    String[] arr = new String[]{"积分报货成功!", res.getProductName(),
                            "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                } else {
                    String msg = bean.getMsg();
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else if ("MaxDaily".equals(msg)) {
                        if (!mIntegralChaoDaLiangBaoHuoDialog.isShowing()) {
                            mIntegralChaoDaLiangBaoHuoDialog.show(res, value);
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), code + ",  " + msg);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // This service takes a loose object with unquoted keys, and number is unquoted. For
        // quantity 5 the body contains number:5.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\",productCode:\"" + res.getProductCode() + "\",baoHuoModule:\"经营宝\",number:" + value + "," +
                "userID:\"" + mUserId + "\",userIP:\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "ShopApp.Service.AddVipShoppingCart", tbBiz, AddVipShoppingCart.class);
    }

    /**
     * Submits a quantity to ShopApp.Service.SendBaoHuo. On EchoCode "0" it shows the custom toast,
     * then refreshes the cart number of this one product through getBaohuoNum. Here MaxDaily is
     * matched as a substring of the echo message, not as an exact value.
     */
    private void sendBaoHuo(final SearchGoodsStructureBean.DataBean.RowsBean res, final String value) {
        SubscriberOnNextListener<BaoHuoGoBackBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoGoBackBean>() {

            @Override
            public void onNext(BaoHuoGoBackBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                BaoHuoGoBackBean.ResultBean result = bean.getResult();
                // A reply without a result object is turned into an APIException that carries the
                // server's code and message.
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                String code = result.getEchoCode();
                if ("0".equals(code)) {
                    String[] arr = new String[]{"报货成功!", res.getProductName(),
                            "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);

                    List<String> productCodeList = new ArrayList<>();
                    // The code is wrapped in escaped quotes so that the list's toString gives
                    // [\"P1\"]. Once the outer string is read, that becomes the JSON array ["P1"]
                    // that getBaohuoNum sends.
                    productCodeList.add("\\\"" + res.getProductCode() + "\\\"");
                    getBaohuoNum(productCodeList);
                } else {
                    if (result.getEchoMessage().contains("MaxDaily")) {
                        if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                            mChaoDaLiangBaoHuoDialog.show(res, value);
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), result.getEchoCode() + ",  " + result.getEchoMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // Wraps an inner object with unquoted keys under requestParams. ProductGID is always 0,
        // BaoHuoModule is 1002, Source is shopapp, and Number goes in unquoted.
        String tbBiz ="{requestParams:\"{" +
        "ShopCode:\\\"" + mStoreCode + "\\\"," +
        "ProductCode:\\\"" + res.getProductCode() + "\\\"," +
        "ProductGID:0," +
        "BaoHuoModule:\\\"" +
        "1002" +
        "\\\"," +
        "Number:" +
        value + "," +
        "UserID:\\\"" + mUserId + "\\\"," +
        "UserIP:\\\"" + SystemUtils.getIPAddress(this) + "\\\"," +
        "Source:\\\"shopapp\\\"}\""+
        "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "ShopApp.Service.SendBaoHuo", tbBiz, BaoHuoGoBackBean.class);
    }

    /**
     * Reads the intent, creates the adapter over mData, sets up the refresh layout and the sort
     * dialog, chooses the search type, and starts the first search.
     */
    private void initData() {
        Intent intent = getIntent();
        mSeek_keyword = intent.getStringExtra("seek_keyword");
        mTitle = intent.getStringExtra("title");

        mTvSaomiao.setText(mSeek_keyword);
        mTvTitle.setText(mTitle);
        mTvMendian.setText(mStoreCode);

        // The store, user and company values come from BaseActivity. mData is handed over here,
        // and later responses update the view by changing this same list.
        mLvBaohuo.setAdapter(mAdapter = new BaoHuoSeekResultAdapter(this, mStoreCode, mUserId, isJyBhlExchange, mCompanyCode));
        mAdapter.setData(mData);

        mTclRemen.setAdapter(mReMenTagAdapter = new ReMenTagAdapter(this));

        initRefresh();
        initSelectRecord();

        mIsBaoHuoActivityNew = intent.getBooleanExtra("isBaoHuoActivityNew", false);
        // The type depends on the caller and the keyword. A launch flagged isBaoHuoActivityNew
        // searches by "Class". Otherwise a keyword that SystemUtils.isInteger accepts, such as
        // 6901234, searches by "icode", and anything else by "name".
        if (mIsBaoHuoActivityNew) {
            mType = "Class";
        } else {
            if (SystemUtils.isInteger(mSeek_keyword)) {
                mType = "icode";
            } else {
                mType = "name";
            }
        }
        // The search must start from page 1 whatever PageIndex held before.
        PageIndex = 1;
        netWorkData(true);


        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables uses the drawable's own bounds, so the icon is sized here to a
        // square mDimenSaoMiao wide and placed at the right end of the keyword text.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mTvSaomiao.setCompoundDrawables(null, null, drawable1, null);

    }

    /**
     * Loads page PageIndex for the current keyword, type and sort. Refresh and load-more pass
     * false because the refresh layout shows its own indicator.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SearchGoodsStructureBean> subscriberOnNextListener = new SubscriberOnNextListener<SearchGoodsStructureBean>() {

            @Override
            public void onNext(SearchGoodsStructureBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                SearchGoodsStructureBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", "");
                }
                List<SearchGoodsStructureBean.DataBean.RowsBean> result = data.getRows();

                // Both indicators are stopped on every reply, because this method serves both
                // gestures.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // Worked cases. PageIndex 2 with 0 rows shows the no-more-data toast and returns
                // without PageIndex++. PageIndex 2 with 20 rows appends them. Page 1 with 0 rows
                // hides the list, shows the recommendation panel and calls requestNetData. Page 1
                // with rows replaces mData.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                        return;
                    } else {
                        mData.addAll(mData.size(), result);
                    }
                } else {
                    if (result.size() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        mSvBaohuo.setVisibility(View.VISIBLE);
                        requestNetData();
                        return;
                    } else {
                        mData.clear();
                        mData.addAll(result);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mSvBaohuo.setVisibility(View.GONE);
                    }
                }
                // Only an accepted page reaches this line. After page 1 loads, PageIndex is 2, and
                // the next load-more asks for page 2.
                PageIndex++;
                mAdapter.notifyDataSetChanged();
                // Follow-up requests carry only this page's rows. Each reply is then matched
                // against all of mData, so rows from earlier pages stay as they are.
                if (result.size() != 0) {
                    List<String> gidList = new ArrayList<>();
                    List<String> productCodeList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();//查询智能标签参数
                    for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : result) {
                        // GIDs are kept as strings. getStock sends the list's toString, "[101,
                        // 102]", as a JSON array, and getVipAllowProductList strips it to
                        // "101,102".
                        gidList.add(rowsBean.getGID() + "");
                        productCodeList.add("\\\"" + rowsBean.getProductCode() + "\\\"");
                        sb.append(rowsBean.getProductCode()).append(",");
                    }
                    getStock(gidList);
                    getBaohuoNum(productCodeList);
                    getVipAllowProductList(false, gidList.toString());
                    // This branch only runs with at least one row, so sb is never empty. "P1,P2,"
                    // becomes "P1,P2" when the trailing comma is cut.
                    searchSmartGoodsLabels(sb.substring(0, sb.length() - 1));
                    if (isJyBhlExchange) {
                        GetJybhlRecords(gidList);
                    }
                    // Promotion info is fetched only for company code xs or XS. The set drops
                    // duplicate GIDs.
                    if (mCompanyCode.equals("xs") || mCompanyCode.equals("XS")) {
                        Set<Integer> gid = new HashSet<>();
                        for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : result) {
                            gid.add(rowsBean.getGID());
                        }
                        // Catches anything thrown while the promotions request is built, so it
                        // does not escape this onNext.
                        try {
                            getPromotionsModeInfo(gid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Stops the refresh and load-more animations on failure too; otherwise they would
                // keep running.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, code + "  " + message);
            }
        };
        // The keyword is escaped twice, because it sits inside the inner JSON, which itself sits
        // inside a JSON string. a"b becomes a\"b and then a\\\"b. Reading the outer string gives
        // back a\"b, and reading the inner JSON gives a"b.
        String tbBiz = "{\"\":" +
                "\"{" +
                "\\\"SortName\\\":\\\"" + mSortName + "\\\"," +
                "\\\"SortOrder\\\":\\\"" + "DESC" + "\\\"," +
                "\\\"Page\\\":" + PageIndex + "," +
                "\\\"PageSize\\\":" + PageSize + "," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"KeyWord\\\":\\\"" + escapeJson(escapeJson(mSeek_keyword)) + "\\\"," +
                "\\\"Ktype\\\":\\\"" + mType + "\\\"" +
                "}" +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SearchGoodsStructure", tbBiz, SearchGoodsStructureBean.class);
    }

    private static String escapeJson(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 查询智能标签
     */
    private void searchSmartGoodsLabels(String gdcode) {
        // gdcode is the comma-joined list of product codes from netWorkData. Each label is matched
        // to rows of mData by product code. This request shows no progress indicator, and error
        // replies and failures are ignored without a message.
        SubscriberOnNextListener<SearchSmartGoodsLabelsBean> subscriberOnNextListener = new SubscriberOnNextListener<SearchSmartGoodsLabelsBean>() {

            @Override
            public void onNext(SearchSmartGoodsLabelsBean bean) {
                if (!bean.isIsError()) {
                    SearchSmartGoodsLabelsBean.DataBeanX data = bean.getData();
                    if (data != null) {
                        List<SearchSmartGoodsLabelsBean.DataBeanX.DataBean> labels = data.getData();
                        for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : mData) {
                            for (SearchSmartGoodsLabelsBean.DataBeanX.DataBean dataBean : labels) {
                                if (TextUtils.equals(rowsBean.getProductCode(), dataBean.getGdcode())) {
                                    rowsBean.setLabel(dataBean.getLable());
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"companycode\":\"" + mCompanyCode + "\",\"storecode\":\"" + mStoreCode + "\",\"gdcode\":\"" + gdcode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.SearchSmartGoodsLabels", tbBiz, SearchSmartGoodsLabelsBean.class);
    }

    /**
     * gidStr arrives as a list's toString. Each returned entry is matched by GID, and its IsBaoHuo
     * value is stored as the row's vip flag.
     */
    private void getVipAllowProductList(boolean isShowDialog, String gidStr) {
        SubscriberOnNextListener<GetVipAllowProductListBean> subscriberOnNextListener = new SubscriberOnNextListener<GetVipAllowProductListBean>() {

            @Override
            public void onNext(GetVipAllowProductListBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                List<GetVipAllowProductListBean.DataBean> data = bean.getData();
                if (data != null) {
                    for (GetVipAllowProductListBean.DataBean datum : data) {
                        for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : mData) {
                            if(rowsBean.getGID() == datum.getGID()){
                                rowsBean.setIsVip(datum.getIsBaoHuo());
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
        // Square brackets and spaces are removed, so "[101, 102]" is sent as "101,102".
        String tbBiz = "{\"CompanyCode\":\""+mCompanyCode+"\",\"ShopCode\":\""+mStoreCode+"\"," +
                "\"Goods\":\""+gidStr.replace("[", "").replace("]", "").replace(" ", "")+"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.GetVipAllowProductList", tbBiz, GetVipAllowProductListBean.class);
    }

    /**
     * Fetches stock for a list of GIDs and returns at once on an empty list. Each returned row is
     * matched by comparing the row's GID as a string with Gdgid, and the quantity is stored as
     * text.
     */
    private void getStock(List<String> strings) {
        if (strings == null || strings.size() == 0) {
            return;
        }
        SubscriberOnNextListener<BatchQueryInvsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {

            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                List<BatchQueryInvsBean.DataBean.RowsBean> rows = bean.getData().getRows();
                for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : mData) {
                    for (BatchQueryInvsBean.DataBean.RowsBean row : rows) {
                        if (String.valueOf(rowsBean.getGID()).equals(row.getGdgid())) {
                            rowsBean.setInventory(String.valueOf(row.getQty()));
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // GoodList is the raw toString, so [101, 102] ends up in the inner JSON as an array of
        // numbers.
        String tbBiz = "{\"\":" +
                "\"{" +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"GoodList\\\":" + strings.toString() + "" +
                "}" +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * Fetches cart numbers for the given product codes and writes each one to the rows with the
     * same code. It runs for every new page and again for a single product after a successful
     * submission.
     */
    private void getBaohuoNum(List<String> productCodeList) {
        SubscriberOnNextListener<BatchQuery_ShopCartNumberBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {

            @Override
            public void onNext(BatchQuery_ShopCartNumberBean bean) {
                if (!bean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    for (SearchGoodsStructureBean.DataBean.RowsBean mainBean : mData) {
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : rows) {
                            if (mainBean.getProductCode().equals(rowsBean.getProductCode())) {
                                mainBean.setBaoHuoNum(rowsBean.getBaoHuoNum());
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
        // The codes were wrapped in escaped quotes by the callers, so the list's toString becomes
        // an inner array of JSON strings.
        String tbBiz = "{\"\":" +
                "\"{" +
                "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"GoodList\\\":" + productCodeList.toString() +
                "}" +
                "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }

    /**
     * Only runs when isJyBhlExchange is set. It sends the GIDs as one comma-joined string and
     * copies each returned Jybhl value to the rows whose GID matches Gdgid.
     */
    private void GetJybhlRecords(List<String> strings) {
        SubscriberOnNextListener<GetJybhlRecordsBean> subscriberOnNextListener = new SubscriberOnNextListener<GetJybhlRecordsBean>() {

            @Override
            public void onNext(GetJybhlRecordsBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (!s.isIsError()) {
                    List<GetJybhlRecordsBean.DataBean.RowsBean> rows = s.getData().getRows();
                    for (SearchGoodsStructureBean.DataBean.RowsBean datum : mData) {
                        for (GetJybhlRecordsBean.DataBean.RowsBean row : rows) {
                            if (String.valueOf(datum.getGID()).equals(row.getGdgid())) {
                                datum.setJybhl(row.getJybhl());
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

        // Joining with a trailing comma and then cutting the last character turns 101 and 102 into
        // "101,102". An empty list leaves detailSheet as "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            sb.append(strings.get(i)).append(",");
        }
        String detailSheet = "";
        if (!"".equals(sb.toString())) {
            detailSheet = sb.toString().substring(0, sb.toString().length() - 1);
        }
        // storegid is inserted unquoted from mShopGid, so it goes as a number.
        String tbBiz = "{\"companycode\":\"" + mCompanyCode + "\",\"storegid\":" + mShopGid + ",\"gdgids\":\"" + detailSheet + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.GetJybhlRecords", tbBiz, GetJybhlRecordsBean.class);
    }

    /**
     * Resends a row through HDStoreApp.Service.AddShopCart after the max-daily dialog confirms it,
     * using the module and type fields set by the dialog's submit. An error message of exactly
     * MaxDaily is not shown, and a null reply is ignored. Success refreshes that product's cart
     * number.
     */
    private void reportGoods(Object resultBaohuoBean, final String number, final String IsMaxDaily) {
        final SearchGoodsStructureBean.DataBean.RowsBean bean = (SearchGoodsStructureBean.DataBean.RowsBean) resultBaohuoBean;
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {
            @Override
            public void onNext(ReportGoodsResultBean reportGoodsResultBean) {
                // A null reply shows nothing.
                if (reportGoodsResultBean != null) {
                    if (reportGoodsResultBean.isIsError()) {
                        String message = reportGoodsResultBean.getMessage();
                        if (!message.equals("MaxDaily")) {
                            ToastUtil.showToast(getApplicationContext(), "" + reportGoodsResultBean.getMessage());
                        }
                    } else {
                        String[] arr = new String[]{"报货成功!", bean.getProductName(),
                                "数量: " + number, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);

                        List<String> productCodeList = new ArrayList<>();
                        productCodeList.add("\\\"" + bean.getProductCode() + "\\\"");
                        getBaohuoNum(productCodeList);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        // Number is quoted here while IsMaxDaily is not, and Orderno is always sent empty.
        String tbBiz = "{\"\":" +
                "\"{" +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"ProductCode\\\":\\\"" + bean.getProductCode() + "\\\"," +
                "\\\"ProductGID\\\":" + bean.getGID() + "," +
                "\\\"BaoHuoModule\\\":\\\"" + mBaoHuoModule + "\\\"," +
                "\\\"BaoHuoType\\\":\\\"" + mBaoHuoType + "\\\"," +
                "\\\"Number\\\":\\\"" + number + "\\\"," +
                "\\\"IsMaxDaily\\\":" + IsMaxDaily + "," +
                "\\\"Orderno\\\":\\\"" + "" + "\\\"," +
                "\\\"UserID\\\":\\\"" + mUserId + "\\\"," +
                "\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"" +
                "}" +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddShopCart", tbBiz, ReportGoodsResultBean.class);
    }

    /**
     * Fills the panel that netWorkData shows after an empty first page. It sends two separate
     * requests: hot words with an empty body, and recommendations for this shop with id 1.
     */
    private void requestNetData() {
        SubscriberOnNextListener<BaoHuoReMenBean> reMenListener = new SubscriberOnNextListener<BaoHuoReMenBean>() {

            @Override
            public void onNext(BaoHuoReMenBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // The list is stored before the null check, so the tag click handler indexes into
                // the list given to the adapter.
                remen = bean.getResult();
                if (remen == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mReMenTagAdapter.setData(remen);
                mReMenTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, message + ",  " + code);
            }
        };
        // The hot-words request shows no progress indicator; the recommendation request below
        // does.
        retrofitUtil.getHttpBean(new ProgressSubscriber(reMenListener, this, false),
                "ShopApp.Service.GetHotWords", "", BaoHuoReMenBean.class);

        SubscriberOnNextListener<BaoHuoTuiJianBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoTuiJianBean>() {

            @Override
            public void onNext(BaoHuoTuiJianBean baoHuoTuiJianBean) {
                if (baoHuoTuiJianBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                BaoHuoTuiJianBean.ResultBaohuoBean result = baoHuoTuiJianBean.getResult();
                if (result == null) {
                    throw new APIException(baoHuoTuiJianBean.getCode(), baoHuoTuiJianBean.getMsg());
                }
                // Kept so that onClick can find the product code behind a tapped slot.
                mDataList = result.getDataList();
                mTuijian.setText(result.getRecommendName());
                setData(mDataList);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, message + ",  " + code);
            }
        };
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",id:" + 1 + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                INTERFACE_TUI_JIAN, tbBiz, BaoHuoTuiJianBean.class);
    }

    /**
     * Hands item i to slot i. switchViewData only has cases for 0 to 5, so items past the sixth
     * are dropped, and slots with no item are not touched.
     */
    private void setData(List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            switchViewData(i, dataList.get(i));
        }
    }

    /**
     * Builds the sort dialog. Choice 0 sorts by MonthlySales and choice 1 by SingleStoreSales;
     * each resets to page 1 and reloads with the progress indicator. Any other tag only closes the
     * dialog.
     */
    private void initSelectRecord() {
        String[] strings = {"按销售排行", "按单店排行", ""};
        mSortSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {

            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        mSortName = "MonthlySales";
                        PageIndex = 1;
                        netWorkData(true);
                        break;
                    case 1:
                        mSortName = "SingleStoreSales";
                        PageIndex = 1;
                        netWorkData(true);
                        break;
                }
                mSortSelectRecordDialog.dismiss();
            }
        });
    }
    /**
     * Puts a BezierLayout header on the refresh layout and wires pull-to-refresh and load-more to
     * netWorkData.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // A row count that is not a multiple of PageSize means the last page came back
                // short. 45 rows gives 45 % 20 = 5, so load-more stops here; 40 rows asks for page
                // 3.
                if (mData != null && mData.size() % PageSize != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so netWorkData replaces mData instead of
                // adding to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * EventBus calls this on the main thread for String events while the activity is registered.
     * Only an exact match of the success text reloads page 1.
     */
    public void onEventMainThread(String result){
        if("报货成功".equals(result)){
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Puts one recommendation into slot i: name into the text, thumbnail loaded by Picasso into
     * the image, and the slot container made visible.
     */
    private void switchViewData(int i, BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean bean) {
        switch (i) {
            case 0:
                mTv00.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv00);
                mLlTuijian00.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTv01.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv01);
                mLlTuijian01.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTv02.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv02);
                mLlTuijian02.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTv03.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv03);
                mLlTuijian03.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTv04.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv04);
                mLlTuijian04.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTv05.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv05);
                mLlTuijian05.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity. The filter view opens the sort dialog. The query view opens
        // the record menu.
        switch (v.getId()) {
            case R.id.find_back_baohuo_seek_result:
                finish();
                break;
            case R.id.iv_shaixuan_baohuo_seek_result:
                mSortSelectRecordDialog.show();
                mSortSelectRecordDialog.gongView();
                break;
            case R.id.tv_chaxun_baohuo_seek_result:
                showSelectRecord();
                break;
            case R.id.tv_saomiao_baohuo_seek_result:
                // After a launch flagged isBaoHuoActivityNew, the search screen is opened before
                // finishing. Otherwise finishing simply returns to the caller.
                if (mIsBaoHuoActivityNew) {
                    Intent intent = new Intent(BaoHuoSeekResultActivity.this, BaoHuoSouSuoActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.ll_tuijian00:
                // Slot n reads item n of mDataList, which setData filled when it made the slot
                // visible.
                String productCode = mDataList.get(0).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian01:
                productCode = mDataList.get(1).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian02:
                productCode = mDataList.get(2).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian03:
                productCode = mDataList.get(3).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian04:
                productCode = mDataList.get(4).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian05:
                productCode = mDataList.get(5).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
        }
    }

    /**
     * Opens the record menu. The first two entries start their screens with startActivityForResult
     * and request code 2; the other three use startActivity.
     */
    private void showSelectRecord() {
        final String[] strings = {"报货记录", "积分报货记录","超大量报货记录","调价记录","调整上下限记录"};
        final SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(BaoHuoSeekResultActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                    case 1:
                        intent = new Intent(BaoHuoSeekResultActivity.this, VIPBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                    case 2:
                        intent = new Intent(BaoHuoSeekResultActivity.this, MaxReportRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(BaoHuoSeekResultActivity.this, BaoHuoAdjustPriceActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(BaoHuoSeekResultActivity.this, BaoHuoUpperLowerLimitActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * The detail screen receives the product code in the ProductCode extra.
     */
    private void startBaoHuoDetailActivity(String productCode) {
        Intent intent = new Intent(this, BaoHuoDetailActivity.class);
        intent.putExtra("ProductCode", productCode);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus registered in onCreate, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is handled. BaoHuoNum is read as an int and stored
        // on the first row whose product code equals the ProductCode extra, and break stops at
        // that first match.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String baoHuoNum = data.getStringExtra("BaoHuoNum");
                if (baoHuoNum != null) {
                    int bhsl = Integer.parseInt(baoHuoNum);
                    String ProductCode = data.getStringExtra("ProductCode");
                    for (SearchGoodsStructureBean.DataBean.RowsBean resultBaohuoBean : mData) {
                        if (resultBaohuoBean.getProductCode().equals(ProductCode)) {
                            resultBaohuoBean.setBaoHuoNum(bhsl);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fetches promotion modes for a set of GIDs and returns at once on an empty set. A returned
     * mode is copied to each row with the same GID, and a null or empty mode is stored as "".
     */
    private void getPromotionsModeInfo(Set<Integer> set) {
        if (set.size() == 0) {
            return;
        }
        SubscriberOnNextListener<GetPromotionsModeInfoBean> subscriberOnNextListener = new
                SubscriberOnNextListener<GetPromotionsModeInfoBean>() {
                    @Override
                    public void onNext(GetPromotionsModeInfoBean bean) {
                        if (bean == null) {
                            // A null reply is turned into an APIException with this message, as in
                            // the other handlers.
                            throw new APIException("", "获取商品代码失败");
                        }
                        if (!bean.isIsError()) {
                            List<GetPromotionsModeInfoBean.DataBean> prodata = bean.getData();
                            if (prodata != null) {
                                for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : mData) {
                                    for (GetPromotionsModeInfoBean.DataBean dataBean : prodata) {
                                        if (rowsBean.getGID() == dataBean.getGDGID()) {
                                            String promotionsMode = dataBean.getPromotionsMode();
                                            if (promotionsMode != null && promotionsMode.length() > 0) {
                                                rowsBean.setPromotionsMode(promotionsMode);
                                            } else {
                                                rowsBean.setPromotionsMode("");
                                            }
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
        // The set's toString is "[101, 102]". Removing spaces gives "[101,102]", and the substring
        // below strips the brackets to "101,102". HashSet gives no fixed order for the GIDs.
        String string = set.toString().replace(" ", "");
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + string.substring(1, string.length() - 1) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.GetPromotionsModeInfo", tbBiz, GetPromotionsModeInfoBean.class);
    }

}
