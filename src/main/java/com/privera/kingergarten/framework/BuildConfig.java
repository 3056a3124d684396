package com.privera.kingergarten.framework;

/**
 * Build settings of the framework module.
 */
public final class BuildConfig {
    /** The server environment the build is for, as in ApiConfig.EnvMode (3 = online). */
    public static final int MODE = 3;
}
