/*
 * Runs a screen for ordering chilled bread goods: a paged, sortable product list with a summary
 * table, plus one order request per product. Filters, class tabs, the category popup,
 * pull-to-refresh and a success event set whichever request fields they change (mSortName,
 * mSortorder, mKeyWord, mKtype, PageIndex) and then call netWorkData. Each loaded page triggers
 * GetOrderTotal, SearchSaleQty7Report and BatchQueryInvs, which merge order totals, seven-day
 * sales and stock into the shared mData rows. Orders go through SendBaoHuo, first from the list
 * adapter and, when the server flags a very large quantity, again from ChaoDaLiangBaoHuoDialog.
 */
package com.taldalin.app.shopkeeper.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckNumberBean;
import com.taldalin.app.shopkeeper.adapter.FrozenBreadBaoHuoAdapter;
import com.taldalin.app.shopkeeper.adapter.FrozenProposalSortAdapter;
import com.taldalin.app.shopkeeper.adapter.FrozenTypeAdapter;
import com.taldalin.app.shopkeeper.bean.AddLengXianExchangeModeBean;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.BatchReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetLengXianClassBean;
import com.taldalin.app.shopkeeper.bean.GetLengXianProposalSortBean;
import com.taldalin.app.shopkeeper.bean.GetLengXianShopCurModeBean;
import com.taldalin.app.shopkeeper.bean.GetLengXianShopLastModeBean;
import com.taldalin.app.shopkeeper.bean.GetOrderTotalBean;
import com.taldalin.app.shopkeeper.bean.SearchLengXianProductBean;
import com.taldalin.app.shopkeeper.bean.SearchSaleQty7ReportBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.FrozenApplyChangeDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements View.OnClickListener for the plain views wired in initListener, and
 * FrozenTypeAdapter.BtnListener for taps on the horizontal class tabs in rlvType.
 */
