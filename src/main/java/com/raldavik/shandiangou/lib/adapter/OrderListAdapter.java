/*
 * Binds a list of OrderInfo records to order-card rows in an Android list and turns taps on those
 * rows into either server requests or bars shown by the hosting WorkspaceActivity or
 * SearchActivity. getView inflates a row once, caches its views and reusable click listeners in a
 * ViewHolder, then on every bind points those listeners at the current order and shows or hides
 * button groups by the order's type, status, delivery type and supported operations. Each request
 * method builds an MYJRequest with a method name and bizOrderId, wraps it in a form-encoded
 * CommonRequest to the MYJ URL and queues it on NetworkController. On success a request may drop
 * the order through removeOrder, patch it in place and call notifyDataSetChanged, ask the activity
 * to reload, or open a follow-up bar. The counters timeSpend, receiveTimeSpend and
 * leftShowZhuanDanTime are set from timestamps by getTimeSpend and advanced one second per call by
 * addTimeSelf.
 */
package com.raldavik.shandiangou.lib.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.customnetwork.response.CommonError;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEvent;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.SearchActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.bean.ConvertLogisticsRes;
import com.raldavik.shandiangou.lib.bean.DeliverySendRes;
import com.raldavik.shandiangou.lib.bean.GetAvailablePlatformListRes;
import com.raldavik.shandiangou.lib.bean.Goods;
import com.raldavik.shandiangou.lib.bean.LogisticsAttrMap;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.PlatformFee;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.print.QrUrlManager;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.utils.Common;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.shandiangou.lib.view.nestlistview.NestFullListView;
import com.raldavik.shandiangou.lib.view.nestlistview.NestFullListViewAdapter;
import com.raldavik.shandiangou.lib.view.nestlistview.NestFullViewHolder;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Items are the OrderInfo objects in the list the caller passes in, held by reference and not
 * copied, so removals, tip changes and refund-status changes made here show up in the caller's
 * list as well. A Context other than WorkspaceActivity or SearchActivity makes every bar-opening
 * click fall through its instanceof checks and do nothing.
 */
