// Stand-in for etsyblur (not served), written from the app's callers; the RenderScript blur is not rebuilt.
package com.ms_square.etsyblur;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** Covers its area with a frosted wash while a view to blur is set. */
public class BlurringView extends View {
    private static final int OVERLAY = 0xCCFFFFFF;
    private View blurredView;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) canvas.drawColor(OVERLAY);
    }
}
