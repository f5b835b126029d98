/*
 * Binds each pending ticket to a list row and lets the merchant mark its goods as prepared or not
 * prepared, phone the customer, and send one SMS reminder per ticket per day. getView fills a
 * recycled row from the Ticket and records the ticket in the local SqliteDAO store, whose send
 * flag and stored date drive the reminder icon. The prepare toggle and the reminder both go
 * through TicketAction network calls and update the row's holder in their callbacks. The adapter
 * reads and sets the fragment's page size, refresh state and isLoadMoreing flag to ask for the
 * next page when the last row is bound.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.app.shopkeeper.action.TicketAction;
import com.taldalin.app.shopkeeper.entity.Products;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Ticket;
import com.taldalin.app.shopkeeper.fragment.WaitSureFragment;
import com.taldalin.app.shopkeeper.listener.OnLoadMoreListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.widget.MListView;
import com.taldalin.db.SqliteDAO;
import com.taldalin.db.WaitTicket;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The row order follows the tickets list passed in, and the adapter reads from that same list
 * object, so changes to it show after notifyDataSetChanged.
 */
public class WaitSureCouponAdapter extends BaseAdapter {
    private Context context;
    private List<Ticket> tickets;
    private WaitSureFragment fragment;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Local store of per-ticket reminder state: a send flag, where 1 lets a reminder be sent, and
     * a stored date string that is compared with today.
     */
    private SqliteDAO dao;
    /**
     * Template type of the last bound row: 3 for ticket types 1, 2 and 3, 2 for type 4; other types
     * leave it unchanged, and it starts at 0. The reminder uses it only for tickets of other types.
     */
    int sms=0;
    /**
     * time holds today's date as yyyy/MM/dd and is rewritten by every getView call and every
     * reminder confirm; result holds the raw SMS template from the last template response.
     */
    private String result,time;
    /**
     * Reminder text filled in from the SMS template. The confirm button sends the text shown in
     * its own dialog.
     */
    private String content;

