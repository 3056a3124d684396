package com.privera.kingergarten.framework.permission.checker;

import android.database.Cursor;

/**
 * Reads a probe query's cursor, so that a denied query fails here rather than later.
 */
final class CursorHelper {
    private CursorHelper() {
    }

    static void consume(Cursor cursor) {
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                cursor.getString(i);
            }
        }
    }
}
