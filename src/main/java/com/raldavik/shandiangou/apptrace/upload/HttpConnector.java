package com.raldavik.shandiangou.apptrace.upload;

import com.obveria.network.action.BaseAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads the zipped trace log. The url goes through the app's server setting
 * (BaseAction.serverUrl), so with server.root given the log goes to that server.
 */
public class HttpConnector {

    private static final int TIMEOUT_MS = 30000;

    /**
     * POSTs the file as the request body and returns the reply text (trimmed), or null when the
     * file is missing, the request fails or the status is not 200.
     */
    public static String performRequest(String url, File file, Map<String, String> headers) {
        if (file == null || !file.exists()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(BaseAction.serverUrl(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setFixedLengthStreamingMode((int) file.length());
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                in.close();
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream responseIn = connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = responseIn.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                responseIn.close();
            }
            return new String(bos.toByteArray(), "utf-8").trim();
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
