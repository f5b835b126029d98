/*
 * Shows a paged list of records from the RepulseBillQueryList service for the current shop, ten
 * rows per request. The filter dialog stores a store order number, bill number and verify date
 * range, resets PageIndex to 1 and reloads. Pull-to-refresh clears the list and reloads page 1,
 * and load-more asks for the next page. All three paths share PageIndex and mList: page 1 replaces
 * mList, later pages append, and only a non-empty success advances PageIndex. An EventBus page
 * event opens the dialog, and tapping a row opens the detail screen.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.RefectDetailActivity;
import com.taldalin.app.shopkeeper.activity.ReturnReportActivity;
import com.taldalin.app.shopkeeper.adapter.RefectReturnAdapter;
import com.taldalin.app.shopkeeper.bean.RefectCurrentPageBean;
import com.taldalin.app.shopkeeper.bean.RefectTuiHuoBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.RefectTuiHuoShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RefectReturnFragment extends BaseReturnFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.return_refect_fragment_lv)
    ListView mReturnRefectFragmentLv;
    @Bind(R.id.return_refect_fragment_refreshlayout)
    TwinklingRefreshLayout mReturnRefectFragmentRefreshlayout;

    private String    StoreOrderNo      = "";
    private String    RefectOrderNo     = "";
    private String    VeriftyStartTime  = "";
    private String    VeriftyEndTime    = "";
    private String    REFECTRETURNLIST  = "ShopApp.Service.RepulseBillQueryList";
    private int       mRefectPage;
    private List<RefectTuiHuoBean.ResultBean> mList             = new ArrayList<>();
    /**
     * Page number the next request asks for; it starts at 1 and only a successful response with
     * rows moves it forward.
     */
    private int       PageIndex         = 1;
    private RefectTuiHuoShaiXuanDialog mRefectTuiHuoShaiXuanDialog;
    private RefectReturnAdapter mRefectReturnAdapter;

    @Override
    protected void initData() {
        // Casting getActivity() means this fragment must be hosted by ReturnReportActivity,
        // otherwise this line throws ClassCastException.
        Log.d("tuihuobaobiao", "panduanyemian--refect" + ((ReturnReportActivity) getActivity())
                .getCallBackNum());

        mRefectTuiHuoShaiXuanDialog = new RefectTuiHuoShaiXuanDialog(getActivity(), new
                RefectTuiHuoShaiXuanDialog.RefectTuiHuoListShaiXuanListener() {
            @Override
            public void setSure(String orderNo, String MRefectOrderNo, String startTime, String endTime) {

                StoreOrderNo = orderNo;
                RefectOrderNo = MRefectOrderNo;
                VeriftyStartTime = startTime;
                VeriftyEndTime = endTime;
                // Going back to page 1 makes the filtered result replace the current list instead
                // of being appended to it.
                PageIndex = 1;
                netWorkData(true);
                mRefectTuiHuoShaiXuanDialog.dismiss();
            }

            @Override
            public void dismissApplyDialog() {
                mRefectTuiHuoShaiXuanDialog.dismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        mRefectReturnAdapter = new RefectReturnAdapter(getActivity());
        mReturnRefectFragmentLv.setAdapter(mRefectReturnAdapter);

        mReturnRefectFragmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long
                    id) {
                // Indexes into mList, which after a page-1 load is the same list object given to
                // the adapter, so the tapped position lines up with the row.
                String storeOrderNo = mList.get(position).getStoreOrderNo();
                Intent intent = new Intent(context, RefectDetailActivity.class);
                // The extra key reads RefectOrderNo, but the value stored under it is the row's
                // store order number.
                intent.putExtra("RefectOrderNo", storeOrderNo);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        ButterKnife.bind(getActivity());
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refect_return;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreateView until onDestroyView, so events arrive only while the view
        // is bound; a recreated view registers and reloads again.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls the bound views, and the list callbacks test for exactly that when a
        // response arrives late.
        ButterKnife.unbind(this);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so the dialog is shown from the
     * UI thread; it must already exist from initData.
     */
    public void onEventMainThread(RefectCurrentPageBean bean) {
        mRefectPage = bean.getRefectPage();
        if (mRefectPage == 1) {
            mRefectTuiHuoShaiXuanDialog.show();
        }
    }


    private void initRefresh() {

        BezierLayout headerView = new BezierLayout(getActivity());
        mReturnRefectFragmentRefreshlayout.setHeaderView(headerView);
        mReturnRefectFragmentRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // only full pages of 10 can have more data behind them
                if (mList != null && mList.size() % 10 == 0) {
                    // Example: 20 rows gives 20 % 10 == 0, so the next page is requested, while 17
                    // rows stops here. An empty list also passes, because 0 % 10 == 0.
                    netWorkData(false);

                } else {
                    // No request is sent on this path, so load-more has to be finished here, since
                    // no response will finish it.
                    mReturnRefectFragmentRefreshlayout.finishLoadmore();
                    ToastUtil.showToast(getActivity(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mList.clear();
                mRefectReturnAdapter.notifyDataSetChanged();
                PageIndex = 1;
                netWorkData(false);

            }
        });

    }

    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<RefectTuiHuoBean>() {

            @Override
            public void onNext(RefectTuiHuoBean bean) {

                if (bean == null) {
                    // A null body becomes a timeout error, and a null result list becomes the
                    // server's own code and message, both thrown as APIException.
                    throw new APIException("", "连接超时，请重试");
                }
                List<RefectTuiHuoBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // Once onDestroyView has run, the bound views are null, so a late response is
                // dropped without touching the list.
                if (mReturnRefectFragmentRefreshlayout == null) {
                    return;
                }


                // Both are finished because this one callback serves the first load, refresh and
                // load-more.
                mReturnRefectFragmentRefreshlayout.finishLoadmore();
                mReturnRefectFragmentRefreshlayout.finishRefreshing();

                if (PageIndex > 1) {
                    // An empty later page leaves PageIndex unchanged, so the next load-more asks
                    // for the same page again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(getActivity(), "没有更多数据了");
                        return;
                    }
                    mList.addAll(mList.size(), result);

                } else {
                    // Page 1 swaps in the response list and hands it to the adapter, so later
                    // pages can append to it in place.
                    mList = result;
                    mRefectReturnAdapter.setData(mList);
                }

                // Example: after the first page loads, PageIndex is 2, so the next load-more sends
                // page:2.
                PageIndex++;

                mRefectReturnAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                if (mReturnRefectFragmentRefreshlayout == null) {
                    return;
                }
                mReturnRefectFragmentRefreshlayout.finishLoadmore();
                mReturnRefectFragmentRefreshlayout.finishRefreshing();
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        // requestParams holds the inner object as a string, so inner quotes are written escaped.
        // The user-entered filters pass through escapeNested first. The request asks for
        // VerifyDate descending with pagesize 10, the size the load-more check relies on.
        String tbBiz = "{requestParams:\"{shopcode:\\\"" + mShopCode + "\\\",StoreOrderNo:\\\"" +
                escapeNested(StoreOrderNo) + "\\\",RepulseBillNo:\\\"" + escapeNested(RefectOrderNo) + "\\\",VerifyDateStart:\\\"" + escapeNested(VeriftyStartTime) +
                "\\\",VerifyDateEnd:\\\"" + escapeNested(VeriftyEndTime) + "\\\", sortname:\\\"VerifyDate\\\",sortorder:\\\"desc\\\",page:" +
                PageIndex + ",pagesize:10}\"}";
        // The response is parsed as RefectTuiHuoBean and handed to the listener above, and the
        // caller decides the progress flag.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(),
                isShowDialog), REFECTRETURNLIST, tbBiz, RefectTuiHuoBean.class);
    }

}
