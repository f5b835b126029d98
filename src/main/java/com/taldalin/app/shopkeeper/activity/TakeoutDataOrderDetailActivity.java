/*
 * Shows the details of one takeout order. onCreate inflates the layout, binds the views, makes the
 * back button finish the screen, then reads a status text and an order number from the intent and
 * requests that order's information. netWorkData builds a request from the store code and order
 * number and sends it through retrofitUtil inside a ProgressSubscriber; the listener either shows
 * an error toast or fills the views. On success, the delivery type picks the icon and either the
 * pickup panel or the recipient panel, and each order line becomes an inflated row, with package
 * lines holding nested rows for their contents. Amounts, times and the payment mode are then
 * written as text.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.AppGetOrderInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * mStoreCode and retrofitUtil are not declared here, so they come from BaseActivity, which must
 * have them set before netWorkData runs.
 */
public class TakeoutDataOrderDetailActivity extends BaseActivity {


    /**
     * These fields are left package-private because ButterKnife.bind in onCreate assigns them from
     * the ViewBinder.
     */
    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.Status)
    TextView mStatus;
    @Bind(R.id.OrderAmount)
    TextView mOrderAmount;
    @Bind(R.id.DeliveryCost)
    TextView mDeliveryCost;
    @Bind(R.id.PayableAmount)
    TextView mPayableAmount;
    @Bind(R.id.Remark)
    TextView mRemark;
    @Bind(R.id.CneeInfo)
    TextView mCneeInfo;
    @Bind(R.id.Address)
    TextView mAddress;
    @Bind(R.id.OrderNo)
    TextView mOrderNo;
    @Bind(R.id.CreateTime)
    TextView mCreateTime;
    @Bind(R.id.PaymentMode)
    TextView mPaymentMode;
    @Bind(R.id.store)
    TextView mStore;
    /**
     * Icon whose image or visibility depends on the delivery type in the response.
     */
    @Bind(R.id.ImageView)
    ImageView mImageView;
    @Bind(R.id.LinearLayout1)
    LinearLayout mLinearLayout1;
    @Bind(R.id.LinearLayout_Pickup)
    LinearLayout mLinearLayoutPickup;
    @Bind(R.id.PickupTime)
    TextView mPickupTime;
    @Bind(R.id.FinishedTime)
    TextView mFinishedTime;
    /**
     * Only ever made visible in this class, when the response carries a non-empty cancel reason.
     */
    @Bind(R.id.CancelReason_LinearLayout)
    LinearLayout mCancelReason_LinearLayout;

    /**
     * Order number from the "OrderNo" intent extra; it goes into the request body.
     */
    private String mOrder_No;
    /**
     * Status text from the "StatusDesc" intent extra; it is displayed as given and not taken from
     * the response.
     */
    private String mStatusDesc;
    @Bind(R.id.CancelReason)
    TextView mCancelReason;
    @Bind(R.id.ScheduleTime)
    TextView mScheduleTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because bind searches this activity's
        // content view for every id.
        setContentView(R.layout.activity_takeout_data_order_detail);
        ButterKnife.bind(this);

        initView();

        // Runs after bind because it uses mBack.
        initListener();

        // Last, because it starts the request whose callback writes into the bound views.
        initData();

    }

    private void initData() {

        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and concatenating null into the request
        // body produces the text null.
        mStatusDesc = intent.getStringExtra("StatusDesc");
        mOrder_No = intent.getStringExtra("OrderNo");

        // true asks ProgressSubscriber to show its progress dialog during the request.
        netWorkData(true);
    }

    private void initView() {

    }

    private void initListener() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * isShowDiaLog is only passed on to ProgressSubscriber to decide whether a progress dialog
     * appears.
     */
    private void netWorkData(boolean isShowDiaLog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AppGetOrderInfo>() {
            @Override
            public void onNext(AppGetOrderInfo bean) {

                // A non-zero code means failure: the server's error message is toasted and no view
                // is changed.
                if (bean.getCode() != 0) {

                    ToastUtil.showToast(TakeoutDataOrderDetailActivity.this, bean.getErrorMsg());

                } else {

                    AppGetOrderInfo.ResultBean result = bean.getResult();

                    // The store field shows the base class's store code, the same value that was
                    // sent in the request.
                    mStore.setText(mStoreCode);
                    mStatus.setText(mStatusDesc);

                    String cancelReason = result.getCancelReason();
                    // A null or empty reason leaves the cancel container as the layout defined it.
                    if (cancelReason != null && !cancelReason.isEmpty()) {


                        mCancelReason_LinearLayout.setVisibility(View.VISIBLE);
                        mCancelReason.setText(cancelReason);

                    }

                    String scheduleTime = result.getScheduleTime();


                    // Only null hides the line; slashes become hyphens, so "1/2" is shown as "1-2"
                    // after the label.
                    if (scheduleTime != null) {

                        mScheduleTime.setVisibility(View.VISIBLE);
                        mScheduleTime.setText("期望送达时间  " + scheduleTime.replace("/", "-"));

                    } else {

                        mScheduleTime.setVisibility(View.GONE);

                    }

                    AppGetOrderInfo.ResultBean.DeliveryBean.DeliveryInfoBean deliveryInfo = result.getDelivery().getDeliveryInfo();

                    // Type 0 hides the icon; 1, 2 and 10 each pick a drawable; any other value
                    // leaves the icon as laid out.
                    int type = deliveryInfo.getDeliveryType();
                    if (type == 0) {

                        mImageView.setVisibility(View.GONE);

                    } else if (type == 1) {

                        mImageView.setImageResource(R.drawable.meituan);

                    } else if (type == 2) {

                        mImageView.setImageResource(R.drawable.fengniao);

                    } else if (type == 10) {

                        mImageView.setImageResource(R.drawable.ziti);

                    }

                    // Both panels are hidden first, so after the branch below exactly one of them
                    // is visible.
                    mLinearLayout1.setVisibility(View.GONE);
                    mLinearLayoutPickup.setVisibility(View.GONE);

                    // Type 10 is the pickup case: it shows the pickup time instead of the
                    // recipient's name and address.
                    if (type == 10) {

                        mLinearLayoutPickup.setVisibility(View.VISIBLE);

                        mPickupTime.setText("自提时间: " + result.getPickupTime());

                        int status = result.getStatus();
                        // Only status 7 shows the confirmed pickup time; any other status hides
                        // that line.
                        if (status == 7) {

                            mFinishedTime.setVisibility(View.VISIBLE);
                            mFinishedTime.setText("确认自提时间: " + result.getFinishedTime());

                        } else {

                            mFinishedTime.setVisibility(View.GONE);

                        }

                    } else {

                        mLinearLayout1.setVisibility(View.VISIBLE);

                        AppGetOrderInfo.ResultBean.CneeInfoBean cneeInfo = result.getCneeInfo();

                        // Name and mobile are joined by two spaces into a single line.
                        String CneeInfo = cneeInfo.getName() + "  " + cneeInfo.getMobile();
                        mCneeInfo.setText(CneeInfo);
                        mAddress.setText(cneeInfo.getAddress());
                    }

                    List<AppGetOrderInfo.ResultBean.DetailsBean> details = result.getDetails();

                    // Rows are appended in the order the response lists them, after whatever
                    // mLinearLayout already holds.
                    for (AppGetOrderInfo.ResultBean.DetailsBean detailsBean : details) {

                        // Package lines show getAmount as their price and get one nested row per
                        // contained item; plain lines show getStorePrice and the barcode.
                        if (detailsBean.isIsPackage()) {

                            View view = LayoutInflater.from(TakeoutDataOrderDetailActivity.this).inflate(R.layout.item_takeout_order_detail_package, null);
                            ImageView ImageView = (ImageView) view.findViewById(R.id.ImageView);
                            TextView GoodsName = (TextView) view.findViewById(R.id.GoodsName);
                            TextView PromotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
                            TextView Qty = (TextView) view.findViewById(R.id.Qty);

                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_takeout_order_detail_package);

                            String bigPic = detailsBean.getMidPic();
                            // The image is loaded only for a non-null, non-empty URL; otherwise
                            // the layout's own image stays.
                            if (bigPic != null && !"".equals(bigPic)) {

                                Picasso.with(TakeoutDataOrderDetailActivity.this).load(bigPic).into(ImageView);
                            }

                            GoodsName.setText(detailsBean.getGoodsName());
                            PromotionPrice.setText("￥" + String.valueOf(detailsBean.getAmount()));
                            // The quantity is followed by a unit character, so a qty of 3 reads
                            // "3件".
                            Qty.setText(detailsBean.getQty() + "件");

                            List<AppGetOrderInfo.ResultBean.DetailsBean.PackageDetailsBean> packageDetails = detailsBean.getPackageDetails();

                            for (AppGetOrderInfo.ResultBean.DetailsBean.PackageDetailsBean packageDetailsBean : packageDetails) {

                                View inflate = LayoutInflater.from(TakeoutDataOrderDetailActivity.this).inflate(R.layout.item_takeout_order_detail_package_item, null);
                                ImageView ImageView1 = (ImageView) inflate.findViewById(R.id.ImageView);
                                TextView GoodsCode1 = (TextView) inflate.findViewById(R.id.GoodsCode);
                                TextView GoodsName1 = (TextView) inflate.findViewById(R.id.GoodsName);
                                TextView Qty1 = (TextView) inflate.findViewById(R.id.Qty);

                                String bigPic1 = packageDetailsBean.getMidPic();
                                if (bigPic1 != null && !"".equals(bigPic1)) {

                                    Picasso.with(TakeoutDataOrderDetailActivity.this).load(bigPic1).into(ImageView1);
                                }

                                GoodsCode1.setText(packageDetailsBean.getGoodsBarcode());
                                GoodsName1.setText(packageDetailsBean.getGoodsName());
                                Qty1.setText(packageDetailsBean.getQty() + "件");

                                // Nested rows go into the package row's own inner container before
                                // that package row is added to mLinearLayout.
                                linearLayout.addView(inflate);
                            }

                            mLinearLayout.addView(view);

                        } else {

                            View view = LayoutInflater.from(TakeoutDataOrderDetailActivity.this).inflate(R.layout.item_takeout_order_detail, null);

                            ImageView ImageView = (ImageView) view.findViewById(R.id.ImageView);
                            TextView GoodsCode = (TextView) view.findViewById(R.id.GoodsCode);
                            TextView GoodsName = (TextView) view.findViewById(R.id.GoodsName);
                            TextView PromotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
                            TextView Qty = (TextView) view.findViewById(R.id.Qty);

                            String bigPic = detailsBean.getMidPic();
                            if (bigPic != null && !"".equals(bigPic)) {

                                Picasso.with(TakeoutDataOrderDetailActivity.this).load(bigPic).into(ImageView);
                            }

                            GoodsCode.setText(detailsBean.getGoodsBarcode());
                            GoodsName.setText(detailsBean.getGoodsName());
                            PromotionPrice.setText("￥" + String.valueOf(detailsBean.getStorePrice()));
                            Qty.setText(detailsBean.getQty() + "件");

                            mLinearLayout.addView(view);
                        }

                    }

                    // The currency sign is prefixed to String.valueOf of each amount; no rounding
                    // or padding is done here.
                    mOrderAmount.setText("￥" + String.valueOf(result.getOrderAmount()));
                    mDeliveryCost.setText("￥" + String.valueOf(result.getDeliveryCost()));
                    mPayableAmount.setText("￥" + String.valueOf(result.getPayableAmount()));

                    mRemark.setText(result.getRemark());
                    mOrderNo.setText(result.getOrderNo());
                    mCreateTime.setText(result.getCreateTime());

                    String PaymentMode = "";
                    // Codes 0, 1 and 2 map to payment labels; any other code leaves the text
                    // empty.
                    switch (result.getPaymentMode()) {

                        case 0:
                            PaymentMode = "线下支付";
                            break;
                        case 1:
                            PaymentMode = "微信支付";
                            break;
                        case 2:
                            PaymentMode = "支付宝支付";
                            break;
                        default:
                            break;
                    }
                    mPaymentMode.setText(PaymentMode);

                }

            }

            @Override
            public void onError(String code, String msg) {

                // The error toast shows the code and message separated by two spaces.
                ToastUtil.showToast(TakeoutDataOrderDetailActivity.this, code + "  " + msg);

            }
        };

        // The body is built by concatenation with unquoted keys; store "S1" and order "O9" give
        // {storeCode:"S1",orderNo:"O9"}.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + mOrder_No + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        // Hands getHttpBean the listener wrapped in a ProgressSubscriber (with this activity and
        // the dialog flag), the service method name, the body, and the class the response is read
        // into.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, TakeoutDataOrderDetailActivity.this, isShowDiaLog), "MyjTakeout.Service.AppGetOrderInfo", tbBiz, AppGetOrderInfo.class);

    }
}
