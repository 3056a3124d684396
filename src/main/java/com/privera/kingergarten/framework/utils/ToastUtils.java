/*
 * Three public names show a short toast and one shows a long one, and all four feed one private
 * show. That method drops null or empty text and builds the toast on the main thread: directly
 * when already there, otherwise by posting through a Handler on the main looper.
 */
package com.privera.kingergarten.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import tools.AppTools;

/**
 * Toasts on the application context; callable from any thread.
 */
public class ToastUtils {
    /**
     * Created once on the main looper, so runnables posted from background threads run there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        // Nothing to say: no toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable r = () -> Toast.makeText(AppTools.getApp(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