public class FrozenBreadBaoHuoActivity extends BaseActivity implements View.OnClickListener, FrozenTypeAdapter.BtnListener {
    @Bind(R.id.find_back_frozen_bread_baohuo)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaiXuan_frozen_bread_baohuo)
    TextView mTvShaiXuan;
    @Bind(R.id.tv_menDian_frozen_bread_baohuo)
    TextView mTvMenDian;
    @Bind(R.id.tv_hint_frozen_bread_baohuo)
    TextView mTvHint;
    @Bind(R.id.tv_frozen_bread_record)
    TextView mTvRecord;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.edt_saoMiao_frozen_bread_baohuo)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_souSuo_frozen_bread_baohuo)
    Button mBtnSouSuo;
    @Bind(R.id.lv_frozen_bread_baohuo)
    ListView mLv;
    @Bind(R.id.refreshLayout_frozen_bread_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_frozen_bread_Recommend)
    TextView mTvRecommend;
    @Bind(R.id.rlvType)
    RecyclerView rlvType;
    /**
     * Choices for the category popup. Index 0 matches the initial mKtype set in initData, and
     * choosing index 1 hides rlMode.
     */
    private List<String> type = new ArrayList<>();
    /**
     * Class tabs as last loaded by GetLengXianClass, with the synthetic all entry at index 0.
     * BtnClick indexes it with the adapter position, so it stays null until that request returns.
     */
    private List<GetLengXianClassBean.DataBean> mRows;
    private SelectDialog mShaiXuanDialog;
    private PopupWindow mPopupWindow;
    /**
     * Page 1 replaces it with the response list itself, and later pages append to it. The three
     * follow-up requests update its row objects through snapshot copies.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;//刷新获取到的所有的数据
    /**
     * Both sort fields are sent as SortName and SortOrder in every product query. initData starts
     * them at RecommendLimit and DESC, and the filter dialog replaces both.
     */
    private String mSortName;//排序的一种方式
    private String mSortorder;//排序的另一种方式
    private FrozenBreadBaoHuoAdapter mAdapter;
    // 筛选列表正序逆序的标志
    private List<String> sortList = new ArrayList<>();
    /**
     * Keyword sent when the search box is empty: all, a filter label from initDialog, or a class
     * ID from BtnClick. SendBaoHuo also reads it to pick the order module and type.
     */
    private String mKeyWord;
    /**
     * Page number for the next netWorkData call. It advances only after a page with rows arrives,
     * and every reload path sets it back to 1 first.
     */
    private int PageIndex = 1;
    /**
     * Fixed page size; onLoadMore uses it to decide whether the last page came back full.
     */
    private int PageSize = 10;
    /**
     * Created once in initListener; it hands a product back to SendBaoHuo with the post-back flag
     * set.
     */
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    private FrozenTypeAdapter typeAdapter;
    /**
     * Lives in the list header together with tvHint and tableLayout, and shows the summary rows
     * from GetLengXianProposalSort.
     */
    RecyclerView rlvBaobiao;
    private FrozenProposalSortAdapter frozenProposalSortAdapter;
    /**
     * Summary rows, cleared and refilled in place, so the same list object is handed to both
     * adapters on each load.
     */
    private List<GetLengXianProposalSortBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Category sent as Ktype or LXTYPE. It is set from the popup and starts as type index 0.
     */
    private String mKtype;
    private TextView tvHint;
    private TableLayout tableLayout;
    @Bind(R.id.tv_cuxiao)
    TextView tvCuxiao;
    @Bind(R.id.tv_model)
    TextView tvModel;
    @Bind(R.id.tv_apply_record)
    TextView tvApplyRecord;
    @Bind(R.id.tv_apply_change)
    TextView tvApplyChange;
    /**
     * The mode-switch dialog now on screen. The request callbacks dismiss it through this field,
     * so it must be assigned before its confirm button can fire.
     */
    private FrozenApplyChangeDialog dialog;
    @Bind(R.id.rl_mode)
    RelativeLayout rlMode;

    /**
     * Order matters here. initView adds the list header before initData sets the list adapter, and
     * initListener runs after initData because it attaches listeners to mAdapter, which initData
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_bread_baohuo);
        ButterKnife.bind(FrozenBreadBaoHuoActivity.this);
        // Registering here is what lets the onEventMainThread handlers receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(FrozenBreadBaoHuoActivity.this);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "冷藏面包报货");
    }

    /**
     * Builds the fixed UI: the popup choices, the scan and dropdown icons, the class-tab row, and
     * the list header that holds the hint and summary table.
     */
    private void initView() {
        type.add("冷藏品");
        type.add("面包");
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the drawable's own bounds, so the size has to be set
        // first; mDimenSaoMiao is used for both width and height.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable1, null);//只放右边
        Drawable drawable2 = getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getResources().getDimension(R.dimen.x25dp);
        drawable2.setBounds(0, 0, dimenStatus, dimenStatus);
        mTvRecommend.setCompoundDrawables(null, null, drawable2, null);//只放右边
        typeAdapter = new FrozenTypeAdapter(this, this, 0);
        rlvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvType.setAdapter(typeAdapter);
        // The inflated header scrolls with the list and shifts list positions by one, so the first
        // product sits at position 1.
        View view = View.inflate(this, R.layout.item_main, null);//得到顶部试图
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        rlvBaobiao = (RecyclerView) view.findViewById(R.id.rlv_baobiao);
        tableLayout = (TableLayout) view.findViewById(R.id.table);
        mLv.addHeaderView(view);//给LISTVIEW设置一个头部试图
        frozenProposalSortAdapter = new FrozenProposalSortAdapter(this);
        rlvBaobiao.setLayoutManager(new LinearLayoutManager(this));
        rlvBaobiao.setAdapter(frozenProposalSortAdapter);
    }

    /**
     * Wires the click handlers, the scan-icon touch test and the two order callbacks. It calls
     * mAdapter, so initData must have run first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        mTvHint.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSouSuo.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);
        tvApplyRecord.setOnClickListener(this);
        tvApplyChange.setOnClickListener(this);
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consume = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable that initView set.
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // 点击右侧扫描图标时打开扫码
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // A touch hits the icon when it lands in the rightmost strip, one drawable
                        // wide, inside the right padding. With width 600, right padding 20 and a
                        // 40-pixel icon, any x above 540 opens the scanner.
                        if (motionEvent.getX() > mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width()) {
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            // Request code 1 is what onActivityResult matches to put the scanned
                            // text into the box and search. Returning true keeps that touch from
                            // reaching the EditText.
                            startActivityForResult(intent, 1);
                            consume = true;
                        }
                    }
                }
                return consume;
            }
        });
        // initDialog fills sortList and builds the filter dialog before any click can open it.
        initDialog();
        mAdapter.setOnClickListener(new FrozenBreadBaoHuoAdapter.OnClickListener() {
            @Override

            public void sendBaoHuo(SearchLengXianProductBean.DataBeanX.RowsBean goods, String baoHuoNum) {
                // Orders from a list row go out with IsPostBack 0. A rejection that mentions a
                // very large order then opens mChaoDaLiangBaoHuoDialog.
                SendBaoHuo(goods, baoHuoNum, "0");
            }
        });
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(FrozenBreadBaoHuoActivity.this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object product, String baoHuoNum) {
                // A resubmission from the large-order dialog sends IsPostBack 1.
                SendBaoHuo(product, baoHuoNum, "1");
            }
        });
    }

    /**
     * Offers the two order-history screens. Choice 0 opens FrozenBreadRecordActivity with module
     * 1017, the module code SendBaoHuo uses for non-fixed orders, and choice 1 opens
     * MaxReportRecordActivity.
     */
    private void showSelectRecord() {
        String[] strings = {"冷藏面包报货记录", "超大量报货记录"};
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(FrozenBreadBaoHuoActivity.this, FrozenBreadRecordActivity.class);
                        intent.putExtra("module", "1017");
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(FrozenBreadBaoHuoActivity.this, MaxReportRecordActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Sends one product's order quantity. baoHuoNum goes in unquoted as ReportNum and IsMaxDaily
     * goes in unquoted as IsPostBack, so both must be numeric text for the inner JSON to parse.
     * The response either confirms, reports short supply, asks for large-order confirmation, or
     * carries some other message that is shown as a toast.
     */
    private void SendBaoHuo(Object product, String baoHuoNum, final String IsMaxDaily) {
        // product must be a RowsBean, or this cast throws ClassCastException.
        final SearchLengXianProductBean.DataBeanX.RowsBean res = (SearchLengXianProductBean.DataBeanX.RowsBean) product;
        SubscriberOnNextListener<BatchReportGoodsBean> SubscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @SuppressLint({"SetTextI18n", "LongLogTag"})
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        // A server error whose message mentions 超大量报货 is not shown as an error.
                        // Instead it opens the confirmation dialog with the same row and quantity,
                        // unless that dialog is already showing.
                        if (bean.getMessage().contains("超大量报货")) {
                            if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                                mChaoDaLiangBaoHuoDialog.show(res, baoHuoNum);
                            }
                        } else throw new APIException("", bean.getMessage());
                    } else {
                        BatchReportGoodsBean.DataBean data = bean.getData();
                        // On success the custom toast shows the product name and quantity, then
                        // GetOrderTotal refreshes just this product's ordered amount.
                        if (data.getBaohuoMessage().contains("报货成功")) {
                            String[] toastLines = {"报货成功!", res.getProductName(), "数量: " + baoHuoNum, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(getApplicationContext(), toastLines, R.layout.baohuo_toast);
                            String productCode = res.getProductCode();
                            GetOrderTotal(false, productCode + "");
                        } else if (data.getBaohuoMessage().contains("此商品因厂家货源不足")) {
                            ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，报货失败");
                        } else {
                            ToastUtil.showToast(getApplicationContext(), data.getBaohuoMessage() + "");
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String Msg) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + Msg);
            }
        };
        String baoHuoModule;
        String baohuoCode;
        // A keyword equal to 长保面包 orders with fixed type 01 under module 1002. Any other keyword
        // uses the row's ServiceMode under module 1017, and a row without one stops here with a
        // long toast and sends no request.
        if (mKeyWord.equals("长保面包")) {
            baohuoCode = "01";
            baoHuoModule = "1002";
        } else {
            baohuoCode = res.getServiceMode();
            baoHuoModule = "1017";
            if (baohuoCode == null || baohuoCode.isEmpty()) {
                ToastUtil.showToast_LONG(getApplicationContext(), "报货类型(BaoHuoType)为空,报货失败!");
                return;
            }
        }
        // The outer object has an empty-string key whose value is the inner JSON written as a
        // string, which is why every inner quote appears as an escaped backslash-quote pair.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"BaoHuoModule\\\":\\\"" + baoHuoModule +
                "\\\",\\\"BaoHuoType\\\":\\\"" + baohuoCode +
                "\\\",\\\"UserID\\\":\\\"" + mUserId +
                "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) +
                "\\\",\\\"IsPostBack\\\":" + IsMaxDaily +
                ",\\\"TableData\\\":[{" +
                "\\\"GoodCode\\\":\\\"" + res.getProductCode() +
                "\\\",\\\"ReportNum\\\":" + baoHuoNum + "}]}\"}";
        String oper = "HDStoreApp.Service.BatchAddShopCart";
        // true is the isShowDialog value handed to ProgressSubscriber, in the same position the
        // other calls in this class use.
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, this, true), oper, tbBiz, BatchReportGoodsBean.class);
    }

    /**
     * Builds a fresh PopupWindow each time the category label is tapped, sized to width and
     * listing the type entries.
     */
    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The true argument makes the window focusable, so it takes key input such as Back while
        // open.
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older platform versions a background drawable is needed for touches outside the
        // window to dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                if (type != null)
                    return type.size();
                return 0;

            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(type.get(i));
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 (面包) hides the mode row rlMode; position 0 shows it again.
                if (i == 1) {
                    rlMode.setVisibility(View.GONE);
                } else {
                    rlMode.setVisibility(View.VISIBLE);
                }
                mTvRecommend.setText(type.get(i));
                mKtype = type.get(i);
                mPopupWindow.dismiss();
                // A category change starts over at page 1 with the keyword back to all. It then
                // reloads the product list, class tabs and summary for the new mKtype.
                PageIndex = 1;
                mKeyWord = "all";
                netWorkData(true);
                GetLengXianClass(false);
                GetLengXianProposalSort();
            }
        });
    }

    /**
     * Request 1 is the scanner: its returned result fills the search box and triggers seek.
     * Request 2 with no returned Intent reloads page 1. resultCode is not read in either case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
     * Clears the visible rows at once so stale results disappear, then reloads page 1. netWorkData
     * takes the search text straight from mEdtSaoMiao.
     */
    private void seek(String contents) {
        if (mData != null) {
            mData.clear();
        }
        mAdapter.notifyDataSetChanged();
        PageIndex = 1;
        netWorkData(true);
    }

    /**
     * Sets the default request fields and creates mAdapter with the store code, user id and 1017.
     * It then starts the summary, product and class requests, sets up pull-to-refresh and fetches
     * the current ordering mode.
     */
    private void initData() {
        mSortName = "RecommendLimit";
        mSortorder = "DESC";
        mKeyWord = "all";
        mKtype = "冷藏品";
        mTvMenDian.setText(mStoreCode);
        mLv.setAdapter(mAdapter = new FrozenBreadBaoHuoAdapter(this, mStoreCode, mUserId, "1017"));
        PageIndex = 1;
        GetLengXianProposalSort();
        netWorkData(true);
        GetLengXianClass(false);
        initRefresh();
        GetLengXianShopCurMode();
    }

    /**
     * Shows the shop's current mode in tvModel: data 0 and data 1 each map to a label, and any
     * other value leaves the text unchanged. An error flag or a failed request shows a toast.
     */
    private void GetLengXianShopCurMode() {
        SubscriberOnNextListener<GetLengXianShopCurModeBean> subscriberOnNextListener = new SubscriberOnNextListener<GetLengXianShopCurModeBean>() {
            @Override
            public void onNext(GetLengXianShopCurModeBean getLengXianShopCurModeBean) {
                if (!getLengXianShopCurModeBean.isIsError()) {
                    if (getLengXianShopCurModeBean.getData() == 0) {
                        tvModel.setText("当前模式：纯手工报货");
                    } else if (getLengXianShopCurModeBean.getData() == 1) {
                        tvModel.setText("当前模式：手工+推荐值报货");
                    }
                } else {
                    Toast.makeText(FrozenBreadBaoHuoActivity.this, getLengXianShopCurModeBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(FrozenBreadBaoHuoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\" }";
        String oper = "HDStoreApp.Service.GetLengXianShopCurMode";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), oper, tbBiz, GetLengXianShopCurModeBean.class);
    }

    /**
     * Loads the summary table for mKtype and sets tvHint from the total row by comparing the
     * ordered quantity with the suggested quantity.
     */
    private void GetLengXianProposalSort() {
        SubscriberOnNextListener<GetLengXianProposalSortBean> subscriberOnNextListener = new SubscriberOnNextListener<GetLengXianProposalSortBean>() {
            @Override
            public void onNext(GetLengXianProposalSortBean bean) {
                if (bean == null) {
                    throw new APIException("", "获取汇总数据失败");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        dataBeen.clear();
                        dataBeen.addAll(bean.getData());
                        // The same list goes to the summary adapter and to mAdapter, which
                        // receives it through setLengXianCount.
                        frozenProposalSortAdapter.setData(dataBeen);
                        mAdapter.setLengXianCount(dataBeen);
                        frozenProposalSortAdapter.notifyDataSetChanged();


                        // An empty summary hides the whole table.
                        if (dataBeen.size() == 0) {
                            tableLayout.setVisibility(View.GONE);
                        } else {
                            tableLayout.setVisibility(View.VISIBLE);
                        }
                        // Within this loop, only rows whose sort name contains both 合 and 计 drive
                        // the hint. If several rows match, the last one processed decides it.
                        for (GetLengXianProposalSortBean.DataBean s : dataBeen) {
                            if (s.getSortName().length() > 0 && s.getSortName().contains("合") && s.getSortName().contains("计")) {
                                // With a zero suggestion the ratio cannot be computed. If nothing
                                // was ordered the hint is hidden; if anything was ordered the
                                // over-suggestion warning is shown.
                                if (s.getProposalNum() == 0) {
                                    if (s.getBaoHuoNumber() == 0) {
                                        tvHint.setVisibility(View.GONE);
                                        continue;
                                    } else {
                                        //数据异常处理
                                        tvHint.setText("温馨提示：报货量已超过建议量,请确认报货数量。");
                                        tvHint.setVisibility(View.VISIBLE);
                                        continue;
                                    }
                                }
                                DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
                                // The ratio is rounded to two decimals and then compared. 12
                                // ordered against 10 suggested gives 1.20, above 1.1, so the over
                                // warning shows; 8 against 10 gives 0.80, below 0.9, so the under
                                // warning shows. Exactly 1.10 or 0.90 counts as in range and hides
                                // the hint.
                                String value = df.format(s.getBaoHuoNumber() / ((float) s.getProposalNum()));
                                if (Double.valueOf(value) > 1.1) {
                                    tvHint.setText("温馨提示：报货量已超过建议量,请确认报货数量。");
                                    tvHint.setVisibility(View.VISIBLE);
                                } else if (Double.valueOf(value) < 0.9) {
                                    tvHint.setText("温馨提示：报货量已低于建议量,请确认报货数量。");
                                    tvHint.setVisibility(View.VISIBLE);
                                } else {
                                    tvHint.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String Msg) {
            }
        };
        // LXTYPE carries the current category, so this summary follows the popup choice.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"LXTYPE\\\":\\\"" + mKtype + "\\\"}\"}";
        String oper = "HDStoreApp.Service.GetLengXianProposalSort";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), oper, tbBiz, GetLengXianProposalSortBean.class);
    }

    /**
     * Loads page PageIndex of the product list. An empty page 1 swaps the list for the empty view,
     * and an empty later page only shows a toast and leaves PageIndex as it is. A page with rows
     * is stored, advances PageIndex, and starts the three per-row lookups.
     */
    private void netWorkData(final boolean isShowDialog) {
        SubscriberOnNextListener<SearchLengXianProductBean> SubscriberOnNextListener = new SubscriberOnNextListener<SearchLengXianProductBean>() {
            @Override
            public void onNext(SearchLengXianProductBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        List<SearchLengXianProductBean.DataBeanX.RowsBean> rows = bean.getData().getRows();
                        // Both finish calls run on every non-error response, so whichever spinner,
                        // pull-down or load-more, started this call is stopped.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        if (PageIndex == 1 && rows.size() == 0) {
                            mTextView2.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mTextView2.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            if (PageIndex > 1) {
                                if (rows.size() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                    return;
                                } else {
                                    mData.addAll(mData.size(), rows);
                                }
                            } else {
                                // Page 1 adopts the response list as mData; later pages are
                                // appended at its end.
                                mData = rows;
                            }
                            PageIndex++;
                            mAdapter.setData(mData);
                            // The follow-up requests cover only this page's rows: GIDs for sales
                            // and stock, and product codes joined by commas for order totals.
                            Integer[] gids = new Integer[rows.size()];
                            StringBuilder productCodes = new StringBuilder();
                            for (int i = 0; i < rows.size(); i++) {
                                gids[i] = rows.get(i).getGID();
                                productCodes.append(rows.get(i).getProductCode() + ",");
                            }
                            // Drops the trailing comma, so codes A and B become A,B. rows is never
                            // empty here because both empty cases were handled above.
                            String orderCodes = productCodes.toString().substring(0, productCodes.length() - 1);
                            GetOrderTotal(false, orderCodes + "");
                            SearchSaleQty7Report(false, gids);
                            BatchQueryInvs(false, gids);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String Msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(FrozenBreadBaoHuoActivity.this, code + "  " + Msg);

            }
        };

        // Typed text takes precedence: it is sent escaped as KeyWord with an empty Ktype, while an
        // empty box sends mKeyWord and mKtype instead. For example, with abc typed, the category
        // filter is dropped.
        String keywd = mEdtSaoMiao.getText().toString().trim();
        boolean keywordEmpty = keywd.isEmpty();
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"SortName\\\":\\\"" + mSortName +
                "\\\",\\\"SortOrder\\\":\\\"" + mSortorder +
                "\\\",\\\"Page\\\":" + PageIndex +
                ",\\\"PageSize\\\":" + PageSize +
                ",\\\"KeyWord\\\":\\\"" + (keywordEmpty ? mKeyWord : escapeNested(keywd)) +
                "\\\",\\\"Ktype\\\":\\\"" + (keywordEmpty ? mKtype : "") +
                "\\\"}\"}";
        String oper = "HDStoreApp.Service.SearchLengXianProduct";
        // isShowDialog is forwarded to ProgressSubscriber; refresh and load-more pass false.
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, this, isShowDialog), oper, tbBiz, SearchLengXianProductBean.class);
    }

    // Escapes text for a string value inside the inner JSON document, which is itself a string.
    private static String escapeNested(String s) {
        return s.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    /**
     * Loads the class tabs for mKtype, prepends an entry whose ID is all, and resets the tab
     * selection to position 0.
     */
    private void GetLengXianClass(boolean isShowDialog) {
        SubscriberOnNextListener<GetLengXianClassBean> SubscriberOnNextListener = new SubscriberOnNextListener<GetLengXianClassBean>() {
            @Override
            public void onNext(GetLengXianClassBean bean) {
                if (bean == null) {
                    throw new APIException("", "获取报货数量失败");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        List<GetLengXianClassBean.DataBean> data = bean.getData();
                        GetLengXianClassBean.DataBean allEntry = new GetLengXianClassBean.DataBean();
                        allEntry.setID("all");
                        allEntry.setName("全部分类");
                        // Inserted at index 0 so that adapter position p equals the mRows index
                        // BtnClick reads.
                        data.add(0, allEntry);
                        mRows = data;
                        typeAdapter.setData(data, 0);
                    }
                }
            }

            @Override
            public void onError(String code, String Msg) {
            }
        };
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"LXTYPE\\\":\\\"" + mKtype +"\\\"}\"}";
        String oper = "HDStoreApp.Service.GetLengXianClass";
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, this, isShowDialog), oper, tbBiz, GetLengXianClassBean.class);
    }

    // 查询冷藏面包的订货量
    private void GetOrderTotal(boolean isShowDialog, String productCodes) {
        // Fills each row's ordered quantity. productCodes is either a single code or the
        // comma-joined list built in netWorkData.
        SubscriberOnNextListener<GetOrderTotalBean> SubscriberOnNextListener = new SubscriberOnNextListener<GetOrderTotalBean>() {
            @Override
            public void onNext(GetOrderTotalBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        final List<GetOrderTotalBean.DataBean> dataBeans = bean.getData();
                        // The loop runs on a background thread over a copy of the list, so items
                        // appended to mData meanwhile do not affect the iteration. The row objects
                        // themselves are shared and updated in place.
                        final List<SearchLengXianProductBean.DataBeanX.RowsBean> snapshot = new ArrayList<>(mData);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : snapshot) {
                                    for (GetOrderTotalBean.DataBean dataBean : dataBeans) {
                                        // Codes are compared after trimming both sides. The first
                                        // match sets the quantity and ends the inner loop; a row
                                        // with no match keeps its previous value.
                                        if (dataBean.getProductCode() != null && dataBean.getProductCode().trim().equals(rowsBean.getProductCode().trim())) {
                                            rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                            break;
                                        }
                                    }
                                }
                                // notifyDataSetChanged has to run on the UI thread, so the redraw
                                // is posted back there.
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
            }

            @Override
            public void onError(String code, String Msg) {
            }
        };
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"Goods\\\":\\\"" + productCodes + "\\\"}\"}";
        String oper = "HDStoreApp.Service.GetOrderTotal";
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, this, isShowDialog), oper, tbBiz, GetOrderTotalBean.class);
    }

    // 查询冷藏面包的七天销量
    private void SearchSaleQty7Report(boolean isShowDialog, Integer[] gids) {
        // Attaches seven-day sales data to each row whose GID matches an entry's GDGID, again on a
        // background thread over a copy of mData.
        SubscriberOnNextListener<SearchSaleQty7ReportBean> SubscriberOnNextListener = new SubscriberOnNextListener<SearchSaleQty7ReportBean>() {
            @Override
            public void onNext(SearchSaleQty7ReportBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        final List<SearchSaleQty7ReportBean.DataBean> dataBeans = bean.getData();
                        final List<SearchLengXianProductBean.DataBeanX.RowsBean> snapshot = new ArrayList<>(mData);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : snapshot) {
                                    for (SearchSaleQty7ReportBean.DataBean dataBean : dataBeans) {
                                        // There is no break here, so if several entries share a
                                        // GID the last one wins.
                                        if (rowsBean.getGID() == dataBean.getGDGID()) {
                                            rowsBean.setData(new SearchLengXianProductBean.DataBeanX.RowsBean.DataBean(
                                                    dataBean.getTitle(), dataBean.getGDGID(),
                                                    dataBean.getValue1(), dataBean.getValue2(), dataBean.getValue3(),
                                                    dataBean.getValue4(), dataBean.getValue5(), dataBean.getValue6(),
                                                    dataBean.getValue7()
                                            ));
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
            }

            @Override
            public void onError(String code, String Msg) {
            }
        };
        // Arrays.toString yields text such as [101, 102], which is sent here as a quoted string
        // value.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"Goods\\\":\\\"" + Arrays.toString(gids) + "\\\"}\"}";
        String oper = "HDStoreApp.Service.SearchSaleQty7Report";
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, this, isShowDialog), oper, tbBiz, SearchSaleQty7ReportBean.class);
    }

    // 查询冷藏面包的库存
    private void BatchQueryInvs(boolean isShowDialog, Integer[] gids) {
        // Attaches stock quantities to rows by GID, using the same snapshot-and-post pattern.
        SubscriberOnNextListener<BatchQueryInvsBean> SubscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    } else {
                        final List<BatchQueryInvsBean.DataBean.RowsBean> DataBean = bean.getData().getRows();
                        final List<SearchLengXianProductBean.DataBeanX.RowsBean> snapshot = new ArrayList<>(mData);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : snapshot) {
                                    for (BatchQueryInvsBean.DataBean.RowsBean dataBean : DataBean) {
                                        // The response's gdgid is text, so the row's GID is
                                        // converted with String.valueOf before comparing.
                                        if (String.valueOf(rowsBean.getGID()).equals(dataBean.getGdgid())) {
                                            rowsBean.setInventory(dataBean.getQty());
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
            }

            @Override
            public void onError(String code, String Msg) {
            }
        };
        // Unlike the sales request, GoodList is the bracketed Arrays.toString text left unquoted,
        // so it is read as a JSON array of numbers.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        String oper = "HDStoreApp.Service.BatchQueryInvs";
        retrofitUtil.getHttpBean(new ProgressSubscriber(SubscriberOnNextListener, FrozenBreadBaoHuoActivity.this, false), oper, tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * Sets a Bezier header and binds pull-down to a page 1 reload and pull-up to the next page.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full last page suggests more may follow. With PageSize 10, 20 loaded rows give
                // remainder 0 and request the next page, while 15 give 5 and stop with a toast. An
                // empty, non-null mData also gives 0.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FrozenBreadBaoHuoActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh reloads page 1 and the summary; the class tabs are left as they were.
                PageIndex = 1;
                netWorkData(false);
                GetLengXianProposalSort();
            }

        });
    }

    /**
     * Builds the filter dialog with seven choices and keeps one sort direction per choice in
     * sortList, indexed by the choice's position.
     */
    private void initDialog() {
        String[] strings = {"推荐选品", "未经营商品", "按本店销量排行", "按单店销量排行", "按周边销量排行", "按商品类别排行", "半月档商品"};
        for (String string : strings) {
            sortList.add("DESC");
        }
        // Choice 0 starts ascending; the others start descending.
        sortList.set(0, "ASC");
        mShaiXuanDialog = new SelectDialog(this, strings, "筛选列表", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                String sortStr;
                // Each pick sends the stored direction and flips it for the next pick of the same
                // choice, so choice 2 sorts DESC the first time and ASC the next. Tags 1000 and
                // 2000 skip this step and fall through the switch, yet still reload.
                if (tag != 1000 && tag != 2000) {
                    sortStr = sortList.get(tag);
                    mSortorder = sortStr;
                    sortStr = "DESC".equals(sortStr) ? "ASC" : "DESC";
                    sortList.set(tag, sortStr);
                }

                // Choices 0, 1 and 6 also set mKeyWord. Choices 2 to 5 change only the sort column
                // and keep the current keyword, such as a selected class ID.
                switch (tag) {
                    case 0:
                        mSortName = "RecommendLimit";
                        mKeyWord = "推荐选品";
                        break;
                    case 1:
                        mSortName = "RecommendLimit";
                        mKeyWord = "未经营商品";
                        break;
                    case 2:
                        mSortName = "MonthlySales";
                        break;
                    case 3:
                        mSortName = "SingleStoreSales";
                        break;
                    case 4:
                        mSortName = "SurroundDailSales";
                        break;
                    case 5:
                        mSortName = "ProductClassID";
                        break;
                    case 6:
                        mSortName = "RecommendLimit";
                        mKeyWord = "半月档商品";
                        break;
                    default:
                        break;
                }
                // Scrolls back to the top, header included, before the reload replaces the rows.
                mLv.setSelection(0);
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    // 报货成功，刷新列表和汇总数据
    public void onEventMainThread(String event) {
        // EventBus delivers methods named onEventMainThread on the main thread, matched by
        // parameter type. A String equal to the success text triggers a page 1 reload and a
        // summary refresh.
        if ("报货成功".equals(event)) {
            PageIndex = 1;
            netWorkData(true);
            GetLengXianProposalSort();
        }
    }

    /**
     * Refreshes the ordered quantity of the single product named in the event when its type equals
     * the success text; a null event is ignored.
     */
    public void onEventMainThread(EventBusGetRecord event) {
        if (event != null) {
            if ("报货成功".equals(event.getBaoHuoType())) {
                GetOrderTotal(false, event.getProductCode());
            }
        }
    }

    /**
     * Handles the views registered in initListener; tv_cuxiao goes through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_frozen_bread_baohuo:
                finish();
                break;
            case R.id.tv_shaiXuan_frozen_bread_baohuo:
                mShaiXuanDialog.show();
                break;
            // Opens a tips page in WebViewActivity with this store's code in the query string.
            case R.id.tv_hint_frozen_bread_baohuo:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://store-tips.example/shop/web.html#/web/commontips?ModelName=LengXian&ShopId=" + mStoreCode);
                startActivity(intent);
                break;
            case R.id.tv_frozen_bread_record:
                showSelectRecord();
                break;
            // Runs the same reload path as a scan result, using whatever is currently in the box.
            case R.id.btn_souSuo_frozen_bread_baohuo:
                seek(mEdtSaoMiao.getText().toString());
                break;
            case R.id.tv_apply_record:
                startActivity(new Intent(this, FrozenBreadApplyRecordActivity.class));
                break;
            // Fetches the shop's last mode first. Data 0 or 1 opens a confirmation that offers the
            // other mode; any other value opens nothing.
            case R.id.tv_apply_change:
                SubscriberOnNextListener<GetLengXianShopLastModeBean> subscriberOnNextListener = new SubscriberOnNextListener<GetLengXianShopLastModeBean>() {
                    @Override
                    public void onNext(final GetLengXianShopLastModeBean getLengXianShopLastModeBean) {
                        if (!getLengXianShopLastModeBean.isIsError()) {
                            if (getLengXianShopLastModeBean.getData() == 0) {
                                String format;
                                String modeName = "纯手工报货";
                                format = String.format("冷藏品当前模式:%s(门店不报货，不来货),是否要切换成手工+推荐值报货模式?",modeName);
                                // Confirm posts AddLengXianExchangeMode, the same request the
                                // mode-1 branch sends; only the message text differs.
                                dialog = new FrozenApplyChangeDialog(FrozenBreadBaoHuoActivity.this, format, new FrozenApplyChangeDialog.BtnListener() {
                                    @Override
                                    public void confirm() {
                                        SubscriberOnNextListener<AddLengXianExchangeModeBean> subscriberOnNextListener = new SubscriberOnNextListener<AddLengXianExchangeModeBean>() {
                                            @Override
                                            public void onNext(AddLengXianExchangeModeBean addLengXianExchangeModeBean) {
                                                if (!addLengXianExchangeModeBean.isIsError()) {
                                                    Toast.makeText(FrozenBreadBaoHuoActivity.this, "切换成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(FrozenBreadBaoHuoActivity.this, addLengXianExchangeModeBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                                // The dialog is dismissed after either result, so it
                                                // closes whether or not the switch succeeded.
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onError(String code, String message) {
                                                dialog.dismiss();
                                                Toast.makeText(FrozenBreadBaoHuoActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        };
                                        // UserID is APP_ plus the last four characters of mPhone,
                                        // so 12345678 gives APP_5678. A value of four or fewer
                                        // characters is used whole.
                                        String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode
                                                + "\", \"UserID\": \"APP_"+ ((mPhone.length() <= 4) ? mPhone : mPhone.substring(mPhone.length() - 4, mPhone.length()))
                                                + "\", \"UserIP\": \"" + SystemUtils.getIPAddress(FrozenBreadBaoHuoActivity.this) + "\" }";
                                        String oper = "HDStoreApp.Service.AddLengXianExchangeMode";
                                        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, FrozenBreadBaoHuoActivity.this, true),
                                                oper, tbBiz, AddLengXianExchangeModeBean.class);
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (getLengXianShopLastModeBean.getData() == 1) {
                                String format;
                                String modeName = "手工+推荐值报货";
                                format = String.format("冷藏品当前模式:%s(门店不报货，默认推荐值来货),是否要切换成纯手工报货模式?",modeName);
                                dialog = new FrozenApplyChangeDialog(FrozenBreadBaoHuoActivity.this,
                                        format, new FrozenApplyChangeDialog.BtnListener() {
                                    @Override
                                    public void confirm() {
                                        SubscriberOnNextListener<AddLengXianExchangeModeBean> subscriberOnNextListener = new SubscriberOnNextListener<AddLengXianExchangeModeBean>() {
                                            @Override
                                            public void onNext(AddLengXianExchangeModeBean addLengXianExchangeModeBean) {
                                                if (!addLengXianExchangeModeBean.isIsError()) {
                                                    Toast.makeText(FrozenBreadBaoHuoActivity.this, "切换成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(FrozenBreadBaoHuoActivity.this, addLengXianExchangeModeBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onError(String code, String message) {
                                                dialog.dismiss();
                                                Toast.makeText(FrozenBreadBaoHuoActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        };
                                        String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode
                                                + "\", \"UserID\": \"APP_"+ ((mPhone.length() <= 4) ? mPhone : mPhone.substring(mPhone.length() - 4, mPhone.length()))
                                                + "\", \"UserIP\": \"" + SystemUtils.getIPAddress(FrozenBreadBaoHuoActivity.this) + "\" }";
                                        String oper = "HDStoreApp.Service.AddLengXianExchangeMode";
                                        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, FrozenBreadBaoHuoActivity.this, true),
                                                oper, tbBiz, AddLengXianExchangeModeBean.class);
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(FrozenBreadBaoHuoActivity.this, getLengXianShopLastModeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(FrozenBreadBaoHuoActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                };
                // This lookup sends plain JSON, not the nested-string form used by the product
                // queries.
                String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\" }";
                String oper = "HDStoreApp.Service.GetLengXianShopLastMode";
                retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), oper, tbBiz, GetLengXianShopLastModeBean.class);
                break;
            // A new popup is built on every tap at the label's current width, then shown just
            // below the label.
            case R.id.tv_frozen_bread_Recommend:
                initPopupWindow(mTvRecommend.getWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvRecommend);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from FrozenTypeAdapter with the tapped position. It marks that tab selected, uses its
     * class ID (all for position 0) as the keyword for both the request and the adapter, and
     * reloads page 1.
     */
    @Override
    public void BtnClick(int p) {
        typeAdapter.setData(mRows, p);
        mKeyWord = mRows.get(p).getID();
        mAdapter.setType(mKeyWord);
        PageIndex = 1;
        netWorkData(true);
    }

    /**
     * The generated ViewBinder binds this to tv_cuxiao through a debouncing listener; it opens the
     * discount screen.
     */
    @OnClick(R.id.tv_cuxiao)
    public void onViewClicked() {
        Intent intent = new Intent(this, FrozenBreadDiscountActivity.class);
        startActivity(intent);
    }

    // 更改报货量
    public void onEventMainThread(FuckNumberBean event) {
        // Refreshes one product's ordered quantity when the event carries a non-empty product
        // code; a null event or code is ignored.
        if (event != null) {
            if (event.getProductCode() != null && event.getProductCode().length() > 0) {
                GetOrderTotal(false, event.getProductCode());
            }
        }
    }
}
