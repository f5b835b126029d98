/*
 * Posts the current phone, role, push tokens, device info and package name to the push server as a
 * URL-encoded form. It runs as a Runnable and blocks on network I/O, and Android rejects network
 * calls on the main thread. The push info is read from SDGPushManager at run time. The response
 * status is only logged and the upload is not retried.
 */
package com.melteno.shandiangou.push.net;

import com.melteno.shandiangou.push.SDGPushManager;
import com.melteno.shandiangou.push.data.SDGPushInfo;
import com.melteno.shandiangou.push.tool.SDGPushLog;
import com.melteno.shandiangou.push.tool.SDGPushTool;
import com.obveria.network.action.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 把手机号、角色、推送 token 与设备信息上报给推送服务器（POST 表单到 服务器地址 + "sdgpush/upload"）。
 * 服务器地址取自应用唯一的服务器设置（BaseAction.serverRoot）；没有设置时不上报。
 */
public class SDGPushUploadOperation implements Runnable {

    public static final String UPLOAD_PATH = "sdgpush/upload";

    @Override
    public void run() {
        String root = BaseAction.serverRoot(null);
        if (root == null) {
            SDGPushLog.logD("no server setting, upload skipped");
            return;
        }
        SDGPushInfo info = SDGPushManager.getInstance().getPushInfo();
        if (info == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            // Each string is encoded with null sent as empty, e.g. a null xmToken becomes
            // "xmToken="; role is a number and is sent as is.
            String body = "phone=" + encode(info.getUserPhoneNumber())
                    + "&role=" + info.getRole()
                    + "&gtToken=" + encode(info.getGTToken())
                    + "&xmToken=" + encode(info.getXMToken())
                    + "&deviceInfo=" + encode(info.getDeviceInfo())
                    + "&packageName=" + encode(info.getPackageName());
            connection = (HttpURLConnection) new URL(root + UPLOAD_PATH).openConnection();
            connection.setConnectTimeout(SDGPushTool.CONN_TIMEOUT_IN_SEC * 1000);
            connection.setReadTimeout(SDGPushTool.READSTREAM_TIMEOUT_IN_SEC * 1000);
            // setDoOutput must come before getOutputStream, which opens the connection;
            // getResponseCode then waits for the server's answer.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Only the status is read and logged; even an error code ends the run.
            int code = connection.getResponseCode();
            SDGPushLog.logD("upload push info, http " + code);
        } catch (IOException e) {
            // Only IOException is caught; such a failure is logged and nothing more happens.
            SDGPushLog.logE("upload push info failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
