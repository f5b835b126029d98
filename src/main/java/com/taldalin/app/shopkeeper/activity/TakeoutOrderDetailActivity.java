/*
 * Shows one takeout order for a merchant and lets them act on it. onCreate reads the order bean
 * from the intent extra "OrderDetails", binds the views and fills the header, then initData starts
 * a two-step load: the OrderDetails service returns the order lines, and GetOrderExchangeGoodsList
 * returns the exchange records. The two results are merged, and setView builds the line rows and
 * chooses the action bar from the order's status. Each action button opens a confirmation dialog
 * that calls one service method. On success, finished() returns RESULT_OK and closes the page. The
 * delivery-mode popup and its adapter share mDeliveryModelist and mPlatformId.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.bean.AgreeToRefund;
import com.taldalin.app.shopkeeper.bean.DeliverGoods;
import com.taldalin.app.shopkeeper.bean.GetOrderExchangeGoodsListBean;
import com.taldalin.app.shopkeeper.bean.OrderDetails;
import com.taldalin.app.shopkeeper.bean.ReceiveOrder;
import com.taldalin.app.shopkeeper.bean.ReceivedGoods;
import com.taldalin.app.shopkeeper.bean.RefuseToRefund;
import com.taldalin.app.shopkeeper.bean.StoreCancelOrder;
import com.taldalin.app.shopkeeper.bean.StoreGrabOrder;
import com.taldalin.app.shopkeeper.bean.StoreOrders;
import com.taldalin.app.shopkeeper.fragment.TakeoutOrderFragment;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.obveria.network.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TakeoutOrderDetailActivity extends BaseActivity {
    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.CneeAddress)
    TextView mCneeAddress;
    @Bind(R.id.CneeName)
    TextView mCneeName;
    @Bind(R.id.CneeMobile)
    ImageView mCneeMobile;
    @Bind(R.id.tv_CneeMobile)
    TextView mTvCneeMobile;
    @Bind(R.id.CreateTime)
    TextView mCreateTime;
    @Bind(R.id.LinearLayout_takeout_order_detail)
    LinearLayout mLinearLayout;
    @Bind(R.id.OrderAmount)
    TextView mOrderAmount;
    @Bind(R.id.DiscountAmount)
    TextView mDiscountAmount;
    @Bind(R.id.Bottom_bai)
    TextView mBottomBai;
    @Bind(R.id.Bottom_lv)
    TextView mBottomLv;
    @Bind(R.id.LinearLayout_btn)
    LinearLayout mLinearLayoutBtn;
    @Bind(R.id.Bottom_)
    TextView mBottom_;
    @Bind(R.id.LinearLayout_)
    LinearLayout mLinearLayout_;
    @Bind(R.id.Bottom_hong)
    TextView mBottomHong;
    @Bind(R.id.Bottom_lan)
    TextView mBottomLan;
    @Bind(R.id.RelativeLayout_takeout_order_detail)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.succeed)
    ImageView mSucceed;
    @Bind(R.id.defeat)
    ImageView mDefeat;
    @Bind(R.id.ImageView)
    ImageView mImageView;
    @Bind(R.id.ScrollView)
    ScrollView mScrollView;
    @Bind(R.id.ThirdDeliveryName)
    TextView mThirdDeliveryName;
    @Bind(R.id.Deliveryman)
    TextView mDeliveryman;
    @Bind(R.id.DeliverMobile)
    TextView mDeliverMobile;
    @Bind(R.id.CallMobile)
    ImageView mCallMobile;
    @Bind(R.id.Delivery_LinearLayout)
    LinearLayout mDeliveryLinearLayout;
    @Bind(R.id.LinearLayout_Pickup)
    LinearLayout mLinearLayoutPickup;
    @Bind(R.id.PickupTime)
    TextView mPickupTime;
    @Bind(R.id.PickUpNo)
    TextView mPickUpNo;
    @Bind(R.id.OrderNo)
    TextView mOrderNo;
    @Bind(R.id.RefundReason)
    TextView mRefundReason;
    @Bind(R.id.FinishedTime)
    TextView mFinishedTime;
    @Bind(R.id.ReceiveChannel_Version)
    TextView mReceiveChannelVersion;
    @Bind(R.id.Remark)
    TextView mRemark;
    @Bind(R.id.CancelReason_LinearLayout)
    LinearLayout mCancelReason_LinearLayout;
    @Bind(R.id.CancelReason)
    TextView mCancelReason;
    @Bind(R.id.ziti2)
    LinearLayout mImageZiTi2;
    @Bind(R.id.ScheduleTime)
    TextView mScheduleTime;
    @Bind(R.id.ScheduleTimeImg)
    ImageView mScheduleTimeImg;
    @Bind(R.id.OrderDetailNum)
    TextView mOrderDetailNum;
    @Bind(R.id.DeliveryCost)
    TextView mDeliveryCost;
    @Bind(R.id.goodsAmount)
    TextView mGoodsAmount;
    @Bind(R.id.TextView)
    TextView mTextView;
    @Bind(R.id.LinearLayout_takeout_order_detail_change_goods_record)
    LinearLayout mLinearLayoutChangeGoodsRecord;
    /**
     * Built by initPopupWindow, which initData calls from onCreate; the mBottomLv click handler
     * relies on it already existing.
     */
    private PopupWindow mPopupWindow;
    /**
     * Id of the delivery mode last tapped in the popup; initPopupWindow's confirm button sends it
     * as deliveryId.
     */
    private int mPlatformId;
    /**
     * Choices for the cancel dialog; the entry at the tapped index is sent unchanged as the reason
     * in StoreCancelOrder.
     */
    private String[] mReason = new String[]{"商品缺货", "人手不足,无法配送", "顾客不想要了", "其他"};
    /**
     * The order as passed in the intent. Reloads refresh only the line items, so the status,
     * delivery type and header values always come from this copy.
     */
    private StoreOrders.ResultBean.DataBean mOrderDetails;
    /**
     * Set by setView: true for status 5, false for status 6. It decides which confirmation
     * mBottomLan opens, and it stays false until setView has run.
     */
    private boolean mDeliverGoods;
    private int mPosition;
    /**
     * Taken from the order bean and edited in place by the adapter, which stores each mode's
     * selection as the string "true" or "false".
     */
    private List<StoreOrders.ResultBean.DataBean.DeliveryModelistBean> mDeliveryModelist;
    /**
     * Groups order lines by goods id while exchange records are merged. LongSparseArray keeps its
     * keys sorted in ascending order, so iterating with keyAt yields the groups by goods id rather
     * than in server order.
     */
    private LongSparseArray<List<OrderDetails.ResultBean>> mLongSparseArray = new LongSparseArray<>();
    /**
     * Supplies one row per delivery mode to the popup's ListView; rows read mDeliveryModelist
     * directly, so getItem and getItemId are not used for data.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // A null mode list shows as an empty popup instead of throwing.
            return mDeliveryModelist != null ? mDeliveryModelist.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Reuses a recycled row and its ViewHolder stored in the tag; only a row inflated
            // fresh looks up its child views.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.takeout_popup_window_item, null);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.tv_popup_window_item);
                holder.imageView = (ImageView) view.findViewById(R.id.ImageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final StoreOrders.ResultBean.DataBean.DeliveryModelistBean platformBean = mDeliveryModelist.get(i);
            holder.text.setText(platformBean.getDeliveryModeName());
            // Only the exact string "true" counts as selected (drawable takeout_popwindow); null
            // or any other value draws takeout_popwindow_press.
            if ("true".equals(platformBean.getSelect())) {
                holder.imageView.setImageResource(R.drawable.takeout_popwindow);
            } else {
                holder.imageView.setImageResource(R.drawable.takeout_popwindow_press);
            }
            // The listener is set again on every bind because a recycled row may still hold a
            // click listener for a different mode.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps the selection single: after a
                    // tap on mode B while A is selected, only B holds "true".
                    for (StoreOrders.ResultBean.DataBean.DeliveryModelistBean bean : mDeliveryModelist) {
                        bean.setSelect("false");
                    }
                    holder.imageView.setImageResource(R.drawable.takeout_popwindow);
                    platformBean.setSelect("true");
                    // Until a row is tapped, mPlatformId keeps its default of 0, and the popup's
                    // confirm button sends nothing.
                    mPlatformId = platformBean.getDeliveryModeId();
                    // Redraws every row so that the previously selected row switches back to the
                    // unselected drawable.
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder {
            TextView text;
            ImageView imageView;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.activity_takeout_order_detail);
        ButterKnife.bind(this);
        mOrderDetails = (StoreOrders.ResultBean.DataBean) intent.getSerializableExtra("OrderDetails");
        mPosition = intent.getIntExtra("position", 0);
        mDeliveryModelist = mOrderDetails.getDeliveryModelist();
        initView();
        initListener();
        initData();
        AddUserOpLogUtil.addUserOpLog(this, "订单详情");
    }

    /**
     * Fills the fields that come straight from the intent bean, then starts the network load and
     * builds the popup. The line rows, totals and action bar are filled later by setView.
     */
    private void initData() {
        int type = mOrderDetails.getDeliveryType();
        // Delivery types other than 0 and 10 get the logo and the courier panel with name and
        // phone. Types 1 and 2 each set their own logo drawable; other types keep whatever image
        // the layout gives mImageView.
        if (!(type == 0 || type == 10)) {
            mImageView.setVisibility(View.VISIBLE);
            if (type == 1) {
                mImageView.setImageResource(R.drawable.meituan);
            } else if (type == 2) {
                mImageView.setImageResource(R.drawable.fengniao);
            }
            mDeliveryLinearLayout.setVisibility(View.VISIBLE);
            mThirdDeliveryName.setText(mOrderDetails.getThirdDeliveryName());
            mDeliveryman.setText(mOrderDetails.getDeliveryman());
            mDeliverMobile.setText(mOrderDetails.getDeliverMobile());
        }
        // Type 10 uses the pickup layout: the phone number is shown as text, the address is
        // hidden, and the pickup block appears. The confirmed-pickup time is shown only when the
        // status is 7.
        if (type == 10) {
            mTvCneeMobile.setText(mOrderDetails.getCneeMobile());
            mCneeAddress.setVisibility(View.GONE);
            mImageZiTi2.setVisibility(View.VISIBLE);
            mLinearLayoutPickup.setVisibility(View.VISIBLE);
            mPickupTime.setText("自提时间: " + mOrderDetails.getPickupTime());
            String pickUpNo = mOrderDetails.getPickUpNo();
            // A null pickup number leaves only the label, for example "取货号: ".
            mPickUpNo.setText("取货号: " + (pickUpNo == null ? "" : pickUpNo));
            if (mOrderDetails.getStatus() == 7) {
                mFinishedTime.setVisibility(View.VISIBLE);
                mFinishedTime.setText("确认自提时间: " + mOrderDetails.getFinishedTime());
            } else {
                mFinishedTime.setVisibility(View.GONE);
            }
        } else {
            mFinishedTime.setVisibility(View.GONE);
            mTvCneeMobile.setVisibility(View.GONE);
            mLinearLayoutPickup.setVisibility(View.GONE);
        }
        // String concatenation prints a null remark as the text "null" between the fixed prefix
        // and suffix.
        mRemark.setText("买家备注 :" + mOrderDetails.getRemark() + "【如遇缺货】: 缺货时电话与我沟通");
        String scheduleTime = mOrderDetails.getScheduleTime();
        // The expected-arrival line appears only when the bean carries a schedule time; null hides
        // it.
        if (scheduleTime != null) {
            mScheduleTime.setVisibility(View.VISIBLE);
            mScheduleTime.setText("期望送达时间:"+scheduleTime);
        } else {
            mScheduleTime.setVisibility(View.GONE);
        }
        String ifSchedule = mOrderDetails.getIfSchedule();
        // The schedule icon needs an exact match with this literal; null or any other value hides
        // it.
        if ("是".equals(ifSchedule)) {
            mScheduleTimeImg.setVisibility(View.VISIBLE);
        } else {
            mScheduleTimeImg.setVisibility(View.GONE);
        }
        mOrderDetailNum.setText(mOrderDetails.getOrderDetailNum());
        mDeliveryCost.setText(mOrderDetails.getDeliveryCost());
        mOrderNo.setText("订单号: " + mOrderDetails.getOrderNo());
        // Null channel and version are normalised to "" so that the isEmpty checks below cannot
        // throw. The line is hidden only when both are empty.
        String receiveChannel = mOrderDetails.getReceiveChannel() == null ? "" : mOrderDetails.getReceiveChannel();
        String version = mOrderDetails.getVersion() == null ? "" : mOrderDetails.getVersion();
        if (version.isEmpty() && receiveChannel.isEmpty()) {
            mReceiveChannelVersion.setVisibility(View.GONE);
        } else {
            mReceiveChannelVersion.setVisibility(View.VISIBLE);
            String text = "";
            // Channel codes "0", "1" and "2" map to fixed labels. Any other code leaves the label
            // empty, so channel "5" with an empty version prints the prefix, then nothing, then
            // one space.
            if ("0".equals(receiveChannel)) {
                text = "POS";
            } else if ("1".equals(receiveChannel)) {
                text = "经营宝";
            } else if ("2".equals(receiveChannel)) {
                text = "PC端";
            }
            mReceiveChannelVersion.setText("接单渠道:" + text + " " + version);
        }
        // The ScrollView stays INVISIBLE from initView until this request chain reaches the end of
        // setView.
        netWorkData(true);
        // The popup does not depend on the response and is ready before the first tap on
        // mBottomLv.
        initPopupWindow();
    }

    private void initView() {
        // Hiding the content until setView finishes keeps the page from appearing with rows and
        // action buttons not yet set.
        mScrollView.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        // 返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 点击电话打电话
        mCneeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number makes the tap do nothing.
                String cneeMobile = mOrderDetails.getCneeMobile();
                if (cneeMobile == null || cneeMobile.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);// action为拨号
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user
                // still places the call.
                intent.setData(Uri.parse("tel:" + cneeMobile));
                startActivity(intent);
            }
        });

        // Same flow as the customer icon, but for the courier's number shown in the delivery
        // panel.
        mCallMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deliverMobile = mOrderDetails.getDeliverMobile();
                if (deliverMobile == null || deliverMobile.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);// action为拨号
                intent.setData(Uri.parse("tel:" + deliverMobile));
                startActivity(intent);
            }
        });
        // 拒绝接单
        mBottomBai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
                builder.setTitle("请选择取消理由");
                builder.setItems(mReason, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped list item, so it indexes mReason
                        // directly.
                        StoreCancelOrder(true, mReason[which]);
                    }
                });
                builder.create().show();
            }
        });
        // Opens the same reason dialog and cancel request as mBottomBai.
        mBottom_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
                builder.setTitle("请选择取消理由");
                builder.setItems(mReason, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StoreCancelOrder(true, mReason[which]);
                    }
                });
                builder.create().show();
            }
        });
        // 接单
        mBottomLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickup orders (type 10) and orders with exactly one delivery mode go straight to
                // the confirmation dialog. Any other case, including a null or empty mode list,
                // opens the popup to choose a mode; a list of 2 modes therefore shows the popup.
                if (mOrderDetails.getDeliveryType() == 10) {
                    receiveOrder(mOrderDetails);
                } else if (mDeliveryModelist != null && mDeliveryModelist.size() == 1) {
                    receiveOrder(mOrderDetails);
                } else {
                    // The guard stops the popup from opening twice; the window is dimmed to 0.6
                    // and restored by the popup's dismiss listener.
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAtLocation(mBack, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(TakeoutOrderDetailActivity.this, 0.6f);
                    }
                    // Refreshes the rows so that they show the current select flags of the mode
                    // list.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 同意/拒绝退款
        mBottomHong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
                // The message embeds the refund reason and amount. The negative button refuses the
                // refund and the positive button agrees to it.
                builder.setMessage("你同意该外卖订单退货处理吗？\r\n"
                        + "申请理由:" + mOrderDetails.getRefundReason()
                        + "\r\n退款金额:" + mOrderDetails.getRefundAmount() + "元");
                builder.setTitle("提示");
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RefuseToRefund(true);
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AgreeToRefund(true);
                    }
                });
                builder.create().show();
            }
        });
        //确认发货/确认送达
        mBottomLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only after setView has seen status 5, which gives the dispatch
                // confirmation. Otherwise, including before any load completes, the tap gives the
                // delivered confirmation.
                if (mDeliverGoods) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
                    builder.setMessage("商品已制作完成,是否配送该外卖订单?");
                    builder.setTitle("提示");
                    // The empty negative handler only lets the dialog close.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeliverGoods(true);
                        }
                    });
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
                    builder.setMessage("订单是否已送达指定地点");
                    builder.setTitle("提示");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReceivedGoods(true);
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Confirms, then picks an endpoint: status 14 calls StoreGrabOrder, pickup orders call
     * ReceiveOrder with the delivery type, and everything else calls ReceiveOrder with the first
     * mode's id.
     */
    private void receiveOrder(final StoreOrders.ResultBean.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TakeoutOrderDetailActivity.this);
        builder.setMessage("你确定要接该外卖订单吗?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dataBean.getStatus() == 14) {
                    // The delivery type is passed in the deliveryId parameter, so a grab of a type
                    // 0 order sends deliveryId:0.
                    StoreGrabOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryType());
                } else if(dataBean.getDeliveryType() == 10){
                    // For a pickup order this sends deliveryId:10.
                    ReceiveOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryType());
                } else {
                    // mBottomLv reaches this branch only when the mode list holds exactly one
                    // entry, so index 0 is that mode.
                    ReceiveOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryModelist().get(0).getDeliveryModeId());
                }
            }
        });
        builder.create().show();
    }

    /**
     * Fetches the order lines and, when the response code is 0, chains to the exchange-record
     * request. Any other code only shows the server message, so on the first load the content
     * stays invisible.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<OrderDetails> subscriberOnNextListener = new SubscriberOnNextListener<OrderDetails>() {
            @Override
            public void onNext(OrderDetails bean) {
                if (bean.getCode() != 0) {
                    ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
                    return;
                }
                // The second request receives false for isShowDialog; its callback merges the
                // exchange records into these lines and calls setView.
                getOrderExchangeGoodsList(bean.getResult(), false);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, code + "  " + message);
            }
        };
        // The request body is built by string concatenation with unquoted keys; order number A1
        // gives {orderNo:"A1"}.
        String tbBiz = "{orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.OrderDetails", tbBiz, OrderDetails.class);
    }

    private void setView(List<OrderDetails.ResultBean> result) {
        // Clearing first means a reload after a goods change rebuilds the list instead of
        // appending duplicate rows.
        mLinearLayout.removeAllViews();
        // The subtotal counts package rows and rows that are not replacements; replacement rows
        // add nothing. It is summed with TlsArith.add rather than with +.
        double goodsAmount = 0;
        for (final OrderDetails.ResultBean resultBean : result) {
            // Package rows use their own layout with one nested row per component, then skip the
            // single-item handling through continue.
            if (resultBean.isIsPackage()) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_takeout_order_detail_package,
                        null);
                ImageView ImageView = (ImageView) view
                        .findViewById(R.id.ImageView);
                TextView GoodsName = (TextView) view.findViewById(R.id.GoodsName);
                TextView PromotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
                TextView Qty = (TextView) view.findViewById(R.id.Qty);
                LinearLayout linearLayout =  (LinearLayout) view.findViewById(R.id.LinearLayout_takeout_order_detail_package);
                String bigPic = resultBean.getMidPic();
                // An image is requested only for a non-empty URL; otherwise the layout's default
                // image stays in place.
                if (bigPic != null && !"".equals(bigPic)) {
                    Picasso.with(this).load(bigPic).into(ImageView);
                }
                GoodsName.setText(resultBean.getGoodsName());
                PromotionPrice.setText("￥" + resultBean.getAmount());
                Qty.setText(resultBean.getQty() + "件");
                List<OrderDetails.ResultBean.PackageDetailsBean> packageDetails = resultBean.getPackageDetails();
                // getPackageDetails must be non-null for package rows, because the enhanced for
                // loop would throw on null.
                for (OrderDetails.ResultBean.PackageDetailsBean packageDetail:packageDetails){
                    View viewItem = LayoutInflater.from(this).inflate(R.layout.item_takeout_order_detail_package_item,
                            null);
                    ImageView ImageViewItem = (ImageView) viewItem
                            .findViewById(R.id.ImageView);
                    TextView GoodsCodeItem = (TextView) viewItem.findViewById(R.id.GoodsCode);
                    TextView GoodsNameItem = (TextView) viewItem.findViewById(R.id.GoodsName);
                    TextView QtyItem = (TextView) viewItem.findViewById(R.id.Qty);
                    String bigPicItem = packageDetail.getMidPic();
                    if (bigPicItem != null && !"".equals(bigPicItem)) {
                        Picasso.with(this).load(bigPicItem).into(ImageViewItem);
                    }
                    GoodsCodeItem.setText(packageDetail.getGoodsBarcode());
                    GoodsNameItem.setText(packageDetail.getGoodsName());
                    QtyItem.setText(packageDetail.getQty() + "件");
                    linearLayout.addView(viewItem);
                }
                mLinearLayout.addView(view);
                goodsAmount = TlsArith.add(goodsAmount, resultBean.getAmount());
                continue;
            }

            View view = LayoutInflater.from(this).inflate(R.layout.item_takeout_order_detail,
                    null);
            ImageView ImageView = (ImageView) view
                    .findViewById(R.id.ImageView);
            TextView IsChangedGoods = (TextView) view.findViewById(R.id.tv_isChangedGoods);
            TextView GoodsCode = (TextView) view.findViewById(R.id.GoodsCode);
            TextView GoodsName = (TextView) view.findViewById(R.id.GoodsName);
            TextView PromotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
            TextView Qty = (TextView) view.findViewById(R.id.Qty);
            LinearLayout LinearLayout = (LinearLayout) view.findViewById(R.id.LinearLayout);
            Button btnChangeGoods = (Button) view.findViewById(R.id.btn_changeGoods);
            // The change-goods button appears only while the order status is 5, and never on a
            // replacement row. The quantity shown there is what is left after exchanges.
            if (mOrderDetails.getStatus() == 5 && !resultBean.isChangedGoods()) {
                btnChangeGoods.setVisibility(View.VISIBLE);
                // Remaining quantity is qty minus exchangeCnt. For example, 3 and 1 give "2件" and
                // an active button; 2 and 2 give 0, which greys the button and attaches no
                // listener.
                int i = resultBean.getQty() - resultBean.getExchangeCnt();
                Qty.setText(i + "件");
                if (i <= 0) {
                    btnChangeGoods.setBackgroundColor(Color.parseColor("#616161"));
                } else {
                    btnChangeGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TakeoutOrderDetailActivity.this, TakeoutOrderDetailChangeGoodsActivity.class);
                            intent.putExtra("OrderNo", mOrderDetails.getOrderNo());
                            intent.putExtra("GoodsId", resultBean.getGoodsId());
                            // Request code 2000 is the one onActivityResult checks before
                            // reloading the lines.
                            startActivityForResult(intent, 2000);
                        }
                    });
                }
            } else {
                Qty.setText(resultBean.getQty() + "件");
                btnChangeGoods.setVisibility(View.GONE);
            }
            // Replacement rows are the ones built from exchange records. They hide the nested view
            // with id LinearLayout and get the replacement tag on a coloured background.
            if (resultBean.isChangedGoods()) {
                LinearLayout.setVisibility(View.GONE);
                Qty.setText(resultBean.getQty() + "件");
                IsChangedGoods.setText("换后商品");
                IsChangedGoods.setBackgroundColor(Color.parseColor("#E24010"));
            } else {
                // The tag on an original row stays visible only when the merge marked it as
                // changed, that is, when at least one replacement follows it.
                if (!resultBean.isChanged()) {
                    IsChangedGoods.setVisibility(View.GONE);
                }
                // Ordinary rows show the store price; replacement rows never reach this line.
                PromotionPrice.setText("￥" + resultBean.getStorePrice());
                goodsAmount = TlsArith.add(goodsAmount, resultBean.getAmount());
            }
            String bigPic = resultBean.getMidPic();
            if (bigPic != null && !"".equals(bigPic)) {
                Picasso.with(this).load(bigPic).into(ImageView);
            }
            GoodsCode.setText(resultBean.getGoodsBarcode());
            GoodsName.setText(resultBean.getGoodsName());
            mLinearLayout.addView(view);
        }
        // String.valueOf on a double always shows a decimal part, so a subtotal of 25 displays as
        // "25.0".
        mGoodsAmount.setText(String.valueOf(goodsAmount));
        mCneeAddress.setText(mOrderDetails.getCneeAddress());
        mCneeName.setText(mOrderDetails.getCneeName() + mOrderDetails.getCneeAppellation());
        mCreateTime.setText(mOrderDetails.getCreateTime());
        mOrderAmount.setText("￥" + String.valueOf(mOrderDetails.getPayableAmount()));
        mDiscountAmount.setText("￥" + String.valueOf(mOrderDetails.getDiscountAmount()));
        // Every optional section is hidden first and the switch then shows one set. This matters
        // because setView runs again after a reload and must not keep sections from an earlier
        // pass.
        mLinearLayoutBtn.setVisibility(View.GONE);
        mLinearLayout_.setVisibility(View.GONE);
        mBottomHong.setVisibility(View.GONE);
        mSucceed.setVisibility(View.GONE);
        mDefeat.setVisibility(View.GONE);
        // Any status not listed here leaves all action sections and result icons hidden.
        switch (mOrderDetails.getStatus()) {
//            接单/拒单
            case 3:
                mLinearLayoutBtn.setVisibility(View.VISIBLE);
                break;
//            确认发货
            case 5:
                mDeliverGoods = true;
                // Only delivery type 0 keeps the text button in this bar; for other types it is
                // hidden and mLinearLayout_ is still shown.
                if (mOrderDetails.getDeliveryType() == 0) {
                    mBottomLan.setText("确认发货");
                } else {
                    mBottomLan.setVisibility(View.GONE);
                }
                mLinearLayout_.setVisibility(View.VISIBLE);
                // Status 5 hides the courier panel that initData may have shown for third-party
                // types.
                mDeliveryLinearLayout.setVisibility(View.GONE);
                break;
//            确认送达
            case 6:
                mDeliverGoods = false;
                if (mOrderDetails.getDeliveryType() == 0) {
                    mBottomLan.setText("确认送达");
                } else {
                    mBottomLan.setVisibility(View.GONE);
                }
                mLinearLayout_.setVisibility(View.VISIBLE);
                break;
//            成功
            case 7:
                mSucceed.setVisibility(View.VISIBLE);
                break;
//            同意/拒绝退货退款
            case 10:
                mBottomHong.setVisibility(View.VISIBLE);
                break;
//            订单取消
            case 13:
                mDefeat.setVisibility(View.VISIBLE);
                String cancelReason = mOrderDetails.getCancelReason();
                // The cancel-reason block appears only for a non-empty reason.
                if (cancelReason != null && !cancelReason.isEmpty()) {
                    mCancelReason_LinearLayout.setVisibility(View.VISIBLE);
                    mCancelReason.setText(cancelReason);
                }
                // The refund-reason line is always shown for a cancelled order; a null value
                // becomes an empty suffix.
                String refundReason = mOrderDetails.getRefundReason();
                refundReason = refundReason == null ? "" : refundReason;
                mRefundReason.setVisibility(View.VISIBLE);
                mRefundReason.setText("取消原因:" + refundReason);
                break;
        }
        // Reveals the content that initView hid, once rows and buttons are in their final state.
        mScrollView.setVisibility(View.VISIBLE);
    }

    private void visibleDeliveryLinearLayout() {
        mScrollView.setVisibility(View.INVISIBLE);
    }

    private void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.takeout_popup_window, null);
        // Returning false lets touches on the popup content continue to the child views.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        TextView bottom = (TextView) popupWindowView.findViewById(R.id.tv_bottom);
        // The popup shares the activity's adapter, so notifyDataSetChanged calls elsewhere redraw
        // these rows.
        listView.setAdapter(adapter);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlatformId == 0) {
                    ToastUtil.showToast(TakeoutOrderDetailActivity.this, "请选择配送方式");
                    return;
                }
                // Same status-14 split as receiveOrder, but it sends the mode chosen in the popup.
                if (mOrderDetails.getStatus() == 14) {
                    StoreGrabOrder(true, mOrderDetails.getOrderNo(), mPlatformId);
                } else {
                    ReceiveOrder(true, mOrderDetails.getOrderNo(), mPlatformId);
                }
                // Dismissing fires the listener below, which restores the window alpha to 1.
                mPopupWindow.dismiss();
            }
        });
        // The popup fills the width and wraps its content; the final true makes it focusable.
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));
        // Every dismissal path, whether confirm, outside tap or back, restores full opacity here.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(TakeoutOrderDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. It is called with 0.6
     * when the popup opens and 1 when it closes; the flag is never cleared.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * On success it closes the page with RESULT_OK through finished(). The server's message is
     * shown in either case.
     */
    private void ReceiveOrder(boolean isShowDialog, String OrderNo, int deliveryId) {
        SubscriberOnNextListener<ReceiveOrder> subscriberOnNextListener = new SubscriberOnNextListener<ReceiveOrder>() {
            @Override
            public void onNext(ReceiveOrder bean) {
                if (bean.isIsSuccess()) {
                    finished();
                }
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        // The payload combines the inherited store code, the order number, a numeric unquoted
        // deliveryId (3 gives deliveryId:3), a fixed ReceiveChannel of "1" and the app version
        // with a suffix.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\",deliveryId:" + deliveryId + ",ReceiveChannel:\"1\",Version:\"" + SystemUtil.getVersion(this) + "(安卓)\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.ReceiveOrder", tbBiz, ReceiveOrder.class);
    }

    /**
     * Unlike the other actions, this one keeps the page open: it shows the server message and
     * posts an event instead of calling finished().
     */
    private void StoreGrabOrder(boolean isShowDialog, String OrderNo, int deliveryId) {
        SubscriberOnNextListener<StoreGrabOrder> subscriberOnNextListener = new SubscriberOnNextListener<StoreGrabOrder>() {
            @Override
            public void onNext(StoreGrabOrder bean) {
                ToastUtil.showToast(getApplicationContext(), bean.getErrorMsg());
                // The string "TakeoutOrder" is posted to the default EventBus on every response,
                // whether or not the grab succeeded.
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\",deliveryId:" + deliveryId + ",ReceiveChannel:\"1\",Version:\"" + SystemUtil.getVersion(this) + "(安卓)\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.StoreGrabOrder", tbBiz, StoreGrabOrder.class);
    }

    private void RefuseToRefund(boolean isShowDialog) {
        SubscriberOnNextListener<RefuseToRefund> subscriberOnNextListener = new SubscriberOnNextListener<RefuseToRefund>() {
            @Override
            public void onNext(RefuseToRefund bean) {
                if (bean.isIsSuccess()) {
                    finished();
                }
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        // Only the order number is sent; this payload carries no store code.
        String tbBiz = "{orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.RefuseToRefund", tbBiz, RefuseToRefund.class);
    }

    private void DeliverGoods(boolean isShowDialog) {
        SubscriberOnNextListener<DeliverGoods> subscriberOnNextListener = new SubscriberOnNextListener<DeliverGoods>() {
            @Override
            public void onNext(DeliverGoods bean) {
                if (bean.isIsSuccess()) {
                    finished();
                }
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        // The store code and order number identify the order whose goods are marked as dispatched.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.DeliverGoods", tbBiz, DeliverGoods.class);
    }

    private void ReceivedGoods(boolean isShowDialog) {
        SubscriberOnNextListener<ReceivedGoods> subscriberOnNextListener = new SubscriberOnNextListener<ReceivedGoods>() {
            @Override
            public void onNext(ReceivedGoods bean) {
                if (bean.isIsSuccess()) {
                    finished();
                }
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        // Same payload shape as DeliverGoods, but sent to the ReceivedGoods service.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.ReceivedGoods", tbBiz, ReceivedGoods.class);
    }

    private void StoreCancelOrder(boolean isShowDialog, String reason) {
        SubscriberOnNextListener<StoreCancelOrder> subscriberOnNextListener = new SubscriberOnNextListener<StoreCancelOrder>() {
            @Override
            public void onNext(StoreCancelOrder bean) {
                if (bean.isIsSuccess()) {
                    finished();
                }
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        // reason is one entry of mReason, placed between quotes as it stands.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + mOrderDetails.getOrderNo() + "\",reason:\"" + reason + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.StoreCancelOrder", tbBiz, StoreCancelOrder.class);
    }

    private void AgreeToRefund(boolean isShowDialog) {
        SubscriberOnNextListener<AgreeToRefund> subscriberOnNextListener = new SubscriberOnNextListener<AgreeToRefund>() {
            @Override
            public void onNext(AgreeToRefund bean) {
                // Here the message is shown before finished(), the reverse of the sibling
                // handlers.
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean.getErrorMsg());
                if (bean.isIsSuccess()) {
                    finished();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.AgreeToRefund", tbBiz, AgreeToRefund.class);
    }

    /**
     * Merges exchange records into the order lines from netWorkData and renders both. Each record
     * becomes a synthetic replacement line placed after the original's group, the original is
     * flagged as changed, and a numbered record card is added for each exchange.
     */
    private void getOrderExchangeGoodsList(final List<OrderDetails.ResultBean> resultBeans, boolean isShowDialog) {
        // The record header stays hidden unless this response holds at least one record.
        mTextView.setVisibility(View.GONE);
        SubscriberOnNextListener<GetOrderExchangeGoodsListBean> subscriberOnNextListener = new SubscriberOnNextListener<GetOrderExchangeGoodsListBean>() {
            @Override
            public void onNext(GetOrderExchangeGoodsListBean bean) {
                // A null body, a failure flag or a non-zero code shows a message and skips
                // setView. On the first load the content then stays invisible; on a reload the
                // earlier rows remain.
                if (bean == null || !bean.isIsSuccess() || bean.getCode() != 0) {
                    ToastUtil.showToast(TakeoutOrderDetailActivity.this, bean == null ? "获取换货记录失败" : bean.getErrorMsg());
                    return;
                }
                List<GetOrderExchangeGoodsListBean.ResultBean> result = bean.getResult();
                // Without records the server lines are rendered as they are and the record section
                // is hidden.
                if (result == null || result.size() == 0) {
                    mLinearLayoutChangeGoodsRecord.setVisibility(View.GONE);
                    setView(resultBeans);
                    return;
                }
                // 按原商品分组，换后商品排在对应原商品之后
                mLongSparseArray.clear();
                // Lines that share a goods id stay together in one group, in server order.
                for (OrderDetails.ResultBean resultBean : resultBeans) {
                    // get returns null for a goods id not seen yet, which creates that id's group.
                    List<OrderDetails.ResultBean> beans = mLongSparseArray.get(resultBean.getGoodsId());
                    if (beans == null) {
                        beans = new ArrayList<>();
                        mLongSparseArray.put(resultBean.getGoodsId(), beans);
                    }
                    beans.add(resultBean);
                }
                for (GetOrderExchangeGoodsListBean.ResultBean resultBean : result) {
                    // Each record's original goods id must match some order line; otherwise this
                    // lookup is null and the add below throws.
                    List<OrderDetails.ResultBean> resultBeans1 = mLongSparseArray.get(resultBean.getOriginalGoodsId());
                    // The synthetic line takes the new goods' id, name, picture, prices, quantity
                    // and amount. setChangedGoods(true) makes setView render it as a replacement
                    // and leave it out of the subtotal.
                    OrderDetails.ResultBean resultBean1 = new OrderDetails.ResultBean();
                    resultBean1.setIsPackage(false);
                    resultBean1.setId(resultBean.getRowId());
                    resultBean1.setGoodsId(resultBean.getNewGoodsId());
                    resultBean1.setGoodsName(resultBean.getGoodsName());
                    resultBean1.setMidPic(resultBean.getNewPic());
                    resultBean1.setStorePrice(resultBean.getNewStorePrice());
                    resultBean1.setQty(resultBean.getQty());
                    resultBean1.setAmount(resultBean.getAmount());
                    resultBean1.setUnit(resultBean.getNewUnit());
                    resultBean1.setSpec(resultBean.getNewSpec());
                    resultBean1.setGoodsCode(resultBean.getNewCode());
                    resultBean1.setGoodsBarcode(resultBean.getBarcode());
                    resultBean1.setBigPic(resultBean.getNewPic());
                    resultBean1.setOrderNo(resultBean.getOrderNo());
                    resultBean1.setPromotionPrice(resultBean.getPrice());
                    resultBean1.setChangedGoods(true);
                    resultBeans1.add(resultBean1);
                }
                List<OrderDetails.ResultBean> list = new ArrayList<>();
                int i = 0;
                // keyAt walks the groups in ascending goods id order. For example, lines with ids
                // 30 and 12 plus a replacement for 30 come out as 12, then 30, then the
                // replacement.
                for (; i < mLongSparseArray.size(); i++) {
                    List<OrderDetails.ResultBean> collection = mLongSparseArray.get(mLongSparseArray.keyAt(i));
                    // Replacements are appended last, so a replacement at the end means the
                    // original has at least one.
                    if (collection.get(collection.size() - 1).isChangedGoods()) {
                        // Only the first line of the group is flagged; with two lines sharing one
                        // goods id, the second keeps its tag hidden.
                        OrderDetails.ResultBean resultBean = collection.get(0);
                        resultBean.setChanged(true);
                    }
                    list.addAll(collection);
                }
                // The rows are rendered before the record cards, so the card list is rebuilt
                // separately below.
                setView(list);
                // Clearing keeps a reload from duplicating record cards.
                mLinearLayoutChangeGoodsRecord.removeAllViews();
                mTextView.setVisibility(View.VISIBLE);
                mLinearLayoutChangeGoodsRecord.setVisibility(View.VISIBLE);
                for (i = 0; i < result.size(); i++) {
                    GetOrderExchangeGoodsListBean.ResultBean resultBean = result.get(i);
                    View view = LayoutInflater.from(TakeoutOrderDetailActivity.this).inflate(R.layout.item_takeout_order_detail_change_goods_record, null);
                    ImageView mImageViewOriginal = (ImageView) view.findViewById(R.id.ImageViewOriginal);
                    // Record images load with Glide, while the line rows in setView use Picasso.
                    Glide.with(TakeoutOrderDetailActivity.this).load(resultBean.getOriginalPic()).into(mImageViewOriginal);
                    TextView mTvOriginalGoodsName = (TextView) view.findViewById(R.id.tv_OriginalGoodsName);
                    mTvOriginalGoodsName.setText(resultBean.getOriginalGoodsName());
                    TextView mTvOriginalBarcode = (TextView) view.findViewById(R.id.tv_OriginalBarcode);
                    mTvOriginalBarcode.setText(resultBean.getOriginalBarcode());
                    TextView mTvOriginalPrice = (TextView) view.findViewById(R.id.tv_OriginalPrice);
                    mTvOriginalPrice.setText("单价:￥" + resultBean.getOriginalPrice());
                    TextView mTvOriginalQty = (TextView) view.findViewById(R.id.tv_OriginalQty);
                    mTvOriginalQty.setText("数量:" + resultBean.getQty() + "个");

                    ImageView mImageViewNew = (ImageView) view.findViewById(R.id.ImageViewNew);
                    Glide.with(TakeoutOrderDetailActivity.this).load(resultBean.getNewPic()).into(mImageViewNew);
                    TextView mTvGoodsName = (TextView) view.findViewById(R.id.tv_GoodsName);
                    mTvGoodsName.setText(resultBean.getGoodsName());
                    TextView mTvBarcode = (TextView) view.findViewById(R.id.tv_Barcode);
                    mTvBarcode.setText(resultBean.getBarcode());
                    TextView mTvPrice = (TextView) view.findViewById(R.id.tv_Price);
                    mTvPrice.setText("单价:￥" + resultBean.getPrice());
                    TextView mTvQty = (TextView) view.findViewById(R.id.tv_Qty);
                    mTvQty.setText("数量:" + resultBean.getQty() + "个");
                    TextView mTvNO = (TextView) view.findViewById(R.id.tv_NO);
                    // Cards are numbered from 1 in the server's record order, so the third record
                    // shows "序号:3".
                    mTvNO.setText("序号:" + (i + 1));
                    TextView mTvCreateTime = (TextView) view.findViewById(R.id.tv_CreateTime);
                    mTvCreateTime.setText("换货时间:" + resultBean.getCreateTime());

                    mLinearLayoutChangeGoodsRecord.addView(view);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(TakeoutOrderDetailActivity.this, message);
            }
        };
        String tbBiz = "{orderNo:\"" + mOrderDetails.getOrderNo() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "MyjTakeout.Service.GetOrderExchangeGoodsList", tbBiz, GetOrderExchangeGoodsListBean.class);
    }

    private void finished() {
        // Returns RESULT_OK with an intent that carries no extras, then closes the page.
        setResult(RESULT_OK, new Intent(this, TakeoutOrderFragment.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2000) {
            netWorkData(true);
        }
    }
}
