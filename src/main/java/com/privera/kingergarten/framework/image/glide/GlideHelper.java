/*
 * Static front for Glide's global instance: it passes setup, teardown, cache-directory lookups and
 * request-manager lookups straight to Glide. Each with* method casts Glide's RequestManager to
 * ImageRequestManager. That cast only works when Glide's request-manager factory builds
 * ImageRequestManager objects; any other manager type makes it throw ClassCastException.
 */
package com.privera.kingergarten.framework.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide关联类
 */
public final class GlideHelper {

    /**
     * Only static methods are offered, so the constructor is private.
     */
    private GlideHelper() {
        // 禁止实例化
    }

    /**
     * These hooks wrap Glide methods that are visible for testing; SuppressLint keeps lint from
     * flagging the forwarding calls themselves.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide builds its singleton lazily here on the first call.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null when Glide cannot get a cache directory, as the @Nullable says.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context,
                                 @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    @NonNull
    public static ImageRequestManager withActivity(@NonNull Activity activity) {

        // The cast depends on the installed factory; a plain RequestManager here fails at runtime,
        // not at compile time.
        return (ImageRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment, which is itself deprecated; withSupportFragment
        // covers the androidx type.
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager withContext(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    @NonNull
    public static ImageRequestManager withView(@NonNull View view) {
        // Glide derives the request scope from the fragment or activity that hosts the view.
        return (ImageRequestManager) Glide.with(view);
    }

    @NonNull
    public static ImageRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        return (ImageRequestManager) Glide.with(fragmentActivity);
    }
}
