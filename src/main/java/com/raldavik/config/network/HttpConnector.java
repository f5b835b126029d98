/*
 * Blocking HTTP helpers for downloading configuration. isAvailable reports whether a network
 * connection exists. performRequest makes one request and returns the body as text or null, using
 * encodeParams to build a form body. It blocks the calling thread until the request finishes or
 * times out.
 */
package com.raldavik.config.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obveria.network.action.BaseAction;
import com.raldavik.config.toolbox.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking requests for the config files. The url goes through the app's server setting
 * (BaseAction.serverUrl), so with server.root given the config is read from that server.
 */
public class HttpConnector {

    /**
     * Applied separately to connecting and to each read, so one request can take longer than 15 s
     * in total.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * True only when the active network reports itself connected. Whether the server can be
     * reached is not checked.
     */
    public static boolean isAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * GET when params is null, else a form POST of params. Returns the body as UTF-8 text, or
     * null when the request fails or the status is not 200.
     */
    public static String performRequest(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(BaseAction.serverUrl(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Asks the connection not to use a cached response, so each call goes to the server.
            connection.setUseCaches(false);
            if (params != null) {
                // An empty, non-null map still sends a POST with an empty body.
                byte[] body = encodeParams(params).getBytes("utf-8");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // For a GET, this call is what sends the request. Any status other than 200 returns
            // null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(StreamUtil.streamToByteArray(in), "utf-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: {a: "x y", b: null} gives "a=x+y&b=". The order follows the map's iteration
            // order.
            sb.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8"));
        }
        return sb.toString();
    }
}
