/*
 * performRequest chooses the path: a RaldavikRequest whose getFile is non-null is sent by hand
 * over an HttpURLConnection, and anything else falls through to HurlStack. The upload path merges
 * the headers, sets the timeouts and fixed-length streaming, and copies the file in 4096-byte
 * chunks. It then rebuilds an Apache HttpResponse from the status line, the body stream and the
 * first value of each header.
 */
package com.raldavik.network.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.raldavik.network.req.RaldavikRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpStack for uploads: a RaldavikRequest that carries a file is POSTed with the file's bytes
 * streamed as the body. Every other request goes through HurlStack unchanged.
 */
public class FileUploadStack extends HurlStack {

    private static final int BUFFER_SIZE = 4096;

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        File file = null;
        if (request instanceof RaldavikRequest) {
            file = ((RaldavikRequest<?>) request).getFile();
        }
        if (file == null) {
            return super.performRequest(request, additionalHeaders);
        }

        // The request's headers go in first, then additionalHeaders, so when a name appears in
        // both the additional value wins.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(request.getHeaders());
        map.putAll(additionalHeaders);
        HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        // The same timeout bounds both connecting and each read.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (String headerName : map.keySet()) {
            connection.addRequestProperty(headerName, map.get(headerName));
        }
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Fixed-length streaming sends the body as it is written instead of buffering it. The byte
        // count must match what is written, or the connection throws.
        connection.setFixedLengthStreamingMode((int) file.length());
        // The body is the raw file bytes with no multipart framing, labelled with the request's
        // body content type.
        connection.addRequestProperty("Content-Type", request.getBodyContentType());

        // Getting the output stream starts the request, so every header and setting must be in
        // place before this line.
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            out.close();
        }

        // HttpURLConnection exposes no protocol version, so HTTP/1.1 is assumed.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        int responseCode = connection.getResponseCode();
        // getResponseCode returns -1 when the reply is not valid HTTP.
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        StatusLine responseStatus = new BasicStatusLine(protocolVersion, responseCode,
                connection.getResponseMessage());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(entityFromConnection(connection));
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // The entry with the null key is the status line, which HttpURLConnection lists among
            // the header fields.
            if (header.getKey() != null) {
                // Only the first value of a repeated header is kept.
                Header h = new BasicHeader(header.getKey(), header.getValue().get(0));
                response.addHeader(h);
            }
        }
        return response;
    }

    private static HttpEntity entityFromConnection(HttpURLConnection connection) {
        BasicHttpEntity entity = new BasicHttpEntity();
        InputStream inputStream;
        try {
            // For error statuses getInputStream throws, so the error stream becomes the body. A
            // content length of -1 means unknown.
            inputStream = connection.getInputStream();
        } catch (IOException ioe) {
            inputStream = connection.getErrorStream();
        }
        entity.setContent(inputStream);
        entity.setContentLength(connection.getContentLength());
        entity.setContentEncoding(connection.getContentEncoding());
        entity.setContentType(connection.getContentType());
        return entity;
    }
}
