package com.raldavik.shandiangou.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.util.SpmUtil;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.bean.PointMsgRes;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.view.OrderDealTVPAdapter;
import com.raldavik.shandiangou.lib.view.SlidingTabLayout;

/**
 * Order-handling screen with the message and settings entries, the unread badge and the paged
 * order tabs. The host must be a WorkspaceActivity, because tab selection casts the activity to
 * it.
 */
public class OrderDealFragment extends BaseFragment{

    private SlidingTabLayout slidingTabLayout;
    private OrderDealTVPAdapter mAdapter;
    private ImageView mImageView;
    private ViewPager mViewPager;
    private RelativeLayout mMsgLayout;
    private ImageView mRedPointIcon;
    private ImageView mSettingLayout;
    /**
     * When true, the next page selection is logged as a click. This fragment never clears it, so
     * every selection after view creation is logged.
     */
    private boolean isTabClicked;

    private static final String MessageUrl = "myj/msg/one/index.html";
    private static final String SettingUrl = "myj/shop/profile/index.html";

    public static OrderDealFragment instance() {
        return new OrderDealFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_deal, container, false);

        mImageView = (ImageView) view.findViewById(R.id.order_deal_back);
        mMsgLayout = (RelativeLayout) view.findViewById(R.id.message_layout);
        mSettingLayout = (ImageView) view.findViewById(R.id.setting_layout);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mRedPointIcon = (ImageView) view.findViewById(R.id.red_point_icon);

        mMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear request is sent and the page is opened without waiting for the reply.
                // The badge itself is refreshed by queryNewMessages on the next onResume.
                queryClearPoint();

                String url = SpmUtil.attachSpm(UrlProvider.getHttpsServerUrlPrefix() + MessageUrl,
                        "a_shandianbang.b_home.c_operator.d_1");
                NewPageGenerator.startNewPage(getActivity(), url, false, "shandianbang://go/index");
            }
        });

        mSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SpmUtil.attachSpm(UrlProvider.getHttpsServerUrlPrefix() + SettingUrl + "?shopId="
                                + PreferenceProvider.instance(getActivity()).getCurrentShopId(),
                        "a_shandianbang.b_home.c_operator.d_2");
                // Opened for a result with request code 5.
                NewPageGenerator.startNewPageForResult(getActivity(), url, false, "shandianbang://go/index", 5);
            }
        });


        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mAdapter = new OrderDealTVPAdapter(getChildFragmentManager(), getActivity());
        mViewPager.setAdapter(mAdapter);
        //tab title
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab position gets the same indicator colour.
                return 0xFF52A2FF;
            }
        });
        slidingTabLayout.setCustomTabView(R.layout.top_tab_layout, R.id.sliding_title_text, R.id.sliding_order_count);
        slidingTabLayout.setViewPager(mViewPager);
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((WorkspaceActivity)getActivity()).setOrderDealIndex(position);

                if (isTabClicked) {
                    String spm = "";
                    if (position == 0) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetordered.d_notyetordered";
                    }
                    else if (position == 1) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetshipped.d_notyetshipped";
                    }
                    // Positions other than 0 and 1 leave spm empty, and the empty value is still
                    // passed to click.
                    AppTraceTool.click(spm);
                }
                // Reset after every selection, so later user swipes and taps are logged too.
                isTabClicked = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set once the view is built, so the first selection a user makes is logged.
        isTabClicked = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the message page updates the badge.
        queryNewMessages();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void queryNewMessages() {
        // The request needs a Context. With no activity, nothing is sent.
        if(getActivity() == null) {
            return;
        }
        MYJRequest request = new MYJRequest(getActivity());
        request.setMethod("app.msgBox.homePoint");
        // The "mobile" argument carries the current shop id, as it does in queryClearPoint.
        request.addArg("mobile", PreferenceProvider.instance(getActivity()).getCurrentShopId());
        request.addArg("identity", 7);
        CommonRequest<?> strReq = new CommonRequest<>(getActivity(), 1, UrlProvider.getMYJUrl(), null, PointMsgRes.class,
                new NetworkResponseListener<PointMsgRes>() {

                    @Override
                    public void onResponse(PointMsgRes response) {
                        // The reply can arrive after the fragment has lost its activity. In that
                        // case the views are left alone.
                        if(getActivity() == null) {
                            return;
                        }
                        // If the status is false, the badge keeps whatever visibility it already
                        // had.
                        if(response.isStatus()){
                            if(response.getEntry().isPoint()){
                                mRedPointIcon.setVisibility(View.VISIBLE);
                            }else{
                                mRedPointIcon.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        if(getActivity() == null) {
                            return;
                        }
                        CommonErrorListener.onErrorResponse(getActivity(), raldavikNetworkError);
                    }
                    });
        if(getActivity() !=null) {
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(getActivity(), strReq);
        }
    }

    /**
     * Asks the server to clear the message badge. Success only refreshes the tab adapter, and
     * errors are dropped with no message to the user.
     */
    private void queryClearPoint() {
        if(getActivity() == null) {
            return;
        }

        long mobile = PreferenceProvider.instance(getActivity()).getCurrentShopId();
        MYJRequest request = new MYJRequest(getActivity());
        request.setMethod("app.msgBox.clearPoint");
        request.addArg("mobile", mobile);
        request.addArg("identity", 7);
        CommonRequest<?> strReq = new CommonRequest<>(getActivity(), 1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {

                    @Override
                    public void onResponse(CommonResponse response) {
                        if(getActivity() == null) {
                            return;
                        }
                        if(response.isStatus()){
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        if(getActivity() == null) {
                            return;
                        }
                    }
                });
        if(getActivity() !=null) {
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(getActivity(), strReq);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 更新TAB上的订单数量
     *
     * @param orderCount
     */
    public void updateOrderCount(int[] orderCount) {
        // Before onCreateView has run there are no tabs, so the counts are dropped.
        if (slidingTabLayout != null) {
            slidingTabLayout.updateOrderCount(orderCount);
        }
    }

}
