/*
 * Sizes a memory cache from the VM's maximum heap and reports a thread count one above the
 * processor count.
 */
package com.raldavik.cornerstone.utils;

public class DeviceLevel {

    public static long getAvailableCacheSize() {
        long cache = 1024 * 1024L;

        try {
            // 获取系统可供分配的最大内存
            cache = Runtime.getRuntime().maxMemory();
            // Heap in whole megabytes; for example, a 64 MB heap gives total 64, so the cache is
            // 64 MB / 18, about 3.6 MB.
            int total = (int) (cache >> 20);
            if (total <= 24) {
                // 如果不超过24M,缓存大小取1M
                cache = 1024 * 1024L;
            } else if (total <= 48) {
                // 如果不超过48M,取总内存的二十四分之一
                cache = cache / 24;
            } else if (total <= 72) {
                // 如果不超过72M,取总内存的十八分之一
                cache = cache / 18;
            } else {
                // 如果超过72M,取总内存的八分之一
                cache = cache >> 3;
            }

        } catch (Exception e) {
            // Any failure falls back to 1 MB.
            cache = 1024 * 1024;
        }

        return cache;
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors() + 1;
    }
}
