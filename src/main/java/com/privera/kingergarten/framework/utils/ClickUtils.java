package com.privera.kingergarten.framework.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public class ClickUtils {
    private static final long FAST_CLICK_MS = 500L;
    private static final long FAST_DOUBLE_CLICK_MS = 1000L;
    private static long lastClickTime;
    private static long lastDoubleClickTime;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Same as isFastClick with a one-second window and its own clock.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDoubleClickTime != 0 && now - lastDoubleClickTime < FAST_DOUBLE_CLICK_MS) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNumber(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * Same size and equal elements in the same order.
     */
    public static boolean isSameList(List<?> a, List<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.equals(b);
    }
}
