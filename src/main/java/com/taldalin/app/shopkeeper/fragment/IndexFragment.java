/*
 * Home screen of a shop-manager app. It shows the store header (name, user, rating, fans, points),
 * a server-driven catalogue of app icons in groups, and a locally saved grid of shortcut icons
 * that open activities, fragments, web pages or a WeChat mini-program when tapped. It also shows a
 * banner carousel for one company code, an optional store advertisement strip, a schedule badge
 * and takeout order counts. onCreateView inflates the layout and calls initView, which wires views
 * and registers receivers. lazyLoad runs once and calls initInfo, which sends the network
 * requests; their callbacks fill the views. State is shared through the "mdj" preferences
 * (spwaimai/editerwaimai), the "myAppSort" preferences holding the shortcut JSON, and the lists
 * mAppIconSort, allAppSortnew and mySpAppSort.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.activity.AdjustmentActivity;
import com.taldalin.app.shopkeeper.activity.AttentionActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoSouSuoActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.BorrowReturnBoxActivity;
import com.taldalin.app.shopkeeper.activity.CouponActivity;
import com.taldalin.app.shopkeeper.activity.CutRateBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailySpecialsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.EndTimeActivity;
import com.taldalin.app.shopkeeper.activity.ExpirationDateManagerActivity;
import com.taldalin.app.shopkeeper.activity.FreshFoodBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.FrozenBreadBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.HolidayBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.LabelApplicationActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MakeUpBillActivity;
import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.NoCancelWebActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PatrolShopMainCheckActvitiy;
import com.taldalin.app.shopkeeper.activity.PingActivity;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_BM;
import com.taldalin.app.shopkeeper.activity.PromotionBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.activity.ReturnReportActivity;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.activity.SaleQueryActivity;
import com.taldalin.app.shopkeeper.activity.SelectShopActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.VIPModuleActivity;
import com.taldalin.app.shopkeeper.activity.WaitiingTaskActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.dayday.ui.DayDayLowPriceActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureShopMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.BusinessAnalysisMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.ReportGoodsMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.SalesAnalysisMainActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.adapter.NewSortIconAdapter;
import com.taldalin.app.shopkeeper.adapter.SortIconAdapter;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;
import com.taldalin.app.shopkeeper.bean.GetCompanyCode;
import com.taldalin.app.shopkeeper.bean.GetNoUploadDT;
import com.taldalin.app.shopkeeper.bean.GetStoreCurrScore;
import com.taldalin.app.shopkeeper.bean.GetStoreMsgReadCount;
import com.taldalin.app.shopkeeper.bean.QueryStoreConfigBean;
import com.taldalin.app.shopkeeper.bean.SpecialActivity;
import com.taldalin.app.shopkeeper.bean.SubStoreOperatorLogBean;
import com.taldalin.app.shopkeeper.entity.AppIconSort;
import com.taldalin.app.shopkeeper.entity.Ranking;
import com.taldalin.app.shopkeeper.entity.ShopActivity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.helper.OnRecyclerItemClickListener;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.NewOrderSoundBadgeManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.ranking.RankingActivity;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ScreenUtils;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BadgeView;
import com.taldalin.app.shopkeeper.widget.BannerPagerAdapter;
import com.taldalin.app.shopkeeper.widget.CircleImageView;
import com.taldalin.app.shopkeeper.widget.HeadCirclePageIndicator;
import com.taldalin.app.shopkeeper.widget.SearchView;
import com.taldalin.app.shopkeeper.widget.SmoothViewPager;
import com.taldalin.app.widget.WaiMaiDialog;
import com.taldalin.base.UserPF;
import com.quavitia.frame.dept.network.ImageLoaderUtil;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.entrance.JumpCallback;
import com.raldavik.shandiangou.lib.entrance.pageuri.OrderListUri;
import com.raldavik.shandiangou.lib.utils.SDGUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Fragment for the home tab. isPrepared, isVisible, mHasLoadedOnce and retrofitUtil are used below
 * but not declared here, so they come from BaseFragment. Several methods cast getActivity() to
 * MainActivity or call MainActivity.getInstance(), so the host must be that activity. Code that
 * writes through editerwaimai expects lazyLoad (or onStart) to have assigned it first.
 */
public class IndexFragment extends BaseFragment {
    public static final int RESULT_CODE = 1;
    /**
     * Cached fragment handed out by getInstance; it stays null until the first call.
     */
    private static IndexFragment instance = null;
    /**
     * Key ("AppSort") for the shortcut-list JSON. It is stored in the preferences file literally
     * named "myAppSort", so the file name and the key are different strings.
     */
    private static final String myAppSort = "AppSort";
    /**
     * Login IDs that get the extra sales-query shortcut. The stored login_phone is upper-cased and
     * every "M" is removed before the lookup, so "m1597" becomes "1597" and matches.
     */
    public static List<String> mUserIds = Arrays.asList(new String[]{"068", "1597", "103475"});
    private LinearLayout home_category_takeout_layout;
    /**
     * badgeView shows the unread-message count on the schedule tile and is positioned in
     * initBadgeView. badgeView3 shows the new takeout order count that initTakeout requests.
     */
    private BadgeView badgeView, badgeView3;
    private ImageView img_jpush_state;
    private View container;
    /**
     * Handle to the "myAppSort" preferences. It is reassigned to that same file in several places,
     * so reads such as the "isMusic" check in initTakeout go to this file.
     */
    private SharedPreferences sp;
    /**
     * The "mdj" preferences, assigned in lazyLoad. They hold login_phone, CompanyCode, storeCode,
     * MenDianID, NoUploadDTNumber and the takeout status flags used across this class.
     */
    private SharedPreferences spwaimai;
    private SharedPreferences.Editor editor;

    private SharedPreferences.Editor editerwaimai;
    /**
     * Copy of MainActivity's callback number, taken when the takeout tile is tapped. The
     * order-list response in initTakeout only requests the new-order count when this equals 1, so
     * it stays 0 until the first tap.
     */
    private int initStatus;
    /**
     * Scratch list holding the first eight server apps. It is only filled on the first response
     * after install, when no saved shortcut list exists yet.
     */
    List<AppIconSortBean.ResultBean.AppInfoListBean> spAppSort = new ArrayList<>();
    NewSortIconAdapter adapter;
    /**
     * Adapter for the four-column shortcut grid. It is created in onCreateView when saved JSON
     * exists, otherwise by the first app-sort response.
     */
    SortIconAdapter mSortIconAdapter;

