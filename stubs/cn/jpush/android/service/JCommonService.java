// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): the service an app subclasses so the SDK can keep its connection; nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
