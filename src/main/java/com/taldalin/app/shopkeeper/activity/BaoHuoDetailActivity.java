/*
 * Shows one product's store-ordering details, fetched by the product code passed in the intent,
 * and lets the user step and submit an order quantity, stock limits, price and stock as one
 * combined adjustment, or place a points-based order. onCreate binds views, then initData reads
 * the intent extras, builds two oversized-order dialogs and calls netWorkData. Its success
 * callback stores the first search row in mBean and its picking unit in mPickingUnits, fills the
 * labels, and starts follow-up requests for live stock and, for one module, the ordered total. The
 * stepper buttons, both submit paths and the image preview all read mBean and mPickingUnits, so
 * they depend on that first response having arrived. Every request body is a hand-built string
 * with escaped quotes, sent through the inherited retrofitUtil.getHttpBean with a service name,
 * and built from the inherited mStoreCode, mUserId and mCompanyCode.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckNumberBean;
import com.taldalin.app.shopkeeper.bean.AddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.BaoHuoDetailResultBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoSeekResultBean;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.EventBusGetRecord;
import com.taldalin.app.shopkeeper.bean.GetOrderTotalBean;
import com.taldalin.app.shopkeeper.bean.HDAddVipShoppingCart;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportGoodsResultBean;
import com.taldalin.app.shopkeeper.filter.LimitInputFilter;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ChaoDaLiangBaoHuoDialog;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The back button, the record-query label, the image area and both submit buttons all route to
 * onClick; each stepper group wires its own anonymous listeners instead.
 */
