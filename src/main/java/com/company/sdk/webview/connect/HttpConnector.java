/*
 * Performs one blocking GET per call and returns an HttpResponse. The request's url, timeout,
 * redirect flag and headers are applied to a fresh HttpURLConnection. The status code and the
 * first value of each response header are then copied out, and the body is read only for 200. I/O
 * failures are caught and logged, so callers must check httpCode and data. The connection is
 * disconnected on every exit path.
 */
package com.company.sdk.webview.connect;

import com.company.sdk.webview.util.CLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP GET with HttpURLConnection.
 */
public class HttpConnector {

    private static final String TAG = "HttpConnector";

    public HttpResponse syncConnect(HttpRequest request) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // The same value bounds connecting and each read, so a slow body can take longer than
            // the timeout in total.
            connection.setConnectTimeout(request.getTimeout());
            connection.setReadTimeout(request.getTimeout());
            connection.setInstanceFollowRedirects(request.isRedirect());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // This call sends the request; if it throws, httpCode stays at -1.
            int code = connection.getResponseCode();
            response.setHttpCode(code);
            // HttpURLConnection lists the status line under a null key, which is skipped along
            // with headers that have no values; a repeated header keeps only its first value.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    response.getHeaders().put(header.getKey(), header.getValue().get(0));
                }
            }
            // Other codes, such as 304 or 404, return with the code and headers set but data still
            // null.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    response.setData(out.toByteArray());
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            // Covers malformed urls, timeouts and read errors alike. After a read error the code
            // is already set but data stays null.
            CLog.w(TAG, "connect failed: " + request.getUrl() + " " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
