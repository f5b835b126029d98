/*
 * Shows a news and article screen in one of two ways, chosen by the company code: an embedded web
 * page or a native paged list. The native path first resolves a role id, then asks for a
 * store-specific user id, and only when that returns does it request the first page. Refresh,
 * load-more, a type-filter popup and a bus message all feed back into netWorkData. netWorkData
 * keeps PageIndex, mData and the adapter in step. The web path reads navigation settings saved in
 * shared preferences and may show a no-permission notice instead of loading. Otherwise it loads a
 * page whose script prompts are accepted only from the same host and whose share button calls back
 * into Java through a script interface.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.adapter.NotificationMainAdapter;
import com.taldalin.app.shopkeeper.bean.GetArticleTypeListBean;
import com.taldalin.app.shopkeeper.bean.GetNavInfo;
import com.taldalin.app.shopkeeper.bean.GetUserStoreRoleIDBean;
import com.taldalin.app.shopkeeper.bean.NotificationMainBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.JsonUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.JS_SDK;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯界面
 */
public class InformationFragment extends BaseFragment {

    /**
     * Shared instance created on first use by getInstance. It is separate from any fragment that
     * newInstance creates.
     */
    private static InformationFragment instance = null;
    /**
     * Inflated root view; the onCreateView parameter of the same name shadows it, hence the
     * explicit this.container there.
     */
    private View container;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Bind(R.id.tv_ArticleType)
    TextView mTvArticleType;
    @Bind(R.id.tv_StoreCode)
    TextView mTvStoreCode;
    @Bind(R.id.lv_notification)
    ListView mLvNotification;
    @Bind(R.id.refreshLayout_notification)
    TwinklingRefreshLayout mRefreshLayoutNotification;
    @Bind(R.id.tv_notification)
    TextView mTvNotification;
    private PopupWindow mPopupWindow;
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.no_permission)
    TextView mNoPermission;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mTitle;
    @Bind(R.id.webView)
    public WebView mWebView;
    @Bind(R.id.fl_right_button)
    FrameLayout fl_right_button;
    @Bind(R.id.iv_right_button_icon)
    ImageView iv_right_button_icon;
    /**
     * Role value resolved from the job name in initNativeView and sent as RoleID when asking for
     * the store user id.
     */
    private int mRodeId;
    private NotificationMainAdapter notificationMainAdapter;

    /**
     * The flag is stored under "isVisible_" and read back in onCreateView. A true value shows the
     * native list at once and calls initNativeView directly, bypassing the company-code choice in
     * initInfo.
     */
    public static InformationFragment newInstance(boolean isVisible) {

        Bundle args = new Bundle();
        args.putBoolean("isVisible_", isVisible);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check is repeated inside the class lock so that a thread which waited on the lock
     * does not create a second instance.
     */
    public static InformationFragment getInstance() {
        if (instance == null) {
            synchronized (InformationFragment.class) {
                if (instance == null) {
                    instance = new InformationFragment();
                }
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.stock_fragment_layout, container, false);
        // Marks the view as ready so lazyLoad can proceed; lazyLoad reads the inherited isVisible
        // flag, not the local declared next.
        isPrepared = true;
        boolean isVisible = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVisible = arguments.getBoolean("isVisible_", false);
        }
        AddUserOpLogUtil.addUserOpLog(getContext(),"资讯");
        // Views must be bound before either branch below touches the layout fields.
        initView();
        if (isVisible) {
            mLinearLayout_web.setVisibility(View.GONE);
            mLinearLayout_native.setVisibility(View.VISIBLE);
            initNativeView();
        } else {
            lazyLoad();
            mFindBack.setVisibility(View.GONE);
        }
        // The repeated lazyLoad call does nothing once mHasLoadedOnce is set, so loading runs at
        // most once per fragment instance through this path.
        lazyLoad();
        // If the inflated view already has a parent it is detached so it can be returned as this
        // fragment's view.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }


        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // Runs the load only when the view exists, the inherited visibility flag is set and no
        // load has happened yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;

    }

    @Override
    protected void initView() {


        ButterKnife.bind(this, container);
        mTitle.setText("资讯");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Mixed-content settings exist only from API 21, so older devices keep the WebView's
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initInfo() {
        String companyCode = MainActivity.getInstance().getCompanyCode();
        // Only the company codes "GD" and "gd" get the web page; every other code, including null,
        // gets the native list.
        if ("GD".equals(companyCode) || "gd".equals(companyCode)) {
            mLinearLayout_web.setVisibility(View.VISIBLE);
            mLinearLayout_native.setVisibility(View.GONE);
            initWebView();
        } else {

            mLinearLayout_web.setVisibility(View.GONE);
            mLinearLayout_native.setVisibility(View.VISIBLE);
            initNativeView();
        }
    }

    @Bind(R.id.LinearLayout_native)
    LinearLayout mLinearLayout_native;
    @Bind(R.id.LinearLayout_web)
    LinearLayout mLinearLayout_web;

    private void initNativeView() {
        // Registration lets onEventMainThread receive refresh messages; it is undone in
        // onDestroyView and reSet.
        EventBus.getDefault().register(this);
        // Clearing both lists lets a second call start from empty rather than appending a
        // duplicate set of types and articles.
        if (mArticleTypeList != null) {
            mArticleTypeList.clear();
        }
        if (mData != null) {
            mData.clear();
        }
        mTvStoreCode.setText(MainActivity.getInstance().getStoreCode());
        Drawable drawable = getResources().getDrawable(R.drawable.daosanjiao);
        int size = (int) getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // a square x20dp size first.
        drawable.setBounds(0, 0, size, size);// 设置边界
        mTvArticleType.setCompoundDrawables(null, null, drawable, null);// 画在右边

        notificationMainAdapter = new NotificationMainAdapter(MainActivity.getInstance(), mData);
        mLvNotification.setAdapter(notificationMainAdapter);


        initRefresh();

        String jobName = MainActivity.getInstance().getJobName();
        O2oApplication application = (O2oApplication) getActivity().getApplication();
        // mRodeId has to be set here, before getUserStoreRoleID builds its request, because that
        // request sends it as RoleID.
        mRodeId = application.getNewRole(jobName);

        // The article list is not requested here directly; getUserStoreRoleID requests page one
        // once the store user id arrives.
        getUserStoreRoleID();
        getArticleTypeList();


        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // Posted so it runs after layout, when the label has a measured width; the popup is made
        // exactly that wide.
        mTvArticleType.post(new Runnable() {
            @Override
            public void run() {
                initPopupWindow(mTvArticleType.getWidth());
            }
        });

        mTvArticleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type list under the label only when it is not already open, so
                // repeated taps do not stack it.
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvArticleType);
                }
            }
        });


        mLvNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NotificationMainBean.DataBean dataBean = mData.get(position);
                boolean isRead = dataBean.isIsRead();
                String articleId = dataBean.getID();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // The detail screen gets the read flag, the article id, both role values and the
                // appreciation flag of the tapped row.
                InformationDetailFragment fragment = InformationDetailFragment.newInstance(isRead, articleId, mRodeId, mUserStoreRoleID, dataBean.isIsAppreciation());
                // Adding the detail over R.id.frameLayout and pushing it on the back stack lets
                // the back action return to this list.
                beginTransaction.add(R.id.frameLayout, fragment);
                beginTransaction.addToBackStack(null);
                beginTransaction.commitAllowingStateLoss();
                // The row is marked read locally and redrawn at once, without waiting for a
                // reload.
                dataBean.setIsRead(true);
                notificationMainAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * One-based number of the next page to request. It is reset to 1 for a fresh list and advanced
     * after each non-empty page.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    /**
     * Type filter sent with each page request; the popup sets it from the chosen entry.
     */
    private String mArticleTypeID = "";
    /**
     * Store user id sent as UserID in page requests; it is empty until getUserStoreRoleID
     * succeeds.
     */
    private String mUserStoreRoleID = "";
    private List<NotificationMainBean.DataBean> mData = new ArrayList<>();

    private void initRefresh() {
        BezierLayout bezierLayout = new BezierLayout(MainActivity.getInstance());
        mRefreshLayoutNotification.setHeaderView(bezierLayout);
        mRefreshLayoutNotification.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // A list whose size is not a multiple of PageSize had a short last page, so
                // nothing more is fetched. With 40 items, 40 % 20 == 0 and page 3 is requested;
                // with 35 items the loader stops and a toast shows. An empty list gives 0 % 20 ==
                // 0 and still fetches.
                if (mData == null || 0 != mData.size() % PageSize) {
                    mRefreshLayoutNotification.finishLoadmore();
                    ToastUtil.showToast(MainActivity.getInstance(), "没有更多数据了");
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one, so the reply replaces mData instead of
                // appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * isShowDialog is passed to ProgressSubscriber; refresh and load-more pass false, while first
     * loads, filter changes and bus refreshes pass true.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NotificationMainBean>() {
            @Override
            public void onNext(NotificationMainBean notificationMainBean) {
                // A null or error reply is turned into an APIException with a message instead of
                // touching the list.
                if (notificationMainBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (notificationMainBean.isIsError()) {
                    throw new APIException("", notificationMainBean.getMessage());
                }
                List<NotificationMainBean.DataBean> result = notificationMainBean.getData();

                // Both loader states are ended on every reply, whichever gesture started the
                // request.
                mRefreshLayoutNotification.finishLoadmore();
                mRefreshLayoutNotification.finishRefreshing();

                // An empty first page swaps the list for the empty-state text. An empty later page
                // only shows a toast and returns before PageIndex++, so the same page number is
                // asked for next time.
                if (PageIndex == 1 && result.size() == 0) {
                    mTvNotification.setVisibility(View.VISIBLE);
                    mRefreshLayoutNotification.setVisibility(View.GONE);
                } else {
                    mTvNotification.setVisibility(View.GONE);
                    mRefreshLayoutNotification.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(MainActivity.getInstance(), "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        // Page one replaces the list object itself rather than copying into it, so
                        // setData below is what hands the new list to the adapter.
                        mData = result;
                    }
                    // Example: after page 1 with 20 rows PageIndex becomes 2, and the next
                    // load-more asks for page 2 and appends to give 40 rows.
                    PageIndex++;
                    notificationMainAdapter.setData(mData);
                }

            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                // Failures also stop both loaders so the refresh header does not stay spinning.
                mRefreshLayoutNotification.finishLoadmore();
                mRefreshLayoutNotification.finishRefreshing();
                ToastUtil.showToast(MainActivity.getInstance(), errorCode + "  " + errorInfo);
            }
        };

        String companyCode = MainActivity.getInstance().getCompanyCode();
        String storeCode = MainActivity.getInstance().getStoreCode();
        // The body is a JSON object whose single jsonRequest field holds another JSON document as
        // an escaped string. Every value is quoted, so page 2 goes out as
        // \"Page\":\"2\",\"PageSize\":\"20\". OrderField is always empty.
        String tbBiz = "{\"jsonRequest\":\"{\\\"Page\\\":" + "\\\"" + PageIndex + "\\\"" + ",\\\"PageSize\\\":" + "\\\"" + PageSize + "\\\"" + ",\\\"OrderField\\\":\\\"\\\"" + ",\\\"UserID\\\":" + "\\\"" + mUserStoreRoleID + "\\\"" + ",\\\"ArticleTypeID\\\":" + "\\\"" + mArticleTypeID + "\\\"" + ",\\\"ShopCode\\\":" + "\\\"" + storeCode + "\\\"" + ",\\\"CompanyCode\\\":" + "\\\"" + companyCode + "\\\"}\"}";


        // Results come back through subscriberOnNextListener above, typed as NotificationMainBean.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainActivity.getInstance(), isShowDialog), "HDStoreApp.Service.GetHLNotice", tbBiz, NotificationMainBean.class);
    }

    private void getUserStoreRoleID() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetUserStoreRoleIDBean>() {
            @Override
            public void onNext(GetUserStoreRoleIDBean getUserStoreRoleIDBean) {
                if (getUserStoreRoleIDBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (getUserStoreRoleIDBean.isIsError()) {
                    throw new APIException("", String.valueOf(getUserStoreRoleIDBean.getMessage()));
                }
                // A null data value leaves mUserStoreRoleID unchanged and no list request is made,
                // so the list stays unloaded.
                String data = getUserStoreRoleIDBean.getData();
                if (data != null) {
                    mUserStoreRoleID = data;
                    PageIndex = 1;
                    netWorkData(true);
                }
            }
            @Override
            public void onError(String errorCode, String errorInfo) {
                ToastUtil.showToast(MainActivity.getInstance(), errorCode + "  " + errorInfo);
            }
        };

        String userID = MainActivity.getInstance().getPhone();
        String companyCode = MainActivity.getInstance().getCompanyCode();
        String storeCode = MainActivity.getInstance().getStoreCode();
        // Identifies the user by the phone number and sends the store, the company and the role
        // resolved from the job name.
        String tbBiz = "{\"UserId\":\"" + userID + "\",\"CompanyCode\":\"" + companyCode + "\",\"StoreCode\":\"" + storeCode + "\",\"RoleID\":\"" + mRodeId + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainActivity.getInstance(), false), "HDStoreApp.Service.GetUserStoreRoleID", tbBiz, GetUserStoreRoleIDBean.class);
    }

    /**
     * Entries shown in the filter popup; the popup adapter reads this list directly on each
     * getCount and getView.
     */
    private List<GetArticleTypeListBean.DataBean> mArticleTypeList = new ArrayList<>();

    private void getArticleTypeList() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetArticleTypeListBean>() {
            @Override
            public void onNext(GetArticleTypeListBean getArticleTypeListBean) {
                if (getArticleTypeListBean != null && getArticleTypeListBean.getData() != null) {
                    // Received types are appended, and onNext then throws in every case, including
                    // when data was added.
                    mArticleTypeList.addAll(getArticleTypeListBean.getData());
                }
                throw new APIException("", "连接超时，请重试");
            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                // The 全部 entry with an empty ID is put at index 0, above any types added so far.
                GetArticleTypeListBean.DataBean dataBean = new GetArticleTypeListBean.DataBean();
                dataBean.setTitle("全部");
                dataBean.setID("");
                mArticleTypeList.add(0, dataBean);
            }
        };

        // An empty Title is sent as the only field of this request.
        String tbBiz = "{\"Title\": \"\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainActivity.getInstance(), false), "HDStoreApp.Service.GetArticleTypeList", tbBiz, GetArticleTypeListBean.class);

    }


    @Override
    protected void initListener() {


    }


    /**
     * EventBus delivers posted String events here on the main thread. Only the exact refresh text
     * triggers a reload, and only while the native list is on screen, restarting at page one with
     * the progress dialog.
     */
    public void onEventMainThread(String msg) {
        if ("刷新头条列表数据".equals(msg) && mLinearLayout_native.getVisibility() == View.VISIBLE) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void initPopupWindow(int width) {

        final View popupWindowView = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The last argument makes the popup focusable, so it takes input while open.
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);

        mPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches on the popup to normal handling.
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list is treated as having no rows.
                return mArticleTypeList != null ? mArticleTypeList.size() : 0;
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
                ViewHolder viewHolder;
                // Reuses a recycled row and its cached TextView when one is given, inflating a new
                // row only when convertView is null.
                if (convertView == null) {
                    convertView = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                GetArticleTypeListBean.DataBean dataBean = mArticleTypeList.get(position);
                viewHolder.text.setText(dataBean.getTitle());
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped entry's title becomes the label text and its ID becomes the filter.
                // The list then reloads from page one with the progress dialog before the popup
                // closes.
                GetArticleTypeListBean.DataBean dataBean = mArticleTypeList.get(i);
                String title = dataBean.getTitle();
                mTvArticleType.setText(title);
                mArticleTypeID = dataBean.getID();
                PageIndex = 1;
                netWorkData(true);
                mPopupWindow.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so callbacks that arrive later must not rely on them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    public void initWebView() {

        // Default page, used when the saved navigation data has no entry with id 4.
        String navUrl = "https://app.example/shop/web.html#/web/quwen";
        Log.d("lcxexitpre", "initWebView1111111111111: " + navUrl);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
        String getNavInfoStr = sharedPreferences.getString("GetNavInfo", "");
        GetNavInfo getNavInfo = null;
        try {
            getNavInfo = JsonUtil.jsonToObject(getNavInfoStr, GetNavInfo.class);
        } catch (Exception e) {
            // Saved navigation JSON that cannot be parsed aborts with code 40002 instead of
            // loading anything.
            throw new APIException("40002", "数据异常");
        }
        GetNavInfo.ResultBean navBean = null;
        List<GetNavInfo.ResultBean> result = getNavInfo.getResult();
        if (result != null) {
            // The loop does not break, so if several entries have id 4 the last one wins.
            for (GetNavInfo.ResultBean bean : result) {
                if (bean.getId() == 4) {
                    navBean = bean;
                }
            }
        }
        if (navBean != null) {
            int status = navBean.getStatus();
            // A non-zero status shows the no-permission notice and returns before any WebView
            // setup or loading; zero hides the notice and uses the entry's own URL.
            if (status != 0) {
                mNoPermission.setVisibility(View.VISIBLE);
                return;
            } else {
                mNoPermission.setVisibility(View.GONE);
                navUrl = navBean.getNavUrl();
            }
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setBuiltInZoomControls(true);//设置使支持缩放
        webSettings.setDisplayZoomControls(false); // 不显示webview缩放按钮
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setUseWideViewPort(false); // 关键点 是否使用预览模式加载界面。

        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据

        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true); // 打开地理位置支持
        webSettings.setPluginState(WebSettings.PluginState.ON);


        // 默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        //设置缓存及定位的数据库路径
        String dir = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();
        // The app cache and the geolocation database both live in the application's cache
        // directory.
        webSettings.setAppCachePath(dir);
        webSettings.setGeolocationDatabasePath(dir);


        // Host of the page actually loaded, fixed when the client is built; script prompts are
        // compared against it.
        final String allowedHost = navUrl == null ? null : Uri.parse(navUrl).getHost();
        mWebView.setWebChromeClient(new InjectedChromeClient(MainActivity.getInstance(), MainActivity.getInstance().bridge) {
            @Override
            public boolean onJsPrompt(WebView view, String pageUrl, String message, String defaultValue, JsPromptResult result) {
                // A prompt from a page with no host, or from a host other than allowedHost
                // (compared case-insensitively), is cancelled and reported as handled, so it never
                // reaches the injected bridge client.
                String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
                if (host == null || !host.equalsIgnoreCase(allowedHost)) {
                    result.cancel();
                    return true;
                }
                return super.onJsPrompt(view, pageUrl, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title view may be gone after onDestroyView, hence the null check before each
                // update.
                if (mTitle != null) {
                    mTitle.setText(title);
                    // Only a page titled 文章详情 gets the share button; any other title hides it
                    // again.
                    if ("文章详情".equals(title)) {
                        iv_right_button_icon.setImageResource(R.drawable.icon_toobar_share);
                        fl_right_button.setVisibility(View.VISIBLE);
                        fl_right_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs script that passes the divTitle element's inner HTML to
                                // HTMLOUT.processHTML. The name matches the interface added below.
                                mWebView.loadUrl(
                                        "javascript:HTMLOUT.processHTML(document.getElementById('divTitle').innerHTML);");

                            }
                        });
                    } else {
                        fl_right_button.setVisibility(View.GONE);
                    }
                }

            }
        });


        //进行交互响应
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        final WebViewClient webViewClient = new WebViewClient();

        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(navUrl);

    }


    public void reSet() {
        // Drops the bus registration without tearing down the view, so bus refresh events stop
        // reaching this fragment.
        EventBus.getDefault().unregister(this);
    }


    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(final String html) {


            Log.d("HTML", "processHTML: " + html);
            // Null, empty or the literal text "null" is treated as not loaded yet and answered
            // with a toast instead of a share.
            if (html != null && !"null".equals(html) && !html.isEmpty()) {
                // Script calls arrive off the UI thread, so reading the WebView's URL and starting
                // the share are posted to the WebView's thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("HTML", "processHTML: " + mWebView.getUrl());

                        String iconUrl = "";
                        String url = mWebView.getUrl();
                        String content = "";
                        // Shares the current page URL with the received HTML as the third
                        // argument; the icon URL and content are sent empty.
                        new JS_SDK(getActivity()).share(iconUrl, url, html, content);

                    }
                });

            } else {
                ToastUtil.showToast(getActivity(), "网页加载中,请稍候...");
            }

        }

    }


}
