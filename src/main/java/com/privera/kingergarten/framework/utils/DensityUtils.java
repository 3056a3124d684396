/*
 * Converts dp and sp to pixels and reads screen sizes from DisplayMetrics, taken from the given
 * context or, when that is null, from the application returned by AppTools.getApp. The public
 * methods forward to a few private helpers, so a change to toPx or metrics changes them all. The
 * real-size and status-bar methods have no such fallback and need a non-null context.
 */
package com.privera.kingergarten.framework.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import tools.AppTools;

/**
 * dp/sp to px and screen sizes. The forms without a Context use the application's resources.
 */
public class DensityUtils {
    private static DisplayMetrics appMetrics() {
        return AppTools.getApp().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? appMetrics() : context.getResources().getDisplayMetrics();
    }

    private static int toPx(float dp, DisplayMetrics dm) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5 + 0.5 = 5.0,
        // giving 5 px.
        return (int) (dp * dm.density + 0.5f);
    }

    public static int dp2px(float dp) {
        return toPx(dp, appMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return toPx(dp, metrics(context));
    }

    public static int dp2px(Context context, int dp) {
        // The int overload keeps integer calls such as dp2px(context, 8) on this form; the result
        // matches the float form.
        return toPx(dp, metrics(context));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float sp2px(Context context, float sp) {
        // Unlike dp, this is not rounded, and scaledDensity includes the user's font scale.
        return sp * metrics(context).scaledDensity;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return metrics(context);
    }

    public static int getScreenWidth(Context context) {
        // Reads the metrics of the current orientation, so width and height swap on rotation;
        // getScreenMin and getScreenMax give values that do not depend on it.
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenMin(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getScreenMax(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    /** Full display size, system bars included. */
    private static Point realSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getRealScreenWidth(Context context) {
        return realSize(context).x;
    }

    public static int getRealScreenHeight(Context context) {
        return realSize(context).y;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looked up by name in the framework's resources; an id of 0 means not found, and the
        // method then returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
