/*
 * Reads and writes launch-time flags. The privacy-agreement and new-permission booleans are kept
 * in MmkvStore under the "launch" group and read as false until written. First-launch status comes
 * from the application's launch count instead of storage.
 */
package com.privera.kingergarten.common.utils;

import app.storage.MmkvStore;
import com.privera.kingergarten.common.base.CommonApplication;

public class LaunchPrefs {
    private static final String PREF_NAME = "launch";
    private static final String KEY_AGREE_PRIVACY = "is_agree_privacy";
    private static final String KEY_ALSO_GET_NEW_PERMISSION = "is_also_get_new_permission";

    public static boolean isPrivacyAgreed() {
        return MmkvStore.INSTANCE.getBoolean(PREF_NAME, KEY_AGREE_PRIVACY, false);
    }

    public static boolean isFirstLaunch() {
        // True only when the count is exactly zero.
        return CommonApplication.Companion.getLaunchCount() == 0;
    }

    public static boolean isAlsoGetNewPermission() {
        return MmkvStore.INSTANCE.getBoolean(PREF_NAME, KEY_ALSO_GET_NEW_PERMISSION, false);
    }

    public static void setPrivacyAgreed(boolean isAgree) {
        MmkvStore.INSTANCE.putBoolean(PREF_NAME, KEY_AGREE_PRIVACY, isAgree);
    }

    public static void setAlsoGetNewPermission(boolean isAlsoGet) {
        MmkvStore.INSTANCE.putBoolean(PREF_NAME, KEY_ALSO_GET_NEW_PERMISSION, isAlsoGet);
    }
}
