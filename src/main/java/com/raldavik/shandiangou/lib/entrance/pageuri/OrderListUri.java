/*
 * Declares a router entry that opens the "home" route with no parameters.
 */
package com.raldavik.shandiangou.lib.entrance.pageuri;

import com.raldavik.shandiangou.lib.router.RouterUri;

/**
 * 订单列表
 */
public interface OrderListUri {
    @RouterUri(routerUri = "shandian://go:8888/home")
    void jump();
}
