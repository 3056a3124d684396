// Stand-in for RxPermissions (not served), written from the app's callers.
package com.tbruyelle.rxpermissions2;

/** One permission's answer. */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, but the system would still show a rationale, so asking again may prompt. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
