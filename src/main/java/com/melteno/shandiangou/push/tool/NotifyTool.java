/*
 * Turns a push message into a system notification that opens the app and can play a local sound.
 * The tap intent starts from the package's launch intent. It is redirected to the activity class
 * named in SDGPushInfoHolder's info and carries the url, type and orderId extras for the screen it
 * opens. When the message's notify flag is 0, the message's original key/value pairs are also
 * broadcast, limited to the app's own package.
 */
package com.melteno.shandiangou.push.tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.melteno.shandiangou.push.data.SDGPushMessage;
import com.melteno.shandiangou.push.singleton.SDGLocalAudioManager;
import com.melteno.shandiangou.push.singleton.SDGPushInfoHolder;

import java.util.Map;
import java.util.Random;

/**
 * 推送的通知工具类。
 */
public class NotifyTool {

    @SuppressWarnings("deprecation")
    public static void notification(SDGPushMessage message, Context context) {
        String packageName = SDGPushTool.getPackageName(context);
        if (!TextUtils.isEmpty(packageName)) {
            Random random = new Random();
            // The random id falls in 2..10001. It serves as both the PendingIntent request code
            // and the notification id.
            int notify_id = random.nextInt(10000);
            notify_id += 2;
            // 根据包名设置跳转
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            try {
                // Any failure here, such as a class that cannot be found, is printed, and the
                // launch intent keeps its default component.
                String classString = SDGPushInfoHolder.getInstance().getInfo().getPackageName();
                Class cls = Class.forName(classString);
                if (cls != null) {
                    intent.setClass(context, cls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setFlags replaces whatever flags the launch intent already carried with CLEAR_TOP
            // alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_from_push", true);

            // 保存 URL 至 Intent
            if(message.getUrl() != null){
                intent.putExtra("url", message.getUrl());
            }

            // 保存 type 至 Intent
            if(message.getMsgType() != null){
                intent.putExtra("type", message.getMsgType());
            }

            // 保存 orderId 至 Intent
            if(message.getOrderId() != null){
                intent.putExtra("orderId", message.getOrderId());
            }


            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take
            // this intent's extras.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notify_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            mBuilder.setContentTitle(message.getTitle()).setTicker(message.getTicker()).setContentText(message.getText())
                    .setWhen(System.currentTimeMillis()).setSmallIcon(SDGPushInfoHolder.getInstance().getInfo().getIconId())
                    .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL).setContentIntent(resultPendingIntent).setAutoCancel(true);
            // A named sound cuts the defaults down to vibration only; this later setDefaults call
            // replaces DEFAULT_ALL. The sound itself is played through SDGLocalAudioManager
            // instead.
            if (!TextUtils.isEmpty(message.getSound())) {
                mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                SDGLocalAudioManager audioManager = SDGLocalAudioManager.getInstance();
                String sound = null;
                int length = message.getSound().length();
                // The ".mp3" extension is stripped before playback. Example: "ding.mp3" has length
                // 8, which is greater than 4, so it becomes "ding". The name ".mp3" (length 4) and
                // names with other extensions are passed unchanged.
                if (length > 4 && message.getSound().endsWith(".mp3")) {
                    sound = message.getSound().substring(0, length - 4);
                } else {
                    sound = message.getSound();
                }
                if (sound != null) {
                    audioManager.playAudio(sound);
                }
            }
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notify_id, mBuilder.build());
            if (message.getNotify() == 0) {
                Intent broadcastIntent = new Intent();
                Bundle bundle = new Bundle();
                Map<String, String> origin = message.getOrigin();
                // Null values are skipped, so only non-null entries reach the Bundle.
                for (String key : origin.keySet()) {
                    String value = origin.get(key);
                    if (value != null) {
                        bundle.putString(key, value);
                    }
                }
                broadcastIntent.putExtras(bundle);
                broadcastIntent.setAction("com.melteno.shandiangou.push.a29794ccaab2f58b5e04ed05fd2a42d8");
                broadcastIntent.setPackage(packageName);
                context.sendBroadcast(broadcastIntent);
            }
        }
    }
}
