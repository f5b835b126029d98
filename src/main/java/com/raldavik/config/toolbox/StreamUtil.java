/*
 * Reads an InputStream into a byte array.
 */
package com.raldavik.config.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具
 */
public class StreamUtil {

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] streamToByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            // Reads up to 4096 bytes at a time until read returns -1 at the end of the stream.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closes the stream in finally, so it is closed even when a read throws.
            is.close();
        }
        return out.toByteArray();
    }
}
