/*
 * Sends a request's signed body to its URL as an HTTP POST. startSynchronous blocks and either
 * returns the reply or throws; startAsynchronous queues the request and its callback on a shared
 * pool and returns at once. The body, including its datetime and sign, is built from the request
 * at the moment of sending.
 */
package com.raldavik.sdgapi.api;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求执行
 */
public class SDGApiEngine {

    private static int MAXTHREAPOOL = 20;
    private static int MAXRETRYTIME = 2;
    /**
     * Shared by every asynchronous request; while all 20 threads are busy, further submissions
     * wait in the pool's queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(MAXTHREAPOOL);

    /**
     * Empty, but calling it initializes the class, so the pool is created during SDGApi.init
     * rather than on the first request.
     */
    public static void init() {
    }

    public static SDGApiResponse startSynchronous(SDGApiRequest _req) throws SDGApiException {
        SDGApiResponse response = null;
        SDGApiException exception = null;
        try {
            for(int i =0;i<MAXRETRYTIME;i++) {
                SDGApiLog.logD("start request Url: "+_req.getUrl());
                URL url = new URL(_req.getUrl());
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // The header is sent only when the request's post flag is on; the method is POST
                // either way.
                if (_req.getPostFlags()) {
                    conn.setRequestProperty("Content-type", _req.getContentType());
                }
                OutputStream outputStream = conn.getOutputStream();
                try {
                    outputStream.write(_req.getBody().getBytes());
                } finally {
                    outputStream.close();
                }
                int statusCode = conn.getResponseCode();
                SDGApiLog.logD("reponse Http statusCode "+statusCode);
                // Only status 200 produces a response. Its lines are joined with the line breaks
                // dropped, so a two-line reply becomes one string.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuilder responseStrBuilder = new StringBuilder();
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null)
                        responseStrBuilder.append(inputStr);
                    streamReader.close();
                    SDGApiLog.logD("reponse Http response data "+responseStrBuilder.toString());
                    response = new SDGApiResponse(statusCode,responseStrBuilder.toString());
                }else {
                    // Any other status, such as 404, becomes an exception with code 0 and the text
                    // "httpStatusCode 404", thrown after the connection closes.
                    exception = new SDGApiException(0,"httpStatusCode "+statusCode);
                }
                } finally {
                    conn.disconnect();
                }
                // 只请求一次
                break;
            }
        } catch (Exception e) {
            if(SDGApiLog.isLogEnabled()) {
                e.printStackTrace();
                SDGApiLog.logD("exception"+e.getMessage());
            }
            // Every thrown error, including a connect or read timeout past 15 seconds or a
            // malformed URL, is reported as the shared network exception.
            exception = SDGApiException.netWorkException;
        }
        if (exception != null) {
            throw exception;
        }else {
            return response;
        }
    }

    public static void startAsynchronous(SDGApiRequest _req, SDGApiCallback callback) {
        SDGApiRequestOperation operation = new SDGApiRequestOperation(_req,callback);
        pool.submit(operation);
    }
}
