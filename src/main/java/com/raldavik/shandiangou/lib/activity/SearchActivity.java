/*
 * Searches the seller's paid orders by either a mobile number or a daily sequence number and shows
 * the results as pages of 20 in a pull-to-refresh list. Typing, the search icon or the keyboard's
 * search action calls searchOrder, which calls queryOrderList; the response fills mOrderInfos and
 * refreshes mAdapter, and a page-1 response also restarts a one-second tick that calls
 * mAdapter.addTimeSelf. The activity also holds several bottom bars (reject reason, platform fee
 * choice, tip, refund, delivery, ChangeToSDX, big image) over a shared dimming overlay,
 * mTransLayout. Each show method stores or captures an order id, shows one bar and rebinds its
 * confirm button to an mAdapter call. onCreate must run initViews and initCustomView before any
 * show method runs, because every bar and mAdapter are assigned only there.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEvent;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.adapter.FeeAdapter;
import com.raldavik.shandiangou.lib.adapter.OrderListAdapter;
import com.raldavik.shandiangou.lib.adapter.ReasonAdapter;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.OrderListRes;
import com.raldavik.shandiangou.lib.bean.PlatformFee;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.pulltorefresh.PullToRefreshBase;
import com.raldavik.shandiangou.lib.pulltorefresh.PullToRefreshListView;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.utils.AmountUtil;
import com.raldavik.shandiangou.lib.utils.Common;
import com.raldavik.shandiangou.lib.utils.PxDpTransformer;
import com.raldavik.shandiangou.lib.utils.ScaleUtils;
import com.raldavik.shandiangou.lib.utils.TipGet;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.shandiangou.lib.view.CustomBottomBar;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * No method in this class calls the public show methods. Each one opens a single bar for one order
 * id and binds the confirm button to an mAdapter action. Several bars share the same views:
 * mRejectReasonBar serves the reject reasons, fee choice and ZhuanDan, and mDeliveryLayout serves
 * delivery, cancel and fee change. Because each call replaces the confirm listener, the bar opened
 * most recently decides what the confirm does.
 */
public class SearchActivity extends BaseActivity {


    private TextView mBack;
    private ImageView mClearBtn;
    private View mEmptyView;
    private ImageView mSearchBtn;

    private PullToRefreshListView mListView;

    /**
     * The adapter receives this list at construction. After that the list is only changed in place
     * with clear and addAll and is never reassigned.
     */
    private List<OrderInfo> mOrderInfos = new ArrayList<>();
    /**
     * loadMore asks for the next page only while this flag is false.
     */
    private boolean isHaveNoMoreData = false;

    private EditText mEditText;

    /**
     * Set by the pull gesture so that a page-1 query calls setRefreshing. A successful response
     * sets it back to false.
     */
    private boolean mIsPullToRefresh = false;

    private OrderListAdapter mAdapter;

    /**
     * searchOrder copies the edit text here. Every later page from loadMore reuses this copy even
     * if the user has edited the box since.
     */
    private String mSearchText;

    /**
     * One-based page number of the latest request. loadMore increments it before querying, and a
     * failed later page rolls it back by one so the next loadMore asks for the same page again.
     */
    private int mPageIndex = 1;

    private RelativeLayout mTransLayout;

    /**
     * showBitImageLayout passes this value as both the width and the height of the requested
     * image.
     */
    private int mDisPlayWidth = 0;

    //rejectLayout
    private CustomBottomBar mRejectReasonBar;
    private ImageView mRejectBarClose;
    private TextView mRejectConfirm;
    private TextView mCustomBarTitle;
    private ListView mReasonList;
    private TextView mDeliveryChooseToast;
    private ReasonAdapter mReasonAdapter;
    private List<String> mReasonListString = new ArrayList<String>();
    /**
     * Holds the reject codes by position, parallel to mReasonListString. A selected row whose
     * index is past the end of this array leaves reasonCode unchanged.
     */
    private int[] rejectCodeArray;

    /**
     * A value of 0 means no reason has been chosen. The reject confirm button checks for 0 and
     * shows a toast in that case.
     */
    private int reasonCode = 0;
    private String reasonChoose = null;
    /**
     * The order that the open bar acts on. Its initial value is -1. onRejectMessage,
     * onChangeToSDX, onConfirmDelivery and onConfirmCancel read it rather than taking a parameter,
     * so a show method must set it first.
     */
    private long mRejectOrderId = -1;

