/*
 * Thin forwards to Bitmap.createBitmap: one makes a blank bitmap of a given size and config, the
 * other cuts a region from a source, optionally transformed by a matrix and filtered.
 */
package com.privera.kingergarten.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        return Bitmap.createBitmap(source, x, y, width, height, m, filter);
    }
}
