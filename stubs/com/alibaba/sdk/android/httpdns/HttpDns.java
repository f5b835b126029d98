// Stand-in for Aliyun HTTPDNS (Aliyun repository only, not on Maven Central): gives the HttpDnsService of an account.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {

    public static HttpDnsService getService(Context context, String accountId) {
        return new HttpDnsService() {
            @Override
            public String getIpByHost(String host) {
                return null;
            }

            @Override
            public void setDegradationFilter(DegradationFilter filter) {
            }

            @Override
            public void setExpiredIPEnabled(boolean enabled) {
            }

            @Override
            public void setLogEnabled(boolean enabled) {
            }

            @Override
            public void setPreResolveHosts(ArrayList<String> hosts) {
            }
        };
    }
}
