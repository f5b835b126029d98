/*
 * Shows a paged list of new goods for the current store, topped by an auto-rotating ad banner,
 * with two service tabs, a category filter, a sort dialog and search by name or scanned barcode.
 * Startup loads the ads, then a category tree whose per-category counts are fetched separately,
 * then page one of the list. Each loaded page triggers follow-up requests that fill in stock and
 * cart quantities for its rows. typeFlag picks the data source and adapter: 2 and 3 use
 * netWorkData with mAdapter, 1 uses netWorkDataLeiBie with mLeiBieAdapter. PageIndex, the sort
 * fields and the search fields are shared query state that filter changes reset before reloading,
 * and EventBus events drive the category popups, category picks and row quantity updates.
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
import android.util.Log;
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
import com.obveria.network.utils.LogUtils2;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NewGoods2ReportActivityV1 extends BaseActivity {
    /**
     * ButterKnife fills these fields during the bind call in onCreate, so they are null before
     * that call.
     */
    @Bind(R.id.activity_newgoodsback)
    FrameLayout activityNewgoodsback;
    @Bind(R.id.activitynewgoods_shopinfo)
    TextView activitynewgoodsShopinfo;
    @Bind(R.id.activitynewgoods_upnewgoods)
    LinearLayout activitynewgoodsUpnewgoods;
    @Bind(R.id.activitynewgoods_record)
    TextView activitynewgoodsRecord;
    @Bind(R.id.activitynewgoods_type2)
    TextView activitynewgoodsType2;
    @Bind(R.id.activitynewgoods_type3)
    TextView activitynewgoodsType3;
    @Bind(R.id.activitynewgoods_choose)
    LinearLayout activitynewgoodsChoose;
    @Bind(R.id.activitynewgoods_edit_saomiao)
    EditText activitynewgoodsEditSaomiao;
    @Bind(R.id.activitynewgoods_btn_search)
    Button activitynewgoodsBtnSearch;
    @Bind(R.id.lv_newgoods)
    ListView mLv_newgoods;
    @Bind(R.id.ll_baohuo)
    LinearLayout mLl_baohuo;
    @Bind(R.id.refreshLayout_newgoods)
    TwinklingRefreshLayout refreshLayoutNewgoods;
    @Bind(R.id.view_baohuo)
    View mView;
    @Bind(R.id.fl_smooth_view_pager)
    FrameLayout flSmoothViewPager;
    @Bind(R.id.home_activities_default_imageview)
    ImageView mBannerDefaultImageView;
    @Bind(R.id.home_activities_pager)
    SmoothViewPager mActivityPager;

    @Bind(R.id.titlesPageIndicator)
    HeadCirclePageIndicator titlesPageIndicator;

    /**
     * Second-level category popup, two thirds of the screen wide. It is created in the runnable
     * posted from onResume, so it is null until the first layout pass has run.
     */
    private PopupWindow popupWindow;
    private ListView mLv_2fenlei_baohuo;
    /**
     * First-level category popup at full screen width, created at the same time as popupWindow.
     */
    private PopupWindow mainPopupWindow;
    /**
     * Shared loading dialog, created in initView, handed to both adapters and shown by the
     * EventBusDTUploadImg handler.
     */
    private ProgressDialog mProgressDialog;
    private ListView mMainfenleiLv;
    private NewGoods2ReportAdapter mAdapter;
    /**
     * Category tree parsed in parseBaoHuoJson. The index carried by EventBus2MainBean is a
     * position in this list, and requestNum writes counts into its nodes.
     */
    private ArrayList<NewGoodsBean> mData;
    private NewGoodsFenLeiAdapter mFenLeiAdapter;
    /**
     * Screen width in pixels, set in initPopupWindow. Half of it is used as the x offset when the
     * second-level popup is shown.
     */
    private int mWidth;
    private int mMainWidth;
    private BannerPagerAdapter mBannerAdapter;

    /**
     * Banner item views handed to the banner adapter and the page indicator; initActivity clears
     * and refills this same list.
     */
    private ArrayList mBannerViewList;
    private ArrayList mCloneViewList;
    /**
     * Drives banner auto-rotation. It is replaced with a new Timer whenever rotation restarts,
     * because a cancelled Timer cannot schedule again.
     */
    private Timer timerBanner;
    private List<SpecialActivity> mSpecialActivityList;

    /**
     * Comma-joined ids of the second-level (middle) and third-level (small) category nodes, built
     * in parseBaoHuoJson.
     */
    private StringBuffer middleBuf;
    private StringBuffer smallBuf;
    /**
     * Service names passed to retrofitUtil.getHttpBean to select the remote endpoint.
     */
    private static final String XINPINTUIJIAN = "HDStoreApp.Service.XinPinProduct";
    private static final String XINPINLEIBIE = "HDStoreApp.Service.SearchXinPinProduct";
    private static final String QUANBUXINPIN = "HDStoreApp.Service.SearchAllXinPin";
    private static final String XINPINAD = "ShopApp.Service.Advertisement";
    /**
     * Selects the list mode. 1 is category or keyword mode, 2 is the default tab, and 3 is the
     * other tab. Its value is mirrored into SpUtils under "current" so the popup touch handler can
     * restore the tab colors.
     */
    private int typeFlag = 2;
    private NewGoods2ReportLeiBieAdapter mLeiBieAdapter;
    /**
     * Toggle states of the first two sort options. They are passed back into the sort dialog each
     * time it opens, so it shows the last choice.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    /**
     * Next page to request, starting at 1. It goes up by one after each page that is accepted, so
     * right after a load it is one past the page just shown.
     */
    private int PageIndex = 1;
    /**
     * Rows for modes 2 and 3. Page 1 replaces the list reference and later pages append to it.
     */
    private List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();
    /**
     * Rows for mode 1, with the same page 1 replace and append rule as mList.
     */
    private List<XinPinLeiBieBean.DataBean.RowsBean> mLeiBieList = new ArrayList<>();
    /**
     * Sort field and direction sent with every list request. Filter changes reset them.
     */
    private String sortName = "MonthlySales";
    private String sortOrder = "ASC";
    /**
     * Mode 1 query: either a category id or "all" with type "class", or a search term or product
     * code with an empty type.
     */
    private String mKeyWord = "";
    private String mKeyType = "class";
    /**
     * Narrow mode 2 and 3 requests. The search paths set one of them and clear the other, so at
     * most one is non-empty.
     */
    private String mProductCode="";
    private String mProductName="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bind call must come before the init methods because all three use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgoodsreport);
        ButterKnife.bind(this);

        // initView runs before initData because it creates mProgressDialog, which initData passes
        // to both adapters.
        initView();
        initData();
        initListener();
    }


    private void initView() {
        mSpecialActivityList = new ArrayList<>();
        // The ad request is asynchronous, so mSpecialActivityList must exist before its callback
        // fills the list.
        loadNewGoodsAD();

        activitynewgoodsShopinfo.setText("门店信息: " + mStoreCode);
        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a
        // square of side mDimenSaoMiao. The touch test in initListener also reads this width.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        activitynewgoodsEditSaomiao.setCompoundDrawables(null, null, drawable1, null);

        mProgressDialog = new ProgressDialog(this);

        // Stores "2" at startup so the popup touch interceptor can restore the tab colors before
        // any tab has been tapped.
        SpUtils.putString(this, "current", String.valueOf(typeFlag));

    }

    /**
     * 获取新品推荐的活动图片
     */
    private void loadNewGoodsAD() {
        // A null bean, a null or empty result, or an error hides the banner frame. Otherwise only
        // ads with status 1 are kept, and initActivity rebuilds the banner. If no ad has status 1,
        // the frame stays visible and initActivity shows the default image.
        SubscriberOnNextListener<NewGoodsADBean> adBean = new SubscriberOnNextListener<NewGoodsADBean>() {

            @Override
            public void onNext(NewGoodsADBean adBean) {
                Log.d("lcx", "onNext: " + (adBean != null && adBean.getResult() != null ? adBean.getResult().size() : 0));
                if (adBean == null) {
                    flSmoothViewPager.setVisibility(View.GONE);
                } else {
                    if (adBean.getResult() != null && !adBean.getResult().isEmpty()) {
                        if (adBean.getResult() != null && adBean.getResult().size() > 0) {
                            flSmoothViewPager.setVisibility(View.VISIBLE);
                            LogUtils2.d("shopActivitys=>" + adBean.getResult().toString());
                            // Clearing first keeps a repeated response from stacking banners on
                            // top of the old ones.
                            mSpecialActivityList.clear();
                            for (NewGoodsADBean.ResultBean shopActivity : adBean.getResult()) {
                                if (shopActivity.getStatus() == 1) {
                                    String link_url = shopActivity.getLinkUrl();
                                    // Both the link and the image URL go through
                                    // SystemUtils.addHttp before being stored.
                                    link_url = SystemUtils.addHttp(link_url);
                                    String img_url = shopActivity.getImgUrl();
                                    img_url = SystemUtils.addHttp(img_url);
                                    mSpecialActivityList.add(new SpecialActivity(link_url, "", img_url, shopActivity.getTitle(), false));
                                }
                            }
                            initActivity();
                        }
                    } else {
                        flSmoothViewPager.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onError(String code, String message) {
                flSmoothViewPager.setVisibility(View.GONE);

            }
        };
        // The body is JSON whose requestParams value is itself a JSON string, which is why the
        // inner quotes are escaped twice. It asks for adtype 3 for this store.
        String tbBiz = "{\"requestParams\":\"{\\\"storeCode\\\":\\\"" + mStoreCode + "\\\",\\\"adtype\\\":\\\"3\\\"}\"}";
        // Going by the parameter note on netWorkData, false means no loading dialog for this
        // request.
        retrofitUtil.getHttpBean(new ProgressSubscriber(adBean, this, false), XINPINAD, tbBiz, NewGoodsADBean.class);
    }

    private void initData() {
        // Registering first means the onEventMainThread handlers below receive events from the
        // moment the first requests start.
        EventBus.getDefault().register(this);
        // The category tree request runs alongside the list load. Its data is only needed by the
        // category popups and the count requests.
        requestNetData();
        // Both adapters must exist before netWorkData, because its callback calls
        // mAdapter.setData, and a category pick swaps in mLeiBieAdapter.
        mAdapter = new NewGoods2ReportAdapter(this, mStoreCode, mCompanyCode, mUserId, mProgressDialog);
        mLeiBieAdapter = new NewGoods2ReportLeiBieAdapter(this, mStoreCode, mCompanyCode, mUserId, mProgressDialog);
        initRefresh();

        // mAdapter is set first because typeFlag starts at 2.
        mLv_newgoods.setAdapter(mAdapter);
        // The first page is loaded with the loading dialog shown.
        netWorkData(true);
        refreshLayoutNewgoods.setVisibility(View.VISIBLE);


    }


    private void requestNetData() {
        // The message field of a successful response is used as a URL and fetched by getGoodsType.
        // A null bean or isIsError raises APIException carrying the message.
        SubscriberOnNextListener<GetFloorManagerBean> subscriberOnNextListener = new SubscriberOnNextListener<GetFloorManagerBean>() {
            @Override
            public void onNext(GetFloorManagerBean getFloorManagerBean) {
                if (getFloorManagerBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    String message = getFloorManagerBean.getMessage();
                    if (getFloorManagerBean.isIsError()) {
                        throw new APIException("", message);
                    } else {
                        getGoodsType(message);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, message + ",  " + code);
            }
        };
        // This service is called with an empty body.
        String tbBiz = "";
        Log.d("requestNetData", "requestNetData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetFloorManager", tbBiz, GetFloorManagerBean.class);
    }

    private void getGoodsType(String message) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle("提示:");
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("正在努力加载中...");
        // OkHttp's enqueue delivers callbacks on a background thread. parseBaoHuoJson, and the
        // requestNum calls it makes, therefore run off the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(message).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                pd.dismiss();
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, "网络连接错误!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                pd.dismiss();
                try {
                    String body = response.body().string();
                    JSONObject jso = new JSONObject(body);
                    // The downloaded object is keyed by company code. If that key is absent,
                    // JSONException is thrown and only printed, so mData is not set and no counts
                    // are requested.
                    Object goodsjs = jso.get(mCompanyCode);
                    parseBaoHuoJson(goodsjs.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses the three-level category tree into mData, then requests counts for the second level
     * and the third level in two separate calls. getChildren must be non-null on the first two
     * levels.
     */
    private void parseBaoHuoJson(String string) {
        Gson gson = new Gson();
        mData = gson.fromJson(string, new TypeToken<List<NewGoodsBean>>() {
        }.getType());

        middleBuf = new StringBuffer();
        smallBuf = new StringBuffer();
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getChildren().size(); j++) {
                middleBuf.append(mData.get(i).getChildren().get(j).getID() + ",");
                for (int k = 0; k < mData.get(i).getChildren().get(j).getChildren().size(); k++) {
                    smallBuf.append(mData.get(i).getChildren().get(j).getChildren().get(k).getID() + ",");
                }
            }
        }
        // A tree with no second-level nodes sends no middle request. Likewise, no small request is
        // sent without third-level nodes.
        if (middleBuf.length() > 0) {
            // Drops the trailing comma. For middle ids 11 and 12 the buffer holds "11,12," and
            // "11,12" is sent.
            String middle_biz = middleBuf.deleteCharAt(middleBuf.length() - 1).toString();
            Log.d("lcxsao", "middle: " + middle_biz);
            requestNum(middle_biz, "middle");
        }

        if (smallBuf.length() > 0) {
            String small_biz = smallBuf.deleteCharAt(smallBuf.length() - 1).toString();
            Log.d("lcxsao", "small: " + small_biz);
            requestNum(small_biz, "small");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // post queues the runnable behind the pending layout pass, so mLl_baohuo has been measured
        // when it runs. Both popups are rebuilt on every resume, replacing the previous instances.
        mLl_baohuo.post(new Runnable() {
            @Override
            public void run() {
                //高度,要设置成线性布局才有效
                int height = mLl_baohuo.getMeasuredHeight();
                Log.d("run", "run: -----" + height);
                initMainPopupWindow(height);
                initPopupWindow(height);
            }
        });
    }

    /**
     * 初始化mainPopupWindow
     */
    protected void initMainPopupWindow(int height) {
        // Builds the full-width, focusable first-level popup, sized to the measured height of
        // mLl_baohuo, and keeps its list in mMainfenleiLv.
        WindowManager wm = this.getWindowManager();
        mMainWidth = wm.getDefaultDisplay().getWidth();
        int heights = wm.getDefaultDisplay().getHeight();
        // 获取自定义布局文件newpopup_window.xml的视图
        View popupWindow_view = getLayoutInflater().inflate(R.layout.newpopup_window,
                null, false);
        // 创建PopupWindow实例
        mainPopupWindow = new PopupWindow(popupWindow_view, mMainWidth, height, true);
        mainPopupWindow.setAnimationStyle(R.style.AnimationUpFade);
        mainPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFDFFFF));
        mainPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 dimming applied when a popup is shown.
                backgroundAlpha(NewGoods2ReportActivityV1.this, 1.0f);
            }
        });

        // A touch with a negative y lies above the popup's top edge. It restores the tab colors
        // from "current": "1" makes both tabs white, "2" makes type2 red and "3" makes type3 red.
        // Returning false lets the popup go on handling the touch.
        mainPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!(motionEvent.getY() >= 0)) {
                    String current = SpUtils.getString(NewGoods2ReportActivityV1.this, "current", "");
                    if (current.equals("1")) {
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));
                    } else if (current.equals("2")) {
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));
                    } else if (current.equals("3")) {
                        activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                        activitynewgoodsType3.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                return false;
            }
        });
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // The list id is the same as in popup_window, but this one comes from the newpopup_window
        // layout.
        mMainfenleiLv = (ListView) popupWindow_view.findViewById(R.id.lv_2fenlei_baohuo);
    }

    /**
     * 初始化nextPopupWindow
     */
    protected void initPopupWindow(int height) {
        // Builds the second-level popup at two thirds of the screen width. For a 1080 px screen it
        // is 720 px wide and is shown 540 px from the left of mView.
        WindowManager wm = this.getWindowManager();
        mWidth = wm.getDefaultDisplay().getWidth();
        int heights = wm.getDefaultDisplay().getHeight();
        // 获取自定义布局文件popup_window.xml的视图
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popup_window,
                null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupWindow_view, mWidth * 2 / 3, height, true);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFDFFFF));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(NewGoods2ReportActivityV1.this, 1.0f);
            }
        });

        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // Holds the second-level list that the EventBus2MainBean handler fills with the chosen
        // node's children.
        mLv_2fenlei_baohuo = (ListView) popupWindow_view.findViewById(R.id.lv_2fenlei_baohuo);
    }

    /**
     * lp.alpha changes the opacity of the whole window: 0.6 when a popup opens and 1.0 when it
     * closes. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    private void initListener() {

        activitynewgoodsEditSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the scan
                // icon set in initView.
                Drawable drawable = activitynewgoodsEditSaomiao.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理  
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理  
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The tap counts as hitting the icon when x is past the icon's left edge. For a
                // width of 600, right padding of 20 and an icon width of 48, x must be greater
                // than 532.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > activitynewgoodsEditSaomiao.getWidth() - activitynewgoodsEditSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                    // The scanner returns with request code 1, and onActivityResult reads the code
                    // from the "newgoods" extra.
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "newgoods");
                    startActivityForResult(intent, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any non-null data with request code 1 is used.
        if (data != null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("newgoods");
                Log.d("lcxsaoma", "onActivityResult1: "+result);
                activitynewgoodsEditSaomiao.setText(result);
                // seek sends all-digit text to barcode lookup and anything else to name search.
                seek(result);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * 加载小的活动展示自动轮播区域
     */
    private void cloneView(SpecialActivity activity) {
        // Builds one banner item view for the given activity into mCloneViewList, using the same
        // height rule as initActivity. mCloneViewList must already have been created by
        // initActivity.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.home_banner_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_imageview);

        imageView.getLayoutParams();

        double widthScreen = ScreenUtils.getScreenWidth(getApplicationContext());
        int height = (int) (widthScreen * 0.1d);
        ScreenUtils.setViewSize(imageView, -1, ScreenUtils.getPixelsFromDP(getApplicationContext(), height));
        // The tag keeps the SpecialActivity that this view shows.
        view.setTag(activity);
        mCloneViewList.add(view);
        ImageLoaderUtil.getInstance().setImage(getApplicationContext(), activity.getAd_pic_url(), imageView);
    }

    @OnClick({R.id.activity_newgoodsback, R.id.activitynewgoods_upnewgoods, R.id.activitynewgoods_record, R.id.activitynewgoods_type2, R.id.activitynewgoods_type3, R.id.activitynewgoods_choose, R.id.activitynewgoods_btn_search})
    public void onViewClicked(View view) {
        // These ids match the ones the view binder wires to this method, and each branch tests the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.activity_newgoodsback:
                finish();

                break;
            case R.id.activitynewgoods_upnewgoods:
                startActivity(new Intent(this, Need2UpNewGoodsActivity.class));

                break;
            case R.id.activitynewgoods_record:
                showSelectRecord();

                break;
            case R.id.activitynewgoods_type2:
                // Choosing a tab leaves mode 1, puts mAdapter back on the list, resets paging and
                // clears any name or code search. The current sort is kept.
                typeFlag = 2;
                SpUtils.putString(this, "current", String.valueOf(typeFlag));
                activitynewgoodsType2.setTextColor(getResources().getColor(R.color.red));
                activitynewgoodsType3.setTextColor(getResources().getColor(R.color.white));
                mLv_newgoods.setAdapter(mAdapter);
                PageIndex = 1;
                mProductCode="";
                mProductName="";
                netWorkData(true);
                break;
            case R.id.activitynewgoods_type3:
                typeFlag = 3;
                SpUtils.putString(this, "current", String.valueOf(typeFlag));
                activitynewgoodsType2.setTextColor(getResources().getColor(R.color.white));
                activitynewgoodsType3.setTextColor(getResources().getColor(R.color.red));
                Log.d("lcx", "onViewClicked:>>>>>>>>>>>>>>>1111111111 ");
                mLv_newgoods.setAdapter(mAdapter);
                PageIndex = 1;
                mProductCode="";
                mProductName="";
                netWorkData(true);
                break;
            case R.id.activitynewgoods_choose:
                showChooseList();


                break;
            case R.id.activitynewgoods_btn_search:
                // The field is cleared after searching. An empty search makes seek reload without
                // filters.
                seek(activitynewgoodsEditSaomiao.getText().toString().trim());
                activitynewgoodsEditSaomiao.setText("");
                break;
        }
    }


    /**
     * 自动轮播条显示
     */
    private void initActivity() {
        // Fresh lists are made on each call. Note that clone views are never added to
        // mCloneViewList in this method.
        mBannerViewList = new ArrayList();
        mCloneViewList = new ArrayList();

        // 两秒后执行，间隔时间3秒
        timerBanner = new Timer();
        timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);

        mBannerAdapter = new BannerPagerAdapter(this, mBannerViewList);
        mActivityPager.setAdapter(mBannerAdapter);
        // ACTION_DOWN stops rotation while the user drags. ACTION_UP starts a new Timer because a
        // cancelled Timer cannot be reused. Returning false lets the pager still scroll.
        mActivityPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int iAction = event.getAction();
                if (iAction == MotionEvent.ACTION_UP) {
                    // 在执行之前设置timerBanner为无效
                    timerBanner.cancel();
                    timerBanner = new Timer();
                    timerBanner.schedule(new ViewAdapterTimerTask(), 2000, 3000);
                } else if (iAction == MotionEvent.ACTION_DOWN) {
                    // 在执行之前设置timerBanner为无效
                    timerBanner.cancel();
                }
                return false;
            }
        });

        // The indicator is given both the pager and the banner view list.
        titlesPageIndicator.setViewPager(mActivityPager);
        //设置需要对比的集合
        titlesPageIndicator.setBannerViewList(mBannerViewList);
        double widthScreen = ScreenUtils.getScreenWidth(this);
        // The banner height is a tenth of the screen width, treated as dp. A 1080 px wide screen
        // gives 108, which getPixelsFromDP then converts to pixels.
        int height = (int) (widthScreen * 0.1d);
        ScreenUtils.setViewSize(findViewById(R.id.fl_smooth_view_pager), -1, ScreenUtils.getPixelsFromDP(this, height));
        if (mSpecialActivityList.size() != 0) {
            mActivityPager.setVisibility(View.VISIBLE);
            mBannerDefaultImageView.setVisibility(View.GONE);
        } else {
            mActivityPager.setVisibility(View.GONE);
            mBannerDefaultImageView.setVisibility(View.VISIBLE);
        }
        // 需要清空一把
        mBannerViewList.clear();
        mCloneViewList.clear();
        // Refills the same list object handed to the adapter and indicator above.
        // notifyDataSetChanged at the end makes the pager pick up the new views.
        for (SpecialActivity activity : mSpecialActivityList) {

            View view = LayoutInflater.from(this).inflate(R.layout.home_banner_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_imageview);
            imageView.getLayoutParams();
            double widthScreens = ScreenUtils.getScreenWidth(this);
            int heights = (int) (widthScreens * 0.1d);
            ScreenUtils.setViewSize(imageView, -1, ScreenUtils.getPixelsFromDP(this, heights));
            view.setTag(activity);
            mBannerViewList.add(view);
            ImageLoaderUtil.getInstance().setImage(this, activity.getAd_pic_url(), imageView);
        }
        titlesPageIndicator.setAvoidBlackPagerFlag(false);
        // The start position is a multiple of the banner count close to 5000. With 3 banners, 5000
        // / 3 = 1666 and 1666 * 3 = 4998, and 4998 % 3 == 0.
        if (mActivityPager != null && mActivityPager.getCurrentItem() == 0) {
            if (mSpecialActivityList.size() > 1) {
                int times = 5000 / mBannerViewList.size();
                mActivityPager.setCurrentItem(times * mBannerViewList.size());
            }
        }
        // With one banner or none, swiping is disabled and the indicator is hidden.
        if (mSpecialActivityList.size() <= 1) {
            mActivityPager.setSwipeEnabled(false);
            titlesPageIndicator.setVisibility(View.GONE);
        } else {
            mActivityPager.setSwipeEnabled(true);
            titlesPageIndicator.setVisibility(View.VISIBLE);
        }
        mBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Built with the no-argument constructor while the activity is being created on the main
     * thread, so it handles the timer's messages on the UI thread. For message 1 it advances by 1
     * % childCount: 1 when the pager has more than one child, 0 when it has one, and no move when
     * it has none.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // 获取当起ViewPager的位置
                    int currentPosition = mActivityPager.getCurrentItem();
                    int size = mActivityPager.getChildCount();
                    if (size != 0) {
                        int next = 1 % size;
                        mActivityPager.setCurrentItem(currentPosition + next);
                        // 执行轮动
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's own thread, so it only sends message 1 and leaves the view work to the
     * handler.
     */
    private class ViewAdapterTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Loads articles for the current shop. A "[]" or null Result returns without changes.
     * Otherwise mSpecialActivityList is replaced with entries whose two link URLs differ only in a
     * final /0 or /1, and the banner is rebuilt. getCurrentShop must return a shop.
     */
    private void loadActivity() {
        ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
        ShopAction.getInstance().getActivityAction(this, currentShop.getShopId(), new VolleyHttpCallback(this) {

            @Override
            public void onResponse(String json) {
                LogUtils2.d("Activity=>" + json);
                try {
                    String Result = new JSONObject(json).getString("Result");
                    if (Result == null || Result.equals("[]"))
                        return;
                    List<ShopActivity> shopActivitys = JsonManager.getInstance().getJson().fromJson(Result, new TypeToken<List<ShopActivity>>() {
                    }.getType());
                    if (shopActivitys != null && shopActivitys.size() > 0) {
                        LogUtils2.d("shopActivitys=>" + shopActivitys.toString());
                        mSpecialActivityList.clear();
                        for (ShopActivity shopActivity : shopActivitys) {
                            mSpecialActivityList.add(new SpecialActivity("https://app.example/shop/web.html#/web/artinfodetail/" + shopActivity.getId() + "/0", "https://app.example/shop/web.html#/web/artinfodetail/" + shopActivity.getId() + "/1", shopActivity.getTitlePageUrl(), shopActivity.getArtTitle(), shopActivity.isShare()));
                        }
                        initActivity();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are routed to onFailure, which does nothing here.
                    this.onFailure("数据格式错误");
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    private void showSelectRecord() {
        // Choice 0 opens the regular report record screen and choice 1 opens the large-quantity
        // record screen.
        NotTitleSelectDialog selectDialog = new NotTitleSelectDialog(this, new String[]{"报货记录", "超大量报货记录"}, "", false, false,
                new NotTitleSelectDialog.SelectOnClickListener() {
                    @Override
                    public void onClickListener(int which) {
                        switch (which) {
                            case 0:

                                Intent intent = new Intent(NewGoods2ReportActivityV1.this, BaoHuoBaoHuoRecordActivity.class);
                                startActivity(intent);

                                break;
                            case 1:

                                startActivity(new Intent(NewGoods2ReportActivityV1.this, MaxReportRecordActivity.class));
                                break;
                        }
                    }
                }
        );
        selectDialog.show();
    }

    private void showChooseList() {
        Log.d("lcxsao", "before: " + flag1 + "    " + flag2);
        final String[] strings = {"按毛利率排行", "按零售价排行", "促销商品", "本店新品排行", "区域新品排行"};
        // flag1 and flag2 seed the dialog's two toggles. The three callbacks below update the sort
        // state and reload in whichever mode typeFlag selects.
        BackgroundSelectDialog selectDialog = new BackgroundSelectDialog(this, strings, "筛选", true, true, flag1, flag2,
                -1, new BackgroundSelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int which, boolean flag11, boolean flag21) {
                // 1000 resets the sort to MonthlySales ASC, keeps the toggle states the dialog
                // reports, and reloads without a loading dialog.
                if (which == 1000) {
                    flag2 = flag21;
                    flag1 = flag11;
                    sortName = "MonthlySales";
                    sortOrder = "ASC";
                    PageIndex = 1;
                    if (typeFlag == 1) {
                        netWorkDataLeiBie(false, mKeyWord, mKeyType);
                    } else {
                        netWorkData(false);
                    }
                }
            }

            @Override
            public void onClickListener(int which) {
                Log.d("lcxsao", "tag: " + which);
                // Options 3 and 4 open NewGoodsSortActivity with "local" or "area". Option 2 sorts
                // by PromosMode ASC and reloads with the loading dialog.
                if (which == 3) {
                    Intent intent = new Intent(NewGoods2ReportActivityV1.this, NewGoodsSortActivity.class);
                    intent.putExtra("sort", "local");
                    startActivity(intent);
                } else if (which == 4) {
                    Intent intent = new Intent(NewGoods2ReportActivityV1.this, NewGoodsSortActivity.class);
                    intent.putExtra("sort", "area");
                    startActivity(intent);
                } else if (which == 2) {
                    sortName = "PromosMode";
                    sortOrder = "ASC";
                    PageIndex = 1;
                    if (typeFlag == 1) {
                        netWorkDataLeiBie(true, mKeyWord, mKeyType);
                    } else {
                        netWorkData(true);
                    }
                }
            }

            @Override
            public void onClickListener(int which, boolean flag) {
                Log.d("lcxsao", "tag: " + which + "    flag: " + flag);
                // Options 0 and 1 are toggles. True sorts ascending and false sorts descending, so
                // true on option 0 gives GPRatio ASC. A which value other than 0 or 1 still
                // reloads page 1 with the current sort.
                if (which == 0) {
                    flag1 = flag;
                    if (flag1) {
                        sortName = "GPRatio";
                        sortOrder = "ASC";
                    } else {
                        sortName = "GPRatio";
                        sortOrder = "DESC";
                    }
                }
                if (which == 1) {
                    flag2 = flag;
                    if (flag2) {
                        sortName = "shopSalePrice";
                        sortOrder = "ASC";
                    } else {
                        sortName = "shopSalePrice";
                        sortOrder = "DESC";
                    }
                }
                PageIndex = 1;
                if (typeFlag == 1) {
                    netWorkDataLeiBie(false, mKeyWord, mKeyType);
                } else {
                    netWorkData(false);
                }
            }
        }
        );
        selectDialog.show();
    }

    /**
     * A category pick switches to mode 1 with the category id as keyword and type "class". It
     * dismisses both popups, so they must already have been created in onResume.
     */
    public void onEventMainThread(EventBusProductClassData classData) {
        Log.d("lcxsaomiao", "key: " + classData.getId() + "     title: " + classData.getText());
        typeFlag = 1;
        popupWindow.dismiss();
        mainPopupWindow.dismiss();
        mLv_newgoods.setAdapter(mLeiBieAdapter);
        PageIndex = 1;
        mKeyWord = classData.getId();
        mKeyType = "class";
        netWorkDataLeiBie(true, mKeyWord, mKeyType);
    }

    public void onEventMainThread(EventBus2MainBean eventBus2MainBean) {
        if (eventBus2MainBean != null) {
            // getMainBean is a position in mData, so the category tree must have been parsed
            // first. A new adapter is made for each event and filled with that node's children.
            NewGoodsBean mainBean = mData.get(eventBus2MainBean.getMainBean());
            NewGoods2FenLeiAdapter fenLei2Adapter = new NewGoods2FenLeiAdapter(this);
            mLv_2fenlei_baohuo.setAdapter(fenLei2Adapter);
            fenLei2Adapter.setData(mainBean.getChildren());


            // The popup is only shown, and the window dimmed to 0.6, when it is not already open.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(mView, mWidth / 2, 0);
                backgroundAlpha(this, 0.6f);
            }
        }

    }

    public void onEventMainThread(FuckNumberBean fuckNumberBean) {
        Log.d("lcx", "onEventMainThread>>>>>>>>>>>>>>>>>>>>>>: " + fuckNumberBean.getProductCode());
        // The row position comes from the "click" value in SpUtils.
        String posString = SpUtils.getString(this, "click", "");
        if (fuckNumberBean != null) {
            if (typeFlag == 1) {
                if (posString != null && posString.length() > 0) {
                    int pos = Integer.parseInt(posString);
                    // The row is updated only when its product code matches the event's, so a
                    // position that belongs to another list does not overwrite the wrong row.
                    if (mLeiBieList.get(pos).getProductCode().equals(fuckNumberBean.getProductCode())) {
                        mLeiBieList.get(pos).setBaoHuoNum(Integer.valueOf(fuckNumberBean.getBaoHuoNumber()));
                        mLeiBieAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (posString != null && posString.length() > 0) {
                    int pos = Integer.parseInt(posString);
                    if (mList.get(pos).getProductCode().equals(fuckNumberBean.getProductCode())) {
                        mList.get(pos).setBaoHuoNum(Integer.valueOf(fuckNumberBean.getBaoHuoNumber()));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        if (timerBanner != null) {
            timerBanner.cancel();
        }
        // Removing queued message 1 stops the handler from moving the pager after the activity is
        // gone. The timer is cancelled just above for the same reason.
        handler.removeMessages(1);
    }

    private void requestNum(String ss, String flag) {
        // With flag "middle", matching SORTCNT values go into the second-level nodes and are
        // summed into their parents. Any other flag writes into the third-level nodes. A
        // second-level node's ID matches a response row's SORTCODE.
        SubscriberOnNextListener<AllGoodsTypeNumBean> numBean = new SubscriberOnNextListener<AllGoodsTypeNumBean>() {

            @Override
            public void onNext(AllGoodsTypeNumBean adBean) {
                if (adBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (flag.equals("middle")) {
                        for (int i = 0; i < mData.size(); i++) {
                            for (int j = 0; j < mData.get(i).getChildren().size(); j++) {
                                for (int k = 0; k < adBean.getData().size(); k++) {
                                    if (mData.get(i).getChildren().get(j).getID().equals(adBean.getData().get(k).getSORTCODE())) {
                                        mData.get(i).getChildren().get(j).setMiddleNum(adBean.getData().get(k).getSORTCNT());
                                    }
                                }
                            }
                        }

                        // bigNum is the sum of a node's middle counts: children with 3 and 5 give
                        // 8. It is written inside the inner loop, so a node without children keeps
                        // its old value.
                        for (int i = 0; i < mData.size(); i++) {
                            int big = 0;
                            for (int j = 0; j < mData.get(i).getChildren().size(); j++) {
                                big += mData.get(i).getChildren().get(j).getMiddleNum();
                                mData.get(i).setBigNum(big);
                            }
                        }
                        for (int i = 0; i < mData.size(); i++) {
                            Log.d("lcx", "big num: " + mData.get(i).getBigNum());
                        }

                    } else {
                        // Each third-level node with a matching SORTCODE gets its SORTCNT as
                        // smallNum.
                        for (int i = 0; i < mData.size(); i++) {
                            for (int j = 0; j < mData.get(i).getChildren().size(); j++) {
                                for (int k = 0; k < mData.get(i).getChildren().get(j).getChildren().size(); k++) {
                                    for (int l = 0; l < adBean.getData().size(); l++) {
                                        if (mData.get(i).getChildren().get(j).getChildren().get(k).getID().equals(adBean.getData().get(l).getSORTCODE())) {
                                            mData.get(i).getChildren().get(j).getChildren().get(k).setSmallNum(adBean.getData().get(l).getSORTCNT());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, message + ",  " + code);
            }
        };
        // Sorts carries the comma-joined id list built in parseBaoHuoJson.
        String tbBiz = "{\"CompanyCode\": \"" + mCompanyCode + "\"" +
                ",\"ShopCode\": \"" + mStoreCode + "\"" +
                ",\"Sorts\": \"" + ss + "\"}";
        Log.d("lcxsao", "requestNetData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(numBean, this, false), "HDStoreApp.Service.GetXinPinSortCnt", tbBiz, AllGoodsTypeNumBean.class);

    }

    // keyword may also be a category id or product code from the server, which can be null.
    private static String escapeJson(String s) {
        // null is passed through, and string concatenation then writes the text null into the
        // request body.
        if (s == null) return null;
        // Backslashes are escaped first so that the backslashes added in front of quotes are not
        // doubled again. The input a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * @param b 是否显示加载对话框
     */
    private void netWorkData(final boolean b) {
        // Handles one page for modes 2 and 3. After the page is accepted, it asks for stock and
        // cart quantities for that page's rows only.
        SubscriberOnNextListener<XinPinTuiJIanBean> newGoodsBeanListener = new SubscriberOnNextListener<XinPinTuiJIanBean>() {
            @Override
            public void onNext(XinPinTuiJIanBean shortTipRecordBean) {
                if (shortTipRecordBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    // When the server reports no data, both refresh animations are ended and the
                    // list is left unchanged. getData() must be non-null.
                    if (shortTipRecordBean.getData().getMsg().equals("未查询到数据")) {
                        refreshLayoutNewgoods.finishLoadmore();
                        refreshLayoutNewgoods.finishRefreshing();
                        ToastUtil.showToast(NewGoods2ReportActivityV1.this, "未查询到数据");
                    } else {
                        XinPinTuiJIanBean.DataBean resultBean = shortTipRecordBean.getData();
                        List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> mainBeans = resultBean.getResult().getMain();
                        if (mainBeans == null) {
                            throw new APIException("", "暂无数据");
                        } else {
                            refreshLayoutNewgoods.finishLoadmore();
                            refreshLayoutNewgoods.finishRefreshing();
                            refreshLayoutNewgoods.setVisibility(View.VISIBLE);
                            // For a later page that comes back empty, the method returns before
                            // PageIndex is incremented, so the next load-more asks for the same
                            // page again.
                            if (PageIndex > 1) {
                                if (mainBeans.size() == 0) {
                                    ToastUtil.showToast(NewGoods2ReportActivityV1.this, "没有更多数据了");

                                    return;
                                }
                                mList.addAll(mList.size(), mainBeans);
                            } else {
                                // Page 1 replaces the list reference. Requests still waiting on
                                // the old list keep writing to that old list.
                                mList = mainBeans;
                            }

                            PageIndex++;
                            Log.d("netWorkData", "pageSize>>>>>>>>"+PageIndex);
                            mAdapter.setData(mList);

                            if (mList.size() > 0) {
                                // 当前页可能不足10条
                                String[]Gdcodes =new String[Math.max(0, Math.min(10, mList.size() - (PageIndex-2)*10))];
                                Log.d("netWorkData", "Gdcodes length: "+Gdcodes.length);
                                for (int i = 0; i < Gdcodes.length; i++) {
                                    int index = (PageIndex-2)*10+i;
                                    // Each code is wrapped in escaped quotes because GoodList sits
                                    // inside a JSON string in the body. Arrays.toString then
                                    // produces [\"A\", \"B\"].
                                    Gdcodes[i] = "\\\"" + mList.get(index).getProductCode() + "\\\"";
                                    Log.d("netWorkData", "index>>>>>>>>"+index);
                                    Log.d("netWorkData", "goods>>>>>>>>"+Gdcodes[i]);
                                }
                                // PageIndex - 2 is the zero-based number of the page just loaded.
                                getBaohuoNum(Gdcodes, PageIndex-2);
                                getInvs(Gdcodes,PageIndex-2);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                refreshLayoutNewgoods.finishLoadmore();
                refreshLayoutNewgoods.finishRefreshing();
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, code + "  " + message);
            }
        };
        // Only modes 2 and 3 send a request; any other typeFlag leaves this method without a call.
        String tbBiz = null;
        if (typeFlag == 2) {
            // Mode 2 goes to XINPINTUIJIAN with sort 2.
            tbBiz = "{\"jsonRequest\": {" +
                    "\"shopCode\": \"" + mStoreCode + "\"" +
                    ",\"companyCode\": \"" + mCompanyCode + "\"" +
                    ",\"sort\": 2" +
                    ",\"sortname\": \"" + sortName + "\"" +
                    ",\"page\": \"" + PageIndex + "\"" +
                    ",\"pagesize\": \"" + 10 + "\"" +
                    ",\"sortorder\": \"" + sortOrder + "\"" +
                    ",\"shopcode\": \"" + mStoreCode + "\"" +
                    ",\"companycode\": \"" + mCompanyCode + "\"" +
                    ",\"productName\": \"" + escapeJson(mProductName) + "\"" +
                    ",\"productCode\": \"" + mProductCode + "\"" +
                    "}}";
            retrofitUtil.getHttpBean(new ProgressSubscriber(newGoodsBeanListener, this, b), XINPINTUIJIAN, tbBiz, XinPinTuiJIanBean.class);
        }
        if (typeFlag == 3) {
            Log.d("lcx", "netWorkData:>>>>>>>>>>>>>>>>>>>> ");
            // Mode 3 goes to QUANBUXINPIN with an empty productSort. Both modes parse the reply as
            // XinPinTuiJIanBean.
            tbBiz = "{" +
                    "\"jsonRequest\": {" +
                    "\"shopcode\": \"" + mStoreCode + "\"" +
                    ",\"sortname\": \"" + sortName + "\"" +
                    ",\"page\": \"" + PageIndex + "\"" +
                    ",\"pagesize\": \"" + 10 + "\"" +
                    ",\"sortorder\": \"" + sortOrder + "\"" +
                    ",\"companycode\": \"" + mCompanyCode + "\"" +
                    ",\"productName\": \"" + escapeJson(mProductName) + "\"" +
                    ",\"productCode\": \"" + mProductCode + "\"" +
                    ",\"productSort\": \"\"" +
                    "}" +
                    "}";
            retrofitUtil.getHttpBean(new ProgressSubscriber(newGoodsBeanListener, this, b), QUANBUXINPIN, tbBiz, XinPinTuiJIanBean.class);
        }
    }

    private void netWorkDataLeiBie(final boolean b, String keyWord, String keyType) {
        SubscriberOnNextListener<XinPinLeiBieBean> newGoodsBeanListener = new SubscriberOnNextListener<XinPinLeiBieBean>() {
            @Override
            public void onNext(XinPinLeiBieBean shortTipRecordBean) {
                if (shortTipRecordBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    // A reply flagged as an error ends both animations and shows the server
                    // message. The list is left as it was.
                    if (shortTipRecordBean.isIsError()) {
                        refreshLayoutNewgoods.finishLoadmore();
                        refreshLayoutNewgoods.finishRefreshing();
                        ToastUtil.showToast(NewGoods2ReportActivityV1.this, String.valueOf(shortTipRecordBean.getMessage()));
                    } else {
                        List<XinPinLeiBieBean.DataBean.RowsBean> mLeiBieBean = shortTipRecordBean.getData().getRows();
                        if (mLeiBieBean != null) {
                            refreshLayoutNewgoods.finishLoadmore();
                            refreshLayoutNewgoods.finishRefreshing();
                            refreshLayoutNewgoods.setVisibility(View.VISIBLE);
                            // The page rule is the same as in netWorkData: page 1 replaces, later
                            // pages append, and an empty later page returns before PageIndex is
                            // incremented.
                            if (PageIndex > 1) {
                                if (mLeiBieBean.size() == 0) {
                                    ToastUtil.showToast(NewGoods2ReportActivityV1.this, "没有更多数据了");
                                    return;
                                }
                                mLeiBieList.addAll(mLeiBieList.size(), mLeiBieBean);
                            } else {
                                mLeiBieList = mLeiBieBean;
                            }
                            PageIndex++;
                            mLeiBieAdapter.setData(mLeiBieList);
                            // Writes "1" so the popup interceptor restores both tabs to white.
                            SpUtils.putString(NewGoods2ReportActivityV1.this, "current", String.valueOf(typeFlag));

                            // Codes are built for the whole accumulated list, not just the new
                            // page. After three pages, all 30 rows are queried again.
                            String[]Gdcodes =new String[mLeiBieList.size()];
                            Log.d("netWorkData", "Gdcodes length: "+Gdcodes.length);
                            for (int i = 0; i < mLeiBieList.size(); i++) {
                                Gdcodes[i] = "\\\"" + mLeiBieList.get(i).getProductCode() + "\\\"";
                            }
                            getAllBaohuoNum(Gdcodes);
                        } else {
                            throw new APIException("", "暂无数据");
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                refreshLayoutNewgoods.finishLoadmore();
                refreshLayoutNewgoods.finishRefreshing();
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, code + "  " + message);
            }
        };

        String tbBiz;
        // This body is flat JSON with Page as a bare number. Only the keyword is escaped.
        tbBiz = "{ \"SortName\": \"" + sortName + "\", \"SortOrder\": \"" + sortOrder + "\", \"Page\": " + PageIndex + ", \"PageSize\": 10, \"ShopCode\": \"" + mStoreCode + "\", \"KeyWord\": \"" + escapeJson(keyWord) + "\", \"Ktype\": \"" + keyType + "\" }";

        retrofitUtil.getHttpBean(new ProgressSubscriber(newGoodsBeanListener, this, b), XINPINLEIBIE, tbBiz, XinPinLeiBieBean.class);

    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        // Uses a BezierLayout as the pull-to-refresh header.
        refreshLayoutNewgoods.setHeaderView(headerView);

        refreshLayoutNewgoods.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // More is requested only when the row count is a multiple of 10, since a short
                // last page means the end was reached. 20 rows ask for page 3 and 14 rows show the
                // end toast. A count of 0 also passes the test.
                if (typeFlag == 1) {
                    if (mLeiBieList != null && mLeiBieList.size() % 10 == 0) {
                        netWorkDataLeiBie(false, mKeyWord, mKeyType);
                    } else {
                        ToastUtil.showToast(NewGoods2ReportActivityV1.this, "没有更多数据了");
                        refreshLayoutNewgoods.finishLoadmore();
                    }
                } else {
                if (mList != null && mList.size() % 10 == 0) {
                    netWorkData(false);
                    Log.d("lcx", "newgoods1111111: ");

                } else {
                    Log.d("lcx", "newgoods2222222: ");
                    ToastUtil.showToast(NewGoods2ReportActivityV1.this, "没有更多数据了");
                    refreshLayoutNewgoods.finishLoadmore();
                }
                }

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh resets sortName and the page but keeps sortOrder. Mode 1 goes back to
                // keyword "all", while the other modes clear the name and code search.
                sortName = "MonthlySales";
                PageIndex = 1;
                if (typeFlag == 1) {
                    mKeyWord = "all";
                    mKeyType = "class";
                    netWorkDataLeiBie(false, mKeyWord, mKeyType);
                } else {
                    mProductName = "";
                    mProductCode = "";
                    netWorkData(false);
                }
            }
        });

    }

    public void onEventMainThread(EventBusDTUploadImg event) {

        // The shared dialog is shown only for this dTnumber; nothing in this class hides it again.
        if (event != null && "showDialog_DailySpecialsBaoHuo".equals(event.getdTnumber())) {
            mProgressDialog.setMessage("正在打开图片,请稍候...");
            mProgressDialog.show();


        }
    }

    private void seek(String contents) {
        // Only exactly "" resets. The button path trims first, but scanner results reach here as
        // returned.
        if ("".equals(contents)) {
            //如果 contents是空的, 重置查询条件重新加载
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            if (typeFlag == 1) {
                mKeyWord = "all";
                mKeyType = "class";
                mLv_newgoods.setAdapter(mLeiBieAdapter);
                netWorkDataLeiBie(true, mKeyWord, mKeyType);
            } else {
                mLv_newgoods.setAdapter(mAdapter);
                netWorkData(true);
            }
        } else {
            //如果非空, 请求网络 条形码 or 名称

            if (SystemUtils.isInteger(contents)) {
                //如果是数字 , 代表的是条形码, 先获取商品编码
                GetProductGID(contents);


            } else {
                //如果不是数字, 按商品名称查询
                mProductName = contents;
                // A name search clears the product code. Mode 1 uses the name as keyword with an
                // empty type and swaps in mLeiBieAdapter.
                mProductCode = "";
                PageIndex = 1;
                if (typeFlag == 1) {
                    mKeyWord = mProductName;
                    mKeyType = "";
                    mLv_newgoods.setAdapter(mLeiBieAdapter);
                    netWorkDataLeiBie(true, mKeyWord, mKeyType);
                } else {
                    mLv_newgoods.setAdapter(mAdapter);
                    netWorkData(true);
                }
            }
        }
    }


    /**
     * 通过条形码获取商品  Gid
     *
     * @param ss 条形码
     */
    private void GetProductGID(String ss) {

        // Looks up a barcode, then reloads with the first result's product code. A null bean or
        // null result raises APIException with an empty message, and an empty result raises it
        // with a not-found message.
        SubscriberOnNextListener<GetProductGIDBean> productGIDBean = new SubscriberOnNextListener<GetProductGIDBean>() {

            @Override
            public void onNext(GetProductGIDBean productGIDBeen) {
                if (productGIDBeen == null) {
                    throw new APIException("", "");
                } else {
                    List<GetProductGIDBean.ResultBaohuoBean> productGIDBean = productGIDBeen.getResult();

                    if (productGIDBean == null) {
                        throw new APIException("", "");
                    } else {
                        if (productGIDBean.isEmpty()) {
                            throw new APIException("", "未查询到该商品");
                        }
                        // Only the first match is used, even if several products share the
                        // barcode.
                        GetProductGIDBean.ResultBaohuoBean products = productGIDBean.get(0);
                        if (products != null) {
                            //拿商品编码重新查询
                            mProductCode = products.getProductcode();
                            mProductName = "";
                            PageIndex = 1;
                            if (typeFlag == 1) {
                                mKeyWord = mProductCode;
                                mKeyType = "";
                                mLv_newgoods.setAdapter(mLeiBieAdapter);
                                netWorkDataLeiBie(true, mKeyWord, mKeyType);
                            } else {
                                mLv_newgoods.setAdapter(mAdapter);
                                netWorkData(true);
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                // The refresh layout stays hidden until a later successful list load sets it
                // visible again.
                ToastUtil.showToast(NewGoods2ReportActivityV1.this, "您好!" + " 当前时间未能查询到新品推荐商品!");
                activitynewgoodsEditSaomiao.setText("");
                refreshLayoutNewgoods.setVisibility(View.GONE);             //数据加载失败  的时候 没有新品推荐商品 隐藏刷新view
            }
        };

        // The keys in this body are unquoted.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + ss + "\"}";

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(productGIDBean, this, false), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    /**
     * 获取 库存信息
     */
    private void getInvs(String[] gids,  final int page) {
        // Fetches stock for up to ten codes of one page. Each quantity is written as text onto the
        // matching row, and an empty code array sends nothing.
        if (gids.length == 0) {
            return;
        }
        final List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> list = mList;
        SubscriberOnNextListener<QueryInvsBean> shortTipRecordBeanSubscriberOnNextListener = new SubscriberOnNextListener<QueryInvsBean>() {

            @Override
            public void onNext(QueryInvsBean shortTipRecordBean) {
                // A reply flagged as an error changes no rows.
                if (!shortTipRecordBean.isIsError()) {

                    List<QueryInvsBean.DataBean.RowsBean> dataGoodsBeen = shortTipRecordBean.getData().getRows();
                    for (int i = 0; i < dataGoodsBeen.size(); i++) {
                        Log.d("netWorkData", "库存:" + dataGoodsBeen.get(i).getGdgid() + "  " + dataGoodsBeen.get(i).getQty());
                    }
                    for (int i = 0; i < gids.length; i++) {
                        // The row position is rebuilt as page*10+i. This holds only while the page
                        // size here and the pagesize in the request body are both 10, and it indexes
                        // the list that was current when the request was sent.
                        XinPinTuiJIanBean.DataBean.ResultBean.MainBean mlistBean = list.get(page * 10 + i);
                        for (QueryInvsBean.DataBean.RowsBean rowsBean : dataGoodsBeen) {
                            // A row matches a response entry whose Gdgid equals its product code,
                            // and the search stops at the first match.
                            if (mlistBean.getProductCode().equals(rowsBean.getGdgid())) {
                                try {
                                    mlistBean.setCurrentInvs(String.valueOf(rowsBean.getQty()));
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
            public void onError(String code, String message) {
            }
        };
        // The body has an empty key whose value is a JSON string. Inside it, GoodList is the array
        // text from Arrays.toString, for example [\"A\", \"B\"].
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(shortTipRecordBeanSubscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQueryInvs", tbBiz, QueryInvsBean.class);
    }

    /**
     * 获取 购物车中的报货数量
     */
    private void getBaohuoNum(String[] gids, final int page) {
        // Fetches cart quantities for one page's codes and writes them onto the matching rows of
        // the list captured when the request was sent.
        if (gids.length == 0) {
            return;
        }
        final List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> list = mList;
        SubscriberOnNextListener<BatchQuery_ShopCartNumberBean> shortTipRecordBeanSubscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {

            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                if (!shortTipRecordBean.isIsError()) {

                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> dataGoodsBeen = shortTipRecordBean.getData().getRows();
                    for (int i = 0; i < gids.length; i++) {
                        // The row position is page * 10 + i. Page 1 with i = 3 is row 13.
                        XinPinTuiJIanBean.DataBean.ResultBean.MainBean mlistBean = list.get(page * 10 + i);
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : dataGoodsBeen) {
                            if (mlistBean.getProductCode().equals(rowsBean.getProductCode())) {
                                int baoHuoNumber = rowsBean.getBaoHuoNum();
                                try {
                                    mlistBean.setBaoHuoNum(baoHuoNumber);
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
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(shortTipRecordBeanSubscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }

    /**
     * 查询购物车报货数量 并且更新对应的商品数量
     */
    private void getAllBaohuoNum(String[] gids) {
        // Writes cart quantities onto mLeiBieList as it stands when the reply arrives, checking
        // every row, not one page. For each row the search stops at the first matching response
        // entry.
        if (gids.length == 0) {
            return;
        }

        SubscriberOnNextListener<BatchQuery_ShopCartNumberBean> shortTipRecordBeanSubscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                if (!shortTipRecordBean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> dataGoodsBeen = shortTipRecordBean.getData().getRows();
                    for (XinPinLeiBieBean.DataBean.RowsBean mlistBean : mLeiBieList) {
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : dataGoodsBeen) {
                            if (mlistBean.getProductCode().equals(rowsBean.getProductCode())) {
                                int baoHuoNumber = rowsBean.getBaoHuoNum();
                                try {
                                    mlistBean.setBaoHuoNum(baoHuoNumber);
                                    mLeiBieAdapter.notifyDataSetChanged();
                                    break;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(shortTipRecordBeanSubscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }




}
