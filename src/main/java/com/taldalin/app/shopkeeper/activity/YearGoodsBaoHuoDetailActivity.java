/*
 * Shows the details of one product, found by the ProductCode intent extra, and lets the user
 * submit a quantity for it. onCreate binds the views and reads the extras, then netWorkData
 * requests the product details. When the reply arrives, setView fills the screen and attaches the
 * quantity listeners. It then requests the count already reported and the current inventory. The
 * plus and minus controls keep the quantity a multiple of the product's picking units, and submit
 * sends it through SendBaoHuo, which refreshes the count and posts an EventBus message on success.
 * Other taps open the history dialog, the decoded HTML description, or a full-screen preview of
 * the image.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.bean.GetHolidayBHRecordsBean;
import com.taldalin.app.shopkeeper.bean.YearBaoHuoResultBean;
import com.taldalin.app.shopkeeper.bean.YearGoodsDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectRecordYeasGoodsDialog;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 年货节报货详情页
 */
public class YearGoodsBaoHuoDetailActivity extends BaseSwipActivity {

    /**
     * This is the service name for the detail request made in netWorkData. The other three
     * requests pass their service names as string literals.
     */
    private static final String INTERFACE = "ShopApp.Service.GetGDStoreAndGoods";
    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreate.
     * Until then they are null, so nothing may touch them before bind.
     */
    @Bind(R.id.find_back_year_goods_baohuo_detail)
    FrameLayout mFindBackYearGoodsBaohuoDetail;
    @Bind(R.id.tv_mendian_year_goods_baohuo_detail)
    TextView mTvMendianYearGoodsBaohuoDetail;
    @Bind(R.id.tv_chaxun_year_goods_baohuo_detail)
    TextView mTvChaxunYearGoodsBaohuoDetail;
    @Bind(R.id.tv_ProductName_year_goods_baohuo_detail)
    TextView mTvProductNameYearGoodsBaohuoDetail;
    @Bind(R.id.iv_year_goods_baohuo_detail)
    ImageView mIvYearGoodsBaohuoDetail;
    @Bind(R.id.iv_isoperate_year_goods_baohuo_detail)
    ImageView mIvIsoperateYearGoodsBaohuoDetail;
    @Bind(R.id.tv_SalesPrice_year_goods_baohuo_detail)
    TextView mTvSalesPriceYearGoodsBaohuoDetail;
    @Bind(R.id.tv_NowGrantPrice_year_goods_baohuo_detail)
    TextView mTvNowGrantPriceYearGoodsBaohuoDetail;
    @Bind(R.id.tv_ProductCode_year_goods_baohuo_detail)
    TextView mTvProductCodeYearGoodsBaohuoDetail;
    @Bind(R.id.tv_Barcode_year_goods_baohuo_detail)
    TextView mTvBarcodeYearGoodsBaohuoDetail;
    @Bind(R.id.tv_MUnit_year_goods_baohuo_detail)
    TextView mTvMUnitYearGoodsBaohuoDetail;
    @Bind(R.id.tv_PickingUnits_year_goods_baohuo_detail)
    TextView mTvPickingUnitsYearGoodsBaohuoDetail;
    @Bind(R.id.tv_Inventory_year_goods_baohuo_detail)
    TextView mTvInventoryYearGoodsBaohuoDetail;
    @Bind(R.id.tv_ProductSpecifications_year_goods_baohuo_detail)
    TextView mTvProductSpecificationsYearGoodsBaohuoDetail;
    @Bind(R.id.tv_SalesSpecification_year_goods_baohuo_detail)
    TextView mTvSalesSpecificationYearGoodsBaohuoDetail;
    @Bind(R.id.tv_ValidPeriod_year_goods_baohuo_detail)
    TextView mTvValidPeriodYearGoodsBaohuoDetail;
    @Bind(R.id.tv_FailureRemarks_year_goods_baohuo_detail)
    TextView mTvFailureRemarksYearGoodsBaohuoDetail;
    @Bind(R.id.tv_BaoHuoNum_year_goods_baohuo_detail) // 已报数量
    TextView mTvBaoHuoNumYearGoodsBaohuoDetail;
    /**
     * This control and the one at the plus side change the EditText below in steps of the
     * product's picking units. Their click listeners exist only after the detail reply has been
     * handled.
     */
    @Bind(R.id.bhsl_jian_year_goods_baohuo_detail)
    TextView mBhslJianYearGoodsBaohuoDetail;
    /**
     * This field holds the quantity as plain digits. Integer.parseInt reads it on every plus,
     * minus or submit tap.
     */
    @Bind(R.id.bhsl_value_year_goods_baohuo_detail)
    EditText mBhslValueYearGoodsBaohuoDetail;
    @Bind(R.id.bhsl_jia_year_goods_baohuo_detail)
    TextView mBhslJiaYearGoodsBaohuoDetail;
    /**
     * The submit button is hidden in initData when no WRH extra is present.
     */
    @Bind(R.id.btn_tijiao_year_goods_baohuo_detail)
    Button mBtnTijiaoYearGoodsBaohuoDetail;
    @Bind(R.id.tv_Context_year_goods_baohuo_detail)
    TextView mTvContextYearGoodsBaohuoDetail;
    /**
     * The product's HTML description is loaded into this WebView, at most once per load of the
     * details.
     */
    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Tapping this layout opens the full-size preview of the product's thumbnail.
     */
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.tv_SurplusStock)
    TextView mTvSurplusStock;
    @Bind(R.id.TextView)
    TextView mTextView;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    /**
     * This holds the product description from the detail reply. The first tap on the description
     * replaces it with its URL-decoded form.
     */
    private String mContext;
    /**
     * This flag is cleared by setWebView, so later description taps neither decode mContext a
     * second time nor reload the page.
     */
    private boolean mIsShowContext = true;
    /**
     * This value is sent as OrderID in the submit request.
     */
    private String mOrderID;
    /**
     * When this is empty, initData hides the submit area. The submit request sends it as Wrh.
     */
    private String mWRH;
    /**
     * This value is sent as BaoHuoModule in the submit request.
     */
    private String mHolidayName;
    private String mLabel;
    /**
     * The image Target is kept in a field because Picasso holds its targets only weakly. A Target
     * with no other reference could be collected before its callback runs.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;
    private String mComeIns;
    private YearGoodsDetailBean.ResultBean mBean;
    private String mProductCode;
    /**
     * The dialog is kept in a field so that its own click callback can dismiss it.
     */
    private SelectRecordYeasGoodsDialog mSelectRecordDialog;

    /**
     * The order of these calls matters. bind needs the content view to be set, and initData
     * changes the visibility of views that bind has filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * This method has an empty body.
     */
    private void initView() {

    }

    /**
     * This method reads all the intent extras and then starts the detail request. A missing extra
     * becomes null and is later written as the text null into the request JSON.
     */
    private void initData() {
        mProductCode = getIntent().getStringExtra("ProductCode");
        mComeIns = getIntent().getStringExtra("ComeIn");
        mOrderID = getIntent().getStringExtra("OrderID");
        mWRH = getIntent().getStringExtra("WRH");
        mHolidayName = getIntent().getStringExtra("HolidayName");

        // A null or empty WRH hides the two layout pieces and the submit button, so the page
        // becomes view-only. The quantity controls stay visible.
        if (mWRH == null || mWRH.isEmpty()) {
            mTextView.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            mBtnTijiaoYearGoodsBaohuoDetail.setVisibility(View.GONE);
        }
        mLabel = getIntent().getStringExtra("Label");

        // This is the only place the detail request starts. Everything else on the page is driven
        // by its reply.
        netWorkData(mProductCode);

    }

    /**
     * This method attaches the listeners that do not need product data. The quantity, submit and
     * image listeners are attached later by initListener(result), once the details have loaded.
     */
    private void initListener() {
        mTvChaxunYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {//查询历史报货记录
            @Override
            public void onClick(View v) {

                showSelectRecord(); // 查询历史报货记录
            }
        });

        mFindBackYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                YearGoodsBaoHuoDetailActivity.this.finish();
            }
        });

        mTvContextYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {//商品详情
            @Override
            public void onClick(View v) {
                // A null or empty description gives a toast instead of loading the WebView.
                if (mContext == null || mContext.isEmpty()) {
                    ToastUtil.showToast(YearGoodsBaoHuoDetailActivity.this, "没有该商品的详情介绍");
                } else {
                    // This guard lets decoding and loading happen only on the first tap. Decoding
                    // twice could turn percent sequences in the decoded HTML into other
                    // characters.
                    if (mIsShowContext) {
                        try {
                            // If decoding fails with an unsupported encoding, mContext is left as
                            // it was and is still shown.
                            mContext = URLDecoder.decode(mContext, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        setWebView(mContext);


                    }
                }
            }
        });
    }

    /**
     * 查询历史报货记录
     */
    private void showSelectRecord() {
        // The dialog gets two option labels. The callback receives the index of the chosen label:
        // 0 opens the regular record list and 1 opens the pre-order record list.
        mSelectRecordDialog = new SelectRecordYeasGoodsDialog(this, new String[]{"常规报货记录", "预购记录"}, new SelectRecordYeasGoodsDialog.SelectRecordOnClickListener() {
            @Override
            public void onClickListener(int tag) {

                switch (tag) {
                    case 0: // 常规报货记录
                        Intent intent = new Intent(getApplicationContext(), YearGoodsBaoHuoRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 1: // 预购记录
                        startActivity(new Intent(getApplicationContext(), YearGoodsReportRecordActivity.class));

                    default:
                        break;
                }
                // The dialog is dismissed after every choice, including an index that matches
                // neither case.
                mSelectRecordDialog.dismiss(); // 关闭dialog
            }
        });
        mSelectRecordDialog.show(); // 显示dialog
    }


    /**
     * This method clears mIsShowContext first and then loads the given HTML as a string, not from
     * a URL.
     */
    private void setWebView(String contents) {
        mIsShowContext = false;
        // Image sources starting with /admin/ are relative paths. They are rewritten to an
        // absolute image host because the page is loaded with an empty base URL.
        if (contents.contains("src=\"/admin/")) {
            contents = contents.replace("src=\"/admin/", "src=\"http://images.example:8056/admin/");
        }
        WebSettings webSettings = mWebView.getSettings();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();// 拿到屏幕的宽度
        // setInitialScale takes a percentage. On a screen 1080 pixels wide, 1080 / 9 gives 120, so
        // the page opens at 120 percent.
        mWebView.setInitialScale(screenWidth / 9);
        webSettings.setDefaultTextEncodingName("UTF-8");
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.loadDataWithBaseURL("", contents, "text/html", "UTF-8", "");
    }

    /**
     * 网络数据
     *
     * @param seekKeyword 商品编码
     */
    private void netWorkData(final String seekKeyword) {
        // On a successful reply, the handler renders the result and then starts two follow-up
        // requests. One gets the reported count for this code and one gets the inventory for the
        // result's GID.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<YearGoodsDetailBean>() {
            @Override
            public void onNext(YearGoodsDetailBean detail) {
                // A null reply or a missing result is turned into an APIException instead of being
                // rendered. A missing result carries the reply's own code and message.
                if (detail == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                YearGoodsDetailBean.ResultBean result = detail.getResult();
                if (result == null) {
                    throw new APIException(detail.getCode(), detail.getMsg());
                }
                setView(result);
                // The code gets a trailing comma because getHolidayBHRecords strips the last
                // character of its argument. For example, ABC becomes ABC, here and goes back to
                // ABC in the request.
                StringBuilder sb = new StringBuilder();
                sb.append(seekKeyword).append(","); // 取出的商品编码
                getHolidayBHRecords(sb.toString()); // 历史报货记录
                // 库存需要的GID
                String GID = String.valueOf(result.getGID());
                // The inventory request embeds its JSON inside a string, so each GID is wrapped in
                // backslash-escaped quotes. For GID 123, the element is \"123\" and
                // Arrays.toString gives [\"123\"].
                String[] gids = {"\\\"" + GID + "\\\""};
                BatchQueryInvs(gids);
            }

            @Override
            public void onError(String code, String message) {
                // Errors from the detail request are shown to the user as a toast with their code
                // and message.
                ToastUtil.showToast(YearGoodsBaoHuoDetailActivity.this, code + ",  " + message);
            }
        };

        // The request JSON is built by string concatenation with no escaping, so a quote in the
        // product code or store code would break the JSON.
        String tbBiz = "{\"productCode\":\"" + seekKeyword + "\",\"shopCode\":\"" + mStoreCode + "\"}";
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, this, true);
        retrofitUtil.getHttpBean(subscriber, INTERFACE, tbBiz, YearGoodsDetailBean.class);
    }

    /**
     * This method fills every product field from the result. It also stores the description and
     * attaches the listeners that depend on the result's picking units.
     */
    private void setView(YearGoodsDetailBean.ResultBean result) {
        mTvMendianYearGoodsBaohuoDetail.setText(mStoreCode);
        mTvProductCodeYearGoodsBaohuoDetail.setText(result.getProductCode()); // 商品编码
        mTvProductNameYearGoodsBaohuoDetail.setText(result.getProductName().trim() + " " + result.getProductSpecifications()); // 商品名称
        // An empty thumbnail address is passed to Picasso as null. Picasso rejects an empty path
        // string but accepts null and loads no image.
        Picasso.with(this).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(mIvYearGoodsBaohuoDetail);// 商品图片
        mTvSalesPriceYearGoodsBaohuoDetail.setText("￥ " + String.valueOf(result.getSalesPrice()));
        mTvNowGrantPriceYearGoodsBaohuoDetail.setText("￥ " + String.valueOf(result.getNowGrantPrice())); // 到手价
        mTvBarcodeYearGoodsBaohuoDetail.setText(result.getBarcode()); // 条形码
        mTvMUnitYearGoodsBaohuoDetail.setText("商品单位: " + result.getMUnit()); // 商品单位
        mTvPickingUnitsYearGoodsBaohuoDetail.setText("配货单位: " + result.getPickingUnits()); // 配货单位
        mTvProductSpecificationsYearGoodsBaohuoDetail.setText("商品规格: " + result.getProductSpecifications()); // 商品规格
        mTvSalesSpecificationYearGoodsBaohuoDetail.setText("包装规格: " + result.getSalesSpecification()); // 包装规格
        mTvValidPeriodYearGoodsBaohuoDetail.setText("保质期: " + result.getValidPeriod() + "天"); // 保质期
        // Remarks are shown only when they are non-empty. Otherwise the view is set to GONE and
        // takes no space in the layout.
        if (result.getFailureRemarks() != null && result.getFailureRemarks().length() != 0) {
            mTvFailureRemarksYearGoodsBaohuoDetail.setVisibility(View.VISIBLE);
            mTvFailureRemarksYearGoodsBaohuoDetail.setText("备注: " + result.getFailureRemarks()); // 备注
        } else {
            mTvFailureRemarksYearGoodsBaohuoDetail.setVisibility(View.GONE);
        }

        // The tag image is shown only when isoperate equals exactly 1. Any other value hides it.
        if (result.getIsoperate() == 1) {
            mIvIsoperateYearGoodsBaohuoDetail.setVisibility(View.VISIBLE);//商品标签
        } else {
            mIvIsoperateYearGoodsBaohuoDetail.setVisibility(View.GONE);
        }
        int baoHuoNum = result.getBaoHuoNum();
        // A count of 0 makes the view INVISIBLE rather than GONE, so the layout keeps its space.
        // getHolidayBHRecords later applies the same rule with a fresh count.
        if (baoHuoNum == 0) {
            mTvBaoHuoNumYearGoodsBaohuoDetail.setVisibility(View.INVISIBLE); // 已报为0,则不显示
        } else {
            mTvBaoHuoNumYearGoodsBaohuoDetail.setVisibility(View.VISIBLE);
            mTvBaoHuoNumYearGoodsBaohuoDetail.setText("已报:" + String.valueOf(baoHuoNum)); // 已报
        }
        mContext = result.getContext();//商品详情
        // Each call adds a new set of listeners that capture this result. Until the first call,
        // the plus, minus, submit and image taps do nothing.
        initListener(result);


    }


    private int getLayoutId() {
        return R.layout.activity_year_goods_baohuo_detail;
    }

    /**
     * Every listener here captures result, so the picking units and the name and code used for
     * submission come from the details of this load.
     */
    private void initListener(final YearGoodsDetailBean.ResultBean result) {


        mBhslJiaYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0 for plus and minus. The text must contain only
                // digits, because parseInt is called on it.
                String valueText = mBhslValueYearGoodsBaohuoDetail.getText().toString();
                if ("".equals(valueText)) {
                    valueText = "0";
                }
                int sl = Integer.parseInt(valueText);
                int pickingUnits = result.getPickingUnits(); // 商品配货单位
                // Plus rounds down to a multiple of the picking units and then adds one unit. With
                // 6 units, 25 gives 25 / 6 = 4, then 5, then 30. An empty field gives 6.
                sl = sl / pickingUnits;
                sl = sl + 1;
                mBhslValueYearGoodsBaohuoDetail.setText(String.valueOf(sl * pickingUnits));
            }
        });

        mBhslJianYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valueText = mBhslValueYearGoodsBaohuoDetail.getText().toString();
                if ("".equals(valueText)) {
                    valueText = "0";
                }
                int sl = Integer.parseInt(valueText);
                int pickingUnits = result.getPickingUnits(); // 商品配货单位
                // Minus clamps any value below one unit to 0. Otherwise it rounds down and takes
                // off one unit. With 6 units, 25 gives 4 - 1 = 3, so 18, and 30 gives 24.
                if (sl < pickingUnits) {
                    mBhslValueYearGoodsBaohuoDetail.setText(String.valueOf(0));
                } else {
                    sl = sl / pickingUnits;
                    sl = sl - 1;
                    mBhslValueYearGoodsBaohuoDetail.setText(String.valueOf(sl * pickingUnits));
                }
            }
        });

        mBtnTijiaoYearGoodsBaohuoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valueText = mBhslValueYearGoodsBaohuoDetail.getText().toString();
                // An empty field makes submit do nothing, with no message.
                if ("".equals(valueText)) {
                } else {
                    int sl = Integer.parseInt(valueText);
                    if (sl == 0) { // 报货数量不能为0
                        ToastUtil.showToast(getApplicationContext(), "报货数量不能为0");
                    } else if (sl % result.getPickingUnits() == 0) { // 分子为配货单位的倍数,为真

                        SendBaoHuo(result.getProductName(), result.getProductCode(), valueText, mWRH, mLabel);
                        // The field is cleared as soon as the request is sent, before any reply
                        // arrives, so the text is gone even if the submission fails.
                        mBhslValueYearGoodsBaohuoDetail.setText(null);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "报货数量必须为配货数量的倍数");
                    }
                }
            }
        });

        mBhslValueYearGoodsBaohuoDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // After every change, including setText from plus, minus or submit, the cursor is
                // moved to the end of the text.
                mBhslValueYearGoodsBaohuoDetail.setSelection(length);

            }
        });
        //展示商品图片
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty thumbnail address makes the tap do nothing.
                String ThumbnailAddress = result.getThumbnailAddress();
                if (TextUtils.isEmpty(ThumbnailAddress)) {
                } else {
                    showImage(ThumbnailAddress);
                }
            }
        });

    }

    /**
     * This method shows a progress dialog, loads the full bitmap through Picasso, saves it as a
     * PNG in the cache directory, and opens the preview activity on that file. The dialog is
     * dismissed on both the success and the failure path.
     */
    private void showImage(String ThumbnailAddress) {


        mProgressDialog = new ProgressDialog(YearGoodsBaoHuoDetailActivity.this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The PNG is written on a new thread so that encoding and file output stay off the
                // main thread. The file name comes from the current time in milliseconds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String imageName = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            // The preview gets a one-item list as both of its image lists, and
                            // index 0 marks the single saved file.
                            ImagePreviewActivity.startPreview(true, YearGoodsBaoHuoDetailActivity.this, images, images, 1, 0);
                            mTarget = null;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtil.showToast(getApplicationContext(), "图片打开失败");
                        }
                        // The dialog is dismissed whether saving succeeds or throws, so it is
                        // never left showing after a loaded bitmap.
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
        Picasso.with(this).load(ThumbnailAddress).into(mTarget);

    }

    /**
     * 提交报货
     *
     * @param productNameS   商品名称
     * @param productCode    商品编码
     * @param value          报货数量
     * @param WRH            仓位
     * @param label          标签
     */
    private void SendBaoHuo(final String productNameS, final String productCode, final String value, String WRH, String label) {
        // The reply is treated as a success only when it has a proEntity. Otherwise the handler
        // picks a message by searching the reply text for known phrases.
        SubscriberOnNextListener<YearBaoHuoResultBean> subscriberOnNextListener = new SubscriberOnNextListener<YearBaoHuoResultBean>() {
            @Override
            public void onNext(YearBaoHuoResultBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (s.isIsError()) {
                    throw new APIException("", s.getMessage() + "");
                }
                String message = s.getMessage();
                YearBaoHuoResultBean.DataBean data = s.getData();
                YearBaoHuoResultBean.DataBean.ProEntityBean proEntity = data.getProEntity();
                if (proEntity != null) {
                    // The custom toast shows three lines of content, with the last four array
                    // slots left empty.
                    ToastBaoHuoUtil.showCustomToast(YearGoodsBaoHuoDetailActivity.this.getApplicationContext(), new String[]{"报货成功!", productNameS, "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    StringBuilder sb = new StringBuilder();
                    sb.append(productCode).append(",");
                    // After a success, the count is fetched again so the view shows the new total.
                    // The same comma-terminated code is then posted on EventBus after a fixed
                    // prefix, which gives, for example, the prefix followed by ABC,.
                    getHolidayBHRecords(sb.toString());
                    EventBus.getDefault().post("报货成功" + sb.toString());
                } else if (message.contains("此商品因厂家货源不足")) {
                    ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，报货失败");
                } else if (message.contains("MaxDaily")) {
                    ToastUtil.showToast(getApplicationContext(), "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                } else {
                    if (message.contains("报货失败，失败原因：")) {
                        message = message.replace("报货失败，失败原因：", "");
                    }
                    ToastUtil.showToast_LONG(getApplicationContext(), message + "");
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // The request is built by string concatenation with no escaping. It takes the warehouse
        // and label from the mWRH and mLabel fields, and always sends IsMaxDaily as 0.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"OrderID\":\"" + mOrderID + "\",\"BaoHuoModule\":\"" + mHolidayName + "\",\"ProductCode\":\"" + productCode + "\",\"Number\":\"" + value + "\",\"UserID\":\"" + mUserId + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\",\"Wrh\":\"" + mWRH + "\",\"Label\":\"" + mLabel + "\",\"IsMaxDaily\":\"0\"}";
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, this, true);
        retrofitUtil.getHttpBean(subscriber, "HDStoreApp.Service.AddHolidayBHOrderPre", tbBiz, YearBaoHuoResultBean.class);
    }

    /**
     * 查询商品库存
     *
     * @param gids gid
     */
    private void BatchQueryInvs(final String[] gids) {
        // A null or empty GID array returns without any request.
        if (gids == null || gids.length == 0) return;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean s) {
                if (s == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (s.isIsError()) {
                    throw new APIException("", s.getMessage());
                }

                List<BatchQueryInvsBean.DataBean.RowsBean> result = s.getData().getRows();
                // Only the quantity of the first row is shown. An empty or null row list leaves
                // the inventory text unchanged.
                if (result != null && result.size() > 0) {
                    double qty = result.get(0).getQty();
                    mTvInventoryYearGoodsBaohuoDetail.setText("当前库存: " + qty);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // The outer JSON has one key whose value is an escaped JSON string holding ShopCode and
        // GoodList. For store S1 and GID 123, the inner text is
        // {\"ShopCode\":\"S1\",\"GoodList\":[\"123\"]}.
        String tbBiz = "{\"" + "" + "\":\"" + "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, this, false);
        retrofitUtil.getHttpBean(subscriber, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);

    }

    /**
     * 获取已报货数量
     *
     * @param productCodes 商品编码,以逗号结尾
     */
    private void getHolidayBHRecords(String productCodes) { // 根据商品编码获取报货数量
        // A null or empty argument returns without any request. A non-empty argument must end with
        // the comma that the substring below removes.
        if (productCodes == null || productCodes.length() == 0) return;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetHolidayBHRecordsBean>() {
            @Override
            public void onNext(GetHolidayBHRecordsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }

                List<GetHolidayBHRecordsBean.DataBean> result = bean.getData();
                // A missing or empty data list counts as 0 reported, which hides the count view.
                int baoHuoNum = (result == null || result.isEmpty()) ? 0 : result.get(0).getBaoHuoNum();

                if (baoHuoNum == 0) {
                    mTvBaoHuoNumYearGoodsBaohuoDetail.setVisibility(View.INVISIBLE); // 已报为0,则不显示
                } else {
                    mTvBaoHuoNumYearGoodsBaohuoDetail.setVisibility(View.VISIBLE);
                    mTvBaoHuoNumYearGoodsBaohuoDetail.setText("已报:" + baoHuoNum); // 已报
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // Removing the last character turns ABC, into ABC. An argument of just a comma would send
        // an empty goods value.
        String tbBiz = "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"goods\":\"" + productCodes.substring(0, productCodes.length() - 1) + "\"}";
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, this, false);
        retrofitUtil.getHttpBean(subscriber, "HDStoreApp.Service.GetHolidayBHRecords", tbBiz, GetHolidayBHRecordsBean.class);
    }
}
