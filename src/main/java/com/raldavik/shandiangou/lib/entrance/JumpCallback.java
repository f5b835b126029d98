/*
 * Reports whether a router page jump succeeded.
 */
package com.raldavik.shandiangou.lib.entrance;

public interface JumpCallback {
    void result(boolean success);
}
