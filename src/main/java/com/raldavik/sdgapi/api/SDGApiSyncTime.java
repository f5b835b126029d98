/*
 * Estimates server time from the device clock. run fetches the server's timestamp on a background
 * thread, updateTimeStamp records the difference between device and server seconds, and
 * getLocalTimeStamp subtracts that difference from the current device time. Until a fetch
 * succeeds, the difference is zero, so callers get plain device time. A running flag keeps at most
 * one fetch in flight at a time.
 */
package com.raldavik.sdgapi.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SDGApiSyncTime {

    /**
     * Read at the start of each fetch, so changing it affects later runs.
     */
    public static String url = "http://www.vendor.example/getServTime";

    private long localTimeStamp = 0l;

    private long serverTimeStamp = 0l;

    /**
     * Device seconds minus server seconds at the last successful update; volatile, so the fetch
     * thread's write is seen by readers.
     */
    private volatile long diff = 0l;

    private volatile boolean running = false;

    public SDGApiSyncTime() {
        localTimeStamp = System.currentTimeMillis()/1000;
    }

    public static SDGApiSyncTime getInstance() {
        return SDGApiSyncTime.SingletonHandler.instance;
    }

    private static class SingletonHandler {
        static final SDGApiSyncTime instance = new SDGApiSyncTime();
    }


    /**
     * Non-positive values are ignored. With the device at 1000 s and the server at 990 s, diff
     * becomes 10, so getLocalTimeStamp at device time 1005 returns 995.
     */
    public void updateTimeStamp(long timeStamp) {
        if(timeStamp > 0) {
            this.serverTimeStamp = timeStamp;
            this.localTimeStamp = System.currentTimeMillis()/1000;
            diff = this.localTimeStamp - this.serverTimeStamp;
        }
    }


    public long getLocalTimeStamp() {
        long local = System.currentTimeMillis()/1000;
        return local - diff;
    }


    /**
     * The unlocked check skips the lock in the common case, and the second check under the lock
     * stops two callers from both starting a thread.
     */
    public void run() {
        if (!running) {
            synchronized (this) {
                if (running) {
                    return;
                }
                running = true;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if(running) {
                            running = true;
                            HttpURLConnection conn = null;
                            BufferedReader streamReader = null;
                            try {
                                URL url = new URL(SDGApiSyncTime.url);
                                conn = (HttpURLConnection)url.openConnection();
                                conn.setConnectTimeout(15000);
                                conn.setReadTimeout(15000);
                                // This is a plain GET with 15-second limits. The reply is parsed
                                // as a decimal count of seconds; a non-numeric body throws
                                // NumberFormatException, which the catch handles, and diff stays
                                // unchanged.
                                int statusCode = conn.getResponseCode();
                                SDGApiLog.logD("SyncTimeStamp statusCode "+statusCode);
                                if (statusCode == HttpURLConnection.HTTP_OK) {
                                    InputStream inputStream = conn.getInputStream();
                                    streamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                                    StringBuilder responseStrBuilder = new StringBuilder();
                                    String inputStr;
                                    while ((inputStr = streamReader.readLine()) != null)
                                        responseStrBuilder.append(inputStr);
                                    updateTimeStamp(Long.valueOf(responseStrBuilder.toString()));
                                }

                            }catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (streamReader != null) {
                                    try {
                                        streamReader.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }
                            // Cleared after the fetch so that a later run call can sync again.
                            running = false;
                        }
                    }
                }.start();
            }
        }
    }

}
