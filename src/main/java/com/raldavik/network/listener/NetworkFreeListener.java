/*
 * Callback contract with one method, onNetworkFree, taking no arguments and returning nothing.
 */
package com.raldavik.network.listener;

public interface NetworkFreeListener {
    void onNetworkFree();
}
