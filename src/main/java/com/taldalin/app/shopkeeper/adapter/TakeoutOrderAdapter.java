/*
 * Renders a merchant's takeout orders as list rows. getView turns each order into a row whose
 * labels and action buttons depend on its delivery type and status code, and the buttons open
 * confirm dialogs that send order actions to the backend. Accepting an order that has zero or
 * several delivery modes opens one shared bottom popup instead, whose nested adapter lets the user
 * pick a mode. The popup's button then sends the accept or grab request using fields saved when
 * the popup was opened. Every reply toasts the server's message and posts a "TakeoutOrder" event
 * on EventBus; the accept request posts it only on success.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.bean.AgreeToRefund;
import com.taldalin.app.shopkeeper.bean.DeliverGoods;
import com.taldalin.app.shopkeeper.bean.ReceiveOrder;
import com.taldalin.app.shopkeeper.bean.ReceivedGoods;
import com.taldalin.app.shopkeeper.bean.RefuseToRefund;
import com.taldalin.app.shopkeeper.bean.StoreCancelOrder;
import com.taldalin.app.shopkeeper.bean.StoreGrabOrder;
import com.taldalin.app.shopkeeper.bean.StoreOrders;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 外卖订单适配器
 */
public class TakeoutOrderAdapter extends BaseAdapter {
    private TakeoutActivity mActivity;
    private List<StoreOrders.ResultBean.DataBean> mData;
    /**
     * Sent as storeCode in every request body except the refund refusal, which sends only orderNo.
     */
    private final String mStoreCode;
    /**
     * A single popup shared by all rows, built once in the constructor.
     */
    private PopupWindow mPopupWindow;
    private int ONCLICK_TAG;
    /**
     * Delivery modes of the order whose popup was last opened. The nested popup adapter and the
     * popup's bottom button both read this list.
     */
    private List<StoreOrders.ResultBean.DataBean.DeliveryModelistBean> mDeliveryModelist;
    /**
     * Set when a popup row is tapped and again from the selected mode of the open order when the
     * popup's bottom button is pressed; sent as deliveryId.
     */
    private int mPlatformId;
    /**
     * Status and order number of the order whose popup was last opened; the popup's bottom button
     * sends its request with them. Status 14 selects the grab request.
     */
    private int mStatus;
    private String mOrderNo;