    /**
     * The DAO is built once from the same context that is used for inflating rows and showing
     * dialogs.
     */
    public WaitSureCouponAdapter(Context context, List<Ticket> tickets,
                                 WaitSureFragment fragment, OnLoadMoreListener onLoadMoreListener) {
        this.context = context;
        this.tickets = tickets;
        this.fragment = fragment;
        this.onLoadMoreListener = onLoadMoreListener;
        dao = new SqliteDAO(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Ticket getItem(int position) {
        // Returns null for any position outside the list, so callers must check the result;
        // getView does.
        return (tickets != null && tickets.size() > 0 && position >= 0 && position < tickets.size()) ? tickets.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    /**
     * Rows are recycled, so every view state is set again on each call; the details panel is
     * collapsed, the ticket-type look is chosen, the local reminder record is created or reset,
     * and the load-more check runs last.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row pays for inflation and the lookups; a recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(context, R.layout.write_off_coupon_adapter, null);
            viewHolder.coupon_id = (ImageView) convertView.findViewById(R.id.coupon_id);
            viewHolder.open_down_user_info = (ImageView) convertView.findViewById(R.id.open_down_user_info);
            viewHolder.open_down_order_detail = (LinearLayout) convertView.findViewById(R.id.ll_order_dedail_button);
            viewHolder.ll_checkbox_ready = (LinearLayout) convertView.findViewById(R.id.ll_checkbox_ready);
            viewHolder.fl_coupon_id = (FrameLayout) convertView.findViewById(R.id.fl_coupon_id);
            viewHolder.checkbox_ready = (CheckBox) convertView.findViewById(R.id.checkbox_ready);
            viewHolder.down_user_layout = (LinearLayout) convertView.findViewById(R.id.down_user_layout);
            viewHolder.downuserName = (TextView) convertView.findViewById(R.id.downuserName);
            viewHolder.downuserPhone = (TextView) convertView.findViewById(R.id.downuserPhone);
            viewHolder.down_time = (TextView) convertView.findViewById(R.id.down_time);
            viewHolder.coupon_goods_name = (TextView) convertView.findViewById(R.id.coupon_goods_name);
            viewHolder.write_off_time = (TextView) convertView.findViewById(R.id.write_off_time);
            viewHolder.receiver_title = (TextView) convertView.findViewById(R.id.receiver_title);
            viewHolder.good_img_ulr = (ImageView) convertView.findViewById(R.id.good_img_ulr);
            viewHolder.getuserName = (TextView) convertView.findViewById(R.id.getuserName);
            viewHolder.getuserPhone = (TextView) convertView.findViewById(R.id.getuserPhone);
            viewHolder.coupon_num_label = (TextView) convertView.findViewById(R.id.coupon_num_label);
            viewHolder.getuserAddress = (TextView) convertView.findViewById(R.id.getuserAddress);
            viewHolder.coupon_goods_mlist = (MListView) convertView.findViewById(R.id.coupon_goods_mlist);
            viewHolder.tv_ready = (TextView) convertView.findViewById(R.id.tv_ready);
            viewHolder.layout_stamp = (android.widget.LinearLayout) convertView.findViewById(R.id.layout_stamp);
            viewHolder.ivMessage = (ImageView) convertView.findViewById(R.id.iv_message);
            // The holder is stored as the tag so the else branch below can get it back without
            // looking up the views again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may have been left expanded by a tap, so the arrow and the details panel
        // are reset before binding.
        viewHolder.open_down_user_info.setRotation(0);
        viewHolder.down_user_layout.setVisibility(View.GONE);

        // getItem can return null here, in which case the ticket fields are skipped but the toggle
        // and load-more wiring below still run.
        Ticket ticket = getItem(position);
        if (ticket != null) {
            viewHolder.getuserName.setText(ticket.getName());
            viewHolder.getuserPhone.setText(ticket.getTelephone());

            // The ticket type picks the icon, stamp colour and receiver label, and sets the sms
            // template type: types 1, 2 and 3 use 3, type 4 uses 2.
            int ticketType = ticket.getTicketType();
            if (ticketType == 1) {
                sms=3;
                viewHolder.coupon_id.setBackgroundResource(R.drawable.daodianziti);
                viewHolder.fl_coupon_id.setVisibility(View.VISIBLE);
                viewHolder.receiver_title.setText(context.getString(R.string.write_off_coupon_label_1_manual));
                viewHolder.layout_stamp.setBackgroundResource(R.drawable.stamp_bg_green);
            } else if (ticketType == 4) {
                sms=2;
                viewHolder.coupon_id.setBackgroundResource(R.drawable.songhshangm);
                viewHolder.fl_coupon_id.setVisibility(View.VISIBLE);
                viewHolder.getuserAddress.setText(ticket.getAddress());
                viewHolder.receiver_title.setText(context.getString(R.string.write_off_coupon_label_1));
                viewHolder.layout_stamp.setBackgroundResource(R.drawable.stamp_bg_yellow);
            } else if(ticketType == 2){
                sms=3;
                viewHolder.coupon_id.setBackgroundResource(R.drawable.cash_coupon_ticket);
                viewHolder.fl_coupon_id.setVisibility(View.VISIBLE);
                viewHolder.getuserAddress.setText(ticket.getAddress());
                viewHolder.receiver_title.setText(context.getString(R.string.write_off_coupon_label_1_manual));
                viewHolder.layout_stamp.setBackgroundResource(R.drawable.stamp_bg_blue);
            }
            else if(ticketType == 3){
                sms=3;
                viewHolder.coupon_id.setBackgroundResource(R.drawable.discount_coupon_ticket);
                viewHolder.fl_coupon_id.setVisibility(View.VISIBLE);
                viewHolder.getuserAddress.setText(ticket.getAddress());
                viewHolder.receiver_title.setText(context.getString(R.string.write_off_coupon_label_1_manual));
                viewHolder.layout_stamp.setBackgroundResource(R.drawable.stamp_bg_violet);
            }
       else {
                // INVISIBLE rather than GONE keeps the icon's space so the rest of the row does
                // not shift for unknown types.
                viewHolder.fl_coupon_id.setVisibility(View.INVISIBLE);
                viewHolder.receiver_title.setText(context.getString(R.string.write_off_coupon_label_1_manual));
            }
            // The visible number is 1-based: position 0 shows 1 and position 9 shows 10.
            viewHolder.coupon_num_label.setText(String.valueOf(position + 1));

            int prepareStatus = ticket.getPrepareStatus();
            Date date = new Date();
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // Today's date string here is what the stored reminder date is compared with below;
            // when they differ, the record is reset to an empty date with flag 1, so a sent
            // reminder becomes available again once the day changes.
            time = dateFormat.format(date);
            //sqlite中没有该券时先添加
            if(dao.findByTicketId(ticket.getTicketNo())==null) {
                // A ticket seen for the first time is stored with flag 1, so its reminder can be
                // sent at once; a missing end date is stored as an empty string, and the T in an
                // end date becomes a space.
                dao.AddTicket(new WaitTicket(ticket.getTicketNo(), ticket.getTitle(), ticket.getTicketType(), ticket.getMobile(), "", ticket.getUseEndDate()==null?"":ticket.getUseEndDate().replace("T", " "),1));
            }
            //尝试在sqlite中更新一次是否能提醒
            if(dao.findByTicketId(ticket.getTicketNo()).getDate()!=null&&!dao.findByTicketId(ticket.getTicketNo()).getDate().equals(time)){
                //每天更新一次状态
                dao.update(ticket.getTicketNo(),"",1);
            }
                // Status 0 means not prepared: the box is unchecked and the reminder icon is
                // hidden, because reminders are only offered for prepared tickets.
                if (prepareStatus == 0) {
                    viewHolder.checkbox_ready.setChecked(false);
                    viewHolder.tv_ready.setText("未备货");
                    viewHolder.ivMessage.setVisibility(View.GONE);
                } else {
                    viewHolder.checkbox_ready.setChecked(true);
                    viewHolder.tv_ready.setText("已备货");
                    // The icon image shows the send flag: message_normal when a reminder may still
                    // be sent today (flag 1), message_change after one has been sent.
                    if(dao.findByTicketId(ticket.getTicketNo()).getIsSend()==1){
                        viewHolder.ivMessage.setVisibility(View.VISIBLE);
                        viewHolder.ivMessage.setImageResource(R.drawable.message_normal);
                    }
                    else{
                        viewHolder.ivMessage.setVisibility(View.VISIBLE);
                        viewHolder.ivMessage.setImageResource(R.drawable.message_change);
                    }
                    // The icon listener is set only for prepared rows; a row that is not prepared
                    // hides the icon, so it cannot be tapped.
                    viewHolder.ivMessage.setOnClickListener(new myOnClickListenerTicket(viewHolder,position,ticket));
                }

            // The whole checkbox area takes the tap, and the listener reads the ticket's current
            // status when tapped rather than the status at bind time.
            viewHolder.ll_checkbox_ready.setOnClickListener(new myOnClickListener2(viewHolder, ticket,position));
            viewHolder.downuserName.setText(ticket.getNickName());
            viewHolder.downuserPhone.setText(ticket.getMobile());
            // The T between date and time becomes two spaces for display.
            viewHolder.down_time.setText(new String(ticket.getCreateDate()).replace("T", "  "));
            viewHolder.coupon_goods_name.setText(ticket.getTitle());
            // The end-time text is only set when the ticket has a non-empty end date.
            if(ticket.getUseEndDate()!=null&&!ticket.getUseEndDate().equals(""))
            viewHolder.write_off_time.setText(new String(ticket.getUseEndDate()).replace("T", "  "));

            List<Products> products = ticket.getProducts();
            // A new goods adapter is made for each bind; an empty or null product list clears the
            // adapter so the row does not show goods from the ticket it showed before.
            if (products != null && products.size() > 0) {
                CouponGoodsAdapter adapter = new CouponGoodsAdapter(context,products);
                   viewHolder.coupon_goods_mlist.setAdapter(adapter);
            } else {
                viewHolder.coupon_goods_mlist.setAdapter(null);
            }
        }
        viewHolder.open_down_user_info.setRotation(0);
        viewHolder.down_user_layout.setVisibility(View.GONE);

        // Tapping the order-detail area toggles the recipient panel; the arrow turns 90 degrees
        // while the panel is open and back to 0 when it closes.
        viewHolder.open_down_order_detail.setOnClickListener(new MyOnClickListener(viewHolder) {
            @Override
            public void onClick(View v) {
                if (holder.down_user_layout.getVisibility() == View.GONE) {
                    holder.open_down_user_info.setRotation(90);
                    holder.down_user_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.open_down_user_info.setRotation(0);
                    holder.down_user_layout.setVisibility(View.GONE);
                }
            }
        });

        viewHolder.getuserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both phone fields dial the ticket's mobile number, looked up by position when
                // tapped.
                call(getItem(position).getMobile());
            }
        });

        viewHolder.downuserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(getItem(position).getMobile());
            }
        });
        // Loads more only when the list holds at least one full page, the last row is being bound,
        // and no pull-refresh or earlier load is running; with a page size of 10, binding position
        // 9 of 10 tickets fires, while a list of 7 never does.
        if (tickets.size() >=fragment.mPageSize&&position >= tickets.size() - 1 && !fragment.pullToRefreshListView.isPullRefreshing() && !fragment.isLoadMoreing
                && onLoadMoreListener != null) {
            // The flag is set before the callback so that binding the last row again does not
            // start a second load.
            fragment.isLoadMoreing = true;
            onLoadMoreListener.onLoadMore();
        }
        return convertView;
    }

    /**
     * Asks for confirmation first, then opens the dialer with the number filled in; ACTION_DIAL
     * does not place the call itself.
     */
    private void call(final String phone_num) {
        new AlertDialog.Builder(context).setMessage("要联系客户吗")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent telIntent = new Intent(Intent.ACTION_DIAL);
                Uri telData = Uri.parse("tel:" + phone_num);
                telIntent.setData(telData);

                context.startActivity(telIntent);
            }
        }).create().show();
    }
    /**
     * Toggles the ticket's prepare status on the server between 0 and 1, with a progress dialog
     * shown while the request runs.
     */
    private class myOnClickListener2 implements View.OnClickListener {
        private ViewHolder viewHolder;
        private Ticket ticket;
        private int position;
        /**
         * This constructor leaves position at 0; getView uses the three-argument form.
         */
        public myOnClickListener2(ViewHolder holder, Ticket ticket) {
            this.viewHolder = holder;
            this.ticket = ticket;
        }
        public myOnClickListener2(ViewHolder holder, Ticket ticket,int position) {
            this.viewHolder = holder;
            this.ticket = ticket;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // The status is read at tap time, so a status changed by an earlier successful toggle
            // decides the direction of this one.
            final int prepareStatus = ticket.getPrepareStatus();
            LogUtils2.d("prepareStatus=>" + prepareStatus);
            /** 状态0时改变为1,状态1时：改变为0, */
            if (prepareStatus == 0) {// 改变为1（点击后为已备货）
                // The cancel listener does nothing, so cancelling the dialog does not stop the
                // request.
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.updateing_prepare_status));
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.show();
                // Asks the server to set status 1; the model is changed to 1 only when the
                // response arrives, so a failure leaves the ticket at 0.
                TicketAction.getInstance().updateTicketOrderPrepareStatus(context, ticket.getTicketNo(), 1, new VolleyHttpCallback(context) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(context, "更改备货状态失败！");
                        // On failure the row is shown as not prepared again with no reminder icon,
                        // matching the unchanged model value.
                        viewHolder.checkbox_ready.setChecked(false);
                        viewHolder.tv_ready.setText("未备货");
                        viewHolder.ivMessage.setVisibility(View.GONE);
                    }

