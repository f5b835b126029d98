/*
 * Shows one unpaid presale-shop order. initView reads the order id from the intent, signs a
 * request with MD5 over the app id, the order content and a timestamp in seconds, and asks the
 * server for the details. The response callback fills the goods list behind the RecyclerView
 * adapter and sets the buyer's avatar, name, status and total. Tapping the avatar once details
 * exist downloads the image with Picasso, saves it as a PNG in the cache directory on a worker
 * thread, and opens it in ImagePreviewActivity.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.FutureNoPayOrderDetailAdapter;
import com.taldalin.app.shopkeeper.bean.FutureOrderDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.obveria.network.utils.MD5Utils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 预售店-未付款订单详情
 */

public class FutureNoPayOrderDetailActivity extends BaseActivity {


    @Bind(R.id.orderquery_back)
    FrameLayout mOrderqueryBack;
    @Bind(R.id.orderquery_tv_name)
    TextView mOrderqueryTvName;
    @Bind(R.id.orderquery_top)
    RelativeLayout mOrderqueryTop;
    @Bind(R.id.iv_user)
    ImageView mIvUser;
    @Bind(R.id.tv_userName)
    TextView mTvUserName;
    @Bind(R.id.tv_nopay)
    TextView mTvNopay;
    @Bind(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.tv_sumPrice)
    TextView mTvSumPrice;
    @Bind(R.id.tv_heji)
    TextView mTvHeji;
    @Bind(R.id.tv_sales_num)
    TextView mTvSalesNum;

    /**
     * The order id from the launching intent, shown in the header and embedded in the signed
     * request content.
     */
    private String id;

    private FutureNoPayOrderDetailAdapter adapter;

    private String phone;

    /**
     * Stays null until a response with code 0 and non-null data arrives; the avatar click checks
     * it before loading the image.
     */
    private FutureOrderDetailBean.DataBean bean;

    private SubscriberOnNextListener<FutureOrderDetailBean> mSubscriberOnNextListener;

    /**
     * Passed to the adapter at construction; the response handler appends goods here and then
     * notifies the adapter.
     */
    private List<FutureOrderDetailBean.DataBean.GoodsBean> data = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * Picasso holds targets only weakly, so this field is the strong reference that keeps the load
     * callback alive until it runs.
     */
    private Target mTarget;
    private String img;
    private String source;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_futrue_no_pay_order_detail);
        // Must follow setContentView, since every bound view is required and is looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {


        // getStringExtra returns null when the "ID" extra is absent, and string concatenation then
        // puts the text "null" into the header and the request.
        id = getIntent().getStringExtra("ID");
        mTvOrderNo.setText("订单编号:" + id);

        adapter = new FutureNoPayOrderDetailAdapter(this, data);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.setAdapter(adapter);

        // One timestamp in whole seconds feeds both the signed text and the request body, so the
        // two always carry the same value.
        String TimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed text joins AppId, Content and TimeStamp as key=value pairs with &, then
        // appends the secret directly with no separator; its Content is the same JSON that is sent
        // as Content below.
        String sign = MD5Utils.getMd5("AppId=YOUR_APP_ID&Content={\"OrderId\":\"" + id + "\"}&TimeStamp="
                + TimeStamp + "YOUR_APP_SECRET");
        mSubscriberOnNextListener = new SubscriberOnNextListener<FutureOrderDetailBean>() {

            @Override
            public void onNext(FutureOrderDetailBean orderdetailBean) {
                // Code 0 means success; any other code shows the server's message instead.
                if (orderdetailBean.getCode() == 0) {
                    if (orderdetailBean.getData() == null) {
                        Toast.makeText(FutureNoPayOrderDetailActivity.this, "返回数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        bean = orderdetailBean.getData();
                        // Goods are appended to the list rather than replacing it, then the
                        // adapter is told to redraw.
                        data.addAll(orderdetailBean.getData().getGoods());
                        adapter.notifyDataSetChanged();


                        // The count is the number of goods entries, so three entries show 共3件商品.
                        mTvSalesNum.setText("共" + data.size() + "件商品");
                        mTvHeji.setText("合计:");
                        // Glide decodes the avatar as a center-cropped bitmap, and the overridden
                        // setResource shows it as a circular RoundedBitmapDrawable instead of the
                        // square bitmap.
                        Glide.with(FutureNoPayOrderDetailActivity.this).load(orderdetailBean.getData().getUserImgUrl()).asBitmap().centerCrop().into(new BitmapImageViewTarget(mIvUser) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(FutureNoPayOrderDetailActivity.this.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                mIvUser.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                        mTvUserName.setText("尾号" + orderdetailBean.getData().getUserId());
                        mTvNopay.setText(orderdetailBean.getData().getStatus());
                        mTvSumPrice.setText("￥" + orderdetailBean.getData().getTotalAmount());
                    }

                } else {
                    Toast.makeText(FutureNoPayOrderDetailActivity.this, orderdetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(FutureNoPayOrderDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Content is itself JSON sent as a string value, hence the escaped quotes inside the outer
        // JSON object.
        retrofitUtil.orderDetailList(new ProgressSubscriber<FutureOrderDetailBean>(mSubscriberOnNextListener, this, true), "{\"AppId\":\"YOUR_APP_ID\",\"Content\":\"{\\\"OrderId\\\":\\\"" + id + "\\\"}\",\n" +
                "\"TimeStamp\":\"" + TimeStamp + "\",\n" +
                "\"Sign\":\"" + sign + "\"\n" +
                "}");


    }

    /**
     * Going through Double.toString gives BigDecimal the shortest decimal form, so add(0.1, 0.2)
     * returns 0.3 instead of the 0.30000000000000004 that plain double addition gives.
     */
    public static double add(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Follows the same decimal route, so sub(1.0, 0.9) returns 0.1 rather than
     * 0.09999999999999998.
     */
    public static double sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }


    /**
     * mul(1.1, 3) multiplies 1.1 by 3.0 to give 3.30 and returns 3.3, where double multiplication
     * gives 3.3000000000000003.
     */
    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    @OnClick({R.id.orderquery_back, R.id.iv_user})
    public void onViewClicked(View view) {
        // Both ids are bound to this method, so the two cases cover every view that can call it.
        switch (view.getId()) {
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.iv_user:
                // The order details may not have loaded yet
                if (bean != null && bean.getUserImgUrl() != null) {
                    showImage();
                }
                break;
        }
    }

    private void showImage() {


        // A new dialog is created on each tap; either the save thread or the failure callback
        // dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The PNG compression and file write run off the main thread; the dialog is
                // dismissed after the try block whether or not the save succeeded.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A millisecond timestamp names each cached copy, so repeated taps
                            // write separate files.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();

                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));

                            // The preview receives the saved file's path, not the remote URL.
                            ImagePreviewActivity.startPreview(true, FutureNoPayOrderDetailActivity.this, images, images, 1, 0);
                            // Releases the strong reference once the preview has been started.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(FutureNoPayOrderDetailActivity.this, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed download only closes the dialog; no message is shown.
                mProgressDialog.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // bean is non-null here because onViewClicked calls this only after checking bean and its
        // image URL.
        Picasso.with(this)
                .load(bean.getUserImgUrl())
                .into(mTarget);
    }
}
