/*
 * Estimates the server's clock from the device clock. A high-priority request fetches the server
 * time and stores the local-minus-server offset in PreferencesStorage. Later reads subtract that
 * offset from System.currentTimeMillis() without touching the network.
 */
package com.raldavik.customnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.raldavik.customnetwork.req.CustomStringRequest;
import com.raldavik.network.modle.StringResponseInfo;
import com.raldavik.network.req.RaldavikRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.network.storage.PreferencesStorage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerTimeUtil {

    /**
     * 功能描述:从网络获取服务器的当前时间，并计算本地时间与服务器时间的误差，保存到存储器
     *
     * @param ctx
     * @param timeUrl
     * @return void
     */
    public static void getServerTimeFromNetwork(final Context ctx, String timeUrl) {
        CustomStringRequest req = new CustomStringRequest<StringResponseInfo>(ctx, 0, timeUrl, new
                NetworkResponseListener<StringResponseInfo>() {
                    @Override
                    public void onResponse(StringResponseInfo response) {
                        if ((response != null) && (!TextUtils.isEmpty(response.getData()))) {
                            // Null or empty bodies, parse failures and network errors
                            // (onErrorResponse is empty) all leave the previously stored offset
                            // unchanged.
                            try {
                                // The body is read as seconds and scaled to milliseconds; for
                                // example, body "100" with local time 103,000 ms stores an offset
                                // of 3,000.
                                long serverTime = Long.parseLong(response.getData());
                                serverTime = serverTime * 1000;
                                long curLocalTime = System.currentTimeMillis();
                                long errorTime = curLocalTime - serverTime;
                                PreferencesStorage.getInstance(ctx).setErrorTime(errorTime);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError error) {

                    }
                }
        );

        req.setPriority(RaldavikRequest.Priority.HIGH);
        // Goes through the waiting controller's high queue, so it is sent before normal, low or
        // preload work.
        WaitingRequestController.getInstance(ctx).addToHighReqQueue(req);// 加入请求队列

    }

    /**
     * 功能描述:从存储器取出本地时间与服务器的误差
     *
     * @param ctx
     * @return long
     */
    private static long getErrorTime(Context ctx) {
        return PreferencesStorage.getInstance(ctx).getErrorTime();
    }

    public static long getCurServerTimeFromLocal(Context ctx) {
        // With offset 3,000, a local reading of 110,000 gives 107,000.
        return System.currentTimeMillis() - getErrorTime(ctx);
    }

    /**
     * 功能描述:格式化日期时间字符串的输出
     *
     * @param timeInMill
     * @return String
     */
    public static String convertLongToString(long timeInMill) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // A new SimpleDateFormat is built per call, using the default locale and time zone, since
        // that class is not safe to share across threads.
        return new SimpleDateFormat(format).format(new Date(timeInMill));

    }
}
