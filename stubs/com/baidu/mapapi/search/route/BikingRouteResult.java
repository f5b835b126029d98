// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun, not served by any registry): a route search result of a kind the app does not request.
package com.baidu.mapapi.search.route;

public class BikingRouteResult {
}
