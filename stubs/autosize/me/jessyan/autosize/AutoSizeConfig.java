// Stand-in for AndroidAutoSize (not served), written from the app's callers.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.utils.AutoSizeLog;

/**
 * Makes every new activity's density screenWidth / designWidthInDp, so a layout drawn for the design
 * width fills the screen. The design size comes from the manifest's design_width_in_dp /
 * design_height_in_dp meta-data (360 x 640 when absent). CancelAdapt activities keep the device's density.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application application;
    private onAdaptListener listener;
    private boolean customFragment, useDeviceSize;
    /**
     * The 360 x 640 defaults let this stub run without manifest meta-data, while AndroidAutoSize's
     * own init rejects a missing design_width_in_dp.
     */
    private int screenWidth, screenHeight, designWidthInDp = 360, designHeightInDp = 640;
    private float initDensity, initScaledDensity;
    private int initDensityDpi;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        initDensityDpi = metrics.densityDpi;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = info.metaData.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AutoSizeLog.d("no meta-data, design size stays " + designWidthInDp + " x " + designHeightInDp);
        }
        readScreenSize();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Density is set only here, on creation, while AndroidAutoSize applies its
                // adaptation again each time an activity starts.
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            apply(activity, initDensity, initScaledDensity, initDensityDpi);
            return;
        }
        if (listener != null) listener.onAdaptBefore(activity, activity);
        if (screenWidth > 0 && designWidthInDp > 0) {
            float density = (float) screenWidth / designWidthInDp;
            apply(activity, density, density * (initScaledDensity / initDensity), (int) (density * 160));
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    private void apply(Activity activity, float density, float scaledDensity, int densityDpi) {
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
    }

    private void readScreenSize() {
        if (application == null) return;
        Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        if (useDeviceSize) display.getRealSize(size);
        else display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    /** Kept for fragments that adapt on their own; fragments here share their activity's density. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // Only stored here: no fragment callbacks are registered, while AndroidAutoSize with this
        // set adapts each fragment through its own lifecycle callbacks.
        this.customFragment = customFragment;
        return this;
    }

    /** true: the screen size includes the system bars. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        readScreenSize();
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }
}
