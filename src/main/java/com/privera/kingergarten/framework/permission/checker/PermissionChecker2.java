/*
 * Decides whether a runtime permission is usable: the platform grant is checked first, and for
 * camera, microphone, contacts and SMS a matching checker then exercises the permission once. Any
 * RuntimeException from a checker counts as a denial.
 */
package com.privera.kingergarten.framework.permission.checker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a permission is held: the grant must be there, and where a checker exists the
 * permission is also tried once.
 */
public final class PermissionChecker2 {
    /**
     * Filled once in the static block and only read afterwards; a permission with no entry passes
     * on the grant alone.
     */
    private static final Map<String, PermissionChecker> CHECKERS = new HashMap<>();

    static {
        CHECKERS.put(Manifest.permission.CAMERA, new CameraPermissionChecker());
        CHECKERS.put(Manifest.permission.RECORD_AUDIO, new MicrophonePermissionChecker());
        CHECKERS.put(Manifest.permission.READ_CONTACTS, new ContactsPermissionChecker());
        CHECKERS.put(Manifest.permission.READ_SMS, new SmsPermissionChecker());
    }

    private PermissionChecker2() {
    }

    public static boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        PermissionChecker checker = CHECKERS.get(permission);
        try {
            // Example: READ_CALENDAR granted returns true with no probe, while CAMERA granted
            // returns whatever CameraPermissionChecker reports.
            return checker == null || checker.check(context);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
