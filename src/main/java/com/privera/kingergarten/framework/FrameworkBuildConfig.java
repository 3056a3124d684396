/*
 * Holds build constants for this library module: a non-debug release build, its package name and
 * version code 3.
 */
package com.privera.kingergarten.framework;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class FrameworkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.privera.kingergarten.framework";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
}
