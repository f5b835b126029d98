/*
 * Holds one process-wide network speed value, initially 65536, that any code can read or replace.
 */
package com.raldavik.customnetwork;

public class CustomNetworkGlobals {
    private static int netSpeed = 65536;

    public static void setNetSpeed(int speed) {
        netSpeed = speed;
    }

    public static int getNetSpeed() {
        return netSpeed;
    }
}
