/*
 * Hosts four bottom tabs that swap two native order fragments and two web fragments inside one
 * container, plus a set of bottom sheets where the merchant picks an action for an order: reject
 * reason, tip, delivery fee, transfer, refund, delivery or cancel confirmation. Order pages
 * register their Handlers through the setters. Each confirmed sheet packs the order id and the
 * chosen values into a Bundle and posts a Message whose what code names the action, routed by
 * mOrderPageIndex to the handler of the page in view. The activity also serves web-page requests
 * for photos and code scanning, crops and uploads the picked image, and reacts to launch intents
 * from push messages. setTabSelection keeps mOrderPageIndex in step with the visible page, so it
 * must run before any sheet is confirmed.
 */
package com.raldavik.shandiangou.lib.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.company.sdk.util.JsonMapper;
import com.company.sdk.util.StringUtil;
import com.company.sdk.webview.util.NetWork;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.printer.BTCheck;
import com.raldavik.shandiangou.apptrace.AppTrace;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.util.SpmUtil;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.adapter.DeliverChooseAdapter;
import com.raldavik.shandiangou.lib.adapter.FeeAdapter;
import com.raldavik.shandiangou.lib.adapter.ReasonAdapter;
import com.raldavik.shandiangou.lib.bean.OrderCountRes;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.PlatformFee;
import com.raldavik.shandiangou.lib.fragment.CommonWebFragment;
import com.raldavik.shandiangou.lib.fragment.OrderDealFragment;
import com.raldavik.shandiangou.lib.fragment.OrderSearchFragment;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.print.QrUrlManager;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.utils.AmountUtil;
import com.raldavik.shandiangou.lib.utils.Common;
import com.raldavik.shandiangou.lib.utils.PxDpTransformer;
import com.raldavik.shandiangou.lib.utils.TipGet;
import com.raldavik.shandiangou.lib.utils.UserConfig;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.shandiangou.lib.view.BubbleTabView;
import com.raldavik.shandiangou.lib.view.CustomBottomBar;
import com.tencent.smtt.sdk.WebView;
import com.weigan.loopview.LoopView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WorkspaceActivity extends BaseActivity {

    /**
     * Values matched against the launch intent's "type" extra in processExtraData; each selects a
     * different reaction to a push-style launch.
     */
    private static final String SELLER_PUSH_URL = "SELLER_PUSH_URL";
	private static final String SELLER_SUBMIT_PUSH_URL = "SELLER_SUBMIT_PUSH_URL";
	private static final String SELLER_DAIFAHUO_URL = "SELLER_DELIVERY_PUSH_URL";
    /**
     * Request code reserved beside the other startActivityForResult codes below (1 to 4 and 6), so
     * it must not collide with them.
     */
    public static final int REQUEST_FOR_SETTING = 5;
    // tab
    private BubbleTabView mTabOrderDeal;
    private BubbleTabView mTabOrderSearch;
    private BubbleTabView mTabGoodsManage;
    private BubbleTabView mTabStatistics;

    // fragment
    private OrderDealFragment mOrderDealFragment;
    private OrderSearchFragment mOrderSearchFragment;

    /**
     * Sub-page chosen inside the order-deal fragment: 0 routes actions to the new-order handler,
     * any other value to the refund handler (mOrderPageIndex 5).
     */
    private int mOrderDealIndex;// 待处理订单不同页index

    /**
     * Sub-page chosen inside the order-search fragment; 0 to 3 select the to-deliver, delivering,
     * completed and cancelled handlers, stored as mOrderPageIndex = index + 1.
     */
    private int mOrderSearchIndex;// 搜索订单不同页index
    private FragmentManager mFragmentManager;

    // 商品管理&数据统计
    private String CommodityUrl = "myj/commodity/list/index.html";// web版商品管理url
    /**
     * Ends with "shopId=" but is used without a value appended in setTabSelection.
     */
    private String StatisticsUrl = "myj/order/statistics/index.html?shopId=";// web版数据统计url
    private CommonWebFragment goodsManagerFragment;
    private CommonWebFragment dataStatisticsFragment;

    private CustomBottomBar mCustomListBar;

    private ImageView mCustomListBarClose;

    private TextView mCustomBarTitle;

    private ListView mCustomListView;

    private TextView mDeliveryChooseToast;

    /**
     * Not read or written anywhere in the shown code.
     */
    private int mCustomBarStyle = 0;

    /**
     * Shared dimmed backdrop: every bottom bar is given it through setNeedShowView, and tapping it
     * closes all sheets through hideBottomPopView.
     */
    private RelativeLayout mTransLayout;

    private TextView mCustomBarConfirm;

    private TextView mGoToPushSetting;

    private TextView mOpenVoiceBtn;

    private CustomBottomBar mChangeToSDXLayout;

    private ImageView mChangeToSDXClose;

    private TextView mChangeToSDXBtn;

    private CustomBottomBar mDeliveryLayout;

    private ImageView mDeliveryClose;

    private TextView mDeliveryBtn;

    private TextView mConfirmToastText;

    /**
     * Handlers posted by the order pages; sendHandlerMsg picks one by mOrderPageIndex, and a null
     * handler means that page has not registered yet, so messages for it are dropped.
     */
    private Handler mHandler;

    private Handler mNewOrderHandler;

    private Handler mToDeliverHandler;

    private Handler mDeliveringHandler;

    private Handler mCompletedHandler;

    private Handler mCancelledHandler;

    private Handler mRefundHandler;

    private Handler mReservationHandler;

    /**
     * Adapter for the reject-reason list, built once in initCustomView and reattached to the
     * shared list view each time the reject sheet opens.
     */
    private ReasonAdapter mAdapter;
    // 拒单页面
    private int mDisPlayWidth = 0;
    /**
     * Reason labels from the reject_order_reasons array; position i pairs with rejectCodeArray[i]
     * when that index exists.
     */
    private List<String> mReasonListString = new ArrayList<>();
    /**
     * Code of the chosen reject reason; 0 means nothing chosen yet, and the confirm button refuses
     * to proceed while it stays 0.
     */
    private int reasonCode = 0;
    private String reasonChoose = null;
    /**
     * Order id targeted by the currently open sheet. The reject, delivery, cancel, fee and
     * transfer sheets all overwrite it, so only the last-opened sheet's order is kept; -1 before
     * any sheet opens.
     */
    private long mRejectOrderId = -1;
    private int type = 0;

    // 子页面常量定义
    private static final int PAGE_DEFAULT = 0;
    private static final int PAGE_ORDER_DEAL = 0;
    private static final int PAGE_ORDER_SEARCH = 1;
    private static final int PAGE_COMMODITY = 2;
    private static final int PAGE_STATISTICS = 3;
    private static final int PAGE_COUNT = 4;
    /**
     * Routing key for sendHandlerMsg: 0 new orders, 1 to-deliver, 2 delivering, 3 completed, 4
     * cancelled, 5 refund. For example, search sub-page 2 gives 3, which targets
     * mCompletedHandler.
     */
    private int mOrderPageIndex = 0;
    /**
     * Tab currently shown (0 to 3); onResume, showZoomToastLayout and getCurrWebFragment branch on
     * it.
     */
    private int mTabCurrPageIndex = 0;
    /**
     * Integer codes read from reject_order_reasons_values, parallel to mReasonListString.
     */
    private int[] rejectCodeArray;
    private RelativeLayout mBigPicLayout;
    private ImageView mBigImageView;

    private boolean mIsFromHtml = false;
    private boolean mIsFromPush = false;
    private String mFromHtmlUrl = null;
    private String mFromPushUrl = null;
    private boolean isShowVoice;
    private CustomBottomBar mVoiceSmallLayout;
    private ImageView mVoiceClose;
    private RelativeLayout zoomPicLayout;
    private TextView closeZoonPicLayout;
    /**
     * Minute-precision date format ("yyyy-MM-dd HH:mm") kept as a field.
     */
    private SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private CustomBottomBar mRefundBarLayout;

    private TextView mAgreeRefundTitle;

    private TextView mAgreeRefundToast;

    private TextView mRefundConfirm;

    private LinearLayout mAgreeRefundLayout;

    private LinearLayout mRejectRefundLayout;

    private ImageView mRefundClose;

    private EditText mRefundReasonEdit;
    /**
     * Watcher currently attached to the refund-reason box; it is kept so showRefundBar can detach
     * it before attaching a new one.
     */
    private TextWatcher mRefundReasonWatcher;

    /**
     * Two wheel pickers for the tip: the left one lists whole amounts, and the right one chooses
     * between adding a half unit (position 0) and not (any other position).
     */
    private LoopView loopView1;
    private LoopView loopView2;
    private TextView mTipConfirmBtn;
    private CustomBottomBar mTipBottomBar;
    private ImageView mPushTipsClose;
    private CustomBottomBar mPushTipsLayout;
    private TextView mPushtipsText;
    protected SharedPreferences mJsSharedPreferences;
    protected SharedPreferences.Editor mJsEditor;
    /**
     * Holds an order awaiting printing; the shown code only sets it to null.
     */
    private OrderInfo mNeedPrintOrderInfo = null;

    /**
     * Time in milliseconds of the last order-count query; starting at 0 lets the first
     * updateOrderCount call always query.
     */
    private long lastUpdateOrderCountTime = 0L;
    private View mBottomView;

    /**
     * Order matters here: preferences and views are set up before the fragments are added, and
     * both order fragments are added before setTabSelection hides one and shows the other.
     * processExtraData then handles the launch intent, which may switch tabs again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_workspace);
        initJsSharedPreferences(this);
        initCustomView();
        mFragmentManager = getSupportFragmentManager();
        mOrderDealFragment = OrderDealFragment.instance();
        mOrderSearchFragment = OrderSearchFragment.instance();
        // Each fragment is added in its own transaction; setTabSelection then hides every fragment
        // and shows only the default one.
        mFragmentManager.beginTransaction().add(R.id.content, mOrderDealFragment).commit();
        mFragmentManager.beginTransaction().add(R.id.content, mOrderSearchFragment).commit();
        setTabSelection(PAGE_DEFAULT, false);
        processExtraData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        AppTrace.getInstance().init(this);
        QrUrlManager.getInstance().init(this);

        // When storage is low, a long toast warns the user and the warning is recorded through
        // AppTraceTool.
        if(AppTraceTool.isLowDisk(this)) {
            Toast.makeText(this, R.string.storage_low, Toast.LENGTH_LONG).show();
            AppTraceTool.addDiskWarn(this);
        }

    }

    /**
     * A relaunch resets to the default tab and restores the native bottom bar. setIntent must run
     * before processExtraData because that method reads its extras from getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setTabSelection(PAGE_DEFAULT, false);
        showNativeBottomBar();
        setIntent(intent);
        processExtraData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the web page of whichever web tab is visible. onActivityResult runs before
        // onResume, so a scan result sets isFromScan first and the goods page keeps the state the
        // scan callback just injected.
        if(mTabCurrPageIndex == PAGE_COMMODITY) {
            if(goodsManagerFragment != null) {
                // 扫码返回时不刷新商品管理页
                if(!isFromScan) {
                    goodsManagerFragment.refreshWebView();
                } else {
                    isFromScan = false;
                }
            }
        } else if(mTabCurrPageIndex == PAGE_STATISTICS) {
            if(dataStatisticsFragment != null) {
                dataStatisticsFragment.refreshWebView();
            }
        }

        // Reports RESULT_OK with an empty intent to any activity that started this one for a
        // result.
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Closes every open bottom sheet and the backdrop so none is left showing when the
        // activity returns.
        hideBottomPopView();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the BTCheck instance bound to this activity.
        BTCheck.getInstance(this).release();
    }

    /**
     * 初始化sharedPerference
     */
    private boolean initJsSharedPreferences(Context context) {
        if (mJsSharedPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(context);
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
            mJsEditor = mJsSharedPreferences.edit();
        }
        return true;
    }

    /**
     * Finds every view once and wires the listeners that do not depend on a particular order.
     * Per-order confirm actions are attached later by the show* methods. The tip wheels are filled
     * with default items here and refilled when the tip sheet opens.
     */
    private void initCustomView() {
        TabClickListener listener = new TabClickListener();
        mTabOrderDeal = (BubbleTabView) findViewById(R.id.tab_home);
        mTabOrderSearch = (BubbleTabView) findViewById(R.id.tab_order);
        mTabGoodsManage = (BubbleTabView) findViewById(R.id.tab_goods);
        mTabStatistics = (BubbleTabView) findViewById(R.id.tab_statistics);
        mTabOrderDeal.setOnClickListener(listener);
        mTabOrderSearch.setOnClickListener(listener);
        mTabGoodsManage.setOnClickListener(listener);
        mTabStatistics.setOnClickListener(listener);
        mTransLayout = (RelativeLayout) findViewById(R.id.trans_layout_bg);
        mTransLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomPopView();
            }
        });

        // The two resource arrays are parallel: the reason text at position i carries the code at
        // position i.
        String[] reasons = getResources().getStringArray(R.array.reject_order_reasons);
        rejectCodeArray = getResources().getIntArray(R.array.reject_order_reasons_values);
        mReasonListString.addAll(Arrays.asList(reasons));
        mAdapter = new ReasonAdapter(this, mReasonListString);
        mAdapter.setListener(new ReasonAdapter.ListViewListener() {

            // Selecting a row records its code (only when a code exists for that position) and its
            // label, then re-enables the confirm button that showRejectReasonBar disabled.
            @Override
            public void onSelected(int i) {
                if (i < rejectCodeArray.length)
                    reasonCode = rejectCodeArray[i];
                reasonChoose = mReasonListString.get(i);
                normalConfirm();

            }

        });
        mCustomListBar = (CustomBottomBar) findViewById(R.id.reject_reason_bar_layout);
        mCustomListBar.setNeedShowView(mTransLayout);
        mCustomBarTitle = (TextView) findViewById(R.id.custom_bar_title);
        mCustomListBarClose = (ImageView) findViewById(R.id.reject_bar_close_icon);
        mCustomListView = (ListView) findViewById(R.id.reason_list);
        mCustomBarConfirm = (TextView) findViewById(R.id.reject_confirm_btn);
        mDeliveryChooseToast = (TextView) findViewById(R.id.delivery_choose_toast);
        mCustomListBarClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mCustomListBar.hide();
            }
        });
        // Default confirm action; the show* methods replace it with their own listener each time
        // they reuse this sheet.
        mCustomBarConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (reasonCode == 0) {
                    Toast.makeText(WorkspaceActivity.this, "请选择拒单理由", Toast.LENGTH_LONG).show();
                } else {
                    mCustomListBar.hide();
                    onRejectMessage();
                }
            }
        });

        // 转单
        mChangeToSDXLayout = (CustomBottomBar) findViewById(R.id.change_bar_bottom_bar);
        mChangeToSDXLayout.setNeedShowView(mTransLayout);
        mChangeToSDXClose = (ImageView) findViewById(R.id.change_bar_close_icon);
        mChangeToSDXBtn = (TextView) findViewById(R.id.change_to_shandianxia_btn);
        mChangeToSDXClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mChangeToSDXLayout.hide();
            }
        });

        mChangeToSDXBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mChangeToSDXLayout.hide();
                onChangeToSDX();
            }
        });
        mDeliveryLayout = (CustomBottomBar) findViewById(R.id.delivery_bottom_bar);
        mDeliveryLayout.setNeedShowView(mTransLayout);
        mDeliveryClose = (ImageView) findViewById(R.id.delivery_close_icon);
        mDeliveryBtn = (TextView) findViewById(R.id.confirm_delivery_btn);
        mConfirmToastText = (TextView) findViewById(R.id.confirm_toast_text);

        mDeliveryClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mDeliveryLayout.hide();
            }
        });

        // 退款

        mRefundBarLayout = (CustomBottomBar) findViewById(R.id.refund_bar_layout);
        mRefundBarLayout.setNeedShowView(mTransLayout);
        mRefundClose = (ImageView) findViewById(R.id.refund_bar_close_icon);

        mRefundClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mRefundBarLayout.hide();
            }
        });
        mAgreeRefundLayout = (LinearLayout) findViewById(R.id.agree_refund_layout);
        mRejectRefundLayout = (LinearLayout) findViewById(R.id.reject_refund_latyout);
        mAgreeRefundTitle = (TextView) findViewById(R.id.agree_refund_money);
        mAgreeRefundToast = (TextView) findViewById(R.id.agree_refund_toast);
        mRefundConfirm = (TextView) findViewById(R.id.refund_confirm_btn);
        mRefundReasonEdit = (EditText) findViewById(R.id.reject_refund_reason);

        zoomPicLayout = (RelativeLayout) findViewById(R.id.zoom_toast_layout);
        closeZoonPicLayout = (TextView) findViewById(R.id.toast_ok_btn);
        // Dismissing the zoom hint stores a preference flag through PreferenceProvider, so the
        // hint is marked as seen, then hides the layout.
        closeZoonPicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceProvider.instance(WorkspaceActivity.this).setIsShowZoomToastLayout();
                zoomPicLayout.setVisibility(View.GONE);
            }
        });

        // 大图
        mBigPicLayout = (RelativeLayout) findViewById(R.id.big_pic_layout);
        mBigImageView = (ImageView) findViewById(R.id.item_big_image);
        mBigPicLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mBigPicLayout.setVisibility(View.GONE);
            }
        });
        // Screen width in pixels, used as both the width and height requested for the enlarged
        // image in showBitImageLayout.
        mDisPlayWidth = PxDpTransformer.getDisplayWidth(this);

        mTipBottomBar = (CustomBottomBar) findViewById(R.id.tip_bar_layout);
        mTipBottomBar.setNeedShowView(mTransLayout);
        loopView1 = (LoopView) findViewById(R.id.loopView1);
        loopView2 = (LoopView) findViewById(R.id.loopView2);
        mTipConfirmBtn = (TextView) findViewById(R.id.tip_confirm_btn);
        // Wheels are set not to wrap around, and the left wheel is narrowed horizontally to 30% of
        // its width.
        loopView1.setNotLoop();
        loopView1.setCenterTextColor(getResources().getColor(R.color.tip_select_item_color));
        loopView1.setOuterTextColor(getResources().getColor(R.color.tip_unselect_item_color));
        loopView1.setScaleX(0.3f);
        // Left wheel starts with the amount list for a current tip of 0; showTipBottomBar refills
        // it with the real tip.
        loopView1.setItems(TipGet.getInstance().getLeftAmountList(0));

        loopView2.setNotLoop();
        loopView2.setCenterTextColor(getResources().getColor(R.color.tip_select_item_color));
        loopView2.setOuterTextColor(getResources().getColor(R.color.tip_unselect_item_color));
        loopView2.setItems(TipGet.getInstance().getRightAmountList());
        mBottomView = findViewById(R.id.bottom_tab_bar);
    }

    /**
     * Removes all four fragments in one transaction.
     */
    private void removeFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(mOrderDealFragment);
        transaction.remove(mOrderSearchFragment);
        transaction.remove(goodsManagerFragment);
        transaction.remove(dataStatisticsFragment);
        transaction.commit();
    }

    /**
     * Reads the launch intent's extras into the origin flags and URLs, then acts on the "type"
     * extra. It also runs from onNewIntent, so the same extras may be handled again for a new
     * intent.
     */
    private void processExtraData() {
        AppTrace.getInstance().init(this);
        Intent intent = getIntent();
        mIsFromHtml = intent.getBooleanExtra("is_from_html", false);
        mIsFromPush = intent.getBooleanExtra("is_from_push", false);
        mFromHtmlUrl = intent.getStringExtra("from_html_url");
        mFromPushUrl = intent.getStringExtra("from_push_url");

        //处理push跳转的数据
        String type = intent.getStringExtra("type");
        // The submit-type push opens the order-search tab at sub-page 0, skipped if that tab is
        // already showing. The delivery-type push always opens sub-page 1.
        if (SELLER_SUBMIT_PUSH_URL.equals(type)) {
            if (mTabCurrPageIndex != PAGE_ORDER_SEARCH)  {
                switchToOrderSearch(0);
            }
        } else if(SELLER_PUSH_URL.equals(type)) {
            String url = intent.getStringExtra("url");
            // A non-empty URL that StringUtil.isInnerUrl rejects goes to an external viewer, and a
            // missing handler only prints the stack trace. Inner or empty URLs go to
            // NewPageGenerator with the application context.
            if (!TextUtils.isEmpty(url) && !StringUtil.isInnerUrl(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                NewPageGenerator.startNewPage(this.getApplicationContext(), url,  false);
            }
        } else if(SELLER_DAIFAHUO_URL.equals(type)) {
            switchToOrderSearch(1);
        }

        // The origin of the launch, from an HTML page or a push, is reported to AppTraceTool with
        // its URL.
        if(mIsFromHtml) {
            AppTraceTool.calledFromHtml(mFromHtmlUrl);
        }

        if(mIsFromPush) {
            AppTraceTool.calledFromPush(mFromPushUrl);
        }
    }


    /**
     * The zoom hint appears only while the order-search tab is visible; elsewhere the call does
     * nothing.
     */
    public void showZoomToastLayout() {
        if(mTabCurrPageIndex== PAGE_ORDER_SEARCH) {
            zoomPicLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivers a message to the handler of the current order page; any index outside 0 to 5 drops
     * it.
     */
    private void sendHandlerMsg(Message message) {
        switch (mOrderPageIndex) {
            case 0:
                if (mNewOrderHandler != null) {
                    mNewOrderHandler.sendMessage(message);
                }
                break;
            case 1:
                if (mToDeliverHandler != null) {
                    mToDeliverHandler.sendMessage(message);
                }
                break;
            case 2:
                if (mDeliveringHandler != null) {
                    mDeliveringHandler.sendMessage(message);
                }
                break;
            case 3:
                if (mCompletedHandler != null) {
                    mCompletedHandler.sendMessage(message);
                }
                break;
            case 4:
                if (mCancelledHandler != null) {
                    mCancelledHandler.sendMessage(message);
                }
                break;
            case 5:
                if (mRefundHandler != null) {
                    mRefundHandler.sendMessage(message);
                }
            default:
                break;
        }
    }

    /**
     * Reuses the shared list sheet for reject reasons. The selection and code are cleared and the
     * confirm button is disabled until a row is picked; the ReasonAdapter listener re-enables it.
     * Confirming with a code sends what 0 to the new-order handler through onRejectMessage.
     */
    public void showRejectReasonBar(long id) {

        mRejectOrderId = id;
        mCustomBarTitle.setText("拒单原因");
        mDeliveryChooseToast.setVisibility(View.GONE);

        mCustomListView.setAdapter(mAdapter);
        cancelConfirm();
        reasonCode = 0;
        reasonChoose = null;
        mAdapter.resetSelect();
        mCustomListBar.show();
        // Replaces any confirm action left by another use of this shared sheet; without it,
        // confirming would run the previous sheet's action.
        mCustomBarConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (reasonCode == 0) {
                    Toast.makeText(WorkspaceActivity.this, "请选择拒单理由", Toast.LENGTH_LONG).show();
                } else {
                    mCustomListBar.hide();
                    onRejectMessage();
                }
            }

        });

    }

    /**
     * Fills the left wheel from the current tip and, on confirm, turns the two wheel choices into
     * an integer amount posted as what 11 with the order id and "tips".
     */
    public void showTipBottomBar(final long orderId, double currentTip) {
        loopView1.setItems(TipGet.getInstance().getLeftAmountList(currentTip));
        mDeliveryChooseToast.setVisibility(View.GONE);
        mTipBottomBar.show();
        mTipConfirmBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The backdrop is hidden directly before hide(), then the selected left item is
                // mapped back to its text amount.
                mTransLayout.setVisibility(View.GONE);
                mTipBottomBar.hide();
                String selectAmount = TipGet.getInstance().getSelectAmount(loopView1.getSelectedItem());
                int realAmount;
                // Whole amount: "3" with the right wheel at position 0 gives 3 * 100 = 300. Any
                // other right position adds 0.5, giving 3.5, which is passed as "3.5" to
                // AmountUtil.changeY2F and parsed as the integer sent. An empty selection sends
                // nothing.
                if (!TextUtils.isEmpty(selectAmount)) {
                    if (loopView2.getSelectedItem() == 0) {
                        realAmount = Integer.valueOf(selectAmount) * 100;
                    } else {
                        float total = Integer.valueOf(selectAmount) + 0.5f;
                        realAmount = Integer.valueOf(AmountUtil.changeY2F(total + ""));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putLong("bizOrderId", orderId);
                    bundle.putInt("tips",  realAmount);
                    Message msg = Message.obtain();
                    msg.what = 11;
                    msg.obj = bundle;
                    sendHandlerMsg(msg);
                }
            }
        });

        loopView1.setInitPosition(0);
        loopView1.setCurrentPosition(0);
        // Starts the right wheel at position 0 when the tip's decimal text contains a "5" anywhere
        // and at position 1 otherwise: 2.5 gives "2.5" and position 0, 3.0 gives "3.0" and
        // position 1. The text 5.0 also contains a "5", so it gives position 0.
        if ((currentTip + "").lastIndexOf("5") > -1) {
            loopView2.setInitPosition(0);
            loopView2.setCurrentPosition(0);
        } else {
            loopView2.setInitPosition(1);
            loopView2.setCurrentPosition(1);
        }

    }

    /**
     * An empty or null fee list only shows a toast. Otherwise the shared list sheet shows the fees
     * with confirm enabled. Confirming an in-range row posts the order id, fee and platform code
     * as what 7 when isChangeToPSY is set, else what 6. An out-of-range selection, such as -1 when
     * no row was picked, leaves the sheet open and sends nothing.
     */
    public void showDeliveryFeeChooseBar(final long id, final List<PlatformFee> fees, boolean isSetSendStyle, final boolean isChangeToPSY) {
        if (fees == null || fees.size() == 0) {
            Utils.toast(this, "店铺暂无配送员");
            return;
        }
        final FeeAdapter adapter = new FeeAdapter(this, fees);
        mCustomListView.setAdapter(adapter);

        mRejectOrderId = id;
        mCustomBarTitle.setText("配送方选择");

        mDeliveryChooseToast.setVisibility(View.GONE);
        normalConfirm();
        mCustomListBar.show();
        mCustomBarConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 发送msg到fragment
                int selected = adapter.getSelected();
                if (selected < 0 || selected >= fees.size()) {
                    return;
                }
                PlatformFee fee = fees.get(selected);
                Message msg = Message.obtain();
                if (isChangeToPSY) {
                    msg.what = 7;
                } else {
                    msg.what = 6;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", id);
                bundle.putInt("fee", fee.getFee());
                bundle.putInt("code", fee.getPlatformCode());
                msg.obj = bundle;
                sendHandlerMsg(msg);
                mCustomListBar.hide();
            }
        });


    }

    /**
     * Same flow as the delivery-fee sheet, but it shows the backdrop explicitly and posts what 8
     * with the platform name added to the bundle.
     */
    public void showZhuanDanChooseBar(final long id, final List<PlatformFee> fees) {
        if (fees == null || fees.size() == 0) {
            Utils.toast(this, "出错了");
            return;
        }
        final FeeAdapter adapter = new FeeAdapter(this, fees);
        mCustomListView.setAdapter(adapter);

        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mCustomBarTitle.setText("转单");
        mDeliveryChooseToast.setVisibility(View.GONE);
        normalConfirm();
        mCustomListBar.show();
        mCustomBarConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 发送msg到fragment
                int selected = adapter.getSelected();
                if (selected < 0 || selected >= fees.size()) {
                    return;
                }
                PlatformFee fee = fees.get(selected);
                Message msg = Message.obtain();
                msg.what = 8;
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", id);
                bundle.putInt("fee", fee.getFee());
                bundle.putInt("code", fee.getPlatformCode());
                bundle.putString("name", fee.getPlatformName());
                msg.obj = bundle;
                sendHandlerMsg(msg);
                mCustomListBar.hide();
            }
        });

    }

    /**
     * Lists the delivery-rule choices with the current one preselected. Confirming saves the
     * selected position + 1 as the rule (position 0 sends 1) and posts a refresh (what 1) to the
     * new-order handler when that page is the routing target.
     */
    public void showSendStyleChooseBar(int currIndex) {
        final DeliverChooseAdapter adapter = new DeliverChooseAdapter(this);
        adapter.setSelected(currIndex);
        mCustomListView.setAdapter(adapter);
        mDeliveryChooseToast.setVisibility(View.VISIBLE);
        mCustomBarTitle.setText("配送方设置");
        normalConfirm();
        mCustomListBar.show();
        mCustomBarConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onSetSendStyle(adapter.getSelected() + 1);
                mCustomListBar.hide();
                Message msg = Message.obtain();
                msg.what = 1;
                if (mOrderPageIndex == 0) {
                    mNewOrderHandler.sendMessage(msg);
                }

            }
        });
    }

    // 刷新所有页面
    public void refreshAll() {
        Message msg = Message.obtain();
        msg.what = 1;
        sendHandlerMsg(msg);
    }

    /**
     * Only records the order and opens the confirm sheet; its button calls onChangeToSDX, which
     * reads mRejectOrderId.
     */
    public void showChangeSDXBar(long id, int type) {
        mRejectOrderId = id;
        mChangeToSDXLayout.show();
    }

    /**
     * The delivery sheet doubles as a generic confirm dialog: the text and button action are
     * replaced per use, here for marking an order delivered (what 3 via onConfirmDelivery).
     */
    public void showDeliveryBar(long id) {
        mRejectOrderId = id;
        mConfirmToastText.setText("你确定此订单已经送达吗？\n确定后将通知买家核实");
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mDeliveryLayout.hide();
                onConfirmDelivery();

            }
        });
    }

    /**
     * Same sheet as showDeliveryBar, re-labelled for cancellation; the confirm button goes through
     * onConfirmCancel (what 12).
     */
    public void showCancelBar(long id) {
        mRejectOrderId = id;
        mConfirmToastText.setText("你确定取消此订单吗？");
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mDeliveryLayout.hide();
                onConfirmCancel();
            }
        });
    }

    /**
     * Confirm version of the fee choice: the caller supplies the text and the chosen platform code
     * and freight, and confirming posts what 7 or 6 like showDeliveryFeeChooseBar.
     */
    public void showDeliveryFeeChangeBar(final long id, String content, final int code, final int freight, final boolean isChangeToPSY) {
        mRejectOrderId = id;
        mConfirmToastText.setText(content);
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mDeliveryLayout.hide();
                Message msg = Message.obtain();
                if (isChangeToPSY) {
                    msg.what = 7;
                } else {
                    msg.what = 6;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", id);
                bundle.putInt("code", code);
                bundle.putInt("fee", freight);
                msg.obj = bundle;
                sendHandlerMsg(msg);
            }
        });
    }

    /**
     * Borrows the agree half of the refund sheet to confirm a transfer to the named platform. A
     * positive old fee is shown as a highlighted amount, and confirming posts what 9 with code,
     * new fee, old fee and name.
     */
    public void showTurnConfirmBar(final long id, final int code, final int oldFee, final int fee, final String name) {

        mRefundBarLayout.show();
        mAgreeRefundLayout.setVisibility(View.VISIBLE);
        mRejectRefundLayout.setVisibility(View.GONE);
        String title = getResources().getString(R.string.confirm_turn_title);
        mAgreeRefundTitle.setText(String.format(title, name));
        if (oldFee > 0) {
            mAgreeRefundToast.setVisibility(View.VISIBLE);
            String toast = getResources().getString(R.string.need_delivery_fee);
            // Fees are in cents: an old fee of 350 becomes "¥3.5", which is then located in the
            // formatted text so only that substring is coloured.
            String oldFeeString = "¥" + oldFee / 100.0f;
            String toastText = String.format(toast, oldFeeString);
            int index = toastText.indexOf("" + oldFeeString);
            SpannableStringBuilder style = new SpannableStringBuilder(toastText);
            style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + oldFeeString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgreeRefundToast.setText(style);
        } else {
            mAgreeRefundToast.setVisibility(View.GONE);
        }
        mRefundConfirm.setText(getResources().getText(R.string.confirm_turn_order));
        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
        mRefundConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                mRefundBarLayout.hide();
                Message msg = Message.obtain();
                msg.what = 9;
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", id);
                bundle.putInt("code", code);
                bundle.putInt("fee", fee);
                bundle.putInt("oldFee", oldFee);
                bundle.putString("name", name);
                msg.obj = bundle;
                sendHandlerMsg(msg);
            }
        });
    }

    /**
     * One sheet with two halves. Agreeing posts the order id and old fee, and disagreeing posts a
     * typed reason. Return-good requests go to the to-deliver, delivering or cancelled handler by
     * mOrderPageIndex, and other pages drop them. Plain refunds always go to mRefundHandler.
     */
    public void showRefundBar(final long id, boolean isAgree, String money, final int oldFee, final boolean isReturnGood) {
        mRejectOrderId = id;
        mRefundBarLayout.show();
        if (isAgree) {
            mAgreeRefundLayout.setVisibility(View.VISIBLE);
            mRejectRefundLayout.setVisibility(View.GONE);
            mRefundConfirm.setText(getResources().getText(R.string.confirm_agree));
            mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
            if (isReturnGood) {
                // For return-good refunds the title is the resource text unchanged, with the fixed
                // phrase inside it coloured. Other refunds insert the money text into the title.
                String title = getResources().getString(R.string.good_refund_agree_title);
                String colorString = "取消订单";
                int index  = title.indexOf(colorString);
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + colorString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAgreeRefundTitle.setText(style);
            } else {
                String title = getResources().getString(R.string.refund_agree_title);
                mAgreeRefundTitle.setText(String.format(title, money));
            }
            if (oldFee > 0) {
                mAgreeRefundToast.setVisibility(View.VISIBLE);
                String toast = getResources().getString(R.string.need_delivery_fee);
                String oldFeeString = "¥" + oldFee / 100.0f;
                String toastText = String.format(toast, oldFeeString);
                int index = toastText.indexOf("" + oldFeeString);
                SpannableStringBuilder style = new SpannableStringBuilder(toastText);
                style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + oldFeeString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAgreeRefundToast.setText(style);
            } else {
                mAgreeRefundToast.setVisibility(View.GONE);
            }
            mRefundConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    mRefundBarLayout.hide();
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    // Return-good agreement is what 10 and a plain refund agreement is what 4; the
                    // same flag also picks the target handler below.
                    if(isReturnGood) {
                        msg.what = 10;
                    } else {
                        msg.what = 4;
                    }
                    bundle.putLong("orderId", id);
                    bundle.putInt("oldFee", oldFee);
                    msg.obj = bundle;
                    if(isReturnGood) {
                        if (mOrderPageIndex == 1) {
                            mToDeliverHandler.sendMessage(msg);

                        } else if (mOrderPageIndex == 2) {
                            mDeliveringHandler.sendMessage(msg);
                        } else if (mOrderPageIndex == 4) {
                            mCancelledHandler.sendMessage(msg);
                        }
                    } else {
                        mRefundHandler.sendMessage(msg);
                    }

                }
            });
        } else {
            mAgreeRefundLayout.setVisibility(View.GONE);
            mRejectRefundLayout.setVisibility(View.VISIBLE);
            mRefundConfirm.setText(getResources().getText(R.string.confirm_reject));
            mRefundConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);
            // The box is cleared first so the button starts in its disabled-looking style, and the
            // previous watcher is detached so repeated openings do not stack listeners.
            mRefundReasonEdit.setText("");
            mRefundReasonEdit.removeTextChangedListener(mRefundReasonWatcher);
            mRefundReasonWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the button style follows the text; the click handler below still checks
                    // the length itself.
                    if (s.length() > 0) {
                        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
                    } else {
                        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);
                    }
                }
            };
            mRefundReasonEdit.addTextChangedListener(mRefundReasonWatcher);
            mRefundConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason shows a toast and keeps the sheet open. Otherwise what 5 is
                    // sent with the trimmed-free text exactly as typed.
                    if (mRefundReasonEdit.getText().toString() == null || mRefundReasonEdit.getText().toString().length() < 1) {
                        Utils.toast(WorkspaceActivity.this, "请输入退款理由!");
                    } else {
                        mRefundBarLayout.hide();
                        Message msg = Message.obtain();
                        msg.what = 5;
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", id);
                        bundle.putString("reason", mRefundReasonEdit.getText().toString());
                        msg.obj = bundle;
                        if (isReturnGood) {
                            if (mOrderPageIndex == 1) {
                                mToDeliverHandler.sendMessage(msg);

                            } else if (mOrderPageIndex == 2) {
                                mDeliveringHandler.sendMessage(msg);
                            } else if (mOrderPageIndex == 4) {
                                mCancelledHandler.sendMessage(msg);
                            }
                        } else {
                            mRefundHandler.sendMessage(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called when the order-deal fragment changes sub-page. Routing changes only while that tab is
     * visible; otherwise the stored index is applied by setTabSelection later.
     */
    public void setOrderDealIndex(int orderDealIndex) {

        mOrderDealIndex = orderDealIndex;
        if (mTabCurrPageIndex == PAGE_ORDER_DEAL) {
            if (mOrderDealIndex == 0) {
                mOrderPageIndex = 0;
            } else {
                mOrderPageIndex = 5;
            }
        }
    }

    /**
     * Maps search sub-page 0 to 3 onto routing indices 1 to 4, again only while the search tab is
     * visible.
     */
    public void setOrderSearchIndex(int index) {
        mOrderSearchIndex = index;
        if (mTabCurrPageIndex == PAGE_ORDER_SEARCH) {
            mOrderPageIndex = index + 1;
        }
    }

    public int getOrderSearchIndex() {
        return mOrderSearchIndex;
    }

    /**
     * Greys out the shared confirm button and makes it unclickable; normalConfirm reverses both.
     */
    private void cancelConfirm() {
        mCustomBarConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);
        mCustomBarConfirm.setClickable(false);
    }

    private void normalConfirm() {
        mCustomBarConfirm.setBackgroundResource(R.drawable.blue_bg_selector);
        mCustomBarConfirm.setClickable(true);
    }

    private void goToSearchActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Order pages register their handlers here; until a handler is set, messages routed to its
     * page are dropped or skipped.
     */
    public void setNewOrderHandler(Handler handler) {
        mNewOrderHandler = handler;
    }

    public void setToDeliverHandler(Handler handler) {
        mToDeliverHandler = handler;
    }

    public void setDeliveringHandler(Handler handler) {
        mDeliveringHandler = handler;
    }

    public void setCompletedHandler(Handler handler) {
        mCompletedHandler = handler;
    }

    public void setCancelledHandler(Handler handler) {
        mCancelledHandler = handler;
    }

    public void setRefundHandler(Handler handler) {
        mRefundHandler = handler;
    }

    public void setReservationHandler(Handler handler) {
        mReservationHandler = handler;
    }

    /**
     * Sends the chosen reason code, its label and the target order as what 0. Nothing is sent if
     * the new-order handler is not registered.
     */
    public void onRejectMessage() {
        if (mNewOrderHandler != null) {
            Message msg = Message.obtain();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("code", reasonCode);
            bundle.putLong("orderId", mRejectOrderId);
            bundle.putString("codeDec", reasonChoose);
            msg.obj = bundle;
            mNewOrderHandler.sendMessage(msg);
        }
    }

    /**
     * Posts what 2 for the last targeted order to the to-deliver or delivering handler; on any
     * other page nothing is sent.
     */
    public void onChangeToSDX() {

        Message msg = Message.obtain();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mRejectOrderId);
        msg.obj = bundle;
        if (mOrderPageIndex == 1) {
            mToDeliverHandler.sendMessage(msg);

        } else if (mOrderPageIndex == 2) {
            mDeliveringHandler.sendMessage(msg);
        }
    }

    /**
     * Always posts to the delivering handler, whatever page is in view.
     */
    public void onConfirmDelivery() {

        Message msg = Message.obtain();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mRejectOrderId);
        msg.obj = bundle;
        mDeliveringHandler.sendMessage(msg);
    }

    /**
     * Posts what 12 only from the to-deliver or delivering page.
     */
    public void onConfirmCancel() {

        Message msg = Message.obtain();
        msg.what = 12;
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mRejectOrderId);
        msg.obj = bundle;

        if (mOrderPageIndex == 1) {
            mToDeliverHandler.sendMessage(msg);

        } else if (mOrderPageIndex == 2) {
            mDeliveringHandler.sendMessage(msg);
        }
    }

    /**
     * Hides the backdrop and every sheet. The push-tips and small voice layouts are only made GONE
     * when they exist, since the shown code never assigns them.
     */
    private void hideBottomPopView() {
        mTransLayout.setVisibility(View.GONE);
        if (mCustomListBar != null) {
            mCustomListBar.hide();
        }
        if (mChangeToSDXLayout != null) {
            mChangeToSDXLayout.hide();
        }
        if (mDeliveryLayout != null) {
            mDeliveryLayout.hide();
        }

        if (mPushTipsLayout != null) {
            mPushTipsLayout.setVisibility(View.GONE);
        }
        if (mVoiceSmallLayout != null && mVoiceSmallLayout.isShown()) {
            mVoiceSmallLayout.setVisibility(View.GONE);
        }
        if (mRefundBarLayout != null) {
            mRefundBarLayout.hide();
        }
        if (mTipBottomBar != null) {
            mTipBottomBar.hide();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Requests the image at display width for both sides with the value 100 passed to
     * Common.getImageUrl, then shows it full screen; tapping the layout hides it.
     */
    public void showBitImageLayout(String imageUrl) {
        mBigPicLayout.setVisibility(View.VISIBLE);
        String url = Common.getImageUrl(imageUrl, mDisPlayWidth, mDisPlayWidth, 100);
        ImageLoader.getInstance().displayImage(url, mBigImageView);
    }

    public void hideBigLayout() {
        mBigPicLayout.setVisibility(View.GONE);
    }

    /**
     * 设置配送方
     */

    private void onSetSendStyle(int style) {
        String url = UrlProvider.getFullUrl("shop/delivery/updateChooseRule");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("shopId", UserConfig.getInstance().getUserInfo().getShopId());
        params.put("chooseRule", style);
        new JSONObject(params);

        CommonRequest strReq = new CommonRequest(this, 1, url, null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            Utils.toastByIcon(WorkspaceActivity.this, "配送方设置成功", R.drawable.toast_success_icon);
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        Utils.toastByIcon(WorkspaceActivity.this, raldavikNetworkError.getMessage(), R.drawable.toast_failed_icon);
                    }
                });
        NetworkController.getInstance().addToRequestQueue(this, strReq);

    }

    /**
     * Back first closes an enlarged image if one is showing; otherwise it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        //判断是否显示图片,判断是否搜索界面拒单图片
        if(mBigPicLayout.isShown() && mOrderSearchFragment != null) {
            hideBigLayout();
        } else {
            finish();
        }
    }

    /**
     * Hides every fragment, then shows the one for index, creating and adding it on first use, and
     * commits allowing state loss so it can run after state is saved. Reselecting an existing
     * order tab posts a refresh (what 1) to its current sub-page handler and resets
     * mOrderPageIndex. isTabClicked only controls whether a click is traced.
     */
    public void setTabSelection(int index, boolean isTabClicked) {
        if(mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // 隐藏所有Fragment
        hideFragments(transaction);
        switch (index) {
            case PAGE_DEFAULT:
                if (mOrderDealFragment == null) {
                    mOrderDealFragment = OrderDealFragment.instance();
                    transaction.add(R.id.content, mOrderDealFragment);
                } else {
                    if (mOrderDealIndex == 0 && mNewOrderHandler != null) {
                        mNewOrderHandler.sendEmptyMessage(1);
                    } else if (mOrderDealIndex == 1 && mRefundHandler != null) {
                        mRefundHandler.sendEmptyMessage(1);
                    }

                }
                // Deal sub-page 0 maps to routing index 0 and any other sub-page to 5 (refund).
                if (mOrderDealIndex == 0) {
                    mOrderPageIndex = 0;
                } else {
                    mOrderPageIndex = 5;
                }

                transaction.show(mOrderDealFragment);
                if(isTabClicked) {
                    AppTraceTool.click("a_shandianbang.b_ordermanage.c_bottomnav.d_home");
                }
                break;
            case PAGE_ORDER_SEARCH:
                if (mOrderSearchFragment == null) {
                    mOrderSearchFragment = OrderSearchFragment.instance();
                    transaction.add(R.id.content, mOrderSearchFragment);
                } else {
                    if (mOrderSearchIndex == 0 && mToDeliverHandler != null) {
                        mToDeliverHandler.sendEmptyMessage(1);
                    } else if (mOrderSearchIndex == 1 && mDeliveringHandler != null) {
                        mDeliveringHandler.sendEmptyMessage(1);
                    } else if (mOrderSearchIndex == 2 && mCompletedHandler != null) {
                        mCompletedHandler.sendEmptyMessage(1);
                    } else if (mOrderSearchIndex == 3 && mCancelledHandler != null) {
                        mCancelledHandler.sendEmptyMessage(1);
                    }

                }
                // Search sub-page 0 to 3 becomes routing index 1 to 4, so search sub-page 1
                // targets the delivering handler.
                mOrderPageIndex = mOrderSearchIndex + 1;
                transaction.show(mOrderSearchFragment);
                if(isTabClicked) {
                    AppTraceTool.click("a_shandianbang.b_ordermanage.c_bottomnav.d_order");
                }
                break;
            case PAGE_COMMODITY:
                // The goods URL includes the current shop id and a tracking tag; it is only used
                // when the fragment is first created, so a later shop change does not rebuild it
                // here.
                String url = SpmUtil.attachSpm((UrlProvider.getHttpsServerUrlPrefix() + CommodityUrl + "?shopId="
                        + PreferenceProvider.instance(this).getCurrentShopId()), "a_shandianbang.b_ordermanage.c_bottomnav.d_bill");
                if (goodsManagerFragment == null) {
                    goodsManagerFragment = CommonWebFragment.instance(url, "shandianbang://go/index");
                    transaction.add(R.id.content, goodsManagerFragment);
                }
                transaction.show(goodsManagerFragment);
                break;
            case PAGE_STATISTICS:
                url = SpmUtil.attachSpm((UrlProvider.getHttpsServerUrlPrefix() + StatisticsUrl),
                        "a_shandianbang.b_ordermanage.c_bottomnav.d_mall");
                if (dataStatisticsFragment == null) {
                    dataStatisticsFragment = CommonWebFragment.instance(url, "shandianbang://go/index");
                    transaction.add(R.id.content, dataStatisticsFragment);
                }
                transaction.show(dataStatisticsFragment);
                break;

            default:
                break;
        }
        // Every tab view receives the new index so each can update its own selected state, then
        // the current index is recorded.
        transaction.commitAllowingStateLoss();
        //更新自定义tab状态
        mTabOrderDeal.onSelected(index);
        mTabOrderSearch.onSelected(index);
        mTabGoodsManage.onSelected(index);
        mTabStatistics.onSelected(index);
        mTabCurrPageIndex = index;
    }

    /**
     * Null checks let this run before the web fragments have been created.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mOrderDealFragment != null) {
            transaction.hide(mOrderDealFragment);
        }
        if (mOrderSearchFragment != null) {
            transaction.hide(mOrderSearchFragment);
        }
        if (goodsManagerFragment != null) {
            transaction.hide(goodsManagerFragment);
        }
        if (dataStatisticsFragment != null) {
            transaction.hide(dataStatisticsFragment);
        }
    }

    /**
     * Each tab view reports its own index, which is passed straight to setTabSelection as a user
     * click.
     */
    public class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v instanceof BubbleTabView) {
                int index = ((BubbleTabView) v).getIndex();
                WorkspaceActivity.this.setTabSelection(index, true);
            }
        }
    }

	/**
	 * Switches to the search tab, then asks the search fragment to open sub-page index.
	 */
	public void switchToOrderSearch(int index) {
		setTabSelection(PAGE_ORDER_SEARCH, false);
		if(mOrderSearchFragment != null) {
			mOrderSearchFragment.chooseTab(index);
		}
	}

	/**
	 * Throttled to one query per 10 seconds using whole seconds: a gap of 9999 ms gives 9 and is
	 * skipped, 10000 ms gives 10 and runs. The new-message query runs together with the count
	 * query.
	 */
	public void updateOrderCount() {
		long current = System.currentTimeMillis();
		if ((current - lastUpdateOrderCountTime) / 1000 >= 10) {
			lastUpdateOrderCountTime = current;
			queryOrderCount();
            if(mOrderDealFragment != null) {
                mOrderDealFragment.queryNewMessages();
            }
		}
	}
	
	/**
	 * Returns the visible web fragment, or null on the two order tabs; callers that cast and use
	 * it must be on a web tab.
	 */
	public Fragment getCurrWebFragment() {
		if (mTabCurrPageIndex == PAGE_COMMODITY) {
			return goodsManagerFragment;
		} else if (mTabCurrPageIndex == PAGE_STATISTICS) {
			return dataStatisticsFragment;
		}
		return null;
	}

	public void showNativeBottomBar() {
		mBottomView.setVisibility(View.VISIBLE);
	}

	public void hideNativeBottomBar() {
		mBottomView.setVisibility(View.GONE);
	}

    /**
     * 查询订单总数
     */
    private void queryOrderCount() {
        MYJRequest request = new MYJRequest(this);
        request.setMethod("app.trade.order.count");// 获取订单总数接口
        CommonRequest<OrderCountRes> strReq = new CommonRequest(this, 1, UrlProvider.getMYJUrl(), null, OrderCountRes.class,
                new NetworkResponseListener<OrderCountRes>() {
                    @Override
                    public void onResponse(OrderCountRes response) {
                        if (null != response) {
                            if(mOrderDealFragment != null) {
                                int[] list = new int[] {
                                            response.getEntry().getCount_1(),
                                            response.getEntry().getCount_6()
                                };
                                mOrderDealFragment.updateOrderCount(list);
                            }

                            if(mOrderSearchFragment != null) {
                                int[] list = new int[] {
                                        response.getEntry().getCount_2(),
                                        response.getEntry().getCount_3(),
                                        response.getEntry().getCount_4()
                                };
                                mOrderSearchFragment.updateOrderCount(list);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        new CommonErrorListener();
                        CommonErrorListener.onErrorResponse(WorkspaceActivity.this, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(this, strReq);
    }

    /**
     * Despite its name, this opens the default order-deal tab.
     */
    public void openOrderSearchPage() {
        setTabSelection(PAGE_DEFAULT, false);
    }

    // 二维码扫描需要
    public final static int GO_TO_SCAN_REQUEST_CODE = 6;

    /// js相关接口
    private static final int CHOOSE_PICTURE = 1; // 选取照片
    private static final int CROP_PICTURE = 3;
    private static final int CROP = 2;// 选图或拍照后裁剪图片
    private static final int OPEN_NEW_WEB_PAGE = 4;
    /**
     * 相机拍照获取的临时图
     */
    private File outPutFile;

    /**
     * Entry for the web page: always starts the picker in crop mode, ignoring callback.
     */
    public void getPhoto(String callback){
        showPicturePicker(true);
    }
    /**
     * Remembers the JS callback name so handlerScanTxtResult can call it with the scan text, then
     * starts the scanner; always returns true.
     */
    public boolean goToScanActivity(String callback){
        mScanCallback = callback;
        Intent intent = new Intent(this, TestAct.class);
        startActivityForResult(intent, GO_TO_SCAN_REQUEST_CODE);
        return true;
    }
    public void goBackSelf(String callback){

    }
    public void getNetwork(String callback){

    }
    /**
     * Returns the current network type as given by NetWork.getCurrentNetType.
     */
    public String getNetworkSynk(){
        return NetWork.getCurrentNetType(getApplicationContext());
    }
    public void getUdid(String callback){

    }
    public void getUniqueUuid(String callback){

    }

    private void doResponse(String reponse){
        if (null != reponse) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            p.matcher(reponse).replaceAll("");
        }

        // Called from the upload thread, so hiding the loading dialog is moved onto the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Runs on the background thread started for CROP_PICTURE. It streams the file as a POST body
     * in 1024-byte chunks, reads the reply byte by byte into text and parses it as JSON. A "code"
     * of "0" hands the "key" value to doResponse; any other code hides the dialog and shows a
     * failure toast. Exceptions only print their stack trace.
     */
    @SuppressLint("UseSparseArrays")
    private void uploadFile(String filename) {
        try {
            String BOUNDARY = "*****";
            URL url = new URL(UrlProvider.getUploadImageStreamUrl());
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("content-type", "application/octet-stream");
            con.setRequestProperty("enctype", "multipart/form-data;boundary=" + BOUNDARY);
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            FileInputStream fStream = new FileInputStream(filename);
            int bufferSize = 1024, length;
            byte[] buffer = new byte[bufferSize];
            while ((length = fStream.read(buffer)) != -1) {
                ds.write(buffer, 0, length);
            }
            fStream.close();
            ds.flush();
            InputStream is = con.getInputStream();
            int ch;
            StringBuffer responseText = new StringBuffer();
            while ((ch = is.read()) != -1) {
                responseText.append((char) ch);
            }

            Map<String, String> results = JsonMapper.json2map(responseText.toString());
            if (results.get("code").equals("0")) {
                String relativeUrl = results.get("key");
                doResponse(relativeUrl);
            } else{
                hideLoadingDialog();
                Utils.toast(this,"图片上传失败，请重试");
            }

            ds.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @SuppressLint("WorldWriteableFiles")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    break;
                case CROP:
                    // Album results carry a URI. A camera result has no data, so the capture path
                    // is taken from outPutFile, or, when that is missing (for example after the
                    // activity was recreated), rebuilt from the "tempName" entry of the "temp"
                    // preferences under external storage.
                    if (data != null) {// 从相册选择后的处理
                        Uri uri = data.getData();
                        cropImage(uri, 600, 600, CROP_PICTURE);
                    } else {// 拍照后的处理

                        if (outPutFile != null && outPutFile.exists()) {
                            cropImageByNoUri(outPutFile.getAbsolutePath(), 600, 600, CROP_PICTURE);
                        } else {
                            String fileName = getSharedPreferences(
                                    "temp",
                                    Context.MODE_PRIVATE)
                                    .getString("tempName", "");
                            String filePath = new File(
                                    Environment.getExternalStorageDirectory(),
                                    fileName).getPath();
                            cropImageByNoUri(filePath, 600, 600, CROP_PICTURE);
                        }
                    }
                    break;
                case CROP_PICTURE:
                    // The crop screen returns the cropped file path; the upload runs off the UI
                    // thread while a loading dialog is shown.
                    final String filename = data.getExtras().getString(
                            "file_path");
                    showLoadingDialog("上传中");
                    new Thread() {
                        public void run() {
                            uploadFile(filename);
                        }
                    }.start();

                    break;
                case OPEN_NEW_WEB_PAGE:
                    String callback = data.getStringExtra("callback");
                    if (!TextUtils.isEmpty(callback)) {
                        CommonWebFragment fragment = (CommonWebFragment) getCurrWebFragment();
                        fragment.getWebView().loadUrl("javascript:" + callback);
                    }

                    break;
                case GO_TO_SCAN_REQUEST_CODE:{

                    // Set before onResume runs, so the goods page is not refreshed over the
                    // injected scan result.
                    isFromScan = true;
                    String content = data.getStringExtra("result");
                    if(TextUtils.isEmpty(content)) {
                        Toast.makeText(this, "扫描结果为空", Toast.LENGTH_LONG).show();
                    } else {
                        content = content.trim();

                        // Content counts as a URL when StringUtil.isUrl accepts it or it starts
                        // with "http"; anything else is handed to the page's JS callback as text.
                        if(StringUtil.isUrl(content) || content.startsWith("http")) {
                            handlerScanUrlResult(content);
                        } else {
                            handlerScanTxtResult(content);
                        }

                    }
                    break;
                }
            }
        }
    }

    private String mScanCallback = "";
    private boolean isFromScan = false;

    /**
     * Inner URLs open in the app's own page, and other URLs go to an external viewer through
     * ACTION_VIEW.
     */
    private void handlerScanUrlResult(String content) {
        String url = StringUtil.formatUrl(content);
        if(StringUtil.isInnerUrl(url)) {
            NewPageGenerator.startNewPage(this, url,  false);
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }

    /**
     * Only the goods web fragment receives scan text, using the callback name saved by
     * goToScanActivity; if that fragment was never created, the result is dropped.
     */
    private void handlerScanTxtResult(String content) {
        if(goodsManagerFragment != null) {
            // 扫码内容作为JS字符串字面量传入
            goodsManagerFragment.getWebView().loadUrl("javascript:"+ mScanCallback + "(" + JSONObject.quote(content) + ")");
        }
    }


    /** 显示选择图片来源的对话框栏 */
    public void showPicturePicker(boolean isCrop) {
        // Offers album or camera. The album path uses ACTION_OPEN_DOCUMENT on KitKat and later,
        // otherwise ACTION_GET_CONTENT, limited to images. It returns under CROP when cropping is
        // requested, else CHOOSE_PICTURE, and a launch failure shows a toast. The camera path
        // writes to a fresh file and always returns under CROP.
        final boolean crop = isCrop;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[] { "相册", "拍照" }, new DialogInterface.OnClickListener() {
            int REQUEST_CODE;

            @Override
            public void onClick(DialogInterface Dialog, int which) {
                switch (which) {
                    case 0:
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_PICK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            openAlbumIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        } else {
                            openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
                        }
                        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        openAlbumIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (crop) {
                            REQUEST_CODE = CROP;
                        } else {
                            REQUEST_CODE = CHOOSE_PICTURE;

                        }
                        // setDataAndType replaces the data set two lines above and also fixes the
                        // MIME type to any image.
                        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        try {
                            startActivityForResult(openAlbumIntent, REQUEST_CODE);
                        } catch (Exception e) {
                            Utils.toast(WorkspaceActivity.this,"打开相册出问题了");
                        }

                        break;
                    case 1:
                        // A new capture path is made for each photo; it is stored in outPutFile so
                        // the CROP result can find the image, since the camera returns no data.
                        outPutFile = new File(generateFile());
                        Uri capturedImgUri = Uri.fromFile(outPutFile);// 由文件得到uri
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImgUri);

                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent.putExtra("return-data", false);
                        try {
                            Intent wrapperIntent = Intent.createChooser(intent, null);
                            startActivityForResult(wrapperIntent, CROP);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(WorkspaceActivity.this, R.string.camera_invalid, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Builds a path named with the literal SHOW, then the date and time to the second, ending in
     * .jpg, inside a folder named after the app under CropActivity.SDCARD_DIR. The folder is
     * created first if absent.
     */
    private String generateFile() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("'SHOW'_yyyyMMdd_HHmmss");
        final String title = dateFormat.format(date);
        File file = new File(CropActivity.SDCARD_DIR + "/" + getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }

        return new File(CropActivity.SDCARD_DIR, getString(R.string.app_name)).getPath() + "/" + title + ".jpg";
    }

    /**
     * Sends the picked URI to CropActivity under "path"; outputX and outputY are not passed on,
     * and the result comes back under requestCode.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("path", uri);
        intent.setClass(this, CropActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same as cropImage but passes a file path under "filename", used for camera captures that
     * have no URI result.
     */
    public void cropImageByNoUri(String filename, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("filename", filename);
        intent.setClass(this, CropActivity.class);
        startActivityForResult(intent, requestCode);
    }

}