    //ChangeToSDX
    private CustomBottomBar mChangeToSDXLayout;
    private ImageView mChangeToSDXClose;
    private TextView mChangeToSDXBtn;

    //delivery
    private CustomBottomBar mDeliveryLayout;
    private ImageView mDeliveryClose;
    private TextView mDeliveryBtn;
    private TextView mConfirmToastText;

    //refund and reject refund
    private CustomBottomBar mRefundBarLayout;
    private ImageView mRefundClose;
    private LinearLayout mAgreeRefundLayout;
    private LinearLayout mRejectRefundLayout;
    private TextView mAgreeRefundTitle;
    private TextView mAgreeRefundToast;
    private TextView mRefundConfirm;
    private EditText mRefundReasonEdit;
    /**
     * Kept in a field so that showRefundBar can remove the previous watcher before adding a new
     * one. Without this, watchers would pile up on the edit box.
     */
    private TextWatcher mRefundReasonWatcher;


    //bigImageLayout
    private RelativeLayout mBigPicLayout;
    private ImageView mBigImageView;

    //tip
    private CustomBottomBar mTipBottomBar;
    private LoopView loopView1;
    private LoopView loopView2;
    private TextView mTipConfirmBtn;

    private static final int ACTION_REFRESHTIME = 0;
    //1000ms刷新一次
    private static final int DELAY_REFRESHTIME = 1000;
    /**
     * Each tick advances the adapter's timers, redraws the list and posts itself again one second
     * later. The loop therefore runs until onDestroy removes the messages. A page-1 response
     * clears any pending tick before posting a fresh one, so two loops never run at once.
     */
    public Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_REFRESHTIME:
                    mAdapter.addTimeSelf();
                    mAdapter.notifyDataSetChanged();
                    mTimerHandler.sendEmptyMessageDelayed(ACTION_REFRESHTIME, DELAY_REFRESHTIME);
                    break;
                default:
                    break;
            }
        }
    };


    protected SharedPreferences mJsSharedPreferences;

    /**
     * Creates the preferences only on the first call and always returns true.
     */
    private boolean initJsSharedPreferences() {
        if (mJsSharedPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(getApplicationContext());
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is rebuilt from saved state, it hands off to LaunchActivity and
        // finishes without inflating the layout. In that case every view field and mAdapter stay
        // null.
        if (savedInstanceState != null) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), LaunchActivity.class);
            startActivity(intent);
            finish();
        } else {
            initJsSharedPreferences();
            setContentView(R.layout.search_activity);
            initViews();
            initCustomView();
        }
    }

    private void initViews() {

        mBack = (TextView) findViewById(R.id.search_back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mClearBtn = (ImageView) findViewById(R.id.delete_btn);
        mClearBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mEditText != null) {
                    mEditText.setText("");
                }
            }
        });

        mSearchBtn = (ImageView) findViewById(R.id.search_icon);
        // The box starts empty, so the search icon starts disabled. The text watcher enables it
        // once text is typed.
        cancelSearchBtn();
        mSearchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                searchOrder(true);
            }
        });

        mEmptyView = findViewById(R.id.empty_order_list);

        // A tap on an item opens the order detail page, with the order number added as the id
        // query parameter. When the adapter removes a row, the search runs again from page 1
        // without the loading dialog.
        mAdapter = new OrderListAdapter(this, mOrderInfos, new OrderListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(long orderNo, int showType) {
                String url = UrlProvider.getHttpsServerUrlPrefix() + "myj/order/detail/index.html?id=" + orderNo;
                NewPageGenerator.startNewPage(SearchActivity.this, url, false);
            }

            @Override
            public void onRemoveItemView(int position) {
                searchOrder(false);
            }
        }, true);

        mListView = (PullToRefreshListView) findViewById(R.id.search_order_list);

        // A pull sets mIsPullToRefresh before searching, so queryOrderList shows the refresh
        // header for page 1.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            public void onRefresh() {
                mIsPullToRefresh = true;
                searchOrder(false);
            }
        });

        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.getRefreshableView().setVerticalScrollBarEnabled(false);
        mListView.getRefreshableView().setDivider(null);
        mListView.getRefreshableView().setDividerHeight(ScaleUtils.scale(20));
        // Reaching the last visible row triggers loadMore, which is the only path to pages after
        // 1.
        mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadMore();
            }
        });
        mListView.setOnRefreshNoMoreListener(new PullToRefreshBase.OnRefreshNoMoreListener() {

            @Override
            public void onNoMoreRefresh() {

            }
        });


        mEditText = (EditText) findViewById(R.id.search_edit);
        // Emptying the box disables the search icon and clears the shown results at once, with no
        // request. Any text enables the icon again but does not start a search.
        TextWatcher mWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    showClearImage();
                    normalSearchBtn();
                } else {
                    hideClearImage();
                    cancelSearchBtn();
                    mOrderInfos.clear();
                    updateListView();
                }
            }
        };
        mEditText.addTextChangedListener(mWatcher);
        // Only IME_ACTION_SEARCH is handled. The keyboard is hidden using the token of the current
        // focus, then a page-1 search runs with the loading dialog. Returning true consumes the
        // action, while any other action goes on to the default handling.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchOrder(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initCustomView() {
        mTransLayout = (RelativeLayout) findViewById(R.id.trans_layout_bg);
        // A tap on the dim overlay hides it and closes the reject, ChangeToSDX, delivery and tip
        // bars.
        mTransLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                if (mRejectReasonBar != null) {
                    mRejectReasonBar.hide();
                }
                if (mChangeToSDXLayout != null) {
                    mChangeToSDXLayout.hide();
                }
                if (mDeliveryLayout != null) {
                    mDeliveryLayout.hide();
                }
                if (mTipBottomBar != null) {
                    mTipBottomBar.hide();
                }
            }
        });
        // The reasons and their codes are two separate resource arrays, matched by position. For
        // example, with five reasons and four codes, choosing the fifth reason keeps reasonCode at
        // 0 after the reset in showRejectReasonBar, so confirm shows the choose-a-reason toast.
        String[] reasons = getResources().getStringArray(R.array.reject_order_reasons);
        rejectCodeArray = getResources().getIntArray(R.array.reject_order_reasons_values);

        mReasonListString.addAll(Arrays.asList(reasons));
        mReasonAdapter = new ReasonAdapter(this, mReasonListString);
        mReasonAdapter.setListener(new ReasonAdapter.ListViewListener() {
            @Override
            public void onSelected(int position) {
                if (position < rejectCodeArray.length) {
                    reasonCode = rejectCodeArray[position];
                }
                reasonChoose = mReasonListString.get(position);
                normalConfirm();
            }
        });

        mRejectReasonBar = (CustomBottomBar) findViewById(R.id.reject_reason_bar_layout);
        mRejectBarClose = (ImageView) findViewById(R.id.reject_bar_close_icon);
        mCustomBarTitle = (TextView) findViewById(R.id.custom_bar_title);
        mReasonList = (ListView) findViewById(R.id.reason_list);
        mRejectConfirm = (TextView) findViewById(R.id.reject_confirm_btn);
        mDeliveryChooseToast = (TextView) findViewById(R.id.delivery_choose_toast);
        mRejectBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mRejectReasonBar.hide();
            }
        });

        mChangeToSDXLayout = (CustomBottomBar) findViewById(R.id.change_bar_bottom_bar);
        mChangeToSDXClose = (ImageView) findViewById(R.id.change_bar_close_icon);
        mChangeToSDXBtn = (TextView) findViewById(R.id.change_to_shandianxia_btn);
        mChangeToSDXClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mChangeToSDXLayout.hide();
            }
        });

        mChangeToSDXBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mChangeToSDXLayout.hide();
                onChangeToSDX();
            }
        });

        // This first listener on mDeliveryBtn is replaced whenever showDeliveryBar, showCancelBar
        // or showDeliveryFeeChangeBar opens the delivery bar.
        mDeliveryLayout = (CustomBottomBar) findViewById(R.id.delivery_bottom_bar);
        mDeliveryClose = (ImageView) findViewById(R.id.delivery_close_icon);
        mDeliveryBtn = (TextView) findViewById(R.id.confirm_delivery_btn);
        mConfirmToastText = (TextView) findViewById(R.id.confirm_toast_text);

        mDeliveryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mDeliveryLayout.hide();
            }
        });

        mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mDeliveryLayout.hide();
                onConfirmDelivery();

            }
        });

        mRefundBarLayout = (CustomBottomBar) findViewById(R.id.refund_bar_layout);
        mRefundClose = (ImageView) findViewById(R.id.refund_bar_close_icon);
        mRefundClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mRefundBarLayout.hide();
            }
        });
        mAgreeRefundLayout = (LinearLayout) findViewById(R.id.agree_refund_layout);
        mRejectRefundLayout = (LinearLayout) findViewById(R.id.reject_refund_latyout);
        mAgreeRefundTitle = (TextView) findViewById(R.id.agree_refund_money);
        mAgreeRefundToast = (TextView) findViewById(R.id.agree_refund_toast);
        mRefundConfirm = (TextView) findViewById(R.id.refund_confirm_btn);
        mRefundReasonEdit = (EditText) findViewById(R.id.reject_refund_reason);


        mBigPicLayout = (RelativeLayout) findViewById(R.id.big_pic_layout);
        mBigImageView = (ImageView) findViewById(R.id.item_big_image);
        mBigPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBigPicLayout.setVisibility(View.GONE);
            }
        });

        // Read once here. initTipBottomBar runs last because it passes mTransLayout, which is
        // assigned above, to the tip bar.
        mDisPlayWidth = PxDpTransformer.getDisplayWidth(this);
        initTipBottomBar();
    }

    /**
     * Greys out the shared confirm button of mRejectReasonBar and makes it unclickable.
     * normalConfirm below reverses both.
     */
    private void cancelConfirm() {
        mRejectConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);
        mRejectConfirm.setClickable(false);
    }

    private void normalConfirm() {
        mRejectConfirm.setBackgroundResource(R.drawable.blue_bg_selector);
        mRejectConfirm.setClickable(true);
    }

    public void onRejectMessage() {
        mAdapter.rejectOrder(mRejectOrderId, reasonCode, reasonChoose);
    }

    /**
     * mReasonList is shared with the fee choosers, so the reason adapter is set again here. The
     * selection, reasonCode and reasonChoose are reset and confirm is disabled, so a reason must
     * be picked for each order; selecting one calls normalConfirm.
     */
    public void showRejectReasonBar(final long id) {
        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mCustomBarTitle.setText("拒单原因");
        mDeliveryChooseToast.setVisibility(View.GONE);
        mReasonList.setAdapter(mReasonAdapter);

        cancelConfirm();
        reasonCode = 0;
        reasonChoose = null;
        mReasonAdapter.resetSelect();
        mRejectReasonBar.show();
        mRejectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonCode == 0) {
                    Toast.makeText(SearchActivity.this, "请选择拒单理由", Toast.LENGTH_LONG).show();
                } else {
                    mTransLayout.setVisibility(View.GONE);
                    mRejectReasonBar.hide();
                    onRejectMessage();
                }

            }
        });
    }

    /**
     * An empty or null fee list shows a toast and opens nothing. Otherwise the confirm button is
     * enabled at once, and a tap with no valid selection returns and leaves the bar open.
     * isChangeToPSY chooses ChangeToSDX over receiveOrderByPeiSongYuan, and both receive the
     * chosen fee's platform code and fee.
     */
    public void showDeliveryFeeChooseBar(final long id, final List<PlatformFee> fees, boolean isSetSendStyle, final boolean isChangeToPSY) {
        if (fees == null || fees.size() == 0) {
            Utils.toast(this, "“店铺暂无配送员");
            return;
        }
        final FeeAdapter adapter = new FeeAdapter(this, fees);
        mReasonList.setAdapter(adapter);

        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mCustomBarTitle.setText("配送方选择");
        mDeliveryChooseToast.setVisibility(View.GONE);

        normalConfirm();
        mRejectReasonBar.show();
        mRejectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = adapter.getSelected();
                if (selected < 0 || selected >= fees.size()) {
                    return;
                }
                PlatformFee fee = fees.get(selected);
                if (isChangeToPSY) {
                    mAdapter.ChangeToSDX(id, fee.getPlatformCode(), fee.getFee());
                } else {
                    mAdapter.receiveOrderByPeiSongYuan(id, fee.getPlatformCode(), fee.getFee());
                }
                mTransLayout.setVisibility(View.GONE);
                mRejectReasonBar.hide();
            }
        });

    }

    /**
     * The URL is rewritten through Common.getImageUrl to a square of the display width before it
     * is loaded. A tap on the layout hides it again.
     */
    public void showBitImageLayout(String url) {
        mBigPicLayout.setVisibility(View.VISIBLE);
        url = Common.getImageUrl(url, mDisPlayWidth, mDisPlayWidth, 100);
        ImageLoader.getInstance().displayImage(url, mBigImageView);
    }

    /**
     * The left wheel lists amounts taken from currentTip, and the right wheel chooses between a
     * whole amount and half an amount more. The right wheel's start position depends on whether
     * the string form of currentTip contains the character 5 anywhere. For example, 2.5 gives
     * "2.5" and starts at 0, 3.0 gives "3.0" and starts at 1, and 15.0 also starts at 0.
     */
    public void showTipBottomBar(final long id, double currentTip) {
        loopView1.setItems(TipGet.getInstance().getLeftAmountList(currentTip));
        mDeliveryChooseToast.setVisibility(View.GONE);
        mTipBottomBar.show();
        mTipConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar closes before the amount is parsed, so an empty selection closes it
                // silently without calling addTip.
                mTransLayout.setVisibility(View.GONE);
                mTipBottomBar.hide();
                String selectAmount = TipGet.getInstance().getSelectAmount(loopView1.getSelectedItem());
                if (TextUtils.isEmpty(selectAmount)) return;
                // The amount sent is in cents. With "3" selected and right index 0 this gives 300.
                // Any other right index builds 3.5 and passes "3.5" to AmountUtil.changeY2F.
                // selectAmount must be a plain integer string, or Integer.valueOf throws
                // NumberFormatException.
                int centyuan;
                if (loopView2.getSelectedItem() == 0) {
                    //整数
                    centyuan = Integer.valueOf(selectAmount) * 100;
                } else {
                    float yuan = Integer.valueOf(selectAmount) + 0.5f;
                    centyuan = Integer.valueOf(AmountUtil.changeY2F(yuan + ""));
                }
                mAdapter.addTip(id, centyuan);
            }
        });
        loopView1.setInitPosition(0);
        loopView1.setCurrentPosition(0);
        if ((currentTip + "").lastIndexOf("5") > -1) {
            loopView2.setInitPosition(0);
            loopView2.setCurrentPosition(0);
        } else {
            loopView2.setInitPosition(1);
            loopView2.setCurrentPosition(1);
        }
    }

    /**
     * Only stores the id and shows the bar. The confirm button bound in initCustomView then calls
     * onChangeToSDX, which sends code 0 and fee 0.
     */
    public void showChangeSDXBar(long id) {
        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mChangeToSDXLayout.show();
    }

    public void onChangeToSDX() {
        mAdapter.ChangeToSDX(mRejectOrderId, 0, 0);
    }

    /**
     * Shares mDeliveryLayout with showCancelBar and showDeliveryFeeChangeBar. The message text and
     * the listener are set again on each call, so confirm acts on this order's delivery.
     */
    public void showDeliveryBar(long id) {
        mRejectOrderId = id;
        mConfirmToastText.setText("你确定此订单已经送达吗？\n确定后将通知买家核实");
        mTransLayout.setVisibility(View.VISIBLE);
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mDeliveryLayout.hide();
                onConfirmDelivery();
            }
        });

    }

    /**
     * Uses the same bar as showDeliveryBar but binds confirm to onConfirmCancel, which reads
     * mRejectOrderId.
     */
    public void showCancelBar(long id) {
        mRejectOrderId = id;
        mConfirmToastText.setText("你确定取消此订单吗？");
        mTransLayout.setVisibility(View.VISIBLE);
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mDeliveryLayout.hide();
                onConfirmCancel();
            }
        });
    }

    /**
     * The caller's title fills the shared message text. code and freight are captured unchanged
     * and sent on confirm, and isChangeToPSY picks between the same two adapter calls as in
     * showDeliveryFeeChooseBar.
     */
    public void showDeliveryFeeChangeBar(final long id, String title, final int code, final int freight, final boolean isChangeToPSY) {
        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mConfirmToastText.setText(title);
        mDeliveryLayout.show();
        mDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mDeliveryLayout.hide();
                if (isChangeToPSY) {
                    mAdapter.ChangeToSDX(id, code, freight);
                } else {
                    mAdapter.receiveOrderByPeiSongYuan(id, code, freight);
                }
            }
        });


    }

    public void onConfirmDelivery() {
        mAdapter.confirmDelivery(mRejectOrderId);
    }

    public void onConfirmCancel() {
        mAdapter.cancelOrder(mRejectOrderId);
    }


    /**
     * Follows the same pattern as showDeliveryFeeChooseBar. An empty list shows an error toast,
     * and a confirm with no valid selection does nothing. The chosen fee's code, fee and platform
     * name go to zhuandanByOrderId.
     */
    public void showZhuanDanChooseBar(final long id, final List<PlatformFee> fees) {
        if (fees == null || fees.size() == 0) {
            Utils.toast(this, "出错了");
            return;
        }
        final FeeAdapter adapter = new FeeAdapter(this, fees);
        mReasonList.setAdapter(adapter);

        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mCustomBarTitle.setText("转单");
        mDeliveryChooseToast.setVisibility(View.GONE);

        normalConfirm();
        mRejectReasonBar.show();
        mRejectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = adapter.getSelected();
                if (selected < 0 || selected >= fees.size()) {
                    return;
                }
                PlatformFee fee = fees.get(selected);
                mAdapter.zhuandanByOrderId(id, fee.getPlatformCode(), fee.getFee(), fee.getPlatformName());
                mTransLayout.setVisibility(View.GONE);
                mRejectReasonBar.hide();
            }
        });
    }

    /**
     * Reuses the agree half of the refund bar and does not touch mRejectOrderId, because the
     * confirm listener captures id, code, oldFee and fee itself. The name is placed in the
     * confirm_turn_title format string.
     */
    public void showTurnConfirmBar(final long id, final int code, final int oldFee, final int fee, String name) {
        mTransLayout.setVisibility(View.VISIBLE);
        mRefundBarLayout.show();
        mAgreeRefundLayout.setVisibility(View.VISIBLE);
        mRejectRefundLayout.setVisibility(View.GONE);

        String title = getResources().getString(R.string.confirm_turn_title);
        mAgreeRefundTitle.setText(String.format(title, name));

        if (oldFee > 0) {
            mAgreeRefundToast.setVisibility(View.VISIBLE);
            String toast = getResources().getString(R.string.need_delivery_fee);
            // oldFee is in cents and divided as a float. For example, 250 gives "¥2.5" and 1000
            // gives "¥10.0".
            String oldFeeString = "¥" + oldFee / 100f;
            String toastText = String.format(toast, oldFeeString);
            // need_delivery_fee must contain a placeholder that receives oldFeeString. If the amount is
            // not found, index is -1 and setSpan throws IndexOutOfBoundsException.
            int index = toastText.indexOf("" + oldFeeString);
            SpannableStringBuilder style = new SpannableStringBuilder(toastText);
            style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + oldFeeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgreeRefundToast.setText(style);
        } else {
            mAgreeRefundToast.setVisibility(View.GONE);
        }

        mRefundConfirm.setText(getResources().getText(R.string.confirm_turn_order));
        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
        mRefundConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransLayout.setVisibility(View.GONE);
                mRefundBarLayout.hide();
                mAdapter.confirmZhuanDanByOrderId(id, code, oldFee, fee);
            }
        });

    }

    /**
     * isAgree picks which half of the refund bar is shown. The agree half sets the title and, when
     * oldFee is above 0, a highlighted fee line, then binds confirm to agreeReturnGood or
     * agreeRefund. The reject half requires a typed reason.
     */
    public void showRefundBar(final long id, boolean isAgree, String refundFee, final int oldFee, final boolean isReturnGood) {
        mRejectOrderId = id;
        mTransLayout.setVisibility(View.VISIBLE);
        mRefundBarLayout.show();
        if (isAgree) {
            mAgreeRefundLayout.setVisibility(View.VISIBLE);
            mRejectRefundLayout.setVisibility(View.GONE);
            mRefundConfirm.setText(getResources().getText(R.string.confirm_agree));
            mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
            if (isReturnGood) {
                String title = getResources().getString(R.string.good_refund_agree_title);
                // good_refund_agree_title must contain this exact substring. Otherwise indexOf
                // returns -1 and setSpan throws.
                String colorStr = "取消订单";
                int index = title.indexOf(colorStr);
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + colorStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAgreeRefundTitle.setText(style);
            } else {
                String title = getResources().getString(R.string.refund_agree_title);
                mAgreeRefundTitle.setText(String.format(title, refundFee));
            }

            if (oldFee > 0) {
                mAgreeRefundToast.setVisibility(View.VISIBLE);
                String toast = getResources().getString(R.string.need_delivery_fee);
                String oldFeeString = "¥" + oldFee / 100f;
                String toastText = String.format(toast, oldFeeString);
                int index = toastText.indexOf("" + oldFeeString);
                SpannableStringBuilder style = new SpannableStringBuilder(toastText);
                style.setSpan(new ForegroundColorSpan(0xFFF35833), index, index + oldFeeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAgreeRefundToast.setText(style);
            } else {
                mAgreeRefundToast.setVisibility(View.GONE);
            }
            mRefundConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTransLayout.setVisibility(View.GONE);
                    mRefundBarLayout.hide();
                    if (isReturnGood) {
                        mAdapter.agreeReturnGood(id);
                    } else {
                        mAdapter.agreeRefund(id, oldFee);
                    }
                }
            });
        } else {
            mAgreeRefundLayout.setVisibility(View.GONE);
            mRejectRefundLayout.setVisibility(View.VISIBLE);
            mRefundConfirm.setText(getResources().getText(R.string.confirm_reject));
            mRefundConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);

            // The box is cleared before the watcher is swapped, and the old watcher is removed
            // before the new one is added. This keeps exactly one watcher, which greys the confirm
            // button while the box is empty.
            mRefundReasonEdit.setText("");
            mRefundReasonEdit.removeTextChangedListener(mRefundReasonWatcher);
            mRefundReasonWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg);
                    } else {
                        mRefundConfirm.setBackgroundResource(R.drawable.blue_bg_cancel);
                    }
                }
            };
            mRefundReasonEdit.addTextChangedListener(mRefundReasonWatcher);

            mRefundConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason shows a toast and keeps the bar open. Only non-empty text
                    // reaches rejectRefund.
                    if (mRefundReasonEdit.getText().toString() == null || mRefundReasonEdit.getText().toString().length() < 1) {
                        Utils.toast(SearchActivity.this, "请输入退款理由!");
                        return;
                    }
                    mTransLayout.setVisibility(View.GONE);
                    mRefundBarLayout.hide();
                    mAdapter.rejectRefund(id, mRefundReasonEdit.getText().toString());
                }
            });
        }
    }

    /**
     * A request for page 1 shows the refresh header only for a pull, while any later page shows
     * the load-more footer. The query uses the mobile field when Utils.isMobile accepts the search
     * text. Otherwise it sends the text as dailySequence, limited to today's orders.
     */
    private void queryOrderList(final int pageIndex, boolean isNeedShowLoading) {

        String requestUrl = UrlProvider.getHttpsUrlPrefix() +
                "trade/seller/order/queryOrderList";
        if (null == requestUrl) {
            return;
        }

        if (pageIndex == 1) {
            if (mIsPullToRefresh) {
                mListView.setRefreshing();
            }
        } else if (pageIndex != 1) {
            mListView.setLoadingMore();
        }
        // The response handler ignores any response whose page is not the one requested most
        // recently.
        mPageIndex = pageIndex;

        mEmptyView.setVisibility(View.GONE);

        MYJRequest request = new MYJRequest(this);
        request.setMethod("app.trade.order.list");
        request.addArg("pageNum", mPageIndex);
        request.addArg("pageSize", 20);
        request.addArg("payStatus", 2);
        request.addArg("isSearchOrderList", 1);

        if (Utils.isMobile(mSearchText)) {
            request.addArg("mobile", mSearchText);
        } else {
            request.addArg("dailySequence", mSearchText);
            request.addArg("gmtCreateStart", getTimesmorning());
            request.addArg("gmtCreateEnd", getTimesnight());
        }

        if (isNeedShowLoading) {
            showLoadingDialog("搜索中");
        }

        // A success for page 1 replaces the list, and any later page appends to it. An empty
        // result, or a status of false, shows the empty view. The response timestamp is divided by
        // 1000 before it is passed to the adapter.
        CommonRequest<OrderListRes> strReq = new CommonRequest<OrderListRes>(this, 1, UrlProvider.getMYJUrl(), null, OrderListRes.class,
                new NetworkResponseListener<OrderListRes>() {

                    @Override
                    public void onResponse(OrderListRes response) {
                        if (pageIndex != mPageIndex) {
                            return;
                        }
                        if (mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                        if (response.isStatus()) {
                            List<OrderInfo> orderInfos = response.getEntry();
                            if (mPageIndex == 1) {
                                mOrderInfos.clear();
                            }
                            mOrderInfos.addAll(orderInfos);

                            mAdapter.getTimeSpend(response.getTimestamp() / 1000);
                            updateListView();

                            if (mOrderInfos.size() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }

                        if (mIsPullToRefresh) {
                            mIsPullToRefresh = false;
                        }
                        hideLoadingDialog();
                        // Only a page-1 response resets the tick, so loading more pages does not
                        // restart the adapter timers.
                        if (mPageIndex == 1) {
                            mTimerHandler.removeMessages(ACTION_REFRESHTIME);
                            mTimerHandler.sendEmptyMessageDelayed(ACTION_REFRESHTIME, DELAY_REFRESHTIME);
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        // A failed current page above 1 is rolled back. For example, if page 3
                        // fails, mPageIndex becomes 2 and the next loadMore asks for 3 again. A
                        // failed page 1 keeps the index at 1.
                        if (pageIndex == mPageIndex && pageIndex > 1) {
                            mPageIndex = pageIndex - 1;
                        }
                        if (mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                        hideLoadingDialog();
                        CommonErrorListener.onErrorResponse(SearchActivity.this, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(getApplicationContext(), strReq);
    }

    /**
     * Returns today's local midnight in epoch milliseconds, found by zeroing the time fields of
     * the current Calendar.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Calendar is lenient by default, so hour 24 rolls over to the next day's 00:00. The search
     * range therefore runs from today's midnight to tomorrow's midnight.
     */
    public static long getTimesnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * The pre-increment advances mPageIndex before the request is sent. A page-1 search issued
     * meanwhile sets it back to 1, so the late response for this page is dropped.
     */
    private void loadMore() {
        if (!isHaveNoMoreData) {
            queryOrderList(++mPageIndex, false);
        }
    }

    private void updateListView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @TraceEvent(spm = "order_management_page_order_search_touch_order_search_touch")
    public void searchOrder(boolean isNeedShowLoading) {
        mSearchText = mEditText.getText().toString();
        if (mSearchText == null || mSearchText.length() == 0) {
            if (mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            mOrderInfos.clear();
            updateListView();
            return;
        }

        queryOrderList(1, isNeedShowLoading);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes every pending message so that the self-posting tick stops once the activity is
        // gone.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * On each ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
     * touch falls outside it. The event is always passed on afterwards, so the tap still reaches
     * its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Compares the touch point against the focused EditText's bounds in window coordinates. The
     * comparisons are strict, so an edge counts as outside. With left 0 and width 100, x = 100
     * hides the keyboard while x = 50 keeps it. Any view that is null or not an EditText returns
     * false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    private void cancelSearchBtn() {
        mSearchBtn.setImageResource(R.drawable.search_icon_cancel);
        mSearchBtn.setClickable(false);
    }

    private void normalSearchBtn() {
        mSearchBtn.setImageResource(R.drawable.search_icon_normal);
        mSearchBtn.setClickable(true);
    }

    private void showClearImage() {
        if (mClearBtn != null) {
            mClearBtn.setVisibility(View.VISIBLE);
        }
    }

    private void hideClearImage() {
        if (mClearBtn != null) {
            mClearBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, for example when no view has focus, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Both wheels are set not to loop. The left wheel starts with the amount list for a tip of 0.0
     * and is squeezed horizontally to 0.3, and the right wheel gets the fixed list.
     * showTipBottomBar refills the left wheel and sets both positions each time it opens.
     */
    private void initTipBottomBar() {
        mTipBottomBar = (CustomBottomBar) findViewById(R.id.tip_bar_layout);
        mTipBottomBar.setNeedShowView(mTransLayout);
        loopView1 = (LoopView) findViewById(R.id.loopView1);
        loopView2 = (LoopView) findViewById(R.id.loopView2);
        mTipConfirmBtn = (TextView) findViewById(R.id.tip_confirm_btn);
        loopView1.setNotLoop();
        loopView1.setCenterTextColor(getResources().getColor(R.color.tip_select_item_color));
        loopView1.setOuterTextColor(getResources().getColor(R.color.tip_unselect_item_color));
        loopView1.setCurrentPosition(0);
        loopView1.setScaleX(0.3f);
        loopView1.setItems(TipGet.getInstance().getLeftAmountList(0.0));

        loopView2.setNotLoop();
        loopView2.setCenterTextColor(getResources().getColor(R.color.tip_select_item_color));
        loopView2.setOuterTextColor(getResources().getColor(R.color.tip_unselect_item_color));
        loopView2.setInitPosition(0);
        loopView2.setCurrentPosition(0);
        loopView2.setItems(TipGet.getInstance().getRightAmountList());
    }
}
