// Stand-in for Aliyun HTTPDNS (Aliyun repository only, not on Maven Central): resolves hosts through the HTTPDNS service. There is no such service here, so getIpByHost
// answers null and callers use the host name through the system's DNS.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {

    String getIpByHost(String host);

    void setDegradationFilter(DegradationFilter filter);

    void setExpiredIPEnabled(boolean enabled);

    void setLogEnabled(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);
}