    public TakeoutOrderAdapter(TakeoutActivity mActivity, String storeCode) {
        this.mActivity = mActivity;
        this.mStoreCode = storeCode;
        // The popup is built before any row exists, so every mBottom_lv click can show it without
        // a null check.
        initPopupWindow();

    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list, so getView never reads a null mData.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data; getView reads rows straight from mData by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycles row views: a new row is inflated and its holder bound once, and later passes
        // reuse the holder stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_takeout_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final StoreOrders.ResultBean.DataBean dataBean = mData.get(position);
        viewHolder.mRemark.setText("买家备注 :" + dataBean.getRemark() + "【如遇缺货】: 缺货时电话与我沟通");
        // The delivery type picks the badge: 0 hides it, 1 and 2 show one drawable each, and 10
        // shows ziti2. Type 10 also switches the row to the pickup fields below.
        int type = dataBean.getDeliveryType();
        if (type == 0) {
            viewHolder.mImageView.setVisibility(View.GONE);
        } else {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            if (type == 1) {
                viewHolder.mImageView.setImageResource(R.drawable.meituan);
            } else if (type == 2) {
                viewHolder.mImageView.setImageResource(R.drawable.fengniao);
            } else if (type == 10) {
                viewHolder.mImageView.setImageResource(R.drawable.ziti2);
            }
        }
        // Type 10 rows show the buyer's mobile, pickup number and pickup time in place of the
        // address. The confirm-pickup time appears only at status 7. Every other type hides those
        // four pickup views and shows the address, so a recycled row never keeps the other layout.
        if (type == 10) {
            viewHolder.mTvCneeMobile.setText(dataBean.getCneeMobile());
            viewHolder.mTvCneeMobile.setVisibility(View.VISIBLE);
            viewHolder.mPickUpNo.setVisibility(View.VISIBLE);
            viewHolder.mCneeAddress.setVisibility(View.GONE);
            viewHolder.mPickupTime.setVisibility(View.VISIBLE);
            viewHolder.mPickupTime.setText("自提时间: " + dataBean.getPickupTime());
            String pickUpNo = dataBean.getPickUpNo();
            // A null pickup number shows the label with nothing after it, not the text null.
            viewHolder.mPickUpNo.setText("取货号: " + (pickUpNo == null ? "" : pickUpNo));
            if (dataBean.getStatus() == 7) {
                viewHolder.mFinishedTime.setVisibility(View.VISIBLE);
                viewHolder.mFinishedTime.setText("确认自提时间: " + dataBean.getFinishedTime());
            } else {
                viewHolder.mFinishedTime.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mCneeAddress.setVisibility(View.VISIBLE);
            viewHolder.mFinishedTime.setVisibility(View.GONE);
            viewHolder.mPickupTime.setVisibility(View.GONE);
            viewHolder.mPickUpNo.setVisibility(View.GONE);
            viewHolder.mTvCneeMobile.setVisibility(View.GONE);
        }
        viewHolder.mCreateTime.setText(dataBean.getCreateTime());
        // Every status-dependent widget is hidden first, because the row may be recycled from an
        // order in another status. The switch then shows only what the current status needs.
        viewHolder.mBottom_lv.setVisibility(View.GONE);
        viewHolder.mBottom_hong.setVisibility(View.GONE);
        viewHolder.mBottom_lan.setVisibility(View.GONE);
        viewHolder.mSucceed.setVisibility(View.GONE);
        viewHolder.mDefeat.setVisibility(View.GONE);
        viewHolder.mRefundReason.setVisibility(View.GONE);
        // Status codes: 3 and 14 show the accept button mBottom_lv; 5 and 6 show mBottom_lan only
        // for delivery type 0; 7 shows mSucceed; 8, 9 and 13 show the cancel reason; 10 shows the
        // refund button mBottom_hong; 11 and 12 show only a label. Any other code shows the
        // server's own status text.
        switch (dataBean.getStatus()) {
            case 3:
            case 14:
                viewHolder.mStatusDesc.setText("待接单");
                viewHolder.mBottom_lv.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Type 10 is labelled as awaiting pickup and other types as awaiting shipment, but
                // the ship button appears only for type 0.
                if (type == 10) {
                    viewHolder.mStatusDesc.setText("待自提");
                } else {
                    viewHolder.mStatusDesc.setText("待发货");
                }
                viewHolder.mBottom_lan.setText("确认发货");
                if (type == 0) {
                    viewHolder.mBottom_lan.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mBottom_lan.setVisibility(View.GONE);
                }
                break;
            case 6:
                viewHolder.mStatusDesc.setText("待送达");
                viewHolder.mBottom_lan.setText("确认送达");
                if (type == 0) {
                    viewHolder.mBottom_lan.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mBottom_lan.setVisibility(View.GONE);
                }
                break;
            case 7:
                viewHolder.mStatusDesc.setText("已完成");
                viewHolder.mSucceed.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
            case 13:
                viewHolder.mStatusDesc.setText("已取消");
                String refundReason = dataBean.getRefundReason();
                // A null reason becomes an empty string so the label ends cleanly.
                refundReason = refundReason == null ? "" : refundReason;
                viewHolder.mRefundReason.setVisibility(View.VISIBLE);
                viewHolder.mRefundReason.setText("取消原因:" + refundReason);
                break;
            case 10:
                viewHolder.mStatusDesc.setText("退货处理");
                viewHolder.mBottom_hong.setVisibility(View.VISIBLE);
                break;
            case 11:
            case 12:
                viewHolder.mStatusDesc.setText("退款中");
                break;
            default:
                viewHolder.mStatusDesc.setText(dataBean.getStatusDesc());
                break;
        }
        viewHolder.mCneeAddress.setText(dataBean.getCneeAddress());
        viewHolder.mCneeName.setText(dataBean.getCneeName() + dataBean.getCneeAppellation());
        viewHolder.mOrderNo.setText("订单号: " + dataBean.getOrderNo());
        // A null channel or version becomes empty, so the line hides only when both are missing.
        // Codes "0", "1" and "2" map to names. Any other code leaves the name empty but still
        // shows the version; for example, channel "2" with version "3.1" gives "接单渠道:PC端 3.1".
        String receiveChannel = dataBean.getReceiveChannel() == null ? "" : dataBean.getReceiveChannel();
        String version = dataBean.getVersion() == null ? "" : dataBean.getVersion();
        if (version.isEmpty() && receiveChannel.isEmpty()) {
            viewHolder.mReceiveChannelVersion.setVisibility(View.GONE);
        } else {
            viewHolder.mReceiveChannelVersion.setVisibility(View.VISIBLE);
            String channel = "";
            if ("0".equals(receiveChannel)) {
                channel = "POS";
            } else if ("1".equals(receiveChannel)) {
                channel = "经营宝";
            } else if ("2".equals(receiveChannel)) {
                channel = "PC端";
            }
            viewHolder.mReceiveChannelVersion.setText("接单渠道:" + channel + " " + version);
        }
        // Listeners are reattached on every getView call, so a recycled row acts on its current
        // order, captured as the final dataBean. The phone icon opens the dialer with "tel:" plus
        // the buyer's mobile.
        viewHolder.mCneeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + dataBean.getCneeMobile()));
                mActivity.startActivity(intent);
            }
        });
        viewHolder.mOrderAmount.setText("总计" + dataBean.getOrderDetailNum() + "件,已付" + dataBean.getPayableAmount() + "元");
        // Self-pickup orders (type 10) go straight to the confirm dialog, and so does an order
        // with exactly one delivery mode. A null list or any other size (0, 2, 3...) instead saves
        // the list, status and order number in the shared fields. It then shows the popup at the
        // bottom of main_indicator with the window dimmed to 0.6.
        viewHolder.mBottom_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getDeliveryType() == 10) {
                    receiveOrder(dataBean);
                } else {
                    List<StoreOrders.ResultBean.DataBean.DeliveryModelistBean> deliveryModelist = dataBean.getDeliveryModelist();
                    if (deliveryModelist == null || deliveryModelist.size() != 1) {
                        mDeliveryModelist = deliveryModelist;
                        mStatus = dataBean.getStatus();
                        mOrderNo = dataBean.getOrderNo();
                        if (!mPopupWindow.isShowing()) {
                            View rootview = mActivity.findViewById(R.id.main_indicator);
                            mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
                            backgroundAlpha(mActivity, 0.6f);
                        }
                        // Redraws the popup rows for the modes just saved in mDeliveryModelist,
                        // even when the popup was already showing.
                        adapter.notifyDataSetChanged();
                    } else {
                        receiveOrder(dataBean);
                    }
                }
            }
        });
        // The dialog shows the refund reason and amount. "拒绝" sends the refusal and "确认" sends the
        // agreement, each for this row's order number.
        viewHolder.mBottom_hong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(mActivity);
                normalDialog.setMessage("你同意该外卖订单退货处理吗？\r\n" +
                        "申请理由:" + dataBean.getRefundReason() + "\r\n退款金额:" + dataBean.getRefundAmount() + "元");
                normalDialog.setTitle("提示");
                normalDialog.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RefuseToRefund(true, dataBean.getOrderNo());
                    }
                });
                normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    //接受使用
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AgreeToRefund(true, dataBean.getOrderNo());
                    }
                });
                normalDialog.create().show();
            }
        });
        viewHolder.mBottom_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mBottom_lan is visible only at status 5 or 6, so the else branch handles status
                // 6. Status 5 confirms shipping through DeliverGoods; status 6 confirms arrival
                // through ReceivedGoods. The cancel button only closes the dialog.
                if (dataBean.getStatus() == 5) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(mActivity);
                    normalDialog.setMessage("商品已制作完成,是否配送该外卖订单?");
                    normalDialog.setTitle("提示");
                    normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        //拒绝使用
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        //接受使用
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeliverGoods(true, dataBean.getOrderNo());
                        }
                    });
                    normalDialog.create().show();
                } else {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(mActivity);
                    normalDialog.setMessage("订单是否已送达指定地点");
                    normalDialog.setTitle("提示");
                    normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        //拒绝使用
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        //接受使用
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReceivedGoods(true, dataBean.getOrderNo());
                        }
                    });
                    normalDialog.create().show();
                }
            }
        });
        String scheduleTime = dataBean.getScheduleTime();
        // A null schedule time hides the line and clears its text; an empty string would still
        // show the label.
        if (scheduleTime != null) {
            viewHolder.mScheduleTime.setVisibility(View.VISIBLE);
            viewHolder.mScheduleTime.setText("期望送达时间:" + scheduleTime);
        } else {
            viewHolder.mScheduleTime.setVisibility(View.GONE);
            viewHolder.mScheduleTime.setText("");
        }
        String ifSchedule = dataBean.getIfSchedule();
        // The schedule icon shows only when the flag equals "是" exactly; null or any other value
        // hides it.
        if ("是".equals(ifSchedule)) {
            viewHolder.mScheduleTimeImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mScheduleTimeImg.setVisibility(View.GONE);
        }
        String serialNo = dataBean.getSerialNo();
        // A null serial number hides the view; otherwise the number is shown as given.
        if (serialNo != null) {
            viewHolder.mSerialNo.setVisibility(View.VISIBLE);
            viewHolder.mSerialNo.setText(serialNo);
        } else {
            viewHolder.mSerialNo.setVisibility(View.GONE);
        }
        return convertView;
    }

    //外卖选择popupWindow
    private void initPopupWindow() {
        // Builds the single delivery-mode picker: a full-width, wrap-height, focusable popup with
        // a background drawable, a list backed by the nested adapter, and tv_bottom as its confirm
        // button.
        View view_popup = mActivity.getLayoutInflater().inflate(R.layout.takeout_popup_window, null);
        mPopupWindow = new PopupWindow(view_popup, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);
        view_popup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so touches on the popup content are not consumed here and reach
                // the list and button as usual.
                return false;
            }
        });
        ListView ll_popup = (ListView) view_popup.findViewById(R.id.ll_popup_window);
        TextView tv_bottom = (TextView) view_popup.findViewById(R.id.tv_bottom);
        // adapter is already non-null here, because instance field initializers run before the
        // constructor body calls this method.
        ll_popup.setAdapter(adapter);
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every mode and keeps the id of the last one whose flag is "true". Row taps
                // leave only one such flag. A null list or no selection shows a toast and leaves
                // the popup open.
                boolean chosen = false;
                if (mDeliveryModelist != null) {
                    for (StoreOrders.ResultBean.DataBean.DeliveryModelistBean bean : mDeliveryModelist) {
                        if ("true".equals(bean.getSelect())) {
                            mPlatformId = bean.getDeliveryModeId();
                            chosen = true;
                        }
                    }
                }
                if (!chosen) {
                    ToastUtil.showToast(mActivity, "请选择配送方式");
                    return;
                }
                // Status 14 sends a grab request and any other status an accept request, both with
                // the chosen mode id. The popup is dismissed only after a request is sent.
                if (mStatus == 14) {
                    StoreGrabOrder(true, mOrderNo, mPlatformId);
                } else {
                    ReceiveOrder(true, mOrderNo, mPlatformId);
                }
                mPopupWindow.dismiss();
            }
        });
        // Every dismissal, whether by the button or any other way, restores the window alpha to 1.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mActivity, 1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. The popup path passes
     * 0.6 on show to fade the page and 1 on dismiss to restore it. The flag is added on every call
     * and never cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Lists mDeliveryModelist inside the popup. It reads the outer shared fields, so it shows
     * whichever order's modes were saved last.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mDeliveryModelist != null ? mDeliveryModelist.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row view and its holder are created once; recycled rows reuse the holder stored
            // in the tag.
            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(R.layout.takeout_popup_window_item, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.tv_popup_window_item);
                holder.imageView = (ImageView) convertView.findViewById(R.id.ImageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StoreOrders.ResultBean.DataBean.DeliveryModelistBean platformBean = mDeliveryModelist.get(position);
            holder.text.setText(platformBean.getDeliveryModeName());
            // A "true" flag gets the takeout_popwindow icon; anything else, null included, gets
            // takeout_popwindow_press.
            if ("true".equals(platformBean.getSelect())) {
                holder.imageView.setImageResource(R.drawable.takeout_popwindow);
            } else {
                holder.imageView.setImageResource(R.drawable.takeout_popwindow_press);
            }
            final ViewHolder finalHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every mode's flag, then marks only the tapped one, so a single
                    // selection remains. mPlatformId follows the tap, and notifyDataSetChanged
                    // redraws all icons from the flags. The icon set on finalHolder shows the
                    // change before that redraw.
                    for (StoreOrders.ResultBean.DataBean.DeliveryModelistBean bean : mDeliveryModelist) {
                        bean.setSelect("false");
                    }
                    finalHolder.imageView.setImageResource(R.drawable.takeout_popwindow);
                    platformBean.setSelect("true");
                    mPlatformId = platformBean.getDeliveryModeId();
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView text;
            ImageView imageView;
        }
    };

    /**
     * Asks for confirmation before accepting. Non-pickup orders arrive here only when they have
     * exactly one delivery mode, so get(0) below is that mode.
     */
    private void receiveOrder(final StoreOrders.ResultBean.DataBean dataBean) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mActivity);
        normalDialog.setMessage("你确定要接该外卖订单吗?");
        normalDialog.setTitle("提示");
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            //拒绝使用
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            //接受使用
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Status 14 grabs with the first mode's id. Otherwise a self-pickup order sends
                // its delivery type, 10, as deliveryId, and other orders send the first mode's id.
                if (dataBean.getStatus() == 14) {
                    StoreGrabOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryModelist().get(0).getDeliveryModeId());
                } else {
                    if (dataBean.getDeliveryType() == 10) {
                        ReceiveOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryType());
                    } else {
                        ReceiveOrder(true, dataBean.getOrderNo(), dataBean.getDeliveryModelist().get(0).getDeliveryModeId());
                    }
                }
            }
        });
        normalDialog.create().show();
    }

    //接单
    private void ReceiveOrder(boolean isShowDialog, String OrderNo, int DeliveryId) {
        // Toasts the server's message for any reply, but posts the refresh event only when
        // isIsSuccess is true. Transport or server errors only toast msg.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReceiveOrder>() {
            @Override
            public void onNext(ReceiveOrder bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                if (bean.isIsSuccess()) {  //如果是接单成功,开启一次请求刷新
                    EventBus.getDefault().post("TakeoutOrder");
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        // The body is built by string concatenation: storeCode and orderNo are quoted, deliveryId
        // is a bare number, ReceiveChannel is fixed at "1", and Version is SystemUtil.getVersion
        // plus "(安卓)". For example, deliveryId 3 yields ",deliveryId:3," in the body.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\",deliveryId:" + DeliveryId + ",ReceiveChannel:\"1\","
                + "Version:\"" + SystemUtil.getVersion(mActivity) + "(安卓)\"}";
        // ProgressSubscriber passes the parsed reply to the listener, and the service name picks
        // the backend action. Each call in this class passes true for isShowDialog.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.ReceiveOrder", tbBiz, ReceiveOrder.class);
    }

    /**
     * Same body as ReceiveOrder, sent to StoreGrabOrder. It posts the refresh event after any
     * reply, successful or not.
     */
    private void StoreGrabOrder(boolean isShowDialog, String OrderNo, int DeliveryId) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreGrabOrder>() {
            @Override
            public void onNext(StoreGrabOrder bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\",deliveryId:" + DeliveryId + ",ReceiveChannel:\"1\","
                + "Version:\"" + SystemUtil.getVersion(mActivity) + "(安卓)\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.StoreGrabOrder", tbBiz, StoreGrabOrder.class);
    }

    //确认发货
    private void DeliverGoods(boolean isShowDialog, String OrderNo) {
        // Confirms shipping; the body holds only storeCode and orderNo, and any reply posts the
        // refresh event.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DeliverGoods>() {
            @Override
            public void onNext(DeliverGoods bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.DeliverGoods", tbBiz, DeliverGoods.class);
    }

    //确认送达
    private void ReceivedGoods(boolean isShowDialog, String OrderNo) {
        // Confirms arrival with the same storeCode and orderNo body as DeliverGoods.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ReceivedGoods>() {
            @Override
            public void onNext(ReceivedGoods bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.ReceivedGoods", tbBiz, ReceivedGoods.class);
    }

    //取消
    private void StoreCancelOrder(boolean isShowDialog, String OrderNo) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreCancelOrder>() {
            @Override
            public void onNext(StoreCancelOrder bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\",reason:\"无人手配送\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.StoreCancelOrder", tbBiz, StoreCancelOrder.class);
    }

    //同意退货
    private void AgreeToRefund(boolean isShowDialog, String OrderNo) {
        // Agrees to the refund for this order; any reply toasts its message and posts the refresh
        // event.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AgreeToRefund>() {
            @Override
            public void onNext(AgreeToRefund bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",orderNo:\"" + OrderNo + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.AgreeToRefund", tbBiz, AgreeToRefund.class);
    }

    //拒绝退货
    private void RefuseToRefund(boolean isShowDialog, String OrderNo) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<RefuseToRefund>() {
            @Override
            public void onNext(RefuseToRefund bean) {
                ToastUtil.showToast(mActivity, bean.getErrorMsg());
                EventBus.getDefault().post("TakeoutOrder");
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        };
        // The refusal body carries only orderNo, without storeCode.
        String tbBiz = "{orderNo:\"" + OrderNo + "\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "MyjTakeout.Service.RefuseToRefund", tbBiz, RefuseToRefund.class);
    }


    static class ViewHolder {
        @Bind(R.id.CreateTime)
        TextView mCreateTime;// 时间
        @Bind(R.id.StatusDesc)
        TextView mStatusDesc;// 状态
        @Bind(R.id.CneeAddress)
        TextView mCneeAddress;// 地址
        @Bind(R.id.CneeName)
        TextView mCneeName;// 称呼
        @Bind(R.id.PickupTime)
        TextView mPickupTime;//自提时间
        @Bind(R.id.FinishedTime)
        TextView mFinishedTime;
        @Bind(R.id.OrderNo)
        TextView mOrderNo;// 单号
        @Bind(R.id.ReceiveChannel_Version)
        TextView mReceiveChannelVersion;
        @Bind(R.id.CneeMobile)
        ImageView mCneeMobile;// 电话
        @Bind(R.id.tv_CneeMobile)
        TextView mTvCneeMobile;
        @Bind(R.id.FrameLayout)
        FrameLayout mFrameLayout;
        @Bind(R.id.OrderAmount)
        TextView mOrderAmount;// 总计
        @Bind(R.id.Bottom_lv)
        TextView mBottom_lv;//底部布局(待接单使用)
        @Bind(R.id.Bottom_hong)
        TextView mBottom_hong;//底部布局(退款使用)
        @Bind(R.id.Bottom_lan)
        TextView mBottom_lan;//底部(待发货/待送达使用)
        @Bind(R.id.succeed)
        ImageView mSucceed;
        @Bind(R.id.defeat)
        ImageView mDefeat;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.RefundReason)
        TextView mRefundReason;
        @Bind(R.id.Remark)
        TextView mRemark;
        @Bind(R.id.PickUpNo)
        TextView mPickUpNo;
        @Bind(R.id.ScheduleTime)
        TextView mScheduleTime;
        @Bind(R.id.SerialNo)
        TextView mSerialNo;
        @Bind(R.id.ScheduleTimeImg)
        ImageView mScheduleTimeImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the whole list, keeping the caller's list reference, and redraws all rows;
     * oNCLICK_TAG is stored in ONCLICK_TAG.
     */
    public void setData(List<StoreOrders.ResultBean.DataBean> data, int oNCLICK_TAG) {
        this.mData = data;
        this.ONCLICK_TAG = oNCLICK_TAG;
        notifyDataSetChanged();
    }
}
