package com.raldavik.shandiangou.lib.entrance.pageuri;

import com.raldavik.shandiangou.lib.router.RouterParam;
import com.raldavik.shandiangou.lib.router.RouterUri;

/**
 * 订单详情
 */
public interface OrderDetailUri {
    /**
     * @param orderId 订单ID
     */
    @RouterUri(routerUri = "shandian://go:8888/webview")
    void jump(@RouterParam(value = "orderId") String orderId);
}
