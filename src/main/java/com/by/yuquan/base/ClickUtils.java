package com.by.yuquan.base;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class ClickUtils {
    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * @return true when the last accepted click was at least MIN_DELAY_TIME ago, so this one counts
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
