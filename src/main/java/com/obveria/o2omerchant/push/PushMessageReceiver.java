/*
 * Receives push-service callbacks and turns them into app actions: a notification's arrival
 * triggers voice-playback broadcasts and new-order refreshes, a tap opens the matching screen, and
 * custom messages and alias results are passed on as in-app local broadcasts. The arrival and tap
 * handlers both parse notificationExtras as JSON and dispatch first on "module" (takeout,
 * third_takeout, CloudPickOrder), then on a nonzero "order_id", and, on tap only, on "push_type".
 * Alias results are saved through the application preferences. Error codes 6002 and 6014 schedule
 * a second alias set two seconds later through delaySendHandler, which uses the context field
 * stored by the latest alias callback.
 */
package com.obveria.o2omerchant.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.service.JPushMessageReceiver;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.entity.ShopActivity;
import com.taldalin.app.shopkeeper.manager.NewOrderSoundBadgeManager;
import com.taldalin.app.shopkeeper.schedule.ScheduleActivity2;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.fragment.NewOrderFragment;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "JIGUANG_PushMes";

    /**
     * Never assigned in this class, so it keeps its default of 0; it is only read to log the time
     * elapsed when a new-order notification arrives.
     */
    private long lastPlayMusicTime;

    /**
     * The message.what value that marks a delayed alias retry, posted by RetryActionIfNeeded and
     * matched in delaySendHandler.
     */
    public static final int DELAY_SEND_ACTION = 1;

    /**
     * Stored by onAliasOperatorResult before any retry is posted, so the delayed setAlias call
     * runs with the context of the most recent alias callback.
     */
    private Context context;

    /**
     * A custom message carries no notification; it is only relayed in-app through
     * processCustomMessage.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * Runs when the user taps a notification. Any exception, including the JSONException from
     * getString on a missing key, is caught at the end, so a malformed payload logs an error and
     * opens no screen.
     */
    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {

        Log.e(TAG, "[onNotifyMessageOpened] " + message);

        try {
            final String notificationExtras = message.notificationExtras;
            final JSONObject jsonObject = new JSONObject(notificationExtras);
            // optString gives "" when "module" is absent, so the order_id and push_type branches
            // run when the module is missing or matches none of the three values.
            String module = jsonObject.optString("module");
            if ("takeout".equals(module)) {
                Intent intent = new Intent(context, TakeoutActivity.class);
                //对于标记为 singleTask或singleInstance的Activity, Intent标记Intent.FLAG_ACTIVITY_CLEAR_TOP将被忽略
                // FLAG_ACTIVITY_CLEAR_TOP:
                //如果设置，并且这个Activity已经在当前的任务中运行，因此，不是为启动一个新的Activity实例，系统将在其上面的所有Activity全部关闭，
                // 然后这个Intent会以新建的方式在Activity历史堆栈顶端显示(现在这个Activity保存在顶部)。
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The activity is started from the application context, which has no task of its
                // own, so FLAG_ACTIVITY_NEW_TASK must be set.
                context.getApplicationContext().startActivity(intent);
            } else if ("third_takeout".equals(module)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // getString throws when "h5Url" is absent, which skips the screen and ends in the
                // catch below.
                String url = jsonObject.getString("h5Url");
                intent.putExtra("url", url);
                // 从 Application Context 启动 Activity 需要 NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if ("CloudPickOrder".equals(module)) {//未来店
                Intent intent = new Intent(context, FutureNoPayOrderDetailActivity.class);
                //对于标记为 singleTask或singleInstance的Activity, Intent标记Intent.FLAG_ACTIVITY_CLEAR_TOP将被忽略
                // FLAG_ACTIVITY_CLEAR_TOP:
                //如果设置，并且这个Activity已经在当前的任务中运行，因此，不是为启动一个新的Activity实例，系统将在其上面的所有Activity全部关闭，
                // 然后这个Intent会以新建的方式在Activity历史堆栈顶端显示(现在这个Activity保存在顶部)。
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The key is read as "Id" here, not "ID", and a missing key throws into the catch.
                intent.putExtra("ID", jsonObject.getString("Id"));
                intent.putExtra("source", "推送");
                context.getApplicationContext().startActivity(intent);
            } else {

                // optInt returns 0 for a missing or non-numeric order_id, so 0 is treated as "not
                // an order push".
                final int order_id = jsonObject.optInt("order_id");

                if (order_id != 0) {

                    // A stored shop id of 0 makes the tap do nothing for order pushes.
                    final int shop_id = O2oApplication.getO2oApplicationSPF().readShopId();

                    if (shop_id != 0) {

                        // The order is fetched first, so the detail screen opens only after a
                        // successful response; on failure the base handler runs and no screen
                        // opens.
                        AppAction.getInstance().getOrderDetail(context.getApplicationContext(), order_id, new HttpResponseHandler() {
                            @Override
                            public void onResponeseSucess(final int httpCode, BaseJsonEntity respones) {

                                // The response's obj payload is converted into an OrderEntity and
                                // handed to the detail screen as the "OrderEntity" extra.
                                OrderEntity orderInfo = FastJsonUtils.parseObject(respones.getObj(), OrderEntity.class);

                                Intent intent = new Intent(context.getApplicationContext(), OrderDetailActitity.class);
                                intent.putExtra("OrderEntity", orderInfo);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.getApplicationContext().startActivity(intent);
                            }

                            @Override
                            public void onResponeseFail(Throwable reason, String result) {
                                super.onResponeseFail(reason, result);
                            }

                        });
                    }
                } else {
                    // getString throws if push_type is missing, and values other than "2" and "3"
                    // do nothing.
                    String push_type = jsonObject.getString("push_type");
                    if (push_type.equals("2")) { //任务推送
                        // The task_done broadcast goes out before the schedule screen opens, so
                        // listeners can update while it starts.
                        Intent taskDoneIntent = new Intent("com.taldalin.app.shopkeeper.task_done");
                        context.sendBroadcast(taskDoneIntent);
                        Intent intent = new Intent(context, ScheduleActivity2.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.getApplicationContext().startActivity(intent);
                    } else if (push_type.equals("3")) {
                        String push_content = jsonObject.getString("push_content");
                        // push_content holds a JSON string of its own, so it is parsed a second
                        // time to read ID, ArtTitle and IsShare.
                        JSONObject articleJson = new JSONObject(push_content);
                        int id = articleJson.getInt("ID");
                        String title = articleJson.getString("ArtTitle");
                        boolean isShare = articleJson.getBoolean("IsShare");
                        new ShopActivity(id, title, "", isShare);
                        Intent updateActivityIntent = new Intent("com.taldalin.app.shopkeeper.update_activity");
                        context.sendBroadcast(updateActivityIntent);
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("webview_title", title);
                        // The article id is inserted into both links; for ID 12 the view url ends
                        // in "artinfodetail/12/0" and the share url in "artinfodetail/12/1".
                        intent.putExtra("url", "https://shop.example/shop/web.html#/web/artinfodetail/" + id + "/0");
                        intent.putExtra("share_url", "https://shop.example/shop/web.html#/web/artinfodetail/" + id + "/1");
                        intent.putExtra("IsShare", isShare);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.getApplicationContext().startActivity(intent);
                    }

                }
            }

        } catch (Exception e) {
            Log.e(TAG, "[onNotifyMessageOpened] failed to handle extras", e);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Only logs which button was tapped; the three extras checked below lead to no other
        // action.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Runs when a notification is shown. Voice playback is gated by settings in the "mdj"
     * preferences, and new orders also refresh the order list.
     */
    @Override
    //消息推送
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        SharedPreferences sp = context.getSharedPreferences(
                "mdj",
                Context.MODE_PRIVATE);
        final String notificationExtras = message.notificationExtras;//{"order_id":116231,"tp_type":"MEITUAN","tp_code":"美团"}
        LogUtils2.d(notificationExtras);
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            // The same rule applies as on tap: with no "module" key, optString gives "" and the
            // order handling below runs.
            String module = jsonObject.optString("module");
            if ("takeout".equals(module)) {
                // IsWaimaiMusic defaults to true, so takeout voice plays unless the merchant has
                // switched it off; command 0 is sent with the push's "voice" text.
                if (sp.getBoolean("IsWaimaiMusic", true))
                    sendBroadcastOnCommand(context, 0,
                            jsonObject.getString("voice"));
            } else if ("third_takeout".equals(module)) {
                if (sp.getBoolean("IsWaimaiMusic", true))
                    sendBroadcastOnCommand(context, 0,
                            jsonObject.getString("voice"));
            } else if ("CloudPickOrder".equals(module)) {
                // Unlike the two takeout modules, CloudPickOrder voice is sent without checking
                // any preference.
                Log.i("netWork", "播放未来店的语言" + jsonObject.getString("voice"));
                sendBroadcastOnCommand(context, 0,
                        jsonObject.getString("voice"));
            } else {
                final int order_id = jsonObject.optInt("order_id");
                if (order_id != 0) {
                    // tp_code is read from the raw extras string to name the order source in the
                    // toast.
                    String tp_code = FastJsonUtils.getStr(notificationExtras, "tp_code");
                    Toast.makeText(context, "你有" + tp_code + "订单，请注意查看~~", Toast.LENGTH_SHORT).show();
                    try {

                        // The sound broadcast, with no voice text, is sent only when the badge
                        // manager's status is not 10 and isMusic is false, which is its default.
                        if (NewOrderSoundBadgeManager
                                .getInstance().getNewOrderSoundBadgeStatus() != 10) {

                            if (!sp.getBoolean("isMusic", false)) {
                                sendBroadcastOnCommand(context,
                                        0, "");
                            }

                        }

                        // The elapsed time is computed only for the log lines below; it does not
                        // gate playback.
                        long elapsed = System.currentTimeMillis() - lastPlayMusicTime;
                        LogUtils2.d("收到新订单推送");
                        LogUtils2.d("上次播放新订单声音提醒时间=>" + lastPlayMusicTime);
                        LogUtils2.d("系统时间=>" + System.currentTimeMillis());
                        LogUtils2.d("时间差=>" + elapsed);

                        // Refreshes the new-order list through the fragment's shared instance,
                        // then broadcasts the neworder action. If the refresh throws, the empty
                        // catch skips the broadcast without any log.
                        NewOrderFragment.getInstance().doPullRefreshing();

                        Intent intent = new Intent();
                        intent.setAction("com.taldalin.app.shopkeeper.neworder");
                        context.sendBroadcast(intent);
                    } catch (Exception e) {

                    }
                }
            }

        } catch (JSONException e) {
            // Only JSONException is caught here, for example from getString("voice") when a module
            // push lacks that key; the stack trace is printed and nothing else happens.
            e.printStackTrace();
        }


    }

    /**
     * Records a "JGVoice" operation log entry holding the stored alias flag, then broadcasts
     * OrderService.ACTION_CONTROL with the command and voice text for whichever component listens
     * for it.
     */
    private void sendBroadcastOnCommand(Context context, int command,
                                        String voice) {
        AddUserOpLogUtil.addTakeoutLog(context, "JGVoice", O2oApplication.getO2oApplicationSPF().readIsAliasMsg());
        Intent sendIntent = new Intent("OrderService.ACTION_CONTROL");
        sendIntent.putExtra("command", command);
        sendIntent.putExtra("voice", voice);
        // 通知播放服务
        context.sendBroadcast(sendIntent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag results are handed to the shared helper first, then to the base implementation.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Saved before a retry can be scheduled, because delaySendHandler reads this field when it
        // fires.
        this.context = context;
        Log.d(TAG, "onAliasOperatorResult: " + jPushMessage.toString());
        if (jPushMessage.getAlias() != null && !jPushMessage.getAlias().isEmpty()) {
            AddUserOpLogUtil.addTakeoutLog(context, "JGSetAliasOperatorResult", jPushMessage.toString());
        }
        super.onAliasOperatorResult(context, jPushMessage);
        // Stays false when the alias is empty or the device is offline, and in those cases nothing
        // is saved to preferences; the connection_change broadcast at the end is sent in every
        // case.
        boolean isAliasResult = false;
        if (jPushMessage.getAlias() != null && !jPushMessage.getAlias().isEmpty()) {
            if (!ExampleUtil.isConnected(context)) {
                isAliasResult = false;
            } else {
                // True only for error code 0. The saved status is "Success", or the code appended
                // to the status-code label, e.g. 6002 gives "状态码:6002".
                if (RetryActionIfNeeded(context, jPushMessage)) {
                    isAliasResult = true;
                } else {
                    isAliasResult = false;
                }
                O2oApplication.getO2oApplicationSPF().saveIsAlias(isAliasResult,
                        isAliasResult ? "Success" : "状态码:" + jPushMessage.getErrorCode());
            }
        }
        processCustomMessage(context, isAliasResult);
    }

    /**
     * Maps the alias result code to success. Codes 6017 and 6026 delete the alias with sequence 0,
     * codes 6002 and 6014 post a retry after 2000 ms, and every other nonzero code is simply a
     * failure.
     */
    private boolean RetryActionIfNeeded(Context context, JPushMessage jPushMessage) {
        boolean isSuccessful = true;
        int errorCode = jPushMessage.getErrorCode();
        switch (errorCode) {
            case 0:
                break;
            case 6017:
            case 6026:
                JPushInterface.deleteAlias(context, 0);
                isSuccessful = false;
                break;
            case 6002:
            case 6014:
                // 稍后重试设置别名
                Message message = new Message();
                message.what = DELAY_SEND_ACTION;
                message.obj = jPushMessage;
                delaySendHandler.sendMessageDelayed(message, 1000 * 2);
                isSuccessful = false;
                break;
            default:
                isSuccessful = false;
                break;
        }
        return isSuccessful;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * receiver. A retry's result comes back through onAliasOperatorResult, which can post another
     * retry if the code is again 6002 or 6014.
     */
    private Handler delaySendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_SEND_ACTION:
                    if (msg.obj != null && msg.obj instanceof JPushMessage) {
                        JPushMessage jPushMessage = (JPushMessage) msg.obj;
                        // Sets the same alias again with sequence 0, using the context saved by
                        // the last alias callback.
                        JPushInterface.setAlias(context, 0, jPushMessage.getAlias());
                    } else {
                        Logger.w(TAG, "#unexcepted - msg obj was incorrect");
                    }
                    break;
            }
        }

    };

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Mobile-number results follow the same pattern as tags: the helper first, then the base
        // class.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * The message text is always attached. Extras are attached only when they parse as a JSON
     * object with at least one key, and unparsable extras are dropped silently.
     * LocalBroadcastManager keeps the broadcast inside the app process.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String message = customMessage.message;
        String extras = customMessage.extra;
        Intent msgIntent = new Intent("MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {

            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    /**
     * Uses the same action as custom messages, so receivers tell the two apart by the
     * "connection_change" extra.
     */
    private void processCustomMessage(Context context, boolean connected) {
        Intent msgIntent = new Intent("MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("connection_change", connected);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logs whether notifications are enabled and the source value reported by the push SDK,
        // after the base class has handled it.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
