/*
 * Shows a store's products for one promotion issue, lets the user order them in normal,
 * large-quantity and points-based ways, and keeps each row's ordered quantity up to date. onCreate
 * binds the views, registers for EventBus and builds the dialogs and adapter, then asks for the
 * issue list. That response builds one bottom tab per issue, selects the first issue, loads its
 * filter types and requests page 1. Every page triggers a follow-up query, either for points-order
 * flags or for forecast quantities, which is written into mData. Searching, scanning, filtering,
 * switching tabs and events all reset PageIndex and the query fields, then call netWorkData. Most
 * of these paths need mQiHaoBean to be set first.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.RefreshNumBean;
import com.taldalin.app.shopkeeper.adapter.PromotionBaoHuoAdapter;
import com.taldalin.app.shopkeeper.bean.AddPromotionCart;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.GetProductGIDBean;
import com.taldalin.app.shopkeeper.bean.GetPromotionProduct;
import com.taldalin.app.shopkeeper.bean.GetPromotionQiHao;
import com.taldalin.app.shopkeeper.bean.GetPromotionType;
import com.taldalin.app.shopkeeper.bean.GetVipAllowProductListBean;
import com.taldalin.app.shopkeeper.bean.HDAddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsResultBean;
import com.taldalin.app.shopkeeper.bean.member.MemberBaoHuoNumBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.PromotionShaiXuanDialog;
import com.taldalin.app.shopkeeper.widget.SelectRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * mStoreCode, mUserId, mCompanyCode, mDimenSaoMiao and retrofitUtil are not declared here and are
 * inherited from BaseActivity. The class is itself the click listener for the four views wired in
 * initListener.
 */
