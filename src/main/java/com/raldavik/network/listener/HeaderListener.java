/*
 * Contract for supplying a map of request headers for a given url.
 */
package com.raldavik.network.listener;

import java.util.Map;

public interface HeaderListener {
    Map<String, String> getHeader(String url);
}
