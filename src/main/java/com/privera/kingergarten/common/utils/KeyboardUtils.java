/*
 * Hides or shows the soft keyboard through one InputMethodManager cached in a static field. It is
 * fetched lazily on the first call, from the given activity or from the application instance. The
 * hide methods return true only when the manager is active and the hide call does not throw; they
 * swallow exceptions and return false.
 */
package com.privera.kingergarten.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.privera.kingergarten.framework.base.BaseApplication;

public class KeyboardUtils {

    private static InputMethodManager inputMethodManager;

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static boolean hideKeyboard(Activity activity) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            try {
                // getCurrentFocus is null when no view has focus. The resulting
                // NullPointerException is caught, and the method returns false.
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 根据view隐藏软键盘
     */
    public static boolean hideKeyboardFromView(View view) {
        if (inputMethodManager == null) {
            // The application context is used here, so this works without an activity.
            inputMethodManager = (InputMethodManager) BaseApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static void showKeyboard(View view) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) BaseApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Flags 0 asks for no special show behaviour. Unlike the hide methods, there is no
        // isActive check and no exception handling here.
        inputMethodManager.showSoftInput(view, 0);
    }
}
