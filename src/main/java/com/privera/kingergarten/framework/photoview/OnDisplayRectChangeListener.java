/*
 * Callback that receives a display rectangle as a RectF.
 */
package com.privera.kingergarten.framework.photoview;

import android.graphics.RectF;

public interface OnDisplayRectChangeListener {
    void onDisplayRectChanged(RectF rect);
}
