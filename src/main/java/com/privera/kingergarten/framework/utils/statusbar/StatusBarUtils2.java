package com.privera.kingergarten.framework.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fitting calls under the names the screens use; StatusBarUtils does the work.
 */
public class StatusBarUtils2 {

    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        StatusBarUtils.setColor(activity, color, alpha);
    }

    /** A title bar grows by the status bar height and keeps its content below it. */
    public static void setTitleBar(Context context, View view) {
        setPaddingSmart(context, view);
    }

    public static void fitStatusBar(Context context, View view) {
        StatusBarUtils.setStatusBarPadding(context, view);
    }

    public static void applyTopPadding(Context context, View view) {
        StatusBarUtils.setStatusBarPadding(context, view);
    }

    public static void setTopPadding(Context context, View view) {
        StatusBarUtils.setStatusBarPadding(context, view);
    }

    public static void setStatusBarPadding(Context context, View view) {
        StatusBarUtils.setStatusBarPadding(context, view);
    }

    /** Top padding, and a fixed height grows by as much. */
    public static void setPaddingSmart(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += StatusBarUtils.getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
        StatusBarUtils.setStatusBarPadding(context, view);
    }

    public static void setMargin(Context context, View view) {
        StatusBarUtils.setStatusBarMargin(context, view);
    }

    public static void alignToStatusBar(Context context, View view) {
        StatusBarUtils.setStatusBarMargin(context, view);
    }

    /** Bottom padding of the navigation bar's height. */
    public static void fitNavigationBar(Context context, View view) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + height);
    }
}
