/*
 * The factory packs the article id, the reader's role ids and the read and liked flags into the
 * arguments, and onCreateView unpacks them before it binds the views. It then requests the article
 * through GetHLNoticeDtl and fills the title, info line, like label and WebView from the first
 * record. A tap on the like label calls AddHLNoticeAppreciation with the same request body and
 * updates the label locally. mIsAppreciation and mAppreciationCount are the shared state that
 * showAppreciation renders after each change.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.bean.GetHLNoticeDtlBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 资讯详情: one headline article of InformationFragment's list (title, type, time, views and its
 * HTML content), with a like button while the user has not liked it yet. Opening an unread article
 * or liking it asks the list to refresh.
 */
public class InformationDetailFragment extends BaseFragment {

    /**
     * Root of the inflated layout; every findViewById goes through it, so the views can only be
     * bound after the inflate in onCreateView.
     */
    private View container;
    private TextView mTitle;
    private TextView mInfo;
    private TextView mAppreciation;
    private WebView mWebView;

    /**
     * Becomes true after the first successful load, so that load asks the list to refresh only if
     * the article was unread.
     */
    private boolean mIsRead;
    private String mId;
    private int mRoleId;
    private String mUserStoreRoleID;
    private boolean mIsAppreciation;
    /**
     * Stays 0 until the detail answer arrives; a like adds one to it locally and does not reload
     * the article.
     */
    private int mAppreciationCount;

    /**
     * Each value is read back in onCreateView under the same key, so the keys must match in both
     * places.
     */
    public static InformationDetailFragment newInstance(boolean isRead, String id, int roleId, String userStoreRoleID, boolean isAppreciation) {
        Bundle args = new Bundle();
        args.putBoolean("isRead", isRead);
        args.putString("id", id);
        args.putInt("roleId", roleId);
        args.putString("userStoreRoleID", userStoreRoleID);
        args.putBoolean("isAppreciation", isAppreciation);
        InformationDetailFragment fragment = new InformationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view that super returns is not used; this page returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.fragment_information_detail, container, false);
        Bundle arguments = getArguments();
        // Expects the fragment to have been made by newInstance; without arguments getArguments is
        // null and this line throws.
        mIsRead = arguments.getBoolean("isRead");
        mId = arguments.getString("id");
        mRoleId = arguments.getInt("roleId");
        mUserStoreRoleID = arguments.getString("userStoreRoleID");
        mIsAppreciation = arguments.getBoolean("isAppreciation");
        isPrepared = true;
        // initView binds mAppreciation before initListener puts a listener on it, and initInfo
        // runs last because its callback writes into those views.
        initView();
        initListener();
        initInfo();
        return this.container;
    }

    /**
     * Left empty because loading starts in onCreateView through initInfo.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        mTitle = (TextView) container.findViewById(R.id.information_detail_title);
        mInfo = (TextView) container.findViewById(R.id.information_detail_info);
        mAppreciation = (TextView) container.findViewById(R.id.information_detail_appreciation);
        mWebView = (WebView) container.findViewById(R.id.information_detail_webview);
        // Matches the UTF-8 that loadDataWithBaseURL is given for the article's HTML.
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Before the data arrives the label reads from the passed liked flag and a count of 0, for
        // example "点赞 0".
        showAppreciation();
    }

    @Override
    protected void initListener() {
        container.findViewById(R.id.information_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        mAppreciation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the article is liked, taps do nothing, and no request removes a like.
                if (!mIsAppreciation) {
                    appreciate();
                }
            }
        });
    }

    private void showAppreciation() {
        // For example, liked with a count of 5 gives "已赞 5", and not liked with 5 gives "点赞 5".
        mAppreciation.setText((mIsAppreciation ? "已赞 " : "点赞 ") + mAppreciationCount);
    }

    /**
     * Loads the article; the server records the read of this user.
     */
    @Override
    protected void initInfo() {
        SubscriberOnNextListener<GetHLNoticeDtlBean> subscriberOnNextListener = new SubscriberOnNextListener<GetHLNoticeDtlBean>() {
            @Override
            public void onNext(GetHLNoticeDtlBean bean) {
                // On a server error flag the message is shown and the views keep their earlier
                // content.
                if (bean.isIsError()) {
                    ToastUtil.showToast(MainActivity.getInstance(), String.valueOf(bean.getMessage()));
                    return;
                }
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                // Only the first record of the list is shown.
                GetHLNoticeDtlBean.DataBean dataBean = bean.getData().get(0);
                mTitle.setText(dataBean.getTitle());
                mInfo.setText(dataBean.getArticleType() + "    " + dataBean.getCreateTime() + "    阅读 " + dataBean.getViewnum());
                mAppreciationCount = dataBean.getAppreciationCount();
                showAppreciation();
                // A null content becomes an empty page, and the empty base URL leaves relative
                // links without a base.
                mWebView.loadDataWithBaseURL("", dataBean.getContent() == null ? "" : dataBean.getContent(), "text/html", "UTF-8", "");
                if (!mIsRead) {
                    mIsRead = true;
                    // The list refreshes when it receives this exact string, and the same string
                    // is posted after a like.
                    EventBus.getDefault().post("刷新头条列表数据");
                }
            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                ToastUtil.showToast(MainActivity.getInstance(), errorCode + "  " + errorInfo);
            }
        };
        // The detail request uses the same body that appreciate sends, which request builds from
        // the current fields.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainActivity.getInstance(), true),
                "HDStoreApp.Service.GetHLNoticeDtl", request(), GetHLNoticeDtlBean.class);
    }

    private void appreciate() {
        SubscriberOnNextListener<GetHLNoticeDtlBean> subscriberOnNextListener = new SubscriberOnNextListener<GetHLNoticeDtlBean>() {
            @Override
            public void onNext(GetHLNoticeDtlBean bean) {
                if (bean.isIsError()) {
                    ToastUtil.showToast(MainActivity.getInstance(), String.valueOf(bean.getMessage()));
                    return;
                }
                // The count is raised locally, so 5 becomes 6 and the label turns to "已赞 6"
                // without another load.
                mIsAppreciation = true;
                mAppreciationCount++;
                showAppreciation();
                EventBus.getDefault().post("刷新头条列表数据");
            }

            @Override
            public void onError(String errorCode, String errorInfo) {
                ToastUtil.showToast(MainActivity.getInstance(), errorCode + "  " + errorInfo);
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainActivity.getInstance(), true),
                "HDStoreApp.Service.AddHLNoticeAppreciation", request(), GetHLNoticeDtlBean.class);
    }

    /**
     * The article, the reader (the store role id from GetUserStoreRoleID) and the store, in the
     * list's "jsonRequest" envelope.
     */
    private String request() {
        // Company and store codes are read from MainActivity each time a request is built.
        String companyCode = MainActivity.getInstance().getCompanyCode();
        String storeCode = MainActivity.getInstance().getStoreCode();
        // The outer JSON holds the inner JSON as the string value of jsonRequest, so inner quotes
        // appear as \". For example, mId "12" gives {"jsonRequest":"{\"ID\":\"12\",...}"}. RoleID
        // is sent as a quoted number, and the store role id goes under the UserID key.
        return "{\"jsonRequest\":\"{\\\"ID\\\":\\\"" + mId + "\\\"" +
                ",\\\"UserID\\\":\\\"" + mUserStoreRoleID + "\\\"" +
                ",\\\"RoleID\\\":\\\"" + mRoleId + "\\\"" +
                ",\\\"ShopCode\\\":\\\"" + storeCode + "\\\"" +
                ",\\\"CompanyCode\\\":\\\"" + companyCode + "\\\"}\"}";
    }
}
