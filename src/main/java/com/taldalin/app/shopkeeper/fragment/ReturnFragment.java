/*
 * Shows a paged list of records from the RefundGoodsQueryList service for the current shop, ten
 * rows per request, and separately loads the order types offered by the filter dialog. The dialog
 * sets order type, state, express, date range and order number, then resets PageIndex to 1 and
 * reloads. Pull-to-refresh clears and reloads page 1, and load-more asks for the next page. These
 * paths share PageIndex and mList: page 1 replaces mList, later pages append, and only a non-empty
 * success advances PageIndex. An EventBus page event of 0 opens the dialog, and tapping a row
 * opens the detail screen.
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
import com.taldalin.app.shopkeeper.activity.ReturnDetailActivity;
import com.taldalin.app.shopkeeper.adapter.TuiHuoListAdapter;
import com.taldalin.app.shopkeeper.bean.CurrentPageBean;
import com.taldalin.app.shopkeeper.bean.OrderTypeBean;
import com.taldalin.app.shopkeeper.bean.TuiHuoListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.TuiHuoReturnShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReturnFragment extends BaseReturnFragment {

    private int mReturnPage;
    @Bind(R.id.return_fragment_refreshlayout)
    TwinklingRefreshLayout mReturnFragmentRefreshlayout;
    @Bind(R.id.return_fragment_lv)
    ListView mReturnFragmentLv;
    private List<TuiHuoListBean.ResultBean> mFillInfolist;
    private int                  mPageSearch;
    private List<TuiHuoListBean.ResultBean> mList       = new ArrayList<>();
    /**
     * Order types for the filter dialog; this list object is passed to the dialog in initData and
     * filled later by initOrderType.
     */
    private List<OrderTypeBean.ResultBean>  typeList    = new ArrayList<>();
    private int     mPage;
    private String  mOderNo     = "";
    private String  mStartTime  = "";
    private String  mEndTime    = "";
    private String  mOrderType  = "";
    private String  mOrderState = "";
    private String  mExpress    = "";
    private String TUIHUO_LIST = "ShopApp.Service.RefundGoodsQueryList";
    private String ORDERTYPE   = "ShopApp.Service.GetCommonType";
    private List<String> stateList  = new ArrayList<>();
    private List<String> expressList  = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and only a successful response with rows advances it.
     */
    private int                    PageIndex = 1;
    private TuiHuoListAdapter      mTuiHuoListAdapter;
    private TuiHuoReturnShaiXuanDialog mTuiHuoReturnShaiXuanDialog;

    @Override
    protected void initData() {

        mTuiHuoReturnShaiXuanDialog = new TuiHuoReturnShaiXuanDialog(getActivity(), new
                TuiHuoReturnShaiXuanDialog.TuiHuoListShaiXuanListener() {
            @Override
            public void setSure(String orderType, String state, String express, String beginTime, String endTime, String orderNo) {


                mOrderType = orderType;
                mOrderState = state;
                mExpress = express;
                mStartTime = beginTime;
                mEndTime = endTime;
                mOderNo = orderNo;
                // Going back to page 1 makes the filtered result replace the list rather than be
                // appended to it.
                PageIndex = 1;
                netWorkData(true);
                mTuiHuoReturnShaiXuanDialog.dismiss();

            }

            @Override
            public void dismissApplyDialog() {

                mTuiHuoReturnShaiXuanDialog.dismiss();
            }
        }, typeList);
    }

    @Override
    protected void initListener() {
        mTuiHuoListAdapter = new TuiHuoListAdapter(getActivity());
        mReturnFragmentLv.setAdapter(mTuiHuoListAdapter);

        mReturnFragmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("tuihuobaobiao", "条目被点击------------" + position);
                // Position indexes mList, which after a page-1 load is the same list object given
                // to the adapter.
                String storeOrderNo = mList.get(position).getStoreOrderNo();
                Intent intent = new Intent(context, ReturnDetailActivity.class);
                intent.putExtra("OrderNo", storeOrderNo);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        ButterKnife.bind(getActivity());
        initRefresh();
        PageIndex = 1;
        // Loads page 1 with the progress flag set, then requests the order types without it; the
        // two requests run independently.
        netWorkData(true);
        initOrderType();

    }

    private void initOrderType() {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OrderTypeBean>() {

            @Override
            public void onNext(OrderTypeBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<OrderTypeBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                // Types are added into the existing typeList rather than assigned to it, so the
                // list object handed to the dialog in initData is the one that receives them.
                typeList.addAll(result);

                for (int i = 0; i < result.size(); i++) {
                    Log.d("tuihuobaobiao", "" + result.get(i).toString());
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        String tbBiz = "{clstype:1}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), false), ORDERTYPE, tbBiz, OrderTypeBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; unbinding then nulls the bound views that
        // the list callbacks check.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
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

    /**
     * EventBus delivers this on the main thread. A current page of 0 opens the filter dialog,
     * which initData must already have created, and any other value is only logged.
     */
    public void onEventMainThread(CurrentPageBean bean) {
        mReturnPage = bean.getCurrentPage();
        Log.d("tuihuobaobiao", "eventbusfromACT" + mReturnPage);
        if (mReturnPage == 0) {
            mTuiHuoReturnShaiXuanDialog.show();
        }
    }

    private void initRefresh() {

        BezierLayout headerView = new BezierLayout(getActivity());
        mReturnFragmentRefreshlayout.setHeaderView(headerView);
        mReturnFragmentRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // only full pages of 10 can have more data behind them
                if (mList != null && mList.size() % 10 == 0) {
                    // Example: 30 rows gives 30 % 10 == 0 and requests the next page, while 23
                    // rows stops here. An empty list also passes, because 0 % 10 == 0.
                    netWorkData(false);

                } else {
                    // No request is sent here, so load-more must be finished directly, since no
                    // response will do it.
                    mReturnFragmentRefreshlayout.finishLoadmore();
                    ToastUtil.showToast(getActivity(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying first empties the visible rows while page 1 reloads with
                // the progress flag off.
                mList.clear();
                mTuiHuoListAdapter.notifyDataSetChanged();
                PageIndex = 1;
                netWorkData(false);

            }
        });

    }

    private void netWorkData(boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<TuiHuoListBean>() {

            @Override
            public void onNext(TuiHuoListBean bean) {

                // A null body becomes a timeout error and a null result list becomes the server's
                // code and message, both thrown as APIException.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<TuiHuoListBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                // Only the indicator calls are guarded; the list and adapter are still updated
                // when the bound views are null.
                if (mReturnFragmentRefreshlayout != null) {
                    mReturnFragmentRefreshlayout.finishLoadmore();
                    mReturnFragmentRefreshlayout.finishRefreshing();
                }

                if (PageIndex > 1) {
                    // An empty later page keeps PageIndex as it is, so the next load-more requests
                    // the same page again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(getActivity(), "没有更多数据了");
                        return;
                    }
                    mList.addAll(mList.size(), result);

                } else {
                    // Page 1 swaps in the response list and hands it to the adapter, so later
                    // pages append to it in place.
                    mList = result;
                    mTuiHuoListAdapter.setData(mList);
                }

                // Example: after page 1 loads, PageIndex is 2, and the next load-more sends
                // page:2.
                PageIndex++;

                mTuiHuoListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                if (mReturnFragmentRefreshlayout != null) {
                    mReturnFragmentRefreshlayout.finishLoadmore();
                    mReturnFragmentRefreshlayout.finishRefreshing();
                }
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        // requestParams holds the inner object as a string, so inner quotes are written escaped.
        // Order number and dates pass through escapeNested, while type, state and express are
        // inserted as given. It asks for VerifyDate descending with pagesize 10, matching the
        // load-more check.
        String tbBiz = "{requestParams:\"{shopcode:\\\"" + mShopCode + "\\\",StoreOrderNo:\\\"" +
                escapeNested(mOderNo) + "\\\",VerifyDateStart:\\\"" + escapeNested(mStartTime) + "\\\",VerifyDateEnd:\\\"" + escapeNested(mEndTime) +
                "\\\",RefundType:\\\"" + mOrderType + "\\\",VerifyState:\\\"" + mOrderState +
                "\\\",Express:\\\"" + mExpress + "\\\",sortname:\\\"VerifyDate\\\",sortorder:\\\"desc\\\",page:" +
                PageIndex + ",pagesize:10}\"}";
        // The response is parsed as TuiHuoListBean and delivered to the listener above, and the
        // progress flag comes from the caller.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(),
                isShowDialog), TUIHUO_LIST, tbBiz, TuiHuoListBean.class);
    }
}
