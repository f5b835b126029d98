/*
 * Shows a paged, pull-to-refresh list of the current shop's store-ticket products, with an
 * optional search by product name and barcode. Every load goes through getKeepGoodList, which
 * shows a progress dialog, requests one page for the current shop and appends the parsed "Result"
 * array to the list the adapter shares. Paging state (mCurrentIndex), mode (mCurrentListType, 1
 * for all and 2 for search) and the search conditions are shared fields, so onLoadMore, pull-down
 * refresh and the retry text all repeat whichever query is active. The first load waits for
 * lazyLoad, which needs the view prepared and the fragment visible.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.action.TicketAction;
import com.taldalin.app.shopkeeper.activity.CouponActivity;
import com.taldalin.app.shopkeeper.adapter.KeepGoodCouponAdapter;
import com.taldalin.app.shopkeeper.entity.KeepGoodEntity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KeepGoodFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> ,OnLoadMoreListener{

    /**
     * Process-wide shared fragment from getInstance; onDestroy clears it only when it still points
     * at this object.
     */
    private static KeepGoodFragment instance;
    private KeepGoodEntity mKeepGoodEntity;
    /**
     * Holds the dialog of the most recent request so onDestroyView can dismiss it; each request
     * replaces it with a new dialog.
     */
    private ProgressDialog mProgressDialog;

    private Context context;
    private View container;
    /**
     * Items asked for per request.
     */
    public int mPageSize = 20;
    /**
     * One-based page number of the next request; a non-empty reply advances it, and a reset sets
     * it back to 1.
     */
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    /**
     * Same list object the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned after initView.
     */
    private  List<KeepGoodEntity> listKeepGoodEntity ;
    private CouponActivity mCouponActivity;
    private KeepGoodCouponAdapter keepGoodCouponAdapter;

    public int mCurrentListType = 1;
    /**
     * Search conditions as {name, barcode}, matching the parameter order of getKeepGoodList.
     */
    private String[] mSerachCouponConditionArray;
    private boolean isSearch = false;

    private LinearLayout coupon_bar_info;
    private TextView bar_info_text;
    private TextView tv_clear_search;
    private TextView tv_load_error;

    private ListView listView = null;
    public PullToRefreshListView pullToRefreshListView = null;

    /**
     * Double-checked lazy creation, so concurrent first calls still share one object.
     */
    public static KeepGoodFragment getInstance() {
        if (instance == null) {
            synchronized (KeepGoodFragment.class) {
                if (instance == null) {
                    instance = new KeepGoodFragment();
                }

            }
        }
        return  instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = inflater.inflate(R.layout.keep_good_fragment,container,false);
        context = getContext();
        isPrepared = true;
        initView();
        lazyLoad();
        // Detaches the inflated view from any parent so the returned view can be attached by the
        // fragment host.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        LogUtils2.d("isPrepared:" + isPrepared);
        LogUtils2.d("mHasLoadedOnce:" + mHasLoadedOnce);
        // Runs the first load and listener wiring once, and only after onCreateView has set
        // isPrepared and while isVisible is true.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        pullToRefreshListView = (PullToRefreshListView) container.findViewById(R.id.keep_good_listview);
        tv_clear_search = (TextView) container.findViewById(R.id.tv_clear_search);
        tv_load_error = (TextView) container.findViewById(R.id.tv_load_error);
        pullToRefreshListView.setOnRefreshListener(this);

        listView = pullToRefreshListView.getRefreshableView();

        listView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));
        // 添加Header View

        coupon_bar_info = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.coupon_bar_info,listView,false);
        bar_info_text = (TextView) coupon_bar_info.findViewById(R.id.coupon_bar_text);
        bar_info_text.setText(R.string.coupon_bar_info_text_1);
        // The header is added before setAdapter, so it sits above the product rows.
        listView.addHeaderView(coupon_bar_info);
        listView.setScrollbarFadingEnabled(true);
        listView.setScrollingCacheEnabled(true);
        listView.setVerticalScrollBarEnabled(true);
        listKeepGoodEntity = new ArrayList<>();
        // The fragment itself is passed twice to the adapter.
        keepGoodCouponAdapter = new KeepGoodCouponAdapter(getActivity(),listKeepGoodEntity,this,this);
        listView.setAdapter(keepGoodCouponAdapter);
        keepGoodCouponAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initInfo() {
        LogUtils2.d("",true);
        getAllKeepGoodList();
    }

    @Override
    protected void initListener() {
        tv_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_clear_search.setVisibility(View.GONE);
                resetStatus();

                mCurrentListType = 1;
                // Blank conditions are the same values getAllKeepGoodList sends, so a later
                // onLoadMore in mode 1 fetches the unfiltered list.
                mSerachCouponConditionArray = (new String[]{"","" });
                getAllKeepGoodList();
            }
        });
        tv_load_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_load_error.setVisibility(View.GONE);
                // Retries by repeating the active query at the current page.
                onLoadMore();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Resetting to page 1 makes the next successful reply clear the list before adding, so the
        // refresh replaces rather than appends.
        mCurrentIndex = 1;
        onLoadMore();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    private void getKeepGoodList(String proName, String proBarCode) {
        ShopInfo shopinfo = ShopManager.getInstance().getCurrentShop();

        // Kept as a final local so the callback dismisses the dialog of its own request, even if a
        // later request has replaced mProgressDialog.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        mProgressDialog = progressDialog;
        progressDialog.setMessage(getString(R.string.loading_tickets));
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        progressDialog.show();

        TicketAction.getInstance().getStoreTicketProductsAction(getContext(), shopinfo.getShopId(), "", "", "", "", proName, proBarCode, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
                if (isAdded()) {
                    ToastUtils.i(getContext(), error);
                }
                // The error text is shown only when the first page fails outside a pull refresh,
                // which is when the list would otherwise stay empty.
                if (mCurrentIndex == 1 && !pullToRefreshListView.isPullRefreshing()) {
                    tv_load_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(),response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String jsonList = jsonObject.getString("Result");
                    List<KeepGoodEntity> tempList = JsonManager.getInstance().getJson()
                            .fromJson(jsonList, new TypeToken<List<KeepGoodEntity>>(){}.getType());
                    if (tempList != null && tempList.size()>0) {
                        // Example: the first load at page 1 gets 20 items, clears the list, stores
                        // 20 and moves to page 2; the next load appends page 2.
                        if (mCurrentIndex == 1) {
                            listKeepGoodEntity.clear();
                        }
                        mCurrentIndex++;
                        listKeepGoodEntity.addAll(tempList);
                        keepGoodCouponAdapter.notifyDataSetChanged();
                    } else {
                        if (isAdded()) {
                            ToastUtils.i(getContext(), getString(R.string.no_result));
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error, including a missing "Result" key, is handled like a request
                    // failure, so the first-page error text can appear.
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ToastUtils.d(getContext(),"onFinish()");
                if (isLoadMoreing) {
                    isLoadMoreing =false;
                }
                // Ends the pull-down animation so the list can be refreshed again.
                if (pullToRefreshListView.isPullRefreshing()) {
                    pullToRefreshListView.onPullDownRefreshComplete();
                }
                // Dismisses only while the dialog is still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Outside search mode the conditions are blanked, so stale search terms are not reused.
        if (!isSearch) {mSerachCouponConditionArray = (new String[]{"","" });} // 不在搜索时，条件为空

        // Mode 2 reads the stored conditions; other values load nothing.
        switch (mCurrentListType) {
            case 1:
                getAllKeepGoodList();
                break;
            case 2:
                getSearchKeepGoodList(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1]);
                break;
            default:
                break;
        }
    }

    private void getAllKeepGoodList() {
        getKeepGoodList("","");
    }

    private void getSearchKeepGoodList(String proName, String proBarCode) {
        getKeepGoodList(proName,proBarCode);
    }

    public void searchCoupon(EditText input_good_bacCode, EditText input_good_name) {
        String bacCode = input_good_bacCode.getText().toString().trim();
        String name = input_good_name.getText().toString().trim();

        // trim on a toString result already gives a string; these lines leave non-empty values as
        // they are.
        bacCode = bacCode == null ? "":bacCode;
        name = name == null ? "" :name;

        mSerachCouponConditionArray = new String[]{name,bacCode};

        // The list is cleared at once so old rows vanish before the search reply arrives.
        mCurrentIndex = 1;
        listKeepGoodEntity.clear();
        keepGoodCouponAdapter.notifyDataSetChanged();
        // Cancels queued requests under two fixed tags before the new search.
        cancelNetWorkRequest();
        isSearch = true;
        mCurrentListType = 2;
        //Show clear search text
        tv_clear_search.setVisibility(View.VISIBLE);
        getSearchKeepGoodList(name,bacCode);
    }

    /**
     * Returns paging and the list to an empty first page and leaves search mode; the caller picks
     * the mode and starts the next load.
     */
    private void resetStatus() {
        mCurrentIndex = 1;
        listKeepGoodEntity.clear();
        keepGoodCouponAdapter.notifyDataSetChanged();
        cancelNetWorkRequest();
        isSearch = false;
    }

    /**
     * 取消所有的网络请求
     */
    private void cancelNetWorkRequest() {
        VolleyHttpUtil.getInstance().cancelAllByTag("CONTROLCENTER");
        VolleyHttpUtil.getInstance().cancelAllByTag("AllNetWorkRequest");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a still-showing dialog so it is not left on screen after the view is gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Because the same instance can build its view again, paging, mode and search state are
        // reset here so the next view starts on the unfiltered first page.
        mCurrentIndex = 1;
        isLoadMoreing = false;
        mCurrentListType = 1;
        mSerachCouponConditionArray = (new String[]{"", ""});
        isSearch = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it is this object, so a newer instance is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
