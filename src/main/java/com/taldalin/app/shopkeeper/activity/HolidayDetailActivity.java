/*
 * Shows one product's details and submits an order quantity for it through the AddHolidayBHOrder
 * service. onCreate binds the views, reads the product code, period and already-reported amount
 * from the Intent, and requests details through GetProductDtl. The reply fills the labels through
 * setView and stores the picking unit and HTML description for later. The plus and minus controls
 * step the quantity in multiples of the picking unit. The submit button sends the quantity,
 * updates the reported label and posts a string event that makes onEventMainThread reload the
 * details when it is delivered. Tapping the description text loads the stored HTML into the
 * WebView once.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.taldalin.app.shopkeeper.bean.AddHolidayBHOrderBean;
import com.taldalin.app.shopkeeper.bean.GetProductDtlBean;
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

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the back, query, submit and description views; the
 * stepper controls get separate anonymous listeners.
 */
public class HolidayDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_holiday_detail)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_holiday_detail)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_holiday_detail)
    TextView mTvChaxun;
    @Bind(R.id.tv_ProductName_holiday_detail)
    TextView mTvProductName;
    @Bind(R.id.iv_holiday_detail)
    ImageView mIvMoonProductDetail;
    @Bind(R.id.iv_isoperate_holiday_detail)
    ImageView mIvIsoperate;
    @Bind(R.id.tv_SalesPrice_holiday_detail)
    TextView mTvSalesPrice;
    @Bind(R.id.tv_NowGrantPrice_holiday_detail)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_ProductCode_holiday_detail)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode_holiday_detail)
    TextView mTvBarcode;
    @Bind(R.id.tv_MUnit_holiday_detail)
    TextView mTvMUnit;
    @Bind(R.id.tv_PickingUnits_holiday_detail)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_Inventory_holiday_detail)
    TextView mTvInventory;
    @Bind(R.id.tv_ProductSpecifications_holiday_detail)
    TextView mTvProductSpecifications;
    @Bind(R.id.tv_SalesSpecification_holiday_detail)
    TextView mTvSalesSpecification;
    @Bind(R.id.tv_ValidPeriod_holiday_detail)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_FailureRemarks_holiday_detail)
    TextView mTvFailureRemarks;

    @Bind(R.id.tv_BaoHuoNum_holiday_detail)
    TextView mTvBaoHuoNum;
    @Bind(R.id.bhsl_jian_holiday_detail)
    TextView mBhslJian;
    @Bind(R.id.bhsl_value_holiday_detail)
    EditText mBhslValue;
    @Bind(R.id.bhsl_jia_holiday_detail)
    TextView mBhslJia;
    @Bind(R.id.btn_tijiao_holiday_detali)
    Button mBtnTijiao;
    @Bind(R.id.tv_Context_holiday_detail)
    TextView mTvContext;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;

    /**
     * Step size for the quantity controls, copied from the detail reply. It stays 0 until then,
     * and both step listeners return early while it is not positive, which also keeps them from
     * dividing by zero.
     */
    private int mPickingUnits;
    /**
     * First detail entry from the last reply; null until a reply arrives, and submit taps are
     * ignored while it is null.
     */
    private GetProductDtlBean.DataBean mResult;
    /**
     * HTML description from the reply, loaded into the WebView only when the user asks for it.
     */
    private String mContext;
    /**
     * Set from the Intent in initData and reused by onEventMainThread to refetch the same product.
     */
    private String mProductCode;
    private String mQiHao;
    /**
     * Defaults to 0 when the Intent has no such extra; it is what setView shows on the reported
     * label.
     */
    private int mYiBaoLiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_holiday_detail);
        ButterKnife.bind(this);

        // The result is set before anything else, so the caller gets code 2 with refresh=true
        // however the screen is closed: back control, query link or system back.
        Intent intent = new Intent();
        intent.putExtra("refresh",true);
        setResult(2,intent);

        // initData starts the network request; the listeners are attached right after, but the
        // step buttons stay inert until the reply sets mPickingUnits.
        initData();

        initListener();

        // Records the opening of this screen through the op-log utility; the literal is the label
        // passed to it.
        AddUserOpLogUtil.addUserOpLog(this,"节假日报货商品详情");


    }

    /*
    初始化商品数据
     */
    private void initData() {

        mProductCode = getIntent().getStringExtra("ProductCode");//商品编码
        mYiBaoLiang = getIntent().getIntExtra("YiBaoLiang",0);  //已报量
        mQiHao = getIntent().getStringExtra("QiHao");  //期号

        netWorkData(mProductCode);

    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mTvContext.setOnClickListener(this);


        bhslListener();

    }

    /**
     * Wires the quantity stepper: plus rounds up and minus rounds down, both to multiples of
     * mPickingUnits.
     */
    private void bhslListener() {
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0.
                String val = mBhslValue.getText().toString();
                if("".equals(val)){
                    val = "0";
                }
                int entered = Integer.parseInt(val);
                if (mPickingUnits <= 0) {
                    return;
                }

                // Integer division counts the whole units already entered, and one more is added,
                // so the result is always the next multiple strictly above the entry. With a unit
                // of 3, an entry of 7 gives 2 and then 9, and 6 also gives 9.
                int multiples = entered / mPickingUnits;

                mBhslValue.setText(String.valueOf(mPickingUnits * (multiples + 1)));

            }
        });

        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if("".equals(val)){
                    val = "0";
                }
                int entered = Integer.parseInt(val);
                if (mPickingUnits <= 0) {
                    return;
                }

                // At or below one unit the field is cleared instead of showing 0, and submit
                // rejects an empty field.
                if(entered<=mPickingUnits){

                    mBhslValue.setText("");

                }else{
                    // Otherwise the field drops to one unit less than the whole-unit count. With a
                    // unit of 3: 7 gives 2 whole units, so 3; 6 also gives 3; 4 gives 1, so 0.
                    int multiples = entered / mPickingUnits;

                    mBhslValue.setText(String.valueOf(mPickingUnits * (multiples - 1)));
                }



            }
        });


        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface.
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Moves the cursor to the end after every change, including the setText calls from
                // the step buttons, so typing continues after the last digit.
                mBhslValue.setSelection(s.length());

            }
        });
    }

    /**
     * Fetches details for productCode in the current store. onNext fills the screen, and onError
     * shows the code and message in a toast.
     */
    private void netWorkData(String productCode) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetProductDtlBean>() {
            @Override
            public void onNext(GetProductDtlBean response) {
                // A null reply and a reply flagged as an error both throw APIException with a
                // message, and the views are left untouched.
                if (response == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (response.isIsError()) {
                    throw new APIException("", response.getMessage());
                }


                List<GetProductDtlBean.DataBean> result = response.getData();


                // Only the first entry is used, so the reply must carry at least one entry here.
                mResult = result.get(0);

                setView(mResult);

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(HolidayDetailActivity.this, code + ",  " + message);
            }
        };

        // The request body is an outer JSON object whose value is itself a JSON object serialized
        // as a string, which is why the inner quotes are escaped. The store and product codes are
        // inserted verbatim.
        String tbBiz = "{" +
                "\"\":\"" +
                "{" +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"ProductCode\\\":\\\"" + productCode + "\\\"" +
                "}\"}";

        // retrofitUtil and mStoreCode are inherited from BaseActivity.
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetProductDtlBean>(subscriberOnNextListener, this, true), "HDStoreApp.Service.GetProductDtl",
                tbBiz, GetProductDtlBean.class);

    }

    /**
     * Fills every label from one detail entry and keeps the values later steps need: the picking
     * unit for the stepper and the HTML description for the WebView.
     */
    private void setView(GetProductDtlBean.DataBean result) {
        mTvMendian.setText(mStoreCode);
        mTvProductCode.setText(result.getProductCode());
        mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        // Picasso loads the thumbnail asynchronously into the ImageView, so it may appear after
        // the labels.
        Picasso.with(this).load(result.getThumbnailAddress()).into(mIvMoonProductDetail);

        mTvSalesPrice.setText("￥ " + String.valueOf(result.getSalesPrice()));
        mTvNowGrantPrice.setText("￥ " + String.valueOf(result.getNowGrantPrice()));

        mTvBarcode.setText(result.getBarcode());
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        // From here on the step buttons act, provided the unit is positive.
        mPickingUnits = result.getPickingUnits();
        mTvPickingUnits.setText("配货单位: " + mPickingUnits);
        mTvInventory.setText("当前库存: " + result.getStockNumber());
        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
        // Shows the amount passed in through the Intent, not a value from this reply.
        mTvBaoHuoNum.setText("已报: " + mYiBaoLiang);
        mIvIsoperate.setVisibility(View.VISIBLE);

        mTvProductSpecifications.setText("商品规格: " + result.getProductSpecifications());
        mTvSalesSpecification.setText("包装规格: " + result.getSalesSpecification());
        mTvValidPeriod.setText("保质期: " + String.valueOf(result.getValidPeriod()));

        // Kept only for the description tap; nothing is rendered here.
        mContext = result.getContext();  //商品详情图文介绍


    }

    /**
     * True until the description has been loaded once; setWebView clears it, so later taps do
     * nothing.
     */
    private boolean mIsShowContext = true;

    /**
     * Loads the product HTML into the WebView, with an initial zoom scaled to the screen width.
     */
    private void setWebView(String context) {

        mIsShowContext = false;

        // 相对路径的图片地址补全为图片服务器地址
        if (context.contains("src=\"/admin/")) {
            context = context.replace("src=\"/admin/", "src=\"http://img.retailer.example:8056/admin/");
        }

        // 加载商品详情
        WebSettings settings = mWebView.getSettings();

        int width = getWindowManager().getDefaultDisplay().getWidth();

        // setInitialScale takes a percentage, so this ties zoom to screen width: a 1080-pixel-wide
        // display gives 120, and a 720-pixel one gives 80.
        int scale = width / 9;

        mWebView.setInitialScale(scale);

        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The HTML is loaded as a string with an empty base URL, which is why the image paths are
        // made absolute above.
        mWebView.loadDataWithBaseURL("", context, "text/html", "UTF-8", "");

    }

    /**
     * Dispatches by view ID for the four views registered in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_holiday_detail:

                finish();
                break;
            case R.id.tv_chaxun_holiday_detail:
                // Opens the record screen and closes this one, so going back from there does not
                // return here.
                startActivity(new Intent(this, HolidayRecordActivity.class));
                finish();

                break;
            case R.id.btn_tijiao_holiday_detali:

                String value = mBhslValue.getText().toString();
                // Before the details arrive there is nothing to submit, so the tap is ignored
                // silently.
                if (mResult == null) {
                    break;
                }

                // Requires a non-empty, non-zero entry. The text is sent as typed, so only the
                // stepper keeps it a multiple of the picking unit.
                if (!value.isEmpty() && (Integer.parseInt(value) != 0)) {
                    SendBaoHuo(mResult, value);
                } else {

                    ToastUtil.showToast(this, "报货数量不能为0");
                }

                break;
            case R.id.tv_Context_holiday_detail:
                if (mContext == null || mContext.isEmpty()) {

                    ToastUtil.showToast(this, "没有该商品的详情介绍");

                } else {
                    // After the first load mIsShowContext is false, so repeat taps neither reload
                    // nor show a toast.
                    if (mIsShowContext) {

                        setWebView(mContext);
                    }
                }
                break;
            default:
                break;
        }
    }

    private ProgressDialog mProgressDialog;

    private void showImage(String url) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String name = System.currentTimeMillis() + ".png";

                            File file = new File(getCacheDir(), name);
                            FileOutputStream out = new FileOutputStream(file);

                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                            out.close();

                            ArrayList<Image> list = new ArrayList<Image>();
                            list.add(new Image(file.getPath(), 0L));

                            ImagePreviewActivity.startPreview(true, HolidayDetailActivity.this, list, list, 100, 0);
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

        Picasso.with(this).load(url).into(mTarget);


    }

    private Target mTarget;


    /**
     * Submits one product line with the entered quantity, together with the period from the
     * Intent, the store, the user ID and the device IP.
     */
    private void SendBaoHuo(final GetProductDtlBean.DataBean res, final String value) {


        SubscriberOnNextListener<AddHolidayBHOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<AddHolidayBHOrderBean>() {
            @Override
            public void onNext(AddHolidayBHOrderBean result) {
                // A null reply throws, but a reply flagged as an error only shows its message; the
                // detail fetch throws in both cases.
                if (result == null) {


                    throw new APIException("", "连接超时，请重试");
                }

                if (result.isIsError()) {

                    ToastUtil.showToast(HolidayDetailActivity.this, "" + result.getMessage());


                } else {


                    // Success is recognised in two ways: the top-level message equals this exact
                    // string, or else the data's BaohuoMessage contains the success substring.
                    // Anything else is reported as a failure.
                    if ("报货信息：报货成功".equals(result.getMessage())) {

                        // The custom toast takes a fixed-size array, so unused slots are filled
                        // with empty strings.
                        String[] contents = {"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(HolidayDetailActivity.this, contents,
                                R.layout.baohuo_toast);

                        // The label shows the quantity just sent, replacing the previous figure
                        // rather than adding to it.
                        mTvBaoHuoNum.setText("已报: " + value);
                        // Posts a plain string event; onEventMainThread compares against the same
                        // literal, so both must change together.
                        EventBus.getDefault().post("报货成功");


                    } else {

                        // This branch reads getData() directly, so the reply must carry data
                        // whenever the top-level message differs.
                        if (result.getData().getBaohuoMessage().contains("报货成功")) {
                            String[] contents = {"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(HolidayDetailActivity.this, contents,
                                    R.layout.baohuo_toast);

                            mTvBaoHuoNum.setText("已报: " + value);


                            EventBus.getDefault().post("报货成功");

                        } else {

                            ToastUtil.showToast(HolidayDetailActivity.this, "报货失败,请稍候再试!");

                        }

                    }



                }


            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(HolidayDetailActivity.this, code + "  " + message);
            }
        };


        // Uses the same nested-string layout as the detail request. The quantity is inserted
        // unquoted, so it goes out as a JSON number, and the module and type are fixed literals.
        String tbBiz = "{" +
                "\"\":" +
                "\"{" +
                "\\\"QiHao\\\":\\\"" + mQiHao + "\\\"," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"BaoHuoModule\\\":\\\"1000\\\"," +
                "\\\"BaoHuoType\\\":\\\"03\\\"," +
                "\\\"UserID\\\":\\\"" + mUserId + "\\\"," +
                "\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"," +
                "\\\"IsPostBack\\\":0," +
                "\\\"TableData\\\":" +
                "[" +
                "{" +
                "\\\"GoodCode\\\":\\\"" + res.getProductCode() + "\\\"," +  //商品编码
                "\\\"ReportNum\\\":" + value +   //报货数量
                "}" +
                "]" +
                "}\"}";


        retrofitUtil.getHttpBean(new ProgressSubscriber<AddHolidayBHOrderBean>(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddHolidayBHOrder", tbBiz, AddHolidayBHOrderBean.class);
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Named after the EventBus onEventMainThread convention, so when a String event is delivered
     * it runs on the main thread. It refetches the details only for the success literal posted
     * after a submit.
     */
    public void onEventMainThread(String result) {

        if ("报货成功".equals(result)) {
            netWorkData(mProductCode);
        }

    }

}
