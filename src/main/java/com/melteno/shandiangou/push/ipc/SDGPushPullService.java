/*
 * A bound service that polls a push server and turns new messages into notifications. onCreate
 * prepares the shared push info, the audio manager, the database helper and a background
 * HandlerThread. onBind reads role, showNotification and keepPull from the intent and starts the
 * poll loop on that thread. The Binder stub lets the main process write phone, role, icon, voices
 * and package name into the same info object. Each poll sends phone, role and the highest msgid
 * seen, then passes each element of the returned JSON array through onMessage; onDestroy ends the
 * loop by clearing keepPull and quitting the thread.
 */
package com.melteno.shandiangou.push.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;

import com.melteno.shandiangou.push.SDGPushAidlInterface;
import com.melteno.shandiangou.push.data.SDGPushDataBaseHelper;
import com.melteno.shandiangou.push.data.SDGPushInfo;
import com.melteno.shandiangou.push.data.SDGPushMessage;
import com.melteno.shandiangou.push.singleton.SDGLocalAudioManager;
import com.melteno.shandiangou.push.singleton.SDGPushInfoHolder;
import com.melteno.shandiangou.push.tool.NotifyTool;
import com.melteno.shandiangou.push.tool.SDGPushLog;
import com.melteno.shandiangou.push.tool.SDGPushTool;
import com.obveria.network.action.BaseAction;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 推送拉取服务：由 SDGPushManager.asyncStart 绑定（extras: role、showNotification、keepPull），
 * 经 SDGPushAidlInterface 接收主进程的手机号、角色、图标、提示音与包名。
 * keepPull 时每分钟向推送服务器拉一次新消息（GET 服务器地址 + "sdgpush/pull"，返回消息 JSON 数组），
 * 按 msgid 去重，新消息（未超过 msgTimeout）发通知并播放提示音。服务器地址取自应用的服务器设置；没有设置时不拉取。
 */
public class SDGPushPullService extends Service {

    public static final String PULL_PATH = "sdgpush/pull";
    /**
     * One minute in milliseconds, the delay between the end of one poll and the start of the next.
     */
    private static final long PULL_INTERVAL = 60 * 1000;

    private SDGPushInfo info;
    private SDGPushDataBaseHelper dataBaseHelper;
    private HandlerThread pullThread;
    private Handler pullHandler;
    /**
     * Written by onBind and onDestroy, read by pullTask on the poll thread.
     */
    private boolean showNotification = true;
    private boolean keepPull = true;

    /**
     * Reposts itself after each poll, so polls never overlap and a slow request pushes the next
     * one back; the handler is copied to a local because onDestroy sets the field to null.
     */
    private final Runnable pullTask = new Runnable() {
        @Override
        public void run() {
            pull();
            Handler handler = pullHandler;
            if (keepPull && handler != null) {
                handler.postDelayed(this, PULL_INTERVAL);
            }
        }
    };

    /**
     * Calls arrive on Binder threads and write straight into info; setVoices ignores null so the
     * current voice mapping is kept.
     */
    private final SDGPushAidlInterface.Stub binder = new SDGPushAidlInterface.Stub() {
        @Override
        public void updateUserPhoneNumber(String phone) {
            info.setUserPhoneNumber(phone);
        }

        @Override
        public void setRoles(int role) {
            info.setUserRoles(role);
        }

        @Override
        public void setIcon(int iconId) {
            info.setIconId(iconId);
        }

        @Override
        public void setVoices(String voiceJson) {
            if (voiceJson != null) {
                info.setRawVoices(voiceJson);
            }
        }

        @Override
        public void setPackageName(String packageName) {
            info.setPackageName(packageName);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SDGPushLog.logD("SDGPushPullService onCreate");
        // Must run before the first Binder call or poll, since both use info; the holder builds it
        // only once per process.
        info = SDGPushInfoHolder.getInstance().init(this).getInfo();
        SDGLocalAudioManager.getInstance().init(this);
        dataBaseHelper = SDGPushDataBaseHelper.getInstance(this);
        dataBaseHelper.asyncInit();
        // Polls run on this thread so the network request stays off the main thread.
        pullThread = new HandlerThread("sdgpush-pull");
        pullThread.start();
        pullHandler = new Handler(pullThread.getLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            // Missing extras keep the current role and default both flags to true.
            info.setUserRoles(intent.getIntExtra("role", info.getRole()));
            showNotification = intent.getBooleanExtra("showNotification", true);
            keepPull = intent.getBooleanExtra("keepPull", true);
        }
        // Removing the pending task first keeps a later onBind from starting a second loop; with
        // keepPull false the loop is not restarted.
        pullHandler.removeCallbacks(pullTask);
        if (keepPull) {
            pullHandler.post(pullTask);
        }
        return binder;
    }

    @Override
    public void onDestroy() {
        // Cleared before quitting so a poll already running does not repost; quit drops queued
        // polls.
        keepPull = false;
        if (pullThread != null) {
            pullThread.quit();
            pullThread = null;
            pullHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 拉一次新消息
     */
    private void pull() {
        String root = BaseAction.serverRoot(null);
        String phone = info.getUserPhoneNumber();
        // Skips the request without a server root or with an empty or default phone; the loop
        // still reposts and tries again a minute later.
        if (root == null || TextUtils.isEmpty(phone) || SDGPushTool.deflaultString.equals(phone)) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            // The phone is URL-encoded while role and maxMsgid are numbers appended as is;
            // timeouts are set in seconds and turned into milliseconds.
            String url = root + PULL_PATH + "?phone=" + URLEncoder.encode(phone, "UTF-8")
                    + "&role=" + info.getRole() + "&maxMsgid=" + info.getMaxMsgid();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(SDGPushTool.CONN_TIMEOUT_IN_SEC * 1000);
            connection.setReadTimeout(SDGPushTool.READSTREAM_TIMEOUT_IN_SEC * 1000);
            // A non-200 response is logged and ends this poll without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                SDGPushLog.logD("pull http " + connection.getResponseCode());
                return;
            }
            JSONArray messages = new JSONArray(read(connection.getInputStream()));
            for (int i = 0; i < messages.length(); i++) {
                onMessage(new SDGPushMessage(messages.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            // Any failure, including bad JSON, is logged and the loop goes on; messages before a
            // bad element have already been handled.
            SDGPushLog.logE("pull failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 同一 msgid 只处理一次；超过 msgTimeout 的旧消息只记下不通知
     */
    private void onMessage(SDGPushMessage message) {
        // merge gets the msgid as a string; when it returns false the message counts as already
        // seen and is dropped before any state changes.
        if (!dataBaseHelper.merge(String.valueOf(message.getMsgid()))) {
            return;
        }
        // Records the msgid so it can be reflected in the next poll's maxMsgid.
        info.updateMsgid(message.getMsgid(), false);
        // A gmt of 0 or less never counts as expired; otherwise, with a msgTimeout of 60000 ms, a
        // message stamped 90 s ago is recorded but not shown.
        boolean expired = message.getGmt() > 0
                && System.currentTimeMillis() - message.getGmt() > SDGPushTool.msgTimeout;
        // No notification when the bind asked for none, the message is too old or it is already
        // acknowledged.
        if (showNotification && !expired && !message.getAcked()) {
            NotifyTool.notification(message, this);
        }
    }

    /**
     * Collects the whole body in 4 KB chunks before decoding it as UTF-8, so a multi-byte
     * character split across chunks stays intact.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
