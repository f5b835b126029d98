/*
 * Holds one static, mutable boolean flag that stays false until some code sets it.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.util;

public class CubeDebug {
    public static boolean DEBUG_LIFE_CYCLE = false;
}
