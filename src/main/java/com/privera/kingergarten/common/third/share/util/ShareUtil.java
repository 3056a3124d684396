/*
 * Tells whether WeChat is installed by asking the package manager for com.tencent.mm, through one
 * Checker held in a static field.
 */
package com.privera.kingergarten.common.third.share.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Share helpers: checks whether the apps shared to are installed.
 */
public class ShareUtil {

    public static final Checker checker = new Checker();

    public static class Checker {

        public boolean isWeixinInstalled(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException means the package is absent.
                return false;
            }
        }
    }
}
