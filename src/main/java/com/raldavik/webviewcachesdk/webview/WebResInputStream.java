/*
 * Lets a reader start before the data exists: each read blocks on this object's monitor until
 * setInputStream supplies the real stream, then delegates to it. A null stream still marks the
 * data as ready, so reads return -1 and available returns 0.
 */
package com.raldavik.webviewcachesdk.webview;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handed to the WebView before the resource has arrived: reads block until setInputStream gives
 * the downloaded data (null when the download failed, which reads as an empty stream).
 */
public class WebResInputStream extends InputStream {

    private final String url;
    private InputStream inputStream;
    private boolean isReady = false;
    private boolean isClosed = false;

    public WebResInputStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public synchronized void setInputStream(InputStream inputStream) {
        // A stream that arrives after close is closed at once.
        if (isClosed && inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        this.inputStream = inputStream;
        this.isReady = true;
        notifyAll();
    }

    private synchronized InputStream waitForStream() throws IOException {
        // The loop guards against spurious wakeups; isReady, not a non-null stream, ends the wait,
        // so a null result still releases readers.
        while (!isReady) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports it as an IOException, the only checked
                // exception read may throw.
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while waiting for " + url);
            }
        }
        return inputStream;
    }

    @Override
    public int read() throws IOException {
        InputStream in = waitForStream();
        return in == null ? -1 : in.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        InputStream in = waitForStream();
        return in == null ? -1 : in.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        InputStream in = waitForStream();
        return in == null ? 0 : in.available();
    }

    @Override
    public void close() throws IOException {
        InputStream in;
        // The stream is taken under the lock but closed outside it, so close does not hold the
        // monitor that waiting readers use.
        synchronized (this) {
            isClosed = true;
            in = inputStream;
        }
        if (in != null) {
            in.close();
        }
    }
}
