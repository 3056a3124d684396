/*
 * Checks each given permission off the main thread and reports, on the main thread, the ones the
 * activity does not hold. The array items are emitted on an io scheduler, the observer collects
 * ungranted names, and the callback runs once when the stream completes.
 */
package com.privera.kingergarten.framework.permission.request;

import androidx.fragment.app.FragmentActivity;

import com.privera.kingergarten.framework.logger.Logger;
import com.privera.kingergarten.framework.permission.checker.PermissionChecker2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReactivePermissionRequest extends PermissionRequest {

    private static final String TAG = "LRequest";

    public ReactivePermissionRequest(PermissionCallback callback) {
        super(callback);
    }

    @Override
    public void requestPermissions(FragmentActivity activity, String[] permissions) {
        List<String> rationale = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        Observable.fromArray(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String permission) {
                        // With a null activity nothing is added, so the callback then receives an
                        // empty denied list.
                        if (activity != null && !PermissionChecker2.hasPermission(activity, permission)) {
                            denied.add(permission);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "requestPermission error：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onResult(rationale, denied);
                        }
                    }
                });
    }
}
