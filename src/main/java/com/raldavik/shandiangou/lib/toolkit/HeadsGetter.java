/*
 * Builds the HTTP header map for a request from three sources: a user agent captured once, the
 * location, cookies and token stored in the JS params preferences, and signature headers computed
 * from the URL's query. A single lazily created instance keeps the application context for these
 * lookups.
 */
package com.raldavik.shandiangou.lib.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.module.toolkit.Safe;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;

import java.util.HashMap;
import java.util.Map;

public class HeadsGetter {

    private static Context context;
    private static HeadsGetter mInstance;
    private String ua;

    public static synchronized HeadsGetter getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HeadsGetter(context);
        }
        return mInstance;
    }

    private HeadsGetter(Context context) {
        // Storing the application context rather than the caller's keeps an Activity from being
        // held by this static field.
        HeadsGetter.context = context.getApplicationContext();
        // The user agent is read once, at creation, and reused for every later header map.
        ua = DeviceInfo.getInstance().getUserAgent();
    }

    public Map<String, String> getHeaders(String url) {

        HashMap<String, String> headers = new HashMap<String, String>();

        SharedPreferences sp = PreferenceProvider
                .instance(context).getJSParamsPreference();
        String lat = sp.getString("latitude", "");
        String lng = sp.getString("longitude", "");
        String cookies = sp.getString("cookies", "");

        String token = sp.getString("token", "");

        String udid = DeviceInfo.getInstance().getUDID();

        headers.put("User-Agent", ua);
        headers.put("token", token);
        headers.put("lat", lat);
        headers.put("lng", lng);


        headers.put("Cookie", cookies);

        headers.put("udid", udid);


        // A null url yields headers without sn and ak. Otherwise sn signs the text after the first
        // '?': for "a/b?x=1&y=2" that is "x=1&y=2". With no '?', sn is computed from null. A
        // missing public key is sent as an empty ak.
        if (null != url) {
            int index = url.indexOf("?");
            String ak = Safe.getInstance().getPublicKey(context);
            if (null == ak) {
                ak = "";
            }
            if (index != -1) {

                headers.put("sn", Safe.getInstance().getParamSN(context,
                        url.substring(index + 1)));

                headers.put("ak", ak);
            } else {
                headers.put("sn", Safe.getInstance().getParamSN(context, null));
                headers.put("ak", ak);
            }
        }

        return headers;
    }

}
