/*
 * Sets the window's status bar colour and icon mode through window flags and system UI visibility
 * bits. It also shifts views down by the status bar height, or pads them above the navigation bar,
 * so they clear the bars. immersive and resetStatusBar set the bits that lay content out under the
 * bar, and setColor darkens a colour before applying it. The short-named methods each forward to
 * setStatusBarPadding, setStatusBarMargin or setPaddingSmart. Padding, margin and height calls add
 * to the current values, so calling one twice on a view shifts it twice.
 */
package com.privera.kingergarten.framework.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.privera.kingergarten.framework.utils.DensityUtils;

/**
 * Status bar colour and icons, and fitting views below a see-through bar.
 */
public class StatusBarUtils {
    /**
     * LAYOUT_FULLSCREEN lets content draw behind the status bar; LAYOUT_STABLE keeps the insets
     * fixed as bars show or hide.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /** Content is laid out under a transparent status bar. */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so it is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window only paints its own status bar colour with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORed in, so bits already set, such as the light-icon flag, are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Light mode: dark icons for a light bar. */
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit; every other visibility bit is kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** The bar colour, darkened by alpha (0 keeps the colour, 255 gives black). */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /** Back from full screen to the immersive layout with the bar shown. */
    public static void resetStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Unlike immersive, this replaces the whole visibility value, so a light-icon bit set
        // earlier is cleared and setLightMode must be called again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(IMMERSIVE);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static void setStatusBarPadding(Context context, View view) {
        // Adds to the existing top padding, so a second call adds the height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarMargin(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }

    /** A title bar grows by the status bar height and keeps its content below it. */
    public static void setTitleBar(Context context, View view) {
        setPaddingSmart(context, view);
    }

    public static void fitStatusBar(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void applyTopPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    public static void setTopPadding(Context context, View view) {
        setStatusBarPadding(context, view);
    }

    /** Top padding, and a fixed height grows by as much. */
    public static void setPaddingSmart(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are skipped.
        // Example: a 48 px bar under a 24 px status bar becomes 72 px with 24 px more top padding,
        // so its content keeps 48 px.
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
        setStatusBarPadding(context, view);
    }

    public static void setMargin(Context context, View view) {
        setStatusBarMargin(context, view);
    }

    public static void alignToStatusBar(Context context, View view) {
        setStatusBarMargin(context, view);
    }

    /** Bottom padding of the navigation bar's height. */
    public static void fitNavigationBar(Context context, View view) {
        Resources res = context.getResources();
        // Reads the system dimen by name; if that resource is absent the id is 0 and no padding is
        // added.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + height);
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds to the nearest value and keeps the colour's
     * own alpha. Example: a red of 200 with alpha 51 keeps 0.8, giving 160.5, which truncates to
     * 160. Alpha 0 or less returns the colour unchanged.
     */
    static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - alpha / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
    }
}
