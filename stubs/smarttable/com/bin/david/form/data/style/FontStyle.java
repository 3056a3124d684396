// Stand-in for SmartTable (not served), written from the app's callers; the table renderer is not rebuilt.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

/** A text style: size in sp, colour and typeface, applied to a Paint by fillPaint. */
public class FontStyle {
    private final float textSize;
    private final int textColor;
    private final Typeface typeface;

    public FontStyle(Context context, int sp, int textColor, Typeface typeface) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
        this.typeface = typeface;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
    }
}
