package com.privera.kingergarten.framework.permission.checker;

import android.content.Context;

/**
 * Tells whether a permission really works by using it once (some devices report a grant that
 * does not hold).
 */
public interface PermissionChecker {
    boolean check(Context context);
}
