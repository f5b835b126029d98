/*
 * Checks a downloaded body against the MD5 sent in the x-oss-meta-md5 response header, comparing
 * the strings case-insensitively. The response-based isIntegrity fails any non-200 response and
 * accepts any response without that header. Otherwise it delegates to the byte-array overload.
 */
package com.raldavik.webviewcachesdk.util;

import android.content.Context;

import com.raldavik.network.util.Md5Util;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class IntegrityCheckUtil {
    
    public static boolean isIntegrity(byte[] data, String xossmetamd5) {
            String md5 = Md5Util.stringMD5(data);
            // A digest that could not be computed, or a missing expected value, counts as a
            // mismatch.
            if (md5 == null || xossmetamd5 == null) {
                return false;
            }
            if (md5.equalsIgnoreCase(xossmetamd5)) {
                return true;
            }
        return false;
    }

    public static boolean hasIntegritySignal(Context ctx, HttpResponse responese) {
        Header[] headers = responese.getHeaders("x-oss-meta-md5");
        int len = headers.length;
        return len > 0;

    }

    public static boolean isIntegrity(Context ctx, HttpResponse responese , byte[] data) {
        if (responese.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            return false;
        }
        String xossmetamd5 = null;
        Header[] headers = responese.getHeaders("x-oss-meta-md5");
        int len = headers.length;
        // When the header appears more than once, only the first value is compared.
        if (len > 0) {
            Header header = headers[0];
            xossmetamd5 = header.getValue();
        } else {
            // No header means there is nothing to compare against, so the body is accepted.
            return true;
        }

        return isIntegrity(data, xossmetamd5);

    }

}
