// Stand-in for Aliyun HTTPDNS (Aliyun repository only, not on Maven Central): lets the app send a host to plain DNS instead.
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {

    boolean shouldDegradeHttpDNS(String hostName);
}
