/*
 * Shows a paged, searchable list of chilled and bread products for the current shop and lets the
 * user report quantities for them. netWorkData fetches ten rows per page into mData, driven by the
 * shared state PageIndex, mKeyWord, mKtype, mSortName and mSortorder, which the search box,
 * scanner result, type popup, category strip, sort dialog and refresh gestures reset before
 * calling it. Each non-empty page then fires GetOrderTotal, SearchSaleQty7Report and
 * BatchQueryInvs. Their background threads write an ordered total, a seven-value sales report and
 * inventory into the shared row objects, then ask mAdapter to redraw. Reports go through
 * SendBaoHuo, which resubmits as an oversize report through a dialog when the server asks for it.
 * onCreate must run initView, initData and initListener in that order.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.FrozenBreadBaoHuoAdapter;
import com.taldalin.app.shopkeeper.adapter.FrozenProposalSortAdapter;
import com.taldalin.app.shopkeeper.adapter.FrozenTypeAdapter;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.BatchReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.GetLengXianClassBean;
import com.taldalin.app.shopkeeper.bean.GetLengXianProposalSortBean;
import com.taldalin.app.shopkeeper.bean.GetOrderTotalBean;
import com.taldalin.app.shopkeeper.bean.SearchLengXianProductBean;
import com.taldalin.app.shopkeeper.bean.SearchSaleQty7ReportBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 冷藏面包页面
 */
public class FrozenBreadDiscountBaohuoActivity extends BaseActivity implements FrozenTypeAdapter.BtnListener, View.OnClickListener {

