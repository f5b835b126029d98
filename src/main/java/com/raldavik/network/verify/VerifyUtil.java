/*
 * Decides whether a response body is intact: image URLs pass unchecked, and other bodies must
 * match the MD5 in the x-oss-meta-md5 response header.
 */
package com.raldavik.network.verify;

import android.text.TextUtils;

import com.raldavik.network.util.Md5Util;
import com.raldavik.cache.base.UrlHelper;

import java.util.Map;

public class VerifyUtil {

	private static boolean isImageUrl(String url) {
		String suffix = UrlHelper.getSuffix(url);

		return suffix.equalsIgnoreCase("jpg")
				|| suffix.equalsIgnoreCase("png")
				|| suffix.equalsIgnoreCase("gif")
				|| suffix.equalsIgnoreCase("jpeg")
				|| suffix.equalsIgnoreCase("webp");
	}

	public static boolean isMD5VerifyPass(String url,
			Map<String, String> responseHeaders, byte[] data) {
		
		// Image bodies always pass, so they never trigger the https re-fetch in HttpsUtil.
		if (isImageUrl(url)) {
			return true;
		} else {
			return isMD5VerifyPass(responseHeaders, data);
		}
	}

	private static boolean isMD5VerifyPass(Map<String, String> responseHeaders,
			byte[] data) {
		String xossmetamd5 = responseHeaders.get("x-oss-meta-md5");
		boolean isMD5VerifyPass = false;
		// A missing or empty header fails verification, so such responses count as not intact.
		if (!TextUtils.isEmpty(xossmetamd5)) {
			isMD5VerifyPass = isMD5VerifyPass(data,
					xossmetamd5);
		}

		return isMD5VerifyPass;
	}

	public static boolean isMD5VerifyPass(byte[] input, String xossmetamd5) {
		String computeMD5 = Md5Util.stringMD5(input);
		// Digests are compared ignoring case; a null computed digest fails.
		return computeMD5 != null && xossmetamd5 != null
				&& computeMD5.equalsIgnoreCase(xossmetamd5);
	}

}
