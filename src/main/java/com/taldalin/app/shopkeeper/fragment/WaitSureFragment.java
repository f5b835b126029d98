/*
 * Lists tickets waiting to be written off in a pull-to-refresh ListView, one page of mPageSize
 * rows at a time. onCreateView inflates the view, builds the header, footer and adapter over the
 * tickets list, and calls lazyLoad, which loads page 1 of all tickets once the fragment is
 * prepared and visible. It then calls SqliteDel to remove stored tickets by end date.
 * searchCoupon, onLoadMore and onPullDownToRefresh all end in getTickets, with mCurrentListType
 * choosing the loader and ticket type and mSerachCouponConditionArray holding the filters. The
 * response callback clears or appends rows and advances mCurrentIndex, and onDestroyView resets
 * paging and search state for the next view.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.action.TicketAction;
import com.taldalin.app.shopkeeper.activity.CouponActivity;
import com.taldalin.app.shopkeeper.adapter.WaitSureCouponAdapter;
import com.taldalin.app.shopkeeper.entity.CouponGoodsEntity;
import com.taldalin.app.shopkeeper.entity.CouponInfoEntity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Ticket;
import com.taldalin.app.shopkeeper.entity.WriteOffCouponEntity;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.CouponBadgeView;
import com.taldalin.app.shopkeeper.widget.WaitSureSelectDialog;
import com.taldalin.db.SqliteDAO;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class WaitSureFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener, OnLoadMoreListener {
    private View container;

    /**
     * Shared instance created lazily by getInstance with double-checked locking and cleared in
     * onDestroy.
     */
    private static WaitSureFragment instance;

    public static WaitSureFragment getInstance() {
        if (instance == null) {
            synchronized (WaitSureFragment.class) {
                if (instance == null) {
                    instance = new WaitSureFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.container = inflater.inflate(R.layout.wait_sure_fragment, container, false);
        context = getContext();
        // Set before lazyLoad so its guard can pass; loading still waits until the fragment is
        // visible.
        isPrepared = true;
        initView();
        lazyLoad();
        // Runs on every view creation, unlike lazyLoad, which loads only once until onDestroyView
        // resets mHasLoadedOnce.
        SqliteDel();
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    private Context context;


	/**
	 * Passes the current time, as text in the pattern yyyy-MM-dd HH:mm:ss, to the DAO's
	 * delTicketByEndDate.
	 */
	private void SqliteDel() {

		SqliteDAO dao = new SqliteDAO(getContext());
		dao.findTicketAll();
		Date date = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String endtime = df.format(date);

		dao.delTicketByEndDate(endtime);
	}


	@Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        // Logged only on the first pass through the guard, not on every view creation.
        AddUserOpLogUtil.addUserOpLog(context, "待核销劵");
        mHasLoadedOnce = true;
    }

    public PullToRefreshListView pullToRefreshListView = null;
    private ListView listView = null;

    private LinearLayout coupon_bar_info;

    private LinearLayout footerView;

    private WaitSureCouponAdapter waitSureCouponAdapter;

    // 未核销优惠券
    private WriteOffCouponEntity mWriteOffCouponEntity;
    private CouponInfoEntity mCouponInfoEntity;

    private CouponGoodsEntity mCouponGoodsEntity;


    private List<WriteOffCouponEntity> mainlistWriteOffCouponEntity = new ArrayList<WriteOffCouponEntity>();

    private List<CouponInfoEntity> mlistCouponInfoEntity = new ArrayList<CouponInfoEntity>();
    private List<CouponGoodsEntity> mlistCouponGoodsEntity = new ArrayList<CouponGoodsEntity>();

    /**
     * Rows requested per page; sent with mCurrentIndex on every ticket request.
     */
    public int mPageSize = 10;
    /**
     * 1-based number of the next page to request; reset to 1 by searches, pull refresh and
     * onDestroyView, and advanced only when a page returns rows.
     */
    public int mCurrentIndex = 1;
    // 是否加载更多中
    public boolean isLoadMoreing = false;

    // 1：查全部 2：送货上门 3：到店领取 4：搜索到的全部优惠券
    public int mCurrentListType = 1;

    // 是否搜索
    private boolean isSearch = false;

    // 搜索的条件
    // 0：电话 1：用户姓名 2：优惠券名称
    private String[] mSerachCouponConditionArray;


    @Override
    protected void initView() {

        pullToRefreshListView = (PullToRefreshListView) container.findViewById(R.id.write_off_listview);
        tv_load_error = (TextView) container.findViewById(R.id.tv_load_error);

        pullToRefreshListView.setOnRefreshListener(this);
        listView = pullToRefreshListView.getRefreshableView();
        /** 取消分割线 */
        Resources resource = getActivity().getResources();
        Drawable mDrawable = resource.getDrawable(com.fenrilio.asmack.R.color.transparent);
        listView.setDivider(mDrawable);

       // Header and footer are inflated with listView as parent only for layout params, then added
       // before setAdapter, since older ListView versions throw if a header is added after an
       // adapter is set.
       coupon_bar_info = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.coupon_bar_info, listView,false);
       footerView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.coupon_foot_view, listView,false);
        bar_info_text = (TextView) coupon_bar_info.findViewById(R.id.coupon_bar_text);

        bar_info_text.setText(R.string.coupon_bar_info_text_2);
        listView.addHeaderView(coupon_bar_info);
        listView.addFooterView(footerView);
        listView.setScrollbarFadingEnabled(true);
        listView.setScrollingCacheEnabled(true);
        listView.setVerticalScrollBarEnabled(true);

        // This list is cleared and appended in place by searchCoupon and the getTickets callback,
        // each change followed by notifyDataSetChanged on the adapter built over it.
        tickets = new ArrayList<Ticket>();

        waitSureCouponAdapter = new WaitSureCouponAdapter(getActivity(), tickets, this, this);
        listView.setAdapter(waitSureCouponAdapter);

    }


    @Override
    protected void initInfo() {
        getAllTickets();
    }

    @Override
    protected void initListener() {
    }

    private LinearLayout back_color_alpha;

    // 优惠券到店领取的Badge
    private CouponBadgeView go_shop_get_num;
    // 优惠券送货上门的Badge
    private CouponBadgeView bring_good_to_door_num;


    private TextView bar_info_text;

    private CouponActivity mCouponActivity;

    private TextView tv_load_error;


    /**
     * 解析RecordCount
     *
     * @param response
     */
    private int parseBadgeViewCount(String response) throws Exception {

        ToastUtils.d(getContext(), "BadgeViewCount:" + response);
        JSONObject jsonObject = new JSONObject(response);
        String resultCount = jsonObject.getString("RecordCount");
        return Integer.valueOf(resultCount);
    }

    /**
     * 查询优惠券
     */
    public void searchCoupon(WaitSureSelectDialog dialog) {
        String Telephone;
        String Name;
        String Title;
        // Spinner index chosen in the dialog; it selects the list type below.
        int selectItem = dialog.getSpinnerSelectItem();
        Telephone = dialog.input_phone_num.getText().toString().trim();
        Name = dialog.input_user_name.getText().toString().trim();
        Title = dialog.input_coupon_name.getText().toString().trim();
        if (Telephone == null) {
            Telephone = "";
        }
        if (Name == null) {
            Name = "";
        }
        if (Title == null) {
            Title = "";
        }
        // Saved in the order phone, name, title so onLoadMore and pull refresh repeat the same
        // filters for later pages.
        mSerachCouponConditionArray = new String[]{Telephone, Name, Title};

        // Starting again from page 1 with an empty list keeps rows of the previous list from
        // mixing with the search results.
        mCurrentIndex = 1;
        tickets.clear();
        waitSureCouponAdapter.notifyDataSetChanged();

        // Requests pending under the two tags used by cancelNetWorkRequest are dropped before the
        // new query starts.
        cancelNetWorkRequest();
        isSearch = true;
        LogUtils2.d("selectItem: " + selectItem);
        // Index to list type and ticket type: 0 gives list 4 with ticket type 0, 1 gives 2 with 4,
        // 2 gives 3 with 1, 3 gives 5 with 2, 4 gives 6 with 3; any other index loads nothing,
        // leaving the cleared list empty with isSearch already true.
        if (selectItem == 0) {
            mCurrentListType = 4;
            getAllSearchTickets(Telephone, Name, Title);
        } else if (selectItem == 1) {
            mCurrentListType = 2;
            getDeliverTickets(Telephone, Name, Title);
        } else if (selectItem == 2) {
            mCurrentListType = 3;
            getManualTickets(Telephone, Name, Title);
        } else if (selectItem == 3) {
            mCurrentListType = 5;
            getCashCouponTickets(Telephone, Name, Title);
        } else if (selectItem == 4) {
            mCurrentListType = 6;
            getDiscountCouponTickets(Telephone, Name, Title);
        }
    }

    @Override
    public void onLoadMore() {
        // Outside search mode the filters are reset to empty strings, so paging the default lists
        // sends no phone, name or title.
        if (!isSearch) {
            // 默认值
            mSerachCouponConditionArray = new String[]{"", "", ""};
        }

        // mCurrentListType picks the loader again, so each later page matches the list first
        // shown; case 1 ignores the filters, and an unknown type loads nothing.
        switch (mCurrentListType) {
            case 1:
                getAllTickets();
                break;
            case 2:
                getDeliverTickets(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1], mSerachCouponConditionArray[2]);
                break;
            case 3:
                getManualTickets(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1], mSerachCouponConditionArray[2]);
                break;
            case 4:
                getAllSearchTickets(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1], mSerachCouponConditionArray[2]);
                break;
            case 5:
                getCashCouponTickets(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1], mSerachCouponConditionArray[2]);
                break;
            case 6:
                getDiscountCouponTickets(mSerachCouponConditionArray[0], mSerachCouponConditionArray[1], mSerachCouponConditionArray[2]);
                break;
            default:
                break;
        }
    }

    private List<Ticket> tickets;

    /**
     * With a null callBack it shows a progress dialog and uses its own callback, sorting by
     * OrderNo descending; with a callBack it sends the same request with an empty sort field and
     * no dialog. Every loader in this class passes null.
     */
    private void getTickets(int TicketyType, String Telephone, String Name, String Title, VolleyHttpCallback callBack) {
        // getCurrentShop must return a shop, since getShopId is called on it without a check.
        final ShopInfo shopinfo = ShopManager.getInstance().getCurrentShop();

        if (callBack == null) {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading_tickets));
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            progressDialog.show();
        // mPageSize and mCurrentIndex are read when the request is built, so the page asked for is
        // whatever mCurrentIndex holds at that moment.
        TicketAction.getInstance().getStoreTicketOrdersAction(getContext(), shopinfo.getShopId(), "",
                    TicketyType, Telephone, 1, Name, 0, Title, "", "OrderNo", "DESC",
                    mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                        @Override
                        public void onFailure(String error) {
                            // getContext returns null once the fragment is detached, so the toast
                            // is shown only while it is added.
                            if(WaitSureFragment.this.isAdded()){
                                ToastUtils.i(getContext(), error);
                            }
                            // 加载失败 显示设置网络的view
                            if (mCurrentIndex == 1 && !pullToRefreshListView.isPullRefreshing()) {
                                tv_load_error.setVisibility(View.VISIBLE);
                            }
                        }

                    @Override
                                public void onResponse(String response) {
                                   ToastUtils.d(getContext(),response);

                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // A response without RecordCount or Result throws here and
                                        // is reported through onFailure as a format error.
                                        jsonObject.getString("RecordCount");
                                        String result = jsonObject.getString("Result");
                                        LogUtils2.d("result:" + result);

                                        // Gson turns the Result JSON array into Ticket objects
                                        // through the TypeToken's generic type.
                                        List<Ticket> temptickets = JsonManager.getInstance().getJson().fromJson(result, new TypeToken<List<Ticket>>() {
                                        }.getType());

                                        LogUtils2.d("List<Ticket> temptickets:" + temptickets);
                                        // Any response that parses hides the error view, even when
                                        // the page is empty.
                                        tv_load_error.setVisibility(View.GONE);

                                        // An empty page does not change mCurrentIndex, so the
                                        // next load asks for the same page again. An empty first
                                        // page clears the old rows.
                                        if (temptickets != null && temptickets.size() > 0) {
                                            // 当前添加页为第一页时，清空列表
                                            if (mCurrentIndex == 1) {
                                                tickets.clear();
                                            }
                                            // Example: page 1 returns 10 rows, so the index
                                            // becomes 2; page 2 returns 4 rows and it becomes 3;
                                            // an empty page 3 leaves it at 3 and shows the
                                            // no-result toast.
                                            mCurrentIndex++;
                                            tickets.addAll(temptickets);
                                            waitSureCouponAdapter.notifyDataSetChanged();

                                        } else {
                                            if (mCurrentIndex == 1) {
                                                tickets.clear();
                                                waitSureCouponAdapter.notifyDataSetChanged();
                                            }
                                            if(WaitSureFragment.this.isAdded()){
                                                ToastUtils.i(getContext(), getString(R.string.no_result));
                                            }
                                        }

                                        // 如果是送货上门，且不是搜索状态，那么解析badgeView的数量
                                        if (mCurrentListType == 2 && !isSearch && pullToRefreshListView.isPullRefreshing()) {
                                            try {
                                                parseBadgeViewCount(response);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // 如果是到店领取，且不是搜索状态，那么解析badgeView的数量
                                        if (mCurrentListType == 3 && !isSearch && pullToRefreshListView.isPullRefreshing()) {
                                            try {
                                                parseBadgeViewCount(response);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A parse failure goes through the same onFailure path, so
                                        // it shows the toast and, on a first page, the error view.
                                        onFailure("数据格式错误");
                                    }
                                }


                                @Override
                                public void onFinish() {
                                    ToastUtils.d(getContext(), "onFinish()");
                                    // Clears the load-more flag, ends the pull-refresh animation
                                    // if one is running and dismisses the dialog only while the
                                    // fragment is still added.
                                    if (isLoadMoreing) {
                                        isLoadMoreing = false;
                                    }
                                    if (pullToRefreshListView.isPullRefreshing()) {
                                        pullToRefreshListView.onPullDownRefreshComplete();
                                    }

                                    if(WaitSureFragment.this.isAdded()){
                                        progressDialog.dismiss();
                                    }
                                }
                            });
            } else {
                // Caller-supplied callback path: no dialog and an empty sort field, with the
                // caller handling the response and any list updates.
                TicketAction.getInstance().getStoreTicketOrdersAction(getContext(), shopinfo.getShopId(), "",
                        TicketyType, Telephone, 1, Name, 0, Title, "", "", "DESC",
                        mPageSize, mCurrentIndex, callBack);
            }

        }

    /**
     * 加载全部
     */
    private void getAllTickets() {
        // Ticket type 0 with empty filters; getAllSearchTickets sends the same request with the
        // search filters.
        getTickets(0, "", "", "", null);
    }


    /**
     * 加载搜索条件的  所有优惠券
     */
    private void getAllSearchTickets(String Telephone, String Name, String Title) {
        getTickets(0, Telephone, Name, Title, null);
    }


    /**
     * 加载送货上门
     */
    private void getDeliverTickets(String Telephone, String Name, String Title) {
        getTickets(4, Telephone, Name, Title, null);
    }

    /**
     * 到店领取
     */
    private void getManualTickets(String Telephone, String Name, String Title) {
        getTickets(1, Telephone, Name, Title, null);
    }

    /**
     * 货到付款券
     *
     * @param Title 优惠券名称
     * @param Name  用户姓名
     */
    private void getCashCouponTickets(String Telephone, String Name, String Title) {
        getTickets(2, Telephone, Name, Title, null);
    }

    /**
     * 折扣卡券
     */
    private void getDiscountCouponTickets(String Telephone, String Name, String Title) {
        getTickets(3, Telephone, Name, Title, null);

    }


    /**
     * 取消该界面上所有的网络请求
     */
    private void cancelNetWorkRequest() {
        // Cancels by tag; requests made under other tags keep running.
        VolleyHttpUtil.getInstance().cancelAllByTag("CONTROLCENTER");//取消之前请求的htttp
        VolleyHttpUtil.getInstance().cancelAllByTag("AllNetWorkRequest");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Resets load and paging state so the next onCreateView's lazyLoad loads page 1 of the
        // full list again with no search filters.
        mHasLoadedOnce = false;
        mCurrentIndex = 1;
        isLoadMoreing = false;
        mCurrentListType = 1;
        mSerachCouponConditionArray = new String[]{"", "", ""};
        isSearch = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only if it is still this fragment, so getInstance creates a
        // fresh one next time.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A refresh re-requests page 1 of the current list type with the current conditions. Old
        // rows are cleared when that page's response arrives.
        mCurrentIndex = 1;
        onLoadMore();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself on the first global layout, so it runs once;
                    // this method name exists from API 16, and the older deprecated name is used
                    // below that.
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }
            }
        });



    }
}
