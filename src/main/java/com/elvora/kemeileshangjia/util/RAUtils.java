/*
 * Debounces clicks with one static timestamp that every caller shares.
 */
package com.elvora.kemeileshangjia.util;

/**
 * 防止重复点击
 */
public class RAUtils {
    private static final long DURATION = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足 DURATION 毫秒时返回 true（本次点击无效）
     */
    public static boolean isNotLegal() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DURATION) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps at 0, 300 and 600 ms give false, true,
        // false.
        lastClickTime = now;
        return false;
    }
}