    //筛选
    @Bind(R.id.tv_shaiXuan_frozen_bread_baohuo)
    TextView mTvShaiXuan;
    //列表
    @Bind(R.id.lv_frozen_bread_baohuo)
    ListView mLv;
    //提示
    @Bind(R.id.textView2)
    TextView mTextView2;
    //扫描
    @Bind(R.id.edt_saoMiao_frozen_bread_baohuo)
    EditText mEdtSaoMiao;
    //刷新
    @Bind(R.id.refreshLayout_frozen_bread_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    //查询按钮
    @Bind(R.id.btn_souSuo_frozen_bread_baohuo)
    Button mBtnSouSuo;
    //门店
    @Bind(R.id.tv_menDian_frozen_bread_baohuo)
    TextView mTvMenDian;
    //推荐类型
    @Bind(R.id.tv_frozen_bread_Recommend)
    TextView mTvRecommend;
    //提示
    @Bind(R.id.tv_hint_frozen_bread_baohuo)
    TextView mTvHint;
    //记录
    @Bind(R.id.tv_frozen_bread_record)
    TextView mTvRecord;
    //返回
    @Bind(R.id.find_back_frozen_bread_baohuo)
    FrameLayout mFindBack;
    //Recycler
    @Bind(R.id.rlvType)
    RecyclerView rlvType;
    //优惠
    @Bind(R.id.tv_cuxiao)
    TextView tvCuxiao;

    RecyclerView rlvBaobiao;

    /**
     * Start and end of the discount window, read from the intent; initData parses both with
     * DateUtil.discountDate to decide canBaohuo.
     */
    private String startTime;
    private String endTime;

    //弹窗
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    /**
     * Search keyword sent as KeyWord: "all" by default and after a type change, the typed or
     * scanned text after a search, or a category ID after a strip tap.
     */
    private String mKeyWord;
    /**
     * Type filter sent as Ktype in product queries and as LXTYPE in the category query: "class"
     * for every type, a popup label, or empty after a search.
     */
    private String mKtype;

    private FrozenBreadBaoHuoAdapter mAdapter;
    private FrozenProposalSortAdapter frozenProposalSortAdapter;
    /**
     * Rows shown by mAdapter. Page 1 replaces this with the server's list and later pages append
     * to it; the enrichment threads iterate copies of it.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;

    /**
     * Sort direction and column sent with every product query; they start as DESC and
     * RecommendLimit, and the filter dialog changes both.
     */
    private String mSortorder;
    private String mSortName;
    private SelectDialog mShaiXuanDialog;
    /**
     * True only inside the discount window; passed once to the adapter when it is created.
     */
    private boolean canBaohuo;
    /**
     * Empty list given to the category strip when the server returns no categories.
     */
    private List<GetLengXianClassBean.DataBean> mEmptyRows = new ArrayList<>();
    /**
     * Labels for the type popup; index 0 is special-cased to the Ktype "class".
     */
    private List<String> type = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Next direction for each filter option, indexed by the dialog tag, so repeated taps on one
     * option alternate.
     */
    private List<String> sortList = new ArrayList<>();//存储各个筛选类型StortOrder
    private List<GetLengXianProposalSortBean.DataBean> dataBeen = new ArrayList<>();
    private TextView tvHint;
    private String OrderID = "";
    /**
     * Next page to request. netWorkData increments it only after storing a non-empty page, so
     * every reset to 1 must come before the call.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_bread_discount_baohuo);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives
        // messages while the activity exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Must follow initData, because initListener sets a listener on the mAdapter that initData
        // creates.
        initListener();


        AddUserOpLogUtil.addUserOpLog(this, "冷藏面包促销");

    }

    private void initView() {

        // These extras must be read here because initData parses startTime and endTime right after
        // initView returns.
        OrderID = getIntent().getStringExtra("OrderID");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        type.add("全部分类");
        type.add("冷藏品");
        type.add("面包");

        //扫码
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized first. The scan
        // icon goes in the right slot, which the touch listener reads back at index 2.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable1, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getResources().getDimension(R.dimen.x25dp);
        drawable2.setBounds(0, 0, dimenStatus, dimenStatus);
        mTvRecommend.setCompoundDrawables(null, null, drawable2, null);


        // 加载Adapter
        typeAdapter = new FrozenTypeAdapter(this, this, 0);
        rlvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvType.setAdapter(typeAdapter);
    }


    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);

        // 点击扫描图片
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean flag = false;
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // 判断是否点击drawable
                        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width())) {
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);//打开照相页面
                            intent.putExtra("from_where", "baohuo");
                            // Request code 1 is what onActivityResult checks to treat the result
                            // as a scanned code.
                            startActivityForResult(intent, 1);
                            flag = true;
                        }
                    }
                }
                // True consumes the icon tap so the field does not also handle it; every other
                // touch returns false and reaches the EditText normally.
                return flag;
            }
        });

        // Builds the sort dialog that the filter text shows, so it must exist before that text can
        // be tapped.
        initDialog();
        // Reports from list rows are sent with IsPostBack 0.
        mAdapter.setOnClickListener(new FrozenBreadBaoHuoAdapter.OnClickListener() {

            @Override
            public void sendBaoHuo(SearchLengXianProductBean.DataBeanX.RowsBean rowsBean, String baoHuoQty) {
                SendBaoHuo(rowsBean, baoHuoQty, "0");
            }

        });

        // 加载超大量报货列表Dialog
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {

            @Override
            public void submit(Object product, String baoHuoQty) {
                SendBaoHuo(product, baoHuoQty, "1");
            }

        });

    }

    /**
     * Sends one product and quantity to the shopping-cart service. product must be a RowsBean,
     * since it is cast unconditionally; both callers pass one.
     */
    private void SendBaoHuo(Object product, final String baoHuoQty, String isMaxDaily) {

        final SearchLengXianProductBean.DataBeanX.RowsBean res = (SearchLengXianProductBean.DataBeanX.RowsBean) product;

        // 加入搜藏车
        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {

            @Override
            public void onNext(BatchReportGoodsBean batchReportGoodsBean) {

                if (batchReportGoodsBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (batchReportGoodsBean.isIsError()) {

                    // A server error mentioning an oversize report opens the confirmation dialog
                    // instead of failing, unless that dialog is already showing. Any other error
                    // is thrown as an APIException with the server message.
                    if (batchReportGoodsBean.getMessage().contains("超大量报货")) {
                        if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                            mChaoDaLiangBaoHuoDialog.show(res, baoHuoQty);
                        }
                    } else {
                        throw new APIException("", batchReportGoodsBean.getMessage());
                    }
                } else {

                    BatchReportGoodsBean.DataBean dataBean = batchReportGoodsBean.getData();

                    // Success is detected by a substring of the message text. On success only this
                    // product's ordered total is refetched, so the rest of the list is left as it
                    // is.
                    if (dataBean.getBaohuoMessage().contains("报货成功")) {

                        String[] texts = new String[]{"报货成功!", res.getProductName(), "数量: " + baoHuoQty, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(FrozenBreadDiscountBaohuoActivity.this.getApplicationContext(), texts, R.layout.baohuo_toast);

                        String ProductCode = res.getProductCode();
                        GetOrderTotal(false, ProductCode + "");

                    } else if (dataBean.getBaohuoMessage().contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), dataBean.getBaohuoMessage() + "");
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }

        };

        String serviceMode = res.getServiceMode();

        // Without a service mode the request is never sent, because that value becomes BaoHuoType.
        if (serviceMode == null || serviceMode.isEmpty()) {
            ToastUtil.showToast_LONG(getApplicationContext(), "报货类型(BaoHuoType)为空,报货失败!");
            return;
        }

        // Builds an outer JSON object whose one value is the inner request JSON as a string, so
        // each inner quote appears as \\\" in the Java literal. IsPostBack and ReportNum are
        // inserted unquoted, so baoHuoQty must already be numeric text. For code A1 and quantity
        // 3, the table reads [{"GoodCode":"A1","ReportNum":3}] before escaping.
        String tbText = "{\"" + "\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\""
                + ",\\\"BaoHuoModule\\\":\\\"101701\\\""
                + ",\\\"BaoHuoType\\\":\\\"" + serviceMode + "\\\""
                + ",\\\"UserID\\\":\\\"" + mUserId + "\\\""
                + ",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\""
                + ",\\\"IsPostBack\\\":" + isMaxDaily
                + ",\\\"TableData\\\":[{\\\"GoodCode\\\":\\\"" + res.getProductCode() + "\\\""
                + ",\\\"ReportNum\\\":" + baoHuoQty + "}]"
                + "}"

                + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchAddShopCart", tbText, BatchReportGoodsBean.class);
    }

    /**
     * Builds a fresh popup on each tap of the type label, as wide as that label. The true flag
     * makes it focusable, which together with the background drawable lets a tap outside dismiss
     * it.
     */
    private void initPopupWindow(int min_width) {

        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);

        mPopupWindow = new PopupWindow(popupWindowView, min_width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));

        //点击外部可以关闭popupWindow
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 设置popupwindow中listView的数据适配器
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {

            public class ViewHolder {
                TextView text;
            }

            @Override
            public int getCount() {
                return type != null ? type.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Inflates an item row only when no recycled view is offered, and keeps its
                // TextView in the tag so reused rows skip findViewById.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);

                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.text.setText(type.get(position));
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen label becomes the Ktype, except at position 0, where it is replaced
                // by "class". The keyword resets to "all" and both products and categories reload,
                // so the strip follows the new type.
                mTvRecommend.setText(type.get(position));
                mKtype = type.get(position);
                mPopupWindow.dismiss();
                PageIndex = 1;
                if (position == 0) {
                    mKtype = "class";
                }
                mKeyWord = "all";
                netWorkData(true);
                GetLengXianClass(false);
            }
        });
    }


    /**
     * 扫码返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored, except for request 2, which reloads page 1. Only
        // request 1, the scanner, reads the result extra.
        if (data == null) {
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
            return;
        }
        if (requestCode == 1) {
            String result = data.getStringExtra("result");
            // The scanned code is shown in the box and searched at once.
            mEdtSaoMiao.setText(result);
            seek(result);
        }

    }

    /**
     * Clears the visible list before the request so stale rows are not shown while it runs. A null
     * text becomes an empty keyword, and Ktype is emptied so the search is not limited to the
     * chosen type.
     */
    private void seek(String result) {
        if (mData != null) {
            mData.clear();
        }
        mAdapter.notifyDataSetChanged();
        if (result == null) {
            mKeyWord = "";
        } else {
            mKeyWord = result;
        }
        mKtype = "";
        PageIndex = 1;
        netWorkData(true);
    }

    private void initData() {
        // Default query: sort by RecommendLimit descending, every keyword and every type.
        mSortName = "RecommendLimit";
        mSortorder = "DESC";
        mKeyWord = "all";
        mKtype = "class";

        mTvMenDian.setText(mStoreCode);
        // Reporting is allowed only when the current time is strictly after startTime and before
        // endTime.
        canBaohuo = DateUtil.discountDate(startTime).before(new Date()) && DateUtil.discountDate(endTime).after(new Date());
        // The adapter is created and stored here, before initListener attaches its click listener.
        mLv.setAdapter(mAdapter = new FrozenBreadBaoHuoAdapter(this, mStoreCode, mUserId, canBaohuo, "101701"));
        PageIndex = 1;
        netWorkData(true);
        GetLengXianClass(false);
        initRefresh();
    }

    // 获取支持冷鲜报货商品
    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchLengXianProductBean>() {

            @Override
            public void onNext(SearchLengXianProductBean searchLengXianProductBean) {

                // A null reply and an error flag are both thrown as an APIException. The
                // subscriber then handles them in place of this method, so the list is left
                // unchanged.
                if (searchLengXianProductBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (searchLengXianProductBean.isIsError()) {
                    throw new APIException("", searchLengXianProductBean.getMessage());
                }

                List<SearchLengXianProductBean.DataBeanX.RowsBean> rows = searchLengXianProductBean.getData().getRows();

                // Both refresh indicators are stopped on every successful reply, whichever gesture
                // started it.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();


                // An empty first page swaps the list for the empty-state text mTextView2. An empty
                // later page only shows a toast and keeps the current rows and PageIndex.
                if (PageIndex == 1 && rows.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mEdtSaoMiao.setText("");
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    if (PageIndex > 1) {
                        if (rows.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), rows);
                    } else {
                        // Page 1 keeps the server's own list as mData, so later pages append to
                        // that same list.
                        mData = rows;
                    }

                    // Advancing only after rows are stored means a failed or empty later page is
                    // asked for again next time.
                    PageIndex++;

                    mAdapter.setData(mData);

                    Integer[] mListGoodsID = new Integer[rows.size()];
                    StringBuilder codeBuilder = new StringBuilder();
                    String productCodes = "";
                    // rows is non-empty here, so the loop leaves a trailing comma that the
                    // substring removes: codes A1 and B2 become "A1,B2". The follow-up requests
                    // name only this page's rows, but their handlers walk all of mData.
                    for (int i = 0; i < rows.size(); i++) {
                        mListGoodsID[i] = rows.get(i).getGID();
                        codeBuilder.append(rows.get(i).getProductCode()).append(",");
                    }

                    productCodes = codeBuilder.toString();
                    productCodes = productCodes.substring(0, productCodes.length() - 1);
                    GetOrderTotal(false, productCodes);
                    SearchSaleQty7Report(false, mListGoodsID);
                    BatchQueryInvs(false, mListGoodsID);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(FrozenBreadDiscountBaohuoActivity.this, code + "  " + message);
            }
        };

        // Only the keyword passes through escapeJson. PageSize is fixed at 10, which onLoadMore
        // relies on to spot the last page.
        String httpParams = "{\"ShopCode\":\"" + mStoreCode + "\",\"OrderID\":\"" + OrderID + "\",\"SortName\":\"" + mSortName + "\",\"SortOrder\":\"" + mSortorder + "\",\"Page\":" + PageIndex + ",\"PageSize\":10,\"KeyWord\":\"" + escapeJson(mKeyWord) + "\",\"Ktype\":\"" + mKtype + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), httpParams, "LengXian/SearchLengXianProduct", SearchLengXianProductBean.class);
    }


    // 获取商品分类
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: a"b\ becomes a\"b\\. A null input returns null.
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Loads the category strip for the current mKtype and selects position 0.
     */
    private void GetLengXianClass(boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetLengXianClassBean>() {

            @Override
            public void onNext(GetLengXianClassBean getLengXianClassBean) {
                if (getLengXianClassBean == null) {
                    throw new APIException("", "获取报货数量失败");
                }
                if (getLengXianClassBean.isIsError()) {
                    throw new APIException("", getLengXianClassBean.getMessage());
                }
                List<GetLengXianClassBean.DataBean> data = getLengXianClassBean.getData();
                // A synthetic first entry with ID "all" makes position 0 mean every category, so
                // BtnClick at 0 sends the keyword "all".
                GetLengXianClassBean.DataBean dataBean = new GetLengXianClassBean.DataBean();
                dataBean.setID("all");
                dataBean.setName("全部分类");
                if (data != null) {
                    data.add(0, dataBean);
                    // BtnClick indexes into mRows, so mRows must be the same list given to the
                    // adapter. If data is null, the adapter gets the empty mEmptyRows and mRows keeps
                    // its previous list.
                    mRows = data;
                    typeAdapter.setData(data, 0);
                } else {
                    typeAdapter.setData(mEmptyRows, 0);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // LXTYPE carries mKtype, so the categories match the type chosen in the popup.
        String httpParams = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"LXTYPE\":\"" + mKtype + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true), httpParams, "LengXian/GetLengXianClass", GetLengXianClassBean.class);
    }

    /**
     * Fetches ordered totals for a comma-separated list of product codes: either one page's codes
     * or a single product just reported.
     */
    private void GetOrderTotal(boolean isShowDialog, final String mListProdGoodID) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetOrderTotalBean>() {

            @Override
            public void onNext(GetOrderTotalBean getOrderTotalBean) {
                if (getOrderTotalBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (getOrderTotalBean.isIsError()) {
                    throw new APIException("", getOrderTotalBean.getMessage());
                } else {
                    final List<GetOrderTotalBean.DataBean> dataBeans = getOrderTotalBean.getData();
                    // The loop runs on a copy of mData, so changes to the list cannot disturb it.
                    // The row objects themselves are shared, so the new numbers appear once
                    // notifyDataSetChanged runs on the UI thread.
                    final List<SearchLengXianProductBean.DataBeanX.RowsBean> rowsSnapshot = new ArrayList<>(mData);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : rowsSnapshot) {
                                for (GetOrderTotalBean.DataBean dataBean : dataBeans) {
                                    // Codes are trimmed on both sides before comparing, and the
                                    // first matching entry wins; rows with no match keep their
                                    // previous number.
                                    if (dataBean.getProductCode() != null && dataBean.getProductCode().trim().equals(rowsBean.getProductCode().trim())) {
                                        rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                        break;
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        String httpParams = "{\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + mListProdGoodID + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true), httpParams, "LengXian/GetOrderTotal", GetOrderTotalBean.class);
    }


    /**
     * Fetches a seven-value report per goods ID and stores it on the matching rows.
     */
    private void SearchSaleQty7Report(boolean isShowDialog, Integer[] mListGoodsID) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchSaleQty7ReportBean>() {

            @Override
            public void onNext(SearchSaleQty7ReportBean searchSaleQty7ReportBean) {
                if (searchSaleQty7ReportBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (searchSaleQty7ReportBean.isIsError()) {
                    throw new APIException("", searchSaleQty7ReportBean.getMessage());
                } else {
                    final List<SearchSaleQty7ReportBean.DataBean> dataBeans = searchSaleQty7ReportBean.getData();
                    final List<SearchLengXianProductBean.DataBeanX.RowsBean> rowsSnapshot = new ArrayList<>(mData);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : rowsSnapshot) {
                                for (SearchSaleQty7ReportBean.DataBean dataBean : dataBeans) {
                                    // No break here, so when several entries share a GDGID, the
                                    // last one decides the row's data.
                                    if (rowsBean.getGID() == dataBean.getGDGID()) {
                                        rowsBean.setData(new SearchLengXianProductBean.DataBeanX.RowsBean.DataBean(
                                                dataBean.getTitle(),
                                                dataBean.getGDGID(),
                                                dataBean.getValue1(),
                                                dataBean.getValue2(),
                                                dataBean.getValue3(),
                                                dataBean.getValue4(),
                                                dataBean.getValue5(),
                                                dataBean.getValue6(),
                                                dataBean.getValue7()));
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // Goods holds Arrays.toString of the IDs inside a JSON string: IDs 5 and 9 give "[5, 9]".
        String httpParams = "{\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + Arrays.toString(mListGoodsID) + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true), httpParams, "LengXian/SearchSaleQty7Report", SearchSaleQty7ReportBean.class);
    }

    /**
     * Fetches stock for the page's goods IDs through the string-returning request variant, sending
     * them in the same bracketed form as GoodList.
     */
    private void BatchQueryInvs(boolean isShowDialog, final Integer[] mListGoodsID) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {

            @Override
            public void onNext(BatchQueryInvsBean batchQueryInvsBean) {
                if (batchQueryInvsBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (batchQueryInvsBean.isIsError()) {
                    throw new APIException("", batchQueryInvsBean.getMessage());
                } else {
                    final List<BatchQueryInvsBean.DataBean.RowsBean> rows = batchQueryInvsBean.getData().getRows();
                    final List<SearchLengXianProductBean.DataBeanX.RowsBean> rowsSnapshot = new ArrayList<>(mData);


                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchLengXianProductBean.DataBeanX.RowsBean dataBean : rowsSnapshot) {
                                for (BatchQueryInvsBean.DataBean.RowsBean rowsBean : rows) {
                                    // The numeric GID is turned into text to match the string
                                    // gdgid, so 105 matches "105"; the first match sets the
                                    // inventory.
                                    if (String.valueOf(dataBean.getGID()).equals(rowsBean.getGdgid())) {
                                        dataBean.setInventory(rowsBean.getQty());
                                        break;
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        String httpParams = "{\"ShopCode\":\"" + mStoreCode + "\",\"GoodList\":\"" + Arrays.toString(mListGoodsID) + "\"}";
        retrofitUtil.huaDongHttpRequestReturnStr(new ProgressSubscriber(subscriberOnNextListener, this, true), httpParams, "AdjustINV/BatchQueryInvs", BatchQueryInvsBean.class);
    }

    /**
     * Pull-down restarts from page 1, and pull-up asks for the next page without the progress
     * dialog.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            // 上拉加载
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Loads more only when the row count is a multiple of the page size 10. With 20
                // rows it asks for the next page; with 17 the last page was short, so it stops
                // here. An empty list also passes this test.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FrozenBreadDiscountBaohuoActivity.this, "没有更多数据了");
                }
            }
            //下拉刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void initDialog() {

        // Dialog tags follow this array's order, which the switch below maps to sort columns.
        String[] strings = new String[]{"按本店销量排行", "按单店销量排行", "按周边销量排行", "按商品类别排行"};
        for (int i = 0; i < strings.length; i++) {
            sortList.add("DESC");
        }
        // Option 0 starts ascending and the others descending.
        sortList.set(0,"ASC");
        mShaiXuanDialog = new SelectDialog(this, strings, "筛选列表", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                // The stored direction is used for this request, then flipped for the next tap on
                // the same option: the first tap on option 0 sends ASC and stores DESC. Tags 1000
                // and 2000 skip this and fall to the default case, so they reload with the sort
                // unchanged.
                if(tag!=1000&&tag!=2000) {
                    String sortOrder = sortList.get(tag);
                    mSortorder = sortOrder;
                    if ("DESC".equals(sortOrder)) {
                        sortOrder = "ASC";
                    }else {
                        sortOrder="DESC";
                    }
                    sortList.set(tag,sortOrder);
                }
                switch (tag) {
                    case 0:
                        mSortName="MonthlySales";
                        break;
                    case 1:
                        mSortName="SingleStoreSales";
                        break;
                    case 2:
                        mSortName="SurroundDailSales";
                        break;
                    case 3:
                        mSortName="ProductClassID";
                        break;
                    default:
                        break;
                }
                // Scrolls back to the top, since the reload restarts at page 1.
                mLv.setSelection(0);
                PageIndex=1;
                netWorkData(true);
            }
        });
    }


    /**
     * Called by EventBus on the main thread; only the report-success message reloads page 1, and
     * any other string is ignored.
     */
    public void onEventMainThread(String msg) {
        if ("报货成功".equals(msg)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void showSelectRecord() {
        String[] strings = new String[]{"冷藏面包报货记录", "超大量报货记录"};
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(FrozenBreadDiscountBaohuoActivity.this, FrozenBreadRecordActivity.class);
                        // The record screen gets the same module code this screen sends with its
                        // reports.
                        intent.putExtra("module", "101701");
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(FrozenBreadDiscountBaohuoActivity.this, MaxReportRecordActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        selectDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_frozen_bread_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_frozen_bread_baohuo:
                mShaiXuanDialog.show();
                break;
            case R.id.tv_hint_frozen_bread_baohuo:
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shop.example/shop/web.html#/web/commontips?ModelName=LengXian&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_frozen_bread_record:
                showSelectRecord();
                break;
            case R.id.btn_souSuo_frozen_bread_baohuo:
                // The search button takes the same path as a scan, using the typed text.
                seek(mEdtSaoMiao.getText().toString());
                break;
            case R.id.tv_frozen_bread_Recommend:
                // The popup is rebuilt on each tap, so it takes the label's current width and is
                // shown only when not already open.
                int min_width = mTvRecommend.getWidth();//获取mTvRecommend的宽度
                initPopupWindow(min_width);//加载filtrate_popup_window.xml
                if (!mPopupWindow.isShowing()) {//popupWindow不显示时进行显示
                        mPopupWindow.showAsDropDown(mTvRecommend);//显示窗口在控件mTvRecommend的下方
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Categories shown in the strip, set by GetLengXianClass and indexed by BtnClick.
     */
    private List<GetLengXianClassBean.DataBean> mRows;
    private FrozenTypeAdapter typeAdapter;

    @Override
    public void BtnClick(int position) {
        // Redraws the strip with the tapped position selected and sends that category's ID as the
        // keyword, keeping mKtype, then reloads page 1.
        typeAdapter.setData(mRows, position);
        mKeyWord = mRows.get(position).getID();
        PageIndex = 1;
        netWorkData(true);
    }
}
