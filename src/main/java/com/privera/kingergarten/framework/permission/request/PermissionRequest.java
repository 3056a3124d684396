/*
 * Base for permission handlers: each subclass takes an activity and permission names, then reports
 * two lists of names through the callback given at construction.
 */
package com.privera.kingergarten.framework.permission.request;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public abstract class PermissionRequest {

    public PermissionCallback callback;

    public PermissionRequest(PermissionCallback callback) {
        this.callback = callback;
    }

    public abstract void requestPermissions(FragmentActivity activity, String[] permissions);

    public interface PermissionCallback {
        void onResult(List<String> needRequest, List<String> rejectedPermissions);
    }
}