public class BaoHuoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service name for the product search in netWorkData, which runs both at startup and for every
     * later refresh.
     */
    private static final String INTERFACE = "ShopApp.Service.GetSearchProductV3";

    @Bind(R.id.find_back_baohuo_detail)//返回
            FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_detail)//门店
            TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_detail)//查询
            TextView mTvChaxun;
    @Bind(R.id.tv_ProductName_baohuo_detail)//商品名
            TextView mTvProductName;
    @Bind(R.id.tv_Barcode_baohuo_detail)//条码
            TextView mTvBarcode;
    @Bind(R.id.tv_ProductCode_baohuo_detail)//编码
            TextView mTvProductCode;
    @Bind(R.id.iv_baohuo_detail)//图片
            ImageView mIvBaohuoDetail;
    @Bind(R.id.iv_isoperate_baohuo_detail)//isoperate 标志
            ImageView mIvIsoperate;
    @Bind(R.id.tv_shopSalePrice_baohuo_detail)//门店零售价
            TextView mTvShopSalePrice;
    @Bind(R.id.tv_NowGrantPrice_baohuo_detail)//门店批发价
            TextView mTvNowGrantPrice;
    @Bind(R.id.tv_MUnit_baohuo_detail)//单位
            TextView mTvMUnit;
    @Bind(R.id.tv_PickingUnits_baohuo_detail)//配货单位
            TextView mTvPickingUnits;
    @Bind(R.id.tv_SurroundDailSales_baohuo_detail)//周边月销量
            TextView mTvSurroundDailSales;
    @Bind(R.id.tv_SalesSpecification_baohuo_detail)//销售包装规格
            TextView mTvSalesSpecificationBaohuoDetail;
    @Bind(R.id.tv_SurroundSalePrice_baohuo_detail)//周边售价
            TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_SingleStoreSales_baohuo_detail)//单店月销量
            TextView mTvSingleStoreSales;
    @Bind(R.id.tv_downlimit_baohuo_detail)//商品下限
            TextView mTvDownlimit;
    @Bind(R.id.tv_uplimit_detail)//商品上限
            TextView mTvUplimitDetail;
    @Bind(R.id.tv_MonthlySales_baohuo_detail)//本店月销量
            TextView mTvMonthlySales;
    @Bind(R.id.tv_Inventory_baohuo_detail)//库存
            TextView mTvInventory;
    @Bind(R.id.tv_COLDCHAINTYPE_baohuo_detail)//配送方式
            TextView mTvCOLDCHAINTYPEBaohuoDetail;
    @Bind(R.id.tv_ValidPeriod_baohuo_detail)//保质期
            TextView mTvValidPeriodBaohuoDetail;
    @Bind(R.id.tv_FailureRemarks_baohuo_detail)//异常备注
            TextView mTvFailureRemarks;

    /**
     * Hidden together with the query label when the module extra is either of the two modules
     * checked in initData.
     */
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Written from several places: setView uses the search row's count, getBaohuoNum updates it
     * after an oversized order, and GetOrderTotal updates it for one module. Whichever response
     * arrives last wins.
     */
    @Bind(R.id.tv_BaoHuoNum_baohuo_detail)//已报
            TextView mTvBaoHuoNum;

    @Bind(R.id.bhsl_jia_baohuo_detail)//报货数量加
            TextView mBhslJia;
    @Bind(R.id.bhsl_value_baohuo_detail)//报货数量
            EditText mBhslValue;
    @Bind(R.id.bhsl_jian_baohuo_detail)//报货数量减
            TextView mBhslJian;

    @Bind(R.id.tzsx_jia_baohuo_detail)//调整上限加
            TextView mTzsxJia;
    @Bind(R.id.tzsx_value_baohuo_detail)//调整上限
            EditText mTzsxValue;
    @Bind(R.id.tzsx_jian_baohuo_detail)//调整上限减
            TextView mTzsxJian;

    @Bind(R.id.tzxx_jia_baohuo_detail)//调整下限加
            TextView mTzxxJia;
    @Bind(R.id.tzxx_value_baohuo_detail)//调整下限
            EditText mTzxxValue;
    @Bind(R.id.tzxx_jian_baohuo_detail)//调整下限减
            TextView mTzxxJian;
    @Bind(R.id.tzjg_jia_baohuo_detail)//调整价格加
            TextView mTzjgJia;
    @Bind(R.id.tzjg_value_baohuo_detail)//调整价格
            EditText mTzjgValue;
    @Bind(R.id.tzjg_jian_baohuo_detail)//调整价格减
            TextView mTzjgJian;
    @Bind(R.id.tzkc_jia_baohuo_detail)//调整库存加
            TextView mTzkcJia;
    @Bind(R.id.tzkc_value_baohuo_detail)//调整库存
            EditText mTzkcValue;
    @Bind(R.id.tzkc_jian_baohuo_detail)//调整库存减
            TextView mTzkcJian;


    /**
     * Kept GONE by initData; setView shows it only for VIP products when no module name was
     * supplied.
     */
    @Bind(R.id.LinearLayout_integral_baohuo_detail)
    LinearLayout mLinearLayoutIntegral; //积分报货布局
    @Bind(R.id.bhsl_jia_integral_baohuo_detail)//积分报货数量加
            TextView mBhslJiaIntegral;
    @Bind(R.id.bhsl_value_integral_baohuo_detail)//积分报货数量
            EditText mBhslValueIntegral;
    @Bind(R.id.bhsl_jian_integral_baohuo_detail)//积分报货数量减
            TextView mBhslJianIntegral;

    @Bind(R.id.btn_tijiao_baohuo_detali)//提交
            Button mBtnTijiao;
    @Bind(R.id.btn_tijiao_integral_baohuo_detali)//提交积分的
            Button mBtnTijiaoIntegral;

    /**
     * Tapping this area opens the enlarged product image through showImage.
     */
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;
    /**
     * Kept in a field because Picasso holds Target objects only weakly, so a local variable could
     * be garbage-collected before the bitmap callback fires.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    /**
     * Divisor for the quantity and upper-limit steppers and the modulus for the submit checks. It
     * stays 0 until the search result sets it, so those paths need the product loaded and a
     * nonzero picking unit.
     */
    private int mPickingUnits;
    /**
     * Value of the "BaoHuoModule" intent extra, or null when the extra is absent. It controls
     * which controls are hidden, whether the points layout can appear, and whether GetOrderTotal
     * runs.
     */
    private String mBaoHuoModuleName;
    private String mProductCode;
    /**
     * Only assigned by the two oversized-order dialogs right before they submit. reportGoods
     * concatenates mBaoHuoModule and mBaoHuoType into its body.
     */
    private String mBaoHuoType;
    private String mBaoHuoModule;

    /**
     * First row of the product search. It is null until netWorkData succeeds and is replaced on
     * every refresh.
     */
    private BaoHuoSeekResultBean.ResultBaohuoBean mBean;
    /**
     * mChaoDaLiangBaoHuoDialog opens on a "MaxDaily" reply from a normal or combined submit.
     * mIntegralChaoDaLiangBaoHuoDialog opens on a "MaxDaily" reply from a points order.
     */
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    private ChaoDaLiangBaoHuoDialog mIntegralChaoDaLiangBaoHuoDialog;


    /**
     * ButterKnife must bind before initData, because initData immediately changes view visibility
     * and filters. Listeners are attached after the first request is already in flight.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_detail);
        ButterKnife.bind(this);
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(getApplicationContext(), "商品详情");
    }

    /**
     * Reads the intent, applies the module-specific hiding, creates both dialogs and starts the
     * first product search, in that order.
     */
    private void initData() {
        mTzkcValue.setFilters(new InputFilter[]{new LimitInputFilter()});
        mBaoHuoModuleName = getIntent().getStringExtra("BaoHuoModule");
        // The two module checks hide the same pair of views, and neither also shows the points
        // layout.
        if ("半月档报货".equals(mBaoHuoModuleName)) { //半月档 隐藏部分控件
            mLinearLayout.setVisibility(View.GONE);
            mTvChaxun.setVisibility(View.GONE);
        }
        if ("会员报货".equals(mBaoHuoModuleName)) { //会员报货 隐藏部分控件
            mLinearLayout.setVisibility(View.GONE);
            mTvChaxun.setVisibility(View.GONE);
        }

        //默认隐藏积分布局
        mLinearLayoutIntegral.setVisibility(View.GONE);

        //超大量报货dialog
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(BaoHuoDetailActivity.this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object product, String number) {
                mBaoHuoModule = "1004";
                mBaoHuoType = "";
                reportGoods(product, number, "1");

            }
        });

        //积分超大量报货dialog
        mIntegralChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(BaoHuoDetailActivity.this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object product, String number) {

                mBaoHuoModule = "1004";
                mBaoHuoType = "06";
                addVipShoppingCart(product, number);
            }
        });

        // Stored so that later refreshes (after a combined submit or a return from a record
        // screen) search the same code, always with type "pcode".
        mProductCode = getIntent().getStringExtra("ProductCode");
        netWorkData(mProductCode, "pcode");

    }

    /**
     * 积分超大量报货
     *
     * @param product 商品对象
     * @param number 报货数量
     */
    private void addVipShoppingCart(Object product, String number) {
        // The cast requires the dialog to pass back a ResultBaohuoBean. The two show calls that
        // open this dialog give it mBean or the res argument.
        BaoHuoSeekResultBean.ResultBaohuoBean res = (BaoHuoSeekResultBean.ResultBaohuoBean) product;
        SubscriberOnNextListener<HDAddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<HDAddVipShoppingCart>() {
            @Override
            public void onNext(HDAddVipShoppingCart bean) {
                // A null reply is turned into an APIException with a timeout message instead of
                // being handled here.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // On success this path posts three EventBus events: a plain string, a record event
                // and a number event carrying the quantity and product code. The direct points
                // path in SendIntegralBaoHuo posts none.
                if (!bean.isIsError()) {
                    String[] arr = {"积分报货成功!", res.getProductName(), "数量: " + number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                    EventBus.getDefault().post("报货成功");
                    EventBus.getDefault().post(new EventBusGetRecord("报货成功", res.getProductName(), "", res.getProductCode()));
                    EventBus.getDefault().post(new FuckNumberBean(number, res.getProductCode()));
                } else {
                    String msg = bean.getMessage();
                    // The supply-shortage message is replaced with a fixed text. Any other server
                    // message is shown as is.
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg + "");
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // The body is an outer object with an empty key whose value is a string holding escaped
        // JSON. For store S1, product P9 and number 6 it reads
        // {"":"{\"ShopCode\":\"S1\",\"ProductCode\":\"P9\",\"BaoHuoModule\":\"1011\",\"Number\":\"6\",\"IsMaxDaily\":1,...}"}.
        // IsMaxDaily is sent as a bare number and Number as a string.
        String tbBiz = "{\"\":\"" +
                "{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"ProductCode\\\":\\\"" + res.getProductCode() +
                "\\\",\\\"BaoHuoModule\\\":\\\"" + "1011" +
                "\\\",\\\"Number\\\":\\\"" + number +
                "\\\",\\\"IsMaxDaily\\\":" + "1"+
                ",\\\"UserID\\\":\\\"" + mUserId +
                "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(getApplicationContext()) +
                "\\\"}" +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AddVipShoppingCart", tbBiz, HDAddVipShoppingCart.class);

    }


    /**
     * All five click targets share onClick. Each of the six stepper groups gets its own plus,
     * minus and caret-tracking listeners.
     */
    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mBtnTijiaoIntegral.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        bhslListener();
        tzxxListener();
        tzsxListener();
        tzjgListener();
        tzkcListener();
        bhslIntegralListener();

    }

    /**
     * 报货
     */
    private void reportGoods(Object product, String number, String IsMaxDaily) {
        BaoHuoSeekResultBean.ResultBaohuoBean bean = (BaoHuoSeekResultBean.ResultBaohuoBean) product;
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportGoodsResultBean>() {
            @Override
            public void onNext(ReportGoodsResultBean reportGoodsResultBean) {
                if (reportGoodsResultBean != null) {
                    if (reportGoodsResultBean.isIsError()) {  //失败
                        // The message must equal "MaxDaily" exactly to reopen the dialog. The
                        // isShowing check prevents a second copy from stacking on one that is
                        // already open.
                        if (reportGoodsResultBean.getMessage().equals("MaxDaily")) {
                            if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                                mChaoDaLiangBaoHuoDialog.show(product, number);// 超大量大小
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), reportGoodsResultBean.getMessage() + "");
                        }
                    } else {  // 成功
                        String[] arr = {"报货成功!", bean.getProductName(), "数量: " + number, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                        // The code is wrapped in a backslash and quote on each side because
                        // getBaohuoNum pastes Arrays.toString of the array into an already escaped
                        // string. Code P9 becomes the element \"P9\" and the list [\"P9\"].
                        String[] Gdcodes = {"\\\"" + bean.getProductCode() + "\\\""};
                        getBaohuoNum(Gdcodes);  //获取已报数量
                        EventBus.getDefault().post(new EventBusGetRecord("报货成功", bean.getProductName(), "", bean.getProductCode()));
                        EventBus.getDefault().post(new FuckNumberBean(number, bean.getProductCode()));
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        // ProductGID and IsMaxDaily go in unquoted as numbers. Orderno is sent as an empty string.
        String tbBiz = "{\"\":\"" +
                "{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"ProductCode\\\":\\\"" + bean.getProductCode() +
                "\\\",\\\"ProductGID\\\":" + bean.getGID() +
                ",\\\"BaoHuoModule\\\":\\\"" + mBaoHuoModule +
                "\\\",\\\"BaoHuoType\\\":\\\"" + mBaoHuoType +
                "\\\",\\\"Number\\\":\\\"" + number +
                "\\\",\\\"IsMaxDaily\\\":" + IsMaxDaily +
                ",\\\"Orderno\\\":\\\"" + "" +  //单号不填
                "\\\",\\\"UserID\\\":\\\"" + mUserId +
                "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) +
                "\\\"}" +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.AddShopCart", tbBiz, ReportGoodsResultBean.class);
    }

    /**
     * 获取已报数量
     */
    private void getBaohuoNum(String[] gids) {
        // An empty array sends nothing. The reply is scanned for the first row whose code equals
        // mBean's, and only that row updates the label.
        if (gids.length != 0) {
            SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
                @Override
                public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                    // onError is empty, so on failure the label keeps its previous value.
                    if (!shortTipRecordBean.isIsError()) {
                        List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean row : rows) {
                            if (row.getProductCode().equals(mBean.getProductCode())) {
                                mTvBaoHuoNum.setText("已报: " + row.getBaoHuoNum());   //已报数量
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {

                }
            };
            // For one element the inner text becomes "GoodList":[\"P9\"]. Several elements would
            // be joined by ", " through Arrays.toString.
            String tbBiz = "{\"\":\"{" +
                    "\\\"CompanyCode\\\":" + "\\\"" + mCompanyCode + "\\\"" +
                    ",\\\"ShopCode" + "\\\":\\\"" + mStoreCode +
                    "\\\",\\\"GoodList" + "\\\":" + Arrays.toString(gids) +
                    "}\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);

        }
    }

    //调整库存
    private void tzkcListener() {
        // An empty field counts as 0, so the first tap gives 1. The sum comes back as a BigDecimal
        // and is written with toString, so decimal input keeps its decimal part.
        mTzkcJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzkcValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                BigDecimal increased = TlsArith.add(val, "1");
                String newValue = increased.toString();

                mTzkcValue.setText(newValue);
            }
        });
        mTzkcJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzkcValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                BigDecimal current = new BigDecimal(val);

                // Any value below 1 clears the field rather than going to zero or negative, so
                // "0.5" becomes empty and "3" becomes "2".
                if (current.doubleValue() < 1) {
                    mTzkcValue.setText("");
                } else {
                    val = TlsArith.sub(val, "1").toString();
                    mTzkcValue.setText(val);
                }

            }
        });
        mTzkcValue.setFilters(new InputFilter[]{new LimitInputFilter()});
        mTzkcValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mTzkcValue.setSelection(s.length());
            }
        });
    }


    /**
     * 调整价格
     */
    private void tzjgListener() {
        mTzjgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                // The price moves in 0.5 steps as a float, and String.valueOf prints whole values
                // with ".0". An empty field gives "0.5", and "1.0" gives "1.5".
                float value = Float.valueOf(val);
                mTzjgValue.setText(String.valueOf(value + 0.5f));
            }
        });
        mTzjgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                float value = Float.valueOf(val);
                // At 0.5 or below the field is cleared instead of showing "0.0". setOneKeyAdjust
                // also treats a "0.0" price as not entered in its success toast.
                if (value <= 0.5f) {
                    mTzjgValue.setText("");
                } else {
                    mTzjgValue.setText(String.valueOf(value - 0.5f));
                }
            }
        });
        mTzjgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mTzjgValue.setSelection(s.length());

            }
        });
    }

    /**
     * 调整上限
     */
    private void tzsxListener() {
        // Keeps the upper limit on the grid lowerLimit + k × picking unit. The lower limit comes
        // from the lower-limit field, or from mBean when that field is empty.
        mTzsxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String val = mTzsxValue.getText().toString();
                String tzxx = mTzxxValue.getText().toString();
                //控制调整上限 必须大于调整下限
                int lowerLimit;
                if ("".equals(tzxx)) {
                    lowerLimit = mBean.getDownlimit();
                } else {
                    lowerLimit = Integer.parseInt(tzxx);
                }

                if ("".equals(val)) {
                    val = "0";
                }
                // Integer division rounds toward zero, so the next grid step is taken. With lower
                // 2 and units 6, "9" gives (9−2)/6 = 1 and then 6×2+2 = 14. An empty field gives
                // (0−2)/6 = 0 and then 8.
                int value = Integer.parseInt(val) - lowerLimit;
                value = value / mPickingUnits;
                mTzsxValue.setText(String.valueOf(mPickingUnits * (value + 1) + lowerLimit));
            }
        });
        mTzsxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mTzsxValue.getText().toString();
                String tzxx = mTzxxValue.getText().toString();
                //控制调整上限 必须大于调整下限
                int lowerLimit;
                if ("".equals(tzxx)) {
                    lowerLimit = mBean.getDownlimit();
                } else {
                    lowerLimit = Integer.parseInt(tzxx);
                }

                if ("".equals(value)) {
                    value = "0";
                }
                int valueInt = (Integer.parseInt(value)) - lowerLimit;
                // A value less than one unit above the lower limit is cleared. With lower 2 and
                // units 6, 14 steps to 8, then 8 steps to 2, then 2 is cleared because 0 < 6.
                if (valueInt < mPickingUnits) {
                    mTzsxValue.setText("");
                } else {
                    valueInt = valueInt / mPickingUnits;
                    mTzsxValue.setText(String.valueOf(mPickingUnits * (valueInt - 1) + lowerLimit));
                }

            }
        });
        mTzsxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mTzsxValue.setSelection(s.length());

            }
        });
    }

    /**
     * 调整下限
     */
    private void tzxxListener() {
        mTzxxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mTzxxValue.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                // The lower limit moves in steps of 1, not picking units, and the minus button
                // clears the field at 0 instead of going negative.
                mTzxxValue.setText(String.valueOf(Integer.parseInt(value) + 1));
            }
        });
        mTzxxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mTzxxValue.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                int parseInt = Integer.parseInt(value);
                if (parseInt == 0) {
                    mTzxxValue.setText("");
                } else {
                    mTzxxValue.setText(String.valueOf(parseInt - 1));
                }
            }
        });
        mTzxxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mTzxxValue.setSelection(s.length());
            }
        });
    }

    /**
     * 报货数量加减
     */
    private void bhslListener() {
        // Rounds up to the next multiple of the picking unit. With units 6, an empty field gives
        // 6, "7" gives (7/6+1)×6 = 12, and "12" gives 18.
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                value = value / mPickingUnits;
                mBhslValue.setText(String.valueOf(mPickingUnits * (value + 1)));
            }
        });
        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mBhslValue.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                int valueInt = Integer.parseInt(value);
                // Values at or below one unit clear the field. Above that, the value drops to the
                // multiple below its floor: "13" gives (13/6−1)×6 = 6, and so does "12".
                if (valueInt <= mPickingUnits) {
                    mBhslValue.setText("");
                } else {
                    valueInt = valueInt / mPickingUnits;
                    mBhslValue.setText(String.valueOf(mPickingUnits * (valueInt - 1)));
                }
            }
        });
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mBhslValue.setSelection(s.length());
            }
        });
    }

    /**
     * 积分报货数量加减
     */
    private void bhslIntegralListener() {
        // Same multiple-of-unit stepping as the normal quantity, applied to the points-order
        // quantity field.
        mBhslJiaIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                value = value / mPickingUnits;
                mBhslValueIntegral.setText(String.valueOf(mPickingUnits * (value + 1)));
            }
        });
        mBhslJianIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mBhslValueIntegral.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                int valueInt = Integer.parseInt(value);
                if (valueInt <= mPickingUnits) {
                    mBhslValueIntegral.setText("");
                } else {
                    valueInt = valueInt / mPickingUnits;
                    mBhslValueIntegral.setText(String.valueOf(mPickingUnits * (valueInt - 1)));
                }
            }
        });
        mBhslValueIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框数据的变化实时改变游标的位置
                mBhslValueIntegral.setSelection(s.length());

            }
        });
    }


    /**
     * @param seekKeyword   关键字（商品编码）
     * @param type          关键字类型，商品编码为 pcode
     */
    private void netWorkData(String seekKeyword, String type) {
        // A null reply, a null result list and an empty list each become an APIException with its
        // own message; otherwise only the first row is used.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoSeekResultBean>() {
            @Override
            public void onNext(BaoHuoSeekResultBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<BaoHuoSeekResultBean.ResultBaohuoBean> result = s.getResult();
                if (result == null) {
                    throw new APIException(s.getCode(), s.getMsg());
                }

                if (result.size() == 0) {
                    throw new APIException("", "没有此商品信息");
                }

                mBean = result.get(0);
                // mBean and mPickingUnits are set before setView and before any later request,
                // because those read them.
                mPickingUnits = mBean.getPickingUnits();
                setView(mBean);
                // getStock overwrites the inventory label that setView just filled with the search
                // row's value, using the live quantity for this GID.
                getStock(result.get(0).getGID());

                //获取商品已报数量
                if ("冷藏面包报货".equals(mBaoHuoModuleName)) {  //仅从冷藏面包报货进入时请求
                    // Passes false as the dialog flag, unlike the main search, so this follow-up
                    // runs quietly.
                    GetOrderTotal(false, mBean.getProductCode());
                }


            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(getApplicationContext(), code + " " + message);
            }
        };
        // Keys are unquoted and only the values are escaped. Results are sorted by ShopCode
        // ascending with ten rows per page, and only the first row matters.
        String tbBiz = "{queryParams:" + "\" {" +
                "ShopCode:" + "\\\"" + mStoreCode + "\\\"" +
                ",KeyWord:" + "\\\"" + seekKeyword + "\\\"" +
                ",Type:" + "\\\"" + type + "\\\"" +
                ",SortName:\\\"ShopCode\\\",SortOrder:\\\"ASC\\\",PageIndex:1,PageSize:10" +
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), INTERFACE, tbBiz, BaoHuoSeekResultBean.class);
    }


    /**
     * 查询已报商品数量
     */
    private void GetOrderTotal(boolean isShowDialog, String productCodes) {
        // Looks for the first row whose trimmed product code equals mBean's trimmed code and shows
        // its count. Rows with a null code are skipped, and a failed call leaves the label
        // unchanged.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetOrderTotalBean>() {
            @Override
            public void onNext(GetOrderTotalBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }

                List<GetOrderTotalBean.DataBean> dataBeans = bean.getData();
                for (GetOrderTotalBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getProductCode() != null && dataBean.getProductCode().trim().equals(mBean.getProductCode().trim())) {
                        mTvBaoHuoNum.setText("已报: " + dataBean.getBaoHuoNum());
                        break;
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // Goods carries the single product code as one escaped string.
        String tbBiz = "{\"\":\"{" +
                "\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"Goods\\\":\\\"" + productCodes +
                "\\\"}" + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "HDStoreApp.Service.GetOrderTotal", tbBiz, GetOrderTotalBean.class);

    }

    /**
     * 获取库存
     */
    private void getStock(int gid) {
        // Reads the quantity of the first row only. onError is empty, so on failure the inventory
        // label keeps the value setView wrote.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                mTvInventory.setText("当前库存: " + bean.getData().getRows().get(0).getQty());
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // The GID is a bare number inside a one-element array, for example "GoodList":[1234].
        String tbBiz = "{\"\":\"" +
                "{\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"GoodList\\\":" + "[" + gid + "]" +
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }


    /**
     * Every label is rebuilt from the given row on each search, including after a combined submit
     * or a return from a record screen.
     */
    private void setView(BaoHuoSeekResultBean.ResultBaohuoBean result) {
        //门店
        mTvMendian.setText(mStoreCode);
        //商品编码
        mTvProductCode.setText(result.getProductCode());
        //商品名
        mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        //图片
        Picasso.with(this)
                .load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress())
                .into(mIvBaohuoDetail);
        //门店零售价
        mTvShopSalePrice.setText("￥ " + String.valueOf(result.getShopSalePrice()));
        //门店批发价
        mTvNowGrantPrice.setText("￥ " + String.valueOf(result.getNowGrantPrice()));
        //条码
        mTvBarcode.setText(result.getBarcode());
        //商品单位
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        //配货单位
        mTvPickingUnits.setText("配货单位: " + result.getPickingUnits());
        //周边月销量
        mTvSurroundDailSales.setText("周边销量: " + result.getSurroundMonthSales());
        //销售包装规格
        mTvSalesSpecificationBaohuoDetail.setText("包装规格: " + result.getSalesSpecification());
        //周边售价
        mTvSurroundSalePrice.setText("周边售价: " + result.getSurroundSalePrice());
        //单店月销量
        mTvSingleStoreSales.setText("单店销量: " + result.getSingleStoreSales());
        //商品下限
        mTvDownlimit.setText("商品下限: " + result.getDownlimit());
        //商品上限
        mTvUplimitDetail.setText("商品上限: " + result.getUplimit());
        //本店月销量
        mTvMonthlySales.setText("本店销量: " + result.getMonthlySales());
        //库存
        mTvInventory.setText("当前库存: " + result.getInventory());
        //配送方式
        mTvCOLDCHAINTYPEBaohuoDetail.setText("配送方式: " + result.getCOLDCHAINTYPE());
        //保质期
        mTvValidPeriodBaohuoDetail.setText("保质期(天): " + result.getValidPeriod());
        //异常备注
        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
        //已报数量
        mTvBaoHuoNum.setText("已报: " + result.getBaoHuoNum());

        // The points-order layout is shown only for rows with IsVip 1 and only when the activity
        // opened without a module name. It is never hidden again here, so a later refresh cannot
        // remove it.
        if (result.getIsVip() == 1 && (mBaoHuoModuleName == null || mBaoHuoModuleName.isEmpty())) {
            mLinearLayoutIntegral.setVisibility(View.VISIBLE);
        }

        // Checks mBean rather than the parameter; netWorkData passes mBean, so here they are the
        // same object.
        if (mBean.getIsoperate() == 1) {
            mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            mIvIsoperate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_detail: //返回
                this.finish();
                break;

            case R.id.tv_chaxun_baohuo_detail: //查询
                showSelectRecord();
                break;

            case R.id.RelativeLayout://加载大图
                showImage();
                break;

            case R.id.btn_tijiao_baohuo_detali://一键调整提交
                setOneKeyAdjust();
                break;
            // An empty field does nothing. "0" is refused, and a value that is not a multiple of
            // the picking unit is refused: with units 6, "12" is sent and "10" is not. Text that
            // fails to parse is caught and reported with a toast.
            case R.id.btn_tijiao_integral_baohuo_detali:
                //积分报货
                try {
                    String value = mBhslValueIntegral.getText().toString();
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        if (parseInt == 0) {
                            ToastUtil.showToast(getApplicationContext(), "报货数量不能为0");
                            break;
                        } else {
                            if (parseInt % mBean.getPickingUnits() == 0) {
                                SendIntegralBaoHuo(mBean, value);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "报货数量必须为配货数量的倍数");
                                return;
                            }
                        }

                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getApplicationContext(), "积分报货数量有误");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 点击图片浏览大图
     */
    private void showImage() {
        // The progress dialog is dismissed on the success and failure paths. The image is saved to
        // the cache directory so the preview screen can open it by file path.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The PNG is compressed and written off the main thread. The file name is the
                // current time in milliseconds, so repeated taps write separate files.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0L));
                            ImagePreviewActivity.startPreview(true, BaoHuoDetailActivity.this, images, images, 1, 0);
                            // Clearing the field drops the strong reference once the preview has
                            // been started.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getApplicationContext(), "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(getApplicationContext(), "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Loads the thumbnail address as stored, without the empty-to-null mapping used in
        // setView.
        Picasso.with(getApplicationContext())
                .load(mBean.getThumbnailAddress())
                .into(mTarget);
    }

    /**
     * 选择 查看记录
     */
    private void showSelectRecord() {
        // The first two choices use startActivityForResult with request code 2; the other three
        // use startActivity. After any choice this activity finishes.
        String strings[] = {"报货记录", "积分报货记录", "超大量报货记录", "调价记录", "调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(BaoHuoDetailActivity.this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                Intent intent;
                switch (tag) {
                    case 0://报货记录
                        intent = new Intent(getApplicationContext(), BaoHuoBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                    case 1://积分报货记录
                        intent = new Intent(getApplicationContext(), VIPBaoHuoRecordActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                    case 2://超大量报货记录
                        intent = new Intent(getApplicationContext(), MaxReportRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 3://调价记录
                        intent = new Intent(getApplicationContext(), BaoHuoAdjustPriceActivity.class);
                        startActivity(intent);
                        break;
                    case 4://调整上下限记录
                        intent = new Intent(getApplicationContext(), BaoHuoUpperLowerLimitActivity.class);
                        startActivity(intent);
                        break;
                }
                BaoHuoDetailActivity.this.finish();
            }
        });
        selectDialog.show();

    }

    /**
     * 一键调整
     */
    private void setOneKeyAdjust() {
        // The toast summary is built from the fields as they are when the reply arrives, not from
        // the values that were sent.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDetailResultBean>() {
            @Override
            public void onNext(BaoHuoDetailResultBean result) {
                if (result == null) {
                    throw new APIException("", "提交失败,请重试!");
                }
                String baoHuoNum="";
                //判断数量是否为空
                String bhsl = mBhslValue.getText().toString();
                // A quantity of "0" is left out of the toast, and baoHuoNum stays empty so the
                // posted number event carries an empty quantity.
                if ("".equals(bhsl) || "0".equals(bhsl)) {
                    bhsl = "";
                }else {
                     baoHuoNum=bhsl;
                    bhsl = "报货数量: " + bhsl;
                }
                String tzsx = mTzsxValue.getText().toString();
                if (!"".equals(tzsx)) {
                    tzsx = "调整上限: " + tzsx;
                }else {
                    tzsx="";
                }
                String tzxx = mTzxxValue.getText().toString();
                if (!"".equals(tzxx)) {
                    tzxx = "调整下限: " + tzxx;
                }else {
                    tzxx="";
                }
                String tzjg = mTzjgValue.getText().toString();
                if ("".equals(tzjg) || "0.0".equals(tzjg)) {
                    tzjg = "";
                } else {
                    tzjg = "调整价格: " + tzjg;
                }
                String tzkc = mTzkcValue.getText().toString();
                if (!"".equals(tzkc)) {
                    tzkc = "调整库存: " + tzkc;
                }else {
                    tzkc="";
                }
                String code = result.getCode();
                String msg = result.getMsg();
                // On code "0": post the number event, show the summary, clear all five inputs and
                // fetch the product again. The string and record events are posted only when the
                // message mentions "bhsl".
                if ("0".equals(code)) {
                    String[] arr = {"提交成功!", mBean.getProductName(), bhsl, tzsx, tzxx, tzjg, tzkc};
                    EventBus.getDefault().post(new FuckNumberBean(baoHuoNum,mBean.getProductCode()));
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                    mBhslValue.setText("");
                    mTzxxValue.setText("");
                    mTzsxValue.setText("");
                    mTzjgValue.setText("");
                    mTzkcValue.setText("");

                    //请求接口 刷新数据
                    netWorkData(mProductCode, "pcode");  //刷新数据
                    if (msg != null && msg.contains("bhsl")) {  //发送广播
                        EventBus.getDefault().post("报货成功");
                        EventBus.getDefault().post(new EventBusGetRecord("报货成功", mBean.getProductName(), "", mBean.getProductCode()));
                    }

                } else if (msg != null) {
                    // When a limit field is empty, that limit's placeholder line is removed from
                    // the error text so the user does not see an unfilled template entry.
                    if ("".equals(mTzsxValue.getText().toString().trim()) && msg.contains("调整上限")) {
                        msg = msg.replace("调整上限:tzsx\n", "");
                    }
                    if ("".equals(mTzxxValue.getText().toString().trim()) && msg.contains("调整下限")) {
                        msg = msg.replace("调整下限:tzxx\n", "");
                    }

                    // An oversized quantity opens the dialog with mBean and the current quantity
                    // text. Confirming it goes through reportGoods, not through this method.
                    if (msg.contains("MaxDaily")) {
                        if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                            mChaoDaLiangBaoHuoDialog.show(mBean, mBhslValue.getText().toString());
                        }
                    } else {
                        //把错误信息中的占位符替换为输入值--bhsl  报货数量
                        if (msg.contains("bhsl")) {
                            msg = msg.replace("bhsl", mBhslValue.getText().toString().trim());
                        }
                        if (msg.contains("tzjg")) {
                            msg = msg.replace("tzjg", mTzjgValue.getText().toString().trim());
                        }
                        if (msg.contains("tzsx")) {
                            msg = msg.replace("tzsx", mTzsxValue.getText().toString().trim());
                        }
                        if (msg.contains("tzxx")) {
                            msg = msg.replace("tzxx", mTzxxValue.getText().toString().trim());
                        }
                        if (msg.contains("tzkc")) {
                            msg = msg.replace("tzkc", mTzkcValue.getText().toString().trim());
                        }

                        ToastUtil.showToast_LONG(getApplicationContext(), msg);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // A non-empty code shows the fixed network message; an empty code shows the
                // message that came back.
                ToastUtil.showToast(getApplicationContext(), !"".equals(code) ? "无法连接到服务器,请检查网络状态!" : message);
            }
        };

        String OpMode = "";
        String bhsl = mBhslValue.getText().toString();
        String tzsx = mTzsxValue.getText().toString();
        String tzxx = mTzxxValue.getText().toString();
        String tzjg = mTzjgValue.getText().toString();
        String tzkc = mTzkcValue.getText().toString();

        //全部数据为空 直接返回
        if ("".equals(bhsl) && "".equals(tzsx) && "".equals(tzxx) && "".equals(tzjg) && "".equals(tzkc)) {
            return;
        }
        try {
        // The quantity must be nonzero and a multiple of the picking unit. With units 6, 12 passes
        // and 10 is refused.
        if (!"".equals(bhsl)&&Integer.parseInt(bhsl) == 0) {
            ToastUtil.showToast(getApplicationContext(), "报货数量不能为0");
            return;
        } else {
            if (!"".equals(bhsl)  && Integer.parseInt(bhsl) % mBean.getPickingUnits() != 0) {

                ToastUtil.showToast(getApplicationContext(), "报货数量必须为配货数量的倍数");
                return;
            }

        }
        // Same lower-limit choice as the upper-limit stepper, so typed values are checked against
        // the grid the stepper produces.
        int lowerLimit;
        if ("".equals(tzxx)) {
            lowerLimit = mBean.getDownlimit();
        } else {
            lowerLimit = Integer.parseInt(tzxx);
        }
        // The upper limit must be at least the lower limit and sit exactly on its grid. With lower
        // 2 and units 6, 14 passes, 13 is refused, and 1 is refused as too low.
        if (!"".equals(tzsx)  && Integer.parseInt(tzsx) < lowerLimit) {
            ToastUtil.showToast(getApplicationContext(), "上限数量不能小于下限数量");
            return;

        } else {
            if (!"".equals(tzsx)  && (Integer.parseInt(tzsx) - lowerLimit) % mBean.getPickingUnits() != 0) {
                ToastUtil.showToast_LONG(getApplicationContext(), "上限数量输入有误,请重新输入");
                return;
            }
        }

        //按填写了哪些项确定操作模式, 未填的上下限传 null
        if(!"".equals(bhsl) &  "".equals(tzsx) &  "".equals(tzxx) &  "".equals(tzjg) &  "".equals(tzkc))OpMode="1";
        else if("".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & "".equals(tzkc)) OpMode="2";
        else if("".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx)) & "".equals(tzjg) & "".equals(tzkc))  {  OpMode="3";
        // When the limit group is present, an unfilled limit becomes null so the defaulting below
        // skips it and the body carries a literal null. For example, entering only upper 14 sends
        // InvLowQty:null.
        if("".equals(tzsx))tzsx=null;
        if("".equals(tzxx))tzxx=null;}
        else if("".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & "".equals(tzjg) & !"".equals(tzkc))OpMode="4";
        else if(!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & "".equals(tzkc))OpMode="5";
        else if(!"".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx)) & "".equals(tzjg) & "".equals(tzkc))  { OpMode="6";
        if("".equals(tzsx))tzsx=null;
        if("".equals(tzxx))tzxx=null;}
        else if(!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & "".equals(tzjg) & !"".equals(tzkc))OpMode="7";
        else if("".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx)) & !"".equals(tzjg) & "".equals(tzkc)) {OpMode="8";
        if("".equals(tzsx))tzsx=null;
        if("".equals(tzxx))tzxx=null;}
        else if("".equals(bhsl) & "".equals(tzsx)  & "".equals(tzxx) & !"".equals(tzjg) & !"".equals(tzkc))OpMode="9";
        else if("".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx))& "".equals(tzjg) & !"".equals(tzkc)) {OpMode="10";
            if("".equals(tzsx))tzsx=null;
            if("".equals(tzxx))tzxx=null;}
        else if(!"".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx))& !"".equals(tzjg) & "".equals(tzkc)){OpMode="11";
            if("".equals(tzsx))tzsx=null;
            if("".equals(tzxx))tzxx=null;}
        else if(!"".equals(bhsl) & "".equals(tzsx)  & "".equals(tzxx) & !"".equals(tzjg) & !"".equals(tzkc))OpMode="12";
        else if(!"".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx)) & "".equals(tzjg) & !"".equals(tzkc)) {OpMode="13";
            if("".equals(tzsx))tzsx=null;
            if("".equals(tzxx))tzxx=null;}
        else if("".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx)) & !"".equals(tzjg) & !"".equals(tzkc)) {OpMode="14";
            if("".equals(tzsx))tzsx=null;
            if("".equals(tzxx))tzxx=null;}
        else  if(!"".equals(bhsl) & (!"".equals(tzsx)|!"".equals(tzxx))&!"".equals(tzjg) & !"".equals(tzkc))
        {OpMode="15";
            if("".equals(tzsx))tzsx=null;
            if("".equals(tzxx))tzxx=null;}

        // Any field still empty is filled from the loaded row, so every key gets a value. When no
        // limit was entered, both limits are sent as the row's current up and down limits.
        if ("".equals(bhsl)) {
            bhsl = String.valueOf(mBean.getBaoHuoNum());
        }
        if ("".equals(tzsx)) {
            tzsx = String.valueOf(mBean.getUplimit());
        }
        if ("".equals(tzxx)) {
            tzxx = String.valueOf(mBean.getDownlimit());
        }
        if ("".equals(tzjg)) {
            tzjg = String.valueOf(mBean.getShopSalePrice());
        }
        if ("".equals(tzkc)) {
            tzkc = String.valueOf(mBean.getInventory());
        }
        // Keys are unquoted and numbers go in bare, so the quantity, limits, price and stock text
        // must already be numeric. For example:
        // ...,Number:12,InvHiQty:14,InvLowQty:null,NewPrice:3.5,InvsQty:20,OpMode:15.
        String tbBiz = "{requestParams:\"" +
                "{ShopCode:\\\"" + mStoreCode + "\\\"" +
                ",ProductGID:" + mBean.getGID() + "" +
                ",ProductCode:\\\"" + mBean.getProductCode() + "\\\"" +
                ",UserID:\\\"" + mUserId + "\\\"" +
                ",UserIP:\\\"" + SystemUtils.getIPAddress(this) + "\\\"" +
                ",BaoHuoModule:\\\"" + "1002" + "\\\"" +
                ",Number:" + bhsl +
                ",InvHiQty:" + tzsx +
                ",InvLowQty:" + tzxx +
                ",NewPrice:" + tzjg +
                ",InvsQty:" + tzkc +
                ",OpMode:" + OpMode +
                "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "ShopApp.Service.OneKeyAdjust", tbBiz, BaoHuoDetailResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 积分报货
     *
     * @param res    对象
     * @param number 报货数量
     */
    private void SendIntegralBaoHuo(BaoHuoSeekResultBean.ResultBaohuoBean res, String number) {
        // Success (code "0") shows only the toast and posts no EventBus events. An exact
        // "MaxDaily" message opens the points oversized dialog, which resubmits through
        // addVipShoppingCart.
        SubscriberOnNextListener<AddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<AddVipShoppingCart>() {
            @Override
            public void onNext(AddVipShoppingCart bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                if ("0".equals(code)) {
                    String[] arr = {"积分报货成功!", res.getProductName(), "数量: " + number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                } else {
                    String msg = bean.getMsg();
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                    } else if ("MaxDaily".equals(msg)) {
                        if (!mIntegralChaoDaLiangBaoHuoDialog.isShowing()) {
                            mIntegralChaoDaLiangBaoHuoDialog.show(res, number);
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), code + ",  " + msg);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // Unlike the other requests, this is a flat object with no escaped inner string. The
        // number is inserted bare, and the module is a fixed literal text.
        String tbBiz = "{shopCode:\"" + mStoreCode +
                "\",productCode:\"" + res.getProductCode() +
                "\",baoHuoModule:\"" + "经营宝" +
                "\",number:" + number +
                ",userID:\"" + mUserId +
                "\",userIP:\"" + SystemUtils.getIPAddress(getApplicationContext()) +
                "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "ShopApp.Service.AddVipShoppingCart", tbBiz, AddVipShoppingCart.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 comes from the first two record choices in showSelectRecord; a match
        // reloads the product by the stored code.
        if (requestCode == 2) {
            //从报货记录返回需要刷新数据
            netWorkData(mProductCode, "pcode");  //刷新页面
        }
    }


}