public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared by reference with ConfirmSendOrderListener and ChangeShandianxiaListener, which can
     * remove from it or read from it. Several paths read element 0 to get the shop accept
     * strategy, so those paths throw IndexOutOfBoundsException when the list is empty.
     */
    private List<OrderInfo> mOrderInfos;
    private LayoutInflater mLayoutInflater;
    /**
     * Formats epoch milliseconds as two-digit month and day plus 24-hour hour and minute, with no
     * year, in the device's default time zone.
     */
    private SimpleDateFormat timeNoYear = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Shared scratch buffer for all text built on the UI thread: getView, the nested goods onBind
     * and getFormatTimeString each clear it before use. getFormatTimeString clears it too, so
     * never call it while a string is half-built in textBuilder.
     */
    private StringBuilder textBuilder;
    /**
     * May be null. ViewHolder and both removeOrder methods check it before calling, so a null
     * listener silently drops item clicks and search-mode removals.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Fixed in the constructor. It decides how removeOrder works: false removes the order from
     * mOrderInfos, and true leaves the list alone and calls onRemoveItemView(0) on the listener.
     */
    private boolean isSearch = false;
    /**
     * Keyed by list position and filled once by initTimes in the constructor. It is not rebuilt
     * when orders are later removed from mOrderInfos, so after a removal a position can map to a
     * different order's time.
     */
    private SparseArray<String> times;
    /**
     * Callback to the screen hosting the list. onItemClick gets the bizOrderId and type of the
     * tapped row, and onRemoveItemView is called only from the search-mode branch of removeOrder,
     * always with 0.
     */
    public interface OnItemClickListener {
        void onItemClick(long orderId, int type);
        void onRemoveItemView(int position);
    }
    /**
     * When true, the next getView hides the bottom action area and the elapsed-time text on every
     * row, whatever the order's type.
     */
    private boolean isAlreadyRefund = false;
    
    /**
     * The order of steps matters: mOrderInfos must be assigned before initTimes iterates it, and
     * textBuilder and times must exist before anything appends to them. The same list reference is
     * also handed to QrUrlManager. flag becomes isSearch.
     */
    public OrderListAdapter(Context context, List<OrderInfo> orderInfos, OnItemClickListener onItemClickListener, boolean flag) {
        mContext = context;
        mOrderInfos = orderInfos;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOnItemClickListener = onItemClickListener;
        isSearch = flag;
        textBuilder = new StringBuilder();
        times = new SparseArray<String>();
        initTimes();
        QrUrlManager.getInstance().setQrUrl(mOrderInfos);
    }

    /**
     * Reads each order's scheduled send end time in milliseconds. A null list throws
     * NullPointerException here, during construction.
     */
    private void initTimes() {
        for (int i = 0; i < mOrderInfos.size(); i++) {
            times.put(i, formatDate2StringNoYear(mOrderInfos.get(i).getScheduledSendEndTime()));
        }
    }

    /**
     * Only stores the flag and does not call notifyDataSetChanged, so rows already on screen keep
     * their old layout until they are bound again.
     */
    public void setAlreadyRefundStatus(boolean flag) {
        isAlreadyRefund = flag;
    }

    @Override
    public int getCount() {
        return mOrderInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderInfos.get(position);
    }

    /**
     * Returns the position rather than the order id, so ids are not stable: after removeOrder
     * deletes an entry, every later order moves up one id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or recycles one order card. The first part (convertView null) creates the holder, the
     * nested goods adapter and the listener objects once per row view. Everything after the holder
     * is obtained runs on every bind and must set every view it might have changed on a previous
     * bind, because recycled rows keep the state of the last order drawn into them.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        // Fetched before the holder is created because the nested goods adapter built for a new
        // row takes this order's sub-orders as its first data set.
        final OrderInfo orderInfo = mOrderInfos.get(position);
    
        ViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the XML root are not resolved
            // against the list.
            convertView = mLayoutInflater.inflate(R.layout.order_item, null);
            // The holder captures the context and item listener once. The order it reports on
            // clicks is set separately on every bind through setOrderInfo.
            viewHolder = new ViewHolder(mContext, mOnItemClickListener);
            viewHolder.appointLayout = convertView.findViewById(R.id.appoint_layout);
            viewHolder.expectArrivedTime = (TextView) convertView.findViewById(R.id.expect_arrived_time);
            viewHolder.orderImgSrc = (ImageView) convertView.findViewById(R.id.order_source_image);
            viewHolder.orderResText = (TextView) convertView.findViewById(R.id.order_resources_des);
            viewHolder.orderCreate = (TextView) convertView.findViewById(R.id.order_create_time_text);
            viewHolder.userAddress = (TextView) convertView.findViewById(R.id.order_address);
            viewHolder.payType = (TextView) convertView.findViewById(R.id.order_pay_type);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.order_user_name);
            viewHolder.orderDayNumber = (TextView) convertView.findViewById(R.id.day_order_number);
            viewHolder.orderTop = convertView.findViewById(R.id.order_top_layout);
            viewHolder.topRightLayout = (RelativeLayout) convertView.findViewById(R.id.order_top_right_layout);
            viewHolder.middleLayout = (RelativeLayout) convertView.findViewById(R.id.order_middle_layout);
            viewHolder.statusImage = (ImageView) convertView.findViewById(R.id.order_status_image);
            viewHolder.totalCount = (TextView) convertView.findViewById(R.id.order_total_count);
            viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.order_total_price);
            viewHolder.bluetoothBtn = (TextView) convertView.findViewById(R.id.connect_blue_printer);
          
            viewHolder.commmentLayout = (RelativeLayout) convertView.findViewById(R.id.order_comment_layout);
            
            viewHolder.order_tip_layout = convertView.findViewById(R.id.order_tip_layout);
            viewHolder.order_tip_amount = (TextView) convertView.findViewById(R.id.order_tip_amount);
            viewHolder.add_tip_btn = (TextView) convertView.findViewById(R.id.add_tip_btn);
            
            viewHolder.commentTitle = (TextView) convertView.findViewById(R.id.comment_title);
            viewHolder.comment = (TextView) convertView.findViewById(R.id.comment_text);
            viewHolder.hejiText = (TextView)convertView.findViewById(R.id.order_heji);
            viewHolder.orderBottom = (RelativeLayout)convertView.findViewById(R.id.order_item_bottom);
            
            // setup list view Adapter
            viewHolder.mNestFullListView = (NestFullListView)convertView.findViewById(R.id.order_goods_list);
            // One nested adapter per row view. It starts with this order's goods, and the recycle
            // branch swaps in the new order's goods with setDatas. onBind is an anonymous inner
            // class, so it uses the adapter's shared textBuilder and mContext.
            viewHolder.mNestFullListViewAdapter = new NestFullListViewAdapter<Goods>(R.layout.goods_list_item, orderInfo.getSubOrders()) {
                @Override
                public void onBind(int pos, final Goods goods, NestFullViewHolder holder) {
                    // The sized URL is recomputed for every goods row and serves both as the
                    // image-load key and as the tag used to skip reloading an image that is
                    // already shown.
                    final String url = Common.getImageUrl(goods.getItemPicUrl(), 0, 0, 90);
                    holder.setOnClickListener(R.id.good_icon, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The enlarged image uses the raw item picture URL, not the sized one.
                            // Nothing happens when that URL is empty or the context is neither of
                            // the two activities.
                            if (!TextUtils.isEmpty(goods.getItemPicUrl())
                                    && mContext instanceof WorkspaceActivity) {
                                ((WorkspaceActivity) mContext).showBitImageLayout(goods.getItemPicUrl());
                            }else if(!TextUtils.isEmpty(goods.getItemPicUrl())
                                    && mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).showBitImageLayout(goods.getItemPicUrl());
                            }
                        }
                    });

                    // Title example: sku "A1", name "Milk", property "1L", unit "box" gives
                    // "商家编码：A1 Milk 1L/box". When the sku is empty the title starts with the space
                    // added before the name. Every part is optional, so the title can be empty.
                    textBuilder.delete(0, textBuilder.length());
                    if (!TextUtils.isEmpty(goods.getSkuCode())) {
                        textBuilder.append("商家编码：");
                        textBuilder.append(goods.getSkuCode());
                    }

                    if (!TextUtils.isEmpty(goods.getItemName())) {
                        textBuilder.append(" ");
                        textBuilder.append(goods.getItemName());
                    }
                    
                    if(!TextUtils.isEmpty(goods.getProperty())) {
                        textBuilder.append(" ");
                        textBuilder.append(goods.getProperty());
                    }

                    if (!TextUtils.isEmpty(goods.getUnit())) {
                        textBuilder.append("/");
                        textBuilder.append(goods.getUnit());
                    }

                    holder.setText(R.id.good_title, textBuilder.toString());

                    // A row whose tag already equals this URL keeps its bitmap and starts no new
                    // load. Otherwise it shows the default drawable, records the URL as the tag
                    // and loads the image asynchronously.
                    if (!url.equals(holder.getTag(R.id.good_icon))) {
                        holder.setImageResource(R.id.good_icon, R.drawable.ic_goods_default);
                        holder.setTag(R.id.good_icon, url);
                        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener(){
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // By the time the load completes, the holder may have been rebound
                                // to another goods row with a different URL tag. Checking the tag
                                // stops a late bitmap from overwriting the newer row's image.
                                if (url.equals(holder.getTag(R.id.good_icon))) {
                                    holder.setImageBitmap(R.id.good_icon, loadedImage);
                                }
                            }
                        });
                    }
                    // Goods type 2 shows the gift tips marker. Every other type hides it, which
                    // also clears a marker left by a previous bind.
                    if (goods.getType() == 2){
                        holder.setVisible(R.id.gift_tips, true);
                    } else  {
                        holder.setVisible(R.id.gift_tips, false);
                    }
                    // Prices are in hundredths: an itemPrice of 1250 becomes 12.5f and shows
                    // "¥12.5". A price of 1200 shows "¥12.0", because a float is appended as is.
                    textBuilder.delete(0, textBuilder.length());
                    textBuilder.append("¥" );
                    textBuilder.append(goods.getItemPrice() / 100.0f);
                    holder.setText(R.id.good_price, textBuilder.toString());

                    // The prefixed text is built first and used only when the barcode is
                    // non-empty. An empty or null barcode sets an empty string instead, so the
                    // label never appears alone and the "null" text StringBuilder would append is
                    // never shown.
                    textBuilder.delete(0, textBuilder.length());
                    textBuilder.append("条形码：");
                    textBuilder.append(goods.getItemBarcode());
                    if (!TextUtils.isEmpty(goods.getItemBarcode())) {
                        holder.setText(R.id.item_barcode, textBuilder.toString());
                    } else {
                        holder.setText(R.id.item_barcode, "");
                    }
                    holder.setText(R.id.item_tag, TextUtils.isEmpty(goods.getItemTag()) ? "" : goods.getItemTag());
                    holder.setVisible(R.id.item_tag, TextUtils.isEmpty(goods.getItemTag()) ? false : true);
                    // Quantities above one are colored red and single items gray. The color is set
                    // on both branches because holders are reused.
                    if (goods.getBuyAmount() > 1) {
                        holder.setTextColor(
                                R.id.good_count,
                                mContext.getResources().getColor(R.color.good_count_red_color));
                    } else {
                        holder.setTextColor(R.id.good_count, mContext.getResources().getColor(R.color.deep_gray));
                    }
                    textBuilder.delete(0, textBuilder.length());
                    textBuilder.append(goods.getBuyAmount());
                    textBuilder.append("件");
                    holder.setText(R.id.good_count, textBuilder.toString());
                }
            };
            viewHolder.mNestFullListView.setAdapter(viewHolder.mNestFullListViewAdapter);
            // Listener objects are created once per row view and re-pointed by setters on every
            // bind. A tap therefore always acts on whichever order was bound last to this view.
            viewHolder.callListener = new CallListener();
            
            viewHolder.mBottomLayout1 = convertView.findViewById(R.id.order_item_bottom1);
            
            viewHolder.rejectOrder = (TextView) convertView.findViewById(R.id.reject_order_btn);
            viewHolder.receiverOrderSelf = (TextView) convertView.findViewById(R.id.receive_send_self);
            viewHolder.receiverOrderShandianxia = (TextView) convertView.findViewById(R.id.receive_send_shandianxia);
            viewHolder.receiverOrderByThirdPlat = (TextView) convertView.findViewById(R.id.receive_by_third_plat);
            
            // Two separate instances are needed because each stores its own delivery type: the
            // first is set to type 0 for receiverOrderSelf, and the second to type 1 for
            // receiverOrderShandianxia.
            viewHolder.receiveOrderListener1 = new ReceiveOrderListener();
            viewHolder.receiveOrderListener2 = new ReceiveOrderListener();
            viewHolder.rejectListener = new RejectListener();
            
            viewHolder.tipListener = new TipListener();
            
            viewHolder.mBottomLayout2 = convertView.findViewById(R.id.order_item_bottom2_layout);
            
            viewHolder.cancelOrder = (TextView) convertView.findViewById(R.id.cancel_order_text);
            viewHolder.psyInfoLayout = convertView.findViewById(R.id.psy_info_layout);
            viewHolder.callShandianxiaLayout = convertView.findViewById(R.id.call_shandianxia_layout);
            viewHolder.shandianxiaName = (TextView) convertView.findViewById(R.id.shandianxia_name);
            viewHolder.shandianxiaSourceName = (TextView) convertView.findViewById(R.id.shandianxia_source_name);
            viewHolder.losStatusString = (TextView) convertView.findViewById(R.id.los_status_string);
            
            viewHolder.zhuandan = (TextView) convertView.findViewById(R.id.zhuandan_text);
            
            viewHolder.sendSelfLayout = (LinearLayout) convertView.findViewById(R.id.send_self_layout);
            viewHolder.cancelOrder1 = (TextView) convertView.findViewById(R.id.cancel_order_text1);
            viewHolder.changeSDXLayout = (LinearLayout) convertView.findViewById(R.id.change_to_sdx_layout);
            viewHolder.changeShandianxia = (TextView) convertView.findViewById(R.id.change_to_shandianxia);
            viewHolder.changeSDXLeftTime = (TextView) convertView.findViewById(R.id.change_to_shandianxia_time_left);
            viewHolder.confirmReturnGoods = (TextView) convertView.findViewById(R.id.confirm_return_goods);
            viewHolder.confirmReturnGoodToast = (TextView) convertView.findViewById(R.id.confirm_return_goods_toast);
            viewHolder.confirmDeliver = (TextView) convertView.findViewById(R.id.confirm_deliver_goods);
            
            viewHolder.mBottomLayout3 = convertView.findViewById(R.id.order_item_bottom3_layout);
            viewHolder.rejectRefund = (TextView) convertView.findViewById(R.id.reject_refund);
            viewHolder.agreeRefund = (TextView) convertView.findViewById(R.id.agree_refund);
            
            viewHolder.cancelOrderListener = new CancelOrderListener();
            // Both take the adapter's list reference (and ConfirmSendOrderListener the adapter
            // itself), because as static classes they cannot reach the adapter's fields, yet they
            // must read element 0 or remove orders.
            viewHolder.changeShandianxiaListener = new ChangeShandianxiaListener(mContext, mOrderInfos);
            viewHolder.confirmSendOrderListener = new ConfirmSendOrderListener(mContext, this, mOrderInfos, isSearch, mOnItemClickListener);
            viewHolder.confirmDeliveryListener = new ConfirmDeliveryListener(mContext);
            viewHolder.rejectRefundListener = new RejectRefundListener(mContext);
            viewHolder.agreeRefundListener = new AgreeRefundListener(mContext);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // On reuse only the goods data is swapped here. The nested list is redrawn later in
            // this method through updateUI.
            viewHolder.mNestFullListViewAdapter.setDatas(orderInfo.getSubOrders());
        }

        // Must run on every bind: ViewHolder.onClick, onLongClick and onItemClick all read
        // mOrderInfo, so a stale value would act on the previous order.
        viewHolder.setOrderInfo(orderInfo);

        // Hidden first so that a recycled row whose order has no logistics attribute map does not
        // keep a tip layout made visible for an earlier order.
        viewHolder.order_tip_layout.setVisibility(View.GONE);
        LogisticsAttrMap attrMap = orderInfo.getExtLogisticsAttrMap();
        if (attrMap != null) {
            boolean canTip = attrMap.isCanTip();
            final long currentTip = attrMap.getTip();
            // The tip row is shown when tipping is allowed or a tip already exists. For example
            // canTip false with a tip of 500 shows the amount but hides the add button, and canTip
            // false with a tip of 0 hides the row.
            if (!canTip && currentTip <= 0) {
                viewHolder.order_tip_layout.setVisibility(View.GONE);
            } else {
                viewHolder.order_tip_layout.setVisibility(View.VISIBLE);
                // Tips are stored in hundredths: a stored 550 becomes 5.5f before Utils.scaleFloat
                // formats it.
                final float tip = (float)currentTip / 100f;
                textBuilder.delete(0, textBuilder.length());
                textBuilder.append("¥").append(Utils.scaleFloat(tip));
                viewHolder.order_tip_amount.setText(textBuilder.toString());
                if (canTip) {
                    // The listener receives the divided amount, not the raw stored tip, and passes
                    // it on unchanged to showTipBottomBar.
                    viewHolder.tipListener.setCurrentOrder(orderInfo.getBizOrderId(), tip);
                    viewHolder.add_tip_btn.setOnClickListener(viewHolder.tipListener);
                    viewHolder.add_tip_btn.setVisibility(View.VISIBLE);
                    // Background, color and listener are restored to their enabled state before
                    // the check below, since a recycled button may still be disabled from another
                    // order.
                    viewHolder.add_tip_btn.setBackgroundResource(R.drawable.tip_bg_shape);
                    viewHolder.add_tip_btn.setTextColor(mContext.getResources().getColor(R.color.tip_add_color));
                    // At exactly 3050 stored, the add button stays visible but is greyed out and
                    // its listener is removed, so taps do nothing.
                    if (currentTip == 3050) {
                        viewHolder.add_tip_btn.setBackgroundResource(R.drawable.tip_bg_disable_shape);
                        viewHolder.add_tip_btn.setTextColor(mContext.getResources().getColor(R.color.order_disable_text));
                        viewHolder.add_tip_btn.setOnClickListener(null);
                    }
                } else {
                    viewHolder.add_tip_btn.setVisibility(View.GONE);
                }
            }
        }

        // Hidden by default here and shown again further down only for non-finished orders whose
        // enabled-bits list contains 3.
        viewHolder.appointLayout.setVisibility(View.GONE);
        
        String imageUrl = Common.getImageUrl(orderInfo.getSourceLogo(), 24, 24, 90);
        // TextUtils.equals also accepts the null tag of a fresh ImageView, so the first bind
        // always starts a load. Later binds with the same logo URL skip displayImage.
        if (!TextUtils.equals(imageUrl, (String) (viewHolder.orderImgSrc.getTag()))) {
            ImageLoader.getInstance().displayImage(imageUrl, viewHolder.orderImgSrc);
            viewHolder.orderImgSrc.setTag(imageUrl);
        }
        textBuilder.delete(0, textBuilder.length());
        // Example: source name "S" with ispDaySeq 12 shows "S#12". A null ispDaySeq shows only the
        // name.
        textBuilder.append(orderInfo.getSourceName());
        if(orderInfo.getIspDaySeq() != null) {
            textBuilder.append("#");
            textBuilder.append(orderInfo.getIspDaySeq());
        }
        viewHolder.orderResText.setText(textBuilder.toString());
        
        // For orderType 6 the heading depends on status (4 gives "商家实收", anything else gives
        // "退款"), the call area is hidden and the address line shows a fixed string resource
        // instead of an address.
        if(orderInfo.getOrderType() == 6) {
            if(orderInfo.getStatus() == 4) {
                viewHolder.hejiText.setText("商家实收");
            } else {
                viewHolder.hejiText.setText("退款");
            }
            viewHolder.topRightLayout.setVisibility(View.GONE);
            viewHolder.userAddress.setText(mContext.getResources().getText(R.string.pos_order_title));
        } else {
            viewHolder.topRightLayout.setVisibility(View.VISIBLE);
            viewHolder.hejiText.setText("商家实收");
            textBuilder.delete(0, textBuilder.length());
            // Community and address snapshot are joined with no separator. The same concatenation
            // is what onLongClick copies to the clipboard.
            textBuilder.append(orderInfo.getCommunity());
            textBuilder.append(orderInfo.getAddressSnapshot());
            viewHolder.userAddress.setText(textBuilder.toString());
        }
        String userName = orderInfo.getBuyerNick();
        // An empty or null nickname is shown as "匿名".
        viewHolder.userName.setText(TextUtils.isEmpty(userName) ? "匿名" : userName);
        viewHolder.payType.setText(orderInfo.getOrderBuyer2usPayString());
        int dayNumber = orderInfo.getDailySequence();
        textBuilder.delete(0, textBuilder.length());
        // A daily sequence of 7 shows "#7".
        textBuilder.append("#").append(dayNumber);
        viewHolder.orderDayNumber.setText(textBuilder.toString());
        
        String phone = orderInfo.getMobile();
        // The phone number is replaced on every bind, so tapping topRightLayout dials the number
        // of the order currently drawn in the row.
        viewHolder.callListener.setPhone(phone);
        viewHolder.topRightLayout.setOnClickListener(viewHolder.callListener);
        
        int bugAmount = orderInfo.getBuyAmount();
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(bugAmount).append("件");
        viewHolder.totalCount.setText(textBuilder.toString());
        
        // Seller benefit is in hundredths: 2599 becomes 25.99f before formatting. changeTip lowers
        // this value when a tip is raised, so the shown total changes after a successful addTip.
        float sellerBenfit = orderInfo.getSellerBenefit() / 100f;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append("¥").append(Utils.scaleFloat(sellerBenfit));
        viewHolder.totalPrice.setText(textBuilder.toString());
        
        // The builder is cleared so that its emptiness can decide whether the comment row is
        // shown. A type 6 order without refund info appends nothing, so the comment row is hidden.
        textBuilder.delete(0, textBuilder.length());
        if (orderInfo.getType() == 6) {
            if (orderInfo.getRefundRequestInfo() != null) {
                textBuilder.append(orderInfo.getRefundRequestInfo().getRefundReason());
                if (orderInfo.getRefundRequestInfo().isPartialRefund()) {
                    viewHolder.commentTitle.setText("用户申请部分退款，退款理由:");
                } else {
                    viewHolder.commentTitle.setText("用户申请全额退款，退款理由:");
                }
            }
            // For type 6 the add-tip button is always shown disabled with no listener, overriding
            // whatever the tip block above set.
            viewHolder.add_tip_btn.setBackgroundResource(R.drawable.tip_bg_disable_shape);
            viewHolder.add_tip_btn.setTextColor(mContext.getResources().getColor(R.color.order_disable_text));
            viewHolder.add_tip_btn.setOnClickListener(null);
        } else {
            textBuilder.append(orderInfo.getComment());
            viewHolder.commentTitle.setText("备注:");
        }
        // Visibility follows the builder content, not a null check, so the comment row appears
        // exactly when something was appended.
        if (!textBuilder.toString().equals("")) {
            viewHolder.commmentLayout.setVisibility(View.VISIBLE);
            viewHolder.comment.setText(textBuilder.toString());
        } else {
            viewHolder.commmentLayout.setVisibility(View.GONE);
        }

        // updateUI redraws the nested list from the data set in the recycle branch. The else
        // branch covers a view whose nested list has no adapter yet.
        if (viewHolder.mNestFullListView.getAdapter() != null) {
            viewHolder.mNestFullListView.updateUI();
        } else {
            viewHolder.mNestFullListView.setAdapter(viewHolder.mNestFullListViewAdapter);
        }
        
        // The holder listens to these four views itself and tells them apart by view id in onClick
        // and onLongClick.
        viewHolder.middleLayout.setOnClickListener(viewHolder);
        viewHolder.bluetoothBtn.setOnClickListener(viewHolder);
        viewHolder.userAddress.setOnLongClickListener(viewHolder);
        viewHolder.mNestFullListView.setOnItemClickListener(viewHolder);
        // A return of 0 means no badge applies. The image is then hidden so a recycled row does
        // not keep another order's badge.
        int resId = getStatusImageResId(orderInfo.getType(), orderInfo.getStatus(), orderInfo.getCancelledBy(), orderInfo.getDeliveryType(), orderInfo.getOrderType(), orderInfo.getRefundRequestStatus());
        if (resId != 0) {
            viewHolder.statusImage.setVisibility(View.VISIBLE);
            viewHolder.statusImage.setImageResource(resId);
        } else {
            viewHolder.statusImage.setVisibility(View.GONE);
        }
        
        // Reset to visible on every bind and hidden again for orderType 6. This is the final
        // visibility for the call area whatever the earlier branch chose.
        viewHolder.topRightLayout.setVisibility(View.VISIBLE);
        if (orderInfo.getOrderType() == 6) {
            viewHolder.topRightLayout.setVisibility(View.GONE);
        }

        // The print flag is stored per order id by printOrderRequest after a successful print.
        // Only the exact string "true" switches the button to "再次打印".
        String status= PreferenceProvider.instance(mContext).getPrintStatusByOrderId(orderInfo.getBizOrderId());
        if("true".equals(status)){
            viewHolder.bluetoothBtn.setText("再次打印");
        }else{
            viewHolder.bluetoothBtn.setText("打印小票");
        }

        // Made visible before the type branches. Each branch below then hides it again or sets its
        // text and color.
        viewHolder.orderCreate.setVisibility(View.VISIBLE);
        // Status 5 or 6 gets the finished color and never shows the appointment row. Otherwise bit
        // index 3 in the enabled-bits list selects the appointment color and shows the appointment
        // row.
        if (orderInfo.getStatus() == 5 || orderInfo.getStatus() == 6) {
            viewHolder.orderTop.setBackgroundColor(mContext.getResources().getColor(R.color.order_item_top_finish_color));
        } else {
            if(orderInfo.getEnabledBitsIndexList() != null && orderInfo.getEnabledBitsIndexList().contains(3)){
                viewHolder.orderTop.setBackgroundColor(mContext.getResources().getColor(R.color.order_item_top_yuyue_color));
                viewHolder.appointLayout.setVisibility(View.VISIBLE);
                // Types 4 and 5 show a fixed appointment label. Other types show the scheduled end
                // time, for example "预约：" + formatted time + "送达".
                if (orderInfo.getType() == 4 || orderInfo.getType() == 5) {
                    viewHolder.expectArrivedTime.setText("预约单");
                } else {
                    // Formatted from this order's scheduled send end time.
                    String time = formatDate2StringNoYear(orderInfo.getScheduledSendEndTime());
                    textBuilder.delete(0, textBuilder.length());
                    textBuilder.append("预约：").append(time).append("送达");
                    viewHolder.expectArrivedTime.setText(textBuilder.toString());
                }
            } else {
                viewHolder.orderTop.setBackgroundColor(mContext.getResources()
                        .getColor(R.color.order_item_top_normal_color));
            }
        }

        if (isAlreadyRefund) {
            viewHolder.orderBottom.setVisibility(View.GONE);
            viewHolder.orderCreate.setVisibility(View.GONE);
        } else {
            // Type 1 shows only the first bottom layout: the reject and receive buttons.
            if (orderInfo.getType() == 1) {
                viewHolder.orderBottom.setVisibility(View.VISIBLE);
                viewHolder.mBottomLayout3.setVisibility(View.GONE);
                viewHolder.mBottomLayout2.setVisibility(View.GONE);
                viewHolder.mBottomLayout1.setVisibility(View.VISIBLE);
    
                viewHolder.rejectListener.setOrderId(orderInfo.getBizOrderId());
                
                // The elapsed-time text is set even when hidden, so it is already correct once
                // getTimeSpend or addTimeSelf makes timeSpend positive and the row is bound again.
                if (orderInfo.getTimeSpend() > 0) {
                    viewHolder.orderCreate.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.orderCreate.setVisibility(View.GONE);
                }
                viewHolder.orderCreate.setText(getFormatTimeString("已耗时 ", orderInfo.getTimeSpend()));
                // 1200 seconds (20 minutes) or more of elapsed time turns the text red.
                if (orderInfo.getTimeSpend() >= 1200) {
                    viewHolder.orderCreate.setTextColor(mContext.getResources()
                            .getColor(R.color.order_item_top_red_color));
                } else {
                    viewHolder.orderCreate.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                }
    
                // Delivery type 0 sends only bizOrderId and deliveryType when clicked. The null
                // fee list and zero platform code and fee are read only for delivery type 1, so
                // they are never used for this button.
                viewHolder.receiveOrderListener1.setOrderId(orderInfo.getBizOrderId(), 0, null, orderInfo.isNewBalance(), 0, 0);
                // When the supported-operation list is null, none of the three receive buttons is
                // changed, so they keep the visibility and listeners left by the last order bound
                // to this holder.
                if(orderInfo.getSupportOperationList() != null) {
                    if(orderInfo.getSupportOperationList().contains(0)) {
                        viewHolder.receiverOrderSelf.setVisibility(View.VISIBLE);
                        viewHolder.receiverOrderSelf.setOnClickListener(viewHolder.receiveOrderListener1);
                    } else {
                        viewHolder.receiverOrderSelf.setVisibility(View.GONE);
                    }
                    if(orderInfo.getSupportOperationList().contains(1)) {
                        viewHolder.receiverOrderShandianxia.setVisibility(View.VISIBLE);
                        // receiveOrderListener2 serves the button for operation 1. Operation 2
                        // gets its own listener below.
                        viewHolder.receiveOrderListener2.setOrderId(orderInfo.getBizOrderId(), 1, orderInfo.getAvailablePlatformFeeList(), orderInfo.isNewBalance(), orderInfo.getPlatformCode(), orderInfo.getSellerFreightCharge());
                        viewHolder.receiverOrderShandianxia.setOnClickListener(viewHolder.receiveOrderListener2);
                    } else {
                        viewHolder.receiverOrderShandianxia.setVisibility(View.GONE);
                    }
                    if(orderInfo.getSupportOperationList().contains(2)) {
                        ReceiveOrderListener thirdPlatListener = new ReceiveOrderListener();
                        // A new listener is made on each bind with delivery type -1. Its onClick
                        // then sends only bizOrderId, with no deliveryType or fee fields.
                        thirdPlatListener.setOrderId(orderInfo.getBizOrderId(), -1, orderInfo.getAvailablePlatformFeeList(), orderInfo.isNewBalance(), orderInfo.getPlatformCode(), orderInfo.getSellerFreightCharge());
                        viewHolder.receiverOrderByThirdPlat.setVisibility(View.VISIBLE);
                        viewHolder.receiverOrderByThirdPlat.setOnClickListener(thirdPlatListener);
                    } else {
                        viewHolder.receiverOrderByThirdPlat.setVisibility(View.GONE);
                    }
                } 
                // The reject button is always wired, even when the supported-operation list is
                // null.
                viewHolder.rejectOrder.setOnClickListener(viewHolder.rejectListener);
                
                // White is restored first because a recycled button may still carry the
                // appointment color from an earlier order.
                viewHolder.receiverOrderShandianxia.setTextColor(mContext.getResources().getColor(R.color.white));
                // Scheduled start and System.currentTimeMillis are both in milliseconds. While the
                // scheduled start is still in the future, this replaces the receiveOrderListener2
                // click wired above with a toast, so that button cannot accept the order yet.
                if (orderInfo.getEnabledBitsIndexList() != null && orderInfo.getEnabledBitsIndexList().contains(3)) {
                    long nowTime = System.currentTimeMillis();
                    if ((orderInfo.getScheduledSendStartTime() - nowTime) > 0) {
                        viewHolder.receiverOrderShandianxia.setTextColor(mContext.getResources().getColor(R.color.yuyue_text_color));
                        viewHolder.receiverOrderShandianxia.setOnClickListener(new OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                Utils.toast(mContext, "预约单需临近一小时才可以选配送员送!");
                            }
                        });
                    }
                }
            } else if (orderInfo.getType() == 2 || orderInfo.getType() == 3) {
                viewHolder.orderBottom.setVisibility(View.VISIBLE);
                viewHolder.mBottomLayout1.setVisibility(View.GONE);
                if (orderInfo.getTimeSpend() > 0) {
                    viewHolder.orderCreate.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.orderCreate.setVisibility(View.GONE);
                }
                viewHolder.orderCreate.setText(getFormatTimeString("已耗时 ", orderInfo.getTimeSpend()));
                // Red thresholds depend on type: type 2 from 1500 seconds (25 minutes) and type 3
                // from 3000 seconds (50 minutes). For example type 2 at 1600 seconds is red, while
                // type 3 at 1600 seconds is gray.
                if ((orderInfo.getType() == 2 && orderInfo.getTimeSpend() >= 1500)
                        || (orderInfo.getType() == 3 && orderInfo.getTimeSpend() >= 3000)) {
                    viewHolder.orderCreate.setTextColor(mContext.getResources()
                            .getColor(R.color.order_item_top_red_color));
                } else {
                    viewHolder.orderCreate.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                }
    
                viewHolder.mBottomLayout2.setVisibility(View.VISIBLE);
                viewHolder.mBottomLayout3.setVisibility(View.GONE);
                viewHolder.bluetoothBtn.setVisibility(View.VISIBLE);
                
                viewHolder.cancelOrderListener.setOrderId(orderInfo.getBizOrderId());
                // Delivery type 0 shows sendSelfLayout and hides the courier info. Any other
                // delivery type does the opposite, in the else branch.
                if (orderInfo.getDeliveryType() == 0) {
                    viewHolder.psyInfoLayout.setVisibility(View.GONE);
                    viewHolder.losStatusString.setVisibility(View.GONE);
                    viewHolder.sendSelfLayout.setVisibility(View.VISIBLE);
                    
                    if (orderInfo.isSellerCanCancel()) {
                        viewHolder.cancelOrder1.setVisibility(View.VISIBLE);
                        viewHolder.cancelOrder1.setOnClickListener(viewHolder.cancelOrderListener);
                    } else {
                        viewHolder.cancelOrder1.setVisibility(View.GONE);
                    }
                    // Type 2 wires ConfirmSendOrderListener, which sends the request at once. Type
                    // 3 wires ConfirmDeliveryListener, which only asks the activity to open its
                    // delivery bar.
                    if (orderInfo.getType() == 2) {
                        viewHolder.confirmSendOrderListener.setOrderId(orderInfo.getBizOrderId());
                        viewHolder.confirmDeliver.setOnClickListener(viewHolder.confirmSendOrderListener);
                    } else {
                        viewHolder.confirmDeliveryListener.setOrderId(orderInfo.getBizOrderId());
                        viewHolder.confirmDeliver.setOnClickListener(viewHolder.confirmDeliveryListener);
                    }
                    
                    // Operation 3 in the supported list decides whether the change layout is
                    // offered. A null list leaves the layout's previous visibility, and later
                    // checks may still hide it.
                    if(orderInfo.getSupportOperationList() != null) {
                        if(orderInfo.getSupportOperationList().contains(3)) {
                            viewHolder.changeSDXLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.changeSDXLayout.setVisibility(View.GONE);
                        }
                    }
                    
                    // Updated on every bind, before the time check below, so the listener holds
                    // this order's data even when the time window has closed.
                    viewHolder.changeShandianxiaListener.setOrderId(orderInfo.getBizOrderId(), orderInfo.getType(), orderInfo.getAvailablePlatformFeeList(), orderInfo.isNewBalance(), orderInfo.getPlatformCode(), orderInfo.getSellerFreightCharge());
                    // receiveTimeSpend is in seconds, so 300 is a five-minute window. Past it, the
                    // label is fixed and the tap only shows a toast. Inside it, the remainder 300
                    // minus receiveTimeSpend drives the countdown: at 120 seconds the remainder
                    // 180 formats as "3分0秒".
                    if (orderInfo.getReceiveTimeSpend() > 300) {
                        viewHolder.changeShandianxia.setText("改派配送员 -0:00");
                        viewHolder.changeSDXLayout.setOnClickListener(new OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                Utils.toast(mContext, "接单后5分钟内才可改派配送员!");
                            }
                        });
                        viewHolder.changeSDXLeftTime.setVisibility(View.GONE);
                    }else {
                        viewHolder.changeSDXLayout.setOnClickListener(viewHolder.changeShandianxiaListener);
                        // setText gets a String copy, so clearing textBuilder right afterwards
                        // does not change the countdown already set.
                        viewHolder.changeSDXLeftTime.setText(getFormatTimeString("倒计时 -", (300 - orderInfo.getReceiveTimeSpend())));
                        if (orderInfo.isNewBalance() && orderInfo.getSellerFreightCharge() != null) {
                            textBuilder.delete(0, textBuilder.length());
                            // The freight charge is in hundredths: 850 shows "改派配送员 ¥8.5". The fee
                            // appears only when isNewBalance is true and a charge exists;
                            // otherwise the label carries the countdown and the separate countdown
                            // view is hidden.
                            textBuilder.append("改派配送员 ¥").append((float)orderInfo.getSellerFreightCharge().intValue() / 100f);
                            viewHolder.changeShandianxia.setText(textBuilder.toString());
                            viewHolder.changeSDXLeftTime.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.changeShandianxia.setText(getFormatTimeString("改派配送员 -", (300 - orderInfo.getReceiveTimeSpend())));
                            viewHolder.changeSDXLeftTime.setVisibility(View.GONE);
                        }
                    }
                    
                } else {
                    viewHolder.psyInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.sendSelfLayout.setVisibility(View.GONE);
                    if (orderInfo.isSellerCanCancel()) {
                        viewHolder.cancelOrder.setVisibility(View.VISIBLE);
                        viewHolder.cancelOrder.setOnClickListener(viewHolder.cancelOrderListener);
                    } else {
                        viewHolder.cancelOrder.setVisibility(View.GONE);
                    }
                    // Shown only for type 2 with logistics info, when the server asks for the next
                    // shop step, or when the local countdown leftShowZhuanDanTime has reached zero
                    // or below and a process end time exists. getTimeSpend and addTimeSelf move
                    // that countdown.
                    if (orderInfo.getType() == 2 && orderInfo.getLogisticInfo() != null
                            && (orderInfo.getLogisticInfo().isNeedShopNext()
                            || (orderInfo.getLogisticInfo().getLeftShowZhuanDanTime() <= 0 && orderInfo.getLogisticInfo().getProcessEndTime() > 0))) {
                        viewHolder.zhuandan.setVisibility(View.VISIBLE);
                        viewHolder.losStatusString.setVisibility(View.VISIBLE);
                        textBuilder.delete(0, textBuilder.length());
                        textBuilder.append("").append(orderInfo.getLogisticInfo().getShopNextReason());
                        viewHolder.losStatusString.setText(textBuilder.toString());
                    } else {
                        viewHolder.zhuandan.setVisibility(View.GONE);
                        viewHolder.losStatusString.setVisibility(View.GONE);
                    }
                    
                    // A new listener is created per bind and captures this order's courier number.
                    // Without a number the layout shows a toast instead of dialing.
                    String deliverPhone = null;
                    
                    if (orderInfo.getLogisticInfo() != null) {
                        deliverPhone = orderInfo.getLogisticInfo().getNotifyMobile();
                    }
                    if (!TextUtils.isEmpty(deliverPhone)) {
                        final String deliverPhone1 = deliverPhone;
                        viewHolder.callShandianxiaLayout.setOnClickListener(new OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                Utils.callPhone(mContext, deliverPhone1);
                            }
                        });
                    }else {
                        viewHolder.callShandianxiaLayout.setOnClickListener(new OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                Utils.toast(mContext, "暂无配送员电话!");
                            }
                        });
                    }
                    // Both courier texts are cleared when there is no logistics info, so a
                    // recycled row does not show the previous order's courier.
                    if (orderInfo.getLogisticInfo() != null) {
                        textBuilder.delete(0, textBuilder.length());
                        textBuilder.append("").append(orderInfo.getLogisticInfo().getLabelShow());
                        viewHolder.shandianxiaName.setText(textBuilder.toString());
                        textBuilder.delete(0, textBuilder.length());
                        textBuilder.append("").append(orderInfo.getLogisticInfo().getPlatformName());
                        viewHolder.shandianxiaSourceName.setText(textBuilder.toString());
                    } else {
                        viewHolder.shandianxiaName.setText("");
                        viewHolder.shandianxiaSourceName.setText("");
                    }
                }
                // Tapping zhuandan goes through ViewHolder.onClick to getPlatformList, which
                // fetches the platforms available for this order.
                viewHolder.zhuandan.setOnClickListener(viewHolder);
                
                // Runs after the delivery-type branch and overrides it: a type 3 order that needs
                // the next shop step with logistics status 2 shows the return-goods confirmation,
                // and hides courier info, the change option and the print button.
                if (orderInfo.getType() == 3 && orderInfo.getLogisticInfo() != null 
                        && orderInfo.getLogisticInfo().isNeedShopNext()
                        && orderInfo.getLogisticInfo().getLogisticsStatus() == 2) {
                    viewHolder.sendSelfLayout.setVisibility(View.VISIBLE);
                    viewHolder.psyInfoLayout.setVisibility(View.GONE);
                    viewHolder.losStatusString.setVisibility(View.GONE);
                    viewHolder.changeSDXLayout.setVisibility(View.GONE);
                    viewHolder.bluetoothBtn.setVisibility(View.GONE);
                    
                    viewHolder.confirmReturnGoods.setVisibility(View.VISIBLE);
                    viewHolder.confirmReturnGoodToast.setVisibility(View.VISIBLE);
                    viewHolder.confirmReturnGoodToast.setText(orderInfo.getLogisticInfo().getShopNextReason());
                    viewHolder.confirmReturnGoods.setOnClickListener(viewHolder);
                } else {
                    viewHolder.confirmReturnGoods.setVisibility(View.GONE);
                    viewHolder.confirmReturnGoodToast.setVisibility(View.GONE);
                }
                
                // Type 3 never offers the change layout, whatever operation 3 set above. The
                // confirm button text changes to match.
                if(orderInfo.getType() == 3) {
                    viewHolder.changeSDXLayout.setVisibility(View.GONE);
                    viewHolder.confirmDeliver.setText("确认送达");
                } else {
                    viewHolder.confirmDeliver.setText("确认发货");
                }
                
                // "1".equals already returns false for null, and a value of "1" hides the change
                // layout whatever the earlier checks decided.
                if (orderInfo.getSdxToSeller() != null && "1".equals(orderInfo.getSdxToSeller())) {
                    viewHolder.changeSDXLayout.setVisibility(View.GONE);
                }
            } else if (orderInfo.getType() == 4) {
                viewHolder.orderBottom.setVisibility(View.GONE);
                long startTime = 0;
                if (orderInfo.getEnabledBitsIndexList() != null && orderInfo.getEnabledBitsIndexList().contains(3)) {
                    if(orderInfo.getSendTime() > orderInfo.getScheduledSendStartTime()){
                        startTime = orderInfo.getScheduledSendStartTime();
                    }else{
                        startTime = orderInfo.getSendTime();
                    }
                } else {
                    startTime = orderInfo.getBuyer2uspayTime();
                }
                viewHolder.orderCreate.setText(getFormatTimeString("耗时 ", (orderInfo.getConfirmDeliveryTime() - startTime) / 1000));
                viewHolder.orderCreate.setVisibility(View.VISIBLE);
                viewHolder.orderCreate.setTextColor(mContext.getResources().getColor(R.color.light_gray));
            } else if (orderInfo.getType() == 5) {
                viewHolder.orderBottom.setVisibility(View.GONE);
                viewHolder.orderCreate.setVisibility(View.GONE);
            } else if (orderInfo.getType() == 6) {
                viewHolder.orderBottom.setVisibility(View.VISIBLE);
                viewHolder.mBottomLayout1.setVisibility(View.GONE);
                viewHolder.mBottomLayout2.setVisibility(View.GONE);
                viewHolder.mBottomLayout3.setVisibility(View.VISIBLE);
                viewHolder.bluetoothBtn.setVisibility(View.GONE);
                
                if (orderInfo.getRefundRequestInfo() != null) {
                    viewHolder.orderCreate.setText(getFormatTimeString("剩余处理时间 ", (orderInfo.getRefundRequestInfo().getSellerLeftHandleTimeMillis() / 1000)));
                    viewHolder.orderCreate.setVisibility(View.VISIBLE);
                    
                } else {
                    viewHolder.orderCreate.setVisibility(View.GONE);
                }
                viewHolder.orderCreate.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                
                viewHolder.rejectRefundListener.setOrderId(orderInfo.getBizOrderId());
                viewHolder.rejectRefund.setOnClickListener(viewHolder.rejectRefundListener);
                viewHolder.agreeRefund.setOnClickListener(viewHolder.agreeRefundListener);
                viewHolder.agreeRefundListener.setOrderId(orderInfo.getBizOrderId());
                // setMoney is called on both branches so the reused listener never keeps the
                // refund amount of an order bound earlier.
                if (orderInfo.getRefundRequestInfo() != null) {
                    viewHolder.agreeRefundListener.setMoney(orderInfo.getRefundRequestInfo().getRefundFeeStr());
                } else {
                    viewHolder.agreeRefundListener.setMoney(null);
                }
            }
        }

        return convertView;
    }
    
    /**
     * Formats a count of seconds as hours, minutes and seconds, dropping leading zero units. For
     * example 3725 gives "1小时2分5秒", 125 gives "2分5秒" and 0 gives "0秒". Input below zero fails both
     * checks and reaches the seconds branch, so -65 prints "-5秒". It clears and returns the shared
     * textBuilder, so callers must not be building into textBuilder when they call it.
     */
    private String getFormatTimeString(String prefix, long timeSpend) {
        long h = (timeSpend) / 3600;
        long m = (timeSpend) / 60 % 60;
        long s = (timeSpend) % 60;
        textBuilder.delete(0, textBuilder.length());
        textBuilder.append(prefix);
        // Once hours are present every unit is printed, zeros included, so 3600 gives "1小时0分0秒".
        // 60 gives "1分0秒".
        if (h > 0) {
            textBuilder.append(h).append("小时").append(m).append("分").append(s).append("秒");
        } else {
            if (m > 0) {
                textBuilder.append(m).append("分").append(s).append("秒");
            } else {
                textBuilder.append(s).append("秒");
            }
        }
        return textBuilder.toString();
    }
    
    /**
     * Only types 4 and 5 can get a badge. Every other type returns 0, which getView treats as
     * "hide the badge".
     */
    private int getStatusImageResId(int type, int status, int cancelledBy, int deliveryType, int orderType, Integer refundRequestStatus) {
        int resId = 0;
        switch (type) {
        case 5:
            // Inside status 5, orderType 6 wins first. A non-null refund request status is checked
            // next, and only 6, 8 and 9 have images. Any other non-null value, such as 7 set by
            // rejectRefund, leaves 0 and does not fall back to the cancelledBy images.
            if(status == 5) {
                if(orderType == 6) {
                    resId = R.drawable.pos_tuikuan;
                } else if(status == 5 && refundRequestStatus != null) {
                    if(refundRequestStatus == 6) {
                        resId = R.drawable.maijiatuikuan;
                    }else if(refundRequestStatus == 8) {
                        resId = R.drawable.xitongchaoshi_tuikuan;
                    }else if(refundRequestStatus == 9) {
                        resId = R.drawable.customer_cancel;
                    }
                } else {
                    // Reached only when the refund request status is null. Unlisted cancelledBy
                    // values fall to the generic cancel image.
                    if(cancelledBy == 0) {
                        resId = R.drawable.buyer_cancel;
                    }else if(cancelledBy == 1) {
                        resId = R.drawable.over_time_not_pay;
                    }else if(cancelledBy == 2) {
                        resId = R.drawable.customer_cancel;
                    }else if(cancelledBy == 10) {
                        resId = R.drawable.seller_not_accecp_order;
                    }else if(cancelledBy == 11) {
                        resId = R.drawable.get_order_not_send;
                    }else if(cancelledBy == 12) {
                        resId = R.drawable.seller_reject_order;
                    }else {
                        resId = R.drawable.order_cancel;
                    }
                }
            }else if(status == 4) {
                // Status 4 picks its image by orderType 6 first, then by delivery type 0 versus
                // any other value.
                if(orderType == 6) {
                    resId = R.drawable.pos_success;
                }else{
                    if(deliveryType == 0) {
                        resId = R.drawable.seller_send_order_complete;
                    } else {
                        resId = R.drawable.shandianxia_send_order_complete;
                    }
                }
            }else if(status == 6) {
                resId = R.drawable.seller_reject_order;
            }
            
            break;
        case 4:
            // Type 4 ignores status and depends only on delivery type 0 versus any other value.
            if (deliveryType == 0) {
                resId = R.drawable.seller_send_compleete;
            } else {
                resId = R.drawable.shandianxia_send_complete;
            }
            break;
        default:
            break;
        }
        return resId;
    }
    
    /**
     * Inner class, so it reads the adapter's mContext. It only opens the activity's reject reason
     * bar for the stored order id; the request itself is sent by the public rejectOrder.
     */
    protected class RejectListener implements OnClickListener {
        private long orderId;
        
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        
        @TraceEvent(spm = "order_management_page_daijiedan_tab_refuse_orders_touch")
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                ((WorkspaceActivity)mContext).showRejectReasonBar(orderId);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).showRejectReasonBar(orderId);
            }
        }
    }

    /**
     * Static, so it keeps its own context and item listener instead of reaching the adapter's
     * fields. It holds one row's views and listeners and handles that row's middle-area, print,
     * return-goods and zhuandan clicks, the address long-press and nested goods-item clicks.
     */
    private static class ViewHolder implements NestFullListView.OnItemClickListener, OnLongClickListener, OnClickListener{
        View orderTop;
        ImageView orderImgSrc;
        TextView orderResText;
        
        TextView orderDayNumber;
        TextView orderCreate;
        RelativeLayout topRightLayout;
        RelativeLayout middleLayout;
        
        View appointLayout;
        TextView expectArrivedTime;
        
        TextView bluetoothBtn;
        TextView commentTitle;
        TextView comment;
        RelativeLayout commmentLayout;
        
        TextView hejiText;
        TextView totalCount;
        TextView totalPrice;
        TextView userName;
        TextView payType;
        TextView userAddress;
        //listView
        NestFullListViewAdapter mNestFullListViewAdapter;
        NestFullListView mNestFullListView;
        
        CallListener callListener;
        ImageView statusImage;
        
        
        RelativeLayout orderBottom;
        
        View mBottomLayout1;
        
        TextView rejectOrder;
        TextView receiverOrderSelf;
        TextView receiverOrderShandianxia;
        TextView receiverOrderByThirdPlat;
        
        ReceiveOrderListener receiveOrderListener1;
        ReceiveOrderListener receiveOrderListener2;
        RejectListener rejectListener;
        
        View order_tip_layout;
        TextView order_tip_amount;
        TextView add_tip_btn;
        TipListener tipListener;
        
        View mBottomLayout2;
        
        TextView cancelOrder;
        View psyInfoLayout;
        View callShandianxiaLayout;
        TextView shandianxiaName;
        TextView shandianxiaSourceName;
        TextView losStatusString;
        TextView zhuandan;
        
        LinearLayout sendSelfLayout;
        TextView cancelOrder1;
        LinearLayout changeSDXLayout;
        TextView changeShandianxia;
        TextView changeSDXLeftTime;
        TextView confirmReturnGoods;
        TextView confirmReturnGoodToast;
        TextView confirmDeliver;
        
        
        View mBottomLayout3;
        TextView rejectRefund;
        TextView agreeRefund;
        
        CancelOrderListener cancelOrderListener;
        ChangeShandianxiaListener changeShandianxiaListener;
        ConfirmSendOrderListener confirmSendOrderListener;
        ConfirmDeliveryListener confirmDeliveryListener;
        RejectRefundListener rejectRefundListener;
        AgreeRefundListener agreeRefundListener;
        
        
        Context mContext;
        OnItemClickListener mOnItemClickListener;
        /**
         * The order last bound to this row, set by setOrderInfo in getView. Each of the three
         * click handlers reads it at tap time.
         */
        OrderInfo mOrderInfo;
        public ViewHolder(Context mContext, OnItemClickListener mOnItemClickListener) {
            this.mContext = mContext;
            this.mOnItemClickListener = mOnItemClickListener;
        }

        public void setOrderInfo(OrderInfo orderInfo) {
            this.mOrderInfo = orderInfo;
        }

        /**
         * Dispatches by view id, so a view that was wired to this holder but has none of these
         * four ids does nothing.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.order_middle_layout) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mOrderInfo.getBizOrderId(), mOrderInfo.getType());
                }
            } else if (id == R.id.connect_blue_printer) {
                if (mContext != null) {
                    printOrderRequest(mOrderInfo.getBizOrderId());
                }
            } else if (id == R.id.confirm_return_goods) {
                // The refund amount defaults to an empty string when the order has no refund info.
                // The refund bar opened afterwards gets true for the return-goods flag.
                String money = "";
                if (mOrderInfo.getRefundRequestInfo() != null) {
                    money = mOrderInfo.getRefundRequestInfo().getRefundFeeStr();
                }
                getRefundLogistics(mOrderInfo.getBizOrderId(), money, true);
            } else if (id == R.id.zhuandan_text) {
                getPlatformList(mOrderInfo.getBizOrderId());
            }
        }
        
        @Override
        public boolean onLongClick(View v) {
            // Copies the same community-plus-address text that getView shows, then confirms with a
            // toast.
            if (v.getId() == R.id.order_address) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = "text";
                String label = mOrderInfo.getCommunity() + mOrderInfo.getAddressSnapshot();
                myClip = ClipData.newPlainText(text, label);
                myClipboard.setPrimaryClip(myClip);
                Utils.toast(mContext, "复制成功!");
            }
            // Returning false reports the long click as not consumed.
            return false;
        }

        /**
         * Tapping any goods row in the nested list acts like tapping the card's middle area and
         * reports the whole order, not the goods item.
         */
        @Override
        public void onItemClick(NestFullListView parent, View view, int position) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mOrderInfo.getBizOrderId(), mOrderInfo.getType());
            }
        }
        
        /**
         * On a success status, stores the printed flag so that the next bind labels the button
         * "再次打印". A response with a false status shows nothing, and network errors go to
         * CommonErrorListener.
         */
        private void printOrderRequest(final long id) {
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.print");
            request.addArg("bizOrderId", id);
            CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext, 1,
                    UrlProvider.getMYJUrl(),
                    null, CommonResponse.class,
                    new NetworkResponseListener<CommonResponse>() {
                        @Override
                        public void onResponse(CommonResponse response) {
                            if (response.isStatus()) {
                                PreferenceProvider.instance(mContext).setPrintStatusByOrderId(id);
                                Utils.toastByIcon(mContext, "打印成功！",
                                        R.drawable.toast_success_icon);
                            }
                        }

                        @Override
                        public void onErrorResponse(
                                RaldavikNetworkError raldavikNetworkError) {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
        
        /**
         * Asks the server for the order's old logistics fee and, with a non-null entry, opens the
         * refund bar with that real fee. A false status or a null entry shows nothing.
         */
        private void getRefundLogistics(final long orderId, final String money, final boolean isReturnGood) {
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.getlogisticsOldFee");
            request.addArg("bizOrderId", orderId);
            CommonRequest<ConvertLogisticsRes> strReq = new CommonRequest<ConvertLogisticsRes>(mContext, 1,
                    UrlProvider.getMYJUrl(), null, ConvertLogisticsRes.class,
                    new NetworkResponseListener<ConvertLogisticsRes>() {
                        @Override
                        public void onResponse(ConvertLogisticsRes response) {
                            if (response.isStatus()) {
                                if (response.getEntry() != null) {
                                    if (mContext instanceof WorkspaceActivity) {
                                        ((WorkspaceActivity) mContext).showRefundBar(orderId, true, money, response.getEntry().getRealFee(), isReturnGood);
                                    } else if (mContext instanceof SearchActivity) {
                                        ((SearchActivity) mContext).showRefundBar(orderId, true, money, response.getEntry().getRealFee(), isReturnGood);
                                    }
                                } 
                            }
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
        
        /**
         * Fetches the platforms available for this order and passes the entry to the activity's
         * zhuandan choice bar. Nothing is shown when the status is false.
         */
        private void getPlatformList(final long id) {
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.availablePlatform.list");
            request.addArg("bizOrderId", id);
            CommonRequest<GetAvailablePlatformListRes> strReq = new CommonRequest<GetAvailablePlatformListRes>(mContext,
                    1, UrlProvider.getMYJUrl(), null, GetAvailablePlatformListRes.class,
                    new NetworkResponseListener<GetAvailablePlatformListRes>() {
                        @Override
                        public void onResponse(GetAvailablePlatformListRes response) {
                            if (response.isStatus()) {
                                if (mContext instanceof WorkspaceActivity) {
                                    ((WorkspaceActivity) mContext).showZhuanDanChooseBar(id, response.getEntry());
                                } else if (mContext instanceof SearchActivity) {
                                    ((SearchActivity) mContext).showZhuanDanChooseBar(id, response.getEntry());
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
    }
    
    
    /**
     * Inner class using the adapter's context. The number is whatever setPhone stored last, so it
     * follows the most recent bind of the row.
     */
    protected class CallListener implements OnClickListener{
        private String phoneNumber;
        public void setPhone(String phone) {
            this.phoneNumber = phone;
        }
        @Override
        public void onClick(View v) {
           Utils.callPhone(mContext, phoneNumber);
        }
        
    }

    /**
     * One instance per receive button. setOrderId stores everything onClick needs, so the click
     * uses the order from the latest bind rather than reading OrderInfo again.
     */
    protected class ReceiveOrderListener implements OnClickListener {
        private long orderId;
        private int deliverType;
        private List<PlatformFee> feeList;
        private boolean isNewBalance;
        private Integer platCode;
        private Integer sellerFreightCharge;
        
        public void setOrderId(long id, int type, List<PlatformFee> list, boolean flag, Integer civiPlatCode, Integer fee) {
            orderId = id;
            deliverType = type;
            feeList = list;
            isNewBalance = flag;
            platCode = civiPlatCode;
            sellerFreightCharge = fee;
        }

        @Override
        public void onClick(View v) {
            // Request shape by delivery type: -1 sends only bizOrderId, 0 adds deliveryType, and 1
            // with isNewBalance either opens a fee choice bar and sends nothing, or adds platform
            // code, freight charge and strategy.
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.accept");
            request.addArg("bizOrderId", orderId);
            if (deliverType != -1) {
                request.addArg("deliveryType", deliverType);
                if (isNewBalance && deliverType == 1) {
                    // The strategy comes from the first order in the list, not from this
                    // listener's order. A null strategy or a strategy of 1 opens the fee choice
                    // bar and returns before any request is made.
                    Integer acceptOrder = mOrderInfos.get(0).getShopAcceptOrderStrategy();
                    if (acceptOrder == null || acceptOrder.intValue() == 1) {
                        boolean isSerSendStyle = true;
                        if (mContext instanceof WorkspaceActivity) {
                            ((WorkspaceActivity) mContext).showDeliveryFeeChooseBar(orderId, feeList, isSerSendStyle, false);
                        } else if (mContext instanceof SearchActivity) {
                            ((SearchActivity) mContext).showDeliveryFeeChooseBar(orderId, feeList, isSerSendStyle, false);
                        }
                        return;
                    } else {
                        request.addArg("platformCode", platCode);
                        request.addArg("sellerFreightCharge", sellerFreightCharge);
                        request.addArg("shopAcceptOrderStrategy", acceptOrder);
                    }
                }
            }
            CommonRequest<DeliverySendRes> strReq = new CommonRequest<DeliverySendRes>(mContext,
                    1, UrlProvider.getMYJUrl(), null, DeliverySendRes.class,
                    new NetworkResponseListener<DeliverySendRes>() {
                        @Override
                        public void onResponse(DeliverySendRes response) {
                            // Only the removal depends on the response status; the "已接单" toast is
                            // shown in both cases.
                            if (response.isStatus()) {
                                removeOrder(orderId);
                            } 
                            Utils.toastByIcon(mContext, "已接单",
                                    R.drawable.toast_success_icon);
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            // Response code "103" carries a DeliverySendRes body. Its entry
                            // supplies the platform code and actual freight for the fee-change
                            // bar. Other errors go to CommonErrorListener, and a 103 with a null
                            // entry shows nothing.
                            if (raldavikNetworkError instanceof CommonError
                                    && ((CommonError) raldavikNetworkError).getResponseCode().equals("103")) {
                                CommonError commonError = (CommonError) raldavikNetworkError;
                                DeliverySendRes res = (DeliverySendRes) commonError.getResponse();
                                if (res.getEntry() != null) {
                                    if (mContext instanceof WorkspaceActivity) {
                                        ((WorkspaceActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                                commonError.getMessage(), res.getEntry().getPlatformCode(),
                                                res.getEntry().getRealFreight(), false);
                                    } else if (mContext instanceof SearchActivity) {
                                        ((SearchActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                                commonError.getMessage(), res.getEntry().getPlatformCode(),
                                                res.getEntry().getRealFreight(), false);
                                    }
                                }
                            } else {
                                CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                            }
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
        
    }
    
    /**
     * The tip held here is the display amount already divided by 100 in getView, and it is passed
     * to showTipBottomBar unchanged.
     */
    protected class TipListener implements OnClickListener {
        private double tip;
        private long orderId;
        
        public void setCurrentOrder(long oid, double currentTip) {
            this.tip = currentTip;
            this.orderId = oid;
        }
        
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                ((WorkspaceActivity) mContext).showTipBottomBar(orderId, tip);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).showTipBottomBar(orderId, tip);
            }
        }
    }
    
    /**
     * Sends the reject reason code and text. On a success status it shows a toast and then removes
     * the order by id; a false status does nothing.
     */
    public void rejectOrder(final long id,int reason, String reasonMsg) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.reject");
        request.addArg("bizOrderId", id);
        request.addArg("rejectValue", reason);
        request.addArg("rejectReason", reasonMsg);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext, 1,
                UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            Utils.toastByIcon(mContext, "已拒单",
                                    R.drawable.toast_success_icon);
                            removeOrder(id);
                        } 
                    }

                    @Override
                    public void onErrorResponse(
                            RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * Accepts an order with delivery type 1 and strategy 1 fixed in the request, using the
     * platform code and fee the caller picked. Responses are handled like ReceiveOrderListener's:
     * removal on success, the same toast either way, and the fee-change bar for code 103.
     */
    public void receiveOrderByPeiSongYuan(final long orderId, final int code, final long fee) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.accept");
        request.addArg("bizOrderId", orderId);
        request.addArg("deliveryType", 1);
        request.addArg("platformCode", code);
        request.addArg("sellerFreightCharge", fee);
        request.addArg("shopAcceptOrderStrategy", 1);
        CommonRequest<DeliverySendRes> strReq = new CommonRequest<DeliverySendRes>(mContext,
                1, UrlProvider.getMYJUrl(), null, DeliverySendRes.class,
                new NetworkResponseListener<DeliverySendRes>() {
                    @Override
                    public void onResponse(DeliverySendRes response) {
                        if (response.isStatus()) {
                            removeOrder(orderId);
                        } 
                        Utils.toastByIcon(mContext, "已接单",
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        if (raldavikNetworkError instanceof CommonError
                                && ((CommonError) raldavikNetworkError).getResponseCode().equals("103")) {
                            CommonError commonError = (CommonError) raldavikNetworkError;
                            DeliverySendRes res = (DeliverySendRes) commonError.getResponse();
                            if (res.getEntry() != null) {
                                if (mContext instanceof WorkspaceActivity) {
                                    ((WorkspaceActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                            commonError.getMessage(), res.getEntry().getPlatformCode(),
                                            res.getEntry().getRealFreight(), false);
                                } else if (mContext instanceof SearchActivity) {
                                    ((SearchActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                            commonError.getMessage(), res.getEntry().getPlatformCode(),
                                            res.getEntry().getRealFreight(), false);
                                }
                            }
                        } else {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * Moves an order to a courier platform through the transform method, taking the strategy from
     * the first order in the list. A successful response reloads the whole screen (refreshAll or
     * searchOrder(true)) instead of editing the list here.
     */
    public void ChangeToSDX(final long orderId, int code, int fee) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.transform");
        request.addArg("bizOrderId", orderId);
        request.addArg("platformCode", code);
        request.addArg("sellerFreightCharge", fee);
        request.addArg("shopAcceptOrderStrategy", mOrderInfos.get(0).getShopAcceptOrderStrategy());
        CommonRequest<DeliverySendRes> strReq = new CommonRequest<DeliverySendRes>(mContext,
                1, UrlProvider.getMYJUrl(), null, DeliverySendRes.class,
                new NetworkResponseListener<DeliverySendRes>() {
                    @Override
                    public void onResponse(DeliverySendRes response) {
                        if (response.isStatus()) {
                            if (mContext instanceof WorkspaceActivity) {
                                ((WorkspaceActivity) mContext).refreshAll();
                            } else if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).searchOrder(true);
                            }
                        }
                        // The server message is shown with the success icon whatever the status.
                        Utils.toastByIcon(mContext, response.getMessage(),
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        if (raldavikNetworkError instanceof CommonError
                                && ((CommonError) raldavikNetworkError).getResponseCode().equals("103")) {
                            CommonError commonError = (CommonError) raldavikNetworkError;
                            DeliverySendRes res = (DeliverySendRes) commonError.getResponse();
                            if (res.getEntry() != null) {
                                if (mContext instanceof WorkspaceActivity) {
                                    ((WorkspaceActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                            commonError.getMessage(), res.getEntry().getPlatformCode(),
                                            res.getEntry().getRealFreight(), false);
                                } else if (mContext instanceof SearchActivity) {
                                    ((SearchActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                            commonError.getMessage(), res.getEntry().getPlatformCode(),
                                            res.getEntry().getRealFreight(), false);
                                }
                            }
                        } else {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * First step of a transfer: fetches the old logistics fee and opens the confirm bar with the
     * chosen platform code, that real fee, the new fee and the name. confirmZhuanDanByOrderId
     * takes the same code, old fee and new fee to send the conversion.
     */
    public void zhuandanByOrderId(final long orderId, final int code, final int fee, final String name) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.getlogisticsOldFee");
        request.addArg("bizOrderId", orderId);
        CommonRequest<ConvertLogisticsRes> strReq = new CommonRequest<ConvertLogisticsRes>(mContext, 1,
                UrlProvider.getMYJUrl(), null, ConvertLogisticsRes.class,
                new NetworkResponseListener<ConvertLogisticsRes>() {
                    @Override
                    public void onResponse(ConvertLogisticsRes response) {
                        if (response.isStatus()) {
                            if (response.getEntry() != null) {
                                if (mContext instanceof WorkspaceActivity) {
                                    ((WorkspaceActivity) mContext).showTurnConfirmBar(
                                            orderId, code, response.getEntry().getRealFee(), fee, name);
                                } else if (mContext instanceof SearchActivity) {
                                    ((SearchActivity) mContext).showTurnConfirmBar(
                                            orderId, code, response.getEntry().getRealFee(), fee, name);
                                }
                            } 
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * Sends the conversion with platformId, oldFee and newPlatformFee. On success it shows "转单成功"
     * and reloads the screen; a false status shows nothing.
     */
    public void confirmZhuanDanByOrderId(final long orderId, final int code, final int oldFee, final int fee) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.convertLogistics");
        request.addArg("bizOrderId", orderId);
        request.addArg("platformId", code);
        request.addArg("oldFee", oldFee);
        request.addArg("newPlatformFee", fee);
        CommonRequest<ConvertLogisticsRes> strReq = new CommonRequest<ConvertLogisticsRes>(mContext, 1,
                UrlProvider.getMYJUrl(), null, ConvertLogisticsRes.class,
                new NetworkResponseListener<ConvertLogisticsRes>() {
                    @Override
                    public void onResponse(ConvertLogisticsRes response) {
                        if (response.isStatus()) {
                            Utils.toastByIcon(mContext, "转单成功", R.drawable.toast_success_icon);
                            if (mContext instanceof WorkspaceActivity) {
                                ((WorkspaceActivity) mContext).refreshAll();
                            } else if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).searchOrder(true);
                            }
                        } 
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * On a success status the order is removed. The server message is shown with the success icon
     * either way.
     */
    public void confirmDelivery(final long orderId) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.confirmDelivery");
        request.addArg("bizOrderId", orderId);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext,
                1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            removeOrder(orderId);
                        } 
                        Utils.toastByIcon(mContext, response.getMessage(),
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * Changes only the first order with a matching id and redraws. When no order matches, nothing
     * changes and no redraw is requested.
     */
    private void changeOrderStatus(long orderId, int status) {
        for (int i = 0; i < mOrderInfos.size(); i++) {
            if (mOrderInfos.get(i).getBizOrderId() == orderId) {
                mOrderInfos.get(i).setRefundRequestStatus(status);
                notifyDataSetChanged();
                break;
            }
        }
    }
    
    /**
     * A successful refusal keeps the order in the list and sets its refund request status to 7.
     * Type 5 status 5 badges have no image for 7, so that badge becomes hidden on the next bind.
     */
    public void rejectRefund(final long orderId, String reason) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.refuseRefund");
        request.addArg("bizOrderId", orderId);
        request.addArg("refuseReason", reason);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext,
                1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            changeOrderStatus(orderId, 7);
                        } 
                        Utils.toastByIcon(mContext, response.getMessage(),
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * oldFee is sent as its decimal string, for example 1500 becomes "1500", while the other
     * requests pass numbers to addArg directly.
     */
    public void agreeRefund(final long orderId, int oldFee) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.agreeRefund");
        request.addArg("bizOrderId", orderId);
        request.addArg("oldFee", oldFee + "");
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext,
                1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            removeOrder(orderId);
                        } 
                        Utils.toastByIcon(mContext, response.getMessage(),
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * The order is removed only on a success status, but the two-line "订单已取消" toast with its
     * string resource is shown either way.
     */
    public void agreeReturnGood(final long orderId) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.confirmGoodsReturn");
        request.addArg("bizOrderId", orderId);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext,
                1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            removeOrder(orderId);
                        } 
                        String content = mContext.getResources().getString(R.string.return_order_success_toast);
                        Utils.toastByIconByTwoLines(mContext, "订单已取消", content,
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * The tip is sent in the same stored units as the logistics map's tip, since changeTip
     * subtracts the old stored tip from it. Local data changes only after a success status.
     */
    public void addTip(final long orderId, final int tip) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.addLogisticsTips");
        request.addArg("bizOrderId", orderId);
        request.addArg("tips", tip);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext, 1, UrlProvider.getMYJUrl(),
                null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            changeTip(orderId, tip);
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }
    
    /**
     * Applies a tip change locally. The seller benefit drops by the tip increase: benefit 3000
     * with old tip 200 and new tip 500 becomes 3000 - (500 - 200) = 2700. The list is redrawn even
     * when the order has no attribute map and nothing changed.
     */
    private void changeTip(long orderId, int tip) {
        for (int i = 0; i < mOrderInfos.size(); i++) {
            if (mOrderInfos.get(i).getBizOrderId() == orderId) {
                LogisticsAttrMap attrMap = mOrderInfos.get(i).getExtLogisticsAttrMap();
                if (attrMap != null) {
                    long sellerBenefit = mOrderInfos.get(i).getSellerBenefit() - (tip - attrMap.getTip());
                    attrMap.setTip(tip);
                    mOrderInfos.get(i).setSellerBenefit(sellerBenefit);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }
    
    /**
     * Removal depends on the success status, while the cancellation toast with its string resource
     * is shown in both cases.
     */
    public void cancelOrder(final long orderId) {
        MYJRequest request = new MYJRequest(mContext);
        request.setMethod("app.trade.order.cancel");
        request.addArg("bizOrderId", orderId);
        CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext,
                1, UrlProvider.getMYJUrl(), null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    @Override
                    public void onResponse(CommonResponse response) {
                        if (response.isStatus()) {
                            removeOrder(orderId);
                        } 
                        String content = mContext.getResources().getString(R.string.return_order_success_toast);
                        Utils.toastByIconByTwoLines(mContext, "订单已取消", content,
                                R.drawable.toast_success_icon);
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                    }
                });
        strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
        strReq.setParams(request.getParams());
        NetworkController.getInstance().addToRequestQueue(mContext, strReq);
    }

    /**
     * Static, so it keeps its own context. It opens the refund bar in its false mode with an empty
     * amount, zero fee and the return-goods flag false. The request itself goes through the
     * adapter's rejectRefund.
     */
    protected static class RejectRefundListener implements OnClickListener {
        private long orderId;
        private Context mContext;
        
        public RejectRefundListener(Context context) {
            mContext = context;
        }
        
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                ((WorkspaceActivity) mContext).showRefundBar(orderId, false, "", 0, false);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).showRefundBar(orderId, false, "", 0, false);
            }
        }
    }
    
    /**
     * Static, so it carries its own copy of the old-fee lookup instead of using ViewHolder's. The
     * only difference from the holder's version is the false return-goods flag passed in onClick.
     */
    protected static class AgreeRefundListener implements OnClickListener {
        private long orderId;
        private Context mContext;
        private String money;
        
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        
        public void setMoney(String money) {
            this.money = money;
        }
        
        public AgreeRefundListener(Context context) {
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            // money keeps whatever setMoney stored last. getView calls setMoney on every type 6
            // bind, with null when the order has no refund info.
            getRefundLogistics(orderId, money, false);
        }

        private void getRefundLogistics(final long orderId, final String money, final boolean isReturnGood) {
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.getlogisticsOldFee");
            request.addArg("bizOrderId", orderId);
            CommonRequest<ConvertLogisticsRes> strReq = new CommonRequest<ConvertLogisticsRes>(mContext, 1,
                    UrlProvider.getMYJUrl(), null, ConvertLogisticsRes.class,
                    new NetworkResponseListener<ConvertLogisticsRes>() {
                        @Override
                        public void onResponse(ConvertLogisticsRes response) {
                            if (response.isStatus()) {
                                if (response.getEntry() != null) {
                                    if (mContext instanceof WorkspaceActivity) {
                                        ((WorkspaceActivity) mContext).showRefundBar(orderId, true, money, response.getEntry().getRealFee(), isReturnGood);
                                    } else if (mContext instanceof SearchActivity) {
                                        ((SearchActivity) mContext).showRefundBar(orderId, true, money, response.getEntry().getRealFee(), isReturnGood);
                                    }
                                } 
                            }
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
    }
    
    /**
     * Only opens the activity's delivery bar for the stored id. The adapter's confirmDelivery
     * method sends the request itself.
     */
    protected static class ConfirmDeliveryListener implements OnClickListener {
        private long orderId;
        private Context mContext;

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        public ConfirmDeliveryListener(Context context) {
            mContext = context;
        }
        
        @TraceEvent(spm = "order_management_page_daisongda_tab_confirm_sended_touch")
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                ((WorkspaceActivity) mContext).showDeliveryBar(orderId);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).showDeliveryBar(orderId);
            }
        }
    }
    
    /**
     * Static and created once per row view. It keeps the adapter, the list reference, the isSearch
     * value and the item listener captured at that moment, and needs them for its own copy of
     * removeOrder.
     */
    protected static class ConfirmSendOrderListener implements OnClickListener {
        private long orderId;
        private Context mContext;
        private OrderListAdapter mOrderListAdapter;
        private List<OrderInfo> mOrderInfos;
        private boolean isSearch;
        private OnItemClickListener mOnItemClickListener;
        
        public ConfirmSendOrderListener(Context context, OrderListAdapter adapter, List<OrderInfo> orderInfos, boolean isSearch, OnItemClickListener onItemClickListener) {
            mContext = context;
            mOrderListAdapter = adapter;
            mOrderInfos = orderInfos;
            this.isSearch = isSearch;
            mOnItemClickListener = onItemClickListener;
        }
        
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        @TraceEvent(spm = "order_management_page_daifahuo_tab_confirm_delivery_touch")
        @Override
        public void onClick(View v) {
            // Sends the send request right away, with no confirmation bar. On a success status the
            // order is removed; the server message is shown either way.
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.send");
            request.addArg("bizOrderId", orderId);
            CommonRequest<CommonResponse> strReq = new CommonRequest<CommonResponse>(mContext, 1,
                    UrlProvider.getMYJUrl(), null, CommonResponse.class,
                    new NetworkResponseListener<CommonResponse>() {
                        @Override
                        public void onResponse(CommonResponse response) {
                            if (response.isStatus()) {
                                removeOrder(orderId);
                            } 
                            Utils.toastByIcon(mContext, response.getMessage(),
                                    R.drawable.toast_success_icon);
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
        
        /**
         * Same rules as the adapter's removeOrder, using the references captured in the
         * constructor: remove the first match and redraw in list mode, or call onRemoveItemView(0)
         * in search mode.
         */
        private void removeOrder(long orderId) {
            if(!isSearch) {
                for (int i = 0; i < mOrderInfos.size(); i++) {
                    if (mOrderInfos.get(i).getBizOrderId() == orderId) {
                        mOrderInfos.remove(i);
                        mOrderListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onRemoveItemView(0);
                }
            }
            
        }
    }
    
    /**
     * Static and shared by one row view across binds. Clicks take one of three routes: a direct
     * transform request, the fee choice bar, or the change bar. The route depends on isNewBalance
     * and on the first order's accept strategy.
     */
    protected static class ChangeShandianxiaListener implements OnClickListener {
        private long orderId;
        private int type;
        private Context mContext;
        private List<PlatformFee> feeList;
        private boolean isNewBalance;
        private Integer platCode;
        private Integer sellerFreightCharge;
        private List<OrderInfo> mOrderInfos;
        public ChangeShandianxiaListener(Context context, List<OrderInfo> orderInfos) {
            mContext = context;
            mOrderInfos = orderInfos;
        }
        
        public void setOrderId(long orderId, int type, List<PlatformFee> fees, boolean flag, Integer code, Integer charge) {
            this.orderId = orderId;
            this.type = type;
            this.feeList = fees;
            this.isNewBalance = flag;
            this.platCode = code;
            this.sellerFreightCharge = charge;
        }
        
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                // type only picks which trace event name is recorded. It is also passed to
                // showChangeSDXBar in the WorkspaceActivity branch, while the SearchActivity
                // version gets only the order id.
                if (type == 2) {
                    AppTraceTool.click("order_management_page_daifahuo_tab_change_delivery_style_touch");
                } else {
                    AppTraceTool.click("order_management_page_daisongda_tab_change_delivery_style_touch");
                }
                if (isNewBalance) {
                    // A strategy above 1 sends the transform straight away. A null strategy or a
                    // strategy of 1 opens the fee choice bar with its last argument true.
                    if (mOrderInfos.get(0).getShopAcceptOrderStrategy() != null
                            && mOrderInfos.get(0).getShopAcceptOrderStrategy() > 1) {
                        // A null platform code or freight charge is sent as 0.
                        int code = 0;
                        int fee = 0;
                        if(platCode != null) {
                            code = platCode;
                        }
                        if(sellerFreightCharge != null) {
                            fee = sellerFreightCharge;
                        }
                        ChangeToSDX(orderId, code, fee);
                    } else {
                        boolean isSerSendStyle = true;
                        ((WorkspaceActivity) mContext).showDeliveryFeeChooseBar(orderId, feeList, isSerSendStyle, true);
                    }
                } else {
                    ((WorkspaceActivity)mContext).showChangeSDXBar(orderId, type);
                }
            } else if (mContext instanceof SearchActivity) {
                if (type == 2) {
                    AppTraceTool.click("order_management_page_daifahuo_tab_change_delivery_style_touch");
                } else {
                    AppTraceTool.click("order_management_page_daisongda_tab_change_delivery_style_touch");
                }
                if (isNewBalance) {
                    if (mOrderInfos.get(0).getShopAcceptOrderStrategy() != null
                            && mOrderInfos.get(0).getShopAcceptOrderStrategy() > 1) {
                        int code = 0;
                        int fee = 0;
                        if(platCode != null) {
                            code = platCode;
                        }
                        if(sellerFreightCharge != null) {
                            fee = sellerFreightCharge;
                        }
                        ChangeToSDX(orderId, code, fee);
                    } else {
                        boolean isSerSendStyle = true;
                        ((SearchActivity) mContext).showDeliveryFeeChooseBar(orderId, feeList, isSerSendStyle, true);
                    } 
                } else {
                    ((SearchActivity)mContext).showChangeSDXBar(orderId);
                }
            }
        }
        
        /**
         * Same request and response handling as the adapter's ChangeToSDX, repeated here because
         * this static class cannot call the adapter's method.
         */
        private void ChangeToSDX(final long orderId, int code, int fee) {
            MYJRequest request = new MYJRequest(mContext);
            request.setMethod("app.trade.order.transform");
            request.addArg("bizOrderId", orderId);
            request.addArg("platformCode", code);
            request.addArg("sellerFreightCharge", fee);
            request.addArg("shopAcceptOrderStrategy", mOrderInfos.get(0).getShopAcceptOrderStrategy());
            CommonRequest<DeliverySendRes> strReq = new CommonRequest<DeliverySendRes>(mContext,
                    1, UrlProvider.getMYJUrl(), null, DeliverySendRes.class,
                    new NetworkResponseListener<DeliverySendRes>() {
                        @Override
                        public void onResponse(DeliverySendRes response) {
                            if (response.isStatus()) {
                                if (mContext instanceof WorkspaceActivity) {
                                    ((WorkspaceActivity) mContext).refreshAll();
                                } else if (mContext instanceof SearchActivity) {
                                    ((SearchActivity) mContext).searchOrder(true);
                                }
                            }
                            Utils.toastByIcon(mContext, response.getMessage(), R.drawable.toast_success_icon);
                        }

                        @Override
                        public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                            if (raldavikNetworkError instanceof CommonError
                                    && ((CommonError) raldavikNetworkError).getResponseCode()
                                    .equals("103")) {
                                CommonError commonError = (CommonError) raldavikNetworkError;
                                DeliverySendRes res = (DeliverySendRes) commonError.getResponse();
                                if (res.getEntry() != null) {
                                    if (mContext instanceof WorkspaceActivity) {
                                        ((WorkspaceActivity) mContext).showDeliveryFeeChangeBar(orderId, 
                                                commonError.getMessage(), res.getEntry().getPlatformCode(),
                                                res.getEntry().getRealFreight(), false);
                                    } else if (mContext instanceof SearchActivity) {
                                        ((SearchActivity) mContext).showDeliveryFeeChangeBar(orderId,
                                                commonError.getMessage(), res.getEntry().getPlatformCode(),
                                                res.getEntry().getRealFreight(), false);
                                    }
                                }
                            } else {
                                CommonErrorListener.onErrorResponse(mContext, raldavikNetworkError);
                            }
                        }
                    });
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(mContext, strReq);
        }
    }
    
    /**
     * Inner class using the adapter's context. It only opens the cancel bar, and the adapter's
     * cancelOrder sends the request.
     */
    protected class CancelOrderListener implements OnClickListener {
        private long orderId;
        
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
        
        @Override
        public void onClick(View v) {
            if (mContext instanceof WorkspaceActivity) {
                ((WorkspaceActivity) mContext).showCancelBar(orderId);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).showCancelBar(orderId);
            }
        }
    }

    /**
     * List mode removes only the first order with this id and redraws; an unknown id changes
     * nothing. Search mode leaves mOrderInfos untouched and hands removal to the listener as
     * onRemoveItemView(0).
     */
    private void removeOrder(long orderId) {
        if(!isSearch) {
            for (int i = 0; i < mOrderInfos.size(); i++) {
                if (mOrderInfos.get(i).getBizOrderId() == orderId) {
                    mOrderInfos.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        } else {
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onRemoveItemView(0);
            }
           
        }
        
    }
    
    /**
     * The argument is epoch milliseconds. java.sql.Date extends java.util.Date, so
     * SimpleDateFormat formats it like any Date.
     */
    private String formatDate2StringNoYear(long timeStill) {
        Date date = new Date(timeStill);
        return timeNoYear.format(date);
    }

    public void removeOverTimeOrder() {
    }

    /**
     * Advances every order's counters by one second and does not redraw. Calling it once a second
     * keeps the counters in step with the clock between getTimeSpend calls, and rows show the new
     * values on their next bind.
     */
    public void addTimeSelf() {
        for (int i = 0; i < mOrderInfos.size(); i++) {
            long timeSpend = mOrderInfos.get(i).getTimeSpend();
            long receiveTimeSpend = mOrderInfos.get(i).getReceiveTimeSpend();
            mOrderInfos.get(i).setTimeSpend(timeSpend + 1);
            // Same rule as getTimeSpend: receiveTimeSpend counts only for status above 1, and
            // leftShowZhuanDanTime counts down only when logistics info exists.
            if(mOrderInfos.get(i).getStatus() > 1) {
                mOrderInfos.get(i).setReceiveTimeSpend(receiveTimeSpend + 1);
            }
            if(mOrderInfos.get(i).getLogisticInfo() != null) {
                long leftTime = mOrderInfos.get(i).getLogisticInfo().getLeftShowZhuanDanTime();
                mOrderInfos.get(i).getLogisticInfo().setLeftShowZhuanDanTime(leftTime - 1);
            }
        }
    }

    /**
     * Recomputes the counters from absolute timestamps. nowTime is in seconds, and a value of zero
     * or below means the current clock. Stored times are milliseconds, so they are divided by 1000
     * first. For example, a payment time of 1,000,000,000 ms at nowTime 1,000,600 gives a
     * timeSpend of 600.
     */
    public void getTimeSpend(long nowTime) {
        if(nowTime <= 0) {
            nowTime = System.currentTimeMillis() / 1000;
        }
        for (int i = 0; i < mOrderInfos.size(); i++) {
            long timeSpend = 0;
            OrderInfo orderInfo = mOrderInfos.get(i);
            // The start point depends on the order: for appointment orders of type 3 it is the
            // earlier of send time and scheduled start, for other appointment orders the scheduled
            // start, and otherwise the payment time.
            if(orderInfo.getEnabledBitsIndexList() != null && orderInfo.getEnabledBitsIndexList().contains(3)) {
                if(orderInfo.getType() == 3) {
                    long sendTime = 0;
                    if(orderInfo.getSendTime() > orderInfo.getScheduledSendStartTime()){
                        sendTime = orderInfo.getScheduledSendStartTime();
                    }else{
                        sendTime = orderInfo.getSendTime();
                    }
                    timeSpend = sendTime / 1000;
                } else {
                    timeSpend = mOrderInfos.get(i).getScheduledSendStartTime() / 1000;
                }
            }else {
                timeSpend = mOrderInfos.get(i).getBuyer2uspayTime() / 1000;
            }
            mOrderInfos.get(i).setTimeSpend(nowTime - timeSpend);
            if(mOrderInfos.get(i).getLogisticInfo() != null) {
                // The zhuandan countdown is process end minus now: a process end of 1,000,900,000
                // ms at nowTime 1,000,600 leaves 300, and getView's zhuandan check treats zero or
                // below as expired.
                long proTime = mOrderInfos.get(i).getLogisticInfo().getProcessEndTime() / 1000;
                mOrderInfos.get(i).getLogisticInfo().setLeftShowZhuanDanTime(proTime - nowTime);
            }
            // Time since acceptance is set only for status above 1, so lower statuses keep their
            // previous receiveTimeSpend.
            if(mOrderInfos.get(i).getStatus() > 1) {
                long acceptTime = mOrderInfos.get(i).getAcceptTime() / 1000;
                mOrderInfos.get(i).setReceiveTimeSpend(nowTime - acceptTime);
            }
        }
    }
}
