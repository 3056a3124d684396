/*
 * Prompts the user for whichever given permissions RxPermissions does not see as granted, then
 * reports them split into two lists. When none are missing, notifyGranted reports at once with no
 * prompt. Otherwise the per-permission results of requestEach are buffered into lists, and
 * classifyPermissions sorts each list before calling the callback.
 */
package com.privera.kingergarten.framework.permission.request;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.privera.kingergarten.framework.permission.checker.PermissionChecker2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;
import device.DeviceModelList;

public class RxPermissionRequest extends PermissionRequest {

    public RxPermissionRequest(PermissionCallback callback) {
        super(callback);
    }

    @Override
    public void requestPermissions(FragmentActivity activity, String[] permissions) {
        List<String> request = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Only ungranted permissions go into the prompt, so permissions already held never show up
        // in a request result.
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                request.add(permission);
            }
        }
        if (request.isEmpty()) {
            notifyGranted(activity, permissions);
        } else {
            // buffer groups the emitted Permission results into lists of up to permissions.length
            // items, so classifyPermissions works on a batch instead of on each result alone.
            rxPermissions.requestEach(request.toArray(new String[request.size()]))
                    .buffer(permissions.length)
                    .subscribe(new Observer<List<Permission>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull List<Permission> permissions) {
                            classifyPermissions(permissions);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * RxPermissions判定全部已授予时回调；对列表中的机型再逐个校验，未授予的作为拒绝权限返回
     *
     * @param context     上下文
     * @param permissions 权限列表
     */
    private void notifyGranted(Context context, String... permissions) {
        ArrayList<String> needRequest = new ArrayList<>();
        List<String> rejectedPermissions = new ArrayList<>();
        // On models outside DeviceModelList both lists stay empty, which the callback receives as
        // a full grant. On listed models PermissionChecker2 checks each permission a second time.
        if (DeviceModelList.models.contains(Build.MODEL)) {
            for (String permission : permissions) {
                if (!PermissionChecker2.hasPermission(context, permission)) {
                    rejectedPermissions.add(permission);
                }
            }
        }
        if (callback != null) {
            callback.onResult(needRequest, rejectedPermissions);
        }
    }

    private void classifyPermissions(List<Permission> permissions) {
        List<String> needRequest = new ArrayList<>();
        List<String> rejectedPermissions = new ArrayList<>();
        for (Permission permission : permissions) {
            // Granted permissions are dropped. A denied permission with the rationale flag set can
            // still be asked for and goes to needRequest; one without the flag goes to
            // rejectedPermissions. For example, CAMERA denied with the flag and STORAGE denied
            // without it give [CAMERA] and [STORAGE].
            if (!permission.granted) {
                if (permission.shouldShowRequestPermissionRationale) {
                    needRequest.add(permission.name);
                } else {
                    rejectedPermissions.add(permission.name);
                }
            }
        }
        Log.e("dealNextPermission", needRequest.toString());
        Log.e("dealNextPermission", rejectedPermissions.toString());
        if (callback != null) {
            callback.onResult(needRequest, rejectedPermissions);
        }
    }
}