public class PromotionBaoHuoActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * This holds one tab view per issue, added in list order. The tab click handler relies on
     * child index equalling the index in mQiHaoList.
     */
    @Bind(R.id.linearlayout_promotion)
    LinearLayout mLinearLayout;

    /**
     * The adapter is created in initData. initListener must run after it, because it registers
     * callbacks on this adapter.
     */
    private PromotionBaoHuoAdapter mAdapter;
    /**
     * This is null until the first page arrives. Page 1 replaces it with the response's own list
     * object, and later pages append to it. The follow-up queries and local sorting work on this
     * list in place.
     */
    private List<GetPromotionProduct.EchoresultBaohuoBean> mData;

    private PromotionShaiXuanDialog mShaiXuanDialog;
    /**
     * Both lists are null until getPromotionType succeeds, and they are always set together.
     * onClick uses "both null" to decide whether to fetch them or to show the filter dialog. This
     * one holds the response's getResultSort entries.
     */
    private List<GetPromotionType.ResultSortBaohuoBean> mResultClassType;
    private List<GetPromotionType.ResultClassBaohuoBean> mResultWayType;

    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;//超大量报货弹出的dialog

    //排序查询
    private String mSortname = "MonthlySales";
    private String mSortorder = "DESC";
    private String mClassType = "";//分类
    private String mWayType = "";//类型
    private String mRecommend = ""; //推荐(全部,大件,爆款)

    private String mProductCode = "";
    private String mProductName = "";
    /**
     * PageIndex is the page number to request next. Every action that restarts the list sets it to
     * 1, and a successful page increments it.
     */
    private int PageIndex = 1;
    /**
     * Load-more uses this value to guess whether more pages exist. With 40 rows, 40 % 20 == 0, so
     * page 3 is requested. With 35 rows the load stops.
     */
    private int PageSize = 20;

    private List<GetPromotionQiHao.ResultQiHaoBaohuoBean> mQiHaoList;
    /**
     * This is the index of the highlighted tab. It starts at 0 to match the tab that
     * initBottomNavigationView highlights when it builds the tabs.
     */
    private int mBottomNavigationIndex;
    /**
     * This is the current issue. It is null until getPromotionQiHao succeeds, and netWorkData, the
     * adapter callbacks and the RefreshNumBean handler all read it.
     */
    private GetPromotionQiHao.ResultQiHaoBaohuoBean mQiHaoBean;

    private SelectRecordDialog mSortSelectRecordDialog;//查询栏选项
    private SelectRecordDialog mSelectRecommendDialog;

    /**
     * mIsSort is true only while mData is in the ascending order left by sortList. The descending
     * path checks it to skip sorting again before reversing.
     */
    private boolean mIsSort;//判断是否已按库存排序 , 0 - 1000
    private boolean mIsASC;//判断库存升序 还是降序
    /**
     * Inventory order is applied on the client and not sent as sortname. While this flag is set,
     * each appended page causes the whole list to be sorted again.
     */
    private boolean mIsInventorySort; //标识是否按库存排序

    /**
     * Its submit calls addVipShoppingCart with isMaxDaily 1 to repeat a points order that was
     * refused as too large.
     */
    private ChaoDaLiangBaoHuoDialog mIntegralChaoDaLiangBaoHuoDialog;//超大量积分报货弹出的dialog

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_baohuo);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        // This is paired with unregister in onDestroy. It lets the two onEventMainThread methods
        // receive posted events.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // initListener comes after initData because it calls mAdapter.setOnClickListener, and
        // mAdapter is only created in initData.
        initListener();
        // Records a user operation entry for this screen.
        AddUserOpLogUtil.addUserOpLog(PromotionBaoHuoActivity.this, "半月档报货");
    }

    private void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.daosanjiao);
        int dimen = (int) getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws a drawable at its bounds, so a square of the x20dp dimension
        // is set first or the icon would have no size.
        drawable.setBounds(0, 0, dimen, dimen);
        mTvRecommend.setCompoundDrawables(null, null, drawable, null);

        // Both selection dialogs are built once here and then only shown and dismissed.
        initSelectRecord();
        initSelectRecommend();

    }


    private void initData() {
        mTvMendian.setText(mStoreCode);

        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon's bounds width is also read by the touch listener to tell a tap on the
        // icon from a tap in the text.
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaoMiao.setCompoundDrawables(null, null, drawable, null);

        initRefresh();

        mLv.setAdapter(mAdapter = new PromotionBaoHuoAdapter(this, mStoreCode, mUserId));//添加适配器

        // Starts the load chain: issues, then tabs, types and the first product page.
        getPromotionQiHao();

    }

    /**
     * 初始化分页Tab
     */
    private void initBottomNavigationView() {
        // Builds one tab per issue. The label joins the issue's forecast marker and issue number,
        // so "(预)" plus issue "X" shows "(预)X".
        for (int i = 0; i < mQiHaoList.size(); i++) {//加载TAB
            View view = LayoutInflater.from(this).inflate(R.layout.item_bottom_navigation, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_bottom_navigation);
            GetPromotionQiHao.ResultQiHaoBaohuoBean bean = mQiHaoList.get(i);
            textView.setText(bean.getIsforecast() + bean.getQiHao());
            // Only the first tab is highlighted, which matches mQiHaoBean being set to
            // mQiHaoList.get(0) in getPromotionQiHao.
            if (i == 0) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_navigation);
                imageView.setImageResource(R.drawable.yuan_lan);
                textView.setTextColor(Color.parseColor("#0099FF"));
            }
            // The view id is set to the list index, from 0 to n-1, so the click handler can map a
            // tab back to its issue.
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    // The loop only acts on i == id. Clicking the tab that is already current
                    // changes nothing and sends no request.
                    for (int i = 0; i < mQiHaoList.size(); i++) {
                        if (i == id) {
                            if (i != mBottomNavigationIndex) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.iv_bottom_navigation);
                                TextView textView = (TextView) view.findViewById(R.id.tv_bottom_navigation);
                                imageView.setImageResource(R.drawable.yuan_lan);
                                textView.setTextColor(Color.parseColor("#0099FF"));

                                // The previous tab is reached by child index. This assumes the tab
                                // layout's root is a LinearLayout with the image at child 0 and
                                // the text at child 1.
                                LinearLayout childAt = (LinearLayout) mLinearLayout.getChildAt(mBottomNavigationIndex);
                                ImageView iv = (ImageView) childAt.getChildAt(0);
                                TextView tv = (TextView) childAt.getChildAt(1);
                                iv.setImageResource(R.drawable.yuan_bai);
                                tv.setTextColor(Color.parseColor("#F4F4F4"));

                                // Switches the current issue and restarts paging from page 1 at
                                // the top of the list.
                                mBottomNavigationIndex = i;
                                mQiHaoBean = mQiHaoList.get(i);
                                PageIndex = 1;
                                mLv.setSelection(0);

                                //查询条件归零
                                mSortname = "MonthlySales";
                                mSortorder = "DESC";
                                mClassType = "";
                                mWayType = "";
                                mProductName = "";
                                mProductCode = "";
                                mRecommend = "";
                                mTvRecommend.setText("全部");

                                //网络请求
                                netWorkData(true);//网络请求商品列表
                            }
                        }
                    }
                }
            });
            mLinearLayout.addView(view);
        }
    }

    private void initListener() {
        mTvShaixuan.setOnClickListener(this);
        mFindBack.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);

        // Returns true only for an ACTION_UP inside the icon strip at the right edge, so other
        // touches still reach the EditText for focus and typing. For example, with width 600,
        // right padding 20 and icon width 40, a release at x > 540 opens the scanner.
        mEdtSaoMiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean flag = false;
                Drawable drawable = mEdtSaoMiao.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > (mEdtSaoMiao.getWidth() - mEdtSaoMiao.getPaddingRight() - drawable.getBounds().width())) {
                            // Request code 1 is matched in onActivityResult, which reads the
                            // "result" extra and searches with it.
                            Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            intent.putExtra("from_where", "baohuo");
                            startActivityForResult(intent, 1);
                            flag = true;
                        }
                    }
                }
                return flag;
            }
        });

        mTvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectRecommendDialog.show();
            }
        });

        // When a normal order is refused as too large, this dialog confirms it. It resends through
        // reportGoods with IsMaxDaily "1", which uses the AddShopCart service and not
        // AddPromotionCart.
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object result, String number) {
                reportGoods(result, number, "1");
            }
        });

        mAdapter.setOnClickListener(new PromotionBaoHuoAdapter.OnClickListener() {
            @Override
            public void SendBaoHuo(GetPromotionProduct.EchoresultBaohuoBean bean, int number) {
                // Isforecast is "0" when the current issue has no forecast marker and "1"
                // otherwise. The list only has rows once an issue is selected, so mQiHaoBean is
                // set by the time this runs.
                String isforecast = mQiHaoBean.getIsforecast();
                addPromotionCart(bean, String.valueOf(number), isforecast == null || isforecast.isEmpty() ? "0" : "1");
            }

            @Override
            public void SendVipBaoHuo(GetPromotionProduct.EchoresultBaohuoBean result, int number) {
                // The first points order attempt uses isMaxDaily 0. A "MaxDaily" reply opens the
                // points dialog, which resends with 1.
                addVipShoppingCart(result, String.valueOf(number), 0);
            }
        });

        mIntegralChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {

            @Override
            public void submit(Object result, String number) {
                addVipShoppingCart(result, number, 1);
            }
        });

    }

    /**
     * 半月档报货
     */
    private void addPromotionCart(final GetPromotionProduct.EchoresultBaohuoBean res, final String value, final String Isforecast) {
        SubscriberOnNextListener<AddPromotionCart> subscriberOnNextListener = new SubscriberOnNextListener<AddPromotionCart>() {
            @Override
            public void onNext(AddPromotionCart bean) {
                // A null response is turned into an APIException carrying a timeout message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getEchoCode();
                // Echo code "0" means success. A toast shows the product and quantity, then only
                // this product's ordered quantity is queried again.
                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), new String[]{"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);

                    // The code is wrapped in escaped quotes because getBaohuoNum inserts the array
                    // into nested JSON with Arrays.toString. P1 becomes \"P1\", so the array reads
                    // [\"P1\"].
                    final String[] Gdcodes = {"\\\"" + res.getProductCode() + "\\\""};
                    // The forecast choice is read from the current issue at response time. Normal
                    // issues refresh through getBaohuoNum with the quoted code, and forecast
                    // issues through getYuBaoHuoNum with the plain code.
                    String isforecast = mQiHaoBean.getIsforecast();
                    if (isforecast == null || isforecast.isEmpty()) {
                        getBaohuoNum(Gdcodes);
                    } else {
                        getYuBaoHuoNum(res.getProductCode());
                    }
                } else {
                    // A "MaxDaily" refusal only shows a toast for forecast orders. Other orders
                    // open the large-quantity dialog with the same product and quantity, unless it
                    // is already showing.
                    if (bean.getEchoMessage().equals("MaxDaily")) {
                        if ("1".equals(Isforecast)) {//预报
                            ToastUtil.showToast(getApplicationContext(), "报货失败，请核对报货数量");
                        } else if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                            mChaoDaLiangBaoHuoDialog.show(res, value);
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), bean.getEchoCode() + ",  " + bean.getEchoMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // requestParams holds a string that contains an object with backslash-escaped quotes.
        // ProductGID and Number go in unquoted, so value must be numeric text.
        String tbBiz = "{requestParams:\"{QiHao:\\\"" + mQiHaoBean.getQiHao() + "\\\"," +
                "ShopCode:\\\"" + mStoreCode + "\\\"," +
                "ProductCode:\\\"" + res.getProductCode() + "\\\"," +
                "ProductGID:" + res.getGID() + "," +
                "Number:" + value + "," +
                "Price:\\\"" + res.getNowGrantPrice() + "\\\"," +
                "Isforecast:\\\"" + Isforecast + "\\\"," +
                "UserID:\\\"" + mUserId + "\\\"," +
                "UserIP:\\\"" + SystemUtils.getIPAddress(this) + "\\\"}\"}";

        // The third ProgressSubscriber argument is the show-dialog flag, the same one netWorkData
        // passes as isShowDialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "ShopApp.Service.AddPromotionCart", tbBiz, AddPromotionCart.class);
    }

    /**
     * 报货
     */
    private void reportGoods(final Object o, final String number, String IsMaxDaily) {
        // The object is the bean that was given to the large-quantity dialog's show, and it must
        // be an EchoresultBaohuoBean.
        final GetPromotionProduct.EchoresultBaohuoBean bean = (GetPromotionProduct.EchoresultBaohuoBean) o;
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {
            @Override
            public void onNext(ReportGoodsResultBean reportGoodsResultBean) {
                // A null response is ignored here. On success the toast is shown and the
                // non-forecast quantity is refreshed for this product only.
                if (reportGoodsResultBean != null) {
                    if (!reportGoodsResultBean.isIsError()) {
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), new String[]{"报货成功!", bean.getProductName(), "数量: " + number, "", "", "", ""}, R.layout.baohuo_toast);
                        final String[] Gdcodes = {"\\\"" + bean.getProductCode() + "\\\""};
                        getBaohuoNum(Gdcodes);
                    } else {
                        // A repeated "MaxDaily" refusal is not shown. Any other error message is
                        // shown as a toast.
                        if (!reportGoodsResultBean.getMessage().equals("MaxDaily")) {
                            ToastUtil.showToast(getApplicationContext(), "" + reportGoodsResultBean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };

        // The object sits as a string under an empty key, with module "08" and type "01".
        // IsMaxDaily is inserted unquoted, so "1" is sent as the number 1.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + bean.getProductCode() + "\\\",\\\"ProductGID\\\":" + bean.getGID() + ",\\\"BaoHuoModule\\\":\\\"08\\\",\\\"BaoHuoType\\\":\\\"01\\\",\\\"Number\\\":\\\"" + number + "\\\",\\\"IsMaxDaily\\\":" + IsMaxDaily + ",\\\"Orderno\\\":\\\"\\\",\\\"UserID\\\":\\\"" + mUserId
                + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddShopCart", tbBiz, ReportGoodsResultBean.class);
    }

    /**
     * 商品是否允许用积分兑换
     */
    private void getVipAllowProductList(boolean isShowDialog, String gidStr) {
        // Sets each row's points-order flag from the server and is used only for non-forecast
        // issues. Errors in onError are ignored, and netWorkData calls this without a progress
        // dialog.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<GetVipAllowProductListBean>() {

            @Override
            public void onNext(GetVipAllowProductListBean resultBean) {
                if (resultBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (resultBean.isIsError()) {
                    throw new APIException("", resultBean.getMessage());
                }

                List<GetVipAllowProductListBean.DataBean> data = resultBean.getData();
                if (data != null) {
                    for (GetVipAllowProductListBean.DataBean datum : data) {
                        for (GetPromotionProduct.EchoresultBaohuoBean baohuoBean : mData) {
                            // The returned numeric GID is compared as text with the row's trimmed
                            // GID. 1024 becomes "1024", which matches a row GID of " 1024 ". Every
                            // row is checked against every returned entry.
                            if (String.valueOf(datum.getGID()).equals(baohuoBean.getGID().trim())) {
                                baohuoBean.setIsVipBaoHuo(datum.getIsBaoHuo());
                            }
                        }
                    }
                    // The adapter is redrawn once, after all flags are set.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // Goods is the comma-separated GID list built by netWorkData.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"Goods\":\"" + gidStr + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, isShowDialog),
                "HDStoreApp.Service.GetVipAllowProductList", tbBiz, GetVipAllowProductListBean.class);
    }

    /**
     * 积分报货
     */
    private void addVipShoppingCart(final Object result, final String number, final int isMaxDaily) {
        // The cast has the same precondition as in reportGoods. The object comes from the adapter
        // or from the points dialog.
        final GetPromotionProduct.EchoresultBaohuoBean res = (GetPromotionProduct.EchoresultBaohuoBean) result;
        SubscriberOnNextListener<HDAddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<HDAddVipShoppingCart>() {
            @Override
            public void onNext(HDAddVipShoppingCart resultBean) {
                if (resultBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (!resultBean.isIsError()) {//处理成功
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), new String[]{"积分报货成功!", res.getProductName(), "数量: " + number, "", "", "", ""}, R.layout.baohuo_toast);
                } else {
                    String msg = resultBean.getMessage();
                    // A message containing the supply-shortage text gets a fixed toast. "MaxDaily"
                    // opens the points large-quantity dialog, and any other message is shown as it
                    // is.
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else if ("MaxDaily".equals(msg)) {//超过使用量
                        if (!mIntegralChaoDaLiangBaoHuoDialog.isShowing()) {
                            mIntegralChaoDaLiangBaoHuoDialog.show(res, number);
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "" + msg);
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // isMaxDaily is 0 or 1 and is sent unquoted. This body has no ProductGID, unlike
        // reportGoods.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + res.getProductCode() + "\\\",\\\"BaoHuoModule\\\":\\\"08\\\",\\\"Number\\\":\\\"" + number + "\\\",\\\"IsMaxDaily\\\":" + isMaxDaily + ",\\\"UserID\\\":\\\"" + mUserId + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddVipShoppingCart", tbBiz, HDAddVipShoppingCart.class);
    }

    /**
     * 查询报货数量
     */
    private void getBaohuoNum(final String[] gids) {
        // An empty array returns without a request. Callers here pass a single quoted code.
        if (gids.length == 0) {
            return;
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {

            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                // For each row of mData, the first returned entry with the same product code sets
                // its ordered quantity. The break stops after that match, and each match redraws
                // the adapter.
                if (!shortTipRecordBean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();

                    for (GetPromotionProduct.EchoresultBaohuoBean mainBean : mData) {
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : rows) {
                            if (mainBean.getProductCode().equals(rowsBean.getProductCode())) {
                                int baoHuoNum = rowsBean.getBaoHuoNum();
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
            public void onError(String code, String message) {
            }
        };
        // Arrays.toString joins the pre-quoted codes with ", ", so {"\"A\"","\"B\""} becomes
        // [\"A\", \"B\"] inside the nested string.
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }

    /**
     * 查询预报货数量
     */
    private void getYuBaoHuoNum(String gidStr) {
        // Writes forecast ordered quantities into mData. It runs without a progress dialog, and
        // its errors are ignored.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<MemberBaoHuoNumBean>() {

            @Override
            public void onNext(MemberBaoHuoNumBean bean) {
                if (!bean.isIsError()) {
                    List<MemberBaoHuoNumBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    // For each returned entry, only the first row of mData with the same product
                    // code is updated. The adapter is redrawn once, after the loop.
                    for (int i = 0; i < rows.size(); i++) {
                        MemberBaoHuoNumBean.DataBean.RowsBean rowsBean = rows.get(i);
                        for (int j = 0; j < mData.size(); j++) {
                            GetPromotionProduct.EchoresultBaohuoBean baohuoBean = mData.get(j);
                            String ProductCode = baohuoBean.getProductCode();
                            if (rowsBean.getProductCode().equals(ProductCode)) {
                                int baoHuoNum = rowsBean.getBaoHuoNum();
                                try {
                                    baohuoBean.setBaoHuoNum(baoHuoNum);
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
        // A plain top-level object, not nested like the ordering requests. Goods is a
        // comma-separated list of product codes, and Isforecast is the number 1.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CLS\":\"半月档\",\"Goods\":\"" + gidStr + "\",\"Isforecast\":1}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.GetPromotionOrder", tbBiz, MemberBaoHuoNumBean.class);
    }

    /**
     * 获取商品条形码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with data is a scan result. It is put into the search field and searched
        // as if typed.
        if (data != null) {
            if (requestCode == 1) {
                String result = data.getStringExtra("result");
                mEdtSaoMiao.setText(result);
                seek(result);//条形码请求商品信息
            }
        } else {
            // Request code 2 returning no data reloads page 1.
            if (requestCode == 2) {
                PageIndex = 1;//回到第一页
                netWorkData(true);//网络请求商品列表
            }
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // The Bezier header is used for pull-to-refresh on the list.
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mData != null) {
                    // A full last page suggests more rows, so the next page is loaded without a
                    // dialog. A short last page, or no data yet, only stops the loading animation.
                    if (mData.size() % PageSize == 0) {
                        netWorkData(false);
                    } else {
                        mRefreshLayout.finishLoadmore();
                    }
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and keeps the current search, filter and sort
                // values.
                PageIndex = 1;
                netWorkData(false);//网络请求商品列表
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
                // The first tap fetches the filter types, and that response builds the dialog
                // without showing it. The next tap shows it. Without an issue, nothing happens.
                if (mResultWayType == null && mResultClassType == null) {
                    if (mQiHaoBean != null) {
                        getPromotionType(false, mQiHaoBean.getQiHao());
                    }
                } else {
                    mShaiXuanDialog.show();
                }
                break;
            case R.id.tv_chaxun_promotion:
                mSortSelectRecordDialog.show();
                break;
            case R.id.btn_sousuo_promotion:
                // Searches with whatever the field holds, which may be empty and then clears the
                // search.
                seek(mEdtSaoMiao.getText().toString());
                break;
        }
    }

    /**
     * @param contents 可能是条形码 也可能是商品名称
     */
    private void seek(String contents) {
        // Empty text clears the code and the name and reloads. null does nothing. Text that
        // SystemUtils.isInteger accepts is treated as a barcode. Any other text is a name search
        // that clears the product code.
        if ("".equals(contents)) {
            PageIndex = 1;
            mProductCode = "";
            mProductName = "";
            netWorkData(true);
        } else if (contents != null) {
            if (SystemUtils.isInteger(contents)) {
                GetProductGID(contents);
            } else {
                mProductName = contents;
                mProductCode = "";
                PageIndex = 1;
                netWorkData(true);//网络请求商品列表
            }
        }
    }

    /**
     * 根据条码请求商品GID
     */
    private void GetProductGID(String barcode) {
        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {

            @Override
            public void onNext(GetProductGIDBean bean) {
                // A null response, or a null result list, becomes an APIException, the second one
                // carrying the server's code and message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // The first match's product code becomes the search and the name is cleared. An
                // empty match list shows the empty-state text and hides the list, but leaves mData
                // as it is.
                if (result.size() != 0) {
                    mProductCode = result.get(0).getProductcode();
                    mProductName = "";
                    PageIndex = 1;
                    netWorkData(true);//网络请求报货商品
                } else {
                    mTextView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PromotionBaoHuoActivity.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };

        // The barcode is escaped once because it sits directly in a one-level JSON string.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\",barcode:\"" + escapeJson(barcode) + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);
    }

    private void setHotView() {

    }

    private static String escapeJson(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 访问网络数据
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetPromotionProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetPromotionProduct>() {

            @Override
            public void onNext(GetPromotionProduct bean) {
                // A null response, or a null product list, becomes an APIException.
                if (bean == null) {
                    throw new APIException("获取详细商品列表失败", "，请重试");
                }
                List<GetPromotionProduct.EchoresultBaohuoBean> result = bean.getEchoresult();
                if (result == null) {
                    throw new APIException(bean.getEchoCode(), bean.getEchoMessage());
                }
                // Both animations are stopped, whichever of refresh or load-more started this
                // request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // The empty-state view is shown only for an empty page 1 while a recommend filter
                // is set. With recommend "", an empty page 1 shows an empty list instead.
                if (PageIndex == 1 && result.size() == 0 && !"".equals(mRecommend)) {

                    mTextView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);

                } else {
                    mTextView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page shows a toast and returns, so PageIndex is not
                        // incremented and no follow-up query is sent.
                        if (result.size() == 0) {
                            ToastUtil.showToast(PromotionBaoHuoActivity.this, "没有更多数据了");
                            return;
                        }
                        // The new page is appended. In inventory mode the whole list is sorted
                        // again, so [50,30] plus [40,10] gives [50,30,40,10], then [10,30,40,50]
                        // after sorting, and [50,40,30,10] after reversing.
                        mData.addAll(mData.size(), result);

                        mIsSort = false;
                        if (mIsInventorySort) {//按库存排序时重新排序
                            if (mIsASC) {
                                sortList();
                            } else {
                                if (!mIsSort) {
                                    sortList();
                                }
                                reverseList();
                            }
                        }

                    } else {
                        // Page 1 replaces the list and keeps the server's order.
                        mData = result;
                        mIsSort = false;
                    }
                    // The next load-more asks for the following page.
                    PageIndex++;
                    mAdapter.setData(mData, mQiHaoBean);
                    mAdapter.notifyDataSetChanged();

                    // The follow-up covers all of mData, not just the new page. Non-forecast
                    // issues query points-order flags by GID, forecast issues query ordered
                    // quantities by product code, and GIDs 11 and 12 give "11,12" once the
                    // trailing comma is cut.
                    String isforecast = mQiHaoBean.getIsforecast();
                    if (isforecast == null || isforecast.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        for (GetPromotionProduct.EchoresultBaohuoBean datum : mData) {
                            sb.append(datum.getGID()).append(",");
                        }
                        if (sb.length() > 0) {
                            getVipAllowProductList(false, sb.substring(0, sb.length() - 1));
                        }

                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (GetPromotionProduct.EchoresultBaohuoBean datum : mData) {
                            sb.append(datum.getProductCode()).append(",");
                        }
                        if (sb.length() > 0) {
                            getYuBaoHuoNum(sb.substring(0, sb.length() - 1));
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // On failure the animations stop and PageIndex is left unchanged, so a retry asks
                // for the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(PromotionBaoHuoActivity.this, code + "  " + message);
            }
        };
        // Without an issue no request can be built. This happens, for example, when pulling to
        // refresh before the issues have loaded, and only the animations stop.
        if (mQiHaoBean == null) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefreshing();
        } else {
            // The name is escaped twice because it sits in a string nested inside another JSON
            // string. a"b becomes a\"b, then a\\\"b, which the outer parse turns back into a\"b
            // and the inner parse into a"b.
            String tbBiz = "{requestParams:\" {" +
                    "ShopCode:\\\"" + mStoreCode + "\\\"," +
                    "QiHao:\\\"" + mQiHaoBean.getQiHao() + "\\\"," +
                    "ProductCode:\\\"" + mProductCode + "\\\"," +
                    "ProductName:\\\"" + escapeJson(escapeJson(mProductName)) + "\\\"," +
                    "sortname:\\\"" + mSortname + "\\\"," +
                    "sortorder:\\\"" + mSortorder + "\\\"," +
                    "page:\\\"" + PageIndex + "\\\"," +
                    "pagesize:\\\"" + PageSize + "\\\"," +
                    "classType:\\\"" + mClassType + "\\\"," +
                    "wayType:\\\"" + mWayType + "\\\"," +
                    "recommend:\\\"" + mRecommend + "\\\"," +
                    "Isforecast:" + ("(预)".equals(mQiHaoBean.getIsforecast()) ? 1 : 0) + "}\"}";
            // Isforecast in this body is 1 only when the marker is exactly "(预)", and 0 otherwise.
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                    "ShopApp.Service.GetPromotionProduct", tbBiz, GetPromotionProduct.class);
        }
    }

    /**
     * Orders by inventory, lowest first. Comparing 10 with 50 returns 10 - 50 = -40, so 10 comes
     * first. This also marks the list as sorted.
     */
    private void sortList() {
        mIsSort = true;
        Collections.sort(mData, new Comparator<GetPromotionProduct.EchoresultBaohuoBean>() {
            @Override
            public int compare(GetPromotionProduct.EchoresultBaohuoBean bean1, GetPromotionProduct.EchoresultBaohuoBean bean2) {
                return bean1.getInventory() - bean2.getInventory();
            }
        });
    }

    /**
     * Reverses the current order in place. It gives highest-first only if sortList ran before,
     * and clears the sorted mark.
     */
    private void reverseList() {
        Collections.reverse(mData);
        mIsSort = false;
    }

    /**
     * 获取半月档档期
     */
    private void getPromotionQiHao() {
        SubscriberOnNextListener<GetPromotionQiHao> subscriberOnNextListener = new SubscriberOnNextListener<GetPromotionQiHao>() {

            @Override
            public void onNext(GetPromotionQiHao bean) {
                // A null response becomes an APIException.
                if (bean == null) {
                    throw new APIException("获取半月档档期失败", ",请重试");
                }
                String echoCode = bean.getEchoCode();
                if ("0".equals(echoCode)) {
                    List<GetPromotionQiHao.ResultQiHaoBaohuoBean> resultQiHao = bean.getResultQiHao();
                    // Echo code "0" with no issues still fails, with a message that the store has
                    // no usable issue. Any other echo code only shows its message and leaves
                    // mQiHaoBean null.
                    if (resultQiHao == null || resultQiHao.size() == 0) {
                        throw new APIException("", "当前门店没有可用的半月档档期");
                    }
                    mQiHaoList = resultQiHao;
                    // The tabs are built first and the first issue is then selected. mQiHaoBean
                    // must be set before getPromotionType and netWorkData, which both use it.
                    initBottomNavigationView();
                    mQiHaoBean = mQiHaoList.get(0);

                    getPromotionType(false, mQiHaoBean.getQiHao());//接着请求分类和类型

                    //1.先要请求到 qiHao
                    PageIndex = 1;
                    netWorkData(true);//网络请求商品列表
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + bean.getEchoMessage());

                }

            }

            @Override
            public void onError(String code, String message) {
                // A failure stops the refresh animation and shows the code and message.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        String tbBiz = "{storecode:\"" + mStoreCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "ShopApp.Service.GetPromotionQiHao", tbBiz, GetPromotionQiHao.class);
    }

    /**
     * 获取半月报货分类 类型
     */
    private void getPromotionType(boolean isShowDialog, String qiHao) {
        SubscriberOnNextListener<GetPromotionType> subscriberOnNextListener = new SubscriberOnNextListener<GetPromotionType>() {

            @Override
            public void onNext(GetPromotionType bean) {
                // A null response, or either list missing, becomes an APIException.
                if (bean == null) {
                    throw new APIException("获取半月档类型和档期失败", "，请重试");
                }
                List<GetPromotionType.ResultClassBaohuoBean> wayType = bean.getResultClass();
                List<GetPromotionType.ResultSortBaohuoBean> classType = bean.getResultSort();

                if (wayType == null || classType == null) {
                    throw new APIException(bean.getEchoCode(), bean.getEchoMessage());
                }
                // The stored lists are the response's own list objects. A blank entry is put at
                // index 0 of each, so the first choice means no filter: [A,B] becomes ["",A,B].
                mResultWayType = wayType;
                mResultClassType = classType;
                //由于集合中第一项数据要默认显示 获取全部商品列表， 所以集合中加入一个默认不选中项.
                mResultWayType.add(0, new GetPromotionType.ResultClassBaohuoBean("", ""));//类型
                mResultClassType.add(0, new GetPromotionType.ResultSortBaohuoBean("", ""));//分类

                // A new dialog replaces the earlier one on each successful call. It is only shown
                // later, from onClick.
                mShaiXuanDialog = new PromotionShaiXuanDialog(PromotionBaoHuoActivity.this, new PromotionShaiXuanDialog.PromotionShaiXuanInteface() {
                    @Override
                    public void setSure(String classType, String wayType) {
                        // Applies the class and way filters, then reloads page 1 from the top.
                        PageIndex = 1;

                        mClassType = classType;
                        mWayType = wayType;
                        mLv.setSelection(0);

                        netWorkData(true);//网络请求 type
                        mShaiXuanDialog.dismiss();
                    }

                    @Override
                    public void clickSort(String sortName, String sortOrder) {

                        // Inventory sorting reorders the loaded mData locally without a request.
                        // After an ascending sort, mIsSort is true, so choosing descending then
                        // only reverses the list.
                        if ("Inventory".equals(sortName)) {
                            mIsInventorySort = true;
                            if ("ASC".equals(sortOrder)) {
                                mIsASC = true;
                                sortList();
                            } else {
                                mIsASC = false;
                                if (!mIsSort) {
                                    sortList();
                                }
                                reverseList();
                            }
                            mAdapter.notifyDataSetChanged();
                            mLv.setSelection(0);
                        } else {
                            // Any other sort is done by the server. It leaves inventory mode and
                            // reloads page 1 with the new name and order.
                            mIsInventorySort = false;
                            mSortname = sortName;
                            mSortorder = sortOrder;
                            PageIndex = 1;
                            mLv.setSelection(0);
                            netWorkData(true);//网络请求 type
                        }
                        mShaiXuanDialog.dismiss();
                    }
                }, mResultClassType, mResultWayType);
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(PromotionBaoHuoActivity.this, code + "  " + message);
            }
        };
        // The issue number is sent under the key "issue".
        String tbBiz = "{storecode:\"" + mStoreCode + "\",issue:\"" + qiHao + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetPromotionType", tbBiz, GetPromotionType.class);
    }

    /**
     * 报货记录
     */
    private void initSelectRecord() {
        // Tags 0, 1 and 2 open the three record screens in the order of the labels. The dialog is
        // closed after any tag.
        mSortSelectRecordDialog = new SelectRecordDialog(PromotionBaoHuoActivity.this, new String[]{"报货记录", "预定记录", "超大量报货记录"}, new SelectRecordDialog.SelectRecordOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(PromotionBaoHuoActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(PromotionBaoHuoActivity.this, PromotionReserveActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(PromotionBaoHuoActivity.this, MaxReportRecordActivity.class));
                        break;
                }
                mSortSelectRecordDialog.dismiss();
            }
        });
    }

    private void initSelectRecommend() {
        final String[] mStrings = {"全部", "大件", "爆款"};
        mSelectRecommendDialog = new SelectRecordDialog(this, mStrings, new SelectRecordDialog.SelectRecordOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                // Tag 0 clears the recommend filter. Tags 1 and 2 send the label text itself as
                // the recommend value and show it on the button.
                switch (tag) {
                    case 0:
                        mTvRecommend.setText(mStrings[0]);
                        mRecommend = "";
                        break;
                    case 1:
                        mTvRecommend.setText(mStrings[1]);
                        mRecommend = "大件";
                        break;
                    case 2:
                        mTvRecommend.setText(mStrings[2]);
                        mRecommend = "爆款";
                        break;
                }
                // Any choice reloads page 1, even if the value is unchanged.
                PageIndex = 1;
                netWorkData(true);
                mSelectRecommendDialog.dismiss();
            }
        });
    }

    /**
     * 半月档报货成功后刷新数据
     */
    public void onEventMainThread(String result) {
        // EventBus delivers posted String events here on the main thread. Only this exact text
        // reloads page 1, and any other string is ignored.
        if ("半月档报货成功".equals(result)) {
            PageIndex = 1;
            netWorkData(true);//网络请求商品列表
        }
    }

    public void onEventMainThread(RefreshNumBean bean) {
        if (bean != null) {
            // mQiHaoBean is read before the type is checked, so an issue must already be loaded
            // when this event arrives.
            String isforecast = mQiHaoBean.getIsforecast();
            // "delete" reloads the list for a non-forecast issue. "deleteYu" queries forecast
            // quantities again for every row when the issue is a forecast one.
            if (bean.getType().equals("delete")) {
                if (isforecast == null || isforecast.isEmpty()) {
                    PageIndex = 1;
                    netWorkData(true);//网络请求商品列表
                }
            } else if (bean.getType().equals("deleteYu")) {
                if (!(isforecast == null || isforecast.isEmpty())) {
                    StringBuilder sb = new StringBuilder();
                    for (GetPromotionProduct.EchoresultBaohuoBean datum : mData) {
                        sb.append(datum.getProductCode()).append(",");
                    }
                    if (sb.length() > 0) {
                        getYuBaoHuoNum(sb.substring(0, sb.length() - 1));
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
