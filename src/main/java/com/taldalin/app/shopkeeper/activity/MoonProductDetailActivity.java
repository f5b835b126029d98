/*
 * Shows one mooncake product, fetched by its product code, and lets the user submit an order
 * quantity for it. onCreate binds the views and sets a refresh result for the caller; initData
 * then reads the code from the intent and netWorkData requests the detail. The reply callback
 * stores the result in mResult, and setView fills the screen and records mPickingUnits. The plus
 * and minus buttons step the quantity field in multiples of mPickingUnits, and submit sends that
 * quantity with mResult through SendBaoHuo, which refetches the detail on success. The description
 * HTML is loaded into the web view at most once, guarded by mIsShowContext, and tapping the image
 * area saves the picture to cache and opens a preview.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.bean.AddMooncakeShopCart;
import com.taldalin.app.shopkeeper.bean.MoonProductDetail;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MoonProductDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Service name for the detail request. The order request in SendBaoHuo names its own service
     * inline.
     */
    private static final String INTERFACE = "ShopApp.Service.GetMoonProductDetail";
    @Bind(R.id.find_back_moon_product_detail)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_moon_product_detail)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_moon_product_detail)
    TextView mTvChaxun;
    @Bind(R.id.tv_ProductName_moon_product_detail)
    TextView mTvProductName;
    @Bind(R.id.iv_moon_product_detail)
    ImageView mIvMoonProductDetail;
    @Bind(R.id.iv_isoperate_moon_product_detail)
    ImageView mIvIsoperate;
    @Bind(R.id.tv_SalesPrice_moon_product_detail)
    TextView mTvSalesPrice;
    @Bind(R.id.tv_NowGrantPrice_moon_product_detail)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_ProductCode_moon_product_detail)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode_moon_product_detail)
    TextView mTvBarcode;
    @Bind(R.id.tv_MUnit_moon_product_detail)
    TextView mTvMUnit;
    @Bind(R.id.tv_PickingUnits_moon_product_detail)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_Inventory_moon_product_detail)
    TextView mTvInventory;
    @Bind(R.id.tv_ProductSpecifications_moon_product_detail)
    TextView mTvProductSpecifications;
    @Bind(R.id.tv_SalesSpecification_moon_product_detail)
    TextView mTvSalesSpecification;
    @Bind(R.id.tv_ValidPeriod_moon_product_detail)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_FailureRemarks_moon_product_detail)
    TextView mTvFailureRemarks;
    @Bind(R.id.tv_BaoHuoNum_moon_product_detail)
    TextView mTvBaoHuoNum;
    @Bind(R.id.bhsl_jian_moon_product_detail)
    TextView mBhslJian;
    @Bind(R.id.bhsl_value_moon_product_detail)
    EditText mBhslValue;
    @Bind(R.id.bhsl_jia_moon_product_detail)
    TextView mBhslJia;
    @Bind(R.id.btn_tijiao_moon_product_detali)
    Button mBtnTijiao;
    @Bind(R.id.tv_Context_moon_product_detail)
    TextView mTvContext;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;
    private String mProductCode;
    private String mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field while the image loads because Picasso holds a Target only weakly. It is
     * cleared after the preview starts.
     */
    private Target mTarget;
    /**
     * Step size for the plus and minus buttons, copied from the latest detail result. It stays 0
     * until the first successful response, and while it is 0 the plus button does nothing.
     */
    private int mPickingUnits;
    /**
     * The latest detail result. Submit is ignored while this is null, that is, before the first
     * response arrives.
     */
    private MoonProductDetail.ResultBaohuoBean mResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moon_product_detail);
        ButterKnife.bind(this);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("refresh", true);
        // Set before anything else so the caller receives result code 2 with refresh=true however
        // this screen closes, including the back frame's finish().
        setResult(2, resultIntent);
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "月饼报货商品详情");
    }


    private void initData() {
        // The code comes from the launching intent and is kept so onActivityResult can reload the
        // same product.
        mProductCode = getIntent().getStringExtra("ProductCode");
        netWorkData(mProductCode);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mTvContext.setOnClickListener(this);
        bhslListener();
    }

    private void bhslListener() {
        // Does nothing until setView has stored a nonzero picking unit. The value is rounded down to
        // a multiple, then raised one step. With unit 6: 7 gives 12, 0 gives 6.
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                if (mPickingUnits == 0) {
                    return;
                }
                // Integer division drops the remainder. For example, 13 / 6 = 2, so the field
                // becomes 6 * 3 = 18.
                value = value / mPickingUnits;
                mBhslValue.setText(String.valueOf(mPickingUnits * (value + 1)));
            }
        });
        // Minus clears the field when the quantity is at or below one picking unit; otherwise it
        // rounds down to a multiple and goes one step lower. With unit 6: 6 clears the field, 13
        // gives 6, and 7 gives 0. While the unit is still 0, any positive value is left unchanged.
        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                if (value <= mPickingUnits) {
                    mBhslValue.setText("");
                } else if (mPickingUnits != 0) {
                    value = value / mPickingUnits;
                    mBhslValue.setText(String.valueOf(mPickingUnits * (value - 1)));
                }
            }
        });
        // Moving the cursor in afterTextChanged means the programmatic setText calls from plus and
        // minus also end with the cursor after the last digit.
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBhslValue.setSelection(s.length()); //光标置于输入内容最后
            }
        });
    }

    private void netWorkData(String productcode) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<MoonProductDetail>() {
            @Override
            public void onNext(MoonProductDetail detail) {
                // An empty reply, or one without a result, is raised as an APIException instead of
                // reaching setView, so mResult and the screen keep their previous contents.
                if (detail == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                MoonProductDetail.ResultBaohuoBean result = detail.getResult();

                if (result == null) {
                    throw new APIException(detail.getCode(), detail.getMsg());
                }
                mResult = result;
                setView(result);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(MoonProductDetailActivity.this, code + ",  " + message);
            }
        };
        // The request body is a JSON-like string built by concatenation with unquoted keys. The
        // store code and product code are inserted as they are.
        String tbBiz = "{" +
                "shopcode:\"" + mStoreCode + "\"," +
                "productcode:\"" + productcode + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                INTERFACE, tbBiz, MoonProductDetail.class);
    }


    private void setView(final MoonProductDetail.ResultBaohuoBean result) {
        mTvMendian.setText(mStoreCode);
        mTvProductCode.setText(result.getProductCode());
        mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        // Picasso does not accept an empty path but takes null as no image, so an empty thumbnail
        // address is passed as null.
        Picasso.with(this).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(mIvMoonProductDetail);

        mTvSalesPrice.setText("￥ " + String.valueOf(result.getSalesPrice()));
        mTvNowGrantPrice.setText("￥ " + String.valueOf(result.getNowGrantPrice()));
        mTvBarcode.setText(result.getBarcode());
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        // Refreshed on every response, so a changed unit applies to later plus and minus steps.
        mPickingUnits = result.getPickingUnits();
        mTvPickingUnits.setText("配货单位: " + mPickingUnits);
        mTvInventory.setText("当前库存: " + result.getInventory());
        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
        mTvBaoHuoNum.setText("已报: " + result.getBaoHuoNum());

        // The marker image shows only when the flag is exactly 1. Any other value hides it without
        // keeping its space.
        if (result.getIsoperate() == 1) {
            mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            mIvIsoperate.setVisibility(View.GONE);
        }

        mTvProductSpecifications.setText("商品规格: " + result.getProductSpecifications());
        mTvSalesSpecification.setText("包装规格: " + result.getSalesSpecification());
        mTvValidPeriod.setText("保质期: " + String.valueOf(result.getValidPeriod()));

        mContext = result.getContext();
        // Loads the description on the first response that carries one. After setWebView clears
        // mIsShowContext, reloads after an order no longer touch the web view.
        if (mIsShowContext && mContext != null)
            setWebView(mContext);

        // The listener captures this result. Each reload replaces it with one that uses the newer
        // thumbnail address.
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(result.getThumbnailAddress());
            }
        });
    }


    /**
     * True until the description has been loaded once. Both setView and the description button in
     * onClick check it before calling setWebView.
     */
    private boolean mIsShowContext = true;

    private void setWebView(String context) {
        mIsShowContext = false;
        String html;
        // Root-relative image sources under /admin/ are rewritten to an absolute image host. The
        // page is loaded with an empty base URL, which gives those paths no host to resolve
        // against.
        if (context.contains("src=\"/admin/")) {
            html = context.replace("src=\"/admin/", "src=\"http://images.shop.example:8056/admin/");
        } else {
            html = context;
        }
        WebSettings settings = mWebView.getSettings();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The scale is derived from the screen width in pixels: a 1080-pixel-wide display gives
        // 120.
        mWebView.setInitialScale(width / 9);// 初始缩放 单位为%
        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_moon_product_detail:
                finish();
                break;
            case R.id.tv_chaxun_moon_product_detail:
                //月饼商品报货记录
                startActivity(new Intent(this, MoonProductRecordActivity.class));
                break;
            case R.id.btn_tijiao_moon_product_detali:
                String value = mBhslValue.getText().toString();
                // An empty or zero quantity gets a toast. A nonzero value is sent only once a
                // detail result has arrived.
                if (value.isEmpty() || Integer.parseInt(value) == 0) {
                    ToastUtil.showToast(this, "报货数量不能为0");
                } else if (mResult != null) {
                    //提交报货
                    SendBaoHuo(mResult, value);
                }
                break;
            case R.id.tv_Context_moon_product_detail:
                // A null or empty description only shows a toast. Otherwise the description is
                // loaded unless setView has already done it.
                if (mContext == null || mContext.isEmpty()) {
                    ToastUtil.showToast(this, "没有该商品的详情介绍");
                    return;
                }
                //显示商品详情
                if (mIsShowContext)
                    setWebView(mContext);
                break;
        }
    }

    /**
     * 显示图片
     */
    private void showImage(String url) {
        // A new dialog is created on each tap. It is dismissed whether the bitmap loads or fails.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The file is written off the main thread. The bitmap is saved as a full-quality
                // PNG, named by the current time in milliseconds, in the app cache directory, and
                // that path is the single image passed to the preview.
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
                            ImagePreviewActivity.startPreview(true, MoonProductDetailActivity.this, images, images, 100, 0);
                            // Clearing the target here drops the strong reference once the preview
                            // has started. After an exception it stays set until the next tap
                            // replaces it.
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
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(this).load(url).into(mTarget);

    }

    /**
     * Submits value units of the product in res. Echo code "0" counts as success: it shows the
     * order toast and refetches the detail so the reported count and stock update. Any other code
     * shows that code with its message.
     */
    private void SendBaoHuo(final MoonProductDetail.ResultBaohuoBean res, final String value) {
        SubscriberOnNextListener<AddMooncakeShopCart> subscriberOnNextListener = new SubscriberOnNextListener<AddMooncakeShopCart>() {
            @Override
            public void onNext(AddMooncakeShopCart result) {

                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getEchoCode();

                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(MoonProductDetailActivity.this, new String[]{"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    //刷新信息
                    netWorkData(res.getProductCode());
                } else {
                    ToastUtil.showToast(MoonProductDetailActivity.this, result.getEchoCode() + ",  " + result.getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(MoonProductDetailActivity.this, code + "  " + message);
            }
        };
        // Number is inserted without quotes, so it goes out as a JSON number. The user id and
        // device IP are sent with it, and Sort is always empty.
        String tbBiz = "{" +
                "ShopCode:\"" + mStoreCode + "\"," +
                "ProductCode:\"" + res.getProductCode() + "\"," +
                "Sort:\"\"," +
                "Number:" + value + "," +
                "UserId:\"" + mUserId + "\"," +
                "UserIP:\"" + SystemUtils.getIPAddress(this) + "\"" +
                "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "ShopApp.Service.AddMooncakeShopCart", tbBiz, AddMooncakeShopCart.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result returned for request code 2 triggers a fresh detail fetch, using the code
        // from the launching intent, whatever resultCode is.
        if (requestCode == 2) {
            netWorkData(mProductCode);
        }
    }
}