                    // notifyDataSetChanged only schedules a rebind, and the model is set to 1
                    // later in this same callback, so the rebind sees the prepared state.
                    @Override
                    public void onResponse(String response) {
                       //刷新界面
                        notifyDataSetChanged();
                        ToastUtils.i(context, "更改备货状态成功！");
                        viewHolder.checkbox_ready.setChecked(true);
                        ticket.setPrepareStatus(1);
                        viewHolder.tv_ready.setText("已备货");
                        // The icon is chosen from the stored send flag, the same way getView
                        // chooses it.
                        if(dao.findByTicketId(ticket.getTicketNo()).getIsSend()==1){
                            viewHolder.ivMessage.setVisibility(View.VISIBLE);
                            viewHolder.ivMessage.setImageResource(R.drawable.message_normal);
                        }
                        else{
                            viewHolder.ivMessage.setVisibility(View.VISIBLE);
                            viewHolder.ivMessage.setImageResource(R.drawable.message_change);
                        }
                    }

                    // onFinish closes the progress dialog after both success and failure.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
            } else {// 改变为0（点击后为未备货）
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.updateing_prepare_status));
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.show();
                // Asks the server to set status 0; on success the model goes back to 0 and the
                // reminder icon is hidden.
                TicketAction.getInstance().updateTicketOrderPrepareStatus(context, ticket.getTicketNo(), 0, new VolleyHttpCallback(context) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(context, "更改备货状态失败！");
                        // On failure the row goes back to the prepared look, because the model
                        // still holds 1.
                        viewHolder.checkbox_ready.setChecked(true);
                        viewHolder.tv_ready.setText("已备货");
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.i(context, "更改备货状态成功！");
                        viewHolder.checkbox_ready.setChecked(false);//不备货
                        ticket.setPrepareStatus(0);
                        viewHolder.ivMessage.setVisibility(View.GONE);
                        viewHolder.tv_ready.setText("未备货");


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Lets an anonymous listener reach the holder of the row it was created for through the holder
     * field.
     */
    private abstract class MyOnClickListener implements View.OnClickListener {
        public ViewHolder holder;

        public MyOnClickListener(ViewHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Caches the row's child views so getView does not look them up again on every bind.
     */
    private class ViewHolder {
        private ImageView coupon_id;//优惠券取货类型
        private ImageView open_down_user_info;//打开收货人信息
        private LinearLayout open_down_order_detail;//打开订单详情
        private LinearLayout down_user_layout;//收货人信息Layout
        private TextView downuserName;//收货人名字
        private TextView downuserPhone;//收货人手机号
        private TextView down_time;//下单时间
        private TextView coupon_goods_name;//商品名字
        private TextView write_off_time;//核销时间
        private TextView receiver_title;//收货人title
        private TextView getuserName;//收货人名字
        private TextView getuserPhone;//收货人电话
        private TextView coupon_num_label;//优惠券编号
        private TextView getuserAddress;//收货人地址
        private ImageView good_img_ulr;//商品图片
        private FrameLayout fl_coupon_id;//优惠券取货类型父布局
        private LinearLayout ll_checkbox_ready;//备货checkbox父布局
        private CheckBox checkbox_ready;//备货按钮
        private MListView coupon_goods_mlist;//商品列表
        private TextView tv_ready;//备货按钮字
        private LinearLayout layout_stamp;//礼品券
        private ImageView ivMessage;
    }
    /**
     * Handles a tap on the reminder icon: when today's reminder is still allowed it shows a
     * dialog, loads the SMS text into it, and sends the SMS after confirmation.
     */
    private class myOnClickListenerTicket implements View.OnClickListener {
        private ViewHolder viewHolder;
        private Ticket ticket;
        private int position;
        /**
         * This constructor leaves position at 0; getView passes the position, which is only
         * logged.
         */
        public myOnClickListenerTicket(ViewHolder holder, Ticket ticket) {
            this.viewHolder = holder;
            this.ticket = ticket;
        }
        public myOnClickListenerTicket(ViewHolder holder, int position,Ticket ticket) {
            this.viewHolder = holder;
            this.position=position;
            this.ticket = ticket;
        }


        @Override
        public void onClick(View v) {
            // The current shop supplies the shop id used for the template request and the
            // $shopcode value, and the user id sent with the SMS.
            final ShopInfo shopinfo = ShopManager.getInstance().getCurrentShop();
            Log.i("position",""+position);
            Log.i("size",""+getCount());
                //可短信提醒
            if(dao.findByTicketId(ticket.getTicketNo()).getIsSend()==1){
                // The flag check just above this line allows one send per ticket per day: after a
                // send the flag is 0 until getView sees a new date and resets it to 1.
                View messageView = LayoutInflater.from(context).inflate(R.layout.dialog_message,null);
                final TextView tv_message=(TextView)messageView.findViewById(R.id.tv_message);
                AlertDialog.Builder reminderBuilder=new AlertDialog.Builder(context);
                reminderBuilder.setTitle("提醒");
                reminderBuilder.setMessage("是否短信发送以下提醒到自提/收货人？");
                reminderBuilder.setView(messageView);
                // Template type: 2 for ticket type 4, 3 for types 1 to 3, and otherwise the sms
                // value left by the last bound row; for example type 2 asks for template 3.
                TicketAction.getInstance().getSMScontent(context, shopinfo.getShopId(),ticket.getTicketType()==4?2:(ticket.getTicketType()>=1&&ticket.getTicketType()<=3?3:sms),new VolleyHttpCallback(context) {
                    @Override
                    public void onFailure(String error) {
                        Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is already on screen, so the reminder text is filled in
                            // when this response arrives.
                            JSONObject jsonObject = new JSONObject(response);
                            result=jsonObject.getString("Result");
                            // $goodsname depends on the product count: one product gives its name,
                            // more give the first name plus the "and other goods" suffix, and none
                            // gives an empty string.
                            if(ticket.getProducts().size()==1){
                                // The 'T' separator between date and time in the two timestamps
                                // is replaced by a space.
                                content=result.replace("$buytime",ticket.getCreateDate().replace("T"," "))
                                        .replace("$title",ticket.getTitle())
                                        .replace("$goodsname",ticket.getProducts().get(0).getProductName())
                                        .replace("$endtime",ticket.getUseEndDate().replace("T"," "))
                                        .replace("$shopcode", shopinfo.getShopId());
                            }
                            else if(ticket.getProducts().size()>1){
                                content=result.replace("$buytime",ticket.getCreateDate().replace("T"," "))
                                        .replace("$title",ticket.getTitle())
                                        .replace("$goodsname",ticket.getProducts().get(0).getProductName()+"等多个商品")
                                        .replace("$endtime",ticket.getUseEndDate().replace("T"," "))
                                        .replace("$shopcode", shopinfo.getShopId());
                            }
                            else {
                                content=result.replace("$buytime",ticket.getCreateDate().replace("T"," "))
                                        .replace("$title",ticket.getTitle())
                                        .replace("$goodsname","")
                                        .replace("$endtime",ticket.getUseEndDate().replace("T"," "))
                                        .replace("$shopcode", shopinfo.getShopId());
                            }
                            // Any exception, such as a missing Result key, is caught below, and
                            // the message view then stays empty.
                            tv_message.setText(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The confirm handler sends whatever text the dialog shows at that moment, so it
                // works only after the template has arrived.
                reminderBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Date date = new Date();
                        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");//日期格式化格式 y:年 M:月 d:日 yyyy/MM/dd 年/月/日
                        time = dateFormat.format(date);//获取当前日期
                        String id=shopinfo.getUserId();
                        String CompanyId=shopinfo.getShopId();
                        String phone=ticket.getTelephone();
                        String message=tv_message.getText().toString();
                        // An empty text means the template has not loaded; a toast explains this
                        // and nothing is sent, though the dialog still closes, as AlertDialog
                        // buttons close it by default.
                        if(message.length()==0){
                            Toast.makeText(context,"提醒内容尚未获取",Toast.LENGTH_SHORT).show();
                            return;
                        }
                            // The SMS goes to the ticket's telephone field with the shop's user
                            // id.
                            TicketAction.getInstance().sendSMS(context,phone,message,id,new VolleyHttpCallback(context) {
                                @Override
                                public void onFailure(String error) {
                                    Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        Toast.makeText(context, "核销提醒发送成功！", Toast.LENGTH_SHORT).show();
                                        // Storing today's date with flag 0 blocks more reminders
                                        // for this ticket until the date changes, and the icon
                                        // switches to the sent image.
                                        dao.update(ticket.getTicketNo(),time,0);
                                        viewHolder.ivMessage.setImageResource(R.drawable.message_change);
                                        // The toast and the store update happen before this parse,
                                        // so a reply that is not JSON still counts as sent.
                                        JSONObject jsonObject = new JSONObject(response);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    }
                });
                reminderBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                // Not cancelable, so the dialog closes only through its two buttons, not through
                // back or an outside tap.
                reminderBuilder.setCancelable(false);
                reminderBuilder.show();
            }
            else {
                // Flag 0 means a reminder has already been sent for this ticket on the stored
                // date.
                Toast.makeText(context,"每张券一天只能发送一次提醒哦",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two dates match when their year, month and day of month agree in the default time zone; the
     * time of day is ignored.
     */
    public static boolean areSameDay(Date dateA,
                               Date dateB) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(dateA);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(dateB);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }
}
