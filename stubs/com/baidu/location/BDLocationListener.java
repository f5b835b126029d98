// Stand-in for the Baidu Location SDK (com.baidu.lbsyun, not served by any registry): receives location results (the old one-method form).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
