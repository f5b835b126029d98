/*
 * Runs the new-goods ordering screen in three modes held in typeFlag: 1 lists goods of a picked
 * category, 2 lists this store's new goods, 3 lists area new goods. Startup binds views, loads the
 * ad banner, then fetches a URL for the category tree, downloads and parses that tree into mData,
 * and fills per-category counts in through requestNum. List pages of ten come from netWorkData
 * (modes 2 and 3) or netWorkDataLeiBie (mode 1); each reply then triggers batch queries that write
 * stock and order counts back into the loaded rows. PageIndex, sortName/sortOrder, productSort,
 * mProductCode/mProductName and mKeyWord/mKeyType are shared by every loader, and each caller
 * resets them before reloading. The preference keys "current" and "shaicount" keep the active tab
 * and the chosen filter, and EventBus events from the adapters drive the category popups and
 * single-row count updates.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MaxReportRecordActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.adapter.NewGoods2ReportAdapter;
import com.taldalin.app.shopkeeper.activity.newgoods.adapter.NewGoods2ReportLeiBieAdapter;
import com.taldalin.app.shopkeeper.activity.newgoods.adapter.OnRecyclerViewClickListener;
import com.taldalin.app.shopkeeper.activity.newgoods.adapter.OrAdapter;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckNumberBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.NewGoodsADBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.QueryInvsBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinLeiBieBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinTuiJIanBean;
import com.taldalin.app.shopkeeper.adapter.NewGoods2FenLeiAdapter;
import com.taldalin.app.shopkeeper.adapter.NewGoodsFenLeiAdapter;
import com.taldalin.app.shopkeeper.bean.AllGoodsTypeNumBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.EventBus2MainBean;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.EventBusProductClassData;
import com.taldalin.app.shopkeeper.bean.GetFloorManagerBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.NewGoodsBean;
import com.taldalin.app.shopkeeper.bean.SpecialActivity;
import com.taldalin.app.shopkeeper.entity.ShopActivity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ScreenUtils;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BackgroundSelectDialog;
import com.taldalin.app.shopkeeper.widget.BannerPagerAdapter;
import com.taldalin.app.shopkeeper.widget.HeadCirclePageIndicator;
import com.taldalin.app.shopkeeper.widget.NotTitleSelectDialog;
import com.taldalin.app.shopkeeper.widget.SmoothViewPager;
import com.quavitia.frame.dept.network.ImageLoaderUtil;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

//新品报货页面
public class NewGoods2ReportActivity extends BaseActivity {

    @Bind(R.id.activity_newgoodsback)
    FrameLayout activityNewgoodsback;
    @Bind(R.id.activitynewgoods_shopinfo)
    TextView activitynewgoodsShopinfo;
    @Bind(R.id.activitynewgoods_upnewgoods)
    LinearLayout activitynewgoodsUpnewgoods;
    @Bind(R.id.activitynewgoods_record)
    TextView activitynewgoodsRecord;
    @Bind(R.id.fl_smooth_view_pager)
    FrameLayout flSmoothViewPager;
    @Bind(R.id.activitynewgoods_type1)
    TextView activitynewgoodsType1;
    @Bind(R.id.activitynewgoods_type2)
    TextView activitynewgoodsType2;
    @Bind(R.id.activitynewgoods_type3)
    TextView activitynewgoodsType3;
    /**
     * Anchor view under which both category popups drop down.
     */
    @Bind(R.id.view_baohuo)
    View mView;
    /**
     * Its measured height, read in onResume, becomes the height of both popups.
     */
    @Bind(R.id.ll_baohuo)
    LinearLayout mLl_baohuo;
    @Bind(R.id.activitynewgoods_edit_saomiao)
    EditText activitynewgoodsEditSaomiao;
    @Bind(R.id.activitynewgoods_btn_search)
    Button activitynewgoodsBtnSearch;
    @Bind(R.id.activitynewgoods_choose)
    LinearLayout activitynewgoodsChoose;
    @Bind(R.id.home_activities_pager)
    SmoothViewPager mActivityPager;
    @Bind(R.id.home_activities_default_imageview)
    ImageView mBannerDefaultImageView;
    @Bind(R.id.titlesPageIndicator)
    HeadCirclePageIndicator titlesPageIndicator;
    /**
     * Horizontal row of sort chips driven by orAdapter; a tap filters modes 2 and 3 by
     * productSort.
     */
    @Bind(R.id.newgoods_rv)
    RecyclerView newgoodsRv;
    /**
     * Shows mAdapter in modes 2 and 3 and mLeiBieAdapter in mode 1; the adapter is swapped
     * whenever the mode or the search changes.
     */
    @Bind(R.id.lv_newgoods)
    ListView mLv_newgoods;
    /**
     * Chip container; netWorkData shows it only when the latest reply carries a non-empty sort
     * list.
     */
    @Bind(R.id.newgoods_ll_type)
    LinearLayout lltype;

    /**
     * Pull-to-refresh and load-more host; every reply path calls finishRefreshing and
     * finishLoadmore so the indicator stops on success, empty and error alike.
     */
    @Bind(R.id.refreshLayout_newgoods)
    TwinklingRefreshLayout refreshLayoutNewgoods;
    private BannerPagerAdapter mBannerAdapter;

    private static final String XINPINAD = "ShopApp.Service.Advertisement";//广告接口
    private static final String QUANBUXINPIN = "HDStoreApp.Service.SearchAllXinPin";//区域新品(type==3)
    private static final String XINPINLEIBIE = "HDStoreApp.Service.SearchXinPinProduct";//分类新品(type==1)
    private static final String XINPINTUIJIAN = "HDStoreApp.Service.XinPinProduct";//新品推荐(本店新品)(type==2)

    /**
     * Screen width set in initPopupWindow; the second popup is two thirds of it wide and opens
     * half of it to the right.
     */
    private int mWidth;
    /**
     * Second-level category popup, filled with the children of the top category chosen in the main
     * popup.
     */
    private PopupWindow popupWindow;
    private ListView mLv_2fenlei_baohuo;
    /**
     * Category tree parsed in parseBaoHuoJson; requestNum writes counts into its nodes, and
     * EventBus2MainBean indexes its top level.
     */
    private ArrayList<NewGoodsBean> mData;
    private NewGoodsFenLeiAdapter mFenLeiAdapter;
    /**
     * Comma-joined middle and small category IDs built in parseBaoHuoJson and sent to requestNum.
     */
    private StringBuffer middleBuf;
    private StringBuffer smallBuf;
    /**
     * Full-width top-level category popup shown from the type-1 tab.
     */
    private PopupWindow mainPopupWindow;
    private int mMainWidth;
    private ListView mMainfenleiLv;

    private NewGoods2ReportLeiBieAdapter mLeiBieAdapter;

    /**
     * Refilled from status-1 ads in loadNewGoodsAD (or from loadActivity) before initActivity
     * turns each entry into a banner page.
     */
    private List<SpecialActivity> mSpecialActivityList;// 广告List
    private ArrayList mBannerViewList;// 广告ViewList
    private ArrayList mCloneViewList;
    private Timer timerBanner;//定时改变viewpager当前所在position

    /**
     * Created on the main thread, so the timer task's message 1 becomes a banner page change on
     * the UI thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int i = mActivityPager.getCurrentItem();
                    int j = mActivityPager.getChildCount();
                    // Skips the page change while the pager has no child views yet.
                    if (j != 0)
                        mActivityPager.setCurrentItem(i + 1 % j);
                    break;
            }
        }
    };
    /**
     * Chooses which request netWorkData builds (2 or 3), which adapter the list uses and which
     * loader refresh, load-more, filters and search call (1 or the rest); starts at 2.
     */
    private int typeFlag = 2;
    private NewGoods2ReportAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Direction toggle of the gross-margin filter; true sends ASC. Kept here so reopening the
     * filter dialog shows the last state.
     */
    private boolean flag1 = false;
    /**
     * Direction toggle of the retail-price filter; true sends ASC.
     */
    private boolean flag2 = false;
    /**
     * Filter row index handed to the dialog; -1 when "shaicount" is empty.
     */
    private int shaiPos = 0;

    /**
     * Page to request next; each loader adds one after a successful page, so PageIndex - 2 is the
     * zero-based index of the page just loaded.
     */
    private int PageIndex = 1;//默认展示第一页

    /**
     * Rows for modes 2 and 3; replaced on page 1 and appended on later pages, and the batch stock
     * and order queries write into its elements.
     */
    private List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();
    /**
     * Sort chips from the latest reply; the chip click handler reads a chip's name from it by
     * position.
     */
    private List<XinPinTuiJIanBean.DataBean.ResultBean.SortListBean> mSortList = new ArrayList<>();
    /**
     * Rows for mode 1, paged the same way as mList; getAllBaohuoNum and the row event update its
     * elements.
     */
    private List<XinPinLeiBieBean.DataBean.RowsBean> mLeiBieList = new ArrayList<>();
    private String sortName = "MonthlySales";//默认按MonthlySales排序

    private String sortOrder = "ASC";//默认ASC

    /**
     * Chip filter for modes 2 and 3; empty means no chip filter, and every mode change, search or
     * refresh empties it.
     */
    private String productSort = "";

    /**
     * Keyword for the category request: a category id, "all", a product name or a product code.
     */
    private String mKeyWord = "";
    /**
     * "class" when mKeyWord is a category id or "all"; empty when it is a searched name or code.
     */
    private String mKeyType = "class";
    /**
     * Product code from a barcode lookup; sent with modes 2 and 3 and cleared by every other
     * search or reset.
     */
    private String mProductCode = "";
    /**
     * Text typed into the search box; sent escaped with modes 2 and 3.
     */
    private String mProductName = "";
    /**
     * Chip adapter created in setrecycleView; tabs 2 and 3 clear its selection with -1.
     */
    OrAdapter orAdapter=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgoodsreport);
        ButterKnife.bind(this);
        // initView must come first: it creates orAdapter, which the list reply uses, and
        // mProgressDialog, which initData passes to both list adapters.
        initView();
        initData();
        initListener();


    }

    private void initView() {
        mSpecialActivityList = new ArrayList<>();
        // Creates orAdapter before any list request can answer and call orAdapter.setData.
        setrecycleView();
        loadNewGoodsAD();//调用广告接口,type==3

        activitynewgoodsShopinfo.setText("门店信息: " + mStoreCode);
        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
        //设置新品报货右侧的扫描的图片,及大小
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // 必须设置图片大小，否则不显示
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);//mDimenSaoMiao在BaseActivity里面
        // Puts the scan icon in the right slot, which the touch listener in initListener reads
        // back as compound drawable index 2.
        activitynewgoodsEditSaomiao.setCompoundDrawables(null, null, drawable1, null);

        /*初始化加载Dialog*/
        mProgressDialog = new ProgressDialog(this);

        // The popup touch interceptor reads "current" to restore the tab colors, so it must match
        // the starting tab 2.
        SpUtils.putString(this, "current", String.valueOf(typeFlag));//2
        // An empty "shaicount" makes showChooseList open the dialog with no filter selected.
        SpUtils.putString(getApplicationContext(), "shaicount", "");


    }


    private void loadNewGoodsAD() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NewGoodsADBean>() {
            @Override
            public void onNext(NewGoodsADBean s) {


                // Any reply without ads hides the whole banner frame.
                if (s == null) {
                    flSmoothViewPager.setVisibility(View.GONE);

                } else if (s.getResult() == null || s.getResult().isEmpty()) {
                    flSmoothViewPager.setVisibility(View.GONE);
                } else if (s.getResult() != null && s.getResult().size() > 0) {
                    flSmoothViewPager.setVisibility(View.VISIBLE);
                    mSpecialActivityList.clear();
                    List<NewGoodsADBean.ResultBean> resultBeen = s.getResult();
                    Iterator<NewGoodsADBean.ResultBean> iterator = resultBeen.iterator();
                    while (iterator.hasNext()) {
                        NewGoodsADBean.ResultBean shopActivity = iterator.next();
                        // Only ads with status 1 become banner entries; if none qualify,
                        // initActivity still runs with an empty list and shows the default image.
                        if (shopActivity.getStatus() == 1) {

                            String linkUrl = shopActivity.getLinkUrl();
                            linkUrl = SystemUtils.addHttp(linkUrl);//加http://

                            String imgUrl = shopActivity.getImgUrl();
                            imgUrl = SystemUtils.addHttp(imgUrl);//加http://
                            mSpecialActivityList.add(new SpecialActivity(
                                    linkUrl,
                                    "",
                                    imgUrl,//广告图片地址
                                    shopActivity.getTitle(), //广告名称
                                    false
                            ));
                        }
                    }
                    // Rebuilds the banner views and starts the auto-scroll timer from
                    // mSpecialActivityList.
                    initActivity();

                } else {
                    flSmoothViewPager.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String msg) {
                flSmoothViewPager.setVisibility(View.GONE);
            }
        };

        // The requestParams value is itself a JSON string; with store code S01 the body is
        // {"requestParams":"{\"storeCode\":\"S01\",\"adtype\":\"3\"}"}.
        String tbBiz = "{\"requestParams\":\"{\\\"storeCode\\\":\\\""
                + mStoreCode
                + "\\\","
                + "\\\"adtype\\\":\\\""
                + "3"
                + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), XINPINAD,
                tbBiz, NewGoodsADBean.class);

    }

    private void initData() {
        // Enables the onEventMainThread handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);//注册
        mFenLeiAdapter = new NewGoodsFenLeiAdapter(this);//分类列表Adapter
        // Starts the chain requestNetData → getGoodsType → parseBaoHuoJson → requestNum that
        // builds the category tree.
        requestNetData();
        // Both list adapters share the store, company and user ids and the one progress dialog.
        mAdapter = new NewGoods2ReportAdapter(this, mStoreCode, mCompanyCode, mUserId, mProgressDialog);
        mLeiBieAdapter = new NewGoods2ReportLeiBieAdapter(this, mStoreCode, mCompanyCode, mUserId, mProgressDialog);
        initRefresh();
        mLv_newgoods.setAdapter(mAdapter);
        // Loads page 1 of mode 2 with the progress flag on.
        netWorkData(true);
        refreshLayoutNewgoods.setVisibility(View.VISIBLE);
    }

    private void requestNetData() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetFloorManagerBean>() {
            @Override
            public void onNext(GetFloorManagerBean s) {
                // A null bean is turned into an APIException carrying a timeout message.
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // The message field holds the category-tree URL on success and the error text when
                // isIsError is true.
                String Url = s.getMessage();

                if (s.isIsError()) {
                    throw new APIException("", Url);
                } else {
                    // Fetches the tree from the returned URL with OkHttp rather than through
                    // retrofitUtil.
                    getGoodsType(Url);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // This service is called with an empty body.
        String tbBiz = "";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetFloorManager",
                tbBiz, GetFloorManagerBean.class);
    }

    private void getGoodsType(String url) {

        /*加载商品所属类别*/
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示:");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在努力加载中...");


        OkHttpClient mOkHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);

        // enqueue runs the call off the main thread, and OkHttp calls both callbacks on its own
        // worker thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                ToastUtil.showToast(NewGoods2ReportActivity.this, "网络连接错误!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                progressDialog.dismiss();

                try {
                    // The reply is a JSON object keyed by company code; only the value under
                    // mCompanyCode is parsed as this shop's tree.
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    parseBaoHuoJson(jsonObj.get(mCompanyCode).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /*解析记录类别的json*/
    private void parseBaoHuoJson(String url) {

        Gson gson = new Gson();
        // Three levels: top NewGoodsBean, middle children and small grandchildren; each node's ID
        // is what the count service matches against.
        mData = gson.fromJson(url, new TypeToken<List<NewGoodsBean>>() {
        }.getType());


        middleBuf = new StringBuffer();
        smallBuf = new StringBuffer();
        /*准备拼中分类的请求*/
        for (int i = 0; i < mData.size(); i++) {
            // Collects every middle ID, and within each middle every small ID, each followed by a
            // comma.
            for (int i1 = 0; i1 < mData.get(i).getChildren().size(); i1++) {
                middleBuf.append(mData.get(i).getChildren().get(i1).getID()).append(",");/*拼接出中分类的ID(Floor)*/

                /*准备拼装小分类的请求*/
                for (int i2 = 0; i2 < mData.get(i).getChildren().get(i1).getChildren().size(); i2++) {
                    smallBuf.append(mData.get(i).getChildren().get(i1).getChildren().get(i2).getID()).append(",");
                }

            }
        }

        //拼中/小分类中的报货份数
        if (middleBuf.length() > 0) {
            // Drops the trailing comma: IDs 11 and 12 give "11,12," and send "11,12"; an empty
            // buffer sends no request.
            String middleBiz = middleBuf.deleteCharAt(middleBuf.length() - 1).toString();
            requestNum(middleBiz, "middle");

        }
        if (smallBuf.length() > 0) {
            String smallBiz = smallBuf.deleteCharAt(smallBuf.length() - 1).toString();
            requestNum(smallBiz, "small");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the work until after layout, so getMeasuredHeight returns the real height
        // and not zero; both popups are rebuilt on every resume.
        mLl_baohuo.post(new Runnable() {
            @Override
            public void run() {
                //在这里面获取LinearLayout的高度
                int measuredHeight = mLl_baohuo.getMeasuredHeight();
                initMainPopupWindow(measuredHeight);
                initPopupWindow(measuredHeight);
            }
        });
    }

    protected void initMainPopupWindow(int measuredHeight) {
        // 获取自定义布局文件的视图
        WindowManager wm = this.getWindowManager();
        mMainWidth = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        View popupWindow_view = getLayoutInflater().inflate(R.layout.newpopup_window, null, false);
        // 创建PopupWindow实例
        mainPopupWindow = new PopupWindow(popupWindow_view, mMainWidth, measuredHeight, true);// 弹窗整体(高度为mLl_baohuo的高度)

        // 设置动画效果
        mainPopupWindow.setAnimationStyle(R.style.AnimationUpFade);
        // A background must be set for outside touches and back to dismiss the popup and fire the
        // dismiss listener.
        ColorDrawable dw = new ColorDrawable(-131073);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        mainPopupWindow.setBackgroundDrawable(dw);
        // 窗口消失时恢复背景透明度
        mainPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                backgroundAlpha(NewGoods2ReportActivity.this, 1f);
            }
        });
        // A negative y means the touch fell above the popup; the tab colors are then reset from
        // "current", which the type-1 click does not write, so dismissing without a choice gives
        // the red mark back to the last loaded tab.
        mainPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点到窗口上方时按当前页签恢复标题颜色
                if (!(event.getY() >= 0)) {

                    String current = SpUtils.getString(NewGoods2ReportActivity.this, "current", "");

                    if (current.equals("1")) {

                        activitynewgoodsType1.setTextColor(getResources().getColor(R.color.red));
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));


                    } else if (current.equals("2")) {

                        activitynewgoodsType1.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));

                    } else if (current.equals("3")) {

                        activitynewgoodsType1.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.red));
                    }
                }


                // Returning false leaves the touch to the popup's default handling, which
                // dismisses it on an outside touch.
                return false;
            }

        });
        // Returns false so touches reach the list inside the popup.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Gets mFenLeiAdapter on each type-1 click.
        mMainfenleiLv = (ListView) popupWindow_view.findViewById(R.id.lv_2fenlei_baohuo);
    }

    protected void initPopupWindow(int measuredHeight) {
        // 获取自定义布局文件的视图

        WindowManager wm = this.getWindowManager();
        mWidth = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();


        // With a 1080-pixel screen the popup is 720 wide and opens at x offset 540 under mView.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popup_window, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupWindow_view, mWidth * 2 / 3, measuredHeight, true);// 弹窗整体(高度为mLl_baohuo的高度)

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(-131073);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupWindow.setBackgroundDrawable(dw);
        // 窗口消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                backgroundAlpha(NewGoods2ReportActivity.this, 1f);
            }
        });
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The EventBus2MainBean handler sets a new second-level adapter on this list for each top
        // category chosen.
        mLv_2fenlei_baohuo = (ListView) popupWindow_view.findViewById(R.id.lv_2fenlei_baohuo);
    }

    /**
     * Sets the window alpha from 0.0 to 1.0; 0.6 while the second popup is open, and both dismiss
     * listeners set it back to 1.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;

        // Turns on the dim flag before the attributes are applied.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

    }

    private void initListener() {
        //通过getCompoundDrawables()[2]获取输入框右边的扫描图片，点击图片时打开扫描页面
        activitynewgoodsEditSaomiao.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables is the right-hand drawable set in initView.
                Drawable drawable = activitynewgoodsEditSaomiao.getCompoundDrawables()[2];
                // 如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                // 如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit-tests the icon: with a width of 600, right padding 20 and a 60-pixel icon,
                // only a release at x > 520 opens the scanner.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() > activitynewgoodsEditSaomiao.getWidth() - activitynewgoodsEditSaomiao.getPaddingRight() - drawable.getBounds().width()) {

                    // Uses MainActivity's static instance as the Intent context; the result still
                    // comes back to this activity through startActivityForResult.
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "newgoods");
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent, 1);

                    return true;
                }
                return false;
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1 with data is handled; the scanned text comes in the "newgoods" extra.
        if (data != null && requestCode == 1) {
            String result = data.getStringExtra("newgoods");
            activitynewgoodsEditSaomiao.setText(result);
            // Searches at once with the scanned text, so a numeric barcode goes through the
            // product lookup.
            seek(result);

        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Builds one banner page view like initActivity does, tagged with its ad, and adds it to
     * mCloneViewList.
     */
    private void cloneView(SpecialActivity spe) {

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.home_banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_imageview);
        imageView.getLayoutParams();
        double width = ScreenUtils.getScreenWidth(getApplicationContext());
        // Height is one tenth of getScreenWidth's value passed to getPixelsFromDP; the width -1 is
        // passed through to setViewSize.
        ScreenUtils.setViewSize(imageView, -1, ScreenUtils.getPixelsFromDP(getApplicationContext(), (int) (width * 0.1)));
        view.setTag(spe);
        mCloneViewList.add(view);

        ImageLoaderUtil.getInstance().setImage(getApplicationContext(), spe.getAd_pic_url(), imageView);

    }


    /**
     * ButterKnife routes the clicks of all eight listed views here; the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.activity_newgoodsback, R.id.activitynewgoods_upnewgoods, R.id.activitynewgoods_record,
            R.id.activitynewgoods_type1, R.id.activitynewgoods_type2, R.id.activitynewgoods_type3, R.id.activitynewgoods_choose,
            R.id.activitynewgoods_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_newgoodsback://返回键
                finish();
                break;

            case R.id.activitynewgoods_upnewgoods://上报新品
                // Opens the new-product upload screen.
                Intent intentNeed2Up = new Intent(this, Need2UpNewGoodsActivity.class);
                startActivity(intentNeed2Up);
                break;
            case R.id.activitynewgoods_record:

                // Lets the user pick between the two order-record screens.
                showSelectRecord();

                break;
            case R.id.activitynewgoods_type1://按分类展示
                // Only the mode changes here, and the sort chips, which do not apply to categories,
                // are hidden. The list keeps its current rows until a category is picked in the
                // popup, which triggers the category load.
                typeFlag = 1;
                lltype.setVisibility(View.GONE);
                mProductCode = "";
                mProductName = "";
                productSort = "";
                activitynewgoodsType1.setTextColor(getResources().getColor(R.color.red));
                activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));
                // Hands the current tree, with any counts requestNum has filled in, to the
                // top-level list each time.
                mFenLeiAdapter.setData(mData);
                mMainfenleiLv.setAdapter(mFenLeiAdapter);
                mFenLeiAdapter.notifyDataSetChanged();

                // Opens the main popup only when it is not already shown, so repeated taps do not
                // stack it.
                if (!mainPopupWindow.isShowing()) {
                    mainPopupWindow.showAsDropDown(mView, mMainWidth, 0);
                }
                break;
            case R.id.activitynewgoods_type2://本店新品
                // Tab 2 resets the sort, filters, chips and paging and reloads page 1 of the store
                // list.
                typeFlag = 2;

                // Saves the tab so the popup interceptor can restore its color; the empty
                // "shaicount" clears the dialog's selection.
                SpUtils.putString(this, "current", String.valueOf(typeFlag));
                SpUtils.putString(getApplicationContext(), "shaicount", "");

                // Restores the default MonthlySales ASC sort in place of any filter sort.
                sortName = "MonthlySales";
                sortOrder = "ASC";
                flag2 = false;
                flag1 = false;

                activitynewgoodsType1.setTextColor(getResources().getColor(R.color.white));
                activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
                activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));

                // Clears the chip highlight, since productSort is emptied below.
                orAdapter.setSelectedPosition(-1);
                // Swaps the category adapter back in, because mode 1 may have left it on the list.
                mLv_newgoods.setAdapter(mAdapter);
                PageIndex=1;
                mProductCode = "";
                mProductName = "";
                productSort = "";

                // The progress flag is true, as on the first load.
                netWorkData(true);

                break;
            case R.id.activitynewgoods_type3://区域新品
                // Same resets as tab 2, except typeFlag 3 makes netWorkData call the area
                // new-goods service.
                typeFlag = 3;
                SpUtils.putString(this, "current", String.valueOf(typeFlag));
                SpUtils.putString(getApplicationContext(), "shaicount", "");

                sortName = "MonthlySales";
                sortOrder = "ASC";

                flag2 = false;
                flag1 = false;
                activitynewgoodsType1.setTextColor(getResources().getColor(R.color.white));
                activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                activitynewgoodsType3.setTextColor(getResources().getColor(R.color.red));
                orAdapter.setSelectedPosition(-1);
                mLv_newgoods.setAdapter(mAdapter);

                PageIndex = 1;
                mProductCode = "";
                mProductName = "";
                productSort = "";
                netWorkData(true);

                break;
            case R.id.activitynewgoods_choose:
                showChooseList();
                break;
            case R.id.activitynewgoods_btn_search:
                // An empty, trimmed query makes seek reload the whole list in the current mode.
                String result = activitynewgoodsEditSaomiao.getText().toString().trim();

                seek(result);
                // The box is cleared after the search, so the query text does not stay visible.
                activitynewgoodsEditSaomiao.setText("");
                break;
            default:
                break;
        }
    }


    private void initActivity() {
        // Fresh lists each call, so a second banner load does not keep views from the first.
        mBannerViewList = new ArrayList<>();
        mCloneViewList = new ArrayList<>();
        timerBanner = new Timer();
        // First page turn after 2 s, then one every 3 s, each through handler message 1.
        timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);
        //视图

        mBannerAdapter = new BannerPagerAdapter(this, mBannerViewList);
        mActivityPager.setAdapter(mBannerAdapter);
        // Pressing the banner stops auto-scrolling and releasing restarts it.
        mActivityPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        // A cancelled Timer cannot schedule again, so a new one is created on
                        // release.
                        timerBanner.cancel();
                        timerBanner = new Timer();
                        timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        timerBanner.cancel();
                        break;
                }
                // Returns false so the pager still receives the swipe.
                return false;
            }
        });
        // The indicator follows the pager and sizes itself from mBannerViewList, which is filled
        // just below.
        titlesPageIndicator.setViewPager(mActivityPager);
        titlesPageIndicator.setBannerViewList(mBannerViewList);
        //设置广告区域的高度
        double width = ScreenUtils.getScreenWidth(this);
        // The banner frame gets the same height rule as each page view.
        ScreenUtils.setViewSize(findViewById(R.id.fl_smooth_view_pager), -1, ScreenUtils.getPixelsFromDP(this, (int) (width * 0.1)));

        // With no ads the pager is hidden and the default image takes its place.
        if (mSpecialActivityList.size() != 0) {
            mActivityPager.setVisibility(View.VISIBLE);
            mBannerDefaultImageView.setVisibility(View.GONE);
        } else {
            mActivityPager.setVisibility(View.GONE);
            mBannerDefaultImageView.setVisibility(View.VISIBLE);
        }

        mBannerViewList.clear();
        mCloneViewList.clear();
        Iterator<SpecialActivity> iterator = mSpecialActivityList.iterator();
        while (iterator.hasNext()) {
            SpecialActivity spe = iterator.next();

            View view = LayoutInflater.from(this).inflate(R.layout.home_banner_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_imageview);
            imageView.getLayoutParams();
            double widthBanner = ScreenUtils.getScreenWidth(this);
            ScreenUtils.setViewSize(imageView, -1, ScreenUtils.getPixelsFromDP(this, (int) (widthBanner * 0.1)));
            view.setTag(spe);
            mBannerViewList.add(view);

            // Each page view carries its ad as its tag and loads the ad image from its URL.
            ImageLoaderUtil.getInstance().setImage(this, spe.getAd_pic_url(), imageView);

        }

        titlesPageIndicator.setAvoidBlackPagerFlag(false);

        //多于一张广告时，从中间位置开始，便于向前向后循环滑动
        if (mActivityPager != null && mActivityPager.getCurrentItem() == 0 && mSpecialActivityList.size() > 1) {

            // Starts at a multiple of the ad count near 5000 so the first ad is shown with room to
            // swipe either way: three ads give 5000 / 3 = 1666, position 4998.
            int temIndex = 5000 / mBannerViewList.size();

            mActivityPager.setCurrentItem((temIndex) * mBannerViewList.size());
        }

        // With one ad or none, swiping is turned off and the indicator hidden.
        if (mSpecialActivityList.size() <= 1) {
            mActivityPager.setSwipeEnabled(false);
            titlesPageIndicator.setVisibility(View.GONE);
        } else {
            mActivityPager.setSwipeEnabled(true);
            titlesPageIndicator.setVisibility(View.VISIBLE);
        }

        // The list changed after the adapter was set, so the adapter is told to refresh.
        mBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Loads shop articles into the banner through the Volley-based action instead of the ad
     * service; each entry gets two article links that differ in their last path part, 0 or 1.
     */
    private void loadActivity() {
        ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        ShopAction.getInstance().getActivityAction(this, shopInfo.getShopId(), new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String reason) {


            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String Result = jsonObject.getString("Result");
                    // An empty array string leaves the current banner untouched.
                    if (Result == null || Result.equals("[]")) {

                    } else {
                        Gson gson = JsonManager.getInstance().getJson();
                        List<ShopActivity> shopActivitys = gson.fromJson(Result, new TypeToken<List<ShopActivity>>() {
                        }.getType());
                        // An empty parsed list also leaves the banner as it was.
                        if (shopActivitys == null || shopActivitys.size() <= 0) {


                        } else {
                            mSpecialActivityList.clear();
                            Iterator<ShopActivity> iterator = shopActivitys.iterator();
                            while (iterator.hasNext()) {
                                ShopActivity shopActivity = iterator.next();
                                mSpecialActivityList.add(new SpecialActivity(
                                        "https://app.example/shop/web.html#/web/artinfodetail/"
                                                + shopActivity.getId()
                                                + "/"
                                                + "0",
                                        "https://app.example/shop/web.html#/web/artinfodetail/"
                                                + shopActivity.getId()
                                                + "/"
                                                + "1",
                                        shopActivity.getTitlePageUrl(),
                                        shopActivity.getArtTitle(),
                                        shopActivity.isShare()));
                            }
                            initActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors go to this callback's own onFailure, whose body is empty.
                    this.onFailure("数据格式错误");
                }
            }
        });
    }

    private void showSelectRecord() {
        // Row 0 opens the order record, row 1 the large-quantity order record.
        String[] names = new String[]{"报货记录", "超大量报货记录"};
        NotTitleSelectDialog selectDialog = new NotTitleSelectDialog(this, names, "", false, false, new NotTitleSelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(NewGoods2ReportActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(NewGoods2ReportActivity.this, MaxReportRecordActivity.class));
                        break;
                }

            }
        });
        selectDialog.show();
    }

    private void showChooseList() {
        // "shaicount" holds the index of the last chosen filter row as text, or "" for none; the
        // dialog receives -1 for none.
        String pos1 = SpUtils.getString(getApplicationContext(), "shaicount", "");
        if (pos1 != null && pos1.length() > 0) {

            // Only "", "0", "1" and "2" are written to this key in this class, so parseInt gets a
            // digit.
            shaiPos = Integer.parseInt(pos1);
        } else {
            shaiPos = -1;

        }
        // Row indexes 0 to 4: margin, retail price, promotion, store ranking, area ranking.
        String[] names = new String[]{"按毛利率排行", "按零售价排行", "促销商品", "本店新品排行", "区域新品排行"};
        BackgroundSelectDialog selectDialog = new BackgroundSelectDialog(this, names, "筛选", true, true, flag1, flag2, shaiPos, new BackgroundSelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int which, boolean isLeft, boolean isRight) {

                // Code 1000 from the two-toggle callback resets: it clears the stored filter,
                // keeps the toggle states and reloads page 1 with MonthlySales ASC.
                if (which == 1000) {
                    SpUtils.putString(getApplicationContext(), "shaicount", "");

                    /*避免无论如何点击筛选window，都会初始化，信息用flag保存，不会丢失*/
                    flag2 = isRight;
                    flag1 = isLeft;
                    sortName = "MonthlySales";//有可能其他两个点到一半，不往下执行的时候，sortName会被改变，所以需要设置回来
                    sortOrder = "ASC";
                    // Every filter change restarts paging at page 1 so the list is replaced, not
                    // appended.
                    PageIndex = 1;

                    // Mode 1 reloads the current category or search keyword; the other modes
                    // reload their own list.
                    if (typeFlag==1){
                        netWorkDataLeiBie(false,mKeyWord,mKeyType);
                    }else{
                        netWorkData(false);
                    }


                }

            }

            @Override
            public void onClickListener(int which) {

                // Rows 3 and 4 open the ranking screen with "local" or "area" and change nothing
                // here.
                if (which == 3) {
                    Intent intent = new Intent(NewGoods2ReportActivity.this, NewGoodsSortActivity.class);
                    intent.putExtra("sort", "local");
                    startActivity(intent);
                } else if (which == 4) {

                    Intent intent = new Intent(NewGoods2ReportActivity.this, NewGoodsSortActivity.class);
                    intent.putExtra("sort", "area");
                    startActivity(intent);
                } else if (which == 2) {
                    // Row 2 sorts by PromosMode and reloads with the progress flag on.
                    SpUtils.putString(getApplicationContext(), "shaicount", "2");

                    sortName = "PromosMode";
                    sortOrder = "ASC";
                    PageIndex = 1;

                    if (typeFlag==1){
                        netWorkDataLeiBie(true,mKeyWord,mKeyType);
                    }else{
                        netWorkData(true);
                    }

                }

            }

            @Override
            public void onClickListener(int which, boolean isLeft) {

                // Row 0 sorts by GPRatio: isLeft true gives ASC, false DESC; the state goes to
                // flag1 for the next opening.
                if (which == 0) {
                    SpUtils.putString(getApplicationContext(), "shaicount", "0");
                    flag1 = isLeft;
                    if (flag1) {
                        sortName = "GPRatio";
                        sortOrder = "ASC";
                    } else {
                        sortName = "GPRatio";
                        sortOrder = "DESC";
                    }
                }
                // Row 1 does the same with shopSalePrice and flag2.
                if (which == 1) {
                    SpUtils.putString(getApplicationContext(), "shaicount", "1");
                    flag2 = isLeft;
                    if (flag2) {
                        sortName = "shopSalePrice";
                        sortOrder = "ASC";
                    } else {
                        sortName = "shopSalePrice";
                        sortOrder = "DESC";
                    }
                }
                // Reloads page 1 whatever row came through this callback; other row codes reload
                // with the current sort.
                PageIndex = 1;
                if (typeFlag==1){
                    netWorkDataLeiBie(false,mKeyWord,mKeyType);
                }else{
                    netWorkData(false);
                }
            }
        });
        selectDialog.show();

    }

    /**
     * Fired when a category is picked: both popups close, the list switches to the category
     * adapter and page 1 of that category loads.
     */
    public void onEventMainThread(EventBusProductClassData data) {

        //分类菜单
        popupWindow.dismiss();
        mainPopupWindow.dismiss();


        // Swaps adapters before loading, so the reply fills the adapter that is shown.
        mLv_newgoods.setAdapter(mLeiBieAdapter);
        PageIndex = 1;
        // The category id becomes the keyword with Ktype "class".
        mKeyWord = data.getId();
        mKeyType = "class";
        netWorkDataLeiBie(true,mKeyWord,mKeyType);


    }

    /**
     * Fired with a top-level index into mData; that category's children fill the second popup.
     */
    public void onEventMainThread(EventBus2MainBean event) {

        if (event != null) {
            // The index from the event is used directly on mData, so the tree must already be
            // loaded.
            NewGoodsBean baoHuoBean = mData.get(event.getMainBean());
            NewGoods2FenLeiAdapter baoHuo2FenLeiAdapter = new NewGoods2FenLeiAdapter(this);
            mLv_2fenlei_baohuo.setAdapter(baoHuo2FenLeiAdapter);
            baoHuo2FenLeiAdapter.setData(baoHuoBean.getChildren());

            if (!popupWindow.isShowing()) {
                // Opens only when hidden, and dims the screen to 0.6 until its dismiss listener
                // restores it.
                popupWindow.showAsDropDown(mView, mWidth / 2, 0);
                backgroundAlpha(this, 0.6f);
            }
        }

    }

    /**
     * Updates one row's order number from an event carrying a product code and a numeric string;
     * the row position comes from the "click" preference.
     */
    public void onEventMainThread(FuckNumberBean event) {

        // An empty "click" value means no position, and the event is ignored.
        String pos = SpUtils.getString(this, "click", "");

        if (event != null) {

            if (typeFlag==1){
                if (pos != null && pos.length() > 0) {
                    int pos1 = Integer.parseInt(pos);
                    // The row is updated only if its product code still equals the event's, so a
                    // list reloaded in the meantime is not changed at the wrong row.
                    if (mLeiBieList.get(pos1).getProductCode().equals(event.getProductCode())) {
                        mLeiBieList.get(pos1).setBaoHuoNum(Integer.valueOf(event.getBaoHuoNumber()));
                        mLeiBieAdapter.notifyDataSetChanged();

                    }
                }
            }else {

                // Modes 2 and 3 apply the same check to mList and mAdapter.
                if (pos != null && pos.length() > 0) {
                    int pos1 = Integer.parseInt(pos);
                    if (mList.get(pos1).getProductCode().equals(event.getProductCode())) {
                        mList.get(pos1).setBaoHuoNum(Integer.valueOf(event.getBaoHuoNumber()));
                        mAdapter.notifyDataSetChanged();

                    }
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Stops the banner timer and drops pending page-change messages so nothing reaches the
        // pager after destroy.
        super.onDestroy();
        if (timerBanner != null) {
            timerBanner.cancel();
        }
        handler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for order counts of the given comma-joined category IDs; flag "middle" or "small"
     * decides which tree level receives them.
     */
    private void requestNum(String sorts, final String flag) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AllGoodsTypeNumBean>() {
            @Override
            public void onNext(AllGoodsTypeNumBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Middle replies set middleNum on every middle node whose ID equals a row's
                // SORTCODE, then each top node gets the sum of its middles.
                if (flag.equals("middle")) {
                    // 赋值中分类报货数
                    for (int i = 0; i < mData.size(); i++) {
                        for (int i1 = 0; i1 < mData.get(i).getChildren().size(); i1++) {
                            for (int i2 = 0; i2 < s.getData().size(); i2++) {

                                // Nodes with no matching row keep their old middleNum.
                                if (mData.get(i).getChildren().get(i1).getID().equals(s.getData().get(i2).getSORTCODE())) {
                                    mData.get(i).getChildren().get(i1).setMiddleNum(s.getData().get(i2).getSORTCNT());

                                }
                            }
                        }
                    }
                    // A top node with middles of 3 and 5 ends with bigNum 8; a top node without
                    // middles is not set.
                    for (int i = 0; i < mData.size(); i++) {
                        int bigNum = 0;
                        for (int i1 = 0; i1 < mData.get(i).getChildren().size(); i1++) {
                            bigNum += mData.get(i).getChildren().get(i1).getMiddleNum();
                            // Set at every step, so the last step leaves the full sum.
                            mData.get(i).setBigNum(bigNum);
                        }
                    }

                } else {
                    //赋值小分类报货数
                    for (int i = 0; i < mData.size(); i++) {
                        for (int i1 = 0; i1 < mData.get(i).getChildren().size(); i1++) {
                            for (int i2 = 0; i2 < mData.get(i).getChildren().get(i1).getChildren().size(); i2++) {
                                for (int i3 = 0; i3 < s.getData().size(); i3++) {
                                    // Small replies only set smallNum; middle and top totals are
                                    // not recomputed from them.
                                    if (mData.get(i).getChildren().get(i1).getChildren().get(i2).getID().equals(s.getData().get(i3).getSORTCODE())) {
                                        mData.get(i).getChildren().get(i1).getChildren().get(i2).setSmallNum(s.getData().get(i3).getSORTCNT());
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Shows the error text and code; the tree keeps its previous counts.
                ToastUtil.showToast(NewGoods2ReportActivity.this, msg + ",  " + code);

            }
        };
        // With company C1, shop S01 and IDs 11,12 the body is {"CompanyCode": "C1","ShopCode":
        // "S01","Sorts": "11,12"}.
        String tbBiz = "{\"CompanyCode\": \"" + mCompanyCode + "\","
                + "\"ShopCode\": \"" + mStoreCode + "\","
                + "\"Sorts\": \"" + sorts
                + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), "HDStoreApp.Service.GetXinPinSortCnt",
                tbBiz, AllGoodsTypeNumBean.class);
    }

    /**
     * Runs on the Timer's own thread and only posts message 1, so the pager is changed on the main
     * thread by handler.
     */
    private class ViewAdapterTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);

        }
    }


    // keyword may also be a category id or product code from the server, which can be null.
    private static String escapeJson(String s) {
        // A null value stays null, and concatenation into the request then writes the text null.
        if (s == null) return null;
        // Backslashes are doubled before quotes are escaped, so the quote's new backslash is not
        // doubled again: a"b\ becomes a\"b\\.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Requests one page of ten for mode 2 or 3 from the shared paging, sort and filter state; the
     * flag is passed to ProgressSubscriber with the callback.
     */
    private void netWorkData(boolean flag) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<XinPinTuiJIanBean>() {
            @Override
            public void onNext(XinPinTuiJIanBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // This message means an empty result. No list state is touched in that case; only
                // the refresh indicator is stopped.
                if (s.getData().getMsg().equals("未查询到数据")){
                    refreshLayoutNewgoods.finishLoadmore();
                    refreshLayoutNewgoods.finishRefreshing();
                    ToastUtil.showToast(NewGoods2ReportActivity.this, "未查询到数据");
                }else{
                    // Past the empty-message check, a null main list is reported as an
                    // APIException with "暂无数据".
                    XinPinTuiJIanBean.DataBean datas = s.getData();
                    List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> mains = datas.getResult().getMain();

                    if (mains == null) {
                        throw new APIException("", "暂无数据");
                    } else {
                        refreshLayoutNewgoods.finishLoadmore();
                        refreshLayoutNewgoods.finishRefreshing();
                        refreshLayoutNewgoods.setVisibility(View.VISIBLE);
                        // A later page that comes back empty shows "没有更多数据了" and returns before
                        // PageIndex is incremented, so load-more asks for the same page again.
                        if (PageIndex > 1) {
                            if (mains.size() == 0) {
                                ToastUtil.showToast(NewGoods2ReportActivity.this, "没有更多数据了");
                                return;
                            } else {
                                mList.addAll(mList.size(), mains);
                            }

                        } else {
                            // Page 1 replaces the list with the reply's own list object.
                            mList = mains;
                        }
                        // After page 1 PageIndex is 2, so PageIndex - 2 = 0 is the page index used
                        // for the batch queries below.
                        PageIndex++;
                        mAdapter.setData(mList);


                        if (s.getData().getResult().getSortList() != null && s.getData().getResult().getSortList().size() > 0) {
                            lltype.setVisibility(View.VISIBLE);
                            // Clears the old chip list before taking the reply's list.
                            mSortList.clear();
                            mSortList = s.getData().getResult().getSortList();
                            orAdapter.setData(mSortList);
                        } else {
                            lltype.setVisibility(View.GONE);
                        }

                        // length is the number of rows of the page just loaded that get stock and
                        // order queries.
                        if (mList.size() > 0) {
                            int length = 0;//结果数
                            //请求库存和报货数
                            int numTotal = s.getData().getResult().getTotal();

                            // With total 25, page 3 gives PageIndex 4 and 25 / 10 = 2 = 4 - 2, so
                            // length is 25 % 10 = 5; earlier pages give 10; total 30 after page 3
                            // gives 3 ≠ 1, so 10.
                            if (mList.size() >= 10 && numTotal >= 10) {
                                // Only the page whose zero-based index equals total / 10 can be
                                // partial; a remainder of 0 gives length 0 and an empty code
                                // array.
                                if ((numTotal / 10) == (PageIndex - 2)) {
                                    if ((numTotal % 10) > 0) {
                                        length = (numTotal % 10);
                                    } else {
                                        length = 0;
                                    }
                                } else {
                                    length = 10;
                                }


                            } else {
                                // Under ten rows or a total under ten, the total is used as the
                                // row count: total 7 gives 7.
                                length = s.getData().getResult().getTotal();
                            }
                            // Empty when length is 0, and the batch methods then send nothing.
                            String[] Gdcodes = new String[length];

                            for (int i1 = 0; i1 < length; i1++) {
                                // Page index times ten plus i: the second page's rows start at
                                // position 10.
                                int position = 10 * (PageIndex - 2) + i1;
                                // Each code is wrapped in backslash-quote pairs so it can sit
                                // inside the JSON string the batch bodies send.
                                Gdcodes[i1] = "\\\"" + mList.get(position).getProductCode() + "\\\"";
                            }
                            // Both batch requests get the same slice (page index and length), and
                            // their callbacks write back at page * 10 + i into the list that was
                            // current when they were sent.
                            getBaohuoNum(Gdcodes, PageIndex - 2, length);
                            getInvs(Gdcodes, PageIndex - 2, length);


                        }

                    }
                }

            }

            @Override
            public void onError(String code, String msg) {
                // Errors stop the refresh indicator and show code and message, leaving the list as
                // it was.
                refreshLayoutNewgoods.finishLoadmore();
                refreshLayoutNewgoods.finishRefreshing();
                ToastUtil.showToast(NewGoods2ReportActivity.this, code + "  " + msg);

            }
        };


        // Mode 2 sends shop and company codes twice, in two key spellings, plus a numeric sort of
        // 2; page and page size go as strings.
        if (typeFlag==2){
            String tbBiz = "{\"jsonRequest\": {"
                    + "\"shopCode\": \"" + mStoreCode + "\","
                    + "\"companyCode\": \"" + mCompanyCode + "\","
                    + "\"sort\": " + 2 + ","
                    + "\"sortname\": \"" + sortName + "\","
                    + "\"page\": \"" + PageIndex + "\","
                    + "\"pagesize\": \"" + 10 + "\","
                    + "\"sortorder\": \"" + sortOrder + "\","
                    + "\"shopcode\": \"" + mStoreCode + "\","
                    + "\"productSort\": \"" + productSort + "\","
                    + "\"companycode\": \"" + mCompanyCode + "\","
                    + "\"productName\": \"" + escapeJson(mProductName) + "\"," + "\"productCode\": \"" + mProductCode
                    + "\"}}";
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, flag), XINPINTUIJIAN,
                    tbBiz, XinPinTuiJIanBean.class);
        }
        // Mode 3 sends the lower-case keys only, to the area service.
        if (typeFlag==3){
            String tbBiz = "{\"jsonRequest\": {"
                    + "\"shopcode\": \"" + mStoreCode + "\","
                    + "\"sortname\": \"" + sortName + "\","
                    + "\"page\": \"" + PageIndex + "\","
                    + "\"pagesize\": \"" + 10 + "\","
                    + "\"sortorder\": \"" + sortOrder + "\","
                    + "\"companycode\": \"" + mCompanyCode + "\","
                    + "\"productSort\": \"" + productSort + "\","
                    + "\"productName\": \"" + escapeJson(mProductName) + "\"," + "\"productCode\": \"" + mProductCode
                    + "\"}}";


            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, flag), QUANBUXINPIN
                    , tbBiz, XinPinTuiJIanBean.class);
        }
    }

    /**
     * Requests one page of ten for mode 1 by keyword and keyword type, with the same paging and
     * sort fields as netWorkData.
     */
    private void netWorkDataLeiBie(boolean flag,String keyword,String keyType) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<XinPinLeiBieBean>() {
            @Override
            public void onNext(XinPinLeiBieBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // When the reply is flagged as an error, its message is shown and the list left as
                // it was.
                if (s.isIsError()){
                    refreshLayoutNewgoods.finishLoadmore();
                    refreshLayoutNewgoods.finishRefreshing();
                    ToastUtil.showToast(NewGoods2ReportActivity.this, String.valueOf(s.getMessage()));
                    return;
                }else{
                    // A null row list is reported as an APIException with "暂无数据".
                    List<XinPinLeiBieBean.DataBean.RowsBean> mLeiBie = s.getData().getRows();
                    if (mLeiBie == null) {
                        throw new APIException("", "暂无数据");
                    } else {
                        refreshLayoutNewgoods.finishLoadmore();
                        refreshLayoutNewgoods.finishRefreshing();
                        refreshLayoutNewgoods.setVisibility(View.VISIBLE);
                        // Paging works as in netWorkData: an empty later page keeps PageIndex so
                        // the same page is asked for again.
                        if (PageIndex > 1) {
                            if (mLeiBie.size() == 0) {
                                ToastUtil.showToast(NewGoods2ReportActivity.this, "没有更多数据了");
                                return;
                            } else {
                                mLeiBieList.addAll(mLeiBieList.size(), mLeiBie);
                            }

                        } else {
                            // Page 1 replaces the list with the reply's own list object.
                            mLeiBieList = mLeiBie;
                        }
                        PageIndex++;
                        mLeiBieAdapter.setData(mLeiBieList);
                        // Marks tab 1 as current only once category rows have loaded, which the
                        // popup interceptor then uses to keep tab 1 red.
                        SpUtils.putString(NewGoods2ReportActivity.this, "current", String.valueOf(typeFlag));

                        // One slot per row loaded so far. Every loaded row is requested again on
                        // each page, not just the new one.
                        String[] Gdcodes = new String[mLeiBieList.size()];
                        for (int i1 = 0; i1 < mLeiBieList.size(); i1++) {
                            Gdcodes[i1] = "\\\"" + mLeiBieList.get(i1).getProductCode() + "\\\"";
                        }
                        // Returns early when the array is empty, so an empty list sends no request.
                        getAllBaohuoNum(Gdcodes);


                    }

                }



            }

            @Override
            public void onError(String code, String msg) {

                // Errors stop the indicator and show code and message; the list is unchanged.
                refreshLayoutNewgoods.finishLoadmore();
                refreshLayoutNewgoods.finishRefreshing();
                ToastUtil.showToast(NewGoods2ReportActivity.this, code + "  " + msg);
            }
        };
        // Unlike netWorkData, Page and PageSize are sent as numbers; with keyword all this gives
        // "KeyWord": "all", "Ktype": "class".
        String tbBiz = "{ \"SortName\": \"" + sortName + "\", "
                + "\"SortOrder\": \"" + sortOrder + "\", "
                + "\"Page\": " + PageIndex + ", "
                + "\"PageSize\": " + 10 + ", "
                + "\"ShopCode\": \"" + mStoreCode + "\", "
                + "\"KeyWord\": \"" + escapeJson(keyword) + "\", "
                + "\"Ktype\": \"" + keyType + "\" }";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, flag), XINPINLEIBIE
                , tbBiz, XinPinLeiBieBean.class);
    }

    /**
     * Sets the Bezier header and the load-more and refresh handlers for both list modes.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        refreshLayoutNewgoods.setHeaderView(headerView);
        refreshLayoutNewgoods.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads more only while the loaded row count is a multiple of ten: 20 rows request
                // the next page, 23 show "没有更多数据了". An empty list, 0 rows, also passes.
                if (typeFlag==1){
                    if (mLeiBieList != null && mLeiBieList.size() % 10 == 0) {
                        netWorkDataLeiBie(false,mKeyWord,mKeyType);
                    } else {
                        ToastUtil.showToast(NewGoods2ReportActivity.this, "没有更多数据了");
                        refreshLayoutNewgoods.finishLoadmore();
                    }
                }else{
                    // Same rule for mList in modes 2 and 3.
                    if (mList != null && mList.size() % 10 == 0) {
                        netWorkData(false);
                    } else {
                        ToastUtil.showToast(NewGoods2ReportActivity.this, "没有更多数据了");
                        refreshLayoutNewgoods.finishLoadmore();

                    }
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh restores the MonthlySales sort and page 1 but keeps sortOrder and the
                // flag toggles as they are.
                sortName="MonthlySales";
                PageIndex = 1;
                // Mode 1 refreshes to every category with keyword "all".
                if (typeFlag==1){//keyword为all
                    mKeyWord="all";
                    mKeyType="class";
                    netWorkDataLeiBie(false,mKeyWord,mKeyType);
                }else {
                    // Modes 2 and 3 drop the search and chip filters before reloading.
                    mProductName="";
                    mProductCode="";
                    productSort="";
                    netWorkData(false);
                }
            }
        });
    }

    /**
     * Shows the shared progress dialog when an event carries this tag; the dialog is not dismissed
     * in this class.
     */
    public void onEventMainThread(EventBusDTUploadImg event) {
        if (event != null) {
            //显示加载 Loading图片Dialog
            if ("showDialog_DailySpecialsBaoHuo".equals(event.getdTnumber())) {
                mProgressDialog.setMessage("正在打开图片,请稍候...");
                mProgressDialog.show();
            }
        }


    }

    /**
     * Routes a query: empty text resets to the full list, an integer string is treated as a
     * barcode and looked up, and any other text is searched as a product name.
     */
    private void seek(String result) {
        // An empty query clears every search filter and restarts at page 1 in the current mode.
        if ("".equals(result)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            productSort = "";
            if (typeFlag==1){
                mKeyWord="all";
                mKeyType="class";
                mLv_newgoods.setAdapter(mLeiBieAdapter);//listview
                netWorkDataLeiBie(true,mKeyWord,mKeyType);
            }else{
                mLv_newgoods.setAdapter(mAdapter);//listview
                netWorkData(true);

            }
        } else {

            // Barcodes take a detour through GetProductGID, which sets mProductCode before
            // loading.
            if (SystemUtils.isInteger(result)) {//判断是否是条码
                GetProductGID(result);
            } else {
                // A name search clears the product code and the chip filter.
                mProductName = result;//输入String类型
                mProductCode = "";
                productSort = "";
                PageIndex = 1;
                if (typeFlag==1){
                    // In mode 1 the name goes out as the keyword with an empty Ktype instead of a
                    // category id.
                    mKeyWord=mProductName;
                    mKeyType="";
                    mLv_newgoods.setAdapter(mLeiBieAdapter);//listview
                    netWorkDataLeiBie(true,mKeyWord,mKeyType);
                }else{
                    mLv_newgoods.setAdapter(mAdapter);//listview
                    netWorkData(true);
                }
            }

        }


    }

    /**
     * Looks up a product code for a barcode, then reloads page 1 filtered by that code in the
     * current mode.
     */
    private void GetProductGID(String result) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean s) {

                if (s == null) {
                    throw new APIException("", "");
                }
                // A null bean or null result raises an APIException with empty text; an empty
                // result raises one with "未查询到该商品".
                List<GetProductGIDBean.ResultBaohuoBean> result = s.getResult();
                if (result == null) {
                    throw new APIException("", "");
                }
                if (result.isEmpty()) {
                    throw new APIException("", "未查询到该商品");
                }
                if (result.get(0) != null) {

                    // Only the first match is used; its code replaces any name filter.
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    productSort = "";
                    PageIndex = 1;
                    if (typeFlag==1){
                        mKeyWord=mProductCode;
                        mKeyType="";
                        mLv_newgoods.setAdapter(mLeiBieAdapter);//listview
                        netWorkDataLeiBie(true,mKeyWord,mKeyType);
                    }else {
                        mLv_newgoods.setAdapter(mAdapter);//listview
                        netWorkData(true);
                    }

                }

            }

            @Override
            public void onError(String code, String msg) {
                // On error the search box is cleared and the list hidden until a later reply shows
                // it again.
                ToastUtil.showToast(NewGoods2ReportActivity.this, "您好! 当前时间未能查询到新品推荐商品!");
                activitynewgoodsEditSaomiao.setText("");
                refreshLayoutNewgoods.setVisibility(View.GONE);
            }
        };
        // Body keys shopcode and barcode are written unquoted; the values are quoted.
        String tbBiz = "{shopcode:" + "\"" + mStoreCode + "\"" + ",barcode:" + "\"" + result + "\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), "MPosApp.Service.GetProductGID",
                tbBiz, GetProductGIDBean.class);
    }


    /**
     * 根据传过来的数组批量查询商品库存
     *
     * @param gids
     */
    private void getInvs(String[] gids, final int page, final int length) {
        // An empty code array sends no request.
        if (gids.length == 0) {
            return;
        }
        final List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> list = mList;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<QueryInvsBean>() {
            @Override
            public void onNext(QueryInvsBean queryInvsBean) {

                // Replies flagged as errors change nothing, and onError is empty, so failed stock
                // queries leave the rows unchanged.
                if (!queryInvsBean.isIsError()) {
                    List<QueryInvsBean.DataBean.RowsBean> data = queryInvsBean.getData().getRows();

                    for (int i = 0; i < length; i++) {
                        // Row i of the response slice is at page * 10 + i in the list captured
                        // when the request was sent, matching the index used when the codes were
                        // collected.
                        XinPinTuiJIanBean.DataBean.ResultBean.MainBean mainBean = list.get(page * 10 + i);
                        for (QueryInvsBean.DataBean.RowsBean bean : data) {
                            // The response's gdgid is matched against each row's product code, so
                            // the order of rows in the reply does not matter.
                            if (mainBean.getProductCode().equals(bean.getGdgid())) {
                                try {
                                    mainBean.setCurrentInvs(String.valueOf(bean.getQty()));
                                    mAdapter.notifyDataSetChanged();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Only the first matching row is used for each list row.
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // An empty key holds the real request as an escaped JSON string; Arrays.toString joins the
        // codes with ", ", so codes A1 and B2 end as "GoodList":[\"A1\", \"B2\"] inside it.
        String tbBiz = "{" +
                "\"\":\"{\\\"CompanyCode\\\":" + "\\" + "\"" + mCompanyCode + "\\" + "\",\\\"ShopCode\\\":" + "\\"
                + "\"" + mStoreCode + "\\" + "\",\\\"GoodList\\\":" +
                Arrays.toString(gids) +
                "}" + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQueryInvs",
                tbBiz, QueryInvsBean.class);
    }

    /**
     * 根据传过来的数组批量查询商品报货数量
     *
     * @param barCodes
     */
    private void getBaohuoNum(String[] barCodes, final int page, final int length) {
        // An empty code array sends no request.
        if (barCodes.length == 0) {
            return;
        }

        final List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> list = mList;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(final BatchQuery_ShopCartNumberBean datas) {

                // Same slice and matching as getInvs, but it writes each row's order number from
                // the cart rows.
                if (!datas.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = datas.getData().getRows();

                    for (int i = 0; i < length; i++) {
                        XinPinTuiJIanBean.DataBean.ResultBean.MainBean mainBean = list.get(page * 10 + i);
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean bean : rows) {
                            if (mainBean.getProductCode().equals(bean.getProductCode())) {
                                int baoHuoNum = bean.getBaoHuoNum();
                                try {
                                    mainBean.setBaoHuoNum(baoHuoNum);
                                    mAdapter.notifyDataSetChanged();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }

                }

            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // Same body layout as getInvs, sent to the cart number service.
        String tbBiz = "{" +
                "\"\":\"{\\\"CompanyCode\\\":" + "\\" + "\"" + mCompanyCode + "\\" + "\",\\\"ShopCode\\\":" + "\\"
                + "\"" + mStoreCode + "\\" + "\",\\\"GoodList\\\":" +
                Arrays.toString(barCodes) +
                "}" + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);

    }

    /**
     * Order numbers for mode 1; unlike getBaohuoNum it takes no slice and matches against every
     * loaded row.
     */
    private void getAllBaohuoNum(String[] barCodes) {
        if (barCodes.length == 0) {
            return;
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(final BatchQuery_ShopCartNumberBean datas) {

                if (!datas.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = datas.getData().getRows();
                    // Walks mLeiBieList as it is when the reply arrives, matching by product code,
                    // so rows added since the request keep their counts unless they match.
                    for (XinPinLeiBieBean.DataBean.RowsBean mainBean : mLeiBieList) {
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean bean : rows) {
                            if (mainBean.getProductCode().equals(bean.getProductCode())) {
                                int baoHuoNum = bean.getBaoHuoNum();
                                try {
                                    mainBean.setBaoHuoNum(baoHuoNum);
                                    mLeiBieAdapter.notifyDataSetChanged();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Only the first matching cart row is used for each list row.
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };

        // Same body layout as the other batch queries, with every loaded code of mode 1.
        String tbBiz = "{" +
                "\"\":\"{\\\"CompanyCode\\\":" + "\\" + "\"" + mCompanyCode + "\\" + "\",\\\"ShopCode\\\":" + "\\"
                + "\"" + mStoreCode + "\\" + "\",\\\"GoodList\\\":" +
                Arrays.toString(barCodes) +
                "}" + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }

    /*横向的分类recycleview*/
    private void setrecycleView() {

        // Horizontal layout for the chip row.
        LinearLayoutManager ms=new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        newgoodsRv.setLayoutManager(ms);
        orAdapter = new OrAdapter(this);
        newgoodsRv.setAdapter(orAdapter);
        // -1 starts with no chip highlighted.
        orAdapter.setSelectedPosition(-1);
        orAdapter.setItemClickListener(new OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view) {
                // The tapped chip's adapter position picks both the highlight and the entry of
                // mSortList.
                int position=newgoodsRv.getChildAdapterPosition(view);
                orAdapter.setSelectedPosition(position);
                orAdapter.notifyDataSetChanged();
                // This local sortName shadows the field, so the list's sort order is unchanged;
                // only productSort takes the chip's trimmed name.
                String sortName = mSortList.get(position).getSortName();
                productSort=sortName.trim();
                mProductName="";
                mProductCode="";
                PageIndex = 1;
                // Clears the name and code filters and reloads page 1 with the progress flag on.
                netWorkData(true);
            }
        });
    }
}
