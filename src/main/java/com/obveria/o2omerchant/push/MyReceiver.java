/*
 * Handles broadcasts from the JPush SDK and branches on the intent action. When a notification
 * arrives, its JSON extra is parsed and the "module" field picks the path. Takeout and cloud-pick
 * orders have their voice prompt sent to the order service. Other messages that carry an order id
 * show a toast, may send a silent sound command, refresh the new-order list and broadcast a
 * refresh action. When a notification is opened, the same fields choose which screen to open.
 * Changes in connection state are passed on through a local in-app broadcast.
 */
package com.obveria.o2omerchant.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.entity.ShopActivity;
import com.taldalin.app.shopkeeper.manager.NewOrderSoundBadgeManager;
import com.taldalin.app.shopkeeper.schedule.ScheduleActivity2;
import com.taldalin.fragment.NewOrderFragment;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    // 获取新的订单；
    public static final int GET_NEW_ORDER = 0;



    /**
     * Only read below to log the interval since the previous sound; nothing in this class assigns
     * it.
     */
    private  long lastPlayMusicTime;
    /**
     * Assigned at the start of every onReceive call, so it must not be read before a broadcast
     * arrives.
     */
    private SharedPreferences sp;

    private Timer timer;

    private boolean ispaly = true;
    boolean isServiceRunning = false;
    boolean totask = true;
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
    /**
     * Both fields are set when the receiver is constructed, and shop stays null when the
     * preferences holder is unavailable.
     */
    private ShopEntity shop = o2oApplicationSPF == null ? null : o2oApplicationSPF.getShop();


    private MediaPlayer mp;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The "mdj" preferences hold the sound switches read below: IsWaimaiMusic, which defaults
        // to true, and isMusic, which defaults to false.
        sp = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {  // ------------------------------>自定义消息
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {  // ----------------------->通知消息
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            String msg = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils2.d(msg);
            try {

                // A malformed extra throws JSONException, which the catch at the end of this
                // branch only prints, so nothing is broadcast for that message.
                JSONObject jsonObject = new JSONObject(msg);
                // optString returns an empty string when "module" is absent, so such messages fall
                // through to the final else branch.
                String module = jsonObject.optString("module");


                if ("takeout".equals(module)) {
                    // The takeout sound switch is on unless it has been stored as false. A missing
                    // "voice" field makes getString throw and ends handling through the
                    // JSONException catch.
                    if (sp.getBoolean("IsWaimaiMusic", true)) {
                        sendBroadcastOnCommand(context, GET_NEW_ORDER,
                                jsonObject.getString("voice"));
                    }
                } else if ("third_takeout".equals(module)) {
                    if (sp.getBoolean("IsWaimaiMusic", true)) {
                        sendBroadcastOnCommand(context, GET_NEW_ORDER,
                                jsonObject.getString("voice"));
                    }
                } else if("CloudPickOrder".equals(module)){

                    Log.i("netWork","播放未来店的语言"+jsonObject.getString("voice"));
                    // Cloud-pick orders forward their voice prompt without checking any sound
                    // setting.
                    sendBroadcastOnCommand(context, GET_NEW_ORDER,
                            jsonObject.getString("voice"));
                }else{
                    // optInt yields 0 when "order_id" is missing or not numeric, so those messages
                    // are dropped without any action.
                    if (jsonObject.optInt("order_id")!=0) {

                        String platform = FastJsonUtils.getStr(msg, "tp_code");
                        // The tp_code value is read straight from the raw string and inserted into
                        // the toast text, for example "你有X订单，请注意查看~~" when tp_code is X.
                        Toast.makeText(context, "你有" + platform + "订单，请注意查看~~", Toast.LENGTH_SHORT).show();

                        try
                        {


                            // The order-service command goes out only if the badge manager status
                            // is not 10 and isMusic is false. It then carries an empty voice
                            // string.
                            if (NewOrderSoundBadgeManager.getInstance().getNewOrderSoundBadgeStatus() != 10) {
                                if (!sp.getBoolean("isMusic",false)) {
                                    sendBroadcastOnCommand(context, GET_NEW_ORDER, "");
                                }
                            }

                            long currentTimeMillis = System.currentTimeMillis();
                            // The difference is only written to the log and does not decide
                            // whether any sound is played.
                            long intervalPlayMusicTime = currentTimeMillis - lastPlayMusicTime;


                            LogUtils2.d("收到新订单推送");
                            LogUtils2.d("上次播放新订单声音提醒时间=>" + lastPlayMusicTime);
                            LogUtils2.d("系统时间=>" + System.currentTimeMillis());
                            LogUtils2.d("时间差=>" + intervalPlayMusicTime);

                            // The visible list is refreshed directly, and the broadcast then tells
                            // any other listeners on this action to update. Any exception in this
                            // block is swallowed.
                            NewOrderFragment.getInstance().doPullRefreshing();
                            Intent newOrderIntent = new Intent();
                            newOrderIntent.setAction("com.taldalin.app.shopkeeper.neworder");
                            context.sendBroadcast(newOrderIntent);
                        } catch (Exception e) {

                        }


                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))  // ------------>触发通知消息的点击事件——收到通知--->跳转到对应的界面
        {
            // Every failure while opening a screen, including a missing JSON field, is logged and
            // leaves the user where they were.
            try {
                String extras = bundle.getString("cn.jpush.android.EXTRA");

                JSONObject jsonObject = new JSONObject(extras);
                String module = jsonObject.optString("module");
                if ("takeout".equals(module)) {
                    Intent i = new Intent(context, TakeoutActivity.class);
                    // CLEAR_TOP reuses an existing TakeoutActivity and closes the activities above
                    // it instead of stacking a second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(i);
                }
                else if ("third_takeout".equals(module))
                {
                    Intent i = new Intent(context, WebViewActivity.class);
                    // h5Url is required here, and without it getString throws before
                    // WebViewActivity is started.
                    String h5Url = jsonObject.getString("h5Url");
                    i.putExtra("url",h5Url);
                    // 从非 Activity 的 Context 启动界面需要 NEW_TASK
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(i);

                }

                else if ("CloudPickOrder".equals(module))
                {
                    Intent i = new Intent(context, FutureNoPayOrderDetailActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The payload key "Id" is passed on under the extra name "ID", and the source
                    // extra marks that the screen was opened from a push.
                    i.putExtra("ID",jsonObject.getString("Id"));
                    i.putExtra("source","推送");
                    context.getApplicationContext().startActivity(i);

                }
                else {
                    int orderId = jsonObject.optInt("order_id");
                    if (orderId!=0) {

                        // Order details are fetched only when a nonzero shop id is stored.
                        // Otherwise the tap does nothing.
                        if (O2oApplication.getO2oApplicationSPF().readShopId()!=0){
                            AppAction.getInstance().getOrderDetail(context.getApplicationContext(), orderId, new HttpResponseHandler() {
                                @Override
                                public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {
                                    // This runs asynchronously after the request completes, parses
                                    // the response object into an OrderEntity and passes it to the
                                    // detail screen.
                                    OrderEntity orderEntity = FastJsonUtils.parseObject(baseJson.getObj(),OrderEntity.class);
                                    Intent intent = new Intent(context.getApplicationContext(), OrderDetailActitity.class);
                                    intent.putExtra("OrderEntity",orderEntity);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.getApplicationContext().startActivity(intent);

                                }

                                @Override
                                public void onResponeseFail(Throwable throwable, String responeseStr) {
                                    // On failure only the base handler runs, so no screen is
                                    // opened.
                                    super.onResponeseFail(throwable, responeseStr);
                                }
                            });}
                    }else {
                        // Used only when there is no order id. A missing push_type throws and is
                        // logged, and values other than "2" and "3" do nothing.
                        String push_type = jsonObject.getString("push_type");
                        if (push_type.equals("2")) {
                            // The task-done broadcast goes out before the schedule screen opens,
                            // so listeners can update their state.
                            Intent taskDoneIntent = new Intent("com.taldalin.app.shopkeeper.task_done");
                            context.sendBroadcast(taskDoneIntent);
                            Intent i = new Intent(context, ScheduleActivity2.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(i);
                        }else if (push_type.equals("3")){
                            String push_content = jsonObject.getString("push_content");
                            // push_content is itself a JSON string, so it is parsed a second time
                            // to read the article's ID, ArtTitle and IsShare fields.
                            JSONObject articleJson=new JSONObject(push_content);
                            int id = articleJson.getInt("ID");
                            String title = articleJson.getString("ArtTitle");
                            boolean isShare = articleJson.getBoolean("IsShare");
                            ShopActivity activity = new ShopActivity(id,title,"",isShare);
                            Intent updateActivityIntent = new Intent("com.taldalin.app.shopkeeper.update_activity");
                            context.sendBroadcast(updateActivityIntent);
                            Intent i = new Intent(context, ArticleDetailActivity.class);
                            i.putExtra("webview_title", title);
                            // Both URLs end in the article id and a flag, 0 for viewing and 1 for
                            // sharing. For id 42 they end in /42/0 and /42/1.
                            i.putExtra("url", "https://shopapp.example/shop/web.html#/web/artinfodetail/" + id + "/" + 0);
                            i.putExtra("share_url", "https://shopapp.example/shop/web.html#/web/artinfodetail/" + id + "/" + 1);
                            i.putExtra("IsShare", isShare);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(i);
                        }

                        }
                }



            }catch (Exception e)
            {
                Log.e(TAG, "[MyReceiver] failed to handle opened notification", e);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // If the extra is absent, the state defaults to disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.i(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            processCustomMessage(context, connected);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification id and connection flag are read with their stored int and boolean
        // types. Every other key is read as a string, and Bundle returns null for a value of
        // another type.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void sendBroadcastOnCommand(Context context, int command, String voice) {
        // Every command is sent as a system-wide broadcast on this action. The voice extra is
        // empty when there is no prompt to speak.
        Intent sendIntent = new Intent("OrderService.ACTION_CONTROL");
        sendIntent.putExtra("command", command);
        sendIntent.putExtra("voice", voice);

        switch (command) {
            default:
                context.sendBroadcast(sendIntent);
        }
    }

    private void processCustomMessage(Context context, boolean bNetwork) {
        Intent msgIntent = new Intent("MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("connection_change", bNetwork);
        // LocalBroadcastManager delivers this only to receivers registered inside the same app
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

}
