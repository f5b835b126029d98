/*
 * Lets a store user browse the products of a member promotion issue, filter and sort them, and
 * order them from the list. Loading starts in onCreate with getPromotionQiHao. Its response fills
 * mQiHaoList, builds one bottom tab per issue, picks the first issue as mQiHaoBean and then calls
 * netWorkData. Each product page that arrives triggers BatchQueryInvs and initBaoHuoNum, which
 * write inventory and ordered counts into the same mData rows the adapter shows. Orders go through
 * addPromotionCart; a MaxDaily refusal on a non-forecast issue leads through
 * ChaoDaLiangBaoHuoDialog to reportGoods with IsMaxDaily 1. The filters, PageIndex and mQiHaoBean
 * are shared by all requests: every new query resets PageIndex to 1 first, and netWorkData sends
 * nothing while mQiHaoBean is null.
 */
package com.taldalin.app.shopkeeper.activity.Member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MaxReportRecordActivity;
import com.taldalin.app.shopkeeper.activity.MemberBaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.member.MemberBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.AddPromotionCart;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsResultBean;
import com.taldalin.app.shopkeeper.bean.member.GetSearchMemberProductBean;
import com.taldalin.app.shopkeeper.bean.member.MemberBaoHuoNumBean;
import com.taldalin.app.shopkeeper.bean.member.MemberIssBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.taldalin.app.shopkeeper.widget.member.MemberShaiXuanDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberBaoHuoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_promotion)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaixuan_promotion)
    TextView mTvShaixuan;
    @Bind(R.id.tv_mendian_promotion)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_Recommend)
    TextView mTvRecommend;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.tv_chaxun_promotion)
    TextView mTvChaxun;
    @Bind(R.id.edt_saomiao_promotion)
    EditText mEdtSaoMiao;
    @Bind(R.id.btn_sousuo_promotion)
    Button mBtnSousuo;
    @Bind(R.id.lv_promotion)
    ListView mLv;
    @Bind(R.id.refreshLayout_promotion)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.linearlayout_promotion)
    LinearLayout mLinearLayout;
    /**
     * Created in initData and set on the ListView. initListener attaches the order callback to it,
     * so onCreate must run initData before initListener.
     */
    private MemberBaoHuoAdapter mAdapter;
    private MemberShaiXuanDialog mShaiXuanDialog;
    /**
     * Server-side sort, sent as SortName and SortOrder. These defaults are restored whenever the
     * user switches issue tab.
     */
    private String mSortname = "MonthlySales";
    private String mSortorder = "DESC";
    /**
     * An empty string in any of these filters means no filter. netWorkData sends them verbatim as
     * ClassType, WayType and Recommend, and mProductCode as InputCode.
     */
    private String mClassType = "";
    private String mWayType = "";
    private String mRecommend = "";
    private String mProductCode = "";
    private String mProductName = "";
    private SelectRecordDialog mSortSelectRecordDialog;
    private SelectRecordDialog mSelectRecommendDialog;
    /**
     * Option lists for the filter dialog, taken from the issue response. getPromotionType puts a
     * blank entry at index 0 of each before building the dialog.
     */
    private List<MemberIssBean.DataBean.ResultBean.ClassTypeBean> mResultClassType;
    private List<MemberIssBean.DataBean.ResultBean.WayTypeBean> mResultWayType;
    /**
     * True once the user picks Inventory sorting, which is done on the device over mData rather
     * than by the server. mIsASC asks for ascending order, made by reversing the descending sort,
     * and mIsSort records that sortList has run.
     */
    private boolean mIsInventorySort;
    private boolean mIsASC;
    private boolean mIsSort;
    /**
     * Issues returned by PromotionIss; tab i in mLinearLayout stands for element i.
     */
    private List<MemberIssBean.DataBean.ResultBean.QiHaosBean> mQiHaoList;
    private boolean mRecommendChosen = false;
    private List<GetSearchMemberProductBean.DataBean.ResultBean.RowsBean> mData;
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    /**
     * Index of the highlighted tab. It starts at 0 because the first tab is drawn highlighted.
     */
    private int mBottomNavigationIndex;
    /**
     * Issue used by every product, count and order request. It stays null until the issue response
     * arrives.
     */
    private MemberIssBean.DataBean.ResultBean.QiHaosBean mQiHaoBean;
    /**
     * Next page to request. Fresh queries set it to 1 and each accepted page adds 1; after page 1
     * arrives it is 2, so load-more asks for page 2.
     */
    private int PageIndex = 1;
    /**
     * Rows per page. Load-more asks for another page only when mData.size() is a multiple of this.
     */
    private int PageSize = 20;
    /**
     * Replaced by the issue response's result; getPromotionType reads the filter type lists from
     * here.
     */
    private MemberIssBean.DataBean.ResultBean result = new MemberIssBean.DataBean.ResultBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_baohuo);
        // Views must be bound right after the layout is set, because initView, initData and
        // initListener all use the bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so the onEventMainThread handlers receive
        // refresh posts while this screen exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "会员报货");
    }

    private void initView() {
        //右侧textview的drawable
        Drawable drawableRight = getResources().getDrawable(R.drawable.daosanjiao);
        int space = (int) getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws with the bounds already on the drawable, so the arrow is
        // first sized to a square of the x20dp dimension.
        drawableRight.setBounds(0, 0, space, space);
        mTvRecommend.setCompoundDrawables(null, null, drawableRight, null);

        // Both pick-list dialogs are built once here and only shown later from click handlers.
        initSelectRecord();

        initSelectRecommend();
    }

    private void initData() {
        //门店
        mTvMendian.setText(mStoreCode);

        //搜索框
        Drawable drawable1 = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon follows the same bounds rule, sized by the inherited mDimenSaoMiao.
        drawable1.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable1, null);

        initRefresh();
        // The adapter gets the store and user codes now; netWorkData fills it later through
        // setData.
        mLv.setAdapter(mAdapter = new MemberBaoHuoAdapter(this, mStoreCode, mUserId));

        //获取会员报货档期
        getPromotionQiHao();
    }

    private void initListener() {
        mTvShaixuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);


        //EditText设置监听，点击二维码时
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isConsume = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the scan
                // icon set in initData.
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                //点击图片时以扫二维码方式搜索
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the icon when it falls in the icon-wide
                        // strip inside the right padding. For example, width 600, padding 20 and
                        // icon 40 give any x above 540.
                        if (event.getX() > mEdtSaoMiao.getWidth()
                                - mEdtSaoMiao.getPaddingRight()
                                - drawable.getBounds().width()) {
                            // Request code 1 is what onActivityResult checks to treat the returned
                            // string as search input.
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            startActivityForResult(intent, 1);
                            isConsume = true;
                        }
                    }

                }
                // Returning false for every other touch leaves normal focus and typing to the
                // EditText.
                return isConsume;
            }
        });

        //推荐
        mTvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectRecommendDialog.show();
            }
        });


        //点击加入购物车时，跳出报货量超大时的dialog
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object data, String num) {
                reportGoods(data, num, "1");
            }
        });

        //点击报货
        mAdapter.setOnClickListener(new MemberBaoHuoAdapter.OnClickListener() {
            @Override
            public void SendBaoHuo(GetSearchMemberProductBean.DataBean.ResultBean.RowsBean res, int num) {
                // Any non-empty isforecast on the current issue marks the order as forecast and
                // sends "1"; otherwise it sends "0". The same rule is repeated wherever counts are
                // fetched.
                String isforecast = mQiHaoBean.getIsforecast();
                addPromotionCart(res, "" + num, (isforecast != null && !isforecast.isEmpty() ? "1" : "0"));
            }
        });
    }

    /**
     * Sends one order line to AddPromotionCart and reacts to the echo code. The body is an object
     * whose requestParams value is a string holding the order fields with backslash-escaped quotes
     * and unquoted keys, such as {requestParams:"{QiHao:\"…\",…,ProductGID:123,Number:2,…}"}.
     * ProductGID and Number are inserted as bare numbers.
     */
    private void addPromotionCart(final GetSearchMemberProductBean.DataBean.ResultBean.RowsBean res, final String value, String Isforecast) {


        SubscriberOnNextListener<AddPromotionCart> subscriberOnNextListener = new SubscriberOnNextListener<AddPromotionCart>() {
            @Override
            public void onNext(AddPromotionCart bean) {
                // A null response is thrown as APIException with a retry message, leaving the
                // error report to the subscriber.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getEchoCode();
                // Echo code "0" means accepted. A toast shows the product and quantity, and then
                // only this product's ordered count is fetched again.
                if ("0".equals(code)) {
                    String[] arr = {"报货成功!", //提示的文字
                            res.getProductName(),  //商品名称
                            "数量: " + value, //数量
                            "", "", "", ""};

                    //dp图片的，没有对应相应的文字时传空串
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);

                    //获取报货数量,imgs
                    String[] Gdcodes = {res.getProductCode()};

                    String isforecast = mQiHaoBean.getIsforecast();
                    getBaohuoNum(Gdcodes, (isforecast != null && !isforecast.isEmpty() ? "1" : "0"));


                } else {
                    // MaxDaily means the quantity was refused as too large. Forecast orders only
                    // get a failure toast; others open the oversize dialog, and the isShowing
                    // check keeps a second refusal from reopening it while it is open.
                    if (bean.getEchoMessage().equals("MaxDaily")) {
                        if ("1".equals(Isforecast)) {
                            ToastUtil.showToast(getApplicationContext(), "报货失败，请核对报货数量");

                        } else {
                            if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                                //报货超大量dialog
                                mChaoDaLiangBaoHuoDialog.show(res, value);
                            }
                        }
                    } else {
                        // Any other refusal is shown with its code and message.
                        ToastUtil.showToast(getApplicationContext(), bean.getEchoCode() + ",  " + bean.getEchoMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("requestParams:\"");
        sb.append("{QiHao:\\\"");
        sb.append(mQiHaoBean.getIssue());
        sb.append("\\\",");
        sb.append("ShopCode:\\\"");
        sb.append(mStoreCode);
        sb.append("\\\",");
        sb.append("ProductCode:\\\"");
        sb.append(res.getProductCode());
        sb.append("\\\",");
        sb.append("ProductGID:");
        sb.append(res.getGID());
        sb.append(",");
        sb.append("Number:");
        sb.append(value);
        sb.append(",");
        sb.append("Price:\\\"");
        sb.append(res.getNowGrantPrice());
        sb.append("\\\",");
        sb.append("Isforecast:\\\"");
        sb.append(Isforecast);
        sb.append("\\\",");
        sb.append("UserID:\\\"");
        sb.append(mUserId);
        sb.append("\\\",");
        sb.append("CLS:\\\"会员报货\\\",");
        sb.append("UserIP:\\\"");
        // The device IP from SystemUtils is sent as UserIP.
        sb.append(SystemUtils.getIPAddress(this));
        sb.append("\\\"}\"}");
        String tbBiz = sb.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "ShopApp.Service.AddPromotionCart", tbBiz, AddPromotionCart.class);
    }

    //再次报货
    private void reportGoods(final Object product, final String number, String IsMaxDaily) {

        // Resend path from the oversize dialog: the Object is cast back to the product row it was
        // shown for. The request goes to AddShopCart with BaoHuoModule and BaoHuoType fixed and
        // IsMaxDaily inserted as a bare value.
        final GetSearchMemberProductBean.DataBean.ResultBean.RowsBean bean = (GetSearchMemberProductBean.DataBean.ResultBean.RowsBean) product;
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {
            @Override
            public void onNext(ReportGoodsResultBean reportGoodsResultBean) {
                if (reportGoodsResultBean != null) {
                    if (reportGoodsResultBean.isIsError()) {           //报货失败

                        // A MaxDaily error is not toasted here, so only other failures reach the
                        // user. Success works like addPromotionCart: a toast, then a count refresh
                        // for this product.
                        if (!reportGoodsResultBean.getMessage().equals("MaxDaily")) {
                            //请求返回不是超大量报货过程中重复报货的提示时
                            ToastUtil.showToast(getApplicationContext(), "" + reportGoodsResultBean.getMessage());
                        }

                    } else {

                        String[] arr = {"报货成功!", //提示的文字
                                bean.getProductName(),  //商品名称
                                "数量: " + number, //数量
                                "", "", "", ""};

                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);

                        //获取报货数量
                        String[] Gdcodes = {bean.getProductCode()};
                        String isforecast = mQiHaoBean.getIsforecast();
                        getBaohuoNum(Gdcodes, (isforecast != null && !isforecast.isEmpty() ? "1" : "0"));

                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };

        StringBuilder stringBuilder = new StringBuilder();
        // The order object is embedded as a string, so its inner quotes are written as \" and the
        // body ends by closing the inner object, the string and the outer object.
        stringBuilder.append("{\"");
        stringBuilder.append("\":\"");
        stringBuilder.append("{\\\"ShopCode\\\":\\\"");
        stringBuilder.append(mStoreCode);
        stringBuilder.append("\\\",\\\"ProductCode\\\":\\\"");
        stringBuilder.append(bean.getProductCode());
        stringBuilder.append("\\\",\\\"ProductGID\\\":");
        stringBuilder.append(bean.getGID());
        stringBuilder.append(",\\\"BaoHuoModule\\\":\\\"10\\\",\\\"BaoHuoType\\\":\\\"01\\\",\\\"Number\\\":\\\"");
        stringBuilder.append(number);
        stringBuilder.append("\\\",\\\"IsMaxDaily\\\":");
        stringBuilder.append(IsMaxDaily);
        stringBuilder.append(",\\\"Orderno\\\":\\\"\\\",\\\"UserID\\\":\\\"");
        stringBuilder.append(mUserId);
        stringBuilder.append("\\\",\\\"UserIP\\\":\\\"");
        stringBuilder.append(SystemUtils.getIPAddress(this));
        stringBuilder.append("\\\"}\"}");

        String httpBody = stringBuilder.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AddShopCart", httpBody, ReportGoodsResultBean.class);
    }


    //获取报货数量
    private void getBaohuoNum(String[] Gdcodes, final String Isforecast) {
        // Fetches ordered counts for the given product codes with a progress dialog; it is used
        // after single orders and delete events. Returning on an empty array keeps the
        // trailing-comma check from reading index -1.
        if (Gdcodes.length == 0) {
            return;
        }

        StringBuffer gids = new StringBuffer();
        for (int i = 0; i < Gdcodes.length; i++) {
            gids.append(Gdcodes[i] + ",");
        }
        String goods = gids.toString();

        // Codes are joined as "A,B," and the last comma is cut, giving "A,B".
        if (goods.charAt(goods.length() - 1) == ',') {
            goods = goods.substring(0, goods.length() - 1);
        }

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<MemberBaoHuoNumBean>() {
            @Override
            public void onNext(MemberBaoHuoNumBean bean) {
                // An error response leaves the counts unchanged. Otherwise each mData row takes
                // the count of the first response row with the same product code, and the adapter
                // is told after each match.
                if (bean.isIsError() == true) {
                    return;
                } else {
                    List<MemberBaoHuoNumBean.DataBean.RowsBean> rows = bean.getData().getRows();

                    for (int i = 0; i < mData.size(); i++) {
                        for (int j = 0; j < rows.size(); j++) {
                            if (mData.get(i).getProductCode().equals(rows.get(j).getProductCode())) {
                                int baoHuoNum = rows.get(j).getBaoHuoNum();
                                try {
                                    mData.get(i).setBaoHuoNum(baoHuoNum);
                                    mAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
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

        //请求体
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"CompanyCode\": " + "\"" + mCompanyCode + "\"" + ",");
        stringBuilder.append("\"ShopCode\": " + "\"" + mStoreCode + "\"" + ",");
        stringBuilder.append("\"CLS\": " + "\"会员报货\"" + ",");
        stringBuilder.append("\"Goods\": " + "\"" + goods + "\"" + ",");
        // Isforecast goes in unquoted, as the number 1 or 0.
        stringBuilder.append("\"Isforecast\": " + Isforecast);
        stringBuilder.append("}");
        String httpBody = stringBuilder.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetPromotionOrder", httpBody, MemberBaoHuoNumBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared so that an empty result after a scan gets the generic not-found toast instead of
        // the tag message.
        mRecommendChosen = false;
        if (data != null) {
            // Code 1 is the scanner. Its result string fills the search field and goes through
            // seek like typed text.
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);
            }
        } else {
            // Request code 2 with no data reloads the list from page 1.
            if (requestCode == 2) {
                PageIndex = 1;
                netWorkData(true);
            }
        }
    }

    //展示会员报货档期
    private void initBottomNavigationView() {
        // Adds one tab per issue to mLinearLayout, labelled with isforecast followed by the issue
        // text. Tab 0 starts highlighted, matching mBottomNavigationIndex 0 and the mQiHaoBean
        // chosen right after this call.
        for (int i = 0; i < mQiHaoList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_bottom_navigation, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_bottom_navigation);

            MemberIssBean.DataBean.ResultBean.QiHaosBean bean = mQiHaoList.get(i);
            String qiHaoName = bean.getIsforecast() + bean.getIssue();
            textView.setText(qiHaoName);
            if (i == 0) {
                ImageView iv = (ImageView) view.findViewById(R.id.iv_bottom_navigation);
                iv.setImageResource(R.drawable.yuan_lan);
                textView.setTextColor(Color.parseColor("#0099FF"));
            }
            // The view id holds the tab's list index, so the click handler can tell which issue
            // was tapped.
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    for (int i = 0; i < mQiHaoList.size(); i++) {
                        if (i == id) {

                            // Tapping the tab that is already active does nothing.
                            if (i != mBottomNavigationIndex) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_navigation);
                                TextView textView = (TextView) view.findViewById(R.id.tv_bottom_navigation);
                                imageView.setImageResource(R.drawable.yuan_lan);
                                textView.setTextColor(Color.parseColor("#0099FF"));

                                // The previous tab is found by index. Its first child is taken as
                                // the icon and its second as the label, following the order of the
                                // item_bottom_navigation layout.
                                LinearLayout childAt = (LinearLayout) mLinearLayout.getChildAt(mBottomNavigationIndex);
                                ImageView iv = (ImageView) childAt.getChildAt(0);
                                TextView tv = (TextView) childAt.getChildAt(1);
                                iv.setImageResource(R.drawable.yuan_bai);
                                tv.setTextColor(Color.parseColor("#F4F4F4"));

                                mBottomNavigationIndex = i;

                                // Switching issue resets paging, sort, every filter and the
                                // recommend label before loading the new issue's first page.
                                mQiHaoBean = mQiHaoList.get(i);
                                //数据重新初始化
                                PageIndex = 1;
                                // Scrolls back to the top so the new first page is seen from its
                                // start.
                                mLv.setSelection(0);
                                mSortname = "MonthlySales";
                                mSortorder = "DESC";
                                mClassType = "";
                                mWayType = "";
                                mProductName = "";
                                mProductCode = "";
                                mRecommend = "";
                                mTvRecommend.setText("全部");

                                //展示数据
                                netWorkData(true);
                            }
                        }
                    }
                }
            });
            mLinearLayout.addView(view);
        }
    }

    private void initRefresh() {
        //刷新相关
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A short page means there is no more data. For example, 40 loaded rows request
                // page 3, while 35 rows stop the spinner without a request.
                if (mData == null || mData.size() % PageSize != 0) {
                    mRefreshLayout.finishLoadmore();
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh clears every filter but keeps the current sort, then reloads
                // page 1 without the progress dialog.
                mRecommend = "";
                mTvRecommend.setText("全部");
                mProductCode = "";
                mProductName = "";
                mWayType = "";
                mClassType = "";
                //从网络获取数据
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_promotion:
                finish();
                break;
            case R.id.tv_shaixuan_promotion:
                // If the dialog has not been built yet, this tries to build it from the cached
                // result. It does not show the dialog on this tap.
                if (mShaiXuanDialog == null) {
                    if (mQiHaoBean != null) {
                        getPromotionType(false, mQiHaoBean.getIssue());
                    }
                } else {
                    mShaiXuanDialog.show();
                }
                break;
            case R.id.tv_chaxun_promotion:
                // Shows the record-screen picker built in initSelectRecord.
                mSortSelectRecordDialog.show();
                break;
            case R.id.btn_sousuo_promotion:
                // A typed search is not a tag choice, so the tag-specific empty message is turned
                // off. The field is cleared once its text has been taken.
                mRecommendChosen = false;
                seek(mEdtSaoMiao.getText().toString());
                mEdtSaoMiao.setText("");
                break;
            default:
                break;
        }
    }

    private void seek(String value) {
        // Empty input clears the product filter and reloads page 1; null input does nothing.
        if ("".equals(value)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);

        } else {
            if (value != null) {
                //判断当前是否为数字，如果是根据条码获取商品信息，如果不是则通过商品编码进行查询
                if (SystemUtils.isInteger(value) == true) {
                    GetProductGID(value);
                } else {
                    mProductCode = value;
                    //从网络获取数据
                    PageIndex = 1;
                    netWorkData(true);
                }
            }
        }
    }

    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // The first match's product code becomes the filter. With no match the field is
                // cleared and the list is hidden until a later page with data makes it visible
                // again.
                if (result.size() != 0) {

                    //存入当前的商品编码
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";

                    //从网络获取数据
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    mEdtSaoMiao.setText("");
                    ToastUtil.showToast(MemberBaoHuoActivity.this, "暂无查到该商品");
                    mRefreshLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(MemberBaoHuoActivity.this, code + "  " + message,
                        Toast.LENGTH_SHORT).show();
            }
        };
        // Body is {shopcode:"…",barcode:"…"} with unquoted keys.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("shopcode:");
        sb.append("\"");
        sb.append(mStoreCode);
        sb.append("\",");
        sb.append("barcode:");
        sb.append("\"");
        sb.append(barcode);
        sb.append("\"");
        sb.append("}");
        String tbBiz = sb.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    private void setHotView() {
    }

    /**
     * Fetches page PageIndex of PageSize products for the current issue, sort and filters, and
     * merges it into mData. IsShowDialog only controls the progress dialog: user actions pass
     * true, while load-more and pull-to-refresh pass false.
     */
    private void netWorkData(boolean IsShowDialog) {
        SubscriberOnNextListener<GetSearchMemberProductBean> subscriberOnNextListener = new SubscriberOnNextListener<GetSearchMemberProductBean>() {
            @Override
            public void onNext(GetSearchMemberProductBean bean) {
                if (bean == null) {
                    throw new APIException("获取详细商品列表失败", "，请重试");
                }
                // A missing data object means the search failed. The toast depends on the fixed
                // phrase in the message and on whether the last query came from a tag choice; then
                // the class and way filters and the list are cleared.
                if (bean.getData() == null) {
                    //异常处理Exception
                    if (bean.getMessage().contains("无促销档期") && mRecommendChosen) {
                        ToastUtil.showToast(MemberBaoHuoActivity.this, "该标签暂无商品,请重新选择");

                    } else if (bean.getMessage().contains("无促销档期") && !mRecommendChosen) {
                        ToastUtil.showToast(MemberBaoHuoActivity.this, "暂无查到该商品");

                    } else {
                        ToastUtil.showToast(MemberBaoHuoActivity.this, "  " + bean.getMessage());

                    }

                    mClassType = "";
                    mWayType = "";
                    mData = new ArrayList<>();
                    mRefreshLayout.finishRefreshing();
                    mAdapter.setData(mData, mQiHaoBean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<GetSearchMemberProductBean.DataBean.ResultBean.RowsBean> result = bean.getData().getResult().getRows();
                    if (result == null) {
                        return;
                    }
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // A tag filter that yields nothing on page 1 shows the mTextView placeholder
                    // in place of the list.
                    if (PageIndex == 1 && result.size() == 0 && !"".equals(mRecommend)) {
                        mTextView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);

                        // Later pages are appended. An empty later page shows the no-more toast
                        // and returns before PageIndex grows, so the next load-more asks for that
                        // same page.
                        if (PageIndex > 1) {
                            if (result.size() == 0) {
                                ToastUtil.showToast(MemberBaoHuoActivity.this, "没有更多数据了");
                                return;
                            }
                            mData.addAll(mData.size(), result);
                            mIsSort = false;
                            // With local inventory sort active, the whole list is sorted again
                            // after appending. Descending order sorts directly; ascending sorts
                            // descending and then reverses, since mIsSort was just cleared.
                            if (mIsInventorySort) {
                                if (!mIsASC) {
                                    sortList();
                                } else {
                                    if (!mIsSort) {
                                        sortList();
                                    }
                                    reverseList();
                                }
                            }
                        } else {
                            // Page 1 replaces the list outright.
                            mData = result;
                        }
                        PageIndex++;
                        mAdapter.setData(mData, mQiHaoBean);

                        //存储商品id,用于获取库存
                        String[] gids = new String[result.size()];
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < result.size(); i++) {
                            // Each GID is wrapped in escaped quotes because BatchQueryInvs embeds
                            // the list in a string-encoded object; 101 becomes \"101\".
                            gids[i] = "\\\"" + result.get(i).getGID() + "\\\"";
                            stringBuilder.append("\\\"").append(result.get(i).getProductCode()).append("\\\",");
                        }
                        // Inventory and counts are requested only for this page's rows. Both
                        // callbacks update the matching rows of mData in place.
                        BatchQueryInvs(false, gids);

                        //获取报货数量,imgs
                        String[] Gdcodes = new String[result.size()];
                        for (int i = 0; i < result.size(); i++) {
                            Gdcodes[i] = result.get(i).getProductCode();
                        }

                        String isforecast = mQiHaoBean.getIsforecast();
                        initBaoHuoNum(Gdcodes, (isforecast != null && !isforecast.isEmpty() ? "1" : "0"));


                        mAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                ToastUtil.showToast(MemberBaoHuoActivity.this, code + "  " + message);
            }
        };

        // With no issue yet, no request is sent. The spinners are stopped so a pull or load-more
        // gesture does not hang.
        if (mQiHaoBean == null) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefreshing();
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"SortName\":\"");
        sb.append(mSortname);
        sb.append("\",");
        sb.append("\"SortOrder\":\"");
        sb.append(mSortorder);
        sb.append("\",");
        // Page and PageSize go in as bare numbers and the other fields as quoted strings, e.g.
        // "Page":2,"PageSize":20.
        sb.append("\"Page\":");
        sb.append(PageIndex);
        sb.append(",");
        sb.append("\"PageSize\":");
        sb.append(PageSize);
        sb.append(",");
        sb.append("\"CompanyCode\":\"");
        sb.append(mCompanyCode);
        sb.append("\",");
        sb.append("\"ShopCode\":\"");
        sb.append(mStoreCode);
        sb.append("\",");
        sb.append("\"CLS\":\"会员报货\",");
        sb.append("\"QiHao\":\"");
        sb.append(mQiHaoBean.getIssue());
        sb.append("\",");
        sb.append("\"InputCode\":\"");
        sb.append(mProductCode);
        sb.append("\",");
        sb.append("\"WayType\":\"");
        sb.append(mWayType);
        sb.append("\",");
        sb.append("\"ClassType\":\"");
        sb.append(mClassType);
        sb.append("\",");
        sb.append("\"Recommend\":\"");
        sb.append(mRecommend);
        sb.append("\"");
        sb.append("}");
        String tbBiz = sb.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, IsShowDialog),
                "HDStoreApp.Service.GetSearchPromotionProduct", tbBiz, GetSearchMemberProductBean.class);
    }

    //获取报货数量
    private void initBaoHuoNum(String[] Gdcodes, final String Isforecast) {
        // Performs the same count lookup as getBaohuoNum but without the progress dialog, and is
        // used for each loaded page. It loops over the response rows first and tells the adapter
        // once at the end.
        if (Gdcodes.length == 0) {
            return;
        }

        StringBuffer gids = new StringBuffer();
        for (int i = 0; i < Gdcodes.length; i++) {
            gids.append(Gdcodes[i] + ",");
        }
        String goods = gids.toString();

        if (goods.charAt(goods.length() - 1) == ',') {
            goods = goods.substring(0, goods.length() - 1);
        }

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<MemberBaoHuoNumBean>() {
            @Override
            public void onNext(MemberBaoHuoNumBean bean) {
                if (bean.isIsError()) {
                    return;
                } else {
                    if (bean.getData().getRows().size() > 0)
                    Log.d("netWorkData", "onNext: " + bean.getData().getRows().get(0).getBaoHuoNum());
                    List<MemberBaoHuoNumBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    for (int i = 0; i < rows.size(); i++) {
                        for (int j = 0; j < mData.size(); j++) {
                            if (rows.get(i).getProductCode().equals(mData.get(j).getProductCode())) {
                                int baoHuoNum = rows.get(i).getBaoHuoNum();
                                try {
                                    mData.get(j).setBaoHuoNum(baoHuoNum);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        //请求体
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"CompanyCode\": " + "\"" + mCompanyCode + "\"" + ",");
        stringBuilder.append("\"ShopCode\": " + "\"" + mStoreCode + "\"" + ",");
        stringBuilder.append("\"CLS\": " + "\"会员报货\"" + ",");
        stringBuilder.append("\"Goods\": " + "\"" + goods + "\"" + ",");
        stringBuilder.append("\"Isforecast\": " + Isforecast);
        stringBuilder.append("}");
        String httpBody = stringBuilder.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), "HDStoreApp.Service.GetPromotionOrder", httpBody, MemberBaoHuoNumBean.class);
    }

    /**
     * Asks BatchQueryInvs for the stock of the given GIDs. The shop code and GoodList are embedded
     * as an escaped string, and Arrays.toString joins the pre-quoted ids with ", ", e.g. [\"101\",
     * \"102\"]. A null or error response is thrown as APIException.
     */
    private void BatchQueryInvs(boolean IsShowDialog, String[] gids) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                final List<BatchQueryInvsBean.DataBean.RowsBean> result = bean.getData().getRows();
                // The main thread copies each Qty into the mData row whose GID, as a string,
                // equals Gdgid. Only the first match per row is used.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (GetSearchMemberProductBean.DataBean.ResultBean.RowsBean rowsBean : mData) {
                            for (BatchQueryInvsBean.DataBean.RowsBean dataBean : result) {
                                if (String.valueOf(rowsBean.getGID()).equals(dataBean.getGdgid())) {
                                    rowsBean.setInventory(dataBean.getQty());
                                    break;
                                }
                            }
                        }
                    }
                });
                // Queued after the update Runnable, so the adapter redraws only after every Qty
                // has been copied.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\"");
        stringBuilder.append("\":\"");
        stringBuilder.append("{\\\"ShopCode\\\":\\\"");
        stringBuilder.append(mStoreCode);
        stringBuilder.append("\\\",");
        stringBuilder.append("\\\"GoodList\\\":");
        stringBuilder.append(Arrays.toString(gids));
        stringBuilder.append("}\"}");

        String tbBiz = stringBuilder.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    //自定义库存降序升序
    private void sortList() {

        // Orders mData by inventory, highest first. For inventories 5 and 12, compare(5, 12)
        // returns 12 - 5 = 7, so 12 sorts first. Setting mIsSort tells netWorkData that the sort
        // has run.
        mIsSort = true;
        Collections.sort(mData,
                new Comparator<GetSearchMemberProductBean.DataBean.ResultBean.RowsBean>() {
                    @Override
                    public int compare(GetSearchMemberProductBean.DataBean.ResultBean.RowsBean o1,
                                       GetSearchMemberProductBean.DataBean.ResultBean.RowsBean o2) {
                        return (int) (o2.getInventory() - o1.getInventory());
                    }

                });
    }

    //自定义库存降序升序
    private void reverseList() {
        // Applied after sortList to put the lowest inventory first.
        Collections.reverse(mData);
    }

    /**
     * Loads the issue list with QiHao left empty. On success it stores result, builds the tabs,
     * selects the first issue, tries to build the filter dialog and loads page 1, in that order,
     * because netWorkData needs mQiHaoBean.
     */
    private void getPromotionQiHao() {

        SubscriberOnNextListener<MemberIssBean> qiHaoListener = new SubscriberOnNextListener<MemberIssBean>() {
            @Override
            public void onNext(MemberIssBean bean) {
                if (bean == null) {
                    throw new APIException("获取会员报货档期失败", ",请重试");
                }
                if (bean.isIsError() == false) {
                    result = bean.getData().getResult();
                    List<MemberIssBean.DataBean.ResultBean.QiHaosBean> resultQiHao =
                            bean.getData().getResult().getQiHaos();
                    // An empty issue list is thrown as APIException, so no tabs or page request
                    // follow.
                    if (resultQiHao == null || resultQiHao.size() == 0) {
                        throw new APIException("", "当前门店没有可用的会员报货档期");
                    }
                    mQiHaoList = resultQiHao;
                    //初始化底部导航栏
                    initBottomNavigationView();

                    mQiHaoBean = mQiHaoList.get(0);
                    getPromotionType(false, mQiHaoBean.getIssue());
                    //从网络获取数据
                    PageIndex = 1;
                    netWorkData(true);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + bean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Stops a pending pull spinner when the issue request fails.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("\"CompanyCode\":\"");
        stringBuilder.append(mCompanyCode);
        stringBuilder.append("\",");
        stringBuilder.append("\"ShopCode\":\"");
        stringBuilder.append(mStoreCode);
        stringBuilder.append("\",");
        stringBuilder.append("\"QiHao\":\"\",");
        stringBuilder.append("\"CLS\":\"会员报货\"");
        stringBuilder.append("}");
        String tbBiz = stringBuilder.toString();
        retrofitUtil.getHttpBean(new ProgressSubscriber(qiHaoListener, this, true),
                "HDStoreApp.Service.PromotionIss", tbBiz, MemberIssBean.class);
    }

    /**
     * Builds the filter dialog from the type lists in result. It returns without a dialog when
     * either list is missing, which is why a filter tap with no dialog calls this again.
     */
    private void getPromotionType(boolean IsShowDialog, String qiHao) {

        if (result.getWayType() != null) {
            mResultWayType = result.getWayType();
        }
        if (result.getClassType() != null) {
            mResultClassType = result.getClassType();
        }
        if (mResultWayType == null || mResultClassType == null) {
            return;
        }
        //添加到集合中
        mResultWayType.add(0, new MemberIssBean.DataBean.ResultBean.WayTypeBean());
        mResultClassType.add(0, new MemberIssBean.DataBean.ResultBean.ClassTypeBean());
        mShaiXuanDialog = new MemberShaiXuanDialog(this, new MemberShaiXuanDialog.PromotionShaiXuanInteface() {
            @Override
            public void setSure(String classType, String wayType) {
                //从网络获取数据
                PageIndex = 1;
                // Chosen filters reset paging to page 1 and reload, and the dialog closes after
                // the request starts.
                mClassType = classType;
                mWayType = wayType;
                mLv.setSelection(0);
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }

            @Override
            public void clickSort(String sortName, String SortOrder) {
                //库存降序
                if ("Inventory".equals(sortName)) {
                    mIsInventorySort = true;
                    if ("ASC".equals(SortOrder)) {
                        mIsASC = true;
                        sortList();
                        reverseList();
                    } else {
                        mIsASC = false;
                        sortList();
                    }
                    mAdapter.notifyDataSetChanged();
                    mLv.setSelection(0);
                } else {
                    mIsInventorySort = false;
                    mSortname = sortName;
                    mSortorder = SortOrder;
                    //从网络获取数据
                    PageIndex = 1;
                    mLv.setSelection(0);
                    netWorkData(true);
                }
                mShaiXuanDialog.dismiss();
            }
        }, mResultClassType, mResultWayType);

    }

    //初始化选择记录
    private void initSelectRecord() {
        // The tag is the index of the picked label: 0, 1 and 2 open the three record screens in
        // that order, and the dialog closes afterwards.
        final String[] strings = {"报货记录", "预定记录","超大量报货记录"};
        mSortSelectRecordDialog = new SelectRecordDialog(this, strings,
                new SelectRecordDialog.SelectRecordOnClickListener() {
                    @Override
                    public void onClickListener(int tag) {
                        switch (tag) {
                            //报货记录
                            case 0:
                                Intent intent = new Intent(MemberBaoHuoActivity.this, MemberBaoHuoBaoHuoRecordActivity.class);
                                startActivity(intent);
                                break;
                            //预定
                            case 1:
                                startActivity(new Intent(MemberBaoHuoActivity.this,MemberReserveActivity.class));
                                break;
                            //超大量
                            case 2:
                                startActivity(new Intent(MemberBaoHuoActivity.this,MaxReportRecordActivity.class));
                                break;
                        }
                        mSortSelectRecordDialog.dismiss();

                    }
                });
    }

    //推荐
    private void initSelectRecommend() {
        // Index 0 clears the recommend filter, while 1 or 2 send the picked label itself as
        // Recommend. mRecommendChosen then lets an empty answer get the tag-specific toast.
        final String[] mStrings = {"全部", "大件", "爆款"};
        mSelectRecommendDialog = new SelectRecordDialog(this, mStrings,
                new SelectRecordDialog.SelectRecordOnClickListener() {
                    @Override
                    public void onClickListener(int tag) {
                        switch (tag) {
                            //全部
                            case 0:
                                mTvRecommend.setText(mStrings[0]);
                                mRecommend = "";
                                break;
                            //大件
                            case 1:
                                mTvRecommend.setText(mStrings[1]);
                                mRecommend = "大件";
                                break;
                            //爆款
                            case 2:
                                mTvRecommend.setText(mStrings[2]);
                                mRecommend = "爆款";
                                break;
                        }
                        //从网络获取数据
                        PageIndex = 1;
                        mRecommendChosen = true;
                        netWorkData(true);
                        mSelectRecommendDialog.dismiss();
                    }
                });
    }

    //报货成功之后刷新一遍页面
    public void onEventMainThread(String result) {
        // EventBus delivers posted Strings to this handler on the main thread. Only this exact
        // message reloads page 1.
        if ("会员报货成功".equals(result)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    public void onEventMainThread(RefreshNumBean bean){
        // A delete event with a non-empty product code fetches that one product's ordered count
        // again.
        if (bean != null && bean.getType().equals("delete") && (bean.getpCode() != null && bean.getpCode().length() > 0)) {
            // 如果商品不为空 并且 商品编码有值
            String[] Gdcodes = new String[]{bean.getpCode()};
            String isforecast = mQiHaoBean.getIsforecast();
            getBaohuoNum(Gdcodes, (isforecast != null && !isforecast.isEmpty() ? "1" : "0"));
        }
    }

    /**
     * Undoes the register in onCreate, so EventBus stops delivering to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }
}
