package com.obveria.o2omerchant.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送所需的服务。
 */
public class PushService extends JCommonService {

}
