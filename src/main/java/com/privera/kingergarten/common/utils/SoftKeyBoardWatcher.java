/*
 * Infers soft-keyboard show and hide from changes in the window's visible height. The constructor
 * registers a global layout listener on the decor view. On each layout, the visible frame height
 * is compared with the last recorded one. A drop of more than 200 px reports shown, and a rise of
 * more than 200 px reports hidden, each with a computed offset. The listener is set later through
 * the setter, and changes seen before that update prevVisibleHeight without notifying anyone.
 */
package com.privera.kingergarten.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.privera.kingergarten.framework.logger.Logger;

public class SoftKeyBoardWatcher {
    public int screenHeight = 0;
    private View decorView;

    public int prevVisibleHeight;
    /**
     * 记录软键盘的偏移
     */
    private int keyboardOffset;

    /**
     * 定义接口
     */
    public interface SoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardOffset);

        void onKeyboardHidden(int keyboardOffset);

    }

    private SoftKeyBoardChangeListener listener;

    public SoftKeyBoardWatcher(final Activity context) {
        decorView = context.getWindow().getDecorView();
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> onLayoutChanged(context));
    }

    private void onLayoutChanged(Activity context) {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();//屏幕剩余高度（全面屏可能有虚拟键盘）
        // The first layout only records a baseline and reports nothing.
        if (prevVisibleHeight == 0) {
            prevVisibleHeight = visibleHeight;
            return;
        }
        if (prevVisibleHeight == visibleHeight) {
            return;
        }
        // The screen height is read once and then reused from the public field.
        if (screenHeight <= 0) {//获取界面高度
            WindowManager wm = (WindowManager) context.getBaseContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            //noinspection deprecation
            screenHeight = wm.getDefaultDisplay().getHeight();
        }
        Logger.error("HomeBabyDetailFragment", "screenHeight: " + screenHeight + ", rect.bottom: " + r.bottom + ", rect.top: " + r.top);
        // 在这里操作，参数就是竖直偏移，int
        keyboardOffset = screenHeight - r.bottom - (r.top / 2);
        // Example offset: screenHeight 2340, r.bottom 1440, r.top 80 gives 2340 - 1440 - 40 = 860.
        // Changes of 200 px or less leave prevVisibleHeight untouched, so small shifts add up
        // against the old baseline.
        if (prevVisibleHeight - visibleHeight > 200) {//最短200的偏移
            if (listener != null) {
                listener.onKeyboardShown(Math.abs(keyboardOffset));
            }
            prevVisibleHeight = visibleHeight;
            return;
        }
        if ((visibleHeight - prevVisibleHeight) > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(Math.abs(keyboardOffset));
            }
            prevVisibleHeight = visibleHeight;
            return;
        }
    }

    public void setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeListener softKeyBoardChangeListener) {
        this.listener = softKeyBoardChangeListener;
    }
}