    /**
     * Switches the push-status icon between the ok and error drawables and stores the chosen
     * drawable id as the view tag. img_jpush_state is only found in initListener, so this must not
     * be called before that.
     */
    public void setJpushState(boolean state){
        if(state) {
            img_jpush_state.setImageResource(R.drawable.pingright);
            img_jpush_state.setTag(R.drawable.pingright);
        } else {
            img_jpush_state.setImageResource(R.drawable.pingerror);
            img_jpush_state.setTag(R.drawable.pingerror);
        }
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Lazily creates the one shared fragment. The second null check inside the class lock stops
     * two threads that both saw null from each building their own instance.
     */
    public static IndexFragment getInstance() {
        if (instance == null) {
            synchronized (IndexFragment.class) {
                if (instance == null) {
                    instance = new IndexFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the home layout and marks the fragment prepared. It defines the app-sort callback,
     * sets up both recycler views, restores saved shortcuts and wires shortcut and advertisement
     * clicks. lazyLoad comes last, so the callback and views already exist when initInfo sends
     * requests that use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtils2.d("onCreateView(): ");
        LogUtils2.d("isPrepared= " + String.valueOf(isPrepared));
        // The inflated root is kept in the container field, which shares its name with the
        // parameter. Every later lookup goes through this field, and this.container is used here
        // to avoid the parameter.
        this.container = inflater.inflate(R.layout.index_fragment_layout, container, false);
        UserPF userPF = new UserPF();
        // lazyLoad returns early until this flag is true, so it has to be set before the lazyLoad
        // call at the end of this method.
        isPrepared = true;
        initView();

        // Handles the GetAppSortV2 response sent from initInfo. It rebuilds the grouped icon list
        // and the flat allAppSortnew, decides whether search and scan are allowed, then either
        // creates or filters the saved shortcut list. It must exist before lazyLoad runs, because
        // initInfo passes it to the request.
        appSortSubscriber = new SubscriberOnNextListener<AppIconSortBean>() {
            @Override
            public void onNext(AppIconSortBean bean) {
                // A null response leaves the previous lists, adapters and search permission
                // unchanged.
                if (bean == null) {
                    return;
                }
                // The flat list and the search gate are reset on every response. If a later
                // response has no app with id 3, search and scan become disabled again.
                allAppSortnew.clear();
                bool = true;
                mSearchViewIsClickable = false;
                List<AppIconSortBean.ResultBean> result = bean.getResult();
                boolean tag;
                // Listed accounts get an extra sales-query entry at the front of its group
                if (mUserIds.contains(spwaimai.getString("login_phone", "").toUpperCase().replace("M", ""))) {
                    AppIconSortBean.ResultBean.AppInfoListBean saleQueryApp = new AppIconSortBean.ResultBean.AppInfoListBean();
                    saleQueryApp.setAccountGroup(222);
                    saleQueryApp.setAppName("销售查询");
                    saleQueryApp.setIconUrl("https://shop-portal.example/shop/upload/Apply/xiaoshouchaxun.20160728102647.png");
                    saleQueryApp.setId(13);
                    saleQueryApp.setIsCustomerDel(0);
                    saleQueryApp.setLink("http://report.example:8686/web/report/dailysale.html?mdcode=ShopId");
                    saleQueryApp.setRoles("0;1;2");
                    saleQueryApp.setSort(1);
                    saleQueryApp.setStatus(1);
                    saleQueryApp.setTypeGroupName("常用功能");
                    saleQueryApp.setTypeGroupSort(2);
                    tag = false;
                    // Puts the extra entry at the front of the group whose name matches its type
                    // group name. When no group matches, it goes to the front of the first group,
                    // which requires the response to hold at least one group.
                    for (AppIconSortBean.ResultBean resultBean : result) {
                        if (!TextUtils.equals(resultBean.getGroupName(), saleQueryApp.getTypeGroupName())) {
                            continue;
                        }
                        resultBean.getAppInfoList().add(0, saleQueryApp);
                        tag = true;
                        break;
                    }
                    if (!tag) {
                        final AppIconSortBean.ResultBean resultBean = result.get(0);
                        resultBean.getAppInfoList().add(0, saleQueryApp);
                    }
                }
                // The server groups are kept as returned, including any inserted sales-query
                // entry. The grouped adapter and setNoUploadDTNumber both index into this list.
                mAppIconSort = result;

                // Walks every app in every group. It sets zywmopenedStatus to 1 when an app named
                // "自营外卖" appears (initInfo reset it to 0 before the request) and hands the "账户管理"
                // link to the application object. It also flattens all apps into allAppSortnew,
                // which is used below to filter the saved shortcuts.
                for (int i = 0; i < mAppIconSort.size(); i++) {
                    for (int j = 0; j < mAppIconSort.get(i).getAppInfoList().size(); j++) {
                        final AppIconSortBean.ResultBean.AppInfoListBean appInfoListBean = bean.getResult().get(i).getAppInfoList().get(j);
                        if ("自营外卖".equals(appInfoListBean.getAppName())) {
                            editerwaimai.putInt("zywmopenedStatus", 1).commit();
                        }
                        if (TextUtils.equals("账户管理",appInfoListBean.getAppName())){
                            O2oApplication application = (O2oApplication) (getActivity().getApplication());
                            application.setAccountManagementLink(appInfoListBean.getLink());
                        }
                        allAppSortnew.add(appInfoListBean);

                        // bool stops the id check after the first app with id 3, so
                        // mSearchViewIsClickable only changes to true once per response.
                        if (true == bool) {
                            if (mAppIconSort.get(i).getAppInfoList().get(j).getId() == 3) {
                                mSearchViewIsClickable = true;
                                bool = false;
                            }
                        }
                    }

                }
                // A new grouped adapter is built on each response rather than updating the old
                // one.
                adapter = new NewSortIconAdapter(getActivity(), mAppIconSort, 1);
                netRecyclerView.setAdapter(adapter);
                sp = getContext().getSharedPreferences("myAppSort", Context.MODE_PRIVATE);
                // First run with nothing saved: the first eight apps in group order become the
                // shortcuts. For groups of 5 and 6 apps it takes all 5 from the first group and 3
                // from the second. The break only leaves the inner loop, but each later inner loop
                // breaks at once because the size is already 8.
                if (sp.getString(myAppSort, null) == null) {
                    for (int i = 0; i < mAppIconSort.size(); i++) {
                        for (int j = 0; j < mAppIconSort.get(i).getAppInfoList().size(); j++) {
                            if (spAppSort.size() == 8) {
                                break;
                            } else {
                                spAppSort.add(mAppIconSort.get(i).getAppInfoList().get(j));
                            }

                        }
                    }
                    editor = sp.edit();
                    Gson gson = new Gson();
                    editor.putString(myAppSort, gson.toJson(spAppSort));
                    editor.commit();
                    // The grid adapter is created here because onCreateView only creates it when
                    // saved JSON already existed.
                    mySpAppSort = spAppSort;
                    mSortIconAdapter = new SortIconAdapter(getContext(), mySpAppSort, 1);
                    spRecyclerView.setAdapter(mSortIconAdapter);
                } else {
                    // A saved list exists. It is kept in its saved order, but only entries whose
                    // id still appears among the server apps survive. Saved ids [3, 13, 40]
                    // against server ids {3, 40} leave [3, 40]. A saved entry is added once for
                    // each matching server entry, so an id that appears twice on the server is
                    // duplicated.
                    String savedSortJson = sp.getString(myAppSort, null);
                    Gson gson = new Gson();
                    mySpAppSort.clear();
                    mySpAppSort = gson.fromJson(savedSortJson, new TypeToken<List<AppIconSortBean.ResultBean.AppInfoListBean>>() {
                    }.getType());
                    cacheAppSort.clear();
                    for (int i = 0; i < mySpAppSort.size(); i++) {
                        for (int j = 0; j < allAppSortnew.size(); j++) {

                            if (mySpAppSort.get(i).getId() == allAppSortnew.get(j).getId()) {
                                cacheAppSort.add(mySpAppSort.get(i));
                            }

                        }
                    }

                    mySpAppSort.clear();
                    // From here on mySpAppSort and cacheAppSort are the same list object.
                    // onResume's clear/addAll and the cacheAppSort.clear() on the next response
                    // therefore change both.
                    mySpAppSort = cacheAppSort;
                    // Updates the existing grid adapter with the filtered list. This relies on the
                    // adapter created in onCreateView from the saved JSON.
                    mSortIconAdapter.setData(mySpAppSort);
                    mSortIconAdapter.notifyDataSetChanged();
                    // The filtered list is saved back, so shortcuts for apps the server dropped
                    // disappear for good.
                    editor = sp.edit();
                    editor.putString(myAppSort, new Gson().toJson(mySpAppSort));
                    editor.commit();

                }
                // Only requested after both icon lists are built, because setNoUploadDTNumber
                // searches their item views for the "堆头陈列" tile.
                getNoUploadDT();
            }

            @Override
            public void onError(String code, String message) {
            }
        };

        // The grid holds the saved shortcuts and the list holds server groups. Nested scrolling is
        // turned off so the surrounding ScrollView scrolls them together with the header.
        spRecyclerView = (RecyclerView) this.container.findViewById(R.id.index_sp_sort);
        integral = (TextView) this.container.findViewById(R.id.integral);
        netRecyclerView = (RecyclerView) this.container.findViewById(R.id.index_net_sort);
        spRecyclerView.setNestedScrollingEnabled(false);
        netRecyclerView.setNestedScrollingEnabled(false);

        spRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        netRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must come after initView has found rl_main_background and after spRecyclerView is found
        // above. Otherwise the views it hides would still be null.
        investor();
        sp = getContext().getSharedPreferences("myAppSort", Context.MODE_PRIVATE);
        editor = sp.edit();
        String savedSortJson = sp.getString(myAppSort, null);
        // The saved shortcuts are shown at once, before any network reply. An empty string counts
        // the same as nothing saved.
        if (savedSortJson != null && !"".equals(savedSortJson)) {
            Gson gson = new Gson();
            mySpAppSort = gson.fromJson(savedSortJson, new TypeToken<List<AppIconSortBean.ResultBean.AppInfoListBean>>() {
            }.getType());
            mSortIconAdapter = new SortIconAdapter(getContext(), mySpAppSort, 1);
            spRecyclerView.setAdapter(mSortIconAdapter);

        }
        // Opens a shortcut by its display name. The adapter position indexes mySpAppSort, so that
        // list must stay in the grid's order. Each tap is logged twice, through AddUserOpLogUtil
        // and the host's taskInput_AddLogByName, before the name checks. Each check returns after
        // launching. Any name not listed (other than "头条") falls through to the link handling at
        // the end.
        spRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(spRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                AddUserOpLogUtil.addUserOpLog(getContext(), mySpAppSort.get(vh.getAdapterPosition()).getAppName());
                ((BaseActivity) getActivity()).taskInput_AddLogByName(mySpAppSort.get(vh.getAdapterPosition()).getAppName(), 1);
                Log.d("acceptmess", mySpAppSort.get(vh.getAdapterPosition()).getId() + "");
                // "保管商品" and "线上订单" both open CouponActivity.
                if ("保管商品".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), CouponActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("退货查询".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), ReturnReportActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("商品报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), BaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("保质期计算".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), EndTimeActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("标签申请".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), LabelApplicationActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("半月档报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), PromotionBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("折价区报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), CutRateBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("线上订单".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), CouponActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("商品优化".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), AdjustmentActivity.class);
                    startActivity(intent);
                    return;
                }
                // "年货报货" and "月饼报货" share YearGoodsBaoHuoActivity. Only the "title" extra tells
                // them apart.
                if ("年货报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), YearGoodsBaoHuoActivity.class);
                    intent.putExtra("title", "年货报货");
                    startActivity(intent);
                    return;
                }
                if ("套餐报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), PackageBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("天天套餐".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), PackageDailyBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }

                if ("月饼报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), YearGoodsBaoHuoActivity.class);
                    intent.putExtra("title", "月饼报货");
                    startActivity(intent);
                    return;
                }

                if ("费用补差".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), MakeUpBillActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("门店会员".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), VIPModuleActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("堆头陈列".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), PodiumDisplayActivity_BM.class);
                    startActivity(intent);
                    return;
                }
                if ("每日特价".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), DailySpecialsBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("天天低价".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), DailyLowPriceBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("天天超低价".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), DayDayLowPriceActivity.class);
                    startActivity(intent);
                    return;
                }
                // The "模块测试入口" entry is consumed here and opens nothing.
                if ("模块测试入口".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    return;
                }
                if ("自营外卖".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), TakeoutActivity.class);
                    startActivity(intent);
                    return;
                }
                // Same TakeoutActivity as "自营外卖", but with the isInvisibleTabLayout extra set to
                // true.
                if ("店员外卖接单".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), TakeoutActivity.class);
                    intent.putExtra("isInvisibleTabLayout", true);
                    startActivity(intent);
                    return;
                }

                if ("节假日报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), HolidayBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("会员报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), MemberBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("巡店评价".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), PatrolShopMainCheckActvitiy.class);
                    startActivity(intent);
                    return;
                }
                if ("冷藏面包报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), FrozenBreadBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("订单查询".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), OrderQueryActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("借还筐".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), BorrowReturnBoxActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("未来店".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), FutureShopMainActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("鲜食报货".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), FreshFoodBaoHuoActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("经营分析".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), BusinessAnalysisMainActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("报货检查".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), ReportGoodsMainActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("鲜食销售分析".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), SalesAnalysisMainActivity.class);
                    startActivity(intent);
                    return;
                }

                // Contract links open in NoCancelWebActivity instead of the general web view, with
                // the item's link as the "url" extra.
                if ("合同签署".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), NoCancelWebActivity.class);
                    String url = mySpAppSort.get(vh.getAdapterPosition()).getLink();
                    LogUtils2.d("h5_url:" + url);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return;
                }
                // "商品保质期管理" and "商品质量管理" both open ExpirationDateManagerActivity. isShow false or
                // true selects the variant.
                if ("商品保质期管理".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), ExpirationDateManagerActivity.class);
                    intent.putExtra("isShow",false);
                    startActivity(intent);
                    return;
                }
                if ("新品推荐".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), NewGoods2ReportActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("商品质量管理".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), ExpirationDateManagerActivity.class);
                    intent.putExtra("isShow",true);
                    startActivity(intent);
                    return;
                }
                if ("消息".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), WaitiingTaskActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("团购抢购" .equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), RushBuy_GroupBuyActivity.class);
                    startActivity(intent);
                    return;

                }

                if ("天天爆款".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), DailyHotActivity.class);
                    startActivity(intent);
                    return;
                }

                if ("销售查询".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), SaleQueryActivity.class);
                    startActivity(intent);
                    return;
                }
                if ("区域直配".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    Intent intent = new Intent(MainActivity.getInstance(), QuYuZhiPeiActivity.class);
                    startActivity(intent);
                    return;
                }
                // "头条" stacks an InformationFragment over R.id.frameLayout with a back-stack
                // entry, so Back returns here. commitAllowingStateLoss lets the commit go through
                // even after the host has saved its state.
                if ("头条".equals(mySpAppSort.get(vh.getAdapterPosition()).getAppName())) {
                    FragmentManager FragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = FragmentManager.beginTransaction();
                    InformationFragment fragment = InformationFragment.newInstance(true);
                    transaction.add(R.id.frameLayout, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                    return;
                }else {
                    // Default path: the item's link is opened in WebViewActivity. Links containing
                    // the mini-program host prefix launch a WeChat mini-program at
                    // pages/index/index instead. miniprogramType 0 is the SDK's release type.
                    Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                    String url = mySpAppSort.get(vh.getAdapterPosition()).getLink();
                    LogUtils2.d("h5_url:" + url);
                    if (url.contains("https://iot-admin.example")) {
                        String appId = "YOUR_WECHAT_APP_ID";
                        IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.getInstance(), appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = "pages/index/index";
                        req.miniprogramType = 0;
                        api.sendReq(req);
                    } else {
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                    return;
                }

            }

        });

        // Advertisement strip. queryStoreConfig stores its target link as the tag, and the close
        // icon below only hides it until the next initInfo or config reply.
        mLinearLayout = (LinearLayout) this.container.findViewById(R.id.LinearLayout);

        ImageView imgClose = (ImageView) this.container.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearLayout.setVisibility(View.GONE);
            }
        });


        mImgSrc = (ImageView) this.container.findViewById(R.id.img_src);
        mImgSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from the strip's tag. A missing or empty tag shows an error
                // toast. The operator log is only sent when the link opens in the web view, not
                // for the mini-program path.
                String url = (String) mLinearLayout.getTag();
                if (url != null && !url.isEmpty()) {
                    Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                    Log.d("h5_url", "url:" + url);
                    if (url.contains("https://iot-admin.example")) {
                        String appId = "YOUR_WECHAT_APP_ID";
                        IWXAPI api = WXAPIFactory.createWXAPI(MainActivity.getInstance(), appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = "pages/index/index";
                        req.miniprogramType = 0;
                        api.sendReq(req);
                    } else {
                        intent.putExtra("url", url);
                        startActivity(intent);
                        subStoreOperatorLog();
                    }

                } else {
                    ToastUtil.showToast(getContext(), "跳转地址错误");
                }

            }
        });

        // Loads data now if the fragment is already visible. Otherwise this returns early and the
        // load is expected to happen on a later lazyLoad call.
        lazyLoad();
        // A reused root view may still be attached to an earlier parent. It is detached here so
        // returning it does not fail because the view already has a parent.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    /**
     * Hides the shortcut grid and background header for the job name "投资者". It reads the "mdj"
     * file directly because spwaimai is only assigned in lazyLoad, which runs later in
     * onCreateView.
     */
    private void investor() {
        if (getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("JobName", "").equals("投资者")) {
            spRecyclerView.setVisibility(View.GONE);
            rl_main_background.setVisibility(View.GONE);
        }
    }

    /**
     * Loads data once, and only when the view is prepared and visible. initListener comes first,
     * and spwaimai/editerwaimai are set before initInfo, which writes through them. mHasLoadedOnce
     * is set last, so a repeat call does nothing.
     */
    @Override
    protected void lazyLoad() {
        LogUtils2.d("lazyLoad(): ");
        LogUtils2.d("isPrepared= " + String.valueOf(isPrepared));
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initListener();
        ImageLoaderUtil.getInstance().setImage(getContext(), MAIN_BACKGROUND_IMAGE_URL, iv_main_background);
        spwaimai = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
        editerwaimai = spwaimai.edit();
        initInfo();
        mHasLoadedOnce = true;
    }

    /**
     * Wires the shop toggle and search box, finds the header views, builds an empty banner through
     * initActivity and registers the task-done and update-activity receivers. onStart calls it
     * again when "stateflag" is set. Each call creates and registers a new pair of receivers and
     * stores them in the fields that onDestroy unregisters.
     */
    @Override
    protected void initView() {

        container.findViewById(R.id.ll_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login IDs containing M or m open shop selection, clearing the "shoushi" flag
                // first. Other logins refresh the host's network-line label and then toggle its
                // left drawer.
                if (spwaimai.getString("login_phone", "").contains("M") || spwaimai.getString("login_phone", "").contains("m")) {
                    Intent intent = new Intent(MainActivity.getInstance(), SelectShopActivity.class);
                    editerwaimai.putBoolean("shoushi", false);
                    editerwaimai.commit();
                    intent.putExtra("xuandian", "点击选店进入");
                    startActivity(intent);
                } else {
                    MainActivity.getInstance().mNet_state.setText("当前线路:" + SpUtils.getString(getActivity().getApplicationContext(), "current_net", ""));
                    DrawerLayout mDrawerLayout = MainActivity.getInstance().mDrawerLayout;
                    LinearLayout mLeftLayout = MainActivity.getInstance().mLeftLayout;
                    if (mDrawerLayout.isDrawerOpen(mLeftLayout)) {
                        mDrawerLayout.closeDrawer(mLeftLayout);
                    } else {
                        mDrawerLayout.openDrawer(mLeftLayout);
                    }
                }
            }
        });

        mSearchView = (SearchView) container.findViewById(R.id.search_view);
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Search is allowed only after an app-sort response contained an app with id 3,
                // and never for login IDs containing M or m. The scan tile in initListener uses
                // the same rule.
                if (!mSearchViewIsClickable || spwaimai.getString("login_phone", "").contains("M") || spwaimai.getString("login_phone", "").contains("m")) {
                    ToastUtil.showToast(getActivity(), "没有权限操作");
                } else {
                    Intent intent = new Intent(getContext(), BaoHuoSouSuoActivity.class);
                    startActivity(intent);
                }
            }
        });
        mIndexAvatar = (CircleImageView) container.findViewById(R.id.iv_index_avatar);
        mIndexShopName = (TextView) container.findViewById(R.id.index_shop_name);
        mUserName = (TextView) container.findViewById(R.id.shop_info_username);
        mEvaluation = (TextView) container.findViewById(R.id.evaluation_content);
        mFans = (TextView) container.findViewById(R.id.fans_content);
        index_scroll_view = (ScrollView) container.findViewById(R.id.index_scroll_view);
        index_scroll_layout = (LinearLayout) container.findViewById(R.id.index_scroll_layout);
        ll_main_background = (LinearLayout) container.findViewById(R.id.ll_main_background);
        rl_main_background = (RelativeLayout) container.findViewById(R.id.fl_main_background);
        iv_main_background = (ImageView) container.findViewById(R.id.iv_main_background);


        mSpecialActivityList = new ArrayList<>();
        mAppIconSorts = new ArrayList<>();

        // Runs before any banner data arrives. It only shows or hides the banner area by company
        // code and shows the default image, since mSpecialActivityList was just created empty.
        initActivity();

        mTaskDoneReceiver = new TaskDoneReceiver2();
        IntentFilter taskDoneFilter = new IntentFilter("com.taldalin.app.shopkeeper.task_done");
        // Both receivers are registered on getContext() and unregistered from it in onDestroy.
        getContext().registerReceiver(mTaskDoneReceiver, taskDoneFilter);

        mUpdateActivityReceiver = new UpdateActivityReceiver();
        IntentFilter updateActivityFilter = new IntentFilter("com.taldalin.app.shopkeeper.update_activity");
        getContext().registerReceiver(mUpdateActivityReceiver, updateActivityFilter);
    }

    /**
     * Refreshes the header and starts every home-screen request. It saves the shop id as MenDianID
     * and shows the id followed by the name, adding "店" when missing: id "1001" with name "X"
     * shows "1001X店", with name "X店" also "1001X店". It then requests the ranking, message count,
     * app-sort list, banners, points and store config. All of them reply asynchronously.
     */
    @Override
    public void initInfo() {

        ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
        Log.d("getallinformation", currentShop.toString());
        String shopID = currentShop.getShopId();
        editerwaimai.putString("MenDianID", shopID);
        editerwaimai.commit();


        String shopName = currentShop.getShopName();
        if (!shopName.endsWith("店"))
            shopName += "店";

        String finalShopName = currentShop.getShopId() + shopName;



        mIndexShopName.setText(finalShopName);
        LogUtils2.d("ShopName:" + currentShop.getShopName());
        mUserName.setText(currentShop.getUserName());
        // The ranking reply's "Result" field is parsed into a Ranking. Good is shown with a
        // percent sign. Any parse error goes to onFailure, which offers the ping dialog only while
        // the fragment is attached.
        ShopAction.getInstance().getShopRanking(MainActivity.getInstance(), currentShop.getShopId(), new VolleyHttpCallback(MainActivity.getInstance()) {
            @Override
            public void onFailure(String error) {
                if (isAdded()) {
                    showPingDialog();

                    Log.d("getShopRanking", "onFailure: " + error);
                }
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("Result");

                    Ranking ranking = JsonManager.getInstance().getJson().fromJson(result, Ranking.class);
                    LogUtils2.d(ranking.toString());
                    mEvaluation.setText(ranking.getGood() + "%");
                    mFans.setText(ranking.getFans());

                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure("数据格式错误");
                }

            }


            @Override
            public void onFinish() {
                super.onFinish();
                ToastUtils.d(getContext(), "onFinish()");
            }
        });

        getScheduleCount();


        ShopInfo currentShop1 = ShopManager.getInstance().getCurrentShop();
        String jobName = currentShop1.getJobName();
        O2oApplication o2oApplication = (O2oApplication) getActivity().getApplication();

        // The role number sent with the app-sort request is derived by the application from the
        // current shop's job name.
        int role = o2oApplication.getRole(jobName);

        // Reset before the request, so the flag is 1 afterwards only if the response lists "自营外卖".
        editerwaimai.putInt("zywmopenedStatus", 0).commit();
        // The request body is built by concatenation with unquoted keys, and the user id loses
        // every M and m. Shop "0123", login "M1597" and role 2 give
        // {shopcode:"0123",userid:"1597",role:2}.
        String tbBiz = "{shopcode:\"" + currentShop1.getShopId() + "\",userid:\"" +
                spwaimai.getString("login_phone", "").replace("M", "").replace("m", "") + "\",role:" + role + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(appSortSubscriber, getContext(), true), "ShopApp.Service.GetAppSortV2",
                tbBiz, AppIconSortBean.class);




        loadActivity();

        getIntegral(currentShop1.getShopId());
        // The advertisement strip is hidden on every refresh and only shown again if
        // queryStoreConfig says so.
        mLinearLayout.setVisibility(View.GONE);
        queryStoreConfig();
    }


    /**
     * Fetches how many display records are not yet uploaded. The stored count is cleared first, so
     * a failure, zero or an unparsable reply leaves no stale value for onResume to show. Null or
     * non-"0" replies throw APIException inside onNext. A numeric message above zero is stored and
     * written into the "堆头陈列" tile counts.
     */
    private void getNoUploadDT() {
        final MainActivity activity = (MainActivity) this.getActivity();
        editerwaimai.putString("NoUploadDTNumber","").commit();
        SubscriberOnNextListener retrofitListener = new SubscriberOnNextListener<GetNoUploadDT>() {
            @Override
            public void onNext(GetNoUploadDT bean) {
                if(bean== null) {
                    throw new APIException("","连接超时，请重试");
                }else if (!"0".equals(bean.getCode())) {
                    throw new APIException("","连接超时，请重试");
                }else {
                    try {
                        String noUploadCount = bean.getMsg();
                        int NoUploadDTNumber = Integer.parseInt(noUploadCount);
                        if(NoUploadDTNumber>0){
                            editerwaimai.putString("NoUploadDTNumber",noUploadCount).commit();
                            setNoUploadDTNumber(noUploadCount);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                    editerwaimai.putString("NoUploadDTNumber","").commit();
            }
        };
        // The body uses the host's store code as given, with no M/m stripping, and a fixed Version
        // of "1".
        String tbBiz = "{\"shopCode\":\"" + activity.getStoreCode() + "\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(retrofitListener, activity, false), "ShopApp.Service.GetNoUploadDT",
                tbBiz, GetNoUploadDT.class);
    }

    /**
     * Shows the advertisement strip when the first config entry has isShow set. It puts the
     * entry's link in the strip's tag for the click handler. Glide loads the image and falls back
     * to the app logo if loading fails. Entries after the first are ignored.
     */
    private void queryStoreConfig() {
        final MainActivity activity = (MainActivity) this.getActivity();
        SubscriberOnNextListener retrofitListener = new SubscriberOnNextListener<QueryStoreConfigBean>() {
            @Override
            public void onNext(QueryStoreConfigBean bean) {
                if (bean != null && !bean.isIsError()) {
                    List<QueryStoreConfigBean.DataBean> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        QueryStoreConfigBean.DataBean dataBean = data.get(0);
                        if (dataBean.isIsShow()) {
                            mLinearLayout.setVisibility(View.VISIBLE);
                            mLinearLayout.setTag(dataBean.getLinkUrl());
                            Glide.with(activity).load(dataBean.getImgUrl()).error(R.drawable.myj_logo).into(mImgSrc);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // The outer field jsonStr carries a JSON string, so the inner quotes are escaped. Company
        // "GD" and store "0123" give {jsonStr:"{ \"CompanyCode\":\"GD\",
        // \"StoreCode\":\"0123\"}"}.
        String tbBiz = "{jsonStr:\"{ \\\"CompanyCode\\\":\\\"" + activity.getCompanyCode() + "\\\", \\\"StoreCode\\\":\\\""
                + activity.getStoreCode() + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(retrofitListener, activity, false), "ShopApp.Service.QueryStoreConfig",
                tbBiz,  QueryStoreConfigBean.class);
    }

    /**
     * Sends an operator log with Type "2" when an advertisement link is opened. It includes the
     * company, store, the role derived from the job name, the user id and the local time as
     * yyyy-MM-dd HH:mm:ss. Both callbacks ignore the result.
     */
    private void subStoreOperatorLog() {
        final MainActivity activity = (MainActivity)this.getActivity();
        SubscriberOnNextListener retrofitListener = new SubscriberOnNextListener<SubStoreOperatorLogBean>() {
            @Override
            public void onNext(SubStoreOperatorLogBean bean) {
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        O2oApplication o2oApplication = (O2oApplication) activity.getApplication();
        SimpleDateFormat openTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String tbBiz = "{jsonStr:\"{\\\"CompanyCode\\\":\\\"" + activity.getCompanyCode() + "\\\",\\\"StoreCode\\\":\\\"" +
                activity.getStoreCode() + "\\\",\\\"OpenTime\\\":\\\"" + openTimeFormat.format(new Date()) + "\\\",\\\"Role\\\":\\\"" +
                o2oApplication.getNewRole(activity.getJobName()) + "\\\",\\\"Operator\\\":\\\"" + activity.getUserId_2() +
                "\\\",\\\"Type\\\":\\\"2\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(retrofitListener, activity, false), "ShopApp.Service.SubStoreOperatorLog",
                tbBiz, SubStoreOperatorLogBean.class);
    }

    /**
     * Writes the pending count into the "堆头陈列" tile in the shortcut grid and in each group of the
     * grouped list, stopping at the first match per list. It looks up views by child index, so
     * only items the recycler views currently have laid out can be found. Any exception, such as a
     * missing child, is caught and ends the remaining updates. The grouped-list pass only runs
     * when mySpAppSort is not null.
     */
    private void setNoUploadDTNumber(String noUploadCount) {
        try {
            if(mySpAppSort!=null){
                for (int i = 0; i < mySpAppSort.size(); i++) {
                    View childAt = spRecyclerView.getChildAt(i);
                    TextView name = (TextView) childAt.findViewById(R.id.name);
                    TextView count = (TextView) childAt.findViewById(R.id.count);
                    if("堆头陈列".equals(name.getText().toString())){
                        count.setText(noUploadCount);
                        break;
                    }
                }
                if(mAppIconSort!=null){
                    for (int i = 0; i < mAppIconSort.size(); i++) {
                        final AppIconSortBean.ResultBean resultBean = mAppIconSort.get(i);
                        List<AppIconSortBean.ResultBean.AppInfoListBean> list = resultBean.getAppInfoList();
                        // Each group row of the outer list contains its own RecyclerView
                        // (R.id.content) holding that group's icons.
                        RecyclerView content = (RecyclerView) netRecyclerView.getChildAt(i).findViewById(R.id.content);
                        for (int j = 0; j < list.size(); j++) {
                            View childAt = content.getChildAt(j);
                            TextView count = (TextView) childAt.findViewById(R.id.count);
                            TextView name = (TextView) childAt.findViewById(R.id.name);
                            if("堆头陈列".equals(name.getText().toString())){
                                count.setVisibility(View.VISIBLE);
                                count.setText(noUploadCount);
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the store's current points when the reply code is "0". Errors are toasted as code and
     * message. This request goes through BaseActivity's static retrofitUtil, not the inherited
     * field.
     */
    private void getIntegral(String shopCode) {
        SubscriberOnNextListener retrofitListener = new SubscriberOnNextListener<GetStoreCurrScore>() {

            @Override
            public void onNext(GetStoreCurrScore bean) {
                if(bean!=null) {
                    if ("0".equals(bean.getCode())) {
                        String integral_str = String.valueOf(bean.getResult());
                        integral.setText(integral_str);
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        String tbBiz = "{shopCode:\"" + shopCode + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(retrofitListener, getActivity(), false), "ShopApp.Service.GetStoreCurrScore",
                tbBiz, GetStoreCurrScore.class);

    }


    /**
     * Banner data is only loaded for company code "GD" in either case. Each ShopActivity becomes a
     * SpecialActivity with two detail links built from its id (ending /0 and /1), its cover image,
     * title and share flag. initActivity then rebuilds the carousel. An empty "[]" result returns
     * before clearing, so the old banners stay. Parse errors end in the empty onFailure.
     */
    private void loadActivity() {
        String companyCode = MainActivity.getInstance().getCompanyCode();
        if (!"GD".equals(companyCode) && !"gd".equals(companyCode))
            return;

        ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
        ShopAction.getInstance().getActivityAction(getContext(), currentShop.getShopId(), new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onResponse(String response) {
                LogUtils2.d("Activity=>" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("Result");
                    if (result == null || result.equals("[]"))
                        return;

                    List<ShopActivity> shopActivitys = JsonManager.getInstance().getJson().fromJson(
                            result, new TypeToken<List<ShopActivity>>() {
                            }.getType());
                    if (shopActivitys == null || shopActivitys.size() <= 0) {
                        return;
                    }
                    LogUtils2.d("shopActivitys=>" + shopActivitys.toString());


                    mSpecialActivityList.clear();
                    for (ShopActivity sa : shopActivitys) {
                        mSpecialActivityList.add(new SpecialActivity(
                                "https://shop-portal.example/shop/web.html#/web/artinfodetail/" + sa.getId() + "/0",
                                "https://shop-portal.example/shop/web.html#/web/artinfodetail/" + sa.getId() + "/1",
                                sa.getTitlePageUrl(),
                                sa.getArtTitle(),
                                sa.isShare())
                        );
                    }

                    initActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure("数据格式错误");
                }

            }
        });
    }

    /**
     * With a stored CompanyCode it fetches the unread message count for the badge. Without one it
     * only fetches and stores the company code, so the badge waits for a later call, such as the
     * one the task-done receiver makes. The two checks in the condition both just test for a
     * non-empty code.
     */
    private void getScheduleCount() {
        if (!spwaimai.getString("CompanyCode", "").equals("") && spwaimai.getString("CompanyCode", "").length() > 0) {
            retrofitUtil.GetStoreMsgReadCount(new Subscriber<GetStoreMsgReadCount>() {



                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(GetStoreMsgReadCount getStoreMsgReadCount) {
                    // Counts above 99 show "99+" (150 gives "99+", 7 gives "7"). A zero count
                    // leaves the badge as it was rather than hiding it.
                    if (!getStoreMsgReadCount.isIsError()) {
                        if (getStoreMsgReadCount.getData() > 0) {
                            if (getStoreMsgReadCount.getData() > 99) {
                                badgeView.setText("99+");
                            } else {
                                badgeView.setText(getStoreMsgReadCount.getData() + "");
                            }

                            badgeView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, "{CompanyCode: \"" + spwaimai.getString("CompanyCode", "") + "\",ShopCode: \"" + spwaimai.getString("storeCode", "") + "\"}");
        } else {
            retrofitUtil.GetCompanyCode(new Subscriber<GetCompanyCode>() {


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(GetCompanyCode getCompanyCode) {
                    if (!getCompanyCode.isIsError()) {
                        editerwaimai.putString("CompanyCode", getCompanyCode.getData().getCompanyCode());
                        editerwaimai.commit();
                    }
                }
            }, "{ShopCode: \"" + spwaimai.getString("storeCode", "") + "\"}");
        }
    }

    /**
     * Wires the header and quick-action tiles, finds the push-status icon and sets its state from
     * the stored alias flag. It also installs the first takeout-tile listener, which copies the
     * host's takeout status numbers into "mdj" and opens the takeout web portal. upDateTakeOut and
     * initTakeout later replace that listener.
     */
    @Override
    protected void initListener() {
        LogUtils2.d("initListener(): ");
        container.findViewById(R.id.index_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.getInstance(), RankingActivity.class);
                startActivity(intent);
            }
        });
        container.findViewById(R.id.fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through jump2WaitTask so the page's host and port are swapped for the
                // stored server base before opening.
                jump2WaitTask("https://shop-portal.example/shop/web.html#/web/memberamount");
            }
        });

        container.findViewById(R.id.qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.getInstance(), AttentionActivity.class);
                startActivity(intent);
            }
        });

        container.findViewById(R.id.home_category_scan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUserOpLogUtil.addUserOpLog(getContext(), "扫一扫");

                // Scanning follows the same permission rule as the search box.
                if (!mSearchViewIsClickable || spwaimai.getString("login_phone", "").contains("M") || spwaimai.getString("login_phone", "").contains("m")) {
                    ToastUtil.showToast(getActivity(), "没有权限操作");
                } else {
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "main");
                    startActivity(intent);
                }


            }
        });

        container.findViewById(R.id.home_category_schedule_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUserOpLogUtil.addUserOpLog(getContext(), "待办");
                Intent intent = new Intent(MainActivity.getInstance(), WaitiingTaskActivity.class);
                startActivity(intent);
            }
        });

        container.findViewById(R.id.home_category_expire_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2WaitTask("https://shop-portal.example/shop/tpl/web/receipt/main.html");
            }
        });
        home_category_takeout_layout = (LinearLayout) container.findViewById(R.id.home_category_takeout_layout);


        img_jpush_state = (ImageView) container.findViewById(R.id.img_jpush_state);
        setJpushState(O2oApplication.getO2oApplicationSPF().readIsAlias());




        home_category_takeout_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                int callBackNum = ((MainActivity) getActivity()).getCallBackNum();
                int mtopenedStatus = ((MainActivity) getActivity()).getMtopenedStatus();
                int elmopenedStatus = ((MainActivity) getActivity()).getElmopenedStatus();
                editerwaimai.putInt("sdgcallBackNum", callBackNum);
                editerwaimai.putInt("mtopenedStatus", mtopenedStatus);
                editerwaimai.putInt("elmopenedStatus", elmopenedStatus);
                editerwaimai.commit();
                Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", "https://takeout-portal.example/#/");
                startActivity(intent);


            }
        });









    }

    /**
     * Badge placement needs measured sizes, so it waits for the first global layout. The listener
     * removes itself so it runs only once. removeOnGlobalLayoutListener exists from API 16 (Jelly
     * Bean), and the older name is used below that.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                initBadgeView();
            }
        });
    }

    /**
     * Centres the schedule badge on the schedule icon's top-right corner. The left margin is the
     * icon's right edge minus half the badge width: right 120 px with a 30 px badge gives 105. The
     * top margin is the icon's top minus half the badge height: top 10 with height 30 gives -5.
     * The cast requires the badge to sit in a RelativeLayout. It starts invisible until
     * getScheduleCount shows a count.
     */
    private void initBadgeView() {
        ImageView imgSchedule = (ImageView) container.findViewById(R.id.iv_schedule);
        badgeView = (BadgeView) container.findViewById(R.id.badgeView_schedule);
        LinearLayout ll = (LinearLayout) container.findViewById(R.id.home_category_schedule_layout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
        lp.leftMargin = imgSchedule.getRight() - badgeView.getWidth() / 2;
        lp.topMargin = imgSchedule.getTop() - badgeView.getHeight() / 2;
        badgeView.setLayoutParams(lp);
        badgeView.setVisibility(View.INVISIBLE);

        ImageView imgExpire = (ImageView) container.findViewById(R.id.iv_expire);



    }

    /**
     * Clears the header, hides the badge and empties the banners, so initActivity shows the
     * default image. It also drops the stored pending-upload count. Setting mIsFirst makes the
     * next onResume skip restoring that count.
     */
    public void reSet() {
        mIndexShopName.setText("");
        mUserName.setText("");
        mEvaluation.setText("0%");
        mFans.setText("0");

        badgeView.setText("0");
        badgeView.setVisibility(View.GONE);


        mSpecialActivityList.clear();
        initActivity();

        mAppIconSorts.clear();
        integral.setText("");

        mIsFirst = true;
        editerwaimai.putString("NoUploadDTNumber","").commit();
    }

    /**
     * Points the takeout tile at the takeout module's MainActivity, then calls initTakeout. When a
     * takeout shop id is stored, initTakeout replaces this listener again.
     */
    public void upDateTakeOut() {
        home_category_takeout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.getInstance(), com.taldalin.app.activity.MainActivity.class);
                startActivity(intent);
            }
        });
        initTakeout();
    }

    /**
     * A stored takeout shop id of 0 means the store has not been mapped yet, so
     * covertShopNumToShopId resolves it. Otherwise the tile is given a listener that acts on the
     * host's callback number: 1 opens the order-list page, -1 says takeout is not opened, and any
     * other value says only stores may use it. New orders are then requested.
     */
    private void initTakeout() {
        int shop_id = O2oApplication.getO2oApplicationSPF().readShopId();
        if (shop_id != 0) {
            home_category_takeout_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    int callBackNum = ((MainActivity) getActivity()).getCallBackNum();
                    initStatus = callBackNum;
                    Log.d("acceptmesss", "FragmentcallBack" + callBackNum);
                    Log.d("acceptmesss", "FragmentinitStatus" + initStatus);
                    if (callBackNum == 1) {
                        Entrance.getInstance().openPage(OrderListUri.class, new JumpCallback() {
                            @Override
                            public void result(boolean b) {

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });

                            }
                        }).jump();
                    }
                    else if (callBackNum == -1) {


                        Toast.makeText(getActivity(), "此门店尚未开通外卖!", Toast.LENGTH_SHORT).show();
                    }
                    else Toast.makeText(getActivity(), "只允许门店使用", Toast.LENGTH_SHORT).show();

                }
            });
            // The time range runs from 0 to now in epoch seconds, from currentTimeMillis divided
            // by 1000 (1,700,000,000,123 ms gives 1,700,000,000). The order list is only logged.
            // The badge count comes from the separate getCount call.
            AppAction.getInstance().getOrderList(getActivity(), -1, shop_id,
                    "", "", 0L,
                    System.currentTimeMillis() / 1000L, "新订单", "", new HttpResponseHandler(){

                        @Override
                        public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
                            final List<OrderEntity> orderEntityList = FastJsonUtils.getObjectsList(baseJson.getObj(), OrderEntity.class);
                            LogUtils2.d(String.valueOf(orderEntityList.size()));
                            LogUtils2.d(orderEntityList.toString());

                            O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
                            // initStatus is only set by tapping the tile, so before the first tap
                            // no count is requested.
                            if (initStatus==1){
                                Entrance.getInstance().getCount(new SDGUtils.ResponseListener() {
                                    @Override
                                    public void success(final int i) {


                                        // Posted to the UI thread before the badge view is
                                        // touched.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Above 99 shows "99+". A positive count starts the
                                                // order sound through a broadcast, unless the badge
                                                // manager reports status 10 or "isMusic" is true in
                                                // the "myAppSort" preferences. A zero count sends
                                                // the stop command.
                                                if (i > 0) {
                                                    if (i > 99) {
                                                        badgeView3.setText("99+");
                                                    } else
                                                        badgeView3.setText("" + i);
                                                    badgeView3.setVisibility(View.VISIBLE);

                                                    if (NewOrderSoundBadgeManager.getInstance().getNewOrderSoundBadgeStatus() != 10) {
                                                        LogUtils2.d("o2oApplicationSPF.readNEWORDERJPUSH()=>" + false);
                                                        if(!sp.getBoolean("isMusic",false)){
                                                            sendBroadcastOnCommand(COMMAND_PLAY);
                                                        }
                                                    }
                                                } else {
                                                    sendBroadcastOnCommand(COMMAND_STOP);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void fail(final String s) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getActivity(), "error: " + s, Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                });

                            }

                        }
                    });
        } else {
            ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
            covertShopNumToShopId(currentShop);
        }
    }

    /**
     * Looks up the takeout shop record for the current store. On success it resumes push if
     * stopped and stores the shop, login flag and shop id. It sets the push alias "shop_" plus the
     * id (42 gives "shop_42") and the tags {store id, "0"}, kept in insertion order by the
     * LinkedHashSet. It then refreshes the takeout tiles here and in the host's meFragment.
     * Failures are only logged.
     */
    private void covertShopNumToShopId(ShopInfo currentShop) {
        AppAction.getInstance().getShopInfo2(getContext(), currentShop.getShopId(), new HttpResponseHandler() {
            @Override
            public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
                if (JPushInterface.isPushStopped(getContext())) {
                    JPushInterface.resumePush(getContext());
                }
                ShopEntity shop = FastJsonUtils.parseObject(baseJson.getObj(), ShopEntity.class);
                O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
                o2oApplicationSPF.setShop(shop);
                o2oApplicationSPF.saveIsLogin(true);
                o2oApplicationSPF.saveShopId(shop.getShop_id());

                String myjShopId = ShopManager.getInstance().getCurrentShop().getShopId();
                Set<String> stringSet = new LinkedHashSet<>();
                stringSet.add(myjShopId);
                stringSet.add("0");
                MainActivity.getInstance().setPushAliasAndTagsTask("shop_" + String.valueOf(shop.getShop_id()), stringSet);
                JPushInterface.resumePush(MainActivity.getInstance());


                // Reruns upDateTakeOut now that a shop id is saved, so initTakeout takes its
                // nonzero branch instead of asking for the conversion again.
                upDateTakeOut();
                MainActivity.getInstance().meFragment.upDateTakeOut();
            }

            @Override
            public void onResponeseFail(Throwable reason, String e) {


                LogUtils2.d("门店信息转换错误，原因=>" + e);
                if (!e.equals("找不到该店铺")) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Values for the "command" extra of the OrderService.ACTION_CONTROL broadcast: 0 plays, 2
     * stops.
     */
    private static final int COMMAND_PLAY = 0;
    private static final int COMMAND_STOP = 2;

    /**
     * Sent only while attached, since getContext() has no context to send from once the fragment
     * is detached.
     */
    private void sendBroadcastOnCommand(int command) {
        Intent intent = new Intent("OrderService.ACTION_CONTROL");
        intent.putExtra("command", command);
        if (isAdded()) {
            getContext().sendBroadcast(intent);
        }

    }

    private LinearLayout index_scroll_layout;
    private LinearLayout ll_main_background;

    private RelativeLayout rl_main_background;
    private ImageView iv_main_background;
    /**
     * Header background image, loaded in lazyLoad and again in onStart.
     */
    private static final String MAIN_BACKGROUND_IMAGE_URL = "https://shop-portal.example/shop/img/main_background.jpg";

    private SmoothViewPager mActivityPager;
    /**
     * Pages handed to the banner adapter. With exactly two banners it also holds the clones from
     * mCloneViewList, so it then has four entries.
     */
    private ArrayList mBannerViewList;
    private ArrayList mCloneViewList;
    private BannerPagerAdapter mBannerAdapter;
    private ImageView mBannerDefaultImageView;
    private TaskDoneReceiver2 mTaskDoneReceiver;
    private UpdateActivityReceiver mUpdateActivityReceiver;
    private UpDateTakeoutBageviewBrocastReceiver upDateTakeoutBageviewBrocastReceiver;
    private List<SpecialActivity> mSpecialActivityList;
    private RecyclerView netRecyclerView;
    private RecyclerView spRecyclerView;

    private List<AppIconSortBean.ResultBean> mAppIconSort;
    private TextView integral;
    private List<AppIconSort> mAppIconSorts;
    /**
     * Dot indicator bound to the banner pager. It is told whether cloned pages are present through
     * setAvoidBlackPagerFlag.
     */
    private HeadCirclePageIndicator titlesPageIndicator;

    SubscriberOnNextListener<AppIconSortBean> appSortSubscriber;
    private CircleImageView mIndexAvatar;
    private TextView mIndexShopName;
    private TextView mUserName;
    private TextView mEvaluation;
    private TextView mFans;
    private TextView mTitle;

    public ScrollView index_scroll_view;
    private LinearLayout mLinearLayout;
    private ImageView mImgSrc;

    /**
     * Keeps the first onResume from restoring the pending-upload count before any data has loaded.
     * reSet turns it back on.
     */
    private boolean mIsFirst = true;

    private EditText mEtSearch;
    /**
     * Every app from the latest app-sort response, across all groups. Saved shortcuts are filtered
     * against it by id.
     */
    List<AppIconSortBean.ResultBean.AppInfoListBean> allAppSortnew = new ArrayList<>();
    List<AppIconSortBean.ResultBean.AppInfoListBean> cacheAppSort = new ArrayList<>();

    /**
     * Receives what=1 ticks from ViewAdapterTimerTask and moves the banner pager forward on this
     * handler's thread. The no-argument Handler uses the looper of the thread that constructs the
     * fragment. A pager with no children is left alone.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    int position = mActivityPager.getCurrentItem();
                    int count = mActivityPager.getChildCount();
                    if (count != 0) {

                        int targetPosition = position + 1 % count;

                        mActivityPager.setCurrentItem(targetPosition);
                    }
                    break;
                }
            }
        }
    };

    private Timer timerBanner;
    private TextView titleView;

    /**
     * True only after an app-sort response contained an app with id 3. It gates both search and
     * scan.
     */
    private boolean mSearchViewIsClickable = false;
    private boolean bool = true;
    private SearchView mSearchView;
    private Toolbar toolbar;
    /**
     * Shortcut list behind the grid. Click positions index into it, so it must stay in the same
     * order as the grid adapter.
     */
    List<AppIconSortBean.ResultBean.AppInfoListBean> mySpAppSort;

    /**
     * Rebuilds the banner carousel from mSpecialActivityList and hides it entirely for companies
     * other than "GD". Any previous timer is cancelled before a new one starts, so only one timer
     * posts ticks: the first after 2 s, then every 3 s. A touch down stops auto-advance and
     * lifting the finger restarts it. The height is ScreenUtils.getScreenWidth times 0.25, passed
     * through getPixelsFromDP.
     */
    private void initActivity() {
        String companyCode = MainActivity.getInstance().getCompanyCode();
        if (!"GD".equals(companyCode) && !"gd".equals(companyCode)) {
            container.findViewById(R.id.fl_smooth_view_pager).setVisibility(View.GONE);
            return;
        } else {
            container.findViewById(R.id.fl_smooth_view_pager).setVisibility(View.VISIBLE);
        }
        // Inflating banner views and loading images need the context, so nothing is built while
        // detached.
        if (!isAdded())
            return;
        if (timerBanner != null) {
            timerBanner.cancel();
        }
        mBannerViewList = new ArrayList<View>();
        mCloneViewList = new ArrayList<View>();
        mActivityPager = (SmoothViewPager) container.findViewById(R.id.home_activities_pager);
        mBannerDefaultImageView = (ImageView) container.findViewById(R.id.home_activities_default_imageview);
        titlesPageIndicator = (HeadCirclePageIndicator) container.findViewById(R.id.titlesPageIndicator);

        timerBanner = new Timer();
        timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);
        mBannerAdapter = new BannerPagerAdapter(getContext(), mBannerViewList);

        mActivityPager.setAdapter(mBannerAdapter);
        mActivityPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        timerBanner.cancel();
                        timerBanner = new Timer();
                        timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        timerBanner.cancel();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        titlesPageIndicator.setViewPager(mActivityPager);
        titlesPageIndicator.setBannerViewList(mBannerViewList);
        double screenWidth = ScreenUtils.getScreenWidth(getContext());
        ScreenUtils.setViewSize(container.findViewById(R.id.fl_smooth_view_pager), ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getPixelsFromDP(getContext(), (int) (screenWidth * 0.25)));
        if (mSpecialActivityList.size() != 0) {
            mActivityPager.setVisibility(View.VISIBLE);
            mBannerDefaultImageView.setVisibility(View.GONE);
        } else {
            mActivityPager.setVisibility(View.GONE);
            mBannerDefaultImageView.setVisibility(View.VISIBLE);
        }

        mBannerViewList.clear();
        mCloneViewList.clear();
        for (SpecialActivity sa : mSpecialActivityList) {
            View bannerItemView = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_item, null);
            ImageView bannerItemImageView = (ImageView) bannerItemView.findViewById(R.id.home_banner_imageview);
            ViewGroup.LayoutParams layoutParams = bannerItemImageView.getLayoutParams();
            double screenWidth1 = ScreenUtils.getScreenWidth(getContext());

            ScreenUtils.setViewSize(bannerItemImageView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getPixelsFromDP(getContext(), (int) (screenWidth1 * 0.25)));
            bannerItemView.setTag(sa);
            mBannerViewList.add(bannerItemView);
            ImageLoaderUtil.getInstance().setImage(getContext(), sa.getAd_pic_url(), bannerItemImageView);
            // Exactly two banners get a second set of views, made by cloneView and appended below.
            if (mSpecialActivityList.size() == 2) {
                cloneView(sa);
            }

        }

        // With exactly two banners, the cloned views are appended so the pager can loop
        if (mBannerViewList.size() == 2) {
            titlesPageIndicator.setAvoidBlackPagerFlag(true);
            for (Object view : mCloneViewList) {
                mBannerViewList.add(view);
            }
        } else {
            titlesPageIndicator.setAvoidBlackPagerFlag(false);
        }


        // Starts near the middle of the pager so it can be swiped both ways. The position is the
        // largest multiple of the page count not above 5000: 3 pages give 1666 × 3 = 4998, 4 pages
        // give 5000. It is only applied when the pager is still at item 0 and more than one banner
        // exists.
        if (mActivityPager != null && mActivityPager.getCurrentItem() == 0 && mSpecialActivityList.size() > 1) {
            int currentItem = (5000 / mBannerViewList.size()) * mBannerViewList.size();
            mActivityPager.setCurrentItem(currentItem);
        }

        // With one banner or none there is nothing to flip through, so swiping is disabled and the
        // dots are hidden.
        if(mSpecialActivityList.size()<=1){
            mActivityPager.setSwipeEnabled(false);
            titlesPageIndicator.setVisibility(View.GONE);
        } else {
            mActivityPager.setSwipeEnabled(true);
            titlesPageIndicator.setVisibility(View.VISIBLE);
        }

        mBannerAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a second, separate view for a banner. A View can have only one parent, so the pager
     * cannot show one view object in two pages.
     */
    private void cloneView(SpecialActivity sa) {
        View bannerItemView = LayoutInflater.from(getContext()).inflate(R.layout.home_banner_item, null);
        ImageView bannerItemImageView = (ImageView) bannerItemView.findViewById(R.id.home_banner_imageview);
        ViewGroup.LayoutParams layoutParams = bannerItemImageView.getLayoutParams();
        double screenWidth1 = ScreenUtils.getScreenWidth(getContext());

        ScreenUtils.setViewSize(bannerItemImageView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getPixelsFromDP(getContext(), (int) (screenWidth1 * 0.25)));
        bannerItemView.setTag(sa);
        mCloneViewList.add(bannerItemView);
        ImageLoaderUtil.getInstance().setImage(getContext(), sa.getAd_pic_url(), bannerItemImageView);
    }

    /**
     * Refreshes the schedule badge one second after a task-done broadcast, posted on the main
     * looper.
     */
    private class TaskDoneReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getScheduleCount();
                }
            }, 1000);
        }

    }

    /**
     * Reloads the banner data when an update-activity broadcast arrives.
     */
    private class UpdateActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadActivity();
        }

    }

    /**
     * Reruns initTakeout when it receives a broadcast, refreshing the takeout tile and new-order
     * badge.
     */
    private class UpDateTakeoutBageviewBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initTakeout();
        }

    }


    /**
     * Runs on the Timer's background thread, so it only posts a what=1 message and leaves the
     * pager to the handler.
     */
    private class ViewAdapterTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private WaiMaiDialog waiMaiDialog;

    /**
     * Unregisters whatever receivers the fields hold. The null checks cover receivers that were
     * never created, such as the takeout one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upDateTakeoutBageviewBrocastReceiver != null) {
            getContext().unregisterReceiver(upDateTakeoutBageviewBrocastReceiver);
        }
        if (mTaskDoneReceiver != null) {
            getContext().unregisterReceiver(mTaskDoneReceiver);
        }
        if (mUpdateActivityReceiver != null) {
            getContext().unregisterReceiver(mUpdateActivityReceiver);
        }
    }

    /**
     * Offers network diagnostics after a failed ranking request. "网络诊断" opens PingActivity and "否"
     * just closes the dialog.
     */
    private void showPingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示:")
                .setMessage("检测到您的网络不是很稳定,是否需要网络诊断?")
                .setPositiveButton("网络诊断", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {

                        Intent intent = new Intent(getActivity(),PingActivity.class);
                        startActivity(intent);

                    }

                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }

    /**
     * When another screen has set "stateflag", this repeats the whole lazy load plus initTakeout,
     * then clears the flag so it runs once per request. It reuses the spwaimai and editerwaimai
     * that lazyLoad assigned earlier.
     */
    @Override
    public void onStart() {
        super.onStart();

        boolean stateflag = SpUtils.getBoolean(getActivity(), "stateflag", false);
        if (stateflag) {
            initView();
            initListener();
            ImageLoaderUtil.getInstance().setImage(getContext(), MAIN_BACKGROUND_IMAGE_URL, iv_main_background);
            initInfo();
            initTakeout();
            mHasLoadedOnce = true;
            SpUtils.putBoolean(getActivity(), "stateflag", false);
        }
    }

    /**
     * After the first resume, it reapplies the stored pending-upload count. An empty or
     * non-numeric value makes parseInt throw, which is caught, so nothing is shown. It then
     * reloads the saved shortcuts into mySpAppSort in place and notifies the grid adapter. When
     * nothing is saved, Gson returns null and the list is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirst) {
            try {
                String noUploadCount = spwaimai.getString("NoUploadDTNumber", "");
                int NoUploadDTNumber = Integer.parseInt(noUploadCount);
                if (NoUploadDTNumber > 0) {
                    setNoUploadDTNumber(noUploadCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mIsFirst = false;
        sp = getContext().getSharedPreferences("myAppSort", Context.MODE_PRIVATE);
        String savedSortJson = sp.getString(myAppSort, null);

        Gson gson = new Gson();
        List<AppIconSortBean.ResultBean.AppInfoListBean> list = gson.fromJson(savedSortJson, new TypeToken<List<AppIconSortBean.ResultBean.AppInfoListBean>>() {
        }.getType());
        if (list != null) {
            mySpAppSort.clear();
            mySpAppSort.addAll(list);
            if(mSortIconAdapter != null)
                mSortIconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a web page, swapping its host and port for the server base stored as "baseUri". With
     * no baseUri the URL opens unchanged. Any exception ends in a "try later" toast.
     */
    private void jump2WaitTask(String outSideUrl){
        try {
            String url = outSideUrl;
            SharedPreferences mdj = getContext().getSharedPreferences("mdj", Context.MODE_PRIVATE);
            if (mdj.getString("baseUri", "") == null || mdj.getString("baseUri", "").length() <= 0) {
                Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                Log.d("lcxwebview", "jump2WaitTask: " + url);
                return;
            }
            String serurl = mdj.getString("baseUri", "");
            if (serurl.lastIndexOf("/") != -1 && serurl.lastIndexOf("/") > 7) {
                serurl = serurl.substring(0, serurl.lastIndexOf("/"));
            }

            Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
            Matcher m = p.matcher(serurl);
            if (m.find()) {
                String port = null;
                String base = "";
                if (serurl.indexOf(":") != -1) {
                    String split[] = serurl.split(":");
                    if (split.length > 2 && split[2] != null && split[2].length() > 0) {
                        port = split[2];
                    }
                    if (split[0] != null && split[0].length() > 0 && split[1] != null && split[1].length() > 0) {
                        base = split[0] + ":" + split[1];
                    }
                    if (base.length() > 0 && port != null && port.length() > 0) {
                        url = SystemUtils.replaceDomainAndPort(url, base, port);
                    }
                }
            } else {
                url = SystemUtils.replaceDomainAndPort(url, serurl, null);
            }
            Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            Log.d("lcxwebview", "jump2WaitTask: " + url);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(getContext(), "页面打开失败，请稍候再试");
        }

    }

}
